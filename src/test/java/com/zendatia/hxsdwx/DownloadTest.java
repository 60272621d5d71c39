/*
 * Robolectric tests of video downloading against a MockWebServer that serves 64 KiB bodies,
 * throttled for any path containing "slow". The main test queues a course's videos in
 * CourseDownloadActivity. It then drives the queue in DownloadVideoActivity and finally plays a
 * finished file from DownloadActivity and DownloadCompleteActivity. The screens share state
 * through the SQLiteDataWX singleton, the DownloadSetttingModel singleton and the
 * VideoDownloadManager instance named "hxsd_down_load". The other tests put a finished video
 * straight into the database, where the download manager has no item for it, and then tap, delete
 * and swipe its row.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.baidu.cloud.media.download.DownloadableVideoItem;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.commonbusiness.data.entity.EventBus_WifyChange;
import com.zendatia.commonbusiness.ui.entity.EventBus_Local_Video_Play;
import com.zendatia.commonbusiness.ui.liveplay.VedioPlayer;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.SQLiteCourse;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.SQLiteDataWX;
import com.zendatia.hxsdwx.UI.Course.CourseDownloadActivity;
import com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadActivity;
import com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadCompleteActivity;
import com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Pick videos, my downloads, the queue, a course's downloads playing. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    /**
     * A new server is made for each test, so its port, and with it every video URL from course(),
     * differs between tests.
     */
    private MockWebServer files;

    @Before
    public void setUp() throws Exception {
        files = new MockWebServer();
        files.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the second video comes slowly, so it is still in the queue when the queue opens
                MockResponse body = new MockResponse().setBody(new okio.Buffer().write(new byte[64 * 1024]));
                // 64 KiB at 1024 bytes per 200 ms takes 64 × 200 ms, about 12.8 s. That keeps the
                // slow video downloading long after the fast one has completed.
                return request.getPath().contains("slow") ? body.throttleBody(1024, 200, TimeUnit.MILLISECONDS) : body;
            }
        });
        files.start();
        WX.router();
        WX.login();
        WX.db();
        // Mobile-network downloads start off, so the pick flow must ask before downloading. The
        // main test checks that answering the prompt turns the setting on.
        DownloadSetttingModel.getInstance().setMobileNetDownload(false);
    }

    @After
    public void tearDown() throws Exception {
        // Uses the same manager name as the tests so that this instance's downloads are stopped
        // before the server they read from shuts down.
        VideoDownloadManager.getInstance(RuntimeEnvironment.getApplication(), "hxsd_down_load").stopAll();
        files.shutdown();
    }

    /**
     * Course 13 has a chapter row (id 0, record_type 2) and videos 201 and 202, each with one "sd"
     * m3u8 URL on this test's server. 202's path holds "slow", so the dispatcher throttles it. The
     * string is built per call because the URLs depend on the running server.
     */
    private String course() {
        String fast = files.url("/13/201_sd.m3u8").toString();
        String slow = files.url("/13/202_slow_sd.m3u8").toString();
        return "{\"course_id\":13,\"course_name\":\"素描\",\"is_buy\":1,\"is_allow_learn\":1,"
                + "\"video_list\":[{\"course_video_id\":0,\"video_id\":200,\"course_id\":13,\"video_title\":\"第一章\",\"record_type\":2},"
                + "{\"course_video_id\":201,\"video_id\":201,\"course_id\":13,\"video_title\":\"结构\",\"record_type\":1,"
                + "\"m3u8_url\":[{\"identify\":\"sd\",\"title\":\"标清\",\"url\":\"" + fast + "\"}]},"
                + "{\"course_video_id\":202,\"video_id\":202,\"course_id\":13,\"video_title\":\"明暗\",\"record_type\":1,"
                + "\"m3u8_url\":[{\"identify\":\"sd\",\"title\":\"标清\",\"url\":\"" + slow + "\"}]}]}";
    }

    /**
     * Only the most recent dialog is searched, so call this right after the action that shows the
     * dialog to answer.
     */
    private static void confirm(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WX.click(WX.withText(dialog.getWindow().getDecorView(), button));
    }

    @Test
    public void pickVideosThenTheQueueMyDownloadsAndPlayingOne() throws Exception {
        Bundle extras = new Bundle();
        // The course reaches the pick screen as a Parcelable extra under "CourseToVideoPlay",
        // parsed with fastjson from the course() JSON.
        extras.putParcelable("CourseToVideoPlay", JSON.parseObject(course(), CourseDetailModel.class));
        CourseDownloadActivity pick = Robolectric.buildActivity(CourseDownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDownloadActivity.class).putExtras(extras)).setup().get();
        // Check-all selects both videos, so two rows are expected once the download is accepted.
        WX.click(pick.findViewById(R.id.cbtn_check_all));
        // pick videos: no free space: nothing is queued
        WX.click(pick.findViewById(R.id.btn_download_ok));
        assertNotNull(WX.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "存储空间不足"));
        confirm("取消下载");
        assertEquals(0, SQLiteDataWX.getInstance().getVideoCount(13, 1));
        // room enough, but on the mobile network: asks first
        ShadowStatFs.registerStats(pick.getExternalFilesDir(null), 100000, 100000, 100000);
        ShadowStatFs.registerStats(pick.getFilesDir(), 100000, 100000, 100000);
        WX.click(pick.findViewById(R.id.btn_download_ok));
        confirm("开启并下载");
        assertTrue(DownloadSetttingModel.getInstance().isMobileNetDownload());
        // Both picked videos are now stored for course 13. The later wait for the same count with
        // a last argument of 1 expects both rows to have changed state once the queue is open.
        assertEquals(2, SQLiteDataWX.getInstance().getVideoCount(13, 1, 0));
        assertTrue(SQLiteDataWX.getInstance().isExsitCourse(13, 1));

        // the queue shows both; the first finishes and leaves it, the slow one stops off Wi-Fi
        VideoDownloadManager downloads = VideoDownloadManager.getInstance(pick, "hxsd_down_load");
        String fast = files.url("/13/201_sd.m3u8").toString();
        // The fast video's body is not throttled, so it reaches COMPLETED while the slow one is
        // still transferring.
        TestServer_until(() -> downloads.getDownloadableVideoItemByUrl(fast).getStatus() == DownloadableVideoItem.DownloadStatus.COMPLETED);
        DownloadVideoActivity queue = Robolectric.buildActivity(DownloadVideoActivity.class).setup().get();
        TestServer_until(() -> SQLiteDataWX.getInstance().getVideoCount(13, 1, 1) == 2);
        // Turns mobile downloads off again before posting the network-change event with 0. The
        // slow download is then expected to pause.
        DownloadSetttingModel.getInstance().setMobileNetDownload(false);
        EventBus.getDefault().post(new EventBus_WifyChange(0));
        String slow = files.url("/13/202_slow_sd.m3u8").toString();
        TestServer_until(() -> downloads.getDownloadableVideoItemByUrl(slow).getStatus() == DownloadableVideoItem.DownloadStatus.PAUSED);
        // start all again, then delete the slow one
        WX.click(queue.findViewById(R.id.btn_stop_all_download));
        confirm("确定");
        TestServer_until(() -> downloads.getDownloadableVideoItemByUrl(slow).getStatus() != DownloadableVideoItem.DownloadStatus.PAUSED);
        WX.click(queue.findViewById(R.id.cbtn_edit));
        RecyclerView rows = WX.laidOut(queue.findViewById(R.id.rcv_download_video));
        // In edit mode the second row is the slow video 202. Deleting it must leave 201's database
        // row in place.
        WX.click(rows.getChildAt(1));
        WX.click(queue.findViewById(R.id.btn_delete));
        confirm("确定");
        TestServer_until(() -> !SQLiteDataWX.getInstance().isExistVideo(13, 202, 1));
        assertTrue(SQLiteDataWX.getInstance().isExistVideo(13, 201, 1));

        // my downloads: the course with a finished video, one downloading; the course's downloads play the finished one from its file
        DownloadActivity mine = Robolectric.buildActivity(DownloadActivity.class).setup().get();
        RecyclerView courses = WX.laidOut(mine.findViewById(R.id.rcv_download));
        assertEquals(1, courses.getAdapter().getItemCount());
        // The course shows in my downloads while its count text reads "0", since the only video
        // left has finished.
        assertEquals("0", ((android.widget.TextView) mine.findViewById(R.id.txt_download_count)).getText().toString());
        WX.click(courses.getChildAt(0).findViewById(R.id.layout_content));
        Intent complete = WX.next();
        assertEquals(DownloadCompleteActivity.class.getName(), complete.getComponent().getClassName());
        // getCid returns a Long, so it is compared as a long with 13L.
        assertEquals(13L, ((SQLiteCourse) complete.getParcelableExtra("SQLiteCourse")).getCid().longValue());
        DownloadCompleteActivity done = Robolectric.buildActivity(DownloadCompleteActivity.class, complete).setup().get();
        RecyclerView chapters = WX.laidOut(done.findViewById(R.id.rcv_download_video));
        RecyclerView videos = WX.laidOut(chapters.getChildAt(0).findViewById(R.id.recycle_course_video_list));
        WX.click(videos.getChildAt(0).findViewById(R.id.layout_content));
        assertEquals(VedioPlayer.class.getName(), WX.started());
        EventBus_Local_Video_Play local = EventBus.getDefault().getStickyEvent(EventBus_Local_Video_Play.class);
        assertEquals("结构", local.getVideoTitle());
        // The played URL must end in the manager's local file path for the fast video, so playback
        // uses the downloaded file. The URL itself is the failure message.
        assertTrue(local.getVideoUrl(), local.getVideoUrl().endsWith(downloads.getDownloadableVideoItemByUrl(fast).getLocalAbsolutePath()));
        WX.click(mine.findViewById(R.id.btn_video_detail_list));
        assertEquals(DownloadVideoActivity.class.getName(), WX.started());
    }

    @Test
    public void aCourseWithoutChaptersCountsTheChosenVideo() throws Exception {
        // Removes the chapter row, leaving only videos 201 and 202 under the single group the list
        // still shows.
        String noChapter = course().replace("{\"course_video_id\":0,\"video_id\":200,\"course_id\":13,\"video_title\":\"第一章\",\"record_type\":2},", "");
        Bundle extras = new Bundle();
        extras.putParcelable("CourseToVideoPlay", JSON.parseObject(noChapter, CourseDetailModel.class));
        CourseDownloadActivity pick = Robolectric.buildActivity(CourseDownloadActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseDownloadActivity.class).putExtras(extras)).setup().get();
        RecyclerView chapters = WX.laidOut(pick.findViewById(R.id.recycle_course_list));
        RecyclerView videos = WX.laidOut(chapters.getChildAt(0).findViewById(R.id.recycle_course_video_list));
        // Child 1 is the second video. Choosing only it must make the download button count one.
        WX.click(videos.getChildAt(1));
        assertEquals("确定下载(1)", ((android.widget.Button) pick.findViewById(R.id.btn_download_ok)).getText().toString());
    }

    /** My downloads of a course with one finished video that the downloader no longer knows (it keeps its items in memory, so after a restart). */
    private RecyclerView finishedVideoUnknownToTheDownloader() {
        SQLiteCourse course = new SQLiteCourse();
        course.setCid(13L);
        course.setCategory(1L);
        course.setCtitle("素描");
        SQLiteDataWX.getInstance().InsertCourse(course);
        SQLiteVideo video = new SQLiteVideo();
        video.setVideo_id(201L);
        video.setCourse_id(13);
        video.setVideo_title("结构");
        // The identify field gets the same URL that the main test used to look this video up in
        // the download manager.
        video.setIdentify(files.url("/13/201_sd.m3u8").toString());
        video.setCategory(1);
        video.setVideo_status(1);
        SQLiteDataWX.getInstance().InsertVideo(video);
        DownloadCompleteActivity done = Robolectric.buildActivity(DownloadCompleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DownloadCompleteActivity.class).putExtra("SQLiteCourse", course)).setup().get();
        return WX.laidOut(done.findViewById(R.id.rcv_download_video));
    }

    @Test
    public void tappingAFinishedVideoTheDownloaderNoLongerKnowsDoesNotCrash() {
        RecyclerView chapters = finishedVideoUnknownToTheDownloader();
        RecyclerView videos = WX.laidOut(chapters.getChildAt(0).findViewById(R.id.recycle_course_video_list));
        WX.click(videos.getChildAt(0).findViewById(R.id.layout_content));
        // Nothing is started for a video the manager has no item for, and the tap must not throw.
        assertNull(WX.started());
    }

    @Test
    public void deletingTheLastFinishedVideoEmptiesTheList() throws Exception {
        RecyclerView chapters = finishedVideoUnknownToTheDownloader();
        RecyclerView videos = WX.laidOut(chapters.getChildAt(0).findViewById(R.id.recycle_course_video_list));
        WX.click(videos.getChildAt(0).findViewById(R.id.tv_delete));
        confirm("确定");
        // After confirming, the latest dialog is the one shown while deleting. Waiting for it to
        // close means the delete has finished before the list is checked.
        Dialog deleting = ShadowDialog.getLatestDialog();
        TestServer_until(() -> !deleting.isShowing());
        // Even the chapter group goes away once its only video is deleted.
        assertEquals(0, chapters.getAdapter().getItemCount());
    }

    @Test
    public void aRowLetGoUnderHalfWayOpenOrClosedSpringsBack() {
        RecyclerView chapters = finishedVideoUnknownToTheDownloader();
        RecyclerView videos = chapters.getChildAt(0).findViewById(R.id.recycle_course_video_list);
        View row = videos.getChildAt(0);
        // Robolectric measures text a pixel a character, so give the delete button a finger's width
        int button = 180;
        ((android.widget.TextView) row.findViewById(R.id.tv_delete)).setWidth(button);
        int screen = row.getResources().getDisplayMetrics().widthPixels;
        // The row has no parent layout pass here, so it is measured to the screen width with an
        // unspecified height and laid out by hand before any scroll is checked.
        row.measure(View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, screen, row.getMeasuredHeight());
        swipe(row, button / 3);
        assertEquals(0, row.getScrollX());
        swipe(row, button * 2 / 3);
        assertEquals(button, row.getScrollX());
        swipe(row, -button / 3);
        assertEquals(button, row.getScrollX());
    }

    /** Drags the row left by dx past the touch slop, lifts, and lets its scroll run out. */
    private static void swipe(View row, int dx) {
        // One more than the touch slop, so the first move is clearly a drag.
        int slop = android.view.ViewConfiguration.get(row.getContext()).getScaledTouchSlop() + 1;
        // The first move crosses the slop in the direction of dx, so the following move covers
        // exactly dx. With a slop of 9 and dx 60, the touches go 200, 191, then 131. With dx -60
        // they go 200, 209, then 269.
        int past = 200 - (dx > 0 ? slop : -slop);
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, past, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, past - dx, 20, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, past - dx, 20, 0));
        // Robolectric draws no frames, so call computeScroll once a frame as the draw pass would
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            row.computeScroll();
        }
    }

    /**
     * Forwards the condition unchanged to TestServer.until.
     */
    private static void TestServer_until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        com.zendatia.commonbusiness.TestServer.until(condition);
    }
}
