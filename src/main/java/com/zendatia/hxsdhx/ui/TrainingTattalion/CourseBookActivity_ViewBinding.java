/*
 * Connects CourseBookActivity to its layout. The constructor looks up five TextViews by id and
 * stores them in the activity's fields. It then attaches click listeners that forward the back
 * button to onBack and the join button to onJoin. The two clickable views are kept in fields so
 * that unbind can detach their listeners. unbind clears all of this and may run only once.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class CourseBookActivity_ViewBinding implements Unbinder {
  private CourseBookActivity target;

  private View view7f0b0198;

  private View view7f0b009b;

  @UiThread
  public CourseBookActivity_ViewBinding(CourseBookActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBookActivity_ViewBinding(final CourseBookActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view is not a TextView, and names
    // the field in its message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtActionName = Utils.findRequiredViewAsType(source, R.id.txt_action_name, "field 'txtActionName'", TextView.class);
    target.txtCourseName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCourseName'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score_reduce, "field 'txtScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    view7f0b0198 = view;
    // DebouncingOnClickListener drops repeated clicks until the current one has been handled, so a
    // quick double tap does not reach onBack or onJoin twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onJoin'");
    view7f0b009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onJoin(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBookActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtActionName = null;
    target.txtCourseName = null;
    target.txtStartTime = null;
    target.txtScore = null;

    view7f0b0198.setOnClickListener(null);
    view7f0b0198 = null;
    view7f0b009b.setOnClickListener(null);
    view7f0b009b = null;
  }
}
