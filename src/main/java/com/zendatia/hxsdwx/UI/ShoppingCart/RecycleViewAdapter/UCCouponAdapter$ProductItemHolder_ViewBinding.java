/*
 * Fills the coupon row holder's four text fields and its status image from the item view when
 * ButterKnife.bind runs in the holder, and nulls them in unbind.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class UCCouponAdapter$ProductItemHolder_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, so a repeated unbind throws instead of clearing twice.
   */
  private UCCouponAdapter.ProductItemHolder target;

  @UiThread
  public UCCouponAdapter$ProductItemHolder_ViewBinding(UCCouponAdapter.ProductItemHolder target,
      View source) {
    this.target = target;

    target.txtCouponNickname = Utils.findRequiredViewAsType(source, R.id.txt_coupon_nickname, "field 'txtCouponNickname'", TextView.class);
    target.txtCouponTitle = Utils.findRequiredViewAsType(source, R.id.txt_coupon_title, "field 'txtCouponTitle'", TextView.class);
    target.txtCouponEndTime = Utils.findRequiredViewAsType(source, R.id.txt_coupon_endtime, "field 'txtCouponEndTime'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    // imgStatus is assigned here, before the holder constructor continues past bind, which lets
    // that constructor read the image's starting drawable. A missing or wrongly typed view throws.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'imgStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UCCouponAdapter.ProductItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCouponNickname = null;
    target.txtCouponTitle = null;
    target.txtCouponEndTime = null;
    target.txtDesc = null;
    // Only the bound views are cleared; the holder's saved default drawable is left as it is.
    target.imgStatus = null;
  }
}
