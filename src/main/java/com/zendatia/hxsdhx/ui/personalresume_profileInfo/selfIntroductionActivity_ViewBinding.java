/*
 * Connects a selfIntroductionActivity's fields and click handlers to views in its layout, and
 * later detaches them. The constructor looks up each required view by id and fills four fields. It
 * wires the top-right button to onSaveIntroduction and the back image to onBack through debouncing
 * listeners. The two clicked views are kept in private fields so unbind can remove their
 * listeners.
 */
package com.zendatia.hxsdhx.ui.personalresume_profileInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class selfIntroductionActivity_ViewBinding implements Unbinder {
    private selfIntroductionActivity target;

    @UiThread
    public selfIntroductionActivity_ViewBinding(selfIntroductionActivity target) {
        // Views are looked up from the window's decor view, so the activity's content view must
        // already be set, or the required-view lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public selfIntroductionActivity_ViewBinding(final selfIntroductionActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler; the description string is what
        // the lookup error reports if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onSaveIntroduction'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", Button.class);
        topRightView = view;
        // The debouncing listener ignores a tap that arrives before the main thread re-enables
        // clicks, so a quick double tap calls onSaveIntroduction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveIntroduction(v);
            }
        });
        target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
        target.txtLeaveNum = Utils.findRequiredViewAsType(source, R.id.txt_leave_num, "field 'txtLeaveNum'", TextView.class);

        // The back image has no matching field in the activity, so only its view is kept, for
        // removing the listener later.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        selfIntroductionActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of touching views
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.btnTopRight = null;
        target.etIntroduction = null;
        target.txtLeaveNum = null;

        // Both stored views are assigned only in the two-argument constructor, so unbind depends
        // on that constructor having run to the end.
        topRightView.setOnClickListener(null);
        topRightView = null;

        backView.setOnClickListener(null);
        backView = null;
    }

    private View topRightView;
    private View backView;
}
