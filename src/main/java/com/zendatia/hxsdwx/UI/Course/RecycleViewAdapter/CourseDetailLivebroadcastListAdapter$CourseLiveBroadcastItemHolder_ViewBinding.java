/*
 * Connects the title, teacher, time and status views of a live broadcast row holder to an inflated
 * row, and clears them again in unbind. The holder's ButterKnife.bind call reaches this
 * constructor through the class name.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseDetailLivebroadcastListAdapter$CourseLiveBroadcastItemHolder_ViewBinding implements Unbinder {
  private CourseDetailLivebroadcastListAdapter.CourseLiveBroadcastItemHolder target;

  @UiThread
  public CourseDetailLivebroadcastListAdapter$CourseLiveBroadcastItemHolder_ViewBinding(
      CourseDetailLivebroadcastListAdapter.CourseLiveBroadcastItemHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, throws here rather than
    // leaving a null field for onBindViewHolder to hit later.
    target.txtZhiboName = Utils.findRequiredViewAsType(source, R.id.txt_zhibo_name, "field 'txtZhiboName'", TextView.class);
    target.imgTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.img_teacher_avatar, "field 'imgTeacherAvatar'", ImageView.class);
    target.txtZhiboTeacherName = Utils.findRequiredViewAsType(source, R.id.txt_zhibo_teacher_name, "field 'txtZhiboTeacherName'", TextView.class);
    target.txtZhiboDuration = Utils.findRequiredViewAsType(source, R.id.txt_zhibo_duration, "field 'txtZhiboDuration'", TextView.class);
    target.txtZhiboStatus = Utils.findRequiredViewAsType(source, R.id.txt_zhibo_status, "field 'txtZhiboStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailLivebroadcastListAdapter.CourseLiveBroadcastItemHolder target = this.target;
    // Unbinding twice throws, because the first call set target to null. The holder's fields are
    // nulled afterwards so the row's views are no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtZhiboName = null;
    target.imgTeacherAvatar = null;
    target.txtZhiboTeacherName = null;
    target.txtZhiboDuration = null;
    target.txtZhiboStatus = null;
  }
}
