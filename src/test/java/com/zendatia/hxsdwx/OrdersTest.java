/*
 * Drives the order list, the invoice-type screen and the normal-invoice form under Robolectric
 * against a TestServer. The stubbed orders path returns three orders: 70 is unpaid, 71 is paid
 * with invoice_status -1, and 72 is paid with a level_up entry and a pay_date of now. All stubs
 * are registered before the WX.router and WX.login calls, and tearDown stops the server. The
 * single test runs in a fixed order: cancel row 0, upgrade row 2, then invoice row 1. Each step
 * reads request parameters back from the server, and each captured intent is used to build the
 * next activity.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdwx.UI.ShoppingCart.InvoiceChooseTypeActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.UCOrderListActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.invoiceNormalActivity;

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

/** My orders in three tabs with cancel, upgrade and invoice, the invoice type and a normal invoice. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Shared by the stub, the waits and the request checks, so the list request and the assertions
     * always name the same path.
     */
    static final String ORDERS = "/online/v4/app/ucenter/order";
    private TestServer server;
    private WX.Api api;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        api = new WX.Api(server)
                .on(ORDERS, "[{\"id\":70,\"order_sn\":\"SN70\",\"order_status\":1,\"pay_status\":0,\"money\":99,\"product_list\":[{\"product_id\":12,\"product_name\":\"色彩基础\",\"price\":\"99\"}]},"
                        + "{\"id\":71,\"order_sn\":\"SN71\",\"order_status\":2,\"pay_status\":1,\"refund_status\":0,\"from_id\":0,\"invoice_status\":-1,\"money\":50,\"product_list\":[]},"
                        + "{\"id\":72,\"order_sn\":\"SN72\",\"order_status\":1,\"pay_status\":1,\"level_up\":[1],\"pay_date\":" + System.currentTimeMillis() + ",\"money\":20,\"product_list\":[]}]")
                .on("/online/v4/app/ucenter/order/cancel", "{}")
                .on("/online/v4/app/ucenter/order/course/levelup", "{\"info\":\"升级成功\"}")
                .on("/online/v4/app/ucenter/order/invoice/info", "{\"status\":-1,\"invoice_money\":50}")
                .on("/online/v4/app/ucenter/order/invoice", "{}");
        WX.router();
        WX.login();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * The cancel and upgrade buttons both ask for confirmation, so each click is followed by
     * pressing the confirm button of the most recent dialog.
     */
    private static void confirm() {
        WX.click(WX.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void ordersCancelUpgradeAndInvoice() throws Exception {
        UCOrderListActivity orders = Robolectric.buildActivity(UCOrderListActivity.class).setup().get();
        // The tab check below needs requests carrying two different pay_status values, so the test
        // waits for at least two list requests before reading them.
        TestServer.until(() -> api.count(ORDERS) >= 2);
        // Fragment 0 is the first tab; its list is expected to show all three stubbed orders, so
        // rows 0, 1 and 2 map to orders 70, 71 and 72.
        Fragment all = orders.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = (RecyclerView) ((PullToRefreshLayout) all.getView().findViewById(R.id.refresh_view)).getPullableView();
        TestServer.until(() -> WX.laidOut(rows).getChildCount() == 3);
        assertTrue(api.last(ORDERS).getRequestUrl().queryParameter("sign") != null);
        // Marks which pay_status values were requested: index 0 for "-1", 1 for "1", 2 for any
        // other value.
        boolean[] tabs = new boolean[3];
        for (RecordedRequest r : api.asked) {
            String status = r.getRequestUrl().queryParameter("pay_status");
            // Requests without pay_status are skipped. For example, "-1" sets tabs[0], "1" sets
            // tabs[1], and "0" would set tabs[2].
            if (status != null) tabs[status.equals("-1") ? 0 : status.equals("1") ? 1 : 2] = true;
        }
        // Only the first two tabs must have asked; index 2 is not checked.
        assertTrue(tabs[0] && tabs[1]);

        // cancel the unpaid order
        WX.click(WX.laidOut(rows).getChildAt(0).findViewById(R.id.btn_payment_order_cancel));
        confirm();
        TestServer.until(() -> api.count("/online/v4/app/ucenter/order/cancel") == 1);
        // Row 0 is the unpaid order, so the cancel request must carry its id 70.
        assertEquals("70", api.last("/online/v4/app/ucenter/order/cancel").getRequestUrl().queryParameter("order_id"));
        // Lets pending work finish before the rows are read again for the upgrade step.
        WX.settle();

        // upgrade the course of the third within its week
        assertEquals(View.VISIBLE, WX.laidOut(rows).getChildAt(2).findViewById(R.id.btn_update_course).getVisibility());
        WX.click(WX.laidOut(rows).getChildAt(2).findViewById(R.id.btn_update_course));
        confirm();
        TestServer.until(() -> ShadowToast.showedToast("升级成功"));
        assertEquals("72", api.last("/online/v4/app/ucenter/order/course/levelup").getRequestUrl().queryParameter("order_id"));

        // invoice for the paid one: the invoice type, then a normal invoice
        WX.click(WX.laidOut(rows).getChildAt(1).findViewById(R.id.btn_invoice));
        // Tapping invoice on row 1 must open the type chooser for order 71, passed as the int
        // extra "orderId".
        Intent type = WX.next();
        assertEquals(InvoiceChooseTypeActivity.class.getName(), type.getComponent().getClassName());
        assertEquals(71, type.getIntExtra("orderId", 0));
        InvoiceChooseTypeActivity choose = Robolectric.buildActivity(InvoiceChooseTypeActivity.class, type).setup().get();
        // The content area is expected to appear only after the invoice info answer (status -1,
        // invoice_money 50) arrives.
        TestServer.until(() -> choose.findViewById(R.id.ll_content).getVisibility() == View.VISIBLE);
        WX.click(choose.findViewById(R.id.btn_invoice_normal));
        Intent normal = WX.next();
        assertEquals(invoiceNormalActivity.class.getName(), normal.getComponent().getClassName());
        invoiceNormalActivity invoice = Robolectric.buildActivity(invoiceNormalActivity.class, normal).setup().get();
        // Strips everything except digits and dots, then a trailing ".0". For example, a shown
        // amount of 50.0 with a currency sign becomes "50", matching invoice_money.
        assertEquals("50", ((TextView) invoice.findViewById(R.id.txt_payment_money)).getText().toString().replaceAll("[^0-9.]", "").replaceAll("\\.0$", ""));

        // Each row holds title, consignee, phone and address, then the expected toast. Filling one
        // more field per row checks that the form validates in that order. The last row's address
        // is longer than the 40-character limit named in the toast.
        String[][] steps = {{"", "", "", "", "发票抬头必填"}, {"华美", "", "", "", "收件人必填"}, {"华美", "林小", "", "", "电话号码必填"},
                {"华美", "林小", "13800000000", "", "收货地址必填"}, {"华美", "林小", "13800000000", "北京市海淀区一条很长很长很长很长很长很长很长很长很长很长很长很长很长很长的路一号院", "收货地址不能超过40个字"}};
        for (String[] step : steps) {
            ((EditText) invoice.findViewById(R.id.et_invoice_title)).setText(step[0]);
            ((EditText) invoice.findViewById(R.id.et_consignee)).setText(step[1]);
            ((EditText) invoice.findViewById(R.id.et_phone)).setText(step[2]);
            ((EditText) invoice.findViewById(R.id.et_shipping_address)).setText(step[3]);
            WX.click(invoice.findViewById(R.id.btn_ok));
            assertEquals(step[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the failing submissions may reach the invoice path.
        assertEquals(0, api.count("/online/v4/app/ucenter/order/invoice"));
        ((EditText) invoice.findViewById(R.id.et_shipping_address)).setText("北京市海淀区一号院");
        WX.click(invoice.findViewById(R.id.btn_ok));
        TestServer.until(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest sent = api.last("/online/v4/app/ucenter/order/invoice");
        // fptype "1" is what the normal-invoice form is expected to send, together with the typed
        // title and order 71.
        assertEquals("1", sent.getRequestUrl().queryParameter("fptype"));
        assertEquals("华美", sent.getRequestUrl().queryParameter("invoice_caption"));
        assertEquals("71", sent.getRequestUrl().queryParameter("order_id"));
    }
}
