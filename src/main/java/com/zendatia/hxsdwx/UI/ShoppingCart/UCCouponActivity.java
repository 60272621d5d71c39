/*
 * Shows the user's coupons as three tabbed pages: a CommonTabLayout strip above a ViewPager
 * holding three UCCouponFragment pages, each created with a different status value. Two listeners,
 * one per direction, keep the strip and the pager on the same index whether the user taps a tab or
 * swipes. The tab labels come from mTitles and the pages from the inner adapter, so they only line
 * up because both are filled in the same order.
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

public class UCCouponActivity extends WXBaseActivity {

    /**
     * Tab labels by position (all, unused, used). Their order must match the order of the
     * addFragment calls below.
     */
    private String[] mTitles = {"全部","未使用","已使用"};
    @BindView(R.id.tab_order) CommonTabLayout mTabBar;
    @BindView(R.id.vp_order) ViewPager mViewPager;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private OrderActivityFragmentPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uccoupon);
        // mTabBar and mViewPager stay null until this bind runs, so it has to come before any use
        // of them.
        ButterKnife.bind(this);
        txtPageTitle.setText("我的优惠券");
        for (int i = 0; i < mTitles.length; i++)
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));

        mTabBar.setTabData(mTabEntities);
        mPagerAdapter = new OrderActivityFragmentPagerAdapter(getSupportFragmentManager());
        // Pages are added in tab order. The newInstance argument becomes that fragment's status
        // query, while the second argument is only the adapter's page title, not the visible tab
        // text.
        mPagerAdapter.addFragment(UCCouponFragment.newInstance(""), "nopay");
        mPagerAdapter.addFragment(UCCouponFragment.newInstance("0"), "noUsed");
        mPagerAdapter.addFragment(UCCouponFragment.newInstance("1"), "pay");
        mViewPager.setAdapter(mPagerAdapter);

        mTabBar.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager; the page listener below covers the opposite direction
                // for swipes.
                mViewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mTabBar.setCurrentTab(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onBack(View view) {
        finish();
    }

    /**
     * Holds a fixed, ordered list of pages. getItem returns the fragment already built for an
     * index, and getCount follows mFragments, so every page must be added before setAdapter. Its
     * mTitles hides the activity field of the same name.
     */
    private class OrderActivityFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new LinkedList<>();

        private List<String> mTitles = new LinkedList<>();

        public OrderActivityFragmentPagerAdapter(FragmentManager fm) {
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
