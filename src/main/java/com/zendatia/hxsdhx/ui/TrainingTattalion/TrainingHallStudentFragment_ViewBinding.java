/*
 * Connects TrainingHallStudentFragment's rcMsg and txtDayOfWeek fields to their views, and routes
 * clicks on the btn_share view to onBtnShare. unbind nulls the fields and removes the click
 * listener, and a second unbind call throws.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class TrainingHallStudentFragment_ViewBinding implements Unbinder {
  private TrainingHallStudentFragment target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View btnShare;

  @UiThread
  public TrainingHallStudentFragment_ViewBinding(final TrainingHallStudentFragment target,
      View source) {
    this.target = target;

    View view;
    target.rcMsg = Utils.findRequiredViewAsType(source, R.id.recycle_notice_list, "field 'rcMsg'", RecyclerView.class);
    target.txtDayOfWeek = Utils.findRequiredViewAsType(source, R.id.txt_day_of_week, "field 'txtDayOfWeek'", TextView.class);
    // The share button must exist, or binding fails with a message naming onBtnShare.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onBtnShare'");
    btnShare = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a quick double tap
    // opens the share menu once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnShare(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingHallStudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind call fails at the check above.
    this.target = null;

    target.rcMsg = null;
    target.txtDayOfWeek = null;

    // Removing the listener stops the button from holding the target after unbind.
    btnShare.setOnClickListener(null);
    btnShare = null;
  }
}
