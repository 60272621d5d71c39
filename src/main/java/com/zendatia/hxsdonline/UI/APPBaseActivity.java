package com.zendatia.hxsdonline.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdwx.UI.Entity.APPSystemConfig;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.umeng.analytics.MobclickAgent;

public abstract class APPBaseActivity extends AppCompatActivity {
    private static boolean isCheckUpdate = true;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //清除本类注册的路由回调
        AppRouter.removeRouterClassMethod(getClass().getName());
        //设置状态栏 字体颜色
        StatusBarFontHelper.setStatusBarMode(this, true);
        if (isCheckUpdate) {
            isCheckUpdate = false;
        }
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView(savedInstanceState);
        InitVideoHeight();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    private void InitVideoHeight() {
        if (APPSystemConfig.getInstance().getVideoViewHeight() == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mScreenWidth = dm.widthPixels;
            int videoViewHeight = mScreenWidth * 9 / 16;
            APPSystemConfig.getInstance().setVideoViewHeight(videoViewHeight);
        }
    }

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        //执行本类的路由回调
        AppRouter.invokeRouterClassMethod(this);
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        MobclickAgent.onPause(this);
    }

    public void showDialog() {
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
    protected void onDestroy() {
        super.onDestroy();
        AppRouter.removeRouterClassMethod(getClass().getName());
    }
}
