/*
 * Shows the user's orders in three tabs: all, paid and unpaid, each a UCOrderListFragment with its
 * own status value. onCreate sets the layout, binds views, builds tab entries from mTitles, fills
 * the pager adapter and then cross-links the tab bar and the pager. A tab choice moves the pager
 * and a swipe moves the tab highlight. Tabs and pages are matched only by index, so the label
 * order and the fragment order must agree.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.hxsdlibrary.Entity.TabEntity;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class UCOrderListActivity extends WXBaseActivity {

    /**
     * Index order here decides which page each tab opens.
     */
    private String[] mTitles = {"全部", "已付款", "未付款"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @BindView(R.id.vp_order)
    ViewPager mViewPager;
    @BindView(R.id.tab_order)
    CommonTabLayout mTabBar;

    private OrderActivityFragmentPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ucorder);
        // Binding must follow setContentView and come before any bound view, such as txtPageTitle,
        // is used.
        ButterKnife.bind(this);
        txtPageTitle.setText("我的订单");

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        mTabBar.setTabData(mTabEntities);

        mPagerAdapter = new OrderActivityFragmentPagerAdapter(getSupportFragmentManager());
        // The status values -1, 1 and 0 go in the same order as the labels in mTitles; the
        // adapter's titles are never shown, since the tab bar takes its labels from mTabEntities.
        mPagerAdapter.addFragment(UCOrderListFragment.newInstance("-1", ""), "all");
        mPagerAdapter.addFragment(UCOrderListFragment.newInstance("1", ""), "pay");
        mPagerAdapter.addFragment(UCOrderListFragment.newInstance("0", ""), "no_pay");

        // All pages are added before the adapter is set, so the pager sees the full count of three
        // from the start.
        mViewPager.setAdapter(mPagerAdapter);

        mTabBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                mViewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the highlighted tab in step when the user swipes between pages.
                mTabBar.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        this.finish();
    }

    /**
     * Holds pages and titles in two parallel lists; index i of each describes page i, which
     * addFragment keeps true by appending to both.
     */
    private class OrderActivityFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitles = new LinkedList<>();

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mTitles.add(title);
        }

        public OrderActivityFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment exists yet for the position,
            // so the prebuilt instance is handed over once.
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
