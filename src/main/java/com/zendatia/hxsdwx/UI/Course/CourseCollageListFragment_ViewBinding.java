/*
 * Connects the fragment's empty layout, pull-to-refresh layout and recycler view to its fields by
 * id, and sets all three back to null on unbind.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;

public class CourseCollageListFragment_ViewBinding implements Unbinder {
    private CourseCollageListFragment target;

    @UiThread
    public CourseCollageListFragment_ViewBinding(CourseCollageListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is missing from the inflated
        // layout or the view has a different type. The quoted text names the field in that
        // message.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
        target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseCollageListFragment target = this.target;
        // A second unbind is rejected, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the views, and they must not be
        // used after unbind.
        target.emptyLayout = null;
        target.refreshView = null;
        target.rvCourseList = null;
    }
}
