/*
 * Fills the four text fields of a CdkeyItemHolder from its item view when ButterKnife.bind runs in
 * the holder, and clears them again in unbind.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class UCCdkeyAdapter$CdkeyItemHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind finds null and throws.
   */
  private UCCdkeyAdapter.CdkeyItemHolder target;

  @UiThread
  public UCCdkeyAdapter$CdkeyItemHolder_ViewBinding(UCCdkeyAdapter.CdkeyItemHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, raises an exception whose message names the quoted
    // field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtCdKey = Utils.findRequiredViewAsType(source, R.id.txt_cdkey, "field 'txtCdKey'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCCdkeyAdapter.CdkeyItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind fails at the null check.
    this.target = null;

    target.txtTitle = null;
    target.txtCdKey = null;
    target.txtTime = null;
    target.txtStatus = null;
  }
}
