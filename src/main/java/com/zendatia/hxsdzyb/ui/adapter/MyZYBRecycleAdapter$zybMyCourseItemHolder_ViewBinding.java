/*
 * Wires a course row holder to its views. The constructor looks up four child views of the
 * inflated row by id and stores them in the holder's public fields. The binding keeps the holder
 * in target from construction until unbind, which nulls the view fields and releases the holder.
 */
package com.zendatia.hxsdzyb.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdzyb.R;

public class MyZYBRecycleAdapter$zybMyCourseItemHolder_ViewBinding implements Unbinder {
  private MyZYBRecycleAdapter.zybMyCourseItemHolder target;

  @UiThread
  public MyZYBRecycleAdapter$zybMyCourseItemHolder_ViewBinding(MyZYBRecycleAdapter.zybMyCourseItemHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given widget class. The quoted
    // field text only labels the error raised when a lookup fails.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_zyb_img, "field 'ivImg'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_zyb_course_name, "field 'txtTitle'", TextView.class);
    target.txtEnTitle = Utils.findRequiredViewAsType(source, R.id.txt_zyb_course_en_name, "field 'txtEnTitle'", TextView.class);
    target.txtCoursePrice = Utils.findRequiredViewAsType(source, R.id.txt_zyb_course_price, "field 'txtCoursePrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyZYBRecycleAdapter.zybMyCourseItemHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.txtTitle = null;
    target.txtEnTitle = null;
    target.txtCoursePrice = null;
  }
}
