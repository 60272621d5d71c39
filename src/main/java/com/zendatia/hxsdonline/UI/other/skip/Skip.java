/*
 * Shared base for every launch route. It holds the SkipActivity and gives subclasses helpers that
 * toggle that activity's header, launch icon and empty layout between loading, error and hidden
 * states. Each subclass does its routing in getStartActivity.
 */
package com.zendatia.hxsdonline.UI.other.skip;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdonline.UI.other.SkipActivity;

public abstract class Skip {

    /**
     * Package-private and set once in the constructor. Subclasses use it both as the Context for
     * intents and as the activity they finish.
     */
    SkipActivity skipActivity;

    protected Skip(SkipActivity skipActivity){
        this.skipActivity=skipActivity;
    }

    protected void hideHeadView(boolean hide){
        if (hide)
            skipActivity.rlHead.setVisibility(View.GONE);
        else
            skipActivity.rlHead.setVisibility(View.VISIBLE);
    }

    protected void hideLaunchView(boolean hide){
        if (hide)
            skipActivity.launchIcon.setVisibility(View.GONE);
        else
            skipActivity.launchIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Hides whatever the empty layout shows before switching it to the loading view.
     */
    protected void showLoading(){
        dissLoading();
        skipActivity.emptyLayout.showDealView(DealViewFactory.DealViewType.Loading,null);
    }

    protected void dissLoading(){
        skipActivity.emptyLayout.setGone();
    }

    /**
     * The click listener stays attached to the error view, which lets callers such as LivePlaySkip
     * retry from it.
     */
    protected void showError(String tips,View.OnClickListener click){
        dissLoading();
        skipActivity.emptyLayout.showDealView(DealViewFactory.DealViewType.Error,tips,click);
    }

    /**
     * Unlike showError, this does not hide the empty layout first. Its fixed listener finishes the
     * host activity.
     */
    protected void showErrFinish(){
        skipActivity.emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击返回", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipActivity.finish();
            }
        });
    }

    /**
     * Reads the "data" query parameter from the intent's URI.
     */
    protected String getData(Intent intent){
        Uri uri = intent.getData();
        return uri.getQueryParameter("data");
    }

    public abstract void getStartActivity(Intent intent);
}
