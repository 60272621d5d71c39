/*
 * Robolectric tests for the faculty list, the login reward screen and the public live list. WX.Api
 * answers each request path with fixed JSON from a local TestServer and records every request it
 * gets. Each test builds an activity and waits with TestServer.until for rows to be laid out. It
 * taps them with WX.click and reads the screen the tap started through WX.next. Some checks also
 * read the last request's query parameters or how many requests a path received. Each test starts
 * a new server in setUp and stops it in tearDown.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdwx.UI.Award.LoginAwardActivity;
import com.zendatia.hxsdwx.UI.LiveBroadcast.wxZhoBoListActivity;
import com.zendatia.hxsdwx.UI.Teacher.TeacherListActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The faculty to a teacher's page, the login reward (claim, the reward's course and share) and public lives from the route Live_List to the dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class TeachersAwardLivesTest {
    private TestServer server;
    /**
     * Records requests in arrival order, so tests can read the last request to a path or count
     * them.
     */
    private WX.Api api;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Only the first prize allows signing, and the tap test uses that row. The first live has
        // status 2 and the second status 1, and the live test expects them to behave differently.
        api = new WX.Api(server)
                .on("/online/v4/app/faculty", "[{\"teacher_user_id\":\"88\",\"teacher_name\":\"林老师\",\"teacher_title\":\"插画师\"}]")
                .on("/online/v4/login_prize/list", "[{\"id\":1,\"type\":\"score\",\"value\":\"10\",\"allow_sign\":true,\"is_signed\":false},"
                        + "{\"id\":2,\"type\":\"course\",\"value\":\"色彩基础\",\"allow_sign\":false,\"is_signed\":false}]")
                .on("/online/v4/login_prize/sign", "{\"course_id\":\"12\",\"title\":\"色彩基础\",\"share_url\":\"https://m.example/s\",\"share_title\":\"我领到了课\",\"share_content\":\"一起学\"}")
                .on("/online/v4/login_prize/share", "{}")
                .on("/online/v4/app/zhibo/publiclist", "[{\"live_id\":77,\"live_status\":2},{\"live_id\":78,\"live_status\":1}]");
        // The router is reset (event bus, cache, route service) before the user is logged in.
        WX.router();
        WX.login();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void facultyRowOpensTheTeachersPage() throws Exception {
        // setup() takes the activity through create, start and resume, which sends the first
        // faculty request.
        TeacherListActivity teachers = Robolectric.buildActivity(TeacherListActivity.class).setup().get();
        // The list sits inside the pull-to-refresh layout, which hands it out as its pullable
        // view.
        RecyclerView rows = (RecyclerView) ((PullToRefreshLayout) teachers.findViewById(R.id.refresh_view)).getPullableView();
        // WX.laidOut measures and lays the list out at 1080 pixels wide, so rows exist as
        // children. One teacher in the answer gives one row.
        TestServer.until(() -> WX.laidOut(rows).getChildCount() == 1);
        // The first page is asked for with a page size of 25.
        assertEquals("25", api.last("/online/v4/app/faculty").getRequestUrl().queryParameter("page_size"));
        WX.click(rows.getChildAt(0));
        // The started screen's extras come from the faculty answer: teacher_user_id becomes userId
        // and teacher_name becomes userName, with type fixed at "1".
        Intent person = WX.next();
        assertEquals("com.zendatia.hxsdonline.UI.personshow.PersonShowActivity", person.getComponent().getClassName());
        assertEquals("88", person.getStringExtra("userId"));
        assertEquals("林老师", person.getStringExtra("userName"));
        assertEquals("1", person.getStringExtra("type"));
    }

    @Test
    public void aRefreshAnsweringNoTeachersTakesTheOldRowsAway() throws Exception {
        TeacherListActivity teachers = Robolectric.buildActivity(TeacherListActivity.class).setup().get();
        PullToRefreshLayout pull = teachers.findViewById(R.id.refresh_view);
        RecyclerView rows = (RecyclerView) pull.getPullableView();
        // the screen and its fragment each ask for the first page
        TestServer.until(() -> api.count("/online/v4/app/faculty") == 2 && WX.laidOut(rows).getChildCount() == 1);
        // Lets the answers already sent reach the list before the answer is swapped.
        WX.settle();
        // on() overwrites the earlier answer for this path, because the map keeps one value per
        // key.
        api.on("/online/v4/app/faculty", "[]");
        long now = android.os.SystemClock.uptimeMillis();
        // A down at y 100 followed by a move to y 800 is a 700-pixel drag, which the test expects
        // to start a refresh.
        pull.onInterceptTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 100, 0));
        pull.onInterceptTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 100, 800, 0));
        // The refresh is seen as a third request to the faculty path.
        TestServer.until(() -> api.count("/online/v4/app/faculty") == 3);
        WX.settle();
        // An empty answer on refresh must clear the row the first page showed.
        assertEquals(0, rows.getChildCount());
    }

    @Test
    public void loginRewardClaimsAndItsDialogLeadsToTheCourseAndShares() throws Exception {
        // The route name resolves to LoginAwardActivity, whose intent is then used to build the
        // activity with the router's extras.
        AppRouter.RouterGo("loginAward", "");
        Intent start = WX.next();
        assertEquals(LoginAwardActivity.class.getName(), start.getComponent().getClassName());
        LoginAwardActivity award = Robolectric.buildActivity(LoginAwardActivity.class, start).setup().get();
        RecyclerView rows = award.findViewById(R.id.rcv_list);
        // The two prizes in the answer give two rows.
        TestServer.until(() -> WX.laidOut(rows).getChildCount() == 2);
        // Row 0 is the prize with allow_sign true. Tapping it sends the sign request, and the
        // row's status text changes once the answer arrives.
        WX.click(rows.getChildAt(0));
        TestServer.until(() -> "已领取".equals(((TextView) WX.laidOut(rows).getChildAt(0).findViewById(R.id.txt_statue)).getText().toString()));
        // The sign request carries the prize's id from the list answer (1).
        assertEquals("1", api.last("/online/v4/login_prize/sign").getRequestUrl().queryParameter("id"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        Dialog reward = ShadowDialog.getLatestDialog();
        WX.click(reward.findViewById(R.id.txt_gocourse));
        // The course button starts a screen with type "30007" and the course_id from the sign
        // answer. The string "12" arrives as the int extra 12.
        Intent course = WX.next();
        assertEquals("30007", course.getStringExtra("type"));
        assertEquals(12, course.getIntExtra("courseId", 0));

        // The share button opens a popup menu. Its WeChat button performs the share.
        WX.click(reward.findViewById(R.id.ll_goshare));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WX.click(menu.getContentView().findViewById(R.id.btn_wechat));
        // The last share action recorded by the share API must carry share_title from the sign
        // answer as its web title.
        ShareAction shared = UMShareAPI.get(award).getShared().get(UMShareAPI.get(award).getShared().size() - 1);
        assertEquals("我领到了课", shared.getWeb().getTitle());
        // After sharing, the share path is reported once.
        TestServer.until(() -> api.count("/online/v4/login_prize/share") == 1);
    }

    @Test
    public void publicLivesFromTheirRouteGoToTheDispatcher() throws Exception {
        AppRouter.RouterGo("Live_List", "");
        Intent start = WX.next();
        assertEquals(wxZhoBoListActivity.class.getName(), start.getComponent().getClassName());
        wxZhoBoListActivity lives = Robolectric.buildActivity(wxZhoBoListActivity.class, start).setup().get();
        RecyclerView rows = (RecyclerView) ((PullToRefreshLayout) lives.findViewById(R.id.refresh_view)).getPullableView();
        // Two lives give two rows. The first, with status 2, shows the status text asserted next.
        TestServer.until(() -> WX.laidOut(rows).getChildCount() == 2);
        assertEquals("直播中", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_zhobo_status)).getText().toString());
        // Live 77 opens the dispatcher screen with type "30006" and its live id.
        WX.click(rows.getChildAt(0));
        Intent skip = WX.next();
        assertEquals("com.zendatia.hxsdonline.UI.other.SkipActivity", skip.getComponent().getClassName());
        assertEquals("30006", skip.getStringExtra("type"));
        assertEquals(77, skip.getIntExtra("liveId", 0));
        // Live 78, with status 1, only shows a toast, and no screen is started.
        WX.click(rows.getChildAt(1));
        assertEquals("直播未开始", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(lives).peekNextStartedActivity() != null);
    }
}
