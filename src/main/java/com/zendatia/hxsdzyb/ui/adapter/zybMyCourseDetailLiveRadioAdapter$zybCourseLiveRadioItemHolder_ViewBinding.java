/*
 * Wires a live-session row holder to its title label, start-time label and status radio button by
 * looking them up by id. Unbind nulls the three fields and drops the held holder, and calling it
 * twice throws.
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

public class zybMyCourseDetailLiveRadioAdapter$zybCourseLiveRadioItemHolder_ViewBinding implements Unbinder {
  private zybMyCourseDetailLiveRadioAdapter.zybCourseLiveRadioItemHolder target;

  @UiThread
  public zybMyCourseDetailLiveRadioAdapter$zybCourseLiveRadioItemHolder_ViewBinding(zybMyCourseDetailLiveRadioAdapter.zybCourseLiveRadioItemHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given widget class. The quoted text only
    // names the field in the error raised when the view is missing.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtStartTime = Utils.findRequiredViewAsType(source, R.id.txt_start_time, "field 'txtStartTime'", TextView.class);
    target.rStatus = Utils.findRequiredViewAsType(source, R.id.radio_status, "field 'rStatus'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zybMyCourseDetailLiveRadioAdapter.zybCourseLiveRadioItemHolder target = this.target;
    // target doubles as a once-only flag; after the first unbind it is null, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtStartTime = null;
    target.rStatus = null;
  }
}
