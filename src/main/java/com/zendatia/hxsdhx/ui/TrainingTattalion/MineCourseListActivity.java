/*
 * Shows the user's courses as seven weekday pages, starting with Monday, with a tab bar and a
 * ViewPager kept in step. onCreate builds one MineCourseListFragment per tab, opens the page for
 * today's weekday and then requests the course lists. getUserCourse receives one JSON array per
 * day, moves the first array to the end, and hands each array by index to the matching fragment
 * through loadData. The pager adapter keeps its fragments in the order they were added, which is
 * the order the tabs and the data use.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSONArray;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdlibrary.Entity.TabEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

public class MineCourseListActivity extends AppCompatActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.main_tab_tabBar)
    CommonTabLayout mTabBar;
    @BindView(R.id.main_tab_viewpager)
    ViewPager mViewPager;


    /**
     * Tab labels run from Monday to Sunday, and their order fixes the index that each page and
     * each day's data use.
     */
    private String[] mTitles = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private radioFragmentPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_course_list);
        ButterKnife.bind(this);
        txtTitle.setText("我的课程");

        mPagerAdapter = new radioFragmentPagerAdapter(getSupportFragmentManager());
        // Tab entity i and fragment i are added together, so the tab index, the page index and the
        // adapter's list index stay equal.
        for (int i = 0; i < mTitles.length; i++) {

            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
            // Titles such as trainingList0 are kept only by the adapter, while the tab bar shows
            // mTitles.
            mPagerAdapter.addFragment(new MineCourseListFragment(), "trainingList" + i);
        }
        mTabBar.setTabData(mTabEntities);
        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 7 covers all seven pages, so every fragment stays alive and keeps its list
        // while the user swipes.
        mViewPager.setOffscreenPageLimit(7);

        // Tab taps move the pager and pager swipes move the tab bar, so both always show the same
        // index.
        mTabBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int currentPageNum) {
                mTabBar.setCurrentTab(currentPageNum);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Calendar.DAY_OF_WEEK counts from Sunday as 1 to Saturday as 7, while the tabs start at
        // Monday. For example, Wednesday gives 4 and selects tab 2, and Sunday gives 1 and selects
        // the last tab, 6.
        Calendar cal = Calendar.getInstance();
        int i = cal.get(Calendar.DAY_OF_WEEK);
        switch (i) {
            case 1:
                mTabBar.setCurrentTab(6);
                mViewPager.setCurrentItem(6);
                break;
            case 2:
                mTabBar.setCurrentTab(0);
                mViewPager.setCurrentItem(0);
                break;
            case 3:
                mTabBar.setCurrentTab(1);
                mViewPager.setCurrentItem(1);
                break;
            case 4:
                mTabBar.setCurrentTab(2);
                mViewPager.setCurrentItem(2);
                break;
            case 5:
                mTabBar.setCurrentTab(3);
                mViewPager.setCurrentItem(3);
                break;
            case 6:
                mTabBar.setCurrentTab(4);
                mViewPager.setCurrentItem(4);
                break;
            case 7:
                mTabBar.setCurrentTab(5);
                mViewPager.setCurrentItem(5);
                break;
        }
        // The request goes out only after every fragment exists, because its result is delivered
        // by index into the adapter's list.
        getUserCourse();
    }

    //获取我的课程列表
    public void getUserCourse() {
        ApiRequest request = new ApiRequest();
        request.addQuery("user_id", "" + UserInfoModel.getInstance().getSso_user_id());
        HXNetworkData.getUserTrainingLiveRadio(request, new Subscriber<List<JSONArray>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure only shows a toast, and no retry is made.
                Toast.makeText(MineCourseListActivity.this, "获取课程列表失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(List<JSONArray> jsonArrays) {
                // The first array is moved to the end, the same shift the weekday switch applies.
                // For example, seven arrays a0..a6 become a1..a6, a0, so tab 0 gets a1 and tab 6
                // gets a0.
                JSONArray sunData = jsonArrays.remove(0);
                jsonArrays.add(sunData);

                for (int i = 0; i < jsonArrays.size(); i++) {
                    // A fragment whose view does not exist yet keeps the array and shows it once
                    // its view is created.
                    JSONArray ja = jsonArrays.get(i);
                    ((MineCourseListFragment) (mPagerAdapter.mFragments.get(i))).loadData(ja);
                }
            }
        });
    }

    //关闭
    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    /**
     * Holds fragments and titles in two parallel lists filled by addFragment. getItem returns the
     * stored instance, so each page index maps to one fixed fragment that getUserCourse can reach
     * directly through mFragments.
     */
    private class radioFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new LinkedList<>();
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
