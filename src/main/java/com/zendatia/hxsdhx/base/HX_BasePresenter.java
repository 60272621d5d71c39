package com.zendatia.hxsdhx.base;

import android.content.Context;

/**
 * Base of the presenters: holds the screen's view and model, set by HX_BaseActivity / HX_BaseFragment.
 */
public abstract class HX_BasePresenter<M, V> {
    public Context context;
    public M mModel;
    public V mView;

    public void setVM(V view, M model) {
        this.mView = view;
        this.mModel = model;
    }

    /**
     * Called when the screen goes away. A reply still on its way reaches the view as before.
     */
    public void onDestroy() {
    }
}
