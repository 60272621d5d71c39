/*
 * Checks how the WeChat login, mini-program launch, WeChat pay and Alipay wrappers report through
 * their callbacks into one shared heard list. With WeChat absent, login, launch and pay each
 * report error 1 as soon as they are called. Later answers arrive through onResp on
 * WXEntryActivity and WXPayEntryActivity, which the test calls with hand-built responses, so the
 * singletons must still hold the callbacks registered earlier. Alipay answers asynchronously, so
 * the test runs the main looper until it has heard back.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.wxpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zendatia.pluginslibrary.PlugInsMnager.alipay.Alipay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeChatAndPayTest {
    /**
     * JUnit makes a new instance for each test, so the two tests never share entries.
     */
    private final List<String> heard = new ArrayList<>();

    @Test
    public void loginAndMiniProgramReportThroughTheEntryScreen() {
        // Each singleton is initialised with the app id before getInstance is used.
        WXLogin.init(RuntimeEnvironment.getApplication(), "wx_app");
        WXLogin.getInstance().doLogin(new WXLogin.WXLoginResultCallBack() {
            public void onSuccess(String code) { heard.add("login " + code); }
            public void onError(int errorCode) { heard.add("login error " + errorCode); }
            public void onCancel() { heard.add("login cancel"); }
        });
        WXLaunchMini.init(RuntimeEnvironment.getApplication(), "wx_app", "secret");
        WXLaunchMini.getInstance().doLaunchMini("pages/index", new WXLaunchMini.WXWXLaunchMiniResultCallBack() {
            public void onSuccess(String extraData) { heard.add("mini " + extraData); }
            public void onError(int errorCode) { heard.add("mini error " + errorCode); }
            public void onCancel() { heard.add("mini cancel"); }
        });
        // no WeChat on this device
        assertEquals("[login error 1, mini error 1]", heard.toString());

        // The entry screen routes by response type: SendAuth goes to the login callback with its
        // code, and WXLaunchMiniProgram goes to the mini callback with its extMsg. These land at
        // indices 2 and 3 after the two earlier errors.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.code = "c0de";
        entry.onResp(auth);
        WXLaunchMiniProgram.Resp mini = new WXLaunchMiniProgram.Resp();
        mini.extMsg = "{\"ok\":1}";
        entry.onResp(mini);
        assertEquals("login c0de", heard.get(2));
        assertEquals("mini {\"ok\":1}", heard.get(3));
        // The entry screen finishes once it has passed the responses on.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void paymentsAnswerUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        WXPay.init(activity, "wx_app");
        WXPay.getInstance().doPay("{\"appid\":\"wx_app\"}", new WXPay.WXPayResultCallBack() {
            public void onSuccess() { heard.add("wx paid"); }
            public void onError(int error_code) { heard.add("wx error " + error_code); }
            public void onCancel() { heard.add("wx cancel"); }
        });
        // ERR_USER_CANCEL is delivered to onCancel, giving the second entry "wx cancel".
        PayResp cancelled = new PayResp();
        cancelled.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();
        entry.onResp(cancelled);

        new Alipay(activity, "order", new Alipay.AlipayResultCallBack() {
            public void onSuccess() { heard.add("ali paid"); }
            public void onDealing() { heard.add("ali dealing"); }
            public void onError(int error_code) { heard.add("ali error " + error_code); }
            public void onCancel() { heard.add("ali cancel"); }
        }).doPay();
        // Polls at most 200 times at 10 ms each, about two seconds, running queued main-looper
        // work until the Alipay result makes three entries.
        for (int i = 0; i < 200 && heard.size() < 3; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[wx error 1, wx cancel, ali cancel]", heard.toString());
    }
}
