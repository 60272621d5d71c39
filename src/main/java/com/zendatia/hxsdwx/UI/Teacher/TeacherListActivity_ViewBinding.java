/*
 * Links TeacherListActivity's back button to onBack on top of the base activity's bindings, and
 * removes that link again on unbind.
 */
package com.zendatia.hxsdwx.UI.Teacher;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class TeacherListActivity_ViewBinding extends WXBaseActivity_ViewBinding {
    private TeacherListActivity target;

    private View btnBack;

    @UiThread
    public TeacherListActivity_ViewBinding(TeacherListActivity target) {
        // The window's decor view is the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherListActivity_ViewBinding(final TeacherListActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Throws if btn_back is absent; the description names onBack so the error says what needed
        // the view.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        btnBack = view;
        // The debouncing listener ignores taps that follow too quickly, so one burst does not call
        // onBack repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {

                target.onBack(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind twice throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing the listener drops the view's reference to the activity.
        btnBack.setOnClickListener(null);
        btnBack = null;


        super.unbind();
    }
}
