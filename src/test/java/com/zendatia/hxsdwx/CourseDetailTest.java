/*
 * Robolectric tests open CourseDetailActivity with a CourseModel extra for course 12 and answer
 * the course info request with the DETAIL template, whose two %d slots set is_buy and
 * is_allow_learn. The main test walks a bought course through price and duration display, tab
 * count, signed cart add, buy, collect, learned, share, study and customer service. The logged-out
 * tests check that buy, cart and learned open the login screen and only act after a pause and
 * resume once logged in. Others check that an unbought course hides the learned box and that a
 * pay-success event re-reads the detail and grows the tab bar from 2 to 5.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.ui.other.KFWebViewActivity;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.UI.Course.CourseDetailActivity;
import com.zendatia.hxsdwx.UI.Course.CourseVideoPlayActivity;
import com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/** Course detail, cart and buy, collect and learned (the learned box only on a bought course), share, study, customer service. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    static final String INFO = "/online/v4/course/info";
    /**
     * Formatted as String.format(DETAIL, is_buy, is_allow_learn). The duration of 5400 is expected
     * back as 1 hour 30 minutes, read as seconds: 5400 / 3600 is 1 with 1800 left over, which is
     * 30 minutes. The video list puts a record_type 2 entry with id 0 ahead of a record_type 1
     * video.
     */
    static final String DETAIL = "{\"course_id\":12,\"course_name\":\"色彩基础\",\"course_desc\":\"从色相开始\",\"course_price\":99,\"duration\":5400,"
            + "\"is_collect\":0,\"is_buy\":%d,\"is_allow_learn\":%d,\"is_have_zhibo\":1,"
            + "\"video_list\":[{\"course_video_id\":0,\"video_title\":\"第一章\",\"record_type\":2},"
            + "{\"course_video_id\":101,\"video_id\":5,\"course_id\":12,\"video_title\":\"色相\",\"record_type\":1,\"is_try_see\":1}],"
            + "\"task_list\":[{\"title\":\"色环练习\",\"task_score\":\"A\"}]}";
    private TestServer server;
    private WX.Api api;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        api = new WX.Api(server);
        WX.router();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Only the id 12 and the name are set on the CourseModel. The info request's course_id of 12,
     * checked in the first test, has to come from this courseItemModel extra.
     */
    static Intent detail() {
        CourseModel course = new CourseModel();
        course.setCourse_id(12);
        course.setCourse_name("色彩基础");
        Bundle extras = new Bundle();
        extras.putParcelable("courseItemModel", course);
        return new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtras(extras);
    }

    @Test
    public void detailWithTabsCartBuyCollectLearnedShareStudyAndService() throws Exception {
        WX.login();
        // Answers are registered before the activity is built, because the price wait below
        // depends on the info reply that follows setup.
        api.on(INFO, String.format(DETAIL, 1, 1)).on("/online/v4/app/order/cart/add", "{\"num\":1}")
                .on("/online/v4/course/collect", "{}").on("/online/v4/course/finish", "{}");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, detail()).setup().get();
        // The price text signals that the info reply has been applied: course_price 99 is shown
        // with a ￥ prefix.
        TestServer.until(() -> ((TextView) activity.findViewById(R.id.txt_course_price)).getText().toString().equals("￥99"));
        RecordedRequest info = api.last(INFO);
        assertEquals("12", info.getRequestUrl().queryParameter("course_id"));
        assertEquals("课程时长:1小时30分", ((TextView) activity.findViewById(R.id.txt_course_duration)).getText().toString());
        // the tabs: videos, live, exercises, discussions, questions
        assertEquals(5, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.main_wx_tab_viewpager)).getAdapter().getCount());

        // add to cart (signed), then buy opens the cart with the course chosen
        WX.click(activity.findViewById(R.id.btn_add_to_cart));
        TestServer.until(() -> "成功加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        RecordedRequest add = api.last("/online/v4/app/order/cart/add");
        assertEquals("course", add.getRequestUrl().queryParameter("type"));
        assertTrue(add.getRequestUrl().queryParameter("sign") != null);
        WX.click(activity.findViewById(R.id.btn_payment));
        // The test waits for a started activity before reading it, so the cart screen is only
        // taken once the buy click has been handled.
        TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent cart = WX.next();
        assertEquals(ShoppingCartActivity.class.getName(), cart.getComponent().getClassName());
        // checkShopId carries the course id, 12, into the cart.
        assertEquals(12, cart.getIntExtra("checkShopId", 0));

        // collect and learned
        WX.click(activity.findViewById(R.id.cbtn_collect_course));
        TestServer.until(() -> api.count("/online/v4/course/collect") == 1);
        // Collect is sent as a POST, not a GET.
        assertEquals("POST", api.last("/online/v4/course/collect").getMethod());
        WX.click(activity.findViewById(R.id.cbtn_course_learned));
        TestServer.until(() -> api.count("/online/v4/course/finish") == 1);

        // share to a WeChat chat through the share stand-in
        WX.click(activity.findViewById(R.id.btn_shareCourse));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WX.click(menu.getContentView().findViewById(R.id.btn_wechat));
        // The last recorded share is the one just made by the WeChat button.
        ShareAction shared = UMShareAPI.get(activity).getShared().get(UMShareAPI.get(activity).getShared().size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals("色彩基础", shared.getWeb().getTitle());
        // The share URL ends with the course id query percent-encoded, %3D being an encoded equals
        // sign, so the id sits inside an encoded URL.
        assertTrue(shared.getWeb().getUrl().endsWith("course_id%3D12"));

        // a bought course opens the player with the detail; then customer service
        WX.click(activity.findViewById(R.id.btn_study));
        Intent play = WX.next();
        assertEquals(CourseVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // The player receives the full CourseDetailModel built from the info reply, not the
        // CourseModel the activity was launched with.
        assertEquals(12, ((CourseDetailModel) play.getParcelableExtra("CourseToVideoPlay")).getCourse_id());
        WX.click(activity.findViewById(R.id.btn_53kf));
        assertEquals(KFWebViewActivity.class.getName(), WX.started());
    }

    @Test
    public void loggedOutBuyAsksForLoginThenGoesOn() throws Exception {
        WX.logout();
        api.on(INFO, String.format(DETAIL, 0, 0)).on("/online/v4/app/order/cart/add", "{\"num\":1}");
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class, detail()).setup();
        CourseDetailActivity activity = controller.get();
        // Both conditions are awaited, so exactly one info request has been made before the
        // logged-out clicks.
        TestServer.until(() -> api.count(INFO) == 1 && ((TextView) activity.findViewById(R.id.txt_course_price)).getText().toString().equals("￥99"));
        WX.click(activity.findViewById(R.id.btn_payment));
        assertEquals("com.zendatia.hxsdmy.ui.login.LoginActivity", WX.started());
        WX.click(activity.findViewById(R.id.btn_add_to_cart));
        assertEquals("com.zendatia.hxsdmy.ui.login.LoginActivity", WX.started());
        // Neither button may send the cart request while logged out; each one only starts the
        // login screen, named here by its class string.
        assertEquals(0, api.count("/online/v4/app/order/cart/add"));
        // back from login: the detail is read again, then the course goes to the cart
        WX.login();
        // Pausing and resuming after WX.login is how this test comes back from the login screen.
        // The resume must read the info again, making two requests, and then run the pending cart
        // add and open the cart.
        controller.pause().resume();
        TestServer.until(() -> api.count("/online/v4/app/order/cart/add") == 1);
        TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ShoppingCartActivity.class.getName(), WX.started());
        assertEquals(2, api.count(INFO));
    }

    @Test
    public void aCourseNotBoughtShowsNoLearnedBox() throws Exception {
        WX.login();
        api.on(INFO, String.format(DETAIL, 0, 0));
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, detail()).setup().get();
        TestServer.until(() -> ((TextView) activity.findViewById(R.id.txt_course_price)).getText().toString().equals("￥99"));
        assertTrue(activity.findViewById(R.id.btn_payment).isShown());
        // isShown is false when the view or any ancestor is not visible, so the learned box must
        // be hidden somewhere in its tree for a course with is_buy 0.
        assertFalse(activity.findViewById(R.id.cbtn_course_learned).isShown());
    }

    @Test
    public void loggedOutLearnedMarksItLearnedAfterLogin() throws Exception {
        WX.logout();
        api.on(INFO, String.format(DETAIL, 1, 1)).on("/online/v4/course/finish", "{}").on("/online/v4/course/collect", "{}");
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class, detail()).setup();
        CourseDetailActivity activity = controller.get();
        // the box is there once the detail of the bought course has come
        TestServer.until(() -> ((TextView) activity.findViewById(R.id.txt_course_price)).getText().toString().equals("￥99"));
        // The box is shown even while logged out, because the reply says the course is bought.
        assertTrue(activity.findViewById(R.id.cbtn_course_learned).isShown());
        WX.click(activity.findViewById(R.id.cbtn_course_learned));
        assertEquals("com.zendatia.hxsdmy.ui.login.LoginActivity", WX.started());
        WX.login();
        controller.pause().resume();
        TestServer.until(() -> api.count("/online/v4/course/finish") == 1);
        WX.settle();
        // Once queued work has settled there must be no collect request: resuming after login
        // carries out only the pending learned action.
        assertEquals(0, api.count("/online/v4/course/collect"));
    }

    @Test
    public void aRefreshThatBringsVideosAddsTheirTabs() throws Exception {
        WX.login();
        // This reply has no video_list, task_list or is_have_zhibo, and with it the tab bar is
        // expected to hold two tabs.
        api.on(INFO, "{\"course_id\":12,\"course_name\":\"色彩基础\",\"course_price\":99,\"is_buy\":0,\"is_allow_learn\":0}");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, detail()).setup().get();
        TestServer.until(() -> ((TextView) activity.findViewById(R.id.txt_course_price)).getText().toString().equals("￥99"));
        android.view.ViewGroup tabs = activity.findViewById(R.id.main_tab_tabBar);
        assertEquals(2, tabs.getChildCount());
        // paid: the detail read again has videos, lives and exercises
        api.on(INFO, String.format(DETAIL, 1, 1));
        // The answer is swapped to the full DETAIL before PaySucceed is posted on the default
        // EventBus. The info read that the event must cause then returns videos, lives and tasks,
        // and the bar grows to five.
        de.greenrobot.event.EventBus.getDefault().post(new com.zendatia.pluginslibrary.PlugInsMnager.wxpay.PaySucceed());
        TestServer.until(() -> api.count(INFO) == 2 && tabs.getChildCount() == 5);
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.main_wx_tab_viewpager);
        pager.setCurrentItem(4, false);
        WX.settle();
        // ViewPager clamps setCurrentItem to its last page, so staying on 4 shows that the adapter
        // grew to five pages along with the tab bar.
        assertEquals(4, pager.getCurrentItem());
    }
}
