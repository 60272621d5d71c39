/*
 * Fills the header holder's one TextView from its inflated view and clears it again on unbind.
 * findRequiredViewAsType throws if R.id.txt_academy is missing from the layout or is not a
 * TextView.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseBuyLearnedListAdapter$WXCourseHeadHolder_ViewBinding implements Unbinder {
  private CourseBuyLearnedListAdapter.WXCourseHeadHolder target;

  @UiThread
  public CourseBuyLearnedListAdapter$WXCourseHeadHolder_ViewBinding(
      CourseBuyLearnedListAdapter.WXCourseHeadHolder target, View source) {
    this.target = target;

    target.txtAcademy = Utils.findRequiredViewAsType(source, R.id.txt_academy, "field 'txtAcademy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseBuyLearnedListAdapter.WXCourseHeadHolder target = this.target;
    // A second unbind call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAcademy = null;
  }
}
