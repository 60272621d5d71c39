/*
 * Connects an answer row's views to the holder's fields and later detaches them. The constructor
 * looks up each of the five views in the row by id and casts it to the field's type. unbind then
 * clears those fields, and it may be called only once.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdwx.R;

public class CourseAnswerAdapter$AnswerItemHolder_ViewBinding implements Unbinder {
  private CourseAnswerAdapter.AnswerItemHolder target;

  @UiThread
  public CourseAnswerAdapter$AnswerItemHolder_ViewBinding(CourseAnswerAdapter.AnswerItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from source or the
    // view has another type, so the row layout must contain all five ids.
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.wvDetail = Utils.findRequiredViewAsType(source, R.id.wv_detail, "field 'wvDetail'", WebView.class);
    target.txtThanks = Utils.findRequiredViewAsType(source, R.id.txt_thanks, "field 'txtThanks'", TextView.class);
    target.txtReplay = Utils.findRequiredViewAsType(source, R.id.txt_replay, "field 'txtReplay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAnswerAdapter.AnswerItemHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserIcon = null;
    target.txtUserName = null;
    target.wvDetail = null;
    target.txtThanks = null;
    target.txtReplay = null;
  }
}
