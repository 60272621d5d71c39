/*
 * Base activity that sets up the layout, view binding, a presenter and a model from the subclass's
 * type arguments. It also hooks lifecycle calls into the router and two analytics SDKs. onCreate
 * sets the layout, binds the views, creates T and E, links them only for activities that implement
 * PRO_BaseView, and then calls initView. Subclasses supply getLayoutId and initView; the
 * progress-dialog helpers share one dialog field.
 */
package com.zendatia.product.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.product.base.util.TUtil;
import com.umeng.analytics.MobclickAgent;

public abstract class PRO_BaseActivity<T extends PRO_BasePresenter, E extends PRO_BaseModel> extends AppCompatActivity {
    public T mPresenter;
    public E mModel;
    public Context mContext;
    private ProgressDialog mProgressDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound views would not be
        // found.
        setContentView(getLayoutId());
        // The same call with the class name is repeated in onDestroy, so it brackets the resumes
        // in which invokeRouterClassMethod runs.
        AppRouter.removeRouterClassMethod(getClass().getName());

        //沉浸式状态栏 字体颜色切换
        StatusBarFontHelper.setStatusBarMode(this,true);
        ButterKnife.bind(this);
        this.mContext = this;
        // Indexes 0 and 1 follow the order of the type parameters T and E, so a subclass declares
        // the presenter type first.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        // The presenter gets the view, model and context only for activities that implement
        // PRO_BaseView.
        if (this instanceof PRO_BaseView){
            mPresenter.setVM(this,mModel);
            mPresenter.context=this;
        }
        // Called last, so subclasses can use the bound views and the linked presenter.
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.onDestroy();
        AppRouter.removeRouterClassMethod(getClass().getName());
    }
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract int getLayoutId();

    public void showDialog() {
        // Each call closes any earlier dialog and builds a new one, so dismissDialog closes the only one.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
    }

    /**
     * Unlike the no-argument form, this does not dismiss an earlier dialog; the field then points
     * only at the new dialog.
     */
    public void showDialog(String msg){
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    public void dismissDialog() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics resume call here is matched by a pause call in onPause.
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
