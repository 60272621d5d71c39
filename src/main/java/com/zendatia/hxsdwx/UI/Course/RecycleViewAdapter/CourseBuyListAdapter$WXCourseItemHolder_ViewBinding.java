/*
 * Assigns the four tile views of CourseBuyListAdapter's item holder (cover, name, price, learning
 * label) from the inflated view, and sets them to null again on unbind. Any id that is missing or
 * bound to the wrong view type makes the lookup throw, so the tile layout must provide all four.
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

public class CourseBuyListAdapter$WXCourseItemHolder_ViewBinding implements Unbinder {
  private CourseBuyListAdapter.WXCourseItemHolder target;

  @UiThread
  public CourseBuyListAdapter$WXCourseItemHolder_ViewBinding(
      CourseBuyListAdapter.WXCourseItemHolder target, View source) {
    this.target = target;

    // The fields are set while the holder is being constructed, before the adapter binds any row
    // to it.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivImg'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtTitle'", TextView.class);
    target.txtCoursePrice = Utils.findRequiredViewAsType(source, R.id.txt_course_price, "field 'txtCoursePrice'", TextView.class);
    target.txtLearn = Utils.findRequiredViewAsType(source, R.id.txt_learn, "field 'txtLearn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBuyListAdapter.WXCourseItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a second unbind call fail the null check.
    this.target = null;

    target.ivImg = null;
    target.txtTitle = null;
    target.txtCoursePrice = null;
    target.txtLearn = null;
  }
}
