/*
 * ButterKnife-style binder for zybMyCourseDetailTaskFragment. The constructor finds the empty
 * layout and the task RecyclerView by id in the inflated view and assigns them to the fragment's
 * fields; a missing or wrongly typed view makes the lookup fail. unbind clears both fields and its
 * own target, so a second call throws IllegalStateException.
 */
package com.zendatia.hxsdzyb.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdzyb.R;

public class zybMyCourseDetailTaskFragment_ViewBinding implements Unbinder {
  private zybMyCourseDetailTaskFragment target;

  @UiThread
  public zybMyCourseDetailTaskFragment_ViewBinding(zybMyCourseDetailTaskFragment target,
      View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.rcvMission = Utils.findRequiredViewAsType(source, R.id.rcv_mission, "field 'rcvMission'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zybMyCourseDetailTaskFragment target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rcvMission = null;
  }
}
