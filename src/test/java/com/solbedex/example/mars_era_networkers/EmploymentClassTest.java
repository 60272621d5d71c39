/*
 * Robolectric tests for the employment-class flow. A LegacyServer gives fixed JSON for the class,
 * task and course paths, and single tests add others. The tests follow each started intent into
 * the next screen. That path runs from the class list on the main tab to the class detail, then
 * its task screen, a course's videos, and the download popup. The popup hands chosen videos to
 * JYB_DownloadService. Assertions check adapter counts, intent extras and the query parameters the
 * server recorded.
 */
package com.solbedex.example.mars_era_networkers;

import static com.zendatia.commonbusiness.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.bvideoviewsample2.Baidu_VideoViewPlayingActivity;
import com.bokecc.sdk.mobile.demo.drm.DemoApplication;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.Down_Activity;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.Down_Bean;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.JYB_DownloadService;
import com.solbedex.example.mars_era_networkers.Employment_cclass.task.CompulsoryEntity;
import com.solbedex.example.mars_era_networkers.Employment_cclass.task.ThreeActivity;
import com.solbedex.example.mars_era_networkers.Employment_cclass.two.Employment_detail_Activity;
import com.solbedex.example.mars_era_networkers.Employment_class_video.OneActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The employment class (classes, class detail, tasks, lives, a task's tabs, a course's videos, downloads). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class EmploymentClassTest {
    /**
     * Class c9's detail. The current task is t3 of phase p2, which the continue button passes on,
     * and task_list holds two tasks for the grid.
     */
    static final String CLASS = "{\"code\":\"200\",\"data\":{\"title\":\"UI 设计班\",\"class_name\":\"一期\",\"end_time\":\"2026-12-31\","
            + "\"task_target\":\"完成作品\",\"button_content\":\"继续学习\",\"current_task_id\":\"t3\",\"phase_id\":\"p2\",\"progress\":40,"
            + "\"task_list\":[{\"task_id\":\"t1\",\"class_id\":\"c9\",\"phase_id\":\"p2\",\"name\":\"任务一\",\"task_status\":\"20\",\"task_level\":\"A\"},"
            + "{\"task_id\":\"t3\",\"class_id\":\"c9\",\"phase_id\":\"p2\",\"name\":\"任务三\",\"task_status\":\"10\",\"task_level\":\"\"}]}}";
    /**
     * One compulsory course (k1), two electives and one homework: one entry for each of the three
     * tabs' lists.
     */
    static final String TASK = "{\"code\":\"200\",\"data\":{\"compulsory_course\":[{\"course_id\":\"k1\",\"title\":\"配色\"}],"
            + "\"elective_course\":[{\"course_id\":\"k2\",\"title\":\"字体\"},{\"course_id\":\"k3\",\"title\":\"排版\"}],"
            + "\"homework_list\":[{\"homework_id\":\"h1\",\"title\":\"海报\",\"intro\":\"一张\"}]}}";
    /**
     * Two videos, v1 and v2, for the course screen and the download popup.
     */
    static final String COURSE = "{\"code\":\"200\",\"data\":{\"video_list\":[{\"title\":\"第1课\",\"cloud_id\":\"v1\",\"duration\":\"10\"},"
            + "{\"title\":\"第2课\",\"cloud_id\":\"v2\",\"duration\":\"12\"}]}}";
    private LegacyServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets these three answers on a new server; tests register more paths with on.
        server = new LegacyServer().on("/ws/class", CLASS).on("/ws/task", TASK).on("/ws/course", COURSE);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void classesOpenTheirDetailWithTasksAndLives() throws Exception {
        // One class, c9, for the class list on the main tab.
        server.on("/ws/myclass", "{\"code\":\"200\",\"data\":{\"classList\":[{\"class_id\":\"c9\",\"class_name\":\"UI 设计班\",\"progress\":40,\"remain_scale\":20}]}}");
        // Two lives with different status values; the detail puts one in its live list and the
        // other in its past list.
        server.on("/ws/class/classlivelist", "{\"code\":\"200\",\"data\":{\"zhiBoList\":[{\"id\":\"r1\",\"status\":\"1\",\"title\":\"直播中\"},"
                + "{\"id\":\"r2\",\"status\":\"5\",\"title\":\"回放\"}]}}");
        // The hls_url here becomes the data of the player intent.
        server.on("/ws/live/getclassliveinfo", "{\"code\":\"200\",\"data\":{\"sessionInfo\":{\"hls_url\":\"http://live.example/r1.m3u8\",\"ak\":\"k\"}}}");
        // Stored before MainActivity is set up, so the class tab finds these values when it
        // starts.
        Setting st = new Setting(RuntimeEnvironment.getApplication());
        st.save("userid", "9");
        st.save("save", "success");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.setTabStatus(2);
        ListView classes = main.findViewById(R.id.my_listview);
        until(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 1);
        // The button sits inside the row, so the row view is inflated and its button clicked
        // directly.
        classes.getAdapter().getView(0, null, new FrameLayout(main)).findViewById(R.id.b_confirm).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("c9", open.getStringExtra("ec_class_id"));

        // The detail is built from the intent the class list started, so it gets ec_class_id "c9".
        Employment_detail_Activity detail = Robolectric.buildActivity(Employment_detail_Activity.class, open).setup().get();
        AccountTest.layout(detail);
        // "一期" is class_name from CLASS, so its arrival shows the class answer has been applied.
        until(() -> "一期".contentEquals(((TextView) detail.findViewById(R.id.class_name)).getText()));
        GridView tasks = detail.findViewById(R.id.gridView);
        until(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 2);
        // findFirst().get() throws when nothing matches, so this passes only if at least one
        // recorded /ws/class request used GET.
        assertEquals("GET", server.to("/ws/class").stream().filter(r -> r.getMethod().equals("GET")).findFirst().get().getMethod());
        // The continue button opens the task screen with the class id and CLASS's phase_id and
        // current_task_id.
        detail.findViewById(R.id.b_confirm).performClick();
        Intent task = shadowOf(detail).getNextStartedActivity();
        assertEquals(ThreeActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("c9", task.getStringExtra("jy_classid"));
        assertEquals("p2", task.getStringExtra("jy_phase_id"));
        assertEquals("t3", task.getStringExtra("jy_current_task_id"));

        ListView live = detail.findViewById(R.id.lv_jyb_ing);
        ListView past = detail.findViewById(R.id.lv_jyb_old);
        until(() -> live.getAdapter() != null && live.getAdapter().getCount() == 1 && past.getAdapter().getCount() == 1);
        // The live row's click fetches /ws/live/getclassliveinfo before starting the player, so
        // the test waits for the started activity.
        live.performItemClick(null, 0, 0);
        until(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(Baidu_VideoViewPlayingActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://live.example/r1.m3u8", play.getDataString());
        // The clicked live's id r1 is sent as the id query parameter.
        assertEquals("r1", server.to("/ws/live/getclassliveinfo").get(0).getRequestUrl().queryParameter("id"));
    }

    @Test
    public void aTaskShowsItsThreeTabsAndACoursePlaysItsVideos() throws Exception {
        // The same extras the detail screen passes, so ThreeActivity loads task t3.
        Intent intent = new Intent().putExtra("jy_classid", "c9").putExtra("jy_phase_id", "p2").putExtra("jy_current_task_id", "t3");
        ThreeActivity three = Robolectric.buildActivity(ThreeActivity.class, intent).setup().get();
        ListView compulsory = three.findViewById(R.id.compu_list);
        until(() -> compulsory.getAdapter() != null && compulsory.getAdapter().getCount() == 1);
        // The task request carries the current task id t3 as task_id.
        assertEquals("t3", server.to("/ws/task").get(0).getRequestUrl().queryParameter("task_id"));
        ListView elective = three.findViewById(R.id.lv_elective);
        until(() -> elective.getAdapter() != null && elective.getAdapter().getCount() == 2);
        ((ViewPager) three.findViewById(R.id.legacy_three_pager)).setCurrentItem(2);
        AccountTest.layout(three);
        ListView homework = three.findViewById(R.id.homelist_id);
        until(() -> homework.getAdapter() != null && homework.getAdapter().getCount() == 1);

        // The only compulsory course, k1, opens OneActivity with jy_course_id "k1".
        compulsory.performItemClick(null, 0, 0);
        Intent course = shadowOf(three).getNextStartedActivity();
        assertEquals(OneActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("k1", course.getStringExtra("jy_course_id"));

        OneActivity one = Robolectric.buildActivity(OneActivity.class, course).setup().get();
        ListView videos = one.findViewById(R.id.lv_listex);
        until(() -> videos.getAdapter() != null && videos.getAdapter().getCount() == 2);
        // Position 1 is the second video, so the title becomes "第2课", iv_top is hidden and pgroup
        // is 1.
        videos.performItemClick(null, 1, 1);
        assertEquals("第2课", ((TextView) one.findViewById(R.id.legacy_one_title)).getText().toString());
        assertEquals(View.GONE, one.iv_top.getVisibility());
        assertEquals(1, one.pgroup);
        // The download button opens Down_Activity for the same course k1.
        one.findViewById(R.id.legacy_one_download).performClick();
        Intent download = shadowOf(one).getNextStartedActivity();
        assertEquals(Down_Activity.class.getName(), download.getComponent().getClassName());
        assertEquals("k1", download.getStringExtra("course_id_poup"));
    }

    /** Opens the download popup of the two videos, ticks them all and taps download. */
    private static Down_Activity chooseAllAndDownload(Intent intent) throws Exception {
        Down_Activity down = Robolectric.buildActivity(Down_Activity.class, intent).setup().get();
        ListView list = down.findViewById(R.id.lv_poup_list);
        // The two rows come from COURSE's video_list.
        until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        down.findViewById(R.id.b_poup_btnAll).performClick();
        down.findViewById(R.id.b_poup_download).performClick();
        return down;
    }

    @Test
    public void chosenVideosOfACourseGoToTheEmploymentDownloadService() throws Exception {
        // Each video has one definition, keyed "10".
        server.on("/video/v1/definitions", "{\"10\":\"清晰\"}").on("/video/v2/definitions", "{\"10\":\"清晰\"}");
        CompulsoryEntity entity = new CompulsoryEntity();
        entity.setCourse_id("k1");
        entity.setTitle("配色");
        Intent intent = new Intent().putExtra("course_id_poup", "k1").putExtra("jyb_Entity", entity);
        Down_Activity down = chooseAllAndDownload(intent);
        // a second tap while the first tap's lookups run is ignored
        down.findViewById(R.id.b_poup_download).performClick();
        // Started services without the jyb_download_data_list extra are consumed and skipped. The
        // wait ends at the first one that carries the batch.
        until(() -> {
            Intent s = shadowOf(down).peekNextStartedService();
            while (s != null && s.getSerializableExtra("jyb_download_data_list") == null) {
                shadowOf(down).getNextStartedService();
                s = shadowOf(down).peekNextStartedService();
            }
            return s != null;
        });
        Intent service = shadowOf(down).getNextStartedService();
        assertEquals(JYB_DownloadService.class.getName(), service.getComponent().getClassName());
        // One batch holds both videos.
        assertEquals(2, ((List<?>) service.getSerializableExtra("jyb_download_data_list")).size());
        // v1's definitions were fetched only once, so the second tap started no second round of
        // lookups.
        assertEquals(1, server.to("/video/v1/definitions").size());
    }

    @Test
    public void aVideoWhoseDefinitionLookupFailsIsNotStoredAsQueued() throws Exception {
        // With no answer registered for v2's definitions, only v1's lookup succeeds.
        server.on("/video/v1/definitions", "{\"10\":\"清晰\"}"); // v2's lookup fails (404)
        CompulsoryEntity entity = new CompulsoryEntity();
        entity.setCourse_id("k1");
        Intent intent = new Intent().putExtra("course_id_poup", "k1").putExtra("jyb_Entity", entity);
        Down_Activity down = chooseAllAndDownload(intent);
        // The popup finishes after handing its batch to the service.
        until(down::isFinishing);
        // the batch handed to the service holds only v1, in step with its one title
        Intent batch = shadowOf(down).getNextStartedService();
        while (batch.getSerializableExtra(JYB_DownloadService.JYB_DOWNLOAD_DATA_VIDEO_LIST) == null) batch = shadowOf(down).getNextStartedService();
        assertEquals(1, ((List<?>) batch.getSerializableExtra(JYB_DownloadService.JYB_DOWNLOAD_DATA_VIDEO_LIST)).size());
        // the next popup shows only v1 as stored (2); v2 can be chosen again
        ListView again = Robolectric.buildActivity(Down_Activity.class, intent).setup().get().findViewById(R.id.lv_poup_list);
        // A new popup for the same intent reads the stored states: v1 is 2, and v2 stays 0, so it
        // can be chosen again.
        until(() -> again.getAdapter() != null && ((Down_Bean) again.getAdapter().getItem(0)).getState() == 2);
        assertEquals(0, ((Down_Bean) again.getAdapter().getItem(1)).getState());
    }

    @Test
    public void aClassReplyWithoutDataLeavesTheDetailOpen() throws Exception {
        // Registered after setUp's answer for the same path; the test relies on this later answer
        // being the one served.
        server.on("/ws/class", "{\"code\":\"400\",\"msg\":\"班级不存在\"}");
        Employment_detail_Activity detail = Robolectric.buildActivity(Employment_detail_Activity.class,
                new Intent().putExtra("ec_class_id", "c9")).setup().get();
        TextView confirm = detail.findViewById(R.id.b_confirm);
        // The button text stays empty when the reply has no data, and the looper is idled so
        // pending work finishes before the class name is checked.
        until(() -> confirm.getText().length() == 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("", ((TextView) detail.findViewById(R.id.class_name)).getText().toString());
    }
}
