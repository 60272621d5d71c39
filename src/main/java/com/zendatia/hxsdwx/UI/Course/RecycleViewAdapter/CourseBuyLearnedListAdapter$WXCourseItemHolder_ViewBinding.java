/*
 * Looks up the four views of a course tile (cover image, name, price and learning label) and
 * assigns them to the item holder's public fields. unbind sets all four to null. Each lookup
 * throws if its id is missing from the layout or the view has the wrong type, so the tile layout
 * must contain all four ids.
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

public class CourseBuyLearnedListAdapter$WXCourseItemHolder_ViewBinding implements Unbinder {
  private CourseBuyLearnedListAdapter.WXCourseItemHolder target;

  @UiThread
  public CourseBuyLearnedListAdapter$WXCourseItemHolder_ViewBinding(
      CourseBuyLearnedListAdapter.WXCourseItemHolder target, View source) {
    this.target = target;

    // Each field is set before the holder's constructor returns, so the adapter's bind methods can
    // use them straight away.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_course_img, "field 'ivImg'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_course_name, "field 'txtTitle'", TextView.class);
    target.txtCoursePrice = Utils.findRequiredViewAsType(source, R.id.txt_course_price, "field 'txtCoursePrice'", TextView.class);
    target.txtLearn = Utils.findRequiredViewAsType(source, R.id.txt_learn, "field 'txtLearn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBuyLearnedListAdapter.WXCourseItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail on the null check above, instead of
    // clearing the fields a second time.
    this.target = null;

    target.ivImg = null;
    target.txtTitle = null;
    target.txtCoursePrice = null;
    target.txtLearn = null;
  }
}
