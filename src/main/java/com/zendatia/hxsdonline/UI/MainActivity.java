package com.zendatia.hxsdonline.UI;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.apigateway.ApiRequest;
import com.blankj.utilcode.util.PermissionUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.entity.EventBus_ConversationMessageCount;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_Message;
import com.zendatia.hxsdhx.ui.mainframe.HXMainFragment;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.AppUtils;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Common.NetworkUtils;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Common.Utils;
import com.zendatia.hxsdlibrary.Entity.TabEntity;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdmy.ui.login.LoginActivity;
import com.zendatia.hxsdmy.ui.mainframe.MYMainFragment;
import com.zendatia.hxsdonline.Data.NetworkData;
import com.zendatia.hxsdonline.Data.entity.APPConfig;
import com.zendatia.hxsdonline.R;
import com.zendatia.hxsdwx.UI.WXMainFragment;
import com.zendatia.pluginslibrary.PlugInsMnager.updatemanager.UpdateManager;
import com.zendatia.product.ui.mainframe.PROMainFragment;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

public class MainActivity extends APPBaseActivity {
    private static boolean isCheckUpdate = true;
    @BindView(R.id.main_tab_tabBar)
    CommonTabLayout mTabBar;
    @BindView(R.id.main_tab_viewpager)
    ViewPager mViewPager;
    private WXMainFragment wxMainFragment;
    private PROMainFragment proMainFragment;

    private MainActivityFragmentPagerAdapter mPagerAdapter;

    private String[] mTitles = {"首页", "特训营", "作品", "我的"};
    private int[] mIconUnselectIds = {
            R.mipmap.tab_home, R.mipmap.tab_mars,
            R.mipmap.found, R.mipmap.tab_mine};
    private int[] mIconSelectIds = {
            R.mipmap.tab_home_chose, R.mipmap.tab_mars_chose,
            R.mipmap.found_chose, R.mipmap.tab_mine_chose};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ACache mCache;
    private int pageIndex;
    private int planIndex;
    private long firstTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mCache = ACache.get(this);

        mTabBar.setTabData(mTabEntities);
        mPagerAdapter = new MainActivityFragmentPagerAdapter(getSupportFragmentManager());
        wxMainFragment = WXMainFragment.newInstance();
        mPagerAdapter.addFragment(wxMainFragment, "home");
        mPagerAdapter.addFragment(HXMainFragment.newInstance(), "hx");
        proMainFragment = PROMainFragment.newInstance();
        mPagerAdapter.addFragment(proMainFragment, "bbs");
        mPagerAdapter.addFragment(MYMainFragment.newInstance(), "my");
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOffscreenPageLimit(4);
        mTabBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position == 3 && !UserInfoModel.getInstance().isLogin()) {
                    planIndex = position;
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else {
                    mViewPager.setCurrentItem(position);
                    setStateBarColor(position);
                    planIndex = -1;
                }
                getConversationMsgCount();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // 4、5、6 为移动网络类型
        if (NetworkUtils.getNetworkType(MainActivity.this) == NetworkUtils.NETWORK_2G
                || NetworkUtils.getNetworkType(MainActivity.this) == NetworkUtils.NETWORK_3G
                || NetworkUtils.getNetworkType(MainActivity.this) == NetworkUtils.NETWORK_4G) {
            ToastUtil.show(MainActivity.this, "您当前处于移动网络环境下，继续使用可能产生流量", Toast.LENGTH_LONG);
            LogUtils.i("================", "main-----------------------");
        }
        pageIndex = getIntent().getIntExtra("pageIndex",0);
        if (pageIndex == 3){
            mTabBar.setCurrentTab(2);
            mViewPager.setCurrentItem(2);
        }
        if (isCheckUpdate) {
            isCheckUpdate = false;
            PhoneConfig();
        }
        PermissionUtils.permission("CAMERA", "STORAGE","LOCATION") .request();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        pageIndex = intent.getIntExtra("pageIndex",0);
        if (pageIndex == 3){
            mTabBar.setCurrentTab(2);
            mViewPager.setCurrentItem(2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        refushView();
        getConversationMsgCount();
    }

    private void refushView() {
        if(UserInfoModel.getInstance().isLogin()){
            if (planIndex == 1 || planIndex == 3){
                mTabBar.setCurrentTab(planIndex);
                mViewPager.setCurrentItem(planIndex);
                setStateBarColor(planIndex);
            }
        }else {
            if (mTabBar.getCurrentTab() == 1 || mTabBar.getCurrentTab() == 3){
                if (mViewPager.getCurrentItem() != 1 && mTabBar.getCurrentTab() != 3){
                    mTabBar.setCurrentTab(mViewPager.getCurrentItem());
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem());
                    setStateBarColor(mViewPager.getCurrentItem());
                }else {
                    mTabBar.setCurrentTab(0);
                    mViewPager.setCurrentItem(0);
                    setStateBarColor(0);
                }
            }
            planIndex = -1;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 800) {//如果两次按键时间间隔大于800毫秒，则不退出
                ToastUtil.show(this, "双击退出");

                firstTime = secondTime;//更新firstTime
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_Message m) {

    }

    private class MainActivityFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitles = new LinkedList<>();

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mTitles.add(title);
        }

        public MainActivityFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    public void getConversationMsgCount() {
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            return;
        }
        if (mCache == null) {
            mCache = ACache.get(this);
        }
        String message_count = mCache.getAsString("message_count");
        int messagecount = 0;
        if (message_count != null && "null" != mCache.getAsString("message_count")) {
            try {
                messagecount = Integer.parseInt(mCache.getAsString("message_count"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        EventBus_ConversationMessageCount eventBus = new EventBus_ConversationMessageCount(messagecount);
        EventBus.getDefault().post(eventBus);

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        ComNetworkData.getConversationMsgCount(this, apiRequest, new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer s) {
                mCache.put("message_count", s+"");
                EventBus_ConversationMessageCount eventBus = new EventBus_ConversationMessageCount(s);
                EventBus.getDefault().post(eventBus);
            }
        });
    }

    /**
     * 检查更新
     */
    private void PhoneConfig() {

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("type", "android");
        NetworkData.PhoneConfig(this, apiRequest, new Subscriber<APPConfig>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(final APPConfig Config) {
                if (Config == null) {
                    return;
                }
                if (Config.getRemind() != 1) {
                    return;
                }
                int version_nums = Config.getUpdate_nums();
                if (version_nums > AppUtils.getVersionCode(MainActivity.this)) {
                    final String downloadUrl = Config.getDownload_url();
                    CustomDialog.Builder builder = new CustomDialog.Builder(MainActivity.this);
                    builder.setMessage(TextUtils.isEmpty(Config.getDescribe()) ? "检测到新版本,是否升级" : Config.getDescribe());
                    builder.setTitle("提示升级");
                    builder.setPositiveButton("立即更新",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    ToastUtil.show(MainActivity.this, "正在下载，可以在通知栏中查看下载进度");
                                    File filePath = getExternalCacheDir();
                                    new UpdateManager.Builder(MainActivity.this).setDownloadUrl(downloadUrl)
                                            .setFilePath(filePath).build().start();
                                }
                            }
                    );

                    builder.setNegativeButton("稍后提醒",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();

                                }
                            }
                    );
                    builder.create().show();
                }
            }
        });

    }


    private void setStateBarColor(int position) {
        if (position == 3) {
            Utils.setWindowStatusBarColor(this, Color.parseColor("#FEAF56"));
        } else {
            Utils.setWindowStatusBarColor(this, Color.parseColor("#F2F2F2"));
        }
    }


}
