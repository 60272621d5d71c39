/*
 * Routes an incoming request to an in-app screen or to an external browser, where the request is
 * either a deep link opened with ACTION_VIEW or an explicit intent with extras. initView calls
 * initData, which fills the shared fields type, token and data. If a token arrived and nobody is
 * logged in, GetUserInfo and then yxLogin must succeed before getStartActivity runs; otherwise
 * getStartActivity runs at once. getStartActivity compares type with the flag constants and either
 * starts the target screen directly or first fetches the data it needs. While a fetch runs,
 * emptyLayout shows a loading view; a successful result usually starts the next screen and
 * finishes this one, and most failures offer a retry.
 */
package com.zendatia.hxsdonline.UI.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dou361.ijkplayer.bean.VideoijkChapter;
import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.data.entity.ReplayEntity;
import com.zendatia.commonbusiness.data.entity.SignReturnEntity;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.commonbusiness.ui.liveplay.LiveRadioPlayerActivity;
import com.zendatia.commonbusiness.ui.liveplay.VedioPlayer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerActivity;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdonline.Data.NetworkData;
import com.zendatia.hxsdonline.R;
import com.zendatia.hxsdonline.UI.APPBaseActivity;
import com.zendatia.hxsdonline.UI.MainActivity;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.Data.Entity.HomePageModel;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.UI.Course.CourseCollageListActivity;
import com.zendatia.hxsdwx.UI.Course.CourseDetailActivity;
import com.zendatia.hxsdwx.UI.Course.CourseVideoPlayActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 外部通过URI跳转到App指定页面
 */

public class SkipActivityOld extends APPBaseActivity {
    /**
     * Assigned only inside GetIndexData, and then read by that method's network subscriber when it
     * stores a fresh result.
     */
    private ACache mCache;
    /**
     * Cache key under which GetIndexData stores the home page model as JSON text, and from which
     * it reads that model back.
     */
    private final String HFCACHEKEY = "HomeFragmentDataV4";

    /**
     * Shared overlay for every loading and error state in this screen; each error view's click
     * handler either retries the failed call or finishes the activity.
     */
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    /**
     * Several branches of getStartActivity hide this icon, and some of them also show or hide
     * rlHead, before their fetch starts.
     */
    @BindView(R.id.launch_icon)
    ImageView launchIcon;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;


    /**
     * Set only on the ACTION_VIEW path; it stays null for explicit intents.
     */
    private Uri uri;
    /**
     * Routing code matched against the *_FLAG constants; it stays null when neither source
     * supplies one, and getStartActivity then falls through to showErr.
     */
    private String type;
    /**
     * Filled only from a deep link's token query parameter; a non-empty value can start the login
     * chain in initData.
     */
    private String token;
    /**
     * Payload whose form depends on type: URL-encoded JSON for WXCOURSE_FLAG and LIVEPLAY_FLAG, a
     * numeric id as text for the list, request, detail and study flags, and a URL for
     * BROWSER_FLAG.
     */
    private String data;

    //微校课程详情
    public static final String WXCOURSE_FLAG = "30001";
    //公共去预约详情
    public static final String ZYBDETAIL_FLAG = "30002";
    //用户中心
    public static final String USERCENTER_FLAG = "30003";
    //首页
    public static final String MAIN_FLAG = "30004";
    //直播播放 liveRadioPlayerActivtiy
    public static final String LIVEPLAY_FLAG = "30005";
    /**
     * On the extras path, initData takes data for this flag from the int extra "liveId".
     */
    public static final String LIVEPLAYLIST_FLAG = "30006";
    //点播
    public static final String WXCOURSE_REQ_FLAG = "30007";
    /**
     * The extras path reads "liveId" for this flag, but getStartActivity treats the value as a
     * course video id for GetCoursePlayDetail.
     */
    public static final String COURSEDETAIL_FLAG = "30008";
    /**
     * The extras path reads "courseId" for this flag; getStartActivity sends that id to
     * GetCourseDetail with routerFlag 2.
     */
    public static final String WXCOURSE_STUDY_FLAG = "30009";
    //网校班级列表 CourseCollageListActivity
    public static final String WXCOURSE_COLLAGELIST_FLAG = "30010";
    //外部浏览器打开浏览器
    public static final String BROWSER_FLAG = "30015";


    /**
     * Window features must be requested before the content view is installed, so the transition
     * setup runs ahead of super.onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 设置窗口进入和退出动画
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            // The scene-transition starts used later through ActivityOptionsCompat depend on the
            // content-transition feature requested just above.
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the views bound above: emptyLayout, launch_icon, rl_head and
        // back.
        return R.layout.activity_skip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every routing decision starts from this call.
        initData();
    }


    /**
     * Fills type, token and data from the intent, then either starts the token login chain or
     * routes at once.
     */
    private void initData() {
        Intent intent = getIntent();
        // A deep link brings its values as query parameters, while an in-app caller brings them as
        // extras.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {

            uri = intent.getData();
            if (uri != null) {
                try {
                    // getQueryParameter already decodes percent escapes, so the URLDecoder calls
                    // below decode a second time; for example a raw value a%2520b becomes a%20b
                    // and then a b, and a '+' left after the first pass turns into a space.
                    String type_ = uri.getQueryParameter("type");
                    String token_ = uri.getQueryParameter("token");
                    // An empty type leaves the field null, so getStartActivity ends in showErr.
                    if (!TextUtils.isEmpty(type_))
                        type = URLDecoder.decode(type_, "UTF-8");
                    if (!TextUtils.isEmpty(token_)) {
                        token = URLDecoder.decode(token_, "UTF-8");
                        if (token.contains("\"")) {

                        }
                    }
                    // data is not decoded a second time here; the JSON-based branches in
                    // getStartActivity apply URLDecoder themselves.
                    data = uri.getQueryParameter("data");

                    LogUtils.e("==============+++", type + "=====" + data);

                } catch (UnsupportedEncodingException e) {
                    // An encoding failure shows the error view and returns early, so neither the
                    // login chain nor routing runs.
                    e.printStackTrace();
                    showErr();
                    return;
                }
            }

        } else {
            // The extras path sets data only for the flags tested below; a missing int extra
            // defaults to 0, so data becomes "0" and that id is still sent to the server.
            type = intent.getStringExtra("type");
            if (LIVEPLAYLIST_FLAG.equals(type)) {
                data = String.valueOf(intent.getIntExtra("liveId", 0));
            } else if (WXCOURSE_REQ_FLAG.equals(type)) {
                data = String.valueOf(intent.getIntExtra("courseId", 0));
            } else if (COURSEDETAIL_FLAG.equals(type)) {
                data = String.valueOf(intent.getIntExtra("liveId", 0));
            } else if (WXCOURSE_STUDY_FLAG.equals(type)) {
                data = String.valueOf(intent.getIntExtra("courseId", 0));
            } else if (BROWSER_FLAG.equals(type)) {

                // String.valueOf on a missing url extra gives the four-character text "null"
                // rather than null.
                data = String.valueOf(intent.getStringExtra("url"));
            }
        }




        // The existing session is reset before the fetch: the singleton is replaced with a blank
        // model, its token is set to empty and the cached user info is removed. In this path
        // getStartActivity runs only from yxLogin's success callback.
        if (!TextUtils.isEmpty(token) && !UserInfoModel.getInstance().isLogin()) {
            // 未登录时才用传入的token获取用户信息，已登录的账号不被链接替换
            UserInfoModel userInfoModel = new UserInfoModel();
            UserInfoModel.getInstance();
            UserInfoModel.InitInstance(userInfoModel);
            UserInfoModel.getInstance().setToken("");
            ACache.get(this).remove("userInfoCacheKey");
            GetUserInfo(token);
        } else
            getStartActivity();


    }


    /**
     * Bound to the back view in the layout; it closes the activity even while a request is still
     * in flight.
     */
    @OnClick(R.id.back)
    public void onBack(View view) {
        finish();
    }

    /**
     * Error view for input that cannot be parsed or routed; tapping it finishes the activity
     * rather than retrying.
     */
    private void showErr() {
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 确定进入那个Activity
     */
    void getStartActivity() {
        // After decoding, data such as {"course_id":"12"} leads to GetCourseDetail(12, 2), which
        // opens the video player. Any exception, such as bad JSON, a missing key or a non-numeric
        // id, shows the error view instead.
        if (WXCOURSE_FLAG.equals(type)) {//进入微校对应链接的详情
            if (TextUtils.isEmpty(data)) {
                showErr();
                return;
            }
            try {
                JSONObject jsonObject = JSON.parseObject(URLDecoder.decode(data, "UTF-8"));
                GetCourseDetail(Integer.parseInt(jsonObject.getString("course_id")), 2);
            } catch (Exception e) {
                e.printStackTrace();
                showErr();
            }
            return;

        } else if (ZYBDETAIL_FLAG.equals(type)) {//公共去预约详情

            if (TextUtils.isEmpty(data)) {
                showErr();
                return;
            }


        } else if (USERCENTER_FLAG.equals(type)) {//进入用户中心
            // MainActivity is started with pageIndex 3, the page the branch comment calls the user
            // centre.
            Intent intent = new Intent(SkipActivityOld.this, MainActivity.class);
            intent.putExtra("pageIndex", 3);
            startActivity(intent);
            finish();
            return;
        } else if (MAIN_FLAG.equals(type)) {//进入首页
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        } else if (LIVEPLAY_FLAG.equals(type)) {//进入直播播放页

            try {
                // GetBaseInfo runs with flag false, so the no-info, no-permission and no-replay
                // outcomes show a toast but leave this activity open. enterlive is sent at the
                // same time, and routing does not wait for it.
                String liveId = JSON.parseObject(URLDecoder.decode(data, "UTF-8")).getString("live_id");
                GetBaseInfo(liveId, false);
                /**
                 * 进入直播间
                 */
                enterlive(liveId);
            } catch (Exception e) {
                e.printStackTrace();
                showErr();
            }
            return;


        } else if (LIVEPLAYLIST_FLAG.equals(type)) {//直播列表
            /**
             * 进入直播间
             */
            rlHead.setVisibility(View.GONE);
            launchIcon.setVisibility(View.GONE);

            // flag true makes each no-play outcome in GetBaseInfo finish this activity as well as
            // showing a toast.
            GetBaseInfo(data, true);
            enterlive(data);
            return;
        } else if (WXCOURSE_REQ_FLAG.equals(type)) {//请求点播详情
            rlHead.setVisibility(View.GONE);
            launchIcon.setVisibility(View.GONE);

            try {
                // routerFlag 1 opens the course detail page; data that is not numeric, including
                // "null", shows the error view.
                GetCourseDetail(Integer.parseInt(data), 1);
            } catch (NumberFormatException e) {
                showErr();
            }
            return;

        } else if (COURSEDETAIL_FLAG.equals(type)) {//进入点播详情
            rlHead.setVisibility(View.VISIBLE);
            launchIcon.setVisibility(View.GONE);
            try {
                // Here data is used as a course video id, and the video list fetched for it is
                // passed to the player.
                GetCoursePlayDetail(Integer.parseInt(data));
            } catch (NumberFormatException e) {
                showErr();
            }
            return;
        } else if (WXCOURSE_STUDY_FLAG.equals(type)) {//微校学习列表
            rlHead.setVisibility(View.VISIBLE);
            launchIcon.setVisibility(View.GONE);
            try {
                // routerFlag 2 opens the course video player starting at video id 0.
                GetCourseDetail(Integer.parseInt(data), 2);
            } catch (NumberFormatException e) {
                showErr();
            }
            return;
        } else if (WXCOURSE_COLLAGELIST_FLAG.equals(type)) {//微校列表
            rlHead.setVisibility(View.VISIBLE);
            launchIcon.setVisibility(View.GONE);

            // Uses the cached home data if present, otherwise fetches it, then opens the college
            // list.
            GetIndexData();
            return;
        } else if (BROWSER_FLAG.equals(type)) {//外部浏览器跳转

            // An empty URL closes the activity silently, without showing the error view.
            if (TextUtils.isEmpty(data)) {
                finish();
                return;
            }
            Intent intent2 = new Intent();
            intent2.setAction(Intent.ACTION_VIEW);
            String url = data;

            // The user's token is appended only for in-app callers, not for deep links, and only
            // when the token is longer than 5 characters. For example a URL ending in ?a=1 gets
            // &HXToken=<token> added, while a URL with no '?' gets ?HXToken=<token>.
            if (!Intent.ACTION_VIEW.equals(getIntent().getAction())
                    && UserInfoModel.getInstance().getToken().length() > 5 && !TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    url = url + "&HXToken=" + UserInfoModel.getInstance().getToken();
                } else {
                    url = url + "?HXToken=" + UserInfoModel.getInstance().getToken();
                }
            }

                // The URL goes to whichever app handles ACTION_VIEW for it, and this activity then
                // closes.
                Uri content_url = Uri.parse(url);
                intent2.setData(content_url);
                startActivity(intent2);
                finish();
                return;

        }else {
            // An unknown or null type ends here.
            showErr();
            return;
        }

        // Only the ZYBDETAIL_FLAG branch with non-empty data reaches this line, so it just closes
        // the activity.
        finish();


    }

    /**
     * Fetches the user profile for a deep-link token. On success it rebuilds the user singleton,
     * persists it, posts a sticky login event and logs in to the IM service; on error it offers a
     * retry with the same token.
     */
    public void GetUserInfo(String tokens) {

        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", tokens);
        NetworkData.getUserInfo(this, apiRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                emptyLayout.setGone();
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        GetUserInfo(tokens);
                    }
                });
            }

            @Override
            public void onNext(String s) {
                emptyLayout.setGone();

                // The response is parsed twice: once as a generic object to reach token_info, and
                // once into UserInfoModel.
                JSONObject json = JSON.parseObject(s);
                UserInfoModel userInfoModel = JSON.parseObject(s, UserInfoModel.class);

                String token = json.getJSONObject("token_info").getString("token");
                String exp_time = json.getJSONObject("token_info").getString("exp_time");

                UserInfoModel.getInstance();
                UserInfoModel.InitInstance(userInfoModel);
                // token and exp_time come from the nested token_info object, not from the fields
                // mapped onto the model.
                UserInfoModel.getInstance().setToken(token);
                UserInfoModel.getInstance().setTokenExpTime(exp_time);

                // Saved under the same key that initData removed, so the cache now holds the user
                // from this link.
                ACache.get(SkipActivityOld.this).put("userInfoCacheKey", UserInfoModel.getInstance());

                ComBusApplication.SetPushInfo();

                // Posted sticky so subscribers that register after this point still receive the
                // login.
                EventBus.getDefault().postSticky(new EventBus_LoginSuccess(token));
                //先登录云信账号
                yxLogin(UserInfoModel.getInstance());
                return;
            }
        });
    }

    /**
     * 网易ＩＭ登录
     */
    public void yxLogin(final UserInfoModel userInfoModel) {
        // 登录
        LoginInfo info = new LoginInfo(userInfoModel.getYxAccount(), userInfoModel.getYxToken());
        // Success records the IM account with NimUIKit and then resumes routing. Both failure and
        // exception show a retry that calls yxLogin again with the same model.
        RequestCallback callback =
                new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        NimUIKit.setAccount(userInfoModel.getYxAccount());
                        getStartActivity();
                    }

                    @Override
                    public void onFailed(int code) {
                        emptyLayout.setGone();
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                                yxLogin(userInfoModel);

                            }
                        });

                    }

                    @Override
                    public void onException(Throwable exception) {
                        emptyLayout.setGone();
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                                yxLogin(userInfoModel);
                            }
                        });

                    }
                };
        // The login runs asynchronously, and the callback above fires when it finishes.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

    /**
     * Fetches live broadcast info and picks a player. flag controls only whether the no-info,
     * no-permission and no-replay outcomes also finish this activity.
     */
    private void GetBaseInfo(final String liveId, final boolean flag) {
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        // liveId is joined into a string, so a null id is sent as the text "null".
        apiRequest.addQuery("live_id", "" + liveId);
        apiRequest.addQuery("play_origin", "bce");

        ComNetworkData.getZhiboBaseinfo(this, apiRequest, new Subscriber<LivePlayEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e("------------", e.toString());
                // Retry reruns the call with the same liveId and flag.
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        GetBaseInfo(liveId, flag);
                    }
                });

            }

            @Override
            public void onNext(LivePlayEntity entity) {
                // Checks run in order: a null entity, then permission, then status 5 for the
                // replay path, and otherwise the live path.
                emptyLayout.setGone();

                if (entity == null) {
                    ToastUtil.show(SkipActivityOld.this, "暂无播放信息!");
                    if (flag)
                        finish();
                    return;
                }

                if (!entity.IsAuth()) {
                    ToastUtil.show(SkipActivityOld.this, "您暂无权限观看此视频!");
                    if (flag)
                        finish();
                    return;
                }
                if (5 == entity.getStatus()) {// 直播已结束
                    if (entity.getReplayInfo().getIsHaveRelay() == 0) {
                        ToastUtil.show(SkipActivityOld.this, "暂无回放视频!");
                        if (flag)
                            finish();
                        return;
                    }

                    // Each replay that has sources becomes one chapter built from its first source
                    // file.
                    List<ReplayEntity> entities = entity.getReplayInfo().getList();
                    List<VideoijkChapter> list = new ArrayList<>();
                    if (entities != null) {
                        for (int i = 0; i < entities.size(); i++) {
                            ReplayEntity replayEntity = entities.get(i);
                            VideoijkChapter chapter = new VideoijkChapter();
                            // Replays without sources are skipped, but chapterId still uses the
                            // original index i; for example, if index 1 has no sources, the
                            // chapters get ids 0 and 2.
                            if (replayEntity.getSources() == null || replayEntity.getSources().size() <= 0)
                                continue;
                            ReplayEntity.ReplayUrlEntity replayUrlEntity = replayEntity.getSources().get(0);
                            chapter.setUrl(replayUrlEntity.getFile());
                            chapter.setChapterId(i);
                            chapter.setTitle(replayEntity.getTitle());
                            chapter.setChoose(false);
                            chapter.setType(0);
                            list.add(chapter);
                        }
                    }
                    // An empty chapter list toasts that there is no play info, finishing first
                    // when flag is true.
                    if (list.size() <= 0) {
                        if (flag)
                            finish();
                        ToastUtil.show(SkipActivityOld.this, "暂无播放信息!");
                        return;
                    }


                    // The first chapter is preselected. VedioPlayer is started with no extras, so
                    // the sticky post is what carries the chapter list to it.
                    list.get(0).setChoose(true);
                    EventBus.getDefault().postSticky(list);
                    Intent intent = new Intent();
                    intent.setClass(SkipActivityOld.this, VedioPlayer.class);
                    startActivity(intent);
                    finish();
                } else {

                    // A status other than 2 here shows the not-started toast and always finishes,
                    // whatever flag is.
                    if (2 != entity.getStatus()) {//直播未开始
                        ToastUtil.show(SkipActivityOld.this, "直播未开始!");
                        finish();
                        return;
                    }
                    // An imType of 2 selects YXLiveRadioPlayerActivity; every other value uses
                    // LiveRadioPlayerActivity. Both receive the entity as "playInfo".
                    if (entity.getImType() == 2) {
                        Intent intent = new Intent(SkipActivityOld.this, YXLiveRadioPlayerActivity.class);
                        intent.putExtra("playInfo", entity);
                        ActivityOptionsCompat options;
                        // This scene transition relies on the content-transition feature requested
                        // in onCreate.
                        options = ActivityOptionsCompat.makeSceneTransitionAnimation(SkipActivityOld.this);
                        ActivityCompat.startActivity(SkipActivityOld.this, intent, options.toBundle());
                        finish();
                    } else {
                        Intent intent = new Intent(SkipActivityOld.this, LiveRadioPlayerActivity.class);
                        intent.putExtra("playInfo", entity);

                        ActivityOptionsCompat options;
                        options = ActivityOptionsCompat.makeSceneTransitionAnimation(SkipActivityOld.this);
                        ActivityCompat.startActivity(SkipActivityOld.this, intent, options.toBundle());
                        finish();
                    }

                }
            }
        });
    }

    /**
     * Sends the live-room entry request only for logged-in users. Its subscriber does not touch
     * the UI, so routing does not depend on the outcome.
     */
    private void enterlive(final String liveId) {
        if (!UserInfoModel.getInstance().isLogin())
            return;
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("live_id", "" + liveId);
        apiRequest.addQuery("source", "app");

        ComNetworkData.enterlive(this, apiRequest, new Subscriber<SignReturnEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SignReturnEntity signReturnEntity) {

            }
        });
    }

    /**
     * 获取课程详情
     */
    private void GetCourseDetail(final int courseId, final int routerFlag) {
        // routerFlag 1 opens CourseDetailActivity with a CourseModel copy of the result.
        // routerFlag 2 opens CourseVideoPlayActivity with the full model. Any other value only
        // hides the loader.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, "正在加载数据");
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("course_id", "" + courseId);
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        wxNetworkData.GetCourseDetail(this, apiRequest, new Subscriber<CourseDetailModel>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                emptyLayout.setGone();
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        GetCourseDetail(courseId, routerFlag);
                    }
                });
            }

            @Override
            public void onNext(CourseDetailModel courseDetailModel) {
                emptyLayout.setGone();
                // A null model closes the activity without an error view.
                if (null == courseDetailModel) {
                    finish();
                    return;
                }
                if (routerFlag == 1) {
                    Intent intent = new Intent(SkipActivityOld.this, CourseDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // CourseDetailActivity receives a CourseModel under "courseItemModel" rather
                    // than the full detail model.
                    bundle.putParcelable("courseItemModel", initCourse(courseDetailModel));
                    intent.putExtras(bundle);
                    ActivityOptionsCompat options;
                    options = ActivityOptionsCompat.makeSceneTransitionAnimation(SkipActivityOld.this);
                    ActivityCompat.startActivity(SkipActivityOld.this, intent, options.toBundle());
                    finish();
                } else if (routerFlag == 2) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Current video id 0 is passed for this route; GetCoursePlayDetail passes a
                    // real video id under the same bundle key.
                    courseDetailModel.setCurr_course_video_id(0);
                    bundle.putParcelable("CourseToVideoPlay", courseDetailModel);
                    intent.putExtras(bundle);
                    intent.setClass(SkipActivityOld.this, CourseVideoPlayActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

    /**
     * Copies ten fields from the detail model into a fresh CourseModel; any other CourseModel
     * fields keep their defaults.
     */
    private CourseModel initCourse(CourseDetailModel courseModel) {
        CourseModel courseModel1 = new CourseModel();
        courseModel1.setCourse_id(courseModel.getCourse_id());
        courseModel1.setCourse_desc(courseModel.getCourse_desc());
        courseModel1.setCourse_name(courseModel.getCourse_name());
        courseModel1.setCourse_price(courseModel.getCourse_price());
        courseModel1.setDuration(courseModel.getDuration());
        courseModel1.setSerial(courseModel.getSerial());
        courseModel1.setPlay_nums(courseModel.getPlay_nums());
        courseModel1.setView_nums(courseModel.getView_nums());
        courseModel1.setLearning_nums(courseModel.getLearning_nums());
        courseModel1.setCourse_cover_url(courseModel.getCourse_cover_url());
        return courseModel1;
    }


    /**
     * 获取课程视频列表
     */
    private void GetCoursePlayDetail(final int course_video_id) {
        // The token is added only when logged in, so this request is also sent without one.
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("course_video_id", "" + course_video_id);
        if (UserInfoModel.getInstance().isLogin())
            apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, "正在加载数据");
        wxNetworkData.GetVideoList(this, apiRequest, new Subscriber<List<CourseDetailVedioModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                emptyLayout.setGone();
                // A failure closes the activity without a message or retry.
                finish();

            }

            @Override
            public void onNext(List<CourseDetailVedioModel> courseDetailVedioModels) {
                emptyLayout.setGone();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Builds the player model locally from just the video id, the fetched list and an
                // empty zhibo list, under the same "CourseToVideoPlay" key that GetCourseDetail
                // uses.
                CourseDetailModel courseDetailModel = new CourseDetailModel();
                courseDetailModel.setCurr_course_video_id(course_video_id);
                courseDetailModel.setVideo_list(courseDetailVedioModels);
                courseDetailModel.setZhibo_list(new ArrayList<>());
                bundle.putParcelable("CourseToVideoPlay", courseDetailModel);
                intent.putExtras(bundle);
                intent.setClass(SkipActivityOld.this, CourseVideoPlayActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Reads the cached home data first. If that JSON fails to parse, the entry is removed and the
     * method calls itself once; with the entry gone, that call falls through to the network fetch.
     */
    private void GetIndexData() {

        mCache = ACache.get(this);
        String asString = mCache.getAsString(HFCACHEKEY);
        if (null != asString) {
            try {
                HomePageModel eventHomeModel = JSON.parseObject(asString, HomePageModel.class);
                shipToCourseCollageListActivity(eventHomeModel);
            } catch (Exception e) {
                mCache.remove(HFCACHEKEY);
                GetIndexData();
            }
            return;
        }
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        // The request carries no parameters.
        wxNetworkData.GetHomeFragmentModel(new ApiRequest(), new Subscriber<HomePageModel>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // The retry calls the whole method again, so the cache is checked again before
                // fetching.
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试",
                        view -> GetIndexData());
            }

            @Override
            public void onNext(HomePageModel homeModel) {
                emptyLayout.setGone();
                if (homeModel != null) {
                    shipToCourseCollageListActivity(homeModel);
                    String s = JSON.toJSONString(homeModel);
                    // The result is cached after navigation starts, with 1800 as the save-time
                    // argument.
                    mCache.put(HFCACHEKEY, s, 1800);
                } else {
                    // A null response clears the cached entry and shows a retry.
                    mCache.remove(HFCACHEKEY);
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试",
                            view -> GetIndexData());

                }
            }
        });
    }

    /**
     * Passes the home model's college list under "wxCollageList", cast to ArrayList for the
     * bundle, and closes this activity.
     */
    private void shipToCourseCollageListActivity(HomePageModel homeModel) {
        Intent intent = new Intent(this, CourseCollageListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("wxCollageList", (ArrayList<? extends Parcelable>) homeModel.getCollege_list());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

}
