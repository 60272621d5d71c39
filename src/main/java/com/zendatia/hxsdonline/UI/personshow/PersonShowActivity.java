/*
 * Shows one person's profile page. The user id, display name and a numeric type come from the
 * launching intent, and the type picks which endpoint loads the profile into the header: avatar,
 * level, VIP badge, job and signature. Below the header, a course-list fragment and a works
 * fragment sit in a pager that is kept in step with a two-tab bar. An app-bar offset listener
 * turns pull-down and pull-up on and off in both fragments, so both must be created before that
 * listener is registered. A loading overlay covers the page until the request ends, either with
 * the profile or with a tap-to-retry error.
 */
package com.zendatia.hxsdonline.UI.personshow;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.commonbusiness.data.entity.PersonShowEntity;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Entity.TabEntity;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdlibrary.Widget.ViewPagerScroller;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.imgwatcher.ImageWatcher;
import com.zendatia.hxsdonline.Data.NetworkData;
import com.zendatia.hxsdonline.R;
import com.zendatia.hxsdonline.UI.APPBaseActivity;
import com.zendatia.hxsdwx.UI.Course.UCCourseListFragment;
import com.zendatia.product.ui.mainframe.PersonProFragment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

public class PersonShowActivity extends APPBaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_user_icon)
    CircleImageView imgUserIcon;
    @BindView(R.id.txt_level)
    TextView txtLevel;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.txt_job)
    TextView txtJob;
    @BindView(R.id.txt_signature)
    TextView txtSignature;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tab_order)
    CommonTabLayout tabOrder;
    @BindView(R.id.vp_list)
    CustomViewPager vpList;
    @BindView(R.id.img_watcher)
    ImageWatcher vImageWatcher;
    private PersonShowFragmentPagerAdapter mPagerAdapter;
    private String userId;
    private String userName;
    /**
     * Tab labels are indexed by position, and tab position is passed straight to the pager as the
     * page index, so this order must match the order of the addFragment calls below: course first,
     * works second.
     */
    private String[] mTitles = {"TA的课程", "TA的作品"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    private UCCourseListFragment ucCourseListFragment;
    private PersonProFragment proFragment;

    /**
     * Set only by initUI when the data has a non-empty nickname, and null until then; onIconClck
     * relies on that null to ignore taps made before loading finishes.
     */
    private PersonShowEntity personShowEntity;
    /**
     * 0 selects the other-user endpoint and the course-list mode code 10002; any other value
     * selects the teacher endpoint and mode code 10001.
     */
    private int type = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        userId = getIntent().getStringExtra("userId");
        userName = getIntent().getStringExtra("userName");
        // The "type" extra must be a decimal string; a missing or non-numeric value makes
        // Integer.valueOf throw NumberFormatException, and the page never finishes setting up.
        type = Integer.valueOf(getIntent().getStringExtra("type"));
        // The name from the intent is shown at once, before any network call; with no name the
        // title keeps whatever the layout set.
        if (!TextUtils.isEmpty(userName)) {
            txtTitle.setText(userName);
        }
        proFragment = PersonProFragment.newInstance(userId);
        // course list mode depends on the person type
        if (type == 0) {
            ucCourseListFragment = UCCourseListFragment.newInstance(10002, userId);
        } else {
            ucCourseListFragment = UCCourseListFragment.newInstance(10001, userId);
        }

        // Page 0 is the course list and page 1 is the works list, matching mTitles indexes 0 and
        // 1.
        mPagerAdapter = new PersonShowFragmentPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.addFragment(ucCourseListFragment, "course");
        mPagerAdapter.addFragment(proFragment, "product");

        ViewPagerScroller scroller = new ViewPagerScroller(this);
        scroller.setScrollDuration(1500);
        scroller.initViewPagerScroll(vpList);
        vpList.setAdapter(mPagerAdapter);
        vpList.SetDISABLE(true);
        // With only two pages, a limit of 1 keeps both fragments alive whichever page is current,
        // so the offset listener's calls reach live fragments.
        vpList.setOffscreenPageLimit(1);
        // This handles pager-to-tab syncing only; the tab listener below handles the reverse
        // direction.
        vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabOrder.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Builds one tab entity per title; the two zeros are the icon arguments, so the tabs show
        // text only.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        tabOrder.setTabData(mTabEntities);
        tabOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpList.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // enable pull down/up in the lists depending on how far the app bar is collapsed
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded. At 0, lists may refresh
                // by pulling down but not load more. Any positive offset enables both directions.
                if (verticalOffset >= 0) {
                    proFragment.setPullDownEnable(true);
                    ucCourseListFragment.setPullDownEnable(true);
                    if (verticalOffset == 0) {
                        proFragment.setPullUpEnable(false);
                        ucCourseListFragment.setPullUpEnable(false);
                    } else {
                        proFragment.setPullUpEnable(true);
                        ucCourseListFragment.setPullUpEnable(true);
                    }
                } else if (verticalOffset < -(appBarLayout.getHeight() - DensityUtil.dp2px(PersonShowActivity.this, 50.0F))) {
                    proFragment.setPullUpEnable(true);
                    ucCourseListFragment.setPullUpEnable(true);
                } else {
                    proFragment.setPullDownEnable(false);
                    ucCourseListFragment.setPullDownEnable(false);

                    proFragment.setPullUpEnable(false);
                    ucCourseListFragment.setPullUpEnable(false);
                }
            }
        });
        // The overlay stays up until a request callback calls setGone; only one of the two
        // endpoints is called, chosen by type.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        if (type == 0) {
            getUserInfo(userId);
        } else {
            getTeacherInfo(userId);
        }
    }

    /**
     * A null entity or an empty nickname is treated as no such person and shows the empty state
     * instead of the header. The header fields are then left as the layout set them, and
     * personShowEntity stays null.
     */
    private void initUI(PersonShowEntity personShowEntity) {
        if (personShowEntity != null && !TextUtils.isEmpty(personShowEntity.getNickname())) {
            this.personShowEntity = personShowEntity;
            Glide.with(this).load(personShowEntity.getAvatar_url()).apply(GildeOptions.getIconOptions()).into(imgUserIcon);
            txtLevel.setText(personShowEntity.getGrade_desc());
            // Only the value 1 shows the VIP-on badge; every other value, including 0, shows the
            // off badge.
            if (personShowEntity.getIs_vip() == 1)
                imgVip.setBackgroundResource(R.mipmap.bt_personal_vip_on);
            else
                imgVip.setBackgroundResource(R.mipmap.bt_personal_vip_off);
            // A teacher title, when present, takes priority over the job type description.
            if (TextUtils.isEmpty(personShowEntity.getTeacher_title())) {
                txtJob.setText(personShowEntity.getJob_type_desc());
            } else {
                txtJob.setText(personShowEntity.getTeacher_title());
            }
            if (TextUtils.isEmpty(personShowEntity.getSignature())) {
                txtSignature.setText("只有勤奋是设计的必备品质哦");
            } else {
                txtSignature.setText(personShowEntity.getSignature());
            }
            // The image viewer is configured only after a valid profile is loaded, which is also
            // the only case where onIconClck can open it.
            initWatcher();
        } else {
            emptyLayout.showDealView(DealViewFactory.DealViewType.Empty,
                    R.mipmap.img_emptystates_icon,
                    "该学生暂未注册示例学院", "", null);
        }
    }

    private void initWatcher() {
        vImageWatcher.setTranslucentStatus(0);
        vImageWatcher.setErrorImageRes(R.mipmap.error_picture);
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Opens the viewer on a single image, the avatar URL, using the header icon as the view the
     * viewer opens from.
     */
    @OnClick(R.id.img_user_icon)
    public void onIconClck() {
        if (personShowEntity == null) {
            return;
        }
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(imgUserIcon);
        List<String> urlList = new ArrayList<>();
        urlList.add(personShowEntity.getAvatar_url());
        vImageWatcher.show(imgUserIcon, imageViews, urlList);
    }

    /**
     * getItem returns the stored instances rather than new ones, so the pager holds the same
     * fragment objects that the activity calls from the offset listener.
     */
    private class PersonShowFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitles = new LinkedList<>();

        public PersonShowFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Both lists are appended together, so index i in each refers to the same page.
         */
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

    @Override
    public int getLayoutId() {
        return R.layout.activity_personshow;
    }

    /**
     * Sends the id as the other_user_id query. On success the overlay is hidden before initUI,
     * which may show the empty state again. On error a tap-to-retry view is shown, and each tap
     * restores the loading view and calls this method again with a new subscriber.
     */
    public void getUserInfo(String userId) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("other_user_id", "" + userId);
        NetworkData.getOtherUserInfo(this, apiRequest, new Subscriber<PersonShowEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The overlay is hidden first and then switched to the error view carrying the
                // retry listener; onCompleted does nothing.
                emptyLayout.setGone();
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        getUserInfo(userId);
                    }
                };
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
            }

            @Override
            public void onNext(PersonShowEntity personShowEntity) {
                emptyLayout.setGone();
                initUI(personShowEntity);
            }
        });
    }

    /**
     * Same flow as getUserInfo, but it sends the id as the teacher_user_id query to the teacher
     * endpoint, and its retry calls this method again.
     */
    public void getTeacherInfo(String userId) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("teacher_user_id", "" + userId);
        NetworkData.getTeacherInfo(this, apiRequest, new Subscriber<PersonShowEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                emptyLayout.setGone();
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        getTeacherInfo(userId);
                    }
                };
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", onClickListener);
            }

            @Override
            public void onNext(PersonShowEntity personShowEntity) {
                emptyLayout.setGone();
                initUI(personShowEntity);
            }
        });
    }
}
