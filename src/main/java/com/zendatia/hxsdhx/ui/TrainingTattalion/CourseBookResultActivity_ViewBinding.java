/*
 * Connects a CourseBookResultActivity to its layout by finding the title, action name, course name
 * and code image views and storing them in the activity's fields. It then attaches click handlers
 * that call onBack for the back image and onShare for the share button. unbind undoes all of this
 * and may run only once.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class CourseBookResultActivity_ViewBinding implements Unbinder {
  private CourseBookResultActivity target;

  private View imgBackView;

  private View btnShareView;

  @UiThread
  public CourseBookResultActivity_ViewBinding(CourseBookResultActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseBookResultActivity_ViewBinding(final CourseBookResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception if the id is missing or the view has another class,
    // and the message names the quoted field, so layout changes show up here.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtActionName = Utils.findRequiredViewAsType(source, R.id.txt_action_name, "field 'txtActionName'", TextView.class);
    target.txtCourseName = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtCourseName'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onShare'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike onBack, onShare receives the view that was clicked.
        target.onShare(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBookResultActivity target = this.target;
    // Clearing target before anything else makes a second unbind call throw instead of working on
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtActionName = null;
    target.txtCourseName = null;
    target.imgCode = null;

    // Removing the listeners drops the anonymous handlers' hold on the activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
  }
}
