/*
 * Connects the two exercise text views of a CourseExerciseItemHolder to the views of an inflated
 * row, and releases them again. ButterKnife.bind in the holder's constructor finds this class by
 * its name and runs this constructor. unbind later sets the same fields back to null.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Widget.CourseExerciseTextView;

public class CourseDetailExerciseListAdapter$CourseExerciseItemHolder_ViewBinding implements Unbinder {
  private CourseDetailExerciseListAdapter.CourseExerciseItemHolder target;

  @UiThread
  public CourseDetailExerciseListAdapter$CourseExerciseItemHolder_ViewBinding(
      CourseDetailExerciseListAdapter.CourseExerciseItemHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from the row or the view is not a
    // CourseExerciseTextView, it throws at once instead of leaving a null field.
    target.txtExerciseTitle = Utils.findRequiredViewAsType(source, R.id.txt_exercise_title, "field 'txtExerciseTitle'", CourseExerciseTextView.class);
    target.txtExerciseScore = Utils.findRequiredViewAsType(source, R.id.txt_exercise_score, "field 'txtExerciseScore'", CourseExerciseTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailExerciseListAdapter.CourseExerciseItemHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtExerciseTitle = null;
    target.txtExerciseScore = null;
  }
}
