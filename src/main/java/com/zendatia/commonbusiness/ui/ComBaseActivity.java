/*
 * The base activity for the common-business screens; subclasses supply a layout id and an initView
 * step. onCreate clears this class's router callbacks, sets a dark status-bar font, inflates the
 * layout and binds the views before calling initView. onResume then runs any router callbacks
 * registered for this class, which is how an action deferred until after login completes. A shared
 * progress dialog is shown and dismissed through showDialog and dismissDialog, and onDestroy
 * closes it and clears the router callbacks again.
 */
package com.zendatia.commonbusiness.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

/**
 * 公共业务界面的基类：设置布局、绑定控件、执行登录后的路由回调
 */
public abstract class ComBaseActivity extends AppCompatActivity {
    /**
     * At most one dialog is tracked here; showDialog replaces the previous instance after
     * dismissing it.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //清除本类注册的路由回调
        AppRouter.removeRouterClassMethod(getClass().getName());
        //设置状态栏 字体颜色
        StatusBarFontHelper.setStatusBarMode(this, true);
        // The content view must be set before ButterKnife.bind, because binding looks the views up
        // by id inside the inflated layout.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // initView runs after binding, so subclasses can use their bound fields in it;
        // savedInstanceState is null on a first launch.
        initView(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onResume() {
        super.onResume();
        //执行本类的路由回调
        AppRouter.invokeRouterClassMethod(this);
    }

    /**
     * Dismissing first keeps repeated calls from stacking dialogs on top of each other.
     */
    public void showDialog() {
        dismissDialog();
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
    protected void onDestroy() {
        // The dialog is dismissed before the window goes away, so it is not left attached to a
        // destroyed activity.
        dismissDialog();
        super.onDestroy();
        AppRouter.removeRouterClassMethod(getClass().getName());
    }
}
