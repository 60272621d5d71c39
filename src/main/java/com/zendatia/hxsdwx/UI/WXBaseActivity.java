/*
 * Base activity for the app's screens that sets dark status-bar text, reports resume and pause to
 * Baidu Mobstat and Umeng analytics, and runs AppRouter entries saved under this class name. It
 * also manages a single progress dialog through showDialog and dismissDialog.
 */
package com.zendatia.hxsdwx.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.zendatia.hxsdlibrary.Common.statusbar.StatusBarFontHelper;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdwx.R;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.umeng.analytics.MobclickAgent;

public class WXBaseActivity extends AppCompatActivity {


    /**
     * Holds at most one dialog at a time; it stays null until showDialog is first called.
     */
    private ProgressDialog mProgressDialog;
    /**
     * This class never calls ButterKnife.bind, so btnNext and txtPageTitle stay null unless a
     * subclass binds a layout containing these ids.
     */
    @BindView(R.id.btn_next)
    public ImageButton btnNext;
    @BindView(R.id.txt_page_title)
    public TextView txtPageTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarFontHelper.setStatusBarMode(this, true);
        // Entries are removed at create and at destroy, and only run in onResume, so only entries
        // added while this screen is alive get run.
        AppRouter.removeRouterClassMethod(this.getClass().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each analytics onResume here has a matching onPause call below.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppRouter.removeRouterClassMethod(this.getClass().getName());
    }

    public void showDialog() {
        // Each call closes any earlier dialog and builds a new one, so dismissDialog closes the only one.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
    }

    public void dismissDialog() {
        // The null check makes this a no-op when showDialog has never been called.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

}
