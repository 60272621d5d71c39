package com.zendatia.hxsdwx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import com.zendatia.commonbusiness.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** The online school's tests: login state, the router, hosting a fragment, finding rows and started screens. */
public class WX {

    public static void login() {
        UserInfoModel user = new UserInfoModel();
        user.setToken("token-123456");
        user.setTokenExpTime("2099-01-01 00:00");
        user.setSso_user_id(7);
        user.setNickname("小林");
        UserInfoModel.InitInstance(user);
    }

    public static void logout() {
        UserInfoModel.InitInstance(new UserInfoModel());
    }

    /**
     * A tap as a user makes it: ButterKnife takes one tap per turn of the main looper (its switch is
     * static, so one left off by an earlier test is put back first).
     */
    public static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** A new process's database: hxsd.db opened again by the online school's data layer. */
    public static void db() {
        try {
            java.lang.reflect.Field instance = com.zendatia.hxsdwx.Data.SQLiteDataWX.class.getDeclaredField("SQLiteDataInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.zendatia.hxsdwx.Application.WXApplication.init(RuntimeEnvironment.getApplication());
    }

    /** The ijkplayer widget that a screen put under root (it tags its frame with itself). */
    public static com.dou361.ijkplayer.widget.PlayerView player(View root) {
        if (root.getTag() instanceof com.dou361.ijkplayer.widget.PlayerView) return (com.dou361.ijkplayer.widget.PlayerView) root.getTag();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                com.dou361.ijkplayer.widget.PlayerView found = player(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets answers already sent arrive (a list takes one refresh at a time). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The router on the application, as the app starts it, with no callbacks, cached pages or
     * event subscribers left from another test (each test is a new process: screens an earlier
     * test left open must not answer this test's events).
     */
    public static void router() {
        try {
            java.lang.reflect.Field bus = de.greenrobot.event.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        com.zendatia.hxsdlibrary.LibApplication.Init(RuntimeEnvironment.getApplication());
        AppRouter.initAppRouter(RuntimeEnvironment.getApplication(), IntentServiceWX.class);
        ACache.get(RuntimeEnvironment.getApplication()).clear();
    }

    public static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** The next screen started (null when none). */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next screen started, by class name (null when none). */
    public static String started() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The first view under root showing exactly this text. */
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

    /**
     * Answers by path (requests sent at once arrive in any order): each path answers its data in
     * the {code, msg, data} envelope; the paths asked are kept in order.
     */
    public static class Api extends Dispatcher {
        public final Map<String, String> answers = new LinkedHashMap<>();
        public final List<RecordedRequest> asked = new ArrayList<>();

        public Api(TestServer server) {
            server.server.setDispatcher(this);
        }

        public Api on(String path, String data) {
            answers.put(path, data);
            return this;
        }

        @Override
        public synchronized MockResponse dispatch(RecordedRequest request) {
            asked.add(request);
            String path = request.getPath().split("\\?")[0];
            String data = answers.get(path);
            if (data == null) return new MockResponse().setBody("{\"code\":500,\"msg\":\"no such path\",\"data\":{}}");
            return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}");
        }

        /** The last request to this path (null when none). */
        public synchronized RecordedRequest last(String path) {
            for (int i = asked.size() - 1; i >= 0; i--) {
                if (asked.get(i).getPath().split("\\?")[0].equals(path)) return asked.get(i);
            }
            return null;
        }

        public synchronized int count(String path) {
            int n = 0;
            for (RecordedRequest r : asked) if (r.getPath().split("\\?")[0].equals(path)) n++;
            return n;
        }
    }
}
