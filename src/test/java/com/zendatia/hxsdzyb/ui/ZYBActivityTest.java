/*
 * Drives the class list screen under Robolectric against a local LiveServer that answers the
 * "my_class" request. It checks the rows the screen renders, its empty view, the reload after a
 * login event and the reload after a failed pull. Each test starts a fresh server and ZybTests
 * environment in setUp and keeps the built activity in controller. tearDown winds that activity
 * down before stopping the server. The last-played bar is fed through PlayCacheHelper plus a
 * sticky EventBus_zybPlay_Refresh, the same pair that zybMyCourseTaskDetailTest sees the task
 * player produce on pause.
 */
package com.zendatia.hxsdzyb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.commonbusiness.data.entity.zybMyCourse;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.commonbusiness.ui.liveplay.LiveServer;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.NoZhiYeBanView;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.ZybTests;
import com.zendatia.hxsdzyb.data.PlayCacheHelper;
import com.zendatia.hxsdzyb.data.entity.zybMissionTask;
import com.zendatia.hxsdzyb.data.entity.zybPlayCache;
import com.zendatia.hxsdzyb.ui.entity.EventBus_zybPlay_Refresh;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

/** My classes, the "no class" view, the last-played bar, reloading after a login. */
@RunWith(RobolectricTestRunner.class)
public class ZYBActivityTest {
    /**
     * Two classes whose rows differ in what their price line shows: 31 carries a zhiBo block with
     * play_status 2 and an English professional name, while 32 carries only a progress of 65.
     */
    static final String CLASSES = "[{\"class_id\":31,\"class_name\":\"UI设计就业班\",\"professional_name\":\"UI Design\",\"progress\":40,"
            + "\"zhiBo\":{\"play_status\":2,\"title\":\"配色直播\"}},{\"class_id\":32,\"class_name\":\"插画就业班\",\"progress\":65}]";
    private LiveServer server;
    private ActivityController<ZYBActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer();
        ZybTests.start();
    }

    @After
    public void tearDown() throws Exception {
        // controller stays null when a test fails before building the activity; the check keeps
        // tearDown from throwing, so the server still stops.
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void classesAndLastPlayedBar() throws Exception {
        server.answer("my_class", CLASSES);
        // the "my" tab's entry, through the router
        new LiteRouter.Builder().build().create(IntentServiceWX.class, RuntimeEnvironment.getApplication()).Intent2ZYBActivity();
        // The router call only asks the application to start an activity. The recorded intent is
        // what the screen is then built from, so the test covers the router's target and extras.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ZYBActivity activity = (controller = Robolectric.buildActivity(ZYBActivity.class, open).setup()).get();
        RecyclerView list = activity.findViewById(R.id.rcv_mainZybView);
        View live = ZybTests.row(list, 0);
        // Row 0 is class 31, whose zhiBo play_status of 2 makes the price line show the live title
        // instead of progress. Row 1 is class 32, with progress 65, so it shows the progress text.
        assertEquals("正在直播:配色直播", text(live, R.id.txt_zyb_course_price));
        assertEquals("UI Design", text(live, R.id.txt_zyb_course_en_name));
        assertEquals("学习进度:已完成65%", text(ZybTests.row(list, 1), R.id.txt_zyb_course_price));
        assertTrue(server.request("my_class").getPath().contains("token=token-123456"));
        // No play cache has been saved yet in this test, so the last-played bar is expected to
        // start hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.lin_lastplay).getVisibility());

        live.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(zybMyCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(31, ((zybMyCourse) detail.getParcelableExtra("zybMyCourse")).getClass_id());

        // a task video was left at 95 s: the bar follows and reopens it there
        zybMissionTask task = new zybMissionTask();
        task.setTask_id(501);
        zybPlayCache cache = new zybPlayCache();
        cache.setZybMissionTask(task);
        cache.setShowName("色彩基础");
        cache.setVideo_id(9002);
        cache.setPlayPosition(95000);
        // The cache is saved before the sticky refresh event is posted. When the activity reacts
        // to the event, the task, the name, video 9002 and the 95000 ms position are already there
        // to read.
        PlayCacheHelper.getInstance().saveZybPlayCache(cache);
        EventBus.getDefault().postSticky(new EventBus_zybPlay_Refresh());
        View bar = activity.findViewById(R.id.lin_lastplay);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("您上次学习到 色彩基础", ((TextView) activity.findViewById(R.id.txt_lastpaly)).getText().toString());
        bar.performClick();
        Intent resume = shadowOf(activity).getNextStartedActivity();
        assertEquals(zybMyCourseTaskDetailActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(501, ((zybMissionTask) resume.getParcelableExtra("zybMissionTask")).getTask_id());
        // getLongExtra and getIntExtra with a default of 0 make a missing extra, or one stored
        // under the other type, show up as a failed comparison here instead of an exception.
        assertEquals(95000, resume.getLongExtra("position", 0));
        assertEquals(9002, resume.getIntExtra("videoId", 0));
    }

    @Test
    public void noClassThenLogin() throws Exception {
        server.answer("my_class", "[]");
        // Built without an intent, unlike the router test; the "[]" answer must lead to a
        // NoZhiYeBanView being added to emptyLayout.
        ZYBActivity activity = (controller = Robolectric.buildActivity(ZYBActivity.class).setup()).get();
        ViewGroup empty = activity.findViewById(R.id.emptyLayout);
        // The empty view is added after the answer arrives, so the test polls until the last child
        // of emptyLayout is a NoZhiYeBanView instead of asserting at once.
        LiveServer.until(() -> empty.getChildCount() > 0 && empty.getChildAt(empty.getChildCount() - 1) instanceof NoZhiYeBanView);
        assertEquals(View.GONE, activity.findViewById(R.id.refresh_view).getVisibility());

        // another user logs in: the list is asked again with the new token
        server.answer("my_class", CLASSES);
        // The new token is set before the login event is posted, so the reload triggered by the
        // event must read it. The last recorded request proves that token-654321 replaced the
        // first token.
        UserInfoModel.getInstance().setToken("token-654321");
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess("login"));
        RecyclerView list = activity.findViewById(R.id.rcv_mainZybView);
        assertEquals("UI设计就业班", text(ZybTests.row(list, 0), R.id.txt_zyb_course_name));
        // With classes back, refresh_view turns visible again, undoing the GONE of the empty
        // state.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refresh_view).getVisibility());
        assertTrue(server.requests.get(server.requests.size() - 1).getPath().contains("token=token-654321"));
    }

    @Test
    public void aFailedRefreshLetsTheUserPullAgain() throws Exception {
        server.answer("my_class", CLASSES);
        ZYBActivity activity = (controller = Robolectric.buildActivity(ZYBActivity.class).setup()).get();
        RecyclerView list = activity.findViewById(R.id.rcv_mainZybView);
        // Waiting for row 0 makes sure the first load has finished before the answer is swapped to
        // "{}", an object where a list is expected.
        ZybTests.row(list, 0);
        // the refresh's answer can't be read: the list stays, and a new pull asks again
        server.answer("my_class", "{}");
        PullToRefreshLayout refresh = activity.findViewById(R.id.refresh_view);
        // autoRefresh is retried inside the poll until at least 3 requests are recorded: the first
        // load plus two pulls, the second showing that a pull still goes out after the failed one.
        LiveServer.until(() -> {
            refresh.autoRefresh();
            return server.requests.size() >= 3;
        });
        // The unreadable answer leaves the earlier class 31 in row 0.
        assertEquals("UI设计就业班", text(ZybTests.row(list, 0), R.id.txt_zyb_course_name));
    }
}
