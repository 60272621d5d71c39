/*
 * Sets up each screen in onCreate: it inflates the layout, binds views and creates presenter and
 * model by reflection from the type arguments. It wires them when the screen is a MY_BaseView,
 * then calls initView. Resume and pause go to the two analytics SDKs.
 * AppRouter.removeRouterClassMethod gets the class name on create and destroy,
 * invokeRouterClassMethod runs on resume, and the presenter is released on destroy.
 */
package com.zendatia.hxsdmy.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdmy.base.util.TUtil;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

/**
 * Base for screens using presenter T and model E. Subclasses supply the layout id and initView.
 * A raw subclass (no type arguments) gets no presenter and no model.
 */
public abstract class MY_BaseActivity<T extends MY_BasePresenter, E extends MY_BaseModel> extends AppCompatActivity {

    public T mPresenter;
    public E mModel;
    public Context mContext;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        // Content must be set before ButterKnife.bind, which looks up the bound views in it.
        setContentView(getLayoutId());
        StatusBarFontHelper.setStatusBarMode(this, true);
        ButterKnife.bind(this);
        mContext = this;
        // Index 0 is T and index 1 is E; TUtil returns null when the class has no type arguments
        // or they can't be instantiated.
        this.mPresenter = TUtil.getT(this, 0);
        this.mModel = TUtil.getT(this, 1);
        if (this instanceof MY_BaseView && mPresenter != null) {
            mPresenter.setVM(this, mModel);
            mPresenter.context = this;
        }
        // Runs after wiring so initView can already use mPresenter.
        initView(mSavedInstanceState);
        AppRouter.removeRouterClassMethod(this.getClass().getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.onDestroy();
        AppRouter.removeRouterClassMethod(this.getClass().getName());
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle mSavedInstanceState);

    public void showDialog() {
        // Dismisses any dialog still showing, so repeated calls leave only one on screen.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        AppRouter.invokeRouterClassMethod(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }
}
