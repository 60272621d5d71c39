/*
 * Opens the class detail screen for class 31 against LiveServer answers for the header
 * (my_class_desc), the task list (class_task) and the live list (class_live), then follows what
 * tapping each task or live row starts. One test binds the task adapter directly to check that a
 * reused row takes on the locked state of its new item. Another points the API gateway at a
 * MockWebServer that holds its answers until after the activity is destroyed, collecting anything
 * thrown on the test thread when they land.
 */
package com.zendatia.hxsdzyb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dou361.ijkplayer.widget.PlayerView;
import com.zendatia.commonbusiness.data.entity.zybMyCourse;
import com.zendatia.commonbusiness.ui.liveplay.LiveServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.ZybTests;
import com.zendatia.hxsdzyb.data.entity.zybMissionTask;
import com.zendatia.hxsdzyb.ui.adapter.zybMyCourseDetailTaskAdapter;
import com.zendatia.hxsdzyb.ui.entity.EventBus_Local_Video_Play;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import de.greenrobot.event.EventBus;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A class's detail, its tasks (a locked one does nothing) and its lives (a past one in the replay player). */
@RunWith(RobolectricTestRunner.class)
public class zybMyCourseDetailTest {
    /**
     * Task 501 has task_status 1 and is treated as locked; task 502 has task_status 2 and opens
     * its videos. Two tests below read this list.
     */
    static final String TASKS = "[{\"class_id\":31,\"phase_id\":2,\"task_id\":501,\"name\":\"色彩\",\"target\":\"基础\",\"task_status\":1},"
            + "{\"class_id\":31,\"phase_id\":2,\"task_id\":502,\"name\":\"构图\",\"target\":\"进阶\",\"task_status\":2}]";
    private LiveServer server;
    private ActivityController<zybMyCourseDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer();
        ZybTests.start();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void detailTasksAndLives() throws Exception {
        // The header answer carries the full name UI设计就业班 while the intent's course only says
        // UI设计, so the name shown proves the header comes from the server. zhiBo play_status 1
        // with status 8 is expected to show the ended-live text.
        server.answer("my_class_desc", "{\"class_id\":31,\"class_name\":\"UI设计就业班\",\"end_time\":\"2027-06-30\",\"progress\":40,"
                        + "\"grade_count\":{\"a\":\"3\",\"b\":\"2\",\"c\":\"1\"},\"zhiBo\":{\"play_status\":1,\"status\":8}}")
                .answer("class_task", "{\"class_id\":31,\"task_list\":" + TASKS + "}")
                .answer("class_live", "[{\"live_id\":77,\"title\":\"配色直播\",\"start_time\":\"今天 20:00\",\"play_status\":2},"
                        + "{\"live_id\":78,\"title\":\"排版直播\",\"play_status\":4},"
                        + "{\"live_id\":79,\"title\":\"字体回放\",\"play_status\":3,\"bakUrl\":\"https://vod.example/79.m3u8\"}]");
        zybMyCourse course = JSON.parseObject("{\"class_id\":31,\"class_name\":\"UI设计\"}", zybMyCourse.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), zybMyCourseDetailActivity.class).putExtra("zybMyCourse", course);
        zybMyCourseDetailActivity activity = (controller = Robolectric.buildActivity(zybMyCourseDetailActivity.class, intent).setup()).get();
        // Polling on the live-state text waits for the header answer. The name and the grade count
        // are then read without waiting, so they are expected to come from the same answer.
        LiveServer.until(() -> "直播已结束".equals(text(activity.getWindow().getDecorView(), R.id.txt_radio_time)));
        assertEquals("UI设计就业班", text(activity.getWindow().getDecorView(), R.id.txt_class_name));
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.rbtn_score_a));
        assertTrue(server.request("my_class_desc").getPath().contains("class_id=31"));

        // tasks: a locked one does nothing, an open one opens its videos
        RecyclerView tasks = activity.findViewById(R.id.rcv_mission);
        // The row title joins the task's name and target with a space.
        assertEquals("色彩 基础", text(ZybTests.row(tasks, 0), R.id.txt_title));
        ZybTests.row(tasks, 0).performClick();
        // Tapping locked task 501 must start nothing, so no intent is recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ZybTests.row(tasks, 1).performClick();
        Intent videos = shadowOf(activity).getNextStartedActivity();
        assertEquals(zybMyCourseTaskDetailActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(502, ((zybMissionTask) videos.getParcelableExtra("zybMissionTask")).getTask_id());

        // lives: one on air goes to the resolver, one not started says so, a past one plays its replay
        RecyclerView lives = activity.findViewById(R.id.rcv_live_radio);
        // The three lives have play_status 2, 4 and 3. Status 2 opens zybSkipAvtivity with liveId
        // 77, status 4 only shows the not-started toast, and status 3 with a bakUrl opens
        // zybVedioPlayer.
        ZybTests.row(lives, 0).performClick();
        Intent live = shadowOf(activity).getNextStartedActivity();
        assertEquals(zybSkipAvtivity.class.getName(), live.getComponent().getClassName());
        assertEquals(77, live.getIntExtra("liveId", 0));
        ZybTests.row(lives, 1).performClick();
        assertEquals("直播未开始！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        ZybTests.row(lives, 2).performClick();
        Intent vod = shadowOf(activity).getNextStartedActivity();
        assertEquals(zybVedioPlayer.class.getName(), vod.getComponent().getClassName());
        // The replay player is built from the captured intent, so the bakUrl and the live's title
        // must reach the player. A replay shows no chapter list and leaves no sticky
        // EventBus_Local_Video_Play.
        ActivityController<zybVedioPlayer> replay = Robolectric.buildActivity(zybVedioPlayer.class, vod).setup();
        PlayerView player = YXLiveRadioPlayerTest.playerIn(replay.get().findViewById(R.id.video_parent));
        assertEquals("https://vod.example/79.m3u8", player.getPlayUrl());
        assertEquals("字体回放", player.getTitle());
        assertEquals(PlayerView.STATUS_PLAYING, player.getStatus());
        assertEquals(View.GONE, player.getChapterListView().getVisibility());
        assertNull(EventBus.getDefault().getStickyEvent(EventBus_Local_Video_Play.class));
        replay.pause().stop().destroy();
    }

    @Test
    public void lockedTaskInARecycledRowStaysLocked() throws Exception {
        // The activity is built but not set up; it serves only as the adapter's context.
        zybMyCourseDetailActivity activity = Robolectric.buildActivity(zybMyCourseDetailActivity.class,
                new Intent().putExtra("zybMyCourse", new zybMyCourse())).get();
        zybMyCourseDetailTaskAdapter adapter = new zybMyCourseDetailTaskAdapter(activity);
        List<zybMissionTask> list = JSON.parseArray(TASKS, zybMissionTask.class);
        // Open task 502 is added first and locked 501 second, so position 0 is open, with a
        // #333333 title, and position 1 is locked.
        adapter.AddItems(list.subList(1, 2));
        adapter.AddItems(list.subList(0, 1));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding the same holder to position 1 reuses the row that just showed an open task. The
        // click must start nothing and the title must turn #999999, so nothing from the open
        // binding may carry over.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(Color.parseColor("#333333"), ((TextView) holder.itemView.findViewById(R.id.txt_title)).getCurrentTextColor());
        // the open task's row shows the locked one now
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Color.parseColor("#999999"), ((TextView) holder.itemView.findViewById(R.id.txt_title)).getCurrentTextColor());
    }

    @Test
    public void leavingBeforeTheListsAnswer() throws Exception {
        // The dispatcher blocks every request on this latch, so the activity's requests stay
        // unanswered until the test releases them after destroy.
        CountDownLatch held = new CountDownLatch(1);
        MockWebServer slow = new MockWebServer();
        slow.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                held.await();
                // class_live gets an empty list and the other requests an empty object, each
                // wrapped in a code 200 envelope, so the late answers parse as successes.
                return new MockResponse().setBody("{\"code\":200,\"msg\":\"ok\",\"data\":" + (request.getPath().contains("class_live") ? "[]" : "{}") + "}");
            }
        });
        slow.start();
        // Points the gateway property at the slow server, with the trailing slash removed from its
        // url.
        System.setProperty("apigateway.server", slow.url("").toString().replaceAll("/$", ""));
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Exceptions escaping on the test thread are collected instead of failing it, so the final
        // assertion can list them. The earlier handler is put back before asserting.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), zybMyCourseDetailActivity.class)
                .putExtra("zybMyCourse", JSON.parseObject("{\"class_id\":31}", zybMyCourse.class));
        ActivityController<zybMyCourseDetailActivity> leaving = Robolectric.buildActivity(zybMyCourseDetailActivity.class, intent).setup();
        // Three requests are awaited, matching the header, task and live requests, before the user
        // leaves.
        LiveServer.until(() -> slow.getRequestCount() >= 3);
        // the user leaves, then the class's tasks and lives answer
        leaving.pause().stop().destroy();
        held.countDown();
        // Fifty rounds of 10 ms of main-looper time plus 10 ms of real sleep give the released
        // answers time to arrive from the server thread. Their callbacks then run on the main
        // looper after destroy.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        Thread.currentThread().setUncaughtExceptionHandler(handler);
        slow.shutdown();
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
