package com.zendatia.hxsdmy.base;

import android.content.Context;

/**
 * Presenter of model M and view V; the base screens hand both in through setVM.
 */
public abstract class MY_BasePresenter<M, V> {
    public Context context;
    public M mModel;
    public V mView;

    public void setVM(V v, M m) {
        this.mView = v;
        this.mModel = m;
    }

    public void onDestroy() {
    }
}
