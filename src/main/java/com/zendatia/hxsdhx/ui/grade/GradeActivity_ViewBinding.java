/*
 * Connects GradeActivity's annotated fields and its back-button handler to views in its layout.
 * The constructor looks up each required view by id, stores it on the target and gives the back
 * view a debouncing click listener that calls onBack. unbind undoes this by clearing the fields
 * and removing the listener.
 */
package com.zendatia.hxsdhx.ui.grade;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class GradeActivity_ViewBinding implements Unbinder {

    private GradeActivity target;
    private View backView;

    @UiThread
    public GradeActivity_ViewBinding(GradeActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GradeActivity_ViewBinding(final GradeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field in its message, if the id is missing or
        // the view has the wrong type.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.prvList = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'prvList'", PullableRecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
        // The back view is kept so that unbind can remove its listener.
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBack(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GradeActivity target = this.target;
        // The first unbind sets target to null, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.prvList = null;
        target.refreshView = null;
        target.emptyLayout = null;

        backView.setOnClickListener(null);
        backView = null;


    }

}
