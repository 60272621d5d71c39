/*
 * Immutable event pairing a String flag with a ShoppingCartProductModel; both are set once in the
 * constructor, exposed through getters, and neither is checked for null.
 */
package com.zendatia.hxsdwx.UI.Entity;

import com.zendatia.hxsdwx.Data.Entity.ShoppingCartProductModel;

public class EventBus_Product {
    private String flag;
    private ShoppingCartProductModel shoppingCartProductModel;

    public EventBus_Product(String flag, ShoppingCartProductModel shoppingCartProductModel) {
        this.flag = flag;
        this.shoppingCartProductModel = shoppingCartProductModel;
    }

    public String getFlag() {
        return flag;
    }

    public ShoppingCartProductModel getShoppingCartProductModel() {
        return shoppingCartProductModel;
    }
}
