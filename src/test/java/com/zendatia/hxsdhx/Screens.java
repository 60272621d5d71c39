package com.zendatia.hxsdhx;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

/** Screens of the app's other parts that the training camp opens through the router, and the screen a click opened. */
public class Screens {

    /** A phone without the vendor's id service, which Baidu's StatService (called by HX_BaseActivity) asks for. */
    public static void phone() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
    }

    /** Makes a screen of another part resolvable, as its part's manifest entry does. */
    public static void known(String... classNames) {
        for (String name : classNames) {
            ActivityInfo info = new ActivityInfo();
            info.packageName = RuntimeEnvironment.getApplication().getPackageName();
            info.name = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .addOrUpdateActivity(info);
        }
    }

    /** Answers each request by the first path prefix it starts with (the screen's pages ask at once, in no set order). */
    public static void answerByPath(okhttp3.mockwebserver.MockWebServer server, final java.util.Map<String, String> answers) {
        server.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                for (java.util.Map.Entry<String, String> answer : answers.entrySet()) {
                    if (request.getPath().startsWith(answer.getKey())) {
                        return new okhttp3.mockwebserver.MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":" + answer.getValue() + "}");
                    }
                }
                return new okhttp3.mockwebserver.MockResponse().setResponseCode(404);
            }
        });
    }

    /** Taps a view and lets the main looper turn (ButterKnife takes one tap a turn). */
    public static void click(android.view.View view) throws Exception {
        // a tap left waiting by an earlier test in this process would swallow this one
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started (null if none), after the click's turn of the main looper. */
    public static Intent next() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static String nextName() {
        Intent intent = next();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
