/*
 * Checks that the typed router interface and the named AppRouter routes start the right screens
 * with the right extras, and that a method registered with AppRouter.addRouterCallMethod runs when
 * its screen resumes. It also checks that the bridge web screen loads its page with client
 * information, answers hxsdapp calls, and accepts prompt calls only from its own site. Started
 * intents are read one at a time from the application shadow, so each assertion depends on the
 * order in which screens were started. setUp puts a new UserInfoModel in place before every test,
 * so user state does not carry from one test to the next.
 */
package com.zendatia.commonbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.JsPromptResult;
import android.webkit.WebView;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.commonbusiness.ui.ComBaseActivity;
import com.zendatia.commonbusiness.ui.SiteMessage.conversationActivity;
import com.zendatia.commonbusiness.ui.SiteMessage.conversationMsgActivity;
import com.zendatia.commonbusiness.ui.other.HXSDJSBridgeWebActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.jsbridge.HXSDJSBridge;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The router, and the in-app web page and its hxsdapp bridge. */
@RunWith(RobolectricTestRunner.class)
public class RouterJsBridgeTest {
    /**
     * The Robolectric application; every started intent is read back from its shadow.
     */
    private Application app;

    /** A screen on the app's base class that opens the site messages once login is back. */
    public static class LoginBackActivity extends ComBaseActivity {
        /**
         * Reuses an existing web layout because the screen needs no views of its own, which is
         * also why initView is empty.
         */
        @Override
        public int getLayoutId() {
            return R.layout.activity_kfweb_view_activity;
        }

        @Override
        public void initView(Bundle savedInstanceState) {
        }

        /**
         * Registered by its string name in loginCallbackRunsOnResume, so renaming it breaks that
         * registration silently; it opens the conversation list through the typed router
         * interface.
         */
        public void onLoginBack() {
            new LiteRouter.Builder().build().create(IntentServiceWX.class, this).Intent2conversationActivity();
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        UserInfoModel.InitInstance(new UserInfoModel());
    }

    @Test
    public void typedAndNamedRoutesOpenScreens() {
        // setup runs create, start and resume, so the activity can start other screens at once.
        LoginBackActivity activity = Robolectric.buildActivity(LoginBackActivity.class).setup().get();
        // The typed call puts its int argument into the conversation_type_id extra, which is
        // checked below with 7.
        new LiteRouter.Builder().build().create(IntentServiceWX.class, activity).Intent2conversationMsgActivity(7);
        Intent typed = shadowOf(app).getNextStartedActivity();
        assertEquals(conversationMsgActivity.class.getName(), typed.getComponent().getClassName());
        assertEquals(7, typed.getIntExtra("conversation_type_id", 0));

        // by name, from the Application context
        AppRouter.RouterGo("ToAppWebView", "{\"url\":\"https://h5.example/a\"}");
        // The named route parses its JSON argument and copies the url field into the url extra;
        // because the call does not come from an activity, the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        Intent named = shadowOf(app).getNextStartedActivity();
        assertEquals(HXSDJSBridgeWebActivity.class.getName(), named.getComponent().getClassName());
        assertEquals("https://h5.example/a", named.getStringExtra("url"));
        assertTrue((named.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // a route to a part that is not in this program starts nothing and does not crash
        AppRouter.RouterGo("Forum_PostDetail", "{}");
        // There is no assertion on purpose: the call only has to return without throwing, and the
        // polled intent may be null.
        shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void loginCallbackRunsOnResume() {
        // setup has already resumed once with nothing registered, so no screen may have started
        // yet.
        ActivityController<LoginBackActivity> controller = Robolectric.buildActivity(LoginBackActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The callback is keyed by the activity's full class name plus the method name, and it
        // takes effect on the next resume of that class.
        AppRouter.addRouterCallMethod(LoginBackActivity.class.getName(), "onLoginBack");
        // Pausing and then resuming re-enters onResume, which is where the registered method is
        // invoked.
        controller.pause().resume();
        assertEquals(conversationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webPageLoadsWithClientInfoAndBridgeAnswers() {
        Intent intent = new Intent(app, HXSDJSBridgeWebActivity.class).putExtra("url", "https://h5.example/p?x=1");
        ActivityController<HXSDJSBridgeWebActivity> controller = Robolectric.buildActivity(HXSDJSBridgeWebActivity.class, intent).setup();
        WebView webView = controller.get().findViewById(R.id.webview);
        // The page already has a query, so appClient=1 is appended with an ampersand; the header
        // value begins with the platform and then the version.
        assertEquals("https://h5.example/p?x=1&appClient=1", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getLastAdditionalHttpHeaders().get("V-App-Client-Information").startsWith("plat:android|ver:"));

        HXSDJSBridge.callJava(webView, "hxsdjsbridge://hxsdapp:9/getUserInfo?{}");
        // The answer is posted to the main looper, so the last loaded URL holds the javascript:
        // callback only after idling.
        shadowOf(Looper.getMainLooper()).idle();
        String answer = shadowOf(webView).getLastLoadedUrl();
        assertTrue(answer, answer.startsWith("javascript:HXSDJSBridge.onFinish(\"9\", {") && answer.contains("\"code\":10001"));

        // through the page's prompt, only pages of the site the view was opened on reach the bridge
        shadowOf(webView).pushEntryToHistory("https://h5.example/p?x=1&appClient=1");
        // onJsPrompt compares the prompt's page host with the history entry pushed above: the call
        // from another host is refused with a false result, and the same-host call with id 16 is
        // handled and answered.
        JsPromptResult other = new JsPromptResult(r -> { });
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "https://other.example/x", "hxsdjsbridge://hxsdapp:15/getUserInfo?{}", "", other);
        JsPromptResult own = new JsPromptResult(r -> { });
        shadowOf(webView).getWebChromeClient().onJsPrompt(webView, "https://h5.example/q", "hxsdjsbridge://hxsdapp:16/getUserInfo?{}", "", own);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(other.getResult());
        assertTrue(own.getResult());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("javascript:HXSDJSBridge.onFinish(\"16\""));

        // router2Page starts the screen without needing a looper turn, so the intent can be read
        // straight away.
        HXSDJSBridge.callJava(webView, "hxsdjsbridge://hxsdapp:10/router2Page?{\"msgAction\":\"Conversation\"}");
        assertEquals(conversationActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // showLoading and dissmissLoading act on the same dialog, which is why the latest dialog
        // is checked both times.
        HXSDJSBridge.callJava(webView, "hxsdjsbridge://hxsdapp:12/showLoading?{}");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        HXSDJSBridge.callJava(webView, "hxsdjsbridge://hxsdapp:13/dissmissLoading?{}");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        HXSDJSBridge.callJava(webView, "hxsdjsbridge://hxsdapp:14/toHXSDScreenshot?{}");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // toClose is kept last because the screen finishes after the looper runs, and no bridge
        // call could be tested after that.
        HXSDJSBridge.callJava(webView, "hxsdjsbridge://hxsdapp:11/toClose?{}");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }
}
