/*
 * Robolectric tests for offline downloads. They cover the two download services, the downloads tab
 * of MainActivity, and the two screens that list a course's downloaded videos. Courses and videos
 * are seeded straight into DataSet, and LegacyServer serves the video bodies. Results are read
 * from broadcasts recorded by the shadow application, from the files MediaUtil.createFile names,
 * and from the states stored in DataSet. Two tests set the "bokecc.server" property to a socket
 * that accepts connections but never replies, so one download stays in progress while a screen is
 * tapped.
 */
package com.solbedex.example.mars_era_networkers;

import static com.zendatia.commonbusiness.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bokecc.sdk.mobile.demo.drm.DemoApplication;
import com.bokecc.sdk.mobile.demo.drm.download.DownloadService;
import com.bokecc.sdk.mobile.demo.drm.util.DataSet;
import com.bokecc.sdk.mobile.demo.drm.util.MediaUtil;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.JYB_DownloadService;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.Jyb_CourseBean;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.Jyb_VideoBean;
import com.solbedex.example.mars_era_networkers.Employment_class.download.JYB_Downed_Finished;
import com.solbedex.example.mars_era_networkers.download.CourseBean;
import com.solbedex.example.mars_era_networkers.download.Downed_Finished;
import com.solbedex.example.mars_era_networkers.download.VideoBean;
import com.solbedex.example.mars_era_networkers.play.MyPlay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/** Offline downloads (storage bar, courses, a course's videos, the download services). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class DownloadsTest {
    /**
     * Builds 3000 'v' characters by replacing the NUL chars of a new char array. This gives a body
     * long enough to tell apart from the 6-byte "second" by file length.
     */
    private static final String VIDEO = new String(new char[3000]).replace('\0', 'v');
    private LegacyServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // No paths are registered here; each test registers the ones it needs.
        server = new LegacyServer();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Every video belongs to course 77. In these tests state 2 is what a finished download holds,
     * and state 3 marks the videos the comments call paused.
     */
    private static VideoBean video(String cloudId, int state) {
        VideoBean v = new VideoBean();
        v.setCloudId(cloudId);
        v.setCourseId("77");
        v.setTitle("L-" + cloudId);
        v.setState(state);
        return v;
    }

    /**
     * Scans every broadcast recorded so far in the test. A match needs both the action and the
     * cloud id under the given key. cloudId.equals(null) is false, so broadcasts without that
     * extra never match.
     */
    private boolean broadcast(String action, String key, String cloudId) {
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(i.getAction()) && cloudId.equals(i.getStringExtra(key))) return true;
        }
        return false;
    }

    @Test
    public void downloadServiceFetchesTheQueueIntoFilesAndTellsTheScreens() throws Exception {
        server.on("/video/c1", VIDEO).on("/video/c2", "second");
        CourseBean course = new CourseBean();
        course.setCourseId("77");
        course.setTitle("T");
        // The rows are stored first; the intent below carries separate VideoBean copies of the
        // same two videos.
        DataSet.insertVideo(video("c1", 0));
        DataSet.insertVideo(video("c2", 0));
        // The title list is read in step with the video list: index 0 pairs c1 with
        // "c1_definition", and index 1 pairs c2 with "c2_definition".
        Intent intent = new Intent(app, DownloadService.class)
                .putExtra(DownloadService.DOWNLOAD_DATA_COURSE, course)
                .putExtra(DownloadService.DOWNLOAD_DATA_VIDEO_LIST, new ArrayList<>(Arrays.asList(video("c1", 0), video("c2", 0))))
                .putExtra(DownloadService.DOWNLOAD_DATA_VIDEO_TITLE_LIST, new ArrayList<>(Arrays.asList("c1_definition", "c2_definition")));
        // Flags 0 and start id 1 deliver the intent as the first start command.
        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);

        // c2 is second in the queue, so waiting for it and then checking c1 covers both downloads.
        until(() -> broadcast("demo.service.downloaded", "CLOUD_ID", "c2"));
        assertTrue(broadcast("demo.service.downloaded", "CLOUD_ID", "c1"));
        // The file under the title has exactly the served length: 3000 for c1 and 6 for "second".
        assertEquals(VIDEO.length(), MediaUtil.createFile(app, "c1_definition", ".pcm").length());
        assertEquals(6, MediaUtil.createFile(app, "c2_definition", ".pcm").length());
        assertEquals(2, DataSet.queryVideoByCourseId("77").get(0).getState());
        assertEquals(2, DataSet.queryVideoByCourseId("77").get(1).getState());
        assertEquals(400, DataSet.getDownloadInfo("c1_definition").getStatus());
        assertEquals("77", DataSet.queryCourseList().get(0).getCourseId());
        // c1's body was requested exactly once.
        assertEquals(1, server.to("/video/c1").size());
    }

    @Test
    public void downloadsTabListsCoursesAndPlaysADownloadedVideo() throws Exception {
        CourseBean course = new CourseBean();
        course.setCourseId("77");
        course.setTitle("建模");
        DataSet.insertCourse(course);
        // State 2 makes c1 a finished video of course 77.
        DataSet.insertVideo(video("c1", 2));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The stats register 1000000 blocks with 400000 free and available, so the storage bar has
        // figures to show.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000000, 400000, 400000);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.setTabStatus(3);
        View root = main.getWindow().getDecorView();
        // An exact 1080x1920 measure and layout gives the tab's views real sizes before the looper
        // is idled.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) main.findViewById(R.id.tv_sdcardSize)).getText().toString().startsWith("已使用"));
        ListView courses = main.findViewById(R.id.lv_downed);
        assertEquals(1, courses.getAdapter().getCount());
        // The only course row opens Downed_Finished, with the course id under "class_id1".
        courses.performItemClick(null, 0, 0);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Downed_Finished.class.getName(), open.getComponent().getClassName());
        assertEquals("77", open.getStringExtra("class_id1"));

        // The list screen is built from the intent the tab started, so it reads course 77.
        Downed_Finished videos = Robolectric.buildActivity(Downed_Finished.class, open).setup().get();
        ListView list = videos.findViewById(R.id.lv_couldid);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Intent play = shadowOf(videos).getNextStartedActivity();
        assertEquals(MyPlay.class.getName(), play.getComponent().getClassName());
        assertEquals("c1", play.getStringExtra("ftitle"));
        assertTrue(play.getBooleanExtra("isLocalPlay", false));
        // By the time a downloaded video is opened, the application reports a DRM server port
        // above zero.
        assertTrue(((DemoApplication) app).getDrmServerPort() > 0);
    }

    @Test
    public void tappingAPausedVideoDoesNotPauseTheRunningDownload() throws Exception {
        // Port 0 lets the system choose a free port.
        ServerSocket silent = new ServerSocket(0); // never answers, so d1 stays downloading
        System.setProperty("bokecc.server", "http://127.0.0.1:" + silent.getLocalPort() + "/");
        DataSet.insertVideo(video("d1", 0));
        // d2 is stored as paused (3) next to d1, which the service is running.
        DataSet.insertVideo(video("d2", 3));
        CourseBean course = new CourseBean();
        course.setCourseId("77");
        DownloadService service = Robolectric.buildService(DownloadService.class, new Intent(app, DownloadService.class)
                .putExtra(DownloadService.DOWNLOAD_DATA_COURSE, course)
                .putExtra(DownloadService.DOWNLOAD_DATA_VIDEO_LIST, new ArrayList<>(Arrays.asList(video("d1", 0))))
                .putExtra(DownloadService.DOWNLOAD_DATA_VIDEO_TITLE_LIST, new ArrayList<>(Arrays.asList("d1_definition"))))
                .create().startCommand(0, 1).get();
        // The binder from onBind is registered with the shadow application. A bindService call for
        // this component then receives this same service, so the screen and the test share one
        // instance.
        DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service.onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), binder);
        // Built after the binder is registered, so the screen's bind reaches the running service.
        Downed_Finished screen = Robolectric.buildActivity(Downed_Finished.class, new Intent().putExtra("class_id1", "77")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the paused d2 tapped: the service is asked to download, not to pause d1
        ((ListView) screen.findViewById(R.id.lv_couldid)).performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The pause broadcast for d1 must never have been sent.
        assertFalse(broadcast("demo.service.downloaded.pause", "CLOUD_ID", "d1"));
        // The running download is cancelled before the silent socket is closed.
        binder.cancel();
        silent.close();
    }

    @Test
    public void employmentTappingAPausedVideoDoesNotPauseTheRunningDownload() throws Exception {
        ServerSocket silent = new ServerSocket(0); // never answers, so k1 stays downloading
        System.setProperty("bokecc.server", "http://127.0.0.1:" + silent.getLocalPort() + "/");
        Jyb_CourseBean course = new Jyb_CourseBean();
        // Course 56 is stored before its two videos: k1 is queued for the service and k2 is paused
        // (3).
        course.setCourseId("56");
        DataSet.jyb_insertCourse(course);
        Jyb_VideoBean running = new Jyb_VideoBean();
        running.setCloudId("k1");
        running.setCourseId("56");
        DataSet.insert_jyb_Video(running);
        Jyb_VideoBean paused = new Jyb_VideoBean();
        paused.setCloudId("k2");
        paused.setCourseId("56");
        paused.setState(3);
        DataSet.insert_jyb_Video(paused);
        JYB_DownloadService service = Robolectric.buildService(JYB_DownloadService.class, new Intent(app, JYB_DownloadService.class)
                .putExtra(JYB_DownloadService.JYB_DOWNLOAD_DATA_COURSE, course)
                .putExtra(JYB_DownloadService.JYB_DOWNLOAD_DATA_VIDEO_LIST, new ArrayList<>(Arrays.asList(running)))
                .putExtra(JYB_DownloadService.JYB_DOWNLOAD_DATA_VIDEO_TITLE_LIST, new ArrayList<>(Arrays.asList("k1_definition"))))
                .create().startCommand(0, 1).get();
        // As above, but with the employment service and its binder type.
        JYB_DownloadService.JYB_DownloadBinder binder = (JYB_DownloadService.JYB_DownloadBinder) service.onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, JYB_DownloadService.class), binder);
        JYB_Downed_Finished screen = Robolectric.buildActivity(JYB_Downed_Finished.class, new Intent().putExtra("class_id1", "56")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // the paused k2 tapped: the service is asked to download, not to pause k1
        ((ListView) screen.findViewById(R.id.jyb_lv_couldid)).performItemClick(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The employment service uses its own action and the JYB_CLOUD_ID key, so the shared
        // broadcast helper takes both as arguments.
        assertFalse(broadcast("demo.service.jyb_downloaded.pause", "JYB_CLOUD_ID", "k1"));
        binder.cancel();
        // Unlike the other service test, this one also destroys the service before closing the
        // socket.
        service.onDestroy();
        silent.close();
    }

    @Test
    public void employmentDownloadPausedFromItsListResumesWhereItWas() throws Exception {
        Jyb_CourseBean course = new Jyb_CourseBean();
        course.setCourseId("55");
        DataSet.jyb_insertCourse(course);
        Jyb_VideoBean v = new Jyb_VideoBean();
        v.setCloudId("j1");
        v.setCourseId("55");
        v.setState(3);
        DataSet.insert_jyb_Video(v);
        // A stored download record under "j1_definition" sits beside the paused video.
        DataSet.jyb_insertDownload("j1_definition");
        server.on("/video/j1", VIDEO);
        // Created without a start command, so only the resume broadcast below can start work.
        JYB_DownloadService service = Robolectric.buildService(JYB_DownloadService.class).create().get();

        // the list asks the service to resume the paused video of its course (JYB_Downed_Finished's keys)
        app.sendBroadcast(new Intent("demo.service.downloaded.service.jyb_resume")
                .putExtra("jyb_title", "j1_definition").putExtra("jyb_course_id", "55"));
        until(() -> broadcast("demo.service.jyb_downloaded", "JYB_CLOUD_ID", "j1"));
        // The whole 3000-byte body ends up in the file.
        assertEquals(VIDEO.length(), MediaUtil.createFile(app, "j1_definition", ".pcm").length());
        // The resumed video's stored state moves to 2.
        assertEquals(2, DataSet.jyb_queryVideoByCourseId("55").get(0).getState());
        // the list hears the start under the key it reads
        assertTrue(broadcast("demo.service.jyb_downloading", "JYB_CLOUD_ID", "j1"));
        service.onDestroy();
    }

    /**
     * Uses the same "<cloudId>_definition" name and ".pcm" extension the services write, so the
     * tests can check exactly those files.
     */
    private File file(String cloudId) {
        return MediaUtil.createFile(app, cloudId + "_definition", ".pcm");
    }

    /**
     * Taps delete, confirms with the dialog's positive button, and idles the looper so the work
     * posted by the confirmation runs.
     */
    private static void delete(Downed_Finished screen) {
        screen.findViewById(R.id.b_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editModeDeletesTheTickedVideosAndTheirFiles() throws Exception {
        CourseBean course = new CourseBean();
        course.setCourseId("77");
        DataSet.insertCourse(course);
        for (String id : new String[]{"c1", "c2", "c3"}) {
            DataSet.insertVideo(video(id, 2));
            // Each video gets a real file, so deletion can be checked on disk.
            Files.write(file(id).toPath(), VIDEO.getBytes());
        }
        Downed_Finished screen = Robolectric.buildActivity(Downed_Finished.class, new Intent().putExtra("class_id1", "77")).setup().get();
        ListView list = screen.findViewById(R.id.lv_couldid);

        // the second video ticked: it goes, with its file
        screen.findViewById(R.id.tv_setting).performClick();
        // Position 1 is c2, the second stored video.
        list.performItemClick(null, 1, 0);
        delete(screen);
        assertEquals(2, list.getAdapter().getCount());
        // With c2 gone, index 1 of the stored list is c3.
        assertEquals("c3", DataSet.queryVideoByCourseId("77").get(1).getCloudId());
        assertFalse(file("c2").exists());
        // The untouched c1 keeps its file.
        assertTrue(file("c1").exists());

        // all the rest ticked: every one goes, and so does the course
        screen.findViewById(R.id.b_selected).performClick();
        delete(screen);
        assertTrue(DataSet.queryVideoByCourseId("77").isEmpty());
        assertFalse(file("c1").exists() || file("c3").exists());
        // Once the course has no videos left, the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void employmentEditModeDeletesEveryTickedVideo() throws Exception {
        Jyb_CourseBean course = new Jyb_CourseBean();
        course.setCourseId("55");
        DataSet.jyb_insertCourse(course);
        for (String id : new String[]{"j1", "j2", "j3"}) {
            Jyb_VideoBean v = new Jyb_VideoBean();
            v.setCloudId(id);
            v.setCourseId("55");
            v.setState(2);
            DataSet.insert_jyb_Video(v);
            Files.write(file(id).toPath(), VIDEO.getBytes());
        }
        JYB_Downed_Finished screen = Robolectric.buildActivity(JYB_Downed_Finished.class, new Intent().putExtra("class_id1", "55")).setup().get();
        ListView list = screen.findViewById(R.id.jyb_lv_couldid);

        // the first two videos ticked: both go, with their files
        screen.findViewById(R.id.jyb_tv_setting).performClick();
        // Positions 0 and 1 tick j1 and j2, leaving j3.
        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 1, 0);
        screen.findViewById(R.id.jyb_b_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only j3 stays stored, and only its file remains on disk.
        assertEquals(1, DataSet.jyb_queryVideoByCourseId("55").size());
        assertEquals("j3", DataSet.jyb_queryVideoByCourseId("55").get(0).getCloudId());
        assertFalse(file("j1").exists() || file("j2").exists());
        assertTrue(file("j3").exists());
    }
}
