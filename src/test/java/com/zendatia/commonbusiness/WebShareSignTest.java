/*
 * Covers the plain detail web screen and the customer-service web screen, including its link
 * handling and its JavaScript interface named Android. It also covers the bridge-driven share
 * menu, a share menu that posts EventBus_Share_Model, and the panels and timers of SignDialog.
 * Only the share test subscribes to EventBus, and only around the menu that posts, unsubscribing
 * in finally.
 */
package com.zendatia.commonbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share_Model;
import com.zendatia.commonbusiness.ui.other.HXSDJSBridgeWebActivity;
import com.zendatia.commonbusiness.ui.other.KFWebViewActivity;
import com.zendatia.commonbusiness.ui.other.WebDetailActivity;
import com.zendatia.commonbusiness.ui.widget.PopupWindowShareMenu;
import com.zendatia.commonbusiness.ui.widget.SignDialog;
import com.zendatia.pluginslibrary.PlugInsMnager.jsbridge.HXSDJSBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/** Plain and customer-service pages, share menus and the sign dialog. */
@RunWith(RobolectricTestRunner.class)
public class WebShareSignTest {
    /**
     * Holds the last share event; it is set only while the share test is subscribed.
     */
    private EventBus_Share_Model shareModel;

    @Subscribe
    public void onMessageEvent(EventBus_Share_Model event) {
        shareModel = event;
    }

    /**
     * Builds an explicit intent for a screen from the application context.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void plainAndCustomerServicePages() throws Exception {
        WebDetailActivity detail = Robolectric.buildActivity(WebDetailActivity.class,
                intent(WebDetailActivity.class).putExtra("url", "https://h5.example/d").putExtra("title", "说明")).setup().get();
        assertEquals("说明", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        // The detail screen adds its WebView at runtime as the first child of this FrameLayout.
        WebView page = (WebView) ((FrameLayout) detail.findViewById(R.id.ll_webContent)).getChildAt(0);
        assertEquals("https://h5.example/d", shadowOf(page).getLastLoadedUrl());

        KFWebViewActivity kf = Robolectric.buildActivity(KFWebViewActivity.class).setup().get();
        // Here the same id is the WebView itself, not a container.
        WebView kfPage = kf.findViewById(R.id.ll_webContent);
        assertTrue(shadowOf(kfPage).getLastLoadedUrl().startsWith("https://tb.53kf.com/"));
        // a link to another site opens in the browser, away from the page's Android interface
        assertTrue(shadowOf(kfPage).getWebViewClient().shouldOverrideUrlLoading(kfPage, "https://other.example/x"));
        Intent away = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, away.getAction());
        assertEquals("https://other.example/x", away.getDataString());
        // A link on the page's own host is loaded in the view rather than sent out.
        shadowOf(kfPage).getWebViewClient().shouldOverrideUrlLoading(kfPage, "https://tb.53kf.com/next");
        assertEquals("https://tb.53kf.com/next", shadowOf(kfPage).getLastLoadedUrl());
        // The object registered as Android is called by reflection, by method name with a String
        // parameter.
        Object js = shadowOf(kfPage).getJavascriptInterface("Android");
        js.getClass().getMethod("writeData", String.class).invoke(js, "{\"name\":\"张三\"}");
        Method give = js.getClass().getMethod("giveInformation", String.class);
        // giveInformation returns what writeData stored, here for an empty argument.
        assertEquals("{\"name\":\"张三\"}", give.invoke(js, ""));
        // openAndroid finishes the screen.
        js.getClass().getMethod("openAndroid", String.class).invoke(js, "");
        assertTrue(kf.isFinishing());
    }

    @Test
    public void shareMenusPostTheirEventsAndTheShareGoesOut() {
        HXSDJSBridgeWebActivity web = Robolectric.buildActivity(HXSDJSBridgeWebActivity.class,
                intent(HXSDJSBridgeWebActivity.class).putExtra("url", "https://h5.example/s")).setup().get();
        // The share call's JSON supplies the title, link, description and image for the share
        // menu.
        HXSDJSBridge.callJava((WebView) web.findViewById(R.id.webview), "hxsdjsbridge://hxsdapp:3/toHXSDShare?"
                + "{\"desc\":\"课程介绍\",\"image\":\"https://img.example/1.png\",\"title\":\"素描课\",\"url\":\"https://h5.example/c\"}");
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // The WeChat button dismisses the menu and records a web share built from the JSON; the
        // test reads the last recorded share.
        menu.getContentView().findViewById(R.id.btn_wechat).performClick();
        assertFalse(menu.isShowing());
        ShareAction shared = UMShareAPI.get(web).getShared().get(UMShareAPI.get(web).getShared().size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("素描课", shared.getWeb().getTitle());
        assertEquals("https://h5.example/c", shared.getWeb().getUrl());
        assertEquals("课程介绍", shared.getWeb().getDescription());

        EventBus.getDefault().register(this);
        try {
            // The flag passed here comes back in the posted event along with the chosen platform.
            PopupWindowShareMenu courseMenu = new PopupWindowShareMenu(web, "course");
            courseMenu.show(web);
            courseMenu.getContentView().findViewById(R.id.btn_friendcirle).performClick();
            assertEquals(PopupWindowShareMenu.WEIXIN_CIRCLE, shareModel.getShareType());
            assertEquals("course", shareModel.getShareFlag());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void signDialogStatesAndCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignDialog dialog = new SignDialog(activity, "1");
        // calls[0] counts sign clicks; calls[1] holds the last score and stays -1 until the
        // sign-out callback runs.
        final int[] calls = {0, -1};
        dialog.setSignClickLister(new SignDialog.SignClickLister() {
            @Override
            public void onSignClick() {
                calls[0]++;
            }

            @Override
            public void onSignOutClick(int score) {
                calls[1] = score;
            }
        });
        dialog.show();
        // SIGN_FLAG shows the sign panel and hides the sign-out panel.
        dialog.setShowState(SignDialog.SIGN_FLAG, 0, 0);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lin_sign).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.lin_signout).getVisibility());
        dialog.findViewById(R.id.btn_sign).performClick();
        assertEquals(1, calls[0]);

        // SIGNOUT_FLAG hides the sign panel; the rating of 4 set below is the score passed to
        // onSignOutClick.
        dialog.setShowState(SignDialog.SIGNOUT_FLAG, 0, 0);
        assertEquals(View.GONE, dialog.findViewById(R.id.lin_sign).getVisibility());
        ((RatingBar) dialog.findViewById(R.id.rb_rate)).setRating(4);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets one click through per main-loop turn
        dialog.findViewById(R.id.btn_signout).performClick();
        assertEquals(4, calls[1]);

        // With SIGNOUTSUC_FLAG only the third argument appears in the text; with SIGNSUC_FLAG both
        // numbers, 5 and 10, appear on two lines.
        dialog.setShowState(SignDialog.SIGNOUTSUC_FLAG, 0, 3);
        assertEquals("经验+3", ((TextView) dialog.findViewById(R.id.txt_signoutsuc)).getText().toString());
        dialog.setShowState(SignDialog.SIGNSUC_FLAG, 5, 10);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lin_signsuc).getVisibility());
        assertEquals("积分+5\n经验+10", ((TextView) dialog.findViewById(R.id.txt_signsuc)).getText().toString());
        // Two seconds of main-looper time is enough for the success state to dismiss the dialog by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isShowing());
    }
}
