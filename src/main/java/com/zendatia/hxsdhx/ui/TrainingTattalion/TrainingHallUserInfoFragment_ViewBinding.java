/*
 * Binds TrainingHallUserInfoFragment to its inflated view. Five display fields are looked up by id
 * and type, and four text views get click listeners that forward to onMineCourse, onScore,
 * onScoreList and onUserSetting. unbind clears the fields and listeners, releasing references into
 * the view hierarchy.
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
import com.zendatia.hxsdlibrary.Widget.CircleImageView;

public class TrainingHallUserInfoFragment_ViewBinding implements Unbinder {
  private TrainingHallUserInfoFragment target;

  private View txtMineCourseView;

  private View txtScoreView;

  private View txtScoreListView;

  private View txtUserSettingView;

  /**
   * Only a source-view constructor exists, because a fragment has no window of its own; the
   * fragment passes in the view it inflated.
   */
  @UiThread
  public TrainingHallUserInfoFragment_ViewBinding(final TrainingHallUserInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout mismatch fails here instead of as a null later.
    target.txtNickName = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickName'", TextView.class);
    target.txtScoreAll = Utils.findRequiredViewAsType(source, R.id.txt_score_all, "field 'txtScoreAll'", TextView.class);
    target.txtCourse = Utils.findRequiredViewAsType(source, R.id.txt_course, "field 'txtCourse'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", CircleImageView.class);
    // The local view variable is reused for each clickable view, and each one is also saved in its
    // own field so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.txt_mine_course, "method 'onMineCourse'");
    txtMineCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMineCourse(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_score, "method 'onScore'");
    txtScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScore(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_score_list, "method 'onScoreList'");
    txtScoreListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScoreList(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_setting, "method 'onUserSetting'");
    txtUserSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUserSetting(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingHallUserInfoFragment target = this.target;
    // The local copy lets the fragment's fields be cleared after this.target is nulled; a repeat
    // call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtNickName = null;
    target.txtScoreAll = null;
    target.txtCourse = null;
    target.txtTime = null;
    target.imgUserIcon = null;

    // Removing the listeners drops the anonymous classes that hold the final target reference.
    txtMineCourseView.setOnClickListener(null);
    txtMineCourseView = null;
    txtScoreView.setOnClickListener(null);
    txtScoreView = null;
    txtScoreListView.setOnClickListener(null);
    txtScoreListView = null;
    txtUserSettingView.setOnClickListener(null);
    txtUserSettingView = null;
  }
}
