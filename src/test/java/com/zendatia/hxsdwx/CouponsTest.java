/*
 * Robolectric tests drive the coupon and redeem-code screens against a TestServer, with canned
 * JSON answers registered per path in setUp. The coupon tests wait for the list requests and check
 * their sign and status parameters. They read the first rendered row, follow its click to the
 * course list, and check that a tab shown again after a load-more asks for page 1. The redeem test
 * checks that an empty code gets a toast and no request, that a filled code is sent signed, and
 * that confirming the success dialog reloads the code list.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdwx.UI.Course.CourseListActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.UCCdkeyActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.UCCouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/** My coupons in three tabs, a coupon opening its course list; redeem codes. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * Every coupon tab requests this one path. The tests tell the tabs apart by the status query
     * parameter: empty for the all tab and 0 for the unused tab.
     */
    static final String COUPONS = "/online/v4/app/ucenter/coupon/list";
    static final String CDKEYS = "/online/v4/app/ucenter/cdkey/list";
    private TestServer server;
    private WX.Api api;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        api = new WX.Api(server)
                .on(COUPONS, "[{\"title\":\"满100减10\",\"type_info\":\"满减券\",\"end_time\":\"2099-01-01\",\"use_status\":0}]")
                .on(CDKEYS, "[{\"title\":\"素描课兑换\",\"cdkey_code\":\"AB12\",\"cdkey_time\":\"2024-05-01\",\"status_info\":\"已兑换\"}]")
                .on("/online/v4/app/ucenter/cdkey/use", "{\"success\":true}");
        WX.router();
        WX.login();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void couponsInThreeTabsOpenTheirCourseList() throws Exception {
        UCCouponActivity coupons = Robolectric.buildActivity(UCCouponActivity.class).setup().get();
        // Two requests are awaited so that both the empty status and the 0 status checked below
        // have been sent before the loop reads them.
        TestServer.until(() -> api.count(COUPONS) >= 2);
        assertTrue(api.last(COUPONS).getRequestUrl().queryParameter("sign") != null);
        Fragment all = coupons.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = (RecyclerView) ((PullToRefreshLayout) all.getView().findViewById(R.id.refresh_view)).getPullableView();
        TestServer.until(() -> WX.laidOut(rows).getChildCount() == 1);
        assertEquals("满100减10", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_coupon_title)).getText().toString());
        boolean allTab = false, unused = false;
        for (RecordedRequest r : api.asked) {
            String status = r.getRequestUrl().queryParameter("status");
            // The flags are OR-ed over every recorded request, so neither the order in which the
            // tabs asked nor repeated requests change the result.
            allTab |= "".equals(status);
            unused |= "0".equals(status);
        }
        assertTrue(allTab && unused);
        WX.click(rows.getChildAt(0));
        Intent list = WX.next();
        assertEquals(CourseListActivity.class.getName(), list.getComponent().getClassName());
        // Because getIntExtra defaults to 0 here, a missing course_type extra also fails the check
        // against 3.
        assertEquals(3, list.getIntExtra("course_type", 0));
    }

    @Test
    public void aTabShownAgainAfterALoadMoreAsksForItsFirstPage() throws Exception {
        UCCouponActivity coupons = Robolectric.buildActivity(UCCouponActivity.class).setup().get();
        TestServer.until(() -> allTab().size() == 1);
        Fragment all = coupons.getSupportFragmentManager().getFragments().get(0);
        ((PullToRefreshLayout.OnPullListener) all).onLoadMore(all.getView().findViewById(R.id.refresh_view));
        // onLoadMore was called directly on the fragment, cast to its pull listener, so the second
        // all-tab request is for the next page.
        TestServer.until(() -> allTab().size() == 2);
        android.support.v4.view.ViewPager pager = coupons.findViewById(R.id.vp_order);
        pager.setCurrentItem(2, false);
        WX.settle();
        pager.setCurrentItem(0, false);
        TestServer.until(() -> allTab().size() == 3);
        // Tab 0 is shown again after tab 2, and the third all-tab request that follows must start
        // at page 1 rather than continue from the load-more.
        assertEquals("1", allTab().get(2).getRequestUrl().queryParameter("page"));
    }

    /**
     * Builds a new list on each call, so the sizes polled in until are current. The asked requests
     * are read while holding the api monitor.
     */
    private java.util.List<RecordedRequest> allTab() {
        java.util.List<RecordedRequest> asked = new java.util.ArrayList<>();
        synchronized (api) {
            for (RecordedRequest r : api.asked) if ("".equals(r.getRequestUrl().queryParameter("status"))) asked.add(r);
        }
        return asked;
    }

    @Test
    public void redeemCodesListAndRedeemButNotAnEmptyOne() throws Exception {
        UCCdkeyActivity cdkeys = Robolectric.buildActivity(UCCdkeyActivity.class).setup().get();
        RecyclerView rows = (RecyclerView) ((PullToRefreshLayout) cdkeys.findViewById(R.id.refresh_view)).getPullableView();
        TestServer.until(() -> WX.laidOut(rows).getChildCount() == 1);
        assertEquals("AB12", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_cdkey)).getText().toString());
        WX.click(cdkeys.findViewById(R.id.btn_exchange));
        // This first click happens with the code field still empty: the toast is expected, and the
        // use path must have received no request.
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, api.count("/online/v4/app/ucenter/cdkey/use"));
        ((EditText) cdkeys.findViewById(R.id.et_cdkey_code)).setText("CD34");
        WX.click(cdkeys.findViewById(R.id.btn_exchange));
        // The reply arrives asynchronously, so the wait polls until a dialog exists and its decor
        // view holds the success text.
        TestServer.until(() -> ShadowDialog.getLatestDialog() != null && WX.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "兑换成功") != null);
        RecordedRequest use = api.last("/online/v4/app/ucenter/cdkey/use");
        assertEquals("CD34", use.getRequestUrl().queryParameter("cdkey"));
        assertNotNull(use.getRequestUrl().queryParameter("sign"));
        WX.click(WX.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        // Confirming the dialog must reload the code list, which gives a second CDKEYS request
        // after the one made at setup.
        TestServer.until(() -> api.count(CDKEYS) == 2);
    }
}
