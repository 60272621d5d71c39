/*
 * Robolectric tests for daily sign-in, VIP status and purchase, paged points and the contract
 * list. setUp logs in, and each test prepares stub replies for the requests a screen makes, waits
 * with TestServer.until, then checks views and recorded requests. laidOut gives a RecyclerView a
 * fixed measure and layout, so its child rows exist for getChildCount and getChildAt. Requests not
 * checked are still taken or drained, so each later takeRequest reads the request it expects.
 */
package com.zendatia.hxsdmy.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.other.HXSDJSBridgeWebActivity;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdmy.MyFixture;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.ui.CourseActivation.CourseActivationActivity;
import com.zendatia.hxsdmy.ui.integral.IntegralActivity;
import com.zendatia.hxsdmy.ui.vip.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** Daily sign-in, VIP, points and contracts. */
@RunWith(RobolectricTestRunner.class)
public class SignInVipPointsContractTest {
    /**
     * A fresh stub server per test, stopped in tearDown.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = MyFixture.start();
        MyFixture.login();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Without a layout pass a RecyclerView creates no child views. Measuring and laying out at
     * 1000x2000 makes the rows countable and clickable.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void signInMarksToday() throws Exception {
        // Seven days, signed on the first six only, with continue_days 6. Today is still open, so
        // the sign button must be clickable.
        StringBuilder days = new StringBuilder();
        for (int d = 1; d <= 7; d++) {
            days.append(d > 1 ? "," : "").append("{\"is_sign\":").append(d < 7 ? 1 : 0).append(",\"date\":\"2024-05-0").append(d).append("\"}");
        }
        server.answer("{\"continue_days\":6,\"list\":[" + days + "]}");
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TestServer.until(() -> text(activity, R.id.txt_continueday).equals("连续签到6天"));
        RecordedRequest list = server.server.takeRequest();
        assertEquals("POST", list.getMethod());
        assertTrue(list.getBody().readUtf8().contains("token=" + MyFixture.TOKEN));
        assertTrue(activity.findViewById(R.id.img_sign).isClickable());

        // The sign reply is prepared first. Signing must raise the count from 6 to 7 and make the
        // button unclickable.
        server.answer("5");
        activity.findViewById(R.id.img_sign).performClick();
        TestServer.until(() -> text(activity, R.id.txt_continueday).equals("连续签到7天"));
        assertTrue(server.server.takeRequest().getPath().startsWith("/online/v4/user/set_sign?token=" + MyFixture.TOKEN));
        assertFalse(activity.findViewById(R.id.img_sign).isClickable());
    }

    @Test
    public void vipDaysThenPlanIntoTheCart() throws Exception {
        // VIP status is fetched when the screen opens, so its reply is prepared before the build.
        server.answer("{\"isVip\":1,\"vipDays\":30,\"vipExpireTime\":\"2030-01-01\"}");
        VipActivity activity = Robolectric.buildActivity(VipActivity.class).setup().get();
        TestServer.until(() -> text(activity, R.id.txt_vip_times).equals("30"));
        assertEquals("VIP会员到期时间：2030-01-01", text(activity, R.id.txt_vip_entTime));
        // Discards the status request so the next take reads the plan list.
        server.server.takeRequest();

        server.answer("[{\"id\":3,\"name\":\"月卡\",\"price\":\"30\"},{\"id\":4,\"name\":\"年卡\",\"price\":\"298\"}]");
        activity.findViewById(R.id.txt_buy_vip).performClick();
        TestServer.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        assertTrue(server.server.takeRequest().getPath().startsWith("/online/v4/app/vip/list"));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView plans = laidOut(popup.findViewById(R.id.rv_type));
        // Tapping the second plan (id 4) changes the shown total to its price, 298.
        plans.getChildAt(1).performClick();
        assertEquals("￥298", ((TextView) popup.findViewById(R.id.txt_money)).getText().toString());

        server.answer("{\"num\":1}");
        MyFixture.tapPopup("立即购买");
        TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String cart = server.server.takeRequest().getPath();
        // The cart add call carries the plan type and id, plus sign and rand parameters. The
        // secret key itself must not appear in the URL.
        assertTrue(cart, cart.startsWith("/online/v4/app/order/cart/add?") && cart.contains("type=vip") && cart.contains("id=4")
                && cart.contains("sign=") && cart.contains("rand=") && !cart.contains("secret_key"));
        assertEquals("com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsArePagedAndTheUserRefreshed() throws Exception {
        // Twenty rows make a full page, which is why loading more must then ask for page 2 with 20
        // per page.
        StringBuilder page = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            page.append(i > 0 ? "," : "").append("{\"title\":\"签到\",\"date\":\"2024-05-01\",\"showIntegral\":\"+5\"}");
        }
        // Replies are chosen by path rather than by queue order. The list and user info requests
        // can then be answered whichever arrives first.
        MyFixture.route(server, "/online/v4/app/ucenter/integral/list", "[" + page + "]",
                "/online/v4/user/getuserinfo", "{\"integral\":\"120\",\"token_info\":{\"token\":\"" + MyFixture.TOKEN + "\",\"exp_time\":\"2099-01-01 00:00\"}}");
        IntegralActivity activity = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rcv_list);
        TestServer.until(() -> "120".equals(text(activity, R.id.txt_integral)) && rows.getAdapter().getItemCount() == 20);
        assertEquals("120", UserInfoModel.getInstance().getIntegral());

        // Calls the load-more callback directly instead of simulating a pull gesture.
        activity.onLoadMore((PullToRefreshLayout) activity.findViewById(R.id.refresh_view));
        TestServer.until(() -> rows.getAdapter().getItemCount() == 40);
        boolean secondPage = false;
        // Drains recorded requests until one asks for page 2 with 20 per page, skipping the first
        // page and user info requests.
        while (server.server.getRequestCount() > 0 && !secondPage) {
            RecordedRequest r = server.server.takeRequest();
            secondPage = r.getPath().contains("page=2") && r.getPath().contains("per_page=20");
        }
        assertTrue(secondPage);
    }

    @Test
    public void contractsOpenTheirPageAndAnErrorOffersARetry() throws Exception {
        // An error code in the body must leave the list empty and show the retry button.
        server.server.enqueue(new MockResponse().setBody("{\"code\":500,\"msg\":\"服务器忙\",\"data\":\"\"}"));
        CourseActivationActivity activity = Robolectric.buildActivity(CourseActivationActivity.class).setup().get();
        View emptyLayout = activity.findViewById(R.id.emptyLayout);
        TestServer.until(() -> emptyLayout.findViewById(R.id.btnReset) != null && emptyLayout.findViewById(R.id.btnReset).isShown());
        RecordedRequest first = server.server.takeRequest();
        assertEquals("POST", first.getMethod());
        assertTrue(first.getBody().readUtf8().contains("token=" + MyFixture.TOKEN));

        server.answer("[{\"id\":7,\"title\":\"UI 设计班\",\"status\":2,\"stuName\":\"小明\",\"sign_at\":\"2024-05-01\"},"
                + "{\"id\":8,\"title\":\"插画班\",\"status\":1,\"stuName\":\"小明\"}]");
        emptyLayout.findViewById(R.id.btnReset).performClick();
        RecyclerView rows = activity.findViewById(R.id.prv_list);
        // Lays the list out again on each poll, since rows appear only after a layout pass.
        TestServer.until(() -> laidOut(rows).getChildCount() == 2);
        // Status 2 shows as signed. The status 1 row hides its detail button and offers signing
        // instead.
        assertEquals("已签署", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_contract_status)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.btn_detail_contract).getVisibility());
        rows.getChildAt(1).findViewById(R.id.btn_sign_contract).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HXSDJSBridgeWebActivity.class.getName(), web.getComponent().getClassName());
        // Signing opens the web screen with a URL built from the contract id and the token.
        assertEquals("https://m.contracts.example/contract/file?id=8&token=" + MyFixture.TOKEN, web.getStringExtra("url"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A one-day list still shows one row. With that day signed, the sign button is not clickable.
     */
    @Test
    public void aSingleSignedDayIsShown() throws Exception {
        server.answer("{\"continue_days\":1,\"list\":[{\"is_sign\":1,\"date\":\"2024-05-01\"}]}");
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        TestServer.until(() -> text(activity, R.id.txt_continueday).equals("连续签到1天"));
        assertEquals(1, laidOut(activity.findViewById(R.id.rc_list)).getChildCount());
        assertFalse(activity.findViewById(R.id.img_sign).isClickable());
    }
}
