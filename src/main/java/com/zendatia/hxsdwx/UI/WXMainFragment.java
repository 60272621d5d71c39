/*
 * Hosts a view pager with a single child page, a wxMianAllFragment, plus buttons for search, QR
 * scan and messages that open screens through an IntentServiceWX created by LiteRouter. The
 * message button checks the stored token: with no usable token it registers onMessageLoginBack
 * with AppRouter and routes to "Login"; otherwise it opens the conversation screen directly.
 * onResume asks AppRouter to invoke whatever is registered for this class. Between onResume and
 * onPause the fragment is an EventBus subscriber, and conversation message counts toggle the badge
 * on the message button.
 */
package com.zendatia.hxsdwx.UI;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.commonbusiness.base.BaseFragment;
import com.zendatia.commonbusiness.data.entity.EventBus_ConversationMessageCount;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdwx.R;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.LinkedList;
import java.util.List;

public class WXMainFragment extends BaseFragment {
    private MainFragmentPagerAdapter mPagerAdapter;
    private View rootView;
    @BindView(R.id.btn_message)
    BadgeImageView btnMessage;
    @BindView(R.id.main_wx_tab_viewpager)
    CustomViewPager mViewPager;
    private wxMianAllFragment mianAllFragment;


    /**
     * An empty argument bundle is attached, so getArguments() returns a bundle rather than null.
     */
    public static WXMainFragment newInstance() {
        WXMainFragment fragment = new WXMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser){
            super.setUserVisibleHint(isVisibleToUser);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_wxmain, container, false);
        ButterKnife.bind(this, rootView);
        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        mPagerAdapter = new MainFragmentPagerAdapter(getChildFragmentManager());
        mianAllFragment = wxMianAllFragment.newInstance();
        // The title "nopay" is only reachable through getPageTitle; with this one page the pager
        // count is 1.
        mPagerAdapter.addFragment(mianAllFragment, "nopay");

        mViewPager.setAdapter(mPagerAdapter);

        return rootView;
    }


    @Override
    public void fetchData() {

    }

    @OnClick(R.id.btn_main_search)
    public void onMainSearch(View view) {
        // A new router is built on each click, and the service proxy is tied to the current host
        // activity.
        LiteRouter liteRouter = new LiteRouter.Builder().build();
        IntentServiceWX intentServiceWX = liteRouter.create(IntentServiceWX.class, this.getActivity());
        intentServiceWX.Intent2SearchActivity();
    }

    @OnClick(R.id.ibtn_main_scan)
    public void onMainScan(View view) {
        LiteRouter liteRouter = new LiteRouter.Builder().build();
        IntentServiceWX intentServiceWX = liteRouter.create(IntentServiceWX.class, this.getActivity());
        intentServiceWX.Intent2QRcodeActivity();
    }

    //消息登录回调
    public void onMessageLoginBack() {
        // The registration is removed first, so the callback runs at most once per login attempt.
        // If the user returns without logging in, nothing opens.
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin()) {
            LiteRouter liteRouter = new LiteRouter.Builder().build();
            IntentServiceWX intentServiceWX = liteRouter.create(IntentServiceWX.class, this.getActivity());
            intentServiceWX.Intent2conversationActivity();
        }
    }

    @OnClick(R.id.btn_message)
    public void onMessage(View view) {
        // A token shorter than 5 characters counts as logged out. For example, an empty token has
        // length 0 and takes the login path. A null token would throw a NullPointerException here.
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            // The method name is registered under this class name before routing, so the later
            // invoke in onResume can find and call it.
            AppRouter.addRouterCallMethod(this.getClass().getName(), "onMessageLoginBack");
            AppRouter.RouterGo("Login", "");
        } else {
            LiteRouter liteRouter = new LiteRouter.Builder().build();
            IntentServiceWX intentServiceWX = liteRouter.create(IntentServiceWX.class, this.getActivity());
            intentServiceWX.Intent2conversationActivity();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration here is paired with unregister in onPause, so the subscriber is registered
        // once per resume.
        EventBus.getDefault().register(this);
        // A login started from the message button comes back here: its registered callback runs.
        AppRouter.invokeRouterClassMethod(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Counts posted while the fragment is paused are not delivered, so the badge can lag until
        // the next event after resume.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_ConversationMessageCount  msg) {
        // Only a positive count shows the badge. A count of 3 shows it, while 0 or a negative
        // count hides it.
        if( msg.getMsgCount()>0){
            btnMessage.setBadgeShown(true);
        }else{
            btnMessage.setBadgeShown(false);
        }
    }


    /**
     * Fragments and titles are kept in parallel lists. addFragment appends to both, so an index
     * means the same page in each, and a position past the end throws IndexOutOfBoundsException.
     */
    private class MainFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitles = new LinkedList<>();

        public MainFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            // The same stored instance is returned for a position each time; no new fragment is
            // created here.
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

}
