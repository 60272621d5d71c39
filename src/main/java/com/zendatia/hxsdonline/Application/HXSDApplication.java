/*
 * Starts up the app process. It installs MultiDex and initializes the shared business, library and
 * WX modules, the NIM messaging client with any saved account, the HTTP client-information header,
 * the app router, social sharing and the Polyv video SDKs. In the main process it also listens for
 * NIM broadcast messages. It parses their JSON body and turns each part into an incoming P2P
 * message (plain text, image or course card) saved in the local message store with an unread
 * count. onTerminate removes that listener.
 */
package com.zendatia.hxsdonline.Application;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.alibaba.apigateway.client.ApiGatewayClient;
import com.alibaba.apigateway.service.RpcService;
import com.alibaba.fastjson.JSON;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.AppUtils;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.SystemUtil;
import com.zendatia.hxsdlibrary.LibApplication;
import com.zendatia.hxsdlibrary.UDID.OpenUDID_manager;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpInterceptor;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;
import com.zendatia.hxsdonline.Data.entity.AccidInfo;
import com.zendatia.hxsdonline.Data.entity.BoradMsgEntity;
import com.zendatia.hxsdonline.Data.entity.ImageMsg;
import com.zendatia.hxsdonline.Data.entity.TextMsg;
import com.zendatia.hxsdwx.Application.WXApplication;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.netease.nim.uikit.NimConfig;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.plugin.CourseAttachment;
import com.netease.nim.uikit.plugin.ImageAttachment;
import com.netease.nim.uikit.plugin.PluginHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.BroadcastMessage;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class HXSDApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex here, before onCreate, lets classes in secondary dex files load
        // during startup.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);



        ComBusApplication.Init(this);
        LibApplication.Init(this);
        WXApplication.init(this);

        // NIM is initialized before the broadcast observer below is registered, because that
        // registration calls NIMClient.getService.
        initUIKit();

        String udid = OpenUDID_manager.getOpenUDID();
        // The header is a pipe-separated list of key:value pairs, such as
        // "plat:android|ver:<version>|device:<model>|os:<os
        // version>|channel_name:<channel>|app_name:hxwx|udid:<id>|ip:<address>".
        String clientinformation = "plat:" + "android" + "|ver:" + AppUtils.getVersionName(this) + "|device:" + SystemUtil.getSystemModel()
                + "|os:" + SystemUtil.getSystemVersion() + "|channel_name:" + AppUtils.getChannelName(this) + "|app_name:hxwx|udid:" + udid + "|ip:" + NetworkUtil.getLocalIpAddress();
        // Both the interceptor and the header are set once, at startup, on the instance returned
        // by RxHXSDHttpUtil.get().
        RxHXSDHttpUtil.get().setInterceptor(new RxHXSDHttpInterceptor(this));
        RxHXSDHttpUtil.get().setHeaderClientInformation(clientinformation);

        AppRouter.initAppRouter(this, IntentServiceWX.class);

        // Only the main process registers, matching initUIKit, which sets up NimUIKit only in the
        // main process as well.
        if (NIMUtil.isMainProcess(this)) {
            // 注册接收广播消息
            registerNimBroadcastMessage(true);
        }

        UMShareAPI.get(this); //初始化SDK

        // Registers WeChat app credentials with the share SDK after UMShareAPI has been created.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        initPolyv();
    }


    /**
     * NIMClient.init runs in every process the app starts, with the saved login or with null; the
     * UI kit and its plugins are initialized only in the main process.
     */
    private void initUIKit() {
        // 初始化，传入登录信息
        NIMClient.init(this, loginInfo(), NimConfig.options(this));

        // 以下逻辑只在主进程初始化时执行
        if (NIMUtil.isMainProcess(this)) {
            NimUIKit.init(this);
            PluginHelper.init();
        }
    }

    /**
     * 保利威视频SDK
     */
    private void initPolyv() {
        // Turns on Polyv debug logging with no condition, so it is on in every build.
        PolyvCommonLog.setDebug(true);

        // 初始化互动直播
        PolyvLiveSDKClient.getInstance().initContext(this);
        // 关闭HttpDNS解析功能
        PolyvLiveSDKClient.getInstance().enableHttpDns(false);

        // 初始化点播
        PolyvVodSDKClient.getInstance().setConfig("", "YOUR_POLYV_AES_KEY", "YOUR_POLYV_IV");

        // The link-mic, live and VOD clients all get the same app id and secret; the live client's
        // context was set first.
        PolyvLinkMicClient.getInstance().setAppIdSecret("YOUR_POLYV_APP_ID",
                "YOUR_POLYV_APP_SECRET");

        PolyvLiveSDKClient.getInstance().setAppIdSecret("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");

        PolyvVodSDKClient.getInstance().initConfig("YOUR_POLYV_APP_ID", "YOUR_POLYV_APP_SECRET");
    }

    /**
     * Returns the NIM credentials for the saved account, or null when no NIM account is stored. In
     * that case it also replaces the user model with a blank one, sets its token to empty and
     * removes the cached user info under "userInfoCacheKey".
     */
    private LoginInfo loginInfo() {
        if (TextUtils.isEmpty(UserInfoModel.getInstance().getYxAccount())) {
            UserInfoModel.InitInstance(new UserInfoModel());
            UserInfoModel.getInstance().setToken("");
            ACache.get(this).remove("userInfoCacheKey");
            return null;
        } else {
            // The UI kit is given the account before the LoginInfo goes back to NIMClient.init.
            NimUIKit.setAccount(UserInfoModel.getInstance().getYxAccount());
            return new LoginInfo(UserInfoModel.getInstance().getYxAccount(), UserInfoModel.getInstance().getYxToken());
        }
    }


    /**
     * Replaces the HTTP client inside the API gateway's RPC service with an OkHttp client that has
     * Stetho's network interceptor, by reflection on the private field "a" of HttpRpcService. Any
     * failure, such as a missing class or field or a type mismatch, is printed, and the service
     * keeps its existing client.
     */
    public void hookRpcService() {
        RpcService rpcService = ApiGatewayClient.getRpcService();
        try{
            Class clazz = Class
                    .forName("com.alibaba.apigateway.service.HttpRpcService");
            Field field = clazz.getDeclaredField("a");
            if (!field.isAccessible()) { // 判断是否可以访问
                field.setAccessible(true); // 设置是否允许访问
            }
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new StethoInterceptor())
                    .build();
            field.set(rpcService,okHttpClient);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * 注册云信广播消息
     */
    private Observer<BroadcastMessage> broadcastMessageObserver;

    /**
     * The observer is created once and then reused, so the register=false call from onTerminate
     * passes the same instance that was registered.
     */
    private void registerNimBroadcastMessage(boolean register) {
        if (broadcastMessageObserver == null) broadcastMessageObserver = new Observer<BroadcastMessage>() {
            @Override
            public void onEvent(BroadcastMessage message) {
                // json解析

                try {
                    if (message != null) {
                        BoradMsgEntity entity = JSON.parseObject(message.getContent(), BoradMsgEntity.class);

                        if (entity != null) {
                            // One entity can carry both an image part and a text part; each part
                            // that is present produces its own local message, image first.
                            if (entity.getImageMsg() != null) {
                                createImageMessage(entity.getAccidInfo(), entity.getImageMsg());
                            }

                            if (entity.getTextMsg() != null) {
                                // Text type 9 becomes a course card built from the text and its
                                // insert info; any other type becomes a plain text message.
                                if (entity.getTextMsg().getType() == 9) {
                                    createCourseMessage(entity.getAccidInfo(), entity.getTextMsg());
                                } else {
                                    createTextMessage(entity.getAccidInfo(), entity.getTextMsg().getData().getText());
                                }
                            }

                        } else {
                            LogUtil.e("==================", "空了--------------");
                        }
                    }
                } catch (Exception e) {
                    // Parse or build failures are logged and that broadcast is skipped.
                    e.printStackTrace();
                    LogUtil.e("==================", "广播解析失败");
                }

            }
        };
        NIMClient.getService(MsgServiceObserve.class)
                .observeBroadcastMessage(broadcastMessageObserver, register);
    }


    /**
     * 生成收到的文字消息并保存到本地
     */
    private void createTextMessage(AccidInfo accidInfo, String mText) {
        // All three create methods follow one pattern. Each builds a P2P message keyed by the
        // sender's account, marks it incoming from that account and puts the sender icon in the
        // remote extension under "icon". It then turns unread counting on, sets the status to
        // success and saves the message locally instead of sending it.
        IMMessage message = MessageBuilder.createTextMessage(accidInfo.getAccount(), SessionTypeEnum.P2P, mText);
        message.setDirect(MsgDirectionEnum.In); //接收消息设置这个方向
        message.setFromAccount(accidInfo.getAccount());//发送者id,
        //用于显示头像
        Map<String, Object> map = new HashMap<>();
        map.put("icon", accidInfo.getIcon());
        message.setRemoteExtension(map);

        //用于小红点提示最新消息
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = true; //计入最近联系列表的未读计数
        message.setConfig(config);

        //消息状态设为成功
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    /**
     * 生成收到的图片消息并保存到本地
     */
    private void createImageMessage(AccidInfo accidInfo, ImageMsg imageMsg) {
        ImageAttachment imageAttachment = new ImageAttachment();
        // The image message is a custom message whose ImageAttachment holds the image value from
        // the broadcast.
        imageAttachment.setImage(imageMsg.getData().getImage());
        IMMessage message = MessageBuilder.createCustomMessage(accidInfo.getAccount(), SessionTypeEnum.P2P, imageAttachment);
        message.setDirect(MsgDirectionEnum.In); //接收消息设置这个方向
        message.setFromAccount(accidInfo.getAccount());//发送者id,
        //用于显示头像
        Map<String, Object> map = new HashMap<>();
        map.put("icon", accidInfo.getIcon());
        message.setRemoteExtension(map);

        //用于小红点提示最新消息
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = true; //计入最近联系列表的未读计数
        message.setConfig(config);

        //消息状态设为成功
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }


    private void createCourseMessage(AccidInfo accidInfo, TextMsg textMsg) {
        CourseAttachment attachment = new CourseAttachment();
        attachment.setInsertInfo(textMsg.getData().getInsertInfo());
        attachment.setText(textMsg.getData().getText());
        IMMessage message = MessageBuilder.createCustomMessage(accidInfo.getAccount(), SessionTypeEnum.P2P, attachment);
        message.setDirect(MsgDirectionEnum.In); //接收消息设置这个方向
        message.setFromAccount(accidInfo.getAccount());//发送者id,
        //用于显示头像
        Map<String, Object> map = new HashMap<>();
        map.put("icon", accidInfo.getIcon());
        message.setRemoteExtension(map);

        //用于小红点提示最新消息
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableUnreadCount = true; //计入最近联系列表的未读计数
        message.setConfig(config);

        //消息状态设为成功
        message.setStatus(MsgStatusEnum.success);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Unregisters the broadcast observer created in registerNimBroadcastMessage.
        registerNimBroadcastMessage(false);
    }

}
