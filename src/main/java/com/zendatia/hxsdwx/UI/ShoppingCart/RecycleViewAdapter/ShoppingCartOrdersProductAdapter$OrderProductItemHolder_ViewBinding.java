/*
 * Fills the five view fields of an OrderProductItemHolder from its item view, and later clears
 * them. ButterKnife.bind in the holder's constructor reaches this class and runs its constructor,
 * which looks up each view by id and casts it to the field's type. unbind nulls the same fields
 * and may run only once per binding.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class ShoppingCartOrdersProductAdapter$OrderProductItemHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private ShoppingCartOrdersProductAdapter.OrderProductItemHolder target;

  @UiThread
  public ShoppingCartOrdersProductAdapter$OrderProductItemHolder_ViewBinding(
      ShoppingCartOrdersProductAdapter.OrderProductItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view has another
    // type. The quoted text only names the field in that error message.
    target.imgProductCover = Utils.findRequiredViewAsType(source, R.id.img_product_pic, "field 'imgProductCover'", ImageView.class);
    target.txtProductName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'txtProductName'", TextView.class);
    target.txtProductDesc = Utils.findRequiredViewAsType(source, R.id.txt_product_desc, "field 'txtProductDesc'", TextView.class);
    target.txtProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'txtProductPrice'", TextView.class);
    target.btnSignContract = Utils.findRequiredViewAsType(source, R.id.btn_sign_contract, "field 'btnSignContract'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartOrdersProductAdapter.OrderProductItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so even a repeated call on this
    // binding fails at the check above.
    this.target = null;

    target.imgProductCover = null;
    target.txtProductName = null;
    target.txtProductDesc = null;
    target.txtProductPrice = null;
    target.btnSignContract = null;
  }
}
