/*
 * Works out a destination from the launching intent, then either opens it at once or first
 * restores a login from a token in the intent. For a VIEW intent the type and token come from the
 * URI query; otherwise the type is a string extra, and a data string containing "live-polyv"
 * overrides it with the live-play flag. SkipFactory turns the type into a Skip. Its
 * getStartActivity runs at once, or, when a token is present and no user is logged in, only after
 * the user-info fetch and the chat login both succeed. Failures show an error view in emptyLayout
 * with a retry or a way back.
 */
package com.zendatia.hxsdonline.UI.other;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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
import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdonline.Data.NetworkData;
import com.zendatia.hxsdonline.R;
import com.zendatia.hxsdonline.UI.APPBaseActivity;
import com.zendatia.hxsdonline.UI.other.skip.Skip;
import com.zendatia.hxsdonline.UI.other.skip.SkipFactory;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import rx.Subscriber;

public class SkipActivity extends APPBaseActivity {
    /**
     * Built in initData before any login starts, because the login callbacks later call it to open
     * the destination.
     */
    private Skip skip;
    /**
     * Kept so the same launching intent is passed to skip once login completes.
     */
    private Intent intent;
    private String type;
    private String token;
    private Uri uri;
    @BindView(R.id.rl_head)
    public  RelativeLayout rlHead;
    @BindView(R.id.emptyLayout)
    public EmptyLayoutFrame emptyLayout;
    @BindView(R.id.launch_icon)
    public ImageView launchIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * 让系统支持转场动画
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window features must be requested before content is added, which is why this block
            // runs before super.onCreate.
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

            //允许使用transitions
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initData();
    }

    private void initData() {
        intent = getIntent();
        String action = intent.getAction();
        // A deep link arrives as ACTION_VIEW with a URI such as ...?type=x&token=y; other launches
        // carry only the type, as an extra.
        if (Intent.ACTION_VIEW.equals(action)) {
            uri = intent.getData();
            if (uri != null) {
                try {
                    String Type = uri.getQueryParameter("type");
                    String Token = uri.getQueryParameter("token");
                    if (!TextUtils.isEmpty(Type)) {
                        // getQueryParameter already decodes once, so this second decode turns a
                        // doubly encoded a%2520b into "a b".
                        type = URLDecoder.decode(Type, "UTF-8");
                    }
                    if (!TextUtils.isEmpty(Token)) {
                        // The token is kept as returned, without the extra decode the type gets.
                        token = Token;
                        if (token.contains("\"")) {

                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is always available on the platform, so this branch is not reached in
                    // practice. If it were, skip is never built and the error view offers only
                    // closing.
                    e.printStackTrace();
                    showErr();
                    return;
                }
            }
        } else {
            type = intent.getStringExtra("type");
        }

        String dataString = intent.getDataString();
        if (dataString != null) {
            // A data string containing this marker forces the live-play route, replacing any type
            // from the query or extra.
            if (dataString.contains("live-polyv")) {
                type = SkipFactory.LIVEPLAY_FLAG;
            }
        }

        // type can still be null here, for example a VIEW link with no type parameter; what that
        // yields is up to SkipFactory.
        skip = SkipFactory.getSkip(this, type, intent);
        // Login is restored only when the link brought a token and nobody is logged in. Otherwise
        // the destination opens directly, even if a token was given.
        if (!TextUtils.isEmpty(token) && !UserInfoModel.getInstance().isLogin()) {
            // Swaps in an empty user model with a blank token and drops the cached user info, so
            // no earlier session survives if the fetch below fails.
            UserInfoModel model = new UserInfoModel();
            UserInfoModel.getInstance();
            UserInfoModel.InitInstance(model);
            UserInfoModel.getInstance().setToken("");
            ACache.get(this).remove("userInfoCacheKey");
            GetUserInfo(token);
        } else {
            skip.getStartActivity(intent);
        }

    }

    public void loadLoginBack() {
        LogUtils.e("============", "zhixingl----------");
        // Opens the destination only if the shared model now reports a login and skip was built;
        // otherwise nothing happens.
        if (UserInfoModel.getInstance().isLogin()) {
            if (skip != null) {
                skip.getStartActivity(intent);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_skip;
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    private void showErr() {
        // The only action offered is closing the activity.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击返回", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    /**
     * 通过token 获取用户信息
     */
    public void GetUserInfo(final String token) {
        // The loading view covers the screen until onNext hides it or onError replaces it with a
        // retry.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        ApiRequest request = new ApiRequest();
        request.addQuery("token", token);
        NetworkData.getUserInfo(this, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        // Retry sends the same incoming token again, not the blank token now held
                        // by the reset model.
                        GetUserInfo(token);
                    }
                });

            }

            @Override
            public void onNext(String s) {
                emptyLayout.setGone();
                // The response is parsed twice: as a tree to read token_info.token and exp_time,
                // and mapped onto UserInfoModel for the other fields. If token_info is missing,
                // the getString call below throws.
                JSONObject jsonObject = JSON.parseObject(s);
                UserInfoModel user = JSON.parseObject(s, UserInfoModel.class);
                String newToken = jsonObject.getJSONObject("token_info").getString("token");
                String expTime = jsonObject.getJSONObject("token_info").getString("exp_time");

                UserInfoModel.getInstance();
                // Installs the fetched user as the shared instance, then sets the new token and
                // expiry on it, so later getInstance calls see the refreshed session.
                UserInfoModel.InitInstance(user);
                UserInfoModel.getInstance().setToken(newToken);
                UserInfoModel.getInstance().setTokenExpTime(expTime);

                // Caches the model under the same key removed earlier, refreshes push info, and
                // posts a sticky login event that subscribers registered later still receive.
                ACache.get(SkipActivity.this).put("userInfoCacheKey", UserInfoModel.getInstance());
                ComBusApplication.SetPushInfo();
                EventBus.getDefault().postSticky(new EventBus_LoginSuccess(newToken));
                // The destination opens only after this chat login succeeds.
                yxLogin(UserInfoModel.getInstance());
            }

        });
    }
    /**
     * Logs in to the chat service with the account and token from the fetched model. On success it
     * records the account and opens the destination; failure codes and exceptions both show a
     * retry that repeats only this login with the same model, not the user-info fetch.
     */
    void yxLogin(final UserInfoModel userInfoModel) {
        // 登录
        LoginInfo info = new LoginInfo(userInfoModel.getYxAccount(), userInfoModel.getYxToken());
        RequestCallback callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        NimUIKit.setAccount(userInfoModel.getYxAccount());
                        skip.getStartActivity(intent);
                    }

                    @Override
                    public void onFailed(int code) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                                yxLogin(userInfoModel);
                            }
                        });
                    }

                    @Override
                    public void onException(Throwable exception) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                                yxLogin(userInfoModel);
                            }
                        });
                    }
                };
        // The login is asynchronous, so the callback fires later, and retries are not limited.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }
}
