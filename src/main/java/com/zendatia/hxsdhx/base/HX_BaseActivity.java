/*
 * Base activity that inflates the subclass layout, binds views, and builds a presenter and model
 * from its two type arguments. For screens that implement HX_BaseView, it hands the presenter this
 * activity and the model before initView runs. Resume and pause forward to two analytics SDKs, and
 * the AppRouter entry for the class is cleared at create and destroy and invoked on resume.
 * showDialog and dismissDialog wrap a progress dialog.
 */
package com.zendatia.hxsdhx.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.zendatia.hxsdhx.base.util.TUtil;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.umeng.analytics.MobclickAgent;

public abstract class HX_BaseActivity<T extends HX_BasePresenter, E extends HX_BaseModel> extends AppCompatActivity {

    /**
     * Set only in onCreate, so it is null before then; onDestroy checks for null before calling
     * it.
     */
    public T mPresenter;
    public E mModel;
    public Context mContext;
    private ProgressDialog mProgressDialog;

    @Override
    public void onCreate(Bundle mSavedInstanceState) {
        super.onCreate(mSavedInstanceState);
        // Must come before ButterKnife.bind, which looks up the bound views in the layout set
        // here.
        setContentView(getLayoutId());
        StatusBarFontHelper.setStatusBarMode(this,true);
        ButterKnife.bind(this);
        mContext = this;
        // Index 0 feeds the T field and index 1 the E field; both are set before initView so
        // subclasses can use them there.
        this.mPresenter = TUtil.getT(this, 0);
        this.mModel = TUtil.getT(this, 1);
        // Only screens that implement HX_BaseView get setVM and a context; otherwise the presenter
        // is created but never given a view or model.
        if (this instanceof HX_BaseView) {
            mPresenter.setVM(this, mModel);
            mPresenter.context = this;
        }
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

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public void showDialog() {
        // Each call closes any earlier dialog and builds a new one, so dismissDialog closes the only one.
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
        // Runs on each resume, while the matching removeRouterClassMethod calls run only in
        // onCreate and onDestroy.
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
