package com.zendatia.product.base;

import android.content.Context;

/**
 * MVP presenter base: holds the model and view that the base activity or fragment hands in with
 * setVM, and the context it sets.
 */
public abstract class PRO_BasePresenter<M, V> {
    public Context context;
    public M mModel;
    public V mView;

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    public void onDestroy() {
    }
}
