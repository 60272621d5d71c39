/*
 * Hosts a three-page screen and, each time it resumes, fetches the user's TrainingHallModel. That
 * model decides whether to show the ibtnScoreEnter button and which screen to open. onCreate links
 * a CommonTabLayout and a ViewPager so that moving either one moves the other. onResume hides the
 * button and calls ShowTrainingTip, whose onNext stores the model, sets the button's visibility,
 * may open a GiftPackage screen through startAutoOnce, and hands the course id to the first page.
 * onScoreEnter reads the same stored model to decide where a tap on the button leads.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.entity.TrainingHallModel;
import com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage.GiftPackageCourseActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage.GiftPackageIndexActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage.GiftPackageIntegralActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage.GiftPackageReadyPayCourseActivity;
import com.zendatia.hxsdlibrary.Entity.TabEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

public class TrainingHallActivity extends AppCompatActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.main_tab_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.ibtn_gift_score_enter)
    ImageButton ibtnScoreEnter;

    @BindView(R.id.main_tab_tabBar)
    CommonTabLayout mTabBar;
    /**
     * Tab order must match the order of fragments added to mPagerAdapter, because tab index and
     * page index are used interchangeably.
     */
    private String[] mTitles = {"直播列表", "学员大厅", "我的"};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private OrderActivityFragmentPagerAdapter mPagerAdapter;

    /**
     * Holds the latest ShowTrainingTip result; while it is null, onScoreEnter does nothing.
     */
    private TrainingHallModel trainingHallModel;

    /**
     * Class name of the screen that startAutoOnce opened most recently; it survives resumes, so
     * the same screen is not reopened every time this activity returns.
     */
    private String mLastAutoOpened;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_hall);
        ButterKnife.bind(this);

        txtTitle.setText("特训营");

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }

        mTabBar.setTabData(mTabEntities);


        mPagerAdapter = new OrderActivityFragmentPagerAdapter(getSupportFragmentManager());

        // ShowTrainingTip casts page 0 to TrainingHallLiveRadioFragment, so this fragment must
        // stay first.
        mPagerAdapter.addFragment(TrainingHallLiveRadioFragment.newInstance(""), "training");
        mPagerAdapter.addFragment(TrainingHallStudentFragment.newInstance(""), "student");
        mPagerAdapter.addFragment(TrainingHallUserInfoFragment.newInstance(), "userInfo");

        mViewPager.setAdapter(mPagerAdapter);
        // A limit of 4 is more than the three pages, so every page stays alive once created and
        // none is rebuilt when switching tabs.
        mViewPager.setOffscreenPageLimit(4);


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
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabBar.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The button stays hidden until a fresh response decides, and it remains hidden if the
        // request fails.
        ibtnScoreEnter.setVisibility(View.GONE);
        ShowTrainingTip();
    }


    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    /**
     * With spe_qua 1, the first of integral_num, vip_num, course_id and remain_second that is zero
     * or less picks the screen. For example, integral_num 5 and vip_num 0 opens
     * GiftPackageIntegralActivity. If none of them is zero or less, nothing opens.
     */
    @OnClick(R.id.ibtn_gift_score_enter)
    public void onScoreEnter(View view) {
        if (trainingHallModel != null) {
            if (trainingHallModel.getSpe_qua() == 1) {
                if (trainingHallModel.getIntegral_num() <= 0) {

                    Intent intent = new Intent(getApplicationContext(), GiftPackageIndexActivity.class);
                    startActivity(intent);
                } else if (trainingHallModel.getVip_num() <= 0) {
                    Intent intent = new Intent(getApplicationContext(), GiftPackageIntegralActivity.class);
                    startActivity(intent);
                } else if (trainingHallModel.getCourse_id() <= 0) {
                    Intent intent = new Intent(getApplicationContext(), GiftPackageCourseActivity.class);
                    startActivity(intent);
                } else if (trainingHallModel.getRemain_second() <= 0) {
                    // This is the only route to CourseExpireActivity, because ShowTrainingTip
                    // never opens it by itself.
                    Intent intent = new Intent(getApplicationContext(), CourseExpireActivity.class);
                    startActivity(intent);
                }
            } else {
                Intent intent = new Intent(getApplicationContext(), GiftPackageReadyPayCourseActivity.class);
                startActivity(intent);
            }
        }

    }


    private void ShowTrainingTip() {
        ApiRequest getTrainingHallRequest = new ApiRequest();
        getTrainingHallRequest.addBody("user_id", UserInfoModel.getInstance().getSso_user_id() + "");
        HXNetworkData.getTrainingHall(getTrainingHallRequest, new Subscriber<TrainingHallModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TrainingHallModel result) {
                // The result is stored before the null check, so a null response also clears the
                // model.
                trainingHallModel = result;
                if (trainingHallModel != null) {
                    // With spe_qua 1, the first non-positive count shows the button and opens its
                    // screen at once, unless that screen was the last one opened automatically.
                    // When all three are positive the button shows only if remain_second is not positive.
                    if (trainingHallModel.getSpe_qua() == 1) {
                        if (trainingHallModel.getIntegral_num() <= 0) {
                            ibtnScoreEnter.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(getApplicationContext(), GiftPackageIndexActivity.class);
                            startAutoOnce(intent);
                        } else if (trainingHallModel.getVip_num() <= 0) {
                            ibtnScoreEnter.setVisibility(View.VISIBLE);
                            Intent intent = new Intent(getApplicationContext(), GiftPackageIntegralActivity.class);
                            startAutoOnce(intent);
                        } else if (trainingHallModel.getCourse_id() <= 0) {
                            ibtnScoreEnter.setVisibility(View.VISIBLE);

                            Intent intent = new Intent(getApplicationContext(), GiftPackageCourseActivity.class);
                            startAutoOnce(intent);
                        }else if (trainingHallModel.getRemain_second() <= 0) {
                            ibtnScoreEnter.setVisibility(View.VISIBLE);
                        }else{
                            ibtnScoreEnter.setVisibility(View.GONE);
                        }
                    } else {
                        // Any spe_qua other than 1 shows the button without opening a screen.
                        ibtnScoreEnter.setVisibility(View.VISIBLE);
                    }
                    ((TrainingHallLiveRadioFragment) mPagerAdapter.getItem(0)).setCourseId(trainingHallModel.getCourse_id());
                }
            }
        });
    }

    /**
     * Opens the intent only when its target differs from the screen opened last time. onResume
     * fetches again after every return, so with integral_num still 0 the same screen would
     * otherwise open again and again. A different target, such as GiftPackageIntegralActivity
     * next, still opens. The intent needs an explicit component, or getComponent() is null.
     */
    private void startAutoOnce(Intent intent) {
        String target = intent.getComponent().getClassName();
        if (!target.equals(mLastAutoOpened)) {
            mLastAutoOpened = target;
            startActivity(intent);
        }
    }

    /**
     * Keeps fragments and their titles in two parallel lists indexed by page position. getCount is
     * the list size, so every addFragment call comes before setAdapter.
     */
    private class OrderActivityFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new LinkedList<Fragment>();
        private List<String> mTitles = new LinkedList<String>();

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

        /**
         * After a restore, FragmentPagerAdapter can return a fragment the FragmentManager already
         * holds instead of calling getItem. Writing it back keeps getItem(0) pointing at the
         * fragment actually shown, which ShowTrainingTip relies on.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragments.set(position, fragment);
            return fragment;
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
