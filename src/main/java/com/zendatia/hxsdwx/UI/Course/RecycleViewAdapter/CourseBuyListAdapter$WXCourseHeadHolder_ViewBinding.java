/*
 * Fills the one TextView of the CourseBuyListAdapter header holder and clears it on unbind. The
 * lookup throws if R.id.txt_academy is missing or is not a TextView.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseBuyListAdapter$WXCourseHeadHolder_ViewBinding implements Unbinder {
  private CourseBuyListAdapter.WXCourseHeadHolder target;

  @UiThread
  public CourseBuyListAdapter$WXCourseHeadHolder_ViewBinding(
      CourseBuyListAdapter.WXCourseHeadHolder target, View source) {
    this.target = target;

    target.txtAcademy = Utils.findRequiredViewAsType(source, R.id.txt_academy, "field 'txtAcademy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBuyListAdapter.WXCourseHeadHolder target = this.target;
    // A repeated unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAcademy = null;
  }
}
