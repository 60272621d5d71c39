/*
 * Exercises the cashier for order 88 against a TestServer whose dopay stub returns both Alipay and
 * WeChat Pay parameters. The status given through PayTask.setResultStatus decides how an Alipay
 * attempt ends. The first test opens the order detail screen before the cashier, so it can check
 * that only a paid result finishes both screens. The second test follows the agreement button to
 * the page loaded from the bundled asset.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdwx.UI.ShoppingCart.PayAgreementActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartOrderDetailActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartPaymentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Scanner;

import okhttp3.mockwebserver.RecordedRequest;

/** The cashier with Alipay and WeChat Pay answering unpaid, a paid answer reaching the order screens, the payment agreement. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Every payment attempt posts here; the paytype, order_id and sign parameters are read back
     * from the last request.
     */
    static final String DOPAY = "/online/v4/app/order/cart/order/dopay";
    private TestServer server;
    private WX.Api api;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        api = new WX.Api(server).on(DOPAY, "{\"pay_param\":\"app_id=2021&biz_content=order88\",\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\"}")
                .on("/online/v4/app/order/cart/order/get", "{\"id\":88,\"money\":99,\"productList\":[]}");
        WX.router();
        WX.login();
    }

    @After
    public void tearDown() throws Exception {
        // The status is set through a static call, so it is reset to "6001" here; otherwise "9000"
        // from the first test would carry into later tests.
        PayTask.setResultStatus("6001");
        server.stop();
    }

    /**
     * The cashier needs the order id and the amount, here 88 and 99 as a float.
     */
    private static Intent cashier() {
        return new Intent(RuntimeEnvironment.getApplication(), ShoppingCartPaymentActivity.class).putExtra("orderId", 88).putExtra("paymentMoney", 99f);
    }

    @Test
    public void bothPaymentsAnswerUnpaidUnlessTheTestSaysPaid() throws Exception {
        // The detail screen is built first so the paid step can check that it finishes along with
        // the cashier.
        ShoppingCartOrderDetailActivity order = Robolectric.buildActivity(ShoppingCartOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartOrderDetailActivity.class).putExtra("orderId", 88)).setup().get();
        ShoppingCartPaymentActivity pay = Robolectric.buildActivity(ShoppingCartPaymentActivity.class, cashier()).setup().get();

        // no way chosen: asked to choose, nothing sent, nothing left spinning
        WX.click(pay.findViewById(R.id.btn_pay_money));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Choosing no method must leave no progress dialog showing and send no dopay request.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, api.count(DOPAY));

        // Alipay: left unpaid
        WX.click(pay.findViewById(R.id.ll_ali_pay));
        WX.click(pay.findViewById(R.id.btn_pay_money));
        TestServer.until(() -> "支付取消".equals(ShadowToast.getTextOfLatestToast()));
        // The Alipay attempt still reaches the server with paytype "zhifubao", order 88 and a
        // sign, even though it ends as cancelled.
        RecordedRequest ask = api.last(DOPAY);
        assertEquals("zhifubao", ask.getRequestUrl().queryParameter("paytype"));
        assertEquals("88", ask.getRequestUrl().queryParameter("order_id"));
        assertTrue(ask.getRequestUrl().queryParameter("sign") != null);
        // A cancelled payment must keep both screens open.
        assertFalse(pay.isFinishing());
        assertFalse(order.isFinishing());

        // WeChat Pay: no WeChat on this machine, unpaid
        WX.click(pay.findViewById(R.id.ll_wechat_pay));
        WX.click(pay.findViewById(R.id.btn_pay_money));
        // The request is still sent with paytype "weixin"; the toast then reports that WeChat is
        // missing or too old.
        TestServer.until(() -> "未安装微信或微信版本过低".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("weixin", api.last(DOPAY).getRequestUrl().queryParameter("paytype"));
        assertFalse(order.isFinishing());

        // the test's own paid answer: PaySucceed closes the order screens
        PayTask.setResultStatus("9000");
        WX.click(pay.findViewById(R.id.ll_ali_pay));
        WX.click(pay.findViewById(R.id.btn_pay_money));
        TestServer.until(() -> pay.isFinishing());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
    }

    @Test
    public void agreementOpensTheBundledPage() throws Exception {
        ShoppingCartPaymentActivity pay = Robolectric.buildActivity(ShoppingCartPaymentActivity.class, cashier()).setup().get();
        WX.click(pay.findViewById(R.id.btn_pay_agreement));
        Intent next = WX.next();
        assertEquals(PayAgreementActivity.class.getName(), next.getComponent().getClassName());
        PayAgreementActivity agreement = Robolectric.buildActivity(PayAgreementActivity.class, next).setup().get();
        WebView page = agreement.findViewById(R.id.wv_webview);
        // The WebView must load the asset URL, and the asset itself is read to check it holds the
        // payment-agreement title.
        assertEquals("file:///android_asset/agreement.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = agreement.getAssets().open("agreement.html")) {
            // The "\\A" delimiter makes Scanner return the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("支付协议"));
        }
    }
}
