/*
 * Connects a LiveRadioPlayerTeacherFragment's inflated layout to its four view fields, then clears
 * them on unbind. The fragment creates it in onCreateView and releases it in onDestroyView.
 */
package com.zendatia.commonbusiness.ui.liveplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;

public class LiveRadioPlayerTeacherFragment_ViewBinding implements Unbinder {
  private LiveRadioPlayerTeacherFragment target;

  @UiThread
  public LiveRadioPlayerTeacherFragment_ViewBinding(LiveRadioPlayerTeacherFragment target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another type throws an exception naming
    // the field, rather than binding null.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.txtTeacherName = Utils.findRequiredViewAsType(source, R.id.txt_teacher_name, "field 'txtTeacherName'", TextView.class);
    target.txtTeacherIntro = Utils.findRequiredViewAsType(source, R.id.txt_teacher_intro, "field 'txtTeacherIntro'", TextView.class);
    target.imgTeacherAvatar = Utils.findRequiredViewAsType(source, R.id.img_teacher_avatar, "field 'imgTeacherAvatar'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRadioPlayerTeacherFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must release each binding
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.txtTeacherName = null;
    target.txtTeacherIntro = null;
    target.imgTeacherAvatar = null;
  }
}
