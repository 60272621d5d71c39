/*
 * Binds the four display views and the selection check box of a history-grid holder used in edit
 * mode. Each view is looked up by id in the inflated item view and stored in the holder's fields.
 * The constructor runs once per holder, from ButterKnife.bind in the holder's constructor, and
 * unbind later reverses it.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseUserHistoryListAdapter$wxCourseItemEditHolder_ViewBinding implements Unbinder {
  private CourseUserHistoryListAdapter.wxCourseItemEditHolder target;

  @UiThread
  public CourseUserHistoryListAdapter$wxCourseItemEditHolder_ViewBinding(
      CourseUserHistoryListAdapter.wxCourseItemEditHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // stated type, and the quoted field name goes into that error message.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivImg'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtTitle'", TextView.class);
    target.txtCoursePrice = Utils.findRequiredViewAsType(source, R.id.txt_course_price, "field 'txtCoursePrice'", TextView.class);
    target.txtLearnum = Utils.findRequiredViewAsType(source, R.id.txt_course_learnum, "field 'txtLearnum'", TextView.class);
    target.rbtnChooseItem = Utils.findRequiredViewAsType(source, R.id.rbtn_chose_item, "field 'rbtnChooseItem'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseUserHistoryListAdapter.wxCourseItemEditHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.txtTitle = null;
    target.txtCoursePrice = null;
    target.txtLearnum = null;
    target.rbtnChooseItem = null;
  }
}
