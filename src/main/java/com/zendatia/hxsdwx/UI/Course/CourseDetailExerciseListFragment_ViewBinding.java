/*
 * Connects the exercise fragment's recycler view to its field by id, and clears the field on
 * unbind.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.R;

public class CourseDetailExerciseListFragment_ViewBinding implements Unbinder {
    private CourseDetailExerciseListFragment target;

    @UiThread
    public CourseDetailExerciseListFragment_ViewBinding(CourseDetailExerciseListFragment target, View source) {
        this.target = target;

        target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseDetailExerciseListFragment target = this.target;
        // Refuses a second unbind, since the first call nulls the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCourseList = null;
    }
}
