/*
 * Tests the cart flow from ShoppingCartActivity through ShoppingCartOrderDetailActivity and
 * ShoppingCartCouponActivity to the intent for ShoppingCartPaymentActivity. WX.Api answers paths
 * on a TestServer and gives back the last request each path received. WX.router and WX.login set
 * up routing and a logged-in user before each test. Each screen is built from the intent the
 * previous one started, which WX.next() returns. Prices are checked as the strings the screens
 * show and as the float handed to the payment screen.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartCouponActivity;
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

import okhttp3.mockwebserver.RecordedRequest;

/** The cart, confirming an order with its coupons and the coupon pick. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * The cart answer holds three items priced 99, 50.5 and 20.
     */
    static final String CART = "/online/v4/app/order/cart/list";
    private TestServer server;
    private WX.Api api;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The order answer totals 149.5 and offers two coupons: id 5 takes 10 off from 100, and id
        // 6 is type 5 with coupon_money 90.
        api = new WX.Api(server)
                .on(CART, "[{\"key\":\"course_12\",\"product_id\":12,\"product_name\":\"色彩基础\",\"product_price\":99},"
                        + "{\"key\":\"course_13\",\"product_id\":13,\"product_name\":\"素描\",\"product_price\":50.5},"
                        + "{\"key\":\"course_14\",\"product_id\":14,\"product_name\":\"速写\",\"product_price\":20}]")
                .on("/online/v4/app/order/cart/del", "{\"key\":\"course_14\"}")
                .on("/online/v4/app/order/cart/order", "{\"order_id\":88}")
                .on("/online/v4/app/order/cart/order/get", "{\"id\":88,\"order_sn\":\"SN88\",\"money\":149.5,\"coupon_money\":0,\"yukeban_dk_money\":0,"
                        + "\"productList\":[{\"product_id\":12,\"product_name\":\"色彩基础\",\"price\":\"99\"},{\"product_id\":13,\"product_name\":\"素描\",\"price\":\"50.5\"}],"
                        + "\"couponList\":[{\"id\":5,\"type\":1,\"coupon_money\":10,\"bottom_money\":100,\"title\":\"满100减10\"},"
                        + "{\"id\":6,\"type\":5,\"coupon_money\":90,\"bottom_money\":0,\"title\":\"九折\"}]}")
                .on("/online/v4/app/order/cart/order/pay", "{\"order_id\":88}");
        WX.router();
        WX.login();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void cartChoosesDeletesAndOrdersThenTheOrderTakesItsCoupons() throws Exception {
        // the course sent from the detail comes chosen
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartActivity.class).putExtra("checkShopId", 12)).setup().get();
        // The item rows live in the RecyclerView held inside the pull-to-refresh layout.
        RecyclerView rows = (RecyclerView) ((PullToRefreshLayout) cart.findViewById(R.id.refresh_view)).getPullableView();
        // WX.laidOut lays the list out, so the child count matches the rows the adapter holds.
        TestServer.until(() -> WX.laidOut(rows).getChildCount() == 3);
        // The cart request carries a sign parameter.
        assertTrue(api.last(CART).getRequestUrl().queryParameter("sign") != null);
        // checkShopId 12 starts with only that item chosen, so the total is 99.
        assertEquals("￥99", text(cart, R.id.txt_all_price));
        // Choosing the second row adds 50.5: 99 + 50.5 = 149.5.
        WX.click(rows.getChildAt(1));
        assertEquals("￥149.5", text(cart, R.id.txt_all_price));
        // Deleting the third row, key course_14, first asks for confirmation in a dialog; only
        // "确定" sends the delete request.
        WX.click(rows.getChildAt(2).findViewById(R.id.btn_product_delete));
        Dialog sure = ShadowDialog.getLatestDialog();
        WX.click(WX.withText(sure.getWindow().getDecorView(), "确定"));
        TestServer.until(() -> WX.laidOut(rows).getChildCount() == 2);
        assertEquals("course_14", api.last("/online/v4/app/order/cart/del").getRequestUrl().queryParameter("key"));
        WX.click(cart.findViewById(R.id.btn_place_order));
        TestServer.until(() -> shadowOf(cart).peekNextStartedActivity() != null);
        RecordedRequest order = api.last("/online/v4/app/order/cart/order");
        // cart_keys lists the chosen keys joined by commas; a trailing comma, if present, is cut
        // before comparing.
        assertEquals("course_12,course_13", order.getRequestUrl().queryParameter("cart_keys").replaceAll(",$", ""));
        Intent confirm = WX.next();
        assertEquals(ShoppingCartOrderDetailActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(88, confirm.getIntExtra("orderId", 0));

        // the first coupon is applied
        ShoppingCartOrderDetailActivity detail = Robolectric.buildActivity(ShoppingCartOrderDetailActivity.class, confirm).setup().get();
        // The first coupon is applied on arrival: 149.5 is above its bottom of 100, so 10 comes
        // off and the total is 139.5.
        TestServer.until(() -> text(detail, R.id.btn_coupon).equals("￥-10"));
        assertEquals("￥139.5", text(detail, R.id.txt_all_price));
        // the other coupon, 10 % off
        WX.click(detail.findViewById(R.id.btn_coupon));
        Intent pick = WX.next();
        assertEquals(ShoppingCartCouponActivity.class.getName(), pick.getComponent().getClassName());
        ShoppingCartCouponActivity coupons = Robolectric.buildActivity(ShoppingCartCouponActivity.class, pick).setup().get();
        RecyclerView couponRows = WX.laidOut((RecyclerView) ((PullToRefreshLayout) coupons.findViewById(R.id.refresh_view)).getPullableView());
        assertEquals(2, couponRows.getChildCount());
        // Picking coupon 6 returns to the detail screen; coupon_money 90 there means paying 90 %,
        // so 149.5 × 0.1 = 14.95 comes off.
        WX.click(couponRows.getChildAt(1));
        WX.settle();
        assertEquals("￥-14.95", text(detail, R.id.btn_coupon));

        // name, phone and QQ are checked before the order goes to pay
        ((EditText) detail.findViewById(R.id.txt_real_name)).setText("");
        // An empty real name stops the submit with a toast, before any pay request.
        WX.click(detail.findViewById(R.id.btn_submit_order));
        assertEquals("真实姓名必填", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.txt_real_name)).setText("林小");
        ((EditText) detail.findViewById(R.id.txt_phone)).setText("13800000000");
        ((EditText) detail.findViewById(R.id.txt_qq)).setText("12345");
        // A five-digit QQ number is refused; the six-digit one below passes.
        WX.click(detail.findViewById(R.id.btn_submit_order));
        assertEquals("QQ号错误", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.txt_qq)).setText("123456");
        WX.click(detail.findViewById(R.id.btn_submit_order));
        TestServer.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        RecordedRequest pay = api.last("/online/v4/app/order/cart/order/pay");
        // The pay request sends the chosen coupon's id, 6, and the real name.
        assertEquals("6", pay.getRequestUrl().queryParameter("coupon_record_id"));
        assertEquals("林小", pay.getRequestUrl().queryParameter("realname"));
        Intent cashier = WX.next();
        assertEquals(ShoppingCartPaymentActivity.class.getName(), cashier.getComponent().getClassName());
        // The amount handed on is 149.5 − 14.95 = 134.55, compared as a float within 0.001.
        assertEquals(134.55f, cashier.getFloatExtra("paymentMoney", 0), 0.001);
    }

    @Test
    public void anOrderWithCouponMoneyShowsTheAmountItHandsToTheCashier() throws Exception {
        // This answer already has coupon_money 10 and filled contact fields, so the submit passes
        // its checks without any typing.
        api.on("/online/v4/app/order/cart/order/get", "{\"id\":88,\"money\":99,\"coupon_money\":10,\"yukeban_dk_money\":0,\"realname\":\"林小\","
                + "\"mobile\":\"13800000000\",\"qq\":\"123456\",\"productList\":[{\"product_id\":12,\"product_name\":\"色彩基础\",\"price\":\"99\"}],\"couponList\":[]}");
        ShoppingCartOrderDetailActivity detail = Robolectric.buildActivity(ShoppingCartOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShoppingCartOrderDetailActivity.class).putExtra("orderId", 88)).setup().get();
        TestServer.until(() -> text(detail, R.id.txt_real_name).equals("林小"));
        // The total is 99 − 10 shown as a float, hence "89.0".
        assertEquals("￥89.0", text(detail, R.id.txt_all_price));
        WX.click(detail.findViewById(R.id.btn_submit_order));
        TestServer.until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(89f, WX.next().getFloatExtra("paymentMoney", 0), 0.001);
    }
}
