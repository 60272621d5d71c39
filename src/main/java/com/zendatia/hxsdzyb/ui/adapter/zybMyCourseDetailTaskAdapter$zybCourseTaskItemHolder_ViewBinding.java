/*
 * Wires a task row holder to its title label and status radio button by id. Unbind nulls both
 * fields and then refuses a second call by throwing.
 */
package com.zendatia.hxsdzyb.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdzyb.R;

public class zybMyCourseDetailTaskAdapter$zybCourseTaskItemHolder_ViewBinding implements Unbinder {
  private zybMyCourseDetailTaskAdapter.zybCourseTaskItemHolder target;

  @UiThread
  public zybMyCourseDetailTaskAdapter$zybCourseTaskItemHolder_ViewBinding(zybMyCourseDetailTaskAdapter.zybCourseTaskItemHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the named widget class. The quoted text only
    // labels the error raised for a missing view.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rStatus = Utils.findRequiredViewAsType(source, R.id.radio_status, "field 'rStatus'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zybMyCourseDetailTaskAdapter.zybCourseTaskItemHolder target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rStatus = null;
  }
}
