/*
 * Keeps the Application for later static access, restores the cached user and the play, download
 * and common settings from ACache into their singletons, and listens for connectivity changes
 * through WifiReceiver. Init must run before getInstance or SetPushInfo, since both read the
 * stored Application. SetPushInfo then sends the cached push channel together with the current
 * user's token.
 */
package com.zendatia.commonbusiness;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.entity.CommonSetttingModel;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.commonbusiness.data.entity.PushInfoModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.service.WifiReceiver;
import com.zendatia.hxsdlibrary.Common.ACache;

import rx.Subscriber;

/**
 * 公共业务初始化：保存 Application，恢复缓存的用户与设置，注册网络变化监听
 */
public class ComBusApplication {
    private static Application instance;

    /**
     * The private constructor leaves the class usable only through its static methods.
     */
    private ComBusApplication() {
    }

    public static void Init(Application application) {
        instance = application;
        ACache cache = ACache.get(application);
        Object user = cache.getAsObject("userInfoCacheKey");
        // instanceof skips keys that are absent or hold another type, leaving that model's
        // instance as it was.
        if (user instanceof UserInfoModel) UserInfoModel.InitInstance((UserInfoModel) user);
        Object play = cache.getAsObject("playSettingCacheKey");
        if (play instanceof PlaySetttingModel) PlaySetttingModel.InitInstance((PlaySetttingModel) play);
        Object download = cache.getAsObject("downloadSettingCacheKey");
        if (download instanceof DownloadSetttingModel) DownloadSetttingModel.InitInstance((DownloadSetttingModel) download);
        Object common = cache.getAsObject("commonSettingCacheKey");
        if (common instanceof CommonSetttingModel) CommonSetttingModel.InitInstance((CommonSetttingModel) common);
        // The receiver is registered on the Application context, so it is tied to the app rather
        // than to any activity.
        application.registerReceiver(new WifiReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static Context getInstance() {
        return instance;
    }

    /**
     * 登录后上报推送通道；还没有推送通道（pushSettingCacheKey）时不上报
     */
    public static void SetPushInfo() {
        PushInfoModel model = (PushInfoModel) ACache.get(instance).getAsObject("pushSettingCacheKey");
        if (model == null || !UserInfoModel.getInstance().isLogin()) {
            return;
        }
        ApiRequest request = new ApiRequest();
        request.addBody("token", UserInfoModel.getInstance().getToken());
        request.addBody("channel_id", model.getChannelId());
        // The subscriber's callbacks are empty, so the result and any error are dropped.
        ComNetworkData.SetPushInfo(instance, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
            }
        });
    }
}
