/*
 * Tests the download popup of zybMyCourseTaskDetailActivity. The task detail from
 * zybMyCourseTaskDetailTest.DETAIL is served by LiveServer with its base URL filled in. The
 * streams for 9002 and 9003 answer, and video 9001 is stored as downloaded before the screen
 * opens. The tests open the popup through the download button and find video rows inside each
 * chapter's nested list. They check selection, the storage and mobile-network dialogs, the rows
 * stored, the cached download setting and the download manager's state.
 */
package com.zendatia.hxsdzyb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.cloud.media.download.DownloadableVideoItem;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.commonbusiness.data.SQLiteData;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.commonbusiness.data.entity.SQLiteVideo;
import com.zendatia.commonbusiness.ui.liveplay.LiveServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.ZybTests;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Downloading a task's videos through the Baidu download manager. */
@RunWith(RobolectricTestRunner.class)
public class PopupWIndowZYBVideoDownLoadTest {
    private LiveServer server;
    private String base;
    /**
     * Kept so tearDown can pause, stop and destroy the activity. It stays null if a test fails
     * before the screen is built.
     */
    private ActivityController<zybMyCourseTaskDetailActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer();
        ZybTests.start();
        // The trailing slash is stripped so that base + "/v/..." gives a single slash.
        base = server.url("").replaceAll("/$", "");
        // DETAIL takes the base URL three times. Only 9002 and 9003 get stream answers, since 9001
        // is expected never to be fetched.
        server.answer("detail", String.format(zybMyCourseTaskDetailTest.DETAIL, base, base, base))
                .answer("9002.m3u8", "\"seg\"").answer("9003.m3u8", "\"seg\"");
        // 9001 was downloaded before
        SQLiteVideo done = new SQLiteVideo();
        // Course 502 and category 2 are the numbers the later isExistVideo and getVideoCount
        // checks use, and the identify is the same URL the detail gives 9001.
        done.setVideo_id(9001L);
        done.setCourse_id(502);
        done.setCategory(2);
        done.setIdentify(base + "/v/9001.m3u8");
        SQLiteData.getInstance().InsertVideo(done);
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private View openPopup() throws Exception {
        // The activity is built with the task intent from the detail test. The controller is kept
        // for tearDown.
        zybMyCourseTaskDetailActivity activity = (controller = Robolectric.buildActivity(zybMyCourseTaskDetailActivity.class, zybMyCourseTaskDetailTest.task()).setup()).get();
        View download = activity.findViewById(R.id.ibtn_downLoad);
        // The download button is waited on until it is visible before it is tapped.
        LiveServer.until(() -> download.getVisibility() == View.VISIBLE);
        download.performClick();
        // The popup's content view is the root for every row lookup below.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static View video(View popup, int chapter, int position) throws Exception {
        RecyclerView chapters = popup.findViewById(R.id.rcv_course_download_chapter_video);
        // ZybTests.row waits until each holder exists: first the chapter row, then the video row
        // in that chapter's inner list.
        return ZybTests.row(ZybTests.row(chapters, chapter).findViewById(R.id.rcv_video), position);
    }

    private static boolean checked(View row) {
        return ((CheckBox) row.findViewById(R.id.rbtn_chose_item)).isChecked();
    }


    @Test
    public void selectAllAndDownloadOnMobileNetwork() throws Exception {
        View popup = openPopup();
        // The already-downloaded 9001, row 0 of chapter 0, starts checked; the next row does not.
        assertTrue(checked(video(popup, 0, 0)));
        assertFalse(checked(video(popup, 0, 1)));

        ((CheckBox) popup.findViewById(R.id.btn_select_all)).performClick();
        // Select all checks rows in both chapters.
        assertTrue(checked(video(popup, 0, 1)) && checked(video(popup, 1, 0)));

        // no room on the phone: nothing starts
        popup.findViewById(R.id.btn_download_choosed).performClick();
        // The dialog offering the space-clearing button appears, and no video row is stored.
        assertTrue(YXLiveRadioPlayerTest.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清理空间") != null);
        assertFalse(SQLiteData.getInstance().isExistVideo(502, 9002, 2));
        ShadowDialog.getLatestDialog().dismiss();

        // room enough, but on the mobile network: the user turns mobile downloads on
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 100000, 100000, 100000);
        // Both the external files directory and the files directory get free blocks, so the
        // storage check passes on the next tap.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 100000, 100000, 100000);
        popup.findViewById(R.id.btn_download_choosed).performClick();
        // The second tap shows the mobile-network dialog. Its button turns mobile downloads on and
        // starts the download.
        YXLiveRadioPlayerTest.button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "开启并下载").performClick();
        assertTrue(DownloadSetttingModel.getInstance().isMobileNetDownload());
        // The setting is changed both in the singleton and in the copy cached under
        // "downloadSettingCacheKey".
        assertTrue(((DownloadSetttingModel) ACache.get(RuntimeEnvironment.getApplication()).getAsObject("downloadSettingCacheKey")).isMobileNetDownload());
        assertEquals("已加入下载队列", ShadowToast.getTextOfLatestToast());
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup closes once the videos are queued.
        assertFalse(window.isShowing());

        assertTrue(SQLiteData.getInstance().isExistVideo(502, 9002, 2) && SQLiteData.getInstance().isExistVideo(502, 9003, 2));
        assertTrue(SQLiteData.getInstance().isExsitCourse(502, 2));
        // 9002 and 9003 are stored alongside 9001, giving 3 videos for course 502, category 2.
        assertEquals(3, SQLiteData.getInstance().getVideoCount(502, 2));
        VideoDownloadManager downloads = VideoDownloadManager.getInstance(RuntimeEnvironment.getApplication(), "hxsd_down_load");
        LiveServer.until(() -> downloads.getDownloadableVideoItemByUrl(base + "/v/9003.m3u8").getStatus() == DownloadableVideoItem.DownloadStatus.COMPLETED);
        // 9001 was already downloaded, so the download manager holds no item for its URL.
        assertEquals(null, downloads.getDownloadableVideoItemByUrl(base + "/v/9001.m3u8"));
    }

    @Test
    public void aTapOnADownloadedVideosRowKeepsItChosen() throws Exception {
        View popup = openPopup();
        View downloaded = video(popup, 0, 0);
        // Tapping the downloaded row leaves it checked and shows a toast instead.
        downloaded.performClick();
        assertTrue(checked(downloaded));
        assertEquals("正在下载，无法取消选择", ShadowToast.getTextOfLatestToast());
    }
}
