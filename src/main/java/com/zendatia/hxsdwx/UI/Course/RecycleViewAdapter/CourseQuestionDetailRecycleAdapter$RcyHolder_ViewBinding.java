/*
 * Connects the six views of an answer row to its holder: the constructor finds each required view
 * by id in the row view and stores it in the matching holder field, and unbind clears those fields
 * again. Construction must come before unbind, and unbind works only once.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.htmltextview.HtmlTextView;
import com.zendatia.hxsdwx.R;

public class CourseQuestionDetailRecycleAdapter$RcyHolder_ViewBinding implements Unbinder {
  private CourseQuestionDetailRecycleAdapter.RcyHolder target;

  @UiThread
  public CourseQuestionDetailRecycleAdapter$RcyHolder_ViewBinding(
      CourseQuestionDetailRecycleAdapter.RcyHolder target, View source) {
    this.target = target;

    // A missing view or one of another type fails binding here, and the message names the field.
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.htmlTextView = Utils.findRequiredViewAsType(source, R.id.html_text, "field 'htmlTextView'", HtmlTextView.class);
    target.txtThanks = Utils.findRequiredViewAsType(source, R.id.txt_thanks, "field 'txtThanks'", TextView.class);
    target.txtReplay = Utils.findRequiredViewAsType(source, R.id.txt_replay, "field 'txtReplay'", TextView.class);
    target.rlReplay = Utils.findRequiredViewAsType(source, R.id.rl_replay, "field 'rlReplay'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    CourseQuestionDetailRecycleAdapter.RcyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind call fail at the check above.
    this.target = null;

    target.imgUserIcon = null;
    target.txtUserName = null;
    target.htmlTextView = null;
    target.txtThanks = null;
    target.txtReplay = null;
    target.rlReplay = null;
  }
}
