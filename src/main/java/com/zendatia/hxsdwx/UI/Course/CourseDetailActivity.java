/*
 * Shows one course's detail page. It renders the summary passed in the launching Intent straight
 * away, then requests the full detail and rebuilds the header, action buttons, temporary-access
 * countdown and a tabbed pager of list fragments from the response. Two tab bars drive one
 * ViewPager, and a scroll listener shows the second, pinned bar once the first reaches the
 * toolbar. Actions that need login register a callback by method name with AppRouter; the callback
 * sets clickBackFlag and reloads the detail, and the reload's onNext replays the pending action
 * through the Handler. EventBus events update video progress, reload after payment and carry out a
 * chosen share.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.apigateway.ApiRequest;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share_Model;
import com.zendatia.commonbusiness.ui.other.KFWebViewActivity;
import com.zendatia.commonbusiness.ui.widget.PopupWindowShareMenu;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.HXSDNestedScrollView;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Entity.TabEntity;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.countdownview.CountdownView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;
import com.zendatia.hxsdwx.UI.Entity.EventBus_VideoPlayeProgress;
import com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartOrderDetailActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartPaymentActivity;
import com.zendatia.hxsdwx.UI.Utility.wxUtility;
import com.zendatia.hxsdwx.UI.WXBaseActivity;
import com.zendatia.hxsdwx.UI.Widget.PopupWindowAD;
import com.zendatia.hxsdwx.UI.Widget.PopupWindowVideoPlayHistoryTip;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.wxpay.PaySucceed;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import rx.Subscriber;

/**
 * Keeps the latest server detail in courseDetailModel. Click handlers, share callbacks and the
 * countdown's end listener all read and update its flags, so state changed locally after a request
 * takes effect without another reload.
 */
public class CourseDetailActivity extends WXBaseActivity implements CourseDetailFragmentInterface {
    /**
     * Overlays the page with the loading view or the retry view. ButterKnife's unbind in onDestroy
     * sets bound fields back to null, so network callbacks test this field and return early when
     * they arrive after the activity is gone.
     */
    @BindView(R2.id.layout_emptyLayout)
    EmptyLayoutFrame emptyLayout;

    /**
     * Gets one entry each time a page is added to mPagerAdapter, in the same order, so tab index i
     * always selects pager page i. Both tab bars are given this same list.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @BindView(R2.id.ll_course_detail_head)
    LinearLayout llCourseDetailHead;
    @BindView(R2.id.txt_course_name)
    TextView txtCourseName;
    @BindView(R2.id.txt_course_price)
    TextView txtCoursePrice;
    @BindView(R2.id.txt_course_duration)
    TextView txtCourseDuration;

    /**
     * Holds the temporary-access countdown. It is shown only while the detail reports a positive
     * effectice_time, and hidden again when the countdown ends.
     */
    @BindView(R2.id.ll_course_tmp_auth)
    LinearLayout llCourseTmpAuth;
    @BindView(R2.id.cv_course_tmp_auth_time)
    CountdownView cvCourseTmpAuthTime;


    /**
     * Marks temporary access as expired. It is shown when the detail reports a negative
     * effectice_time, and also when the countdown reaches its end.
     */
    @BindView(R2.id.img_course_temp_auth_passed)
    ImageView imgCourseTempAuthPassed;

    /**
     * Holds the purchase and study buttons. It is hidden when the detail request fails and shown
     * again once a detail arrives.
     */
    @BindView(R2.id.rl_button_control)
    RelativeLayout rlButtonControl;
    /**
     * Scrolls with the page content, while mTabBarButton stays pinned below the toolbar. The
     * scroll listener in onCreate swaps their visibility.
     */
    @BindView(R2.id.tabbar_top)
    CommonTabLayout mTabBarTop;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.tabbar_button)
    CommonTabLayout mTabBarButton;
    @BindView(R2.id.vp_coursedetail)
    CustomViewPager mViewPager;
    @BindView(R2.id.collapse_layout)
    CollapsingToolbarLayout collapse;

    @BindView(R2.id.btn_study)
    Button btnStudy;
    @BindView(R2.id.btn_payment)
    Button btnPayment;
    @BindView(R2.id.btn_add_to_cart)
    Button btnAddToCart;

    @BindView(R2.id.btn_prepurchase_info)
    Button btnPrepurchaseInfo;
    @BindView(R2.id.btn_huodong)
    Button btnHuodong;
    /**
     * Checked from the detail's is_collect, but its click toggles the collection according to the
     * cached flag rather than the box's own checked state.
     */
    @BindView(R2.id.cbtn_collect_course)
    CheckBox cbtnCollectCourse;
    /**
     * Made visible only when the detail reports the course as bought. Its checked state mirrors
     * is_finish.
     */
    @BindView(R2.id.cbtn_course_learned)
    CheckBox cbtnCourseLearned;
    @BindView(R2.id.scrollView)
    HXSDNestedScrollView scrollView;

    private OrderActivityFragmentPagerAdapter mPagerAdapter;
    /**
     * Null until the first successful detail response, then replaced by every later one. The
     * collect, learned and countdown code change its flags in place so the next click sees the new
     * state.
     */
    private CourseDetailModel courseDetailModel;

    /**
     * Each of these fragments is created the first time a response calls for its page and reused
     * afterwards. Later responses reach them only through paramFlush.
     */
    private CourseDetailVedioListFragment vedioListFragment;
    private CourseDetailLivebroadcastListFragment livebroadcastListFragment;
    private CourseDetailExerciseListFragment exerciseListFragment;


    private CourseVideoDisscussListFragment disscussListFragment;
    private CourseVideoQuestionListFragment questionListFragment;

    /**
     * Holds the toolbar height in pixels, measured in dealWithViewPager after layout. The scroll
     * listener uses it as the line at which the top tab bar counts as pinned.
     */
    int toolBarPositionY = 0;
    /**
     * Set to "1" by the launching Intent to open the activity popup after the detail loads. Any
     * other value, or an absent extra, leaves it at "0" and no popup appears.
     */
    String actionType = "0";
    Unbinder unbinder;
    /**
     * Holds the course summary from the Intent. Its course_id is the id used for every reload,
     * including the reloads done after login and after payment.
     */
    CourseModel courseItemModel;
    private ProgressDialog mProgressDialog;
    private PopupWindowVideoPlayHistoryTip popupWindowVideoPlayHistoryTip;

    /**
     * Message codes for an action the user started before logging in. Each one is replayed by the
     * Handler after the reload that follows login.
     */
    private final int PAY_BACK = 10001;
    private final int VIDEO_BACK = 10002;
    private final int LIVEPLAY_BACK =10003;
    /**
     * Index of the list item to replay for VIDEO_BACK or LIVEPLAY_BACK. It is reset to -1 once the
     * replay has been dispatched.
     */
    public int clickIndex = -1;
    /**
     * Value -1 means nothing is pending; otherwise it holds one of the message codes above. Each
     * Handler branch resets it to -1 before acting, so a later reload does not replay the action a
     * second time.
     */
    private int clickBackFlag = -1;


    /**
     * Created in a field initializer, so it is bound to the main thread's Looper. Messages come
     * only from GetCourseDetail.onNext, after the fresh detail has been stored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Uses the flags from the reload. If the user already owns the course, only a
                // toast is shown; otherwise the course is added to the cart and the cart is
                // opened.
                case PAY_BACK:
                    clickBackFlag = -1;
                    if (courseDetailModel.getIs_allow_learn() == 1 || courseDetailModel.getIs_buy() == 1) {
                        ToastUtil.show(CourseDetailActivity.this, "您已经购买了该课程");
                    } else {
                        AddProductAndPayment();
                    }
                    break;
                case VIDEO_BACK:
                    clickBackFlag = -1;

                    // Replays the video tap the user made before logging in, now that the list
                    // fragment holds refreshed data.
                    vedioListFragment.videoClick(clickIndex);
                    clickIndex = -1;
                    break;
                case LIVEPLAY_BACK:
                    clickBackFlag = -1;
                    livebroadcastListFragment.livePlayClick(clickIndex);
                    clickIndex = -1;
                    break;


            }
        }
    };
    /**
     * Prints at most four fraction digits and drops trailing zeros. For example, 199.0 prints
     * "199", 99.5 prints "99.5", and 12.34567 rounds to "12.3457".
     */
    DecimalFormat df = new DecimalFormat("###.####");

    /**
     * Writes nothing to outState and does not call super, so this bundle carries no view or
     * fragment state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        // Must follow setContentView, because ButterKnife looks up the @BindView ids in the
        // inflated content.
        unbinder = ButterKnife.bind(this);

        txtPageTitle.setText("课程详情");
        // btnNext opens the shopping cart through onNext(View), or opens login first.
        btnNext.setVisibility(View.VISIBLE);
        // Lets the three onMessageEvent methods receive events on the main thread. It is paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Posting defers the work until after the first layout pass. Called directly here,
        // toolbar.getHeight() would still return 0.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });

        Intent intent = getIntent();

        courseItemModel = intent.getParcelableExtra("courseItemModel");
        // finish() does not end onCreate. The rest of the method still runs, so later uses of
        // courseItemModel are null-guarded.
        if (courseItemModel == null) {
            Toast.makeText(getApplicationContext(), "非法进课程详情", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            txtCourseName.setText(courseItemModel.getCourse_name());

            // Shows a price above zero through df, for example 199.0 as "￥199". A zero or negative
            // price shows the free label instead.
            if (courseItemModel.getCourse_price()>0)
            {
                txtCoursePrice.setText("￥"+ df.format(courseItemModel.getCourse_price()));
            }
            else
            {
                txtCoursePrice.setText("免费");
            }

            // Duration is in seconds. Multiplying by 1000L converts it to milliseconds in long
            // arithmetic; for example, 3600 becomes 3600000.
            txtCourseDuration.setText("课程时长:" + DateTimeUtil.formatTime(courseItemModel.getDuration() * 1000L));
        }

        if (intent.hasExtra("actionType")) {
            actionType = intent.getStringExtra("actionType");
        }

        // Starts with no pages. GetCourseDetail.onNext appends pages, and the adapter is attached
        // only once some exist.
        mPagerAdapter = new OrderActivityFragmentPagerAdapter(getSupportFragmentManager());

        // Both tab bars move the pager. onPageSelected then sets the current tab on both bars, so
        // they stay in step whichever one was tapped.
        mTabBarTop.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        mTabBarButton.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            int lastScrollY = 0;
            // The value c is a 15dp tolerance. For example, at 3x density c is 45px; with a 168px
            // toolbar, the pinned bar appears once the top bar's screen y drops below 213.
            int h = DensityUtil.dp2px(CourseDetailActivity.this, 170);
            int c = DensityUtil.dp2px(CourseDetailActivity.this, 15);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int[] location = new int[2];
                // Takes the bar's position on screen rather than the scroll offset, so the test is
                // independent of how tall the header above it is.
                mTabBarTop.getLocationOnScreen(location);

                // Once the top tab bar reaches the toolbar, show the pinned tab bar
                if (location[1] < toolBarPositionY + c) {
                    mTabBarButton.setVisibility(View.VISIBLE);
                    // setNeedScroll is switched in step with the pinned bar's visibility: false
                    // while pinned, true otherwise.
                    scrollView.setNeedScroll(false);
                } else {
                    mTabBarButton.setVisibility(View.GONE);
                    scrollView.setNeedScroll(true);
                }
            }
        });
        mViewPager.SetDISABLE(true);
        // Keeps up to three pages on each side of the current one alive. With at most five pages,
        // all of them stay created once visited.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                mTabBarTop.setCurrentTab(i);
                mTabBarButton.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        if (courseItemModel != null) {
            // Requested only when a summary arrived. Without one, finish() has already been called
            // and the page is never loaded.
            GetCourseDetail(courseItemModel.getCourse_id());
        }
    }

    /**
     * Sizes the pager to the screen height minus the toolbar height plus one pixel. For example,
     * 1920 - 168 + 1 gives 1753.
     */
    private void dealWithViewPager() {
        toolBarPositionY = toolbar.getHeight();
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        layoutParams.height = getScreenHeightPx(getApplicationContext()) - toolBarPositionY + 1;
        mViewPager.setLayoutParams(layoutParams);
    }

    /**
     * Returns heightPixels from the default display's metrics, in raw pixels.
     */
    public static int getScreenHeightPx(Context appContext) {
        WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }


    @OnClick(R2.id.btn_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R2.id.btn_huodong)
    public void onHuoDong(View v) {
        // Routes with the activity's action and parameter from the detail. If no detail has loaded
        // or it has no activity, a toast is shown instead.
        if (courseDetailModel != null && courseDetailModel.getActivity() != null) {
            AppRouter.RouterGo(courseDetailModel.getActivity().getMsgAction(), courseDetailModel.getActivity().getMsgActionParam());
        } else {
            ToastUtil.show(this, "活动已结束");
        }
    }

    @OnClick(R2.id.btn_share)
    public void onShareCourse(View view) {
        // Nothing happens until a detail has loaded. onMessageEvent(EventBus_Share_Model) acts
        // only on models whose share flag equals this same "course" string.
        if (courseDetailModel != null) {
            PopupWindowShareMenu menu = new PopupWindowShareMenu(this, "course");
            menu.show(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_Share_Model model) {
        if (model.getShareFlag().equals("course")) {

            // Builds a web card from the cached detail's cover, name and description.
            UMImage image = new UMImage(this, courseDetailModel.getCourse_cover_url());

            // Only the query value is encoded; for example, course id 42 becomes "course_id%3D42".
            // The one-argument encode uses the platform's default charset.
            String shareLink = "http://m.courseapp.example/jump?page=course_details&params=" + URLEncoder.encode("course_id=" + courseDetailModel.getCourse_id());

            UMWeb web = new UMWeb(shareLink);
            web.setTitle(courseDetailModel.getCourse_name());
            web.setThumb(image);
            web.setDescription(courseDetailModel.getCourse_desc());

            // WEIXIN shares to a WeChat chat and WEIXIN_CIRCLE to WeChat Moments. Any other type
            // shares nothing.
            if (model.getShareType() == PopupWindowShareMenu.WEIXIN) {
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            } else if (model.getShareType() == PopupWindowShareMenu.WEIXIN_CIRCLE) {
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }


        }
    }

    /**
     * Shows a progress dialog when sharing starts. Result, error and cancel each dismiss it before
     * showing their own feedback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            mProgressDialog = new ProgressDialog(CourseDetailActivity.this).createDialog(CourseDetailActivity.this);
            mProgressDialog.setMessage("正在获取分享数据");
            mProgressDialog.show();
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            Toast.makeText(CourseDetailActivity.this, "成功了", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }

            // Only an error whose message contains that code opens the dialog. Any other error
            // just dismisses the progress dialog.
            if (throwable.getMessage().contains("2008")) {
                CustomDialog.Builder builder = new CustomDialog.Builder(CourseDetailActivity.this);
                builder.setMessage("请先安装微信");
                builder.setTitle("错误");
                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                builder.create().show();
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            Toast.makeText(CourseDetailActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_VideoPlayeProgress model) {
        // Finds the video with the event's id in the cached list, stores its progress and makes it
        // the current video, then stops at the first match. If no id matches, nothing changes.
        for (CourseDetailVedioModel model1 : courseDetailModel.getVideo_list()) {
            if (model.getCourse_video_id() == model1.getCourse_video_id()) {
                model1.setProgress(model.getVideoProgress());
                courseDetailModel.setCurr_course_video_id(model.getCourse_video_id());
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(PaySucceed succeed) {
        // Hides the prepurchase button straight away, then reloads so the buttons and flags
        // reflect the completed payment.
        btnPrepurchaseInfo.setVisibility(View.GONE);
        GetCourseDetail(courseItemModel.getCourse_id());
    }

    /**
     * Loads the full detail for course_id. It shows the loading view first and, on failure, a
     * retry view that calls this method again with the same id.
     */
    private void GetCourseDetail(final int course_id) {
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, "正在加载数据");

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("course_id", String.valueOf(course_id));
        // The token is sent even when empty, so the server can answer for a guest and report
        // is_buy and is_collect as not set.
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());

        wxNetworkData.GetCourseDetail(this, apiRequest, new Subscriber<CourseDetailModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (emptyLayout == null) {
                    return;
                }
                // Hides the buttons while the error view is up, so no action runs against a stale
                // or missing detail.
                rlButtonControl.setVisibility(View.GONE);
                emptyLayout.setGone();
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.setGone();
                        GetCourseDetail(course_id);
                    }
                });

            }

            @Override
            public void onNext(final CourseDetailModel wxCourseItemModels) {
                // Returns once onDestroy has unbound the views.
                if (emptyLayout == null) {
                    return;
                }

                emptyLayout.setGone();

                if (wxCourseItemModels != null) {
                    // Stored before any view work, so the Handler replay and click handlers that
                    // run after this callback see the new flags.
                    courseDetailModel = wxCourseItemModels;

                    txtCourseName.setText(courseDetailModel.getCourse_name());

                    if (courseDetailModel.getCourse_price()>0)
                    {
                        txtCoursePrice.setText("￥"+   df.format(courseDetailModel.getCourse_price()));
                    }
                    else
                    {
                        txtCoursePrice.setText("免费");
                    }

                    txtCourseDuration.setText("课程时长:" + DateTimeUtil.formatTime(courseDetailModel.getDuration() * 1000L));

                    // 是否收藏
                    if (wxCourseItemModels.getIs_collect() == 1) {
                        cbtnCollectCourse.setChecked(true);
                    } else {
                        cbtnCollectCourse.setChecked(false);
                    }
                    // Only a bought course makes the learned box visible. Otherwise its visibility
                    // is left as it was.
                    if (wxCourseItemModels.getIs_buy() == 1)
                    {
                        cbtnCourseLearned.setVisibility(View.VISIBLE);
                        if (wxCourseItemModels.getIs_finish() == 1)
                        {
                            cbtnCourseLearned.setChecked(true);
                        }
                        else
                        {
                            cbtnCourseLearned.setChecked(false);
                        }
                    }

                    rlButtonControl.setVisibility(View.VISIBLE);
                    // 是否购买
                    if (wxCourseItemModels.getIs_allow_learn() == 1) {
                        btnAddToCart.setVisibility(View.GONE);
                        btnPayment.setVisibility(View.GONE);
                        btnStudy.setVisibility(View.VISIBLE);
                    } else if (wxCourseItemModels.getIs_buy() == 1)
                    {
                        btnAddToCart.setVisibility(View.GONE);
                        btnPayment.setVisibility(View.GONE);
                        btnStudy.setVisibility(View.VISIBLE);
                    } else {
                        if (wxCourseItemModels.getPrepurchase_info() == null) {
                            btnAddToCart.setVisibility(View.GONE);
                            btnPayment.setVisibility(View.VISIBLE);
                            btnPrepurchaseInfo.setVisibility(View.GONE);
                        } else {
                            btnAddToCart.setVisibility(View.GONE);
                            btnPayment.setVisibility(View.GONE);
                            btnPrepurchaseInfo.setVisibility(View.VISIBLE);
                            btnPrepurchaseInfo.setText(wxCourseItemModels.getPrepurchase_info().getMsg());
                        }
                        btnStudy.setVisibility(View.GONE);

                        if (wxCourseItemModels.getActivity() != null) {
                            btnHuodong.setVisibility(View.VISIBLE);
                            btnHuodong.setText(wxCourseItemModels.getActivity().getActivity_title());
                        } else {
                            btnHuodong.setVisibility(View.GONE);
                        }
                    }

                    // effectice_time is in seconds. Below zero, access has expired but the study
                    // button stays; exactly zero hides both the countdown and the expired mark;
                    // above zero, the countdown runs.
                    if (wxCourseItemModels.getEffectice_time() < 0) {
                        llCourseTmpAuth.setVisibility(View.GONE);

                        imgCourseTempAuthPassed.setVisibility(View.VISIBLE);

                        btnAddToCart.setVisibility(View.GONE);
                        btnPayment.setVisibility(View.GONE);
                        btnStudy.setVisibility(View.VISIBLE);
                    } else if (wxCourseItemModels.getEffectice_time() == 0) {
                        imgCourseTempAuthPassed.setVisibility(View.GONE);
                        llCourseTmpAuth.setVisibility(View.GONE);
                    } else if (wxCourseItemModels.getEffectice_time() > 0) {
                        imgCourseTempAuthPassed.setVisibility(View.GONE);
                        llCourseTmpAuth.setVisibility(View.VISIBLE);
                        // Passes true as the first customTimeShow flag only when more than 86400
                        // seconds (one day) remain. For example, 90000 passes true and 3600 passes
                        // false.
                        if (wxCourseItemModels.getEffectice_time() > (60 * 60 * 24)) {
                            cvCourseTmpAuthTime.customTimeShow(true, true, true, true, false);
                        } else {
                            cvCourseTmpAuthTime.customTimeShow(false, true, true, true, false);
                        }

                        // Converts seconds to milliseconds for the countdown; for example, 7200
                        // starts it at 7200000.
                        cvCourseTmpAuthTime.start(wxCourseItemModels.getEffectice_time() * 1000);
                        cvCourseTmpAuthTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                llCourseTmpAuth.setVisibility(View.GONE);
                                imgCourseTempAuthPassed.setVisibility(View.VISIBLE);
                                cbtnCourseLearned.setVisibility(View.GONE);
                                // Marks the cached detail as expired and not owned. A later study
                                // tap then shows the expired dialog, and a PAY_BACK replay goes on
                                // to buy.
                                courseDetailModel.setEffectice_time(-1);
                                courseDetailModel.setIs_allow_learn(0);
                                courseDetailModel.setIs_buy(0);
                                if (wxCourseItemModels.getActivity() != null) {
                                    btnHuodong.setVisibility(View.VISIBLE);
                                    btnHuodong.setText(wxCourseItemModels.getActivity().getActivity_title());
                                } else {
                                    btnHuodong.setVisibility(View.GONE);
                                }

                            }
                        });
                    }


                    // Snapshot of the page count before this response, so pages appended below can
                    // be detected.
                    int pageCount = mPagerAdapter.getCount();
                    // 视频列表
                    if (wxCourseItemModels.getVideo_list() != null && !wxCourseItemModels.getVideo_list().isEmpty()) {
                        // Set to true only by is_allow_learn; a purchase alone leaves it false.
                        boolean hasVideoAllow = false;
                        if (wxCourseItemModels.getIs_allow_learn() == 1) {
                            hasVideoAllow = true;
                        }
                        // The first qualifying response creates the page and its tab. Later ones
                        // refresh it in place, and a page is never removed even when its list
                        // comes back empty.
                        if (vedioListFragment == null) {
                            vedioListFragment = CourseDetailVedioListFragment.newInstance(wxCourseItemModels, hasVideoAllow);

                            mPagerAdapter.addFragment(vedioListFragment, "dagang");
                            mTabEntities.add(new TabEntity("视频", 0, 0));
                        } else {
                            vedioListFragment.paramFlush(wxCourseItemModels, hasVideoAllow);
                        }
                    }

                    // 直播列表
                    if (wxCourseItemModels.getIs_have_zhibo() == 1) {
                        // Added only when the detail reports is_have_zhibo as 1. The fragment also
                        // receives the course id.
                        if (livebroadcastListFragment == null) {
                            livebroadcastListFragment = CourseDetailLivebroadcastListFragment.newInstance(wxCourseItemModels, wxCourseItemModels.getCourse_id());

                            mPagerAdapter.addFragment(livebroadcastListFragment, "zhibo");
                            mTabEntities.add(new TabEntity("直播", 0, 0));
                        } else {
                            livebroadcastListFragment.paramFlush(wxCourseItemModels, wxCourseItemModels.getCourse_id());
                        }
                    }
                    // 作业列表
                    if (wxCourseItemModels.getTask_list() != null && !wxCourseItemModels.getTask_list().isEmpty()) {
                        // Shown only when the task list is non-empty, and refreshed with just that
                        // list.
                        if (exerciseListFragment == null) {
                            exerciseListFragment = CourseDetailExerciseListFragment.newInstance(wxCourseItemModels.getTask_list());

                            mPagerAdapter.addFragment(exerciseListFragment, "zuoye");
                            mTabEntities.add(new TabEntity("作业", 0, 0));
                        } else {
                            exerciseListFragment.paramFlush(wxCourseItemModels.getTask_list());
                        }
                    }

                    // The discussion and question pages are added on the first response whatever
                    // its content. They receive the model only at creation; later responses do not
                    // refresh them here.
                    if (disscussListFragment == null) {
                        disscussListFragment = CourseVideoDisscussListFragment.newInstance(courseDetailModel, false);
                        mTabEntities.add(new TabEntity("讨论", 0, 0));
                        mPagerAdapter.addFragment(disscussListFragment, "disscuss");
                    }
                    if (questionListFragment == null) {
                        questionListFragment = CourseVideoQuestionListFragment.newInstance(courseDetailModel, false);
                        mTabEntities.add(new TabEntity("问答", 0, 0));
                        mPagerAdapter.addFragment(questionListFragment, "answer");
                    }
                    // Adapter and tab data are attached only once, while the pager has no children
                    // yet. Later refreshes reuse the pages already created and refresh them
                    // through paramFlush; pages added on a refresh update the tabs and adapter.
                    if (mPagerAdapter.getCount() > 0&& mViewPager.getChildCount() ==0) {
                        mTabBarTop.setTabData(mTabEntities);
                        mTabBarButton.setTabData(mTabEntities);
                        mViewPager.setAdapter(mPagerAdapter);
                    } else if (mPagerAdapter.getCount() != pageCount) {
                        mTabBarTop.setTabData(mTabEntities);
                        mTabBarButton.setTabData(mTabEntities);
                        mPagerAdapter.notifyDataSetChanged();
                    }

                }

                // This runs even when the response was null, using whatever detail is cached. The
                // popup opens only when activity_url has more than 10 characters.
                if (!TextUtils.isEmpty(actionType) && actionType.equals("1")) {
                    //弹出广告
                    if (courseDetailModel != null) {
                        if (!TextUtils.isEmpty(courseDetailModel.getActivity_url())&&courseDetailModel.getActivity_url().length()>10) {
                            PopupWindowAD popupWindowAD = new PopupWindowAD(CourseDetailActivity.this, courseDetailModel.getActivity_url());
                            popupWindowAD.showCenter(CourseDetailActivity.this);
                        }
                    }
                }
                if (clickBackFlag != -1){
                    // Queued rather than handled at once, so the replay runs after this callback
                    // has finished updating the views.
                    handler.sendEmptyMessage(clickBackFlag);
                }
            }
        });
    }

    /**
     * Adds this course to the cart with a signed query. A positive count shows a success toast;
     * zero, negative or an error only dismisses the progress dialog.
     */
    public void AddProductToShoppingCart() {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("type", "course");
        // Reads the id from the loaded detail, so a detail must have arrived first.
        apiRequest.addQuery("id", String.valueOf(courseDetailModel.getCourse_id()));
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());

        wxUtility.GenerateSignQuery(apiRequest);

        wxNetworkData.AddProductToShoppingCart(this, apiRequest, new Subscriber<Integer>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onNext(Integer integer) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                if (integer > 0) {
                    ToastUtil.show(CourseDetailActivity.this, "成功加入购物车");
                }
            }
        });
    }

    /**
     * Sends the same signed add-to-cart request as AddProductToShoppingCart. On a positive result
     * it opens the cart with checkShopId set to this course, instead of showing a toast.
     */
    public void AddProductAndPayment() {

        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("type", "course");
        apiRequest.addQuery("id", String.valueOf(courseDetailModel.getCourse_id()));
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());

        wxUtility.GenerateSignQuery(apiRequest);

        wxNetworkData.AddProductToShoppingCart(this, apiRequest, new Subscriber<Integer>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onNext(Integer integer) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                if (integer > 0) {
                    Intent intent = new Intent();
                    intent.setClass(CourseDetailActivity.this, ShoppingCartActivity.class);
                    intent.putExtra("checkShopId", courseDetailModel.getCourse_id());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Creates a prepurchase order whose cart key is "prepurchase_" plus the course id, for example
     * "prepurchase_42". A positive order id opens the order detail; anything else shows the
     * failure toast.
     */
    public void AddToPay() {

        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在生成订单");
        mProgressDialog.show();

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("order_from", "android");

        StringBuilder payKeys = new StringBuilder();
        payKeys.append("prepurchase_" + courseDetailModel.getCourse_id() + "");
        if (payKeys.length() == 0) {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            ToastUtil.show(this, "请选择商品");
            return;
        }

        apiRequest.addQuery("cart_keys", payKeys.toString());
        // Signs only after cart_keys is added, so that key is part of the signed query.
        wxUtility.GenerateSignQuery(apiRequest);

        wxNetworkData.GenerateCartOrder(this, apiRequest, new Subscriber<Integer>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(CourseDetailActivity.this, "生成订单失败");
            }

            @Override
            public void onNext(Integer integer) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                if (integer > 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", integer);
                    intent.putExtras(bundle);
                    intent.setClass(CourseDetailActivity.this, ShoppingCartOrderDetailActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtil.show(CourseDetailActivity.this, "生成订单失败");
                }
            }
        });
    }

    /**
     * 添加购物车
     */
    @OnClick(R2.id.btn_add_to_cart)
    public void onAddToCart(View view) {

        // A token shorter than 5 characters counts as logged out. Login opens through
        // IntentServiceWX without a registered callback, so nothing replays after it.
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            IntentServiceWX intentServiceWX = new LiteRouter.Builder().build().create(IntentServiceWX.class,
                    this);
            intentServiceWX.Intent2LoginLoginActivity();
        } else {
            AddProductToShoppingCart();
        }
    }

    /**
     * 购买课程
     */
    @OnClick(R2.id.btn_payment)
    public void onPayment(View view) {
        if (!UserInfoModel.getInstance().isLogin()) {
            // AppRouter invokes the callback by this method-name string, so it must match the
            // public method onPaymentLoginBack exactly.
            AppRouter.addRouterCallMethod(this.getClass().getName(), "onPaymentLoginBack");
            AppRouter.RouterGo("Login", "");
        } else {
            AddProductAndPayment();
        }
    }

    @OnClick(R2.id.btn_prepurchase_info)
    public void onPrepurchaseInfo(View view) {
        if (!UserInfoModel.getInstance().isLogin()) {
            AppRouter.addRouterCallMethod(this.getClass().getName(), "onPaymentLoginBack");
            AppRouter.RouterGo("Login", "");
        } else {
            // Code 1 shows the offer and books it through AddToPay, code 2 only reports that sales
            // have not opened, and code 3 opens payment for the existing order. Any other code, or
            // no prepurchase info, does nothing.
            if (courseDetailModel.getPrepurchase_info() != null) {
                if (courseDetailModel.getPrepurchase_info().getCode() == 1) {
                    String msg =
                            "\n预约价格：" + courseDetailModel.getPrepurchase_info().getData().getPrepurchase_price() + "元" +
                                    "\n课程发售时间：" + courseDetailModel.getPrepurchase_info().getData().getPrepurchase_end_at() +
                                    "\n发售后，购买课程立减" + courseDetailModel.getPrepurchase_info().getData().getPrepurchase_cutmoney() + "元";
                    CustomDialog.Builder builder = new CustomDialog.Builder(CourseDetailActivity.this);
                    builder.setMessage(msg);
                    builder.setTitle("提示");
                    builder.setPositiveButton("立即预约",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    AddToPay();
                                }
                            });
                    builder.setNegativeButton("稍后预约",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();

                } else if (courseDetailModel.getPrepurchase_info().getCode() == 2) {
                    ToastUtil.show(this, "课程未发售,等待中...");
                } else if (courseDetailModel.getPrepurchase_info().getCode() == 3) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", courseDetailModel.getPrepurchase_info().getData().getOrder_id());
                    // The amount due is the price minus the prepurchase price minus the cut. For
                    // example, 299 - 50 - 30 gives 219.
                    bundle.putFloat("paymentMoney", courseDetailModel.getCourse_price() - courseDetailModel.getPrepurchase_info().getData().getPrepurchase_price() - courseDetailModel.getPrepurchase_info().getData().getPrepurchase_cutmoney());
                    intent.putExtras(bundle);
                    intent.setClass(CourseDetailActivity.this, ShoppingCartPaymentActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Removes the registration first so a later login does not call it again. A reload starts only
     * if login succeeded, and its onNext replays PAY_BACK.
     */
    public void onPaymentLoginBack() {
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin()) {
            clickBackFlag = PAY_BACK;
            GetCourseDetail(courseItemModel.getCourse_id());
        }
    }
    /**
     * Same as onPaymentLoginBack, but the replay taps the video at clickIndex.
     */
    public void onVideoLoginBack() {
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin()) {
            clickBackFlag = VIDEO_BACK;
            GetCourseDetail(courseItemModel.getCourse_id());
        }
    }
    /**
     * Same pattern, but the replay opens the live item at clickIndex.
     */
    public void onLivePlayLoginBack() {
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin()) {
            clickBackFlag = LIVEPLAY_BACK;
            GetCourseDetail(courseItemModel.getCourse_id());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the history tip when one is held, so it does not outlive the visible page.
        if (popupWindowVideoPlayHistoryTip != null) {
            popupWindowVideoPlayHistoryTip.dismiss();
        }
    }

    /**
     * Opens the cart once login has succeeded; if it has not, nothing happens.
     */
    public void onShopCartLoginBack() {
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin()) {
            Intent intent = new Intent();
            intent.setClass(CourseDetailActivity.this, ShoppingCartActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R2.id.btn_next)
    public void onNext(View view) {

        // Uses the same 5-character token test as the cart button. Here, though,
        // onShopCartLoginBack is registered so the cart opens after login.
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            AppRouter.addRouterCallMethod(this.getClass().getName(), "onShopCartLoginBack");
            AppRouter.RouterGo("Login", "");

        } else {
            Intent intent = new Intent();
            intent.setClass(CourseDetailActivity.this, ShoppingCartActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 学习课程
     */
    @OnClick(R2.id.btn_study)
    public void onStudy(View view) {
        // A frozen course only shows a toast, even if bought. Access or purchase opens the player
        // with the whole detail; otherwise the expired dialog offers to buy again or to consult.
        if (courseDetailModel.getIs_freeze() == 1) {
            ToastUtil.show(this, "课程权限被冻结！");
        }
        else if (courseDetailModel.getIs_allow_learn() == 1 || courseDetailModel.getIs_buy() == 1) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("CourseToVideoPlay", courseDetailModel);
            intent.putExtras(bundle);
            intent.setClass(this, CourseVideoPlayActivity.class);
            startActivity(intent);

        } else {
            CustomDialog.Builder builder = new CustomDialog.Builder(CourseDetailActivity.this);
            builder.setMessage("您的课程已到期哦~ ");
            builder.setTitle("");
            builder.setNegativeButton("再次购买",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            AddProductAndPayment();
                        }
                    });
            builder.setPositiveButton("购买咨询",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(CourseDetailActivity.this, KFWebViewActivity.class);
                            startActivity(intent);

                        }
                    });
            builder.create().show();
        }
    }

    @OnClick(R2.id.btn_53kf)
    public void on53KF(View v) {
        // Opens KFWebViewActivity with no extras.
        Intent intent = new Intent(this, KFWebViewActivity.class);
        startActivity(intent);
    }

    /**
     * Starts a reload and a collect request one after the other, without waiting. The collect uses
     * the course id already held in courseDetailModel.
     */
    public void onCollectClickLoginBack() {
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin()) {
            GetCourseDetail(courseItemModel.getCourse_id());
            CollectCourse();
        }
    }

    /**
     * Reloads the detail and marks the course learned once login succeeds.
     */
    public void onLearnedClickLoginBack() {
        // Removed before anything else so this callback runs once per login attempt.
        AppRouter.removeRouterClassMethod(this.getClass().getName());
        if (UserInfoModel.getInstance().isLogin()) {
            GetCourseDetail(courseItemModel.getCourse_id());
            LearnedCourse();
        }
    }

    @OnClick(R2.id.cbtn_collect_course)
    public void onCollection(View v) {
        // A short token sends the user to login and unchecks the box, since the click has already
        // toggled it. A token of exactly 5 characters only shows the not-logged-in toast.
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            AppRouter.addRouterCallMethod(this.getClass().getName(), "onCollectClickLoginBack");
            AppRouter.RouterGo("Login", "");
            cbtnCollectCourse.setChecked(false);
        } else {
            if (UserInfoModel.getInstance().getToken().length() > 5) {
                // Start CollectCourse
                if (courseDetailModel.getIs_collect() == 1) {
                    UnCollectCouser();
                } else {
                    CollectCourse();
                }
                // End CollectCourse
            } else {
                ToastUtil.show(this, "您还没有登录");
            }
        }

    }


    @OnClick(R2.id.cbtn_course_learned)
    public void onLearned(View v) {

        // Follows the same token rules as onCollection, using onLearnedClickLoginBack as the login
        // callback.
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            AppRouter.addRouterCallMethod(this.getClass().getName(), "onLearnedClickLoginBack");
            AppRouter.RouterGo("Login", "");
            cbtnCourseLearned.setChecked(false);
        } else {
            if (UserInfoModel.getInstance().getToken().length() > 5) {
                // Chooses from the cached is_finish. A finished course is unmarked; any other
                // value marks it as learned.
                if (courseDetailModel.getIs_finish() == 1) {
                    unLearnedCourse();
                } else {
                    LearnedCourse();
                }

            } else {
                ToastUtil.show(this, "您还没有登录");
            }
        }

    }

    /**
     * Sends token and course_id as body fields. A non-empty response sets is_finish to 1; an empty
     * one changes nothing and shows no toast.
     */
    private void LearnedCourse() {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        request.addBody("token", UserInfoModel.getInstance().getToken());
        request.addBody("course_id", String.valueOf(courseDetailModel.getCourse_id()));

        wxNetworkData.LearnCourse(request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(CourseDetailActivity.this, "标记失败");
            }

            @Override
            public void onNext(String s) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                if (!TextUtils.isEmpty(s)) {
                    ToastUtil.show(CourseDetailActivity.this, "标记成功");
                    courseDetailModel.setIs_finish(1);
                }

            }
        });
    }

    /**
     * Mirror of LearnedCourse: a non-empty response sets is_finish back to 0.
     */
    private void unLearnedCourse() {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        request.addBody("token", UserInfoModel.getInstance().getToken());
        request.addBody("course_id", String.valueOf(courseDetailModel.getCourse_id()));

        wxNetworkData.UnLearnCourse(request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(CourseDetailActivity.this, "标记失败");
            }

            @Override
            public void onNext(String s) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                if (!TextUtils.isEmpty(s)) {
                    ToastUtil.show(CourseDetailActivity.this, "标记成功");
                    courseDetailModel.setIs_finish(0);
                }

            }
        });
    }


    /**
     * Sends token and course_id as body fields. A non-empty response sets is_collect to 1, so the
     * next click uncollects.
     */
    private void CollectCourse() {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        request.addBody("token", UserInfoModel.getInstance().getToken());
        request.addBody("course_id", String.valueOf(courseDetailModel.getCourse_id()));

        wxNetworkData.CollectCourse(this, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(CourseDetailActivity.this, "收藏失败");
            }

            @Override
            public void onNext(String s) {

                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                if (!TextUtils.isEmpty(s)) {
                    ToastUtil.show(CourseDetailActivity.this, "收藏成功");
                    courseDetailModel.setIs_collect(1);
                }
            }
        });

    }

    /**
     * Mirror of CollectCourse: a non-empty response sets is_collect to 0.
     */
    private void UnCollectCouser() {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        ApiRequest request = new ApiRequest();
        request.addBody("token", UserInfoModel.getInstance().getToken());
        request.addBody("course_id", String.valueOf(courseDetailModel.getCourse_id()));

        wxNetworkData.UnCollectCourse(this, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(CourseDetailActivity.this, "操作失败");
            }

            @Override
            public void onNext(String s) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                if (!TextUtils.isEmpty(s)) {
                    ToastUtil.show(CourseDetailActivity.this, "操作成功");
                    courseDetailModel.setIs_collect(0);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery before the views are unbound. Once unbound, the bound fields are
        // null, and late network callbacks return on the emptyLayout check.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }


    //FragmentPagerAdapter
    private class OrderActivityFragmentPagerAdapter extends FragmentPagerAdapter {

        /**
         * The two lists are kept aligned by index: the title at i belongs to the fragment at i.
         */
        private List<Fragment> mFragments = new LinkedList<>();
        private List<String> mTitles = new LinkedList<>();

        public OrderActivityFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Appends to both lists together. The caller must then call notifyDataSetChanged, or
         * attach the adapter, for the pager to see the new page.
         */
        public void addFragment(Fragment fragment, String title) {

            mFragments.add(fragment);
            mTitles.add(title);
        }

        /**
         * Empties both lists, so getCount returns 0 until pages are added again.
         */
        public void clearFragments() {
            mFragments.clear();
            mTitles.clear();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the held instance. FragmentPagerAdapter calls this only for a position that
            // has no fragment in the FragmentManager yet.
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public int getCount() {
            // The page count is the fragment list's size.
            return mFragments.size();
        }
    }

    //CourseDetailFragmentInterface


    @Override
    public void OnFragmentScroll(int y, int lastScrollY) {
    }
}
