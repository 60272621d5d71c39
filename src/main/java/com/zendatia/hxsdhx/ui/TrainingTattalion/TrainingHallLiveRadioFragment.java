/*
 * Shows seven day-of-week tabs, Monday first, each backed by a TrainingHallLiveRadioListFragment
 * page in a ViewPager, and keeps the tab bar and pager in step in both directions. onCreateView
 * builds the pages, hands them the stored course id, opens today's tab and then requests the
 * live-radio lists. onNext moves the first array to the end and gives array i to page i. EventBus
 * is registered in onCreate and unregistered in onDestroy, and every CourseBookModel event fetches
 * the lists again. setCourseId may be called before or after the pages exist.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSONArray;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdlibrary.Entity.TabEntity;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

/**
 * 直播收音机
 */
public class TrainingHallLiveRadioFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    /**
     * Null until onCreateView runs, so setCourseId only stores the id before then. Replaced by a
     * new adapter each time the view is rebuilt.
     */
    private radioFragmentPagerAdapter mPagerAdapter;
    @BindView(R.id.main_tab_tabBar)
    CommonTabLayout mTabBar;
    @BindView(R.id.main_tab_viewpager)
    ViewPager mViewPager;

    /**
     * Tab labels and page count come from this array. Index i is both tab i and page i, so seven
     * entries give seven pages.
     */
    private String[] mTitles = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Cleared before refilling in onCreateView, so rebuilding the view does not repeat the tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    // A course id that arrived before the pages existed; handed to them in onCreateView.
    private int courseId;

    public static TrainingHallLiveRadioFragment newInstance(String param1) {
        TrainingHallLiveRadioFragment fragment = new TrainingHallLiveRadioFragment();
        return fragment;
    }

    public TrainingHallLiveRadioFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_training_hall_live_radio, container, false);
        ButterKnife.bind(this, view);

        // A fresh set of child pages is made each time the view is created. The child fragment
        // manager ties their lifetime to this fragment.
        mPagerAdapter = new radioFragmentPagerAdapter(
                getChildFragmentManager());
        mTabEntities.clear();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            // One list page per title, with titles "trainingList0" to "trainingList6".
            mPagerAdapter.addFragment(TrainingHallLiveRadioListFragment.newInstance(), "trainingList" + i);
        }
        // Gives the id stored before the view existed to the pages just created. Each page keeps
        // it until its own view and adapter exist.
        setCourseId(courseId);
        mTabBar.setTabData(mTabEntities);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 7 covers the six pages besides the current one, so the pager keeps every page
        // and does not destroy one when it scrolls out of view.
        mViewPager.setOffscreenPageLimit(7);
        // Selecting a tab moves the pager. Reselecting the current tab does nothing.
        mTabBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Swiping the pager moves the tab indicator, so the two stay in step.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabBar.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //菜单切换到当前的下标
        int index = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), while the tabs start on Monday. Day d
        // therefore maps to tab d-2, and Sunday maps to 6. For example, Wednesday is 4, which
        // opens tab 2.
        switch (index) {
            case 1: {
                mTabBar.setCurrentTab(6);
                mViewPager.setCurrentItem(6);
                break;
            }
            case 2: {
                mTabBar.setCurrentTab(0);
                mViewPager.setCurrentItem(0);
                break;
            }
            case 3: {
                mTabBar.setCurrentTab(1);
                mViewPager.setCurrentItem(1);
                break;
            }
            case 4: {
                mTabBar.setCurrentTab(2);
                mViewPager.setCurrentItem(2);
                break;
            }
            case 5: {
                mTabBar.setCurrentTab(3);
                mViewPager.setCurrentItem(3);
                break;
            }
            case 6: {
                mTabBar.setCurrentTab(4);
                mViewPager.setCurrentItem(4);
                break;
            }
            case 7: {
                mTabBar.setCurrentTab(5);
                mViewPager.setCurrentItem(5);
                break;
            }
        }
        // Runs after the pages are added, because onNext indexes mPagerAdapter.mFragments.
        getTrainingLiveList();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no event reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Before onCreateView has built the pages the id is kept and handed to them there. Every page
     * must be a TrainingHallLiveRadioListFragment for the cast to hold.
     */
    public void setCourseId(int courseId) {
        // The id is stored first, so onCreateView can pass it on if the adapter does not exist
        // yet.
        this.courseId = courseId;
        if (mPagerAdapter == null) return;
        // The cast holds only because onCreateView adds nothing but
        // TrainingHallLiveRadioListFragment pages.
        for (Fragment fragment : mPagerAdapter.mFragments
                ) {
            ((TrainingHallLiveRadioListFragment) fragment).setCourseId(courseId);
        }

    }

    /**
     * 订阅刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(CourseBookModel model) {
        // The event's content is not read. Any CourseBookModel event reloads every day's list.
        getTrainingLiveList();
    }

    //获取直播收音机列表
    private void getTrainingLiveList() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("user_id", "" + UserInfoModel.getInstance().getSso_user_id());

        HXNetworkData.getTrainingLiveRadioList(apiRequest, new Subscriber<List<JSONArray>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<JSONArray> jsonArrays) {
                // Rotates the list, so [a0, a1, …, a6] becomes [a1, …, a6, a0] and a0 lands on the
                // last page (周日). An empty list makes remove(0) throw IndexOutOfBoundsException.
                jsonArrays.add(jsonArrays.remove(0));
                // Loops over the response size, not the page count. More arrays than pages would
                // make mFragments.get(i) throw.
                for (int i = 0; i < jsonArrays.size(); i++) {
                    ((TrainingHallLiveRadioListFragment) mPagerAdapter.mFragments.get(i)).loadData(jsonArrays.get(i));
                }
            }
        });
    }

    /**
     * Holds pages created up front. getItem returns these same instances, so the outer fragment
     * can call them directly.
     */
    private class radioFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new LinkedList<>();

        /**
         * Shadows the outer weekday titles. getPageTitle returns the "trainingListN" strings,
         * while the tab bar shows the weekday labels.
         */
        private List<String> mTitles = new LinkedList<>();

        public radioFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mTitles.add(title);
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
}
