/*
 * Assigns a coupon row holder's checkbox and three text views from the row view by id.
 * Construction fails with the field's name if a view is missing or of another type. unbind nulls
 * the stored holder first, then the four fields, and throws if called again.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class ShoppingCartCouponAdapter$ProductItemHolder_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled in unbind; null means the bindings are already cleared.
     */
    private ShoppingCartCouponAdapter.ProductItemHolder target;

    @UiThread
    public ShoppingCartCouponAdapter$ProductItemHolder_ViewBinding(ShoppingCartCouponAdapter.ProductItemHolder holder, View view) {
        this.target = holder;

        target.txtCouponNickname = Utils.findRequiredViewAsType(view, R.id.txt_coupon_nickname, "field 'txtCouponNickname'", TextView.class);
        target.txtCouponTitle = Utils.findRequiredViewAsType(view, R.id.txt_coupon_title, "field 'txtCouponTitle'", TextView.class);
        target.txtCouponEndTime = Utils.findRequiredViewAsType(view, R.id.txt_coupon_endtime, "field 'txtCouponEndTime'", TextView.class);
        target.rbtnChooseItem = Utils.findRequiredViewAsType(view, R.id.rbtn_choose_item, "field 'rbtnChooseItem'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartCouponAdapter.ProductItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a second unbind fails on the check above.
        this.target = null;

        target.txtCouponNickname = null;
        target.txtCouponTitle = null;
        target.txtCouponEndTime = null;
        target.rbtnChooseItem = null;

    }
}
