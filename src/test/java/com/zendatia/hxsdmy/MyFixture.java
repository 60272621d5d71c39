package com.zendatia.hxsdmy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.http.RxHXSDHttp;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

/** What each user-centre test starts from (the application, HXSDApplication, has started), and a logged-in or logged-out user. */
public class MyFixture {
    public static final String TOKEN = "tok-123456";

    public static TestServer start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a phone without the vendor's id service (the statistics SDK's StatService asks for it)
        shadowOf(app).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
        EventBus.getDefault().removeAllStickyEvents();
        // ButterKnife ignores taps until the main looper re-enables them; a test that ended with
        // its looper unrun leaves them off for the next one
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        directClient().set(null, null);
        return new TestServer();
    }

    /** Requests sent straight through okhttp (WeChat, a scanned address) go to the test server. */
    public static void redirectDirectRequests(TestServer server) throws Exception {
        final HttpUrl local = server.server.url("/");
        directClient().set(null, new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host(local.host()).port(local.port()).build()).build())).build());
    }

    /** Answers by path (for screens that send several requests at once): path prefix, data. */
    public static void route(TestServer server, final String... pathsAndData) {
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                for (int i = 0; i < pathsAndData.length; i += 2) {
                    if (request.getPath().startsWith(pathsAndData[i])) {
                        return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":" + pathsAndData[i + 1] + "}");
                    }
                }
                return new MockResponse().setResponseCode(404);
            }
        });
    }

    private static Field directClient() throws Exception {
        Field client = RxHXSDHttp.class.getDeclaredField("okHttpClient");
        client.setAccessible(true);
        return client;
    }

    public static void raw(TestServer server, String body) {
        server.server.enqueue(new MockResponse().setBody(body));
    }

    public static String userJson(String token) {
        return "{\"nickname\":\"小红\",\"mobile\":\"13900000000\",\"token_info\":{\"token\":\"" + token
                + "\",\"exp_time\":\"2099-01-01 00:00\"},\"netease_user_info\":{\"account\":\"yx1\",\"token\":\"yxt\"}}";
    }

    /** The view under root showing exactly this text (a dialog's or popup's button). */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a button of the popup window shown last. */
    public static void tapPopup(String text) {
        withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text).performClick();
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
