/*
 * Fills TeacherListFragment's refreshView and emptyLayout fields from its inflated root view, and
 * clears them on unbind so the fragment stops holding those views.
 */
package com.zendatia.hxsdwx.UI.Teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;

public class TeacherListFragment_ViewBinding implements Unbinder {
    private TeacherListFragment target;

    @UiThread
    public TeacherListFragment_ViewBinding(TeacherListFragment target, View source) {
        // Kept so unbind knows which fragment to clear and can detect a repeated call.
        this.target = target;

        // Throws if the view is absent or not of the requested class; the quoted field name
        // appears in that error.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeacherListFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields lets the fragment outlive its views without keeping them reachable.
        target.refreshView = null;
        target.emptyLayout = null;

    }
}
