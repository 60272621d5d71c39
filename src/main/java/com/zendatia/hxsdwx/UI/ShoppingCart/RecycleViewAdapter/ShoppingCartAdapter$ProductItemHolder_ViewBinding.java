/*
 * Wires the six view fields of a cart product row holder to the views inside that row, and clears
 * them again on unbind. The constructor finds each view by resource id and casts it, so a missing
 * or wrongly typed view fails right here with a message naming the field. unbind may run only
 * once: it nulls the stored holder before the fields, and a second call throws.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class ShoppingCartAdapter$ProductItemHolder_ViewBinding implements Unbinder {

    /**
     * Holder being bound; it becomes null after unbind, which is how a repeated unbind is
     * detected.
     */
    private ShoppingCartAdapter.ProductItemHolder target;

    @UiThread
    public ShoppingCartAdapter$ProductItemHolder_ViewBinding(ShoppingCartAdapter.ProductItemHolder holder, View view) {
        this.target = holder;

        // The row view passed in must come from the layout holding all six ids, or the first
        // missing one throws.
        target.rbtnChoseItem = Utils.findRequiredViewAsType(view, R.id.rbtn_chose_item, "field 'rbtnChoseItem'", CheckBox.class);
        target.imgProductCover = Utils.findRequiredViewAsType(view, R.id.img_product_pic, "field 'imgProductCover'", ImageView.class);
        target.txtProductName = Utils.findRequiredViewAsType(view, R.id.txt_product_name, "field 'txtProductName'", TextView.class);
        target.txtProductDesc = Utils.findRequiredViewAsType(view, R.id.txt_product_desc, "field 'txtProductDesc'", TextView.class);
        target.txtProductPrice = Utils.findRequiredViewAsType(view, R.id.txt_product_price, "field 'txtProductPrice'", TextView.class);
        target.btnProductDelete = Utils.findRequiredViewAsType(view, R.id.btn_product_delete, "field 'btnProductDelete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingCartAdapter.ProductItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a later unbind stops at the check above instead of running
        // again.
        this.target = null;

        target.rbtnChoseItem = null;
        target.imgProductCover = null;
        target.txtProductName = null;
        target.txtProductDesc = null;
        target.txtProductPrice = null;
        target.btnProductDelete = null;
    }
}
