package com.zendatia.hxsdonline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The start: runs the program in its host, Robolectric, the way a phone does. The application from
 * the manifest is created, then the launcher activity (or, with a link, the activity that the
 * manifest routes the link to), and each screen that comes up is printed with its visible texts.
 * Arguments: an optional link (a URI), or {@code --legacy} for the older program. It is not a test:
 * it asserts nothing.
 */
public class AppStart {
    private static final int SECONDS = 20;

    public static void main(String[] args) {
        // the servers' settings that the start command leaves empty are not set
        for (String server : new String[] {"apigateway.server", "legacy.server", "bokecc.server"}) {
            if ("".equals(System.getProperty(server))) System.clearProperty(server);
        }
        String arg = args.length > 0 ? args[0] : "";
        if (!arg.isEmpty() && !arg.equals("--legacy")) System.setProperty("start.link", arg);
        Request request = Request.method(Host.class, arg.equals("--legacy") ? "legacy" : "app");
        new JUnitCore().run(request).getFailures().forEach(f -> f.getException().printStackTrace());
        System.exit(0);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {
        @Test
        public void app() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            String link = System.getProperty("start.link");
            Intent first = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (link != null) {
                first = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                ResolveInfo target = app.getPackageManager().resolveActivity(first, 0);
                first.setClassName(app, target.activityInfo.name);
            }
            run(first);
        }

        @Test
        @Config(application = com.bokecc.sdk.mobile.demo.drm.DemoApplication.class)
        public void legacy() throws Exception {
            run(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                    "com.solbedex.example.mars_era_networkers.SplashActivity"));
        }
    }

    /** Starts each screen that is asked for, and prints a screen whenever its texts change. */
    @SuppressWarnings("unchecked")
    static void run(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity current = null;
        String shown = null;
        for (int step = 0; step < SECONDS * 10; step++) {
            if (intent != null) {
                Class<? extends Activity> type =
                        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                current = Robolectric.buildActivity(type, intent).setup().get();
                shown = null;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            String screen = screen(current);
            if (!screen.equals(shown)) {
                System.out.println("== " + current.getClass().getName() + "\n" + screen);
                shown = screen;
            }
            intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && (intent.getComponent() == null
                    || app.getPackageManager().resolveActivity(intent, 0) == null)) {
                System.out.println("-> not a screen of the manifest: " + intent);
                intent = null;
            }
        }
    }

    private static String screen(Activity activity) {
        StringBuilder texts = new StringBuilder();
        texts(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.append("  [dialog]\n");
            texts(dialog.getWindow().getDecorView(), texts);
        }
        if (ShadowToast.getLatestToast() != null) {
            texts.append("  [toast] ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return texts.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
