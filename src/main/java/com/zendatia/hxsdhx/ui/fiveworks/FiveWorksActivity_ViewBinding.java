/*
 * Connects FiveWorksActivity's four annotated view fields and its back-button click to views
 * looked up by id. The constructor fills each field, and the lookup fails if an id is missing or
 * has the wrong view type. It forwards back-button clicks to onBack through a debouncing listener.
 * unbind clears the fields and the click listener. It may run only once: a second call throws
 * IllegalStateException.
 */
package com.zendatia.hxsdhx.ui.fiveworks;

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

public class FiveWorksActivity_ViewBinding implements Unbinder {
    private FiveWorksActivity target;

    /**
     * Kept so unbind can remove the click listener it registered.
     */
    private View imgBackView;
    @UiThread
    public FiveWorksActivity_ViewBinding(FiveWorksActivity activity) {
        // Uses the window's decor view as the root, so the ids are looked up across the whole
        // window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public FiveWorksActivity_ViewBinding(final FiveWorksActivity target, View source) {
        this.target = target;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.prvList = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'prvList'", PullableRecyclerView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FiveWorksActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing is what makes a repeated unbind throw instead of running
        // twice.
        this.target = null;

        target.txtTitle = null;
        target.prvList = null;
        target.refreshView = null;
        target.emptyLayout = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
