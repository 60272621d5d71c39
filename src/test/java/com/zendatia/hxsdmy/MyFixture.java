package com.zendatia.hxsdmy;

import android.app.Application;

import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.LibApplication;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;

/** The app's start as HXSDApplication does it, and a logged-in or logged-out user. */
public class MyFixture {
    public static final String TOKEN = "tok-123456";

    public static TestServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LibApplication.Init(app);
        ComBusApplication.Init(app);
        AppRouter.initAppRouter(app, IntentServiceWX.class);
        EventBus.getDefault().removeAllStickyEvents();
        return new TestServer();
    }

    public static UserInfoModel login() {
        UserInfoModel user = new UserInfoModel();
        user.setToken(TOKEN);
        user.setTokenExpTime("2099-01-01 00:00");
        user.setNickname("小明");
        user.setMobile("13800000000");
        UserInfoModel.InitInstance(user);
        return user;
    }

    public static void logout() {
        UserInfoModel.InitInstance(new UserInfoModel());
    }
}
