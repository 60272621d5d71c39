/*
 * Opens the task video screen for task 502 against a LiveServer detail answer whose video urls
 * point back at that same server. It checks which video the player starts with, how taps in the
 * two chapter lists switch it, and what is saved on pause. open builds the activity and waits
 * until the player has a url. The saved zybPlayCache and sticky EventBus_zybPlay_Refresh checked
 * here are what ZYBActivityTest feeds to its last-played bar.
 */
package com.zendatia.hxsdzyb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dou361.ijkplayer.widget.PlayerView;
import com.zendatia.commonbusiness.ui.liveplay.LiveServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.ZybTests;
import com.zendatia.hxsdzyb.data.PlayCacheHelper;
import com.zendatia.hxsdzyb.data.entity.zybMissionTask;
import com.zendatia.hxsdzyb.data.entity.zybPlayCache;
import com.zendatia.hxsdzyb.ui.entity.EventBus_zybPlay_Refresh;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

/** A task's videos, the saved or first one playing, switching, and saving on leaving. */
@RunWith(RobolectricTestRunner.class)
public class zybMyCourseTaskDetailTest {
    /**
     * Two chapters: course 11 with videos 9001 and 9002, and course 12 with video 9003. Each %s
     * takes the server base, so every m3u8 url is served locally.
     */
    public static final String DETAIL = "{\"task_id\":502,\"name\":\"构图\",\"course_img_url\":\"https://img.example/502.png\",\"compulsory_course\":["
            + "{\"course_id\":11,\"title\":\"第一章\",\"video_list\":[{\"video_id\":9001,\"title\":\"点线面\",\"duration\":\"10:00\",\"m3u8_url\":\"%s/v/9001.m3u8\"},"
            + "{\"video_id\":9002,\"title\":\"对称\",\"duration\":\"12:00\",\"m3u8_url\":\"%s/v/9002.m3u8\"}]},"
            + "{\"course_id\":12,\"title\":\"第二章\",\"video_list\":[{\"video_id\":9003,\"title\":\"留白\",\"duration\":\"8:00\",\"m3u8_url\":\"%s/v/9003.m3u8\"}]}]}";
    private LiveServer server;
    private ActivityController<zybMyCourseTaskDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer();
        ZybTests.start();
        // The trailing slash is stripped because each url in DETAIL already starts its path with
        // /v/.
        String base = server.url("").replaceAll("/$", "");
        server.answer("detail", String.format(DETAIL, base, base, base));
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    public static Intent task() {
        zybMissionTask task = JSON.parseObject("{\"class_id\":31,\"phase_id\":2,\"task_id\":502,\"name\":\"构图\"}", zybMissionTask.class);
        // The Parcelable cast picks the putExtra overload that stores the task as a parcelable
        // extra.
        return new Intent(RuntimeEnvironment.getApplication(), zybMyCourseTaskDetailActivity.class).putExtra("zybMissionTask", (android.os.Parcelable) task);
    }

    private PlayerView open(Intent intent) throws Exception {
        zybMyCourseTaskDetailActivity activity = (controller = Robolectric.buildActivity(zybMyCourseTaskDetailActivity.class, intent).setup()).get();
        PlayerView player = YXLiveRadioPlayerTest.playerIn(activity.findViewById(R.id.rl_play));
        LiveServer.until(() -> player.getPlayUrl() != null);
        return player;
    }

    @Test
    public void firstVideoThenSwitchesAndSavesOnLeaving() throws Exception {
        PlayerView player = open(task());
        assertTrue(player.getPlayUrl().endsWith("/v/9001.m3u8"));
        // Without a saved position, the first video 9001 is loaded but left idle, unlike the
        // resume test, where the saved video starts playing.
        assertEquals(PlayerView.STATUS_IDLE, player.getStatus());
        // 5 entries match two chapters plus three videos; index 4, used below, is the last entry
        // and selects 9003.
        assertEquals(5, player.getChapterData().size());
        String query = server.request("detail").getPath();
        assertTrue(query.contains("class_id=31") && query.contains("phase_id=2") && query.contains("task_id=502"));
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.ibtn_downLoad).getVisibility());

        // a tap in the list below the player
        RecyclerView chapters = controller.get().findViewById(R.id.rcv_course_chapter_video);
        // Row 1 of the first chapter's inner rcv_video list is video 9002.
        ZybTests.row(ZybTests.row(chapters, 0).findViewById(R.id.rcv_video), 1).performClick();
        assertTrue(player.getPlayUrl().endsWith("/v/9002.m3u8"));
        assertEquals("对称", player.getTitle());
        assertEquals(PlayerView.STATUS_PLAYING, player.getStatus());

        // a tap in the player's own chapter list
        ListView inPlayer = player.getChapterListView();
        // Index 4, the last of the 5 entries, switches to 9003.
        inPlayer.performItemClick(null, 4, 4);
        assertTrue(player.getPlayUrl().endsWith("/v/9003.m3u8"));
        assertEquals(PlayerView.STATUS_PLAYING, player.getStatus());

        // 480000 ms is the 8:00 duration of 9003; seeking to 95000 before pause sets the position
        // the cache must record.
        player.setDuration(480000);
        player.seekTo(95000);
        // Pausing alone is expected to save the cache and post the sticky refresh event.
        controller.pause();
        zybPlayCache cache = PlayCacheHelper.getInstance().getZybPlayCache();
        assertEquals(9003, cache.getVideo_id());
        assertEquals(95000, cache.getPlayPosition());
        assertEquals("留白", cache.getShowName());
        assertEquals(502, cache.getZybMissionTask().getTask_id());
        assertNotNull(EventBus.getDefault().getStickyEvent(EventBus_zybPlay_Refresh.class));
    }

    @Test
    public void turningBackToPortraitWithoutTaskDetailsKeepsTheDownloadHidden() throws Exception {
        // The detail request for this task is answered with null, so the activity has no task
        // details. The request is awaited and pending work settled before rotating.
        server.answer("detail?task_id=502", "null");
        zybMyCourseTaskDetailActivity activity = (controller = Robolectric.buildActivity(zybMyCourseTaskDetailActivity.class, task()).setup()).get();
        LiveServer.until(() -> server.request("detail") != null);
        LiveServer.settle();
        Configuration turned = new Configuration(activity.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Turning to landscape and back to portrait must not bring back the download button, which
        // the first test shows visible once the details have loaded.
        activity.onConfigurationChanged(turned);
        turned.orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.onConfigurationChanged(turned);
        assertEquals(View.GONE, activity.findViewById(R.id.ibtn_downLoad).getVisibility());
    }

    @Test
    public void savedVideoResumesAtItsPosition() throws Exception {
        // The position extra is a long and videoId an int, the same types ZYBActivityTest's
        // last-played bar puts in its intent.
        PlayerView player = open(task().putExtra("position", 95000L).putExtra("videoId", 9002));
        assertTrue(player.getPlayUrl().endsWith("/v/9002.m3u8"));
        assertEquals(PlayerView.STATUS_PLAYING, player.getStatus());
        assertEquals(95000, player.getCurrentPosition());
    }
}
