/*
 * Shows one enrolled course, first from the zybMyCourse parcelled into the launching Intent and
 * then from a fresh server copy fetched by GetMyClassDetail, which adds progress, grade counts and
 * live status. Below the header, a CommonTabLayout and a ViewPager show a task page and a
 * live-broadcast page, both created with the same class id. Tab taps and page swipes each move the
 * other control and reset the outer NestedScrollView to its top. An AppBarLayout offset listener
 * shows the toolbar title only once the header has nearly collapsed.
 */
package com.zendatia.hxsdzyb.ui;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.data.entity.zybMyCourse;
import com.zendatia.hxsdlibrary.Entity.TabEntity;
import com.zendatia.hxsdlibrary.Widget.ArcProgressBar;
import com.zendatia.hxsdlibrary.Widget.ViewPagerScroller;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.ZYBNetworkData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

public class zybMyCourseDetailActivity extends ZYBBaseActivity {
    private zybMyCourseDetailLiveRadioFragment liveRadioFragment;
    private zybMyCourseDetailTaskFragment taskFragment;
    @BindView(R.id.txt_class_cover)
    ImageView imgClassCover;
    /**
     * Starts as the course parcelled into the Intent and is replaced by the server copy in onNext;
     * its class id keys both the detail request and both fragments.
     */
    private zybMyCourse wccModel;
    @BindView(R.id.appbar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_toolbar_title)
    TextView txtToobarTitle;
    @BindView(R.id.tab_zyb_course)
    CommonTabLayout mTabBar;
    @BindView(R.id.vp_zyb_course_list)
    ViewPager mViewPager;
    @BindView(R.id.scroll_view_NestedScrollView)
    NestedScrollView scrollView;

    //layout header
    @BindView(R.id.txt_class_name)
    TextView txtClassName;
    @BindView(R.id.txt_end_time)
    TextView txtEndTime;
    @BindView(R.id.txt_radio_time)
    TextView txtRadioTime;
    @BindView(R.id.apb_progressbar)
    ArcProgressBar studyProgressbar;
    @BindView(R.id.rbtn_score_a)
    RadioButton rbtnScoreA;
    @BindView(R.id.rbtn_score_b)
    RadioButton rbtnScoreB;
    @BindView(R.id.rbtn_score_c)
    RadioButton rbtnScoreC;
    //tab
    private String[] mTitles = {"任务", "直播"};

    /**
     * Holds one TabEntity per title, in the same order as the pages added to mPagerAdapter, so tab
     * index i selects page i.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    //viewpage
    private zybMyCourseDetailFragmentPagerAdapter mPagerAdapter;

    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zyb_my_course_detail);
        ButterKnife.bind(this);

        // The extra must be present, because the header, the detail request and both fragments all
        // dereference it right away.
        wccModel = getIntent().getParcelableExtra("zybMyCourse");

        txtClassName.setText(wccModel.getClass_name());
        txtToobarTitle.setText(wccModel.getClass_name());
        txtEndTime.setText(wccModel.getEnd_time());
        Glide.with(this).load(wccModel.getImg_url()).into(imgClassCover);

        // The request starts before the tabs and pager exist; its callback only writes header
        // views, which ButterKnife.bind has already assigned.
        GetMyClassDetail();
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        mTabBar.setTabData(mTabEntities);

        // Installs a custom scroller on mViewPager with a duration of 1500, which governs the
        // animated page change that setCurrentItem triggers from the tab listener.
        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(this);
        viewPagerScroller.setScrollDuration(1500);
        viewPagerScroller.initViewPagerScroll(mViewPager);

        //viewpage
        mPagerAdapter = new zybMyCourseDetailFragmentPagerAdapter(getSupportFragmentManager());
        taskFragment = zybMyCourseDetailTaskFragment.newInstance(wccModel.getClass_id());

        liveRadioFragment = zybMyCourseDetailLiveRadioFragment.newInstance(wccModel.getClass_id());

        // The order here must match the tab titles: the task page sits at index 0 and the live
        // page at index 1.
        mPagerAdapter.addFragment(taskFragment, "task");
        mPagerAdapter.addFragment(liveRadioFragment, "liveRadio");
        mViewPager.setAdapter(mPagerAdapter);

        // A tab tap switches to the page at the same index, and scrolling to 0,0 makes the new
        // page start from the top of the outer scroll view.
        mTabBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                scrollView.scrollTo(0, 0);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Keeps the tab bar in step when the user swipes pages; it also runs after the tab
        // listener's setCurrentItem call.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                scrollView.scrollTo(0, 0);
                mTabBar.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Show the toolbar title once the header has collapsed behind the toolbar
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows more negative as the header
                // collapses; with an app bar of 600 px and a toolbar of 150 px the threshold is
                // -440, so an offset of -450 shows the title and -300 hides it.
                if (verticalOffset <= toolbar.getHeight()+10 - appBarLayout.getHeight()) {
                    txtToobarTitle.setVisibility(View.VISIBLE);
                }
                else {
                    txtToobarTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onBack(View v){
        finish();
    }

    /**
     * Sends the user's token and the current class id; only onNext acts, so errors and completion
     * leave the header as the Intent set it.
     */
    public void GetMyClassDetail() {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("class_id", "" + wccModel.getClass_id());
        ZYBNetworkData.GetMyClassDetail(this, apiRequest, new Subscriber<zybMyCourse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(zybMyCourse zybCMyCourseModel) {
                // A null result leaves the Intent's data on screen.
                if (zybCMyCourseModel != null) {

                    wccModel = zybCMyCourseModel;
                    txtClassName.setText(wccModel.getClass_name());
                    txtToobarTitle.setText(wccModel.getClass_name());
                    txtEndTime.setText(wccModel.getEnd_time());
                    studyProgressbar.setProgress(wccModel.getProgress());
                    // The live status text is set only when grade counts are present; play_status
                    // 2 wins over status, and a status other than 4, 8 or 16 leaves txtRadioTime
                    // unchanged.
                    if (wccModel.getGrade_count() != null) {
                        rbtnScoreA.setText(wccModel.getGrade_count().getA());
                        rbtnScoreB.setText(wccModel.getGrade_count().getB());
                        rbtnScoreC.setText(wccModel.getGrade_count().getC());
                        if (wccModel.getZhiBo() == null) {
                            txtRadioTime.setText("直播异常");
                        } else {
                            if (wccModel.getZhiBo().getPlay_status() == 2) {
                                txtRadioTime.setText("正在直播");
                            } else if (wccModel.getZhiBo().getStatus() == 4) {
                                txtRadioTime.setText("直播未开始");
                            }
                            else if (wccModel.getZhiBo().getStatus() == 8) {
                                txtRadioTime.setText("直播已结束");
                            }else if (wccModel.getZhiBo().getStatus() == 16) {
                                txtRadioTime.setText("直播已关闭");
                            }

                        }
                    }
                }
            }
        });
    }

    /**
     * Keeps fragments and titles in parallel lists; all addFragment calls happen before
     * setAdapter, since getCount reports the size of mFragments.
     */
    private class zybMyCourseDetailFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitles = new LinkedList<>();

        public zybMyCourseDetailFragmentPagerAdapter(FragmentManager fm) {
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
            // Returns the internal keys passed to addFragment; the visible tab labels come from
            // mTabEntities instead.
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
