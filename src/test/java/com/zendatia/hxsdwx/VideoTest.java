/*
 * Tests CourseVideoPlayActivity, which plays a course's videos and holds a chapter tab and a live
 * tab in a ViewPager. It takes a parsed course detail as a parcelable extra, or only a course id
 * from which it loads the detail. The tests check the player widget's URL, title and status, the
 * progress records sent to the server, and where taps in either tab lead. setUp answers the record
 * and course info paths, resets the router, logs in and reopens the online school's database.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.baidu.cloud.media.download.DownloadableVideoItem;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.dou361.ijkplayer.widget.PlayerView;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.SQLiteDataWX;
import com.zendatia.hxsdwx.UI.Course.CourseVideoPlayActivity;
import com.zendatia.hxsdwx.UI.Course.CourseVideoPlayListFragment;
import com.zendatia.hxsdwx.UI.Course.CourseVideoPlayLiveBroacastListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The player with its chapter tab and live tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * The first video_list entry has course_video_id 0 and no m3u8_url. The tests expect 101, the
     * next entry, to play first, and 102 (video_id 6) is the one found downloaded. The only live,
     * 77, has status 2.
     */
    static final String COURSE = "{\"course_id\":12,\"course_name\":\"色彩基础\",\"is_buy\":1,\"is_allow_learn\":1,\"is_have_zhibo\":1,"
            + "\"video_list\":[{\"course_video_id\":0,\"video_title\":\"第一章\",\"record_type\":2},"
            + "{\"course_video_id\":101,\"video_id\":5,\"course_id\":12,\"video_title\":\"色相\",\"record_type\":1,\"is_play_auth\":1,"
            + "\"m3u8_url\":[{\"identify\":\"sd\",\"title\":\"标清\",\"url\":\"https://vod.example/101_sd.m3u8\"}]},"
            + "{\"course_video_id\":102,\"video_id\":6,\"course_id\":12,\"video_title\":\"明度\",\"record_type\":1,\"is_play_auth\":1,"
            + "\"m3u8_url\":[{\"identify\":\"sd\",\"title\":\"标清\",\"url\":\"https://vod.example/102_sd.m3u8\"}]}],"
            + "\"zhibo_list\":[{\"course_id\":12,\"live_id\":77,\"live_status\":2,\"live_title\":\"答疑\",\"start_time\":1700000000000,\"end_time\":1700003600000}]}";
    /**
     * Tests count requests to this path to see progress records being sent.
     */
    static final String ADD = "/online/v4/coursevideo/addrecord";
    private TestServer server;
    private WX.Api api;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The update answer carries integral and experience values. course/info returns COURSE for
        // the test that passes only a course id.
        api = new WX.Api(server).on(ADD, "{}").on("/online/v4/coursevideo/updaterecord", "{\"integral\":5,\"experience_value\":3}")
                .on("/online/v4/course/info", COURSE);
        WX.router();
        WX.login();
        WX.db();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Parses COURSE afresh on each call, so a test that changes its own copy before play(course)
     * leaves the others untouched.
     */
    static Intent play() {
        return play(JSON.parseObject(COURSE, CourseDetailModel.class));
    }

    /**
     * The activity reads the course under the key "CourseToVideoPlay".
     */
    private static Intent play(CourseDetailModel course) {
        Bundle extras = new Bundle();
        extras.putParcelable("CourseToVideoPlay", course);
        return new Intent(RuntimeEnvironment.getApplication(), CourseVideoPlayActivity.class).putExtras(extras);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F page(CourseVideoPlayActivity activity, int index, Class<F> type) throws Exception {
        ((ViewPager) activity.findViewById(R.id.main_wx_tab_viewpager)).setCurrentItem(index, false);
        // The page change is made without smooth scrolling, then settled, so that page's fragment
        // exists before the fragment manager is searched.
        WX.settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        // Fails the test when no fragment of the asked class is attached.
        throw new AssertionError("no page " + type);
    }

    @Test
    public void playsTheStreamSwitchesChapterAndPlaysADownloadedVideoFromItsFile() throws Exception {
        // video 102 was downloaded before
        MockWebServer files = new MockWebServer();
        // A separate mock server serves the stream file, so the download manager can complete a
        // real download.
        files.enqueue(new MockResponse().setBody("ts-bytes"));
        String fileUrl = files.url("/102.m3u8").toString();
        // The manager is asked for by the name "hxsd_down_load", and the download must reach
        // COMPLETED so a local file exists before the screen opens.
        VideoDownloadManager downloads = VideoDownloadManager.getInstance(RuntimeEnvironment.getApplication(), "hxsd_down_load");
        downloads.startOrResumeDownloader(fileUrl, (o, arg) -> { });
        TestServer.until(() -> downloads.getDownloadableVideoItemByUrl(fileUrl).getStatus() == DownloadableVideoItem.DownloadStatus.COMPLETED);
        // The stored row matches video 102 in COURSE (video id 6, course 12, course video 102),
        // with the downloaded file's URL as its identify.
        SQLiteDataWX.getInstance().InsertVideo(new SQLiteVideo(6L, 12, 0, "明度", 1f, fileUrl, 1, 1, 102, null, 0));

        ActivityController<CourseVideoPlayActivity> controller = Robolectric.buildActivity(CourseVideoPlayActivity.class, play()).setup();
        CourseVideoPlayActivity activity = controller.get();
        // WX.player finds the widget by the tag it puts on a view under rl_play.
        PlayerView player = WX.player(activity.findViewById(R.id.rl_play));
        // The first playable entry, 101, plays from its sd stream with its own title.
        assertEquals("https://vod.example/101_sd.m3u8", player.getPlayUrl());
        assertEquals(PlayerView.STATUS_PLAYING, player.getStatus());
        assertEquals("色相", player.getTitle());
        TestServer.until(() -> api.count(ADD) == 1);
        // The form body of the first record names video 101 with progress 0.
        String record = api.last(ADD).getBody().readUtf8();
        assertTrue(record, record.contains("course_video_id=101") && record.contains("progress=0"));

        // the chapter tab's second video plays, from the downloaded file
        View chapters = page(activity, 0, CourseVideoPlayListFragment.class).getView();
        // Group row 0 holds the chapter, and its inner list holds that chapter's videos.
        RecyclerView groups = WX.laidOut(chapters.findViewById(R.id.recycle_course_list));
        RecyclerView videos = WX.laidOut(groups.getChildAt(0).findViewById(R.id.recycle_course_video_list));
        // Inner row 1 is the chapter's second video, 102.
        WX.click(videos.getChildAt(1));
        assertEquals("file:///" + downloads.getDownloadableVideoItemByUrl(fileUrl).getLocalAbsolutePath(), player.getPlayUrl());
        assertEquals("明度", player.getTitle());
        // Switching videos sends more record requests. The test waits for at least three in all,
        // not an exact count.
        TestServer.until(() -> api.count(ADD) >= 3);

        // the live tab's row goes to the route dispatcher
        View lives = page(activity, 1, CourseVideoPlayLiveBroacastListFragment.class).getView();
        // The live tab lists the one live from zhibo_list.
        RecyclerView rows = WX.laidOut(lives.findViewById(R.id.recycle_course_list));
        WX.click(rows.getChildAt(0));
        Intent skip = WX.next();
        // Tapping live 77 starts the dispatcher with type "30006" and the live id.
        assertEquals("30006", skip.getStringExtra("type"));
        assertEquals(77, skip.getIntExtra("liveId", 0));
        // Shuts down the file server started by this test; tearDown stops only the API server.
        files.shutdown();
    }

    @Test
    public void aCourseWithoutLivesListsThePickedPastBroadcast() throws Exception {
        // The shared course list offers course 13, and that course's live list holds one past live
        // (78).
        api.on("/online/v4/course/getclansharecourse", "[{\"course_id\":13,\"course_name\":\"色彩进阶\"}]")
                .on("/online/v4/course/zhibolist", "[{\"course_id\":13,\"live_id\":78,\"live_status\":5,\"live_title\":\"进阶回放\",\"start_time\":1700000000000,\"end_time\":1700003600000}]");
        CourseDetailModel course = JSON.parseObject(COURSE, CourseDetailModel.class);
        // Without zhibo_list, the live tab has no rows until a course is picked from the more
        // button's popup.
        course.setZhibo_list(null);
        CourseVideoPlayActivity activity = Robolectric.buildActivity(CourseVideoPlayActivity.class, play(course)).setup().get();
        View lives = page(activity, 1, CourseVideoPlayLiveBroacastListFragment.class).getView();
        WX.click(lives.findViewById(R.id.btn_more_course_liveBroadcast));
        TestServer.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Picking course 13 by its shown text loads its lives into the tab. The test waits for the
        // one row.
        WX.click(WX.withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "色彩进阶"));
        RecyclerView rows = lives.findViewById(R.id.recycle_course_list);
        TestServer.until(() -> WX.laidOut(rows).getChildCount() == 1);
    }

    @Test
    public void aCourseIdAloneLoadsTheDetailAndPlays() throws Exception {
        // Only an int course_id is passed, so the activity must fetch course/info itself.
        CourseVideoPlayActivity activity = Robolectric.buildActivity(CourseVideoPlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseVideoPlayActivity.class).putExtra("course_id", 12)).setup().get();
        PlayerView player = WX.player(activity.findViewById(R.id.rl_play));
        // The URL appears only after the detail answer arrives, so the test waits for it.
        TestServer.until(() -> "https://vod.example/101_sd.m3u8".equals(player.getPlayUrl()));
        assertEquals("12", api.last("/online/v4/course/info").getRequestUrl().queryParameter("course_id"));
        // Getting the detail by id keeps the screen open.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aChapterTappedWhenNoHistoryVideoMatchesIsPlayed() throws Exception {
        CourseDetailModel course = JSON.parseObject(COURSE, CourseDetailModel.class);
        // 999 matches no course_video_id in the list, so no history video is resumed.
        course.setCurr_course_video_id(999);
        CourseVideoPlayActivity activity = Robolectric.buildActivity(CourseVideoPlayActivity.class, play(course)).setup().get();
        PlayerView player = WX.player(activity.findViewById(R.id.rl_play));
        // Position 2 counts the entry with course_video_id 0 as position 0, so it picks 102, the
        // third video_list entry.
        player.getChapterListView().performItemClick(null, 2, 2);
        assertEquals("https://vod.example/102_sd.m3u8", player.getPlayUrl());
        assertEquals("明度", player.getTitle());
    }
}
