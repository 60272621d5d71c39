package com.zendatia.product;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/** Helpers of the works tests: login, layout, a pull-up gesture, a posted form. */
public class Works {
    private static final java.util.List<org.robolectric.android.controller.ActivityController<?>> screens = new java.util.ArrayList<>();

    /** Builds and starts a screen that closeAll later destroys (its EventBus subscriptions end with it). */
    public static <T extends Activity> org.robolectric.android.controller.ActivityController<T> start(Class<T> screen, android.content.Intent intent) {
        openClickGate();
        org.robolectric.android.controller.ActivityController<T> c = org.robolectric.Robolectric.buildActivity(screen, intent).setup();
        screens.add(c);
        return c;
    }

    public static void closeAll() {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets the next click through
        for (org.robolectric.android.controller.ActivityController<?> c : screens) c.pause().stop().destroy();
        screens.clear();
        openClickGate();
    }

    /**
     * ButterKnife lets one click through per main-loop turn, reopening its process-wide gate from
     * the clicked view's queue; a view that left its window before that turn keeps it shut.
     */
    private static void openClickGate() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
    public static void login() {
        UserInfoModel user = new UserInfoModel();
        user.setToken("token-123456");
        user.setTokenExpTime("2099-01-01 00:00");
        user.setSso_user_id(77);
        user.setNickname("小李");
        UserInfoModel.InitInstance(user);
    }

    public static void logout() {
        UserInfoModel.InitInstance(new UserInfoModel());
    }

    /** Measures and lays out the screen as a phone would, then lets the main looper run. */
    public static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger dragging up across the list: the layout loads the next page. */
    public static void pullUp(PullToRefreshLayout layout) {
        long now = SystemClock.uptimeMillis();
        layout.onInterceptTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 800, 0));
        layout.onInterceptTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.onInterceptTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    /** The fields of a posted form, decoded once (as the server reads them). */
    public static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.getBody().clone().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return fields;
    }
}
