/*
 * Fills the six view fields of a courseActivationHolder from an inflated row view and clears them
 * again on unbind. It sets no listeners, because the adapter attaches the click handlers itself on
 * every bind.
 */
package com.zendatia.hxsdmy.ui.CourseActivation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdmy.R;

public class CourseActivationAdapter$courseActivationHolder_ViewBinding implements Unbinder {
  private CourseActivationAdapter.courseActivationHolder target;

  @UiThread
  public CourseActivationAdapter$courseActivationHolder_ViewBinding(
      CourseActivationAdapter.courseActivationHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds a different view type, naming the
    // field, so the layout and the holder fields must stay in step.
    target.txtSortNo = Utils.findRequiredViewAsType(source, R.id.txt_sort_no, "field 'txtSortNo'", TextView.class);
    target.txtContractTitle = Utils.findRequiredViewAsType(source, R.id.txt_contract_title, "field 'txtContractTitle'", TextView.class);
    target.txtContractStatus = Utils.findRequiredViewAsType(source, R.id.txt_contract_status, "field 'txtContractStatus'", TextView.class);
    target.txtContractNameTime = Utils.findRequiredViewAsType(source, R.id.txt_contract_name_time, "field 'txtContractNameTime'", TextView.class);
    target.btnSginContract = Utils.findRequiredViewAsType(source, R.id.btn_sign_contract, "field 'btnSginContract'", Button.class);
    target.btnDetailContract = Utils.findRequiredViewAsType(source, R.id.btn_detail_contract, "field 'btnDetailContract'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivationAdapter.courseActivationHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than silently running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the holder cannot be bound again.
    target.txtSortNo = null;
    target.txtContractTitle = null;
    target.txtContractStatus = null;
    target.txtContractNameTime = null;
    target.btnSginContract = null;
    target.btnDetailContract = null;
  }
}
