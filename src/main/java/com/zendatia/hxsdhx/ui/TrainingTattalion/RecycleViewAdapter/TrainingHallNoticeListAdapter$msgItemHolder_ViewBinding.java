/*
 * Binds a msgItemHolder's TextView field to the txt_msg view in the item view, and sets that field
 * back to null on unbind. A second unbind call throws, because the first call clears the target
 * reference.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class TrainingHallNoticeListAdapter$msgItemHolder_ViewBinding implements Unbinder {
  private TrainingHallNoticeListAdapter.msgItemHolder target;

  @UiThread
  public TrainingHallNoticeListAdapter$msgItemHolder_ViewBinding(
      TrainingHallNoticeListAdapter.msgItemHolder target, View source) {
    this.target = target;

    // Binding fails here if txt_msg is missing or is not a TextView.
    target.txtMsg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txtMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingHallNoticeListAdapter.msgItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMsg = null;
  }
}
