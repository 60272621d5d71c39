/*
 * Exercises search, the course player and the lesson download chooser against a LegacyServer.
 * setUp preloads it with COURSE and a personal answer, so every player or chooser started here
 * gets the same chapters, details and related course. Activities are started with the extras ids,
 * title, price and soEntity built by course(), and views are clicked. until polls for asynchronous
 * answers before the assertions read the requests the server recorded and the Intents Robolectric
 * captured. The download test also reads what was stored through DataSet, and the offline test
 * expects MyPlay to reuse the last COURSE answer after the server is shut down.
 */
package com.solbedex.example.mars_era_networkers;

import static com.zendatia.commonbusiness.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bokecc.sdk.mobile.demo.drm.DemoApplication;
import com.bokecc.sdk.mobile.demo.drm.download.DownloadService;
import com.bokecc.sdk.mobile.demo.drm.util.DataSet;
import com.solbedex.example.mars_era_networkers.adapter.ShowEntity;
import com.solbedex.example.mars_era_networkers.download.CourseBean;
import com.solbedex.example.mars_era_networkers.download.Expan;
import com.solbedex.example.mars_era_networkers.download.VideoBean;
import com.solbedex.example.mars_era_networkers.entity.ChildEntity;
import com.solbedex.example.mars_era_networkers.me.maxwin.view.XListView;
import com.solbedex.example.mars_era_networkers.play.MyPlay;
import com.solbedex.example.mars_era_networkers.seach.SeachActivity;
import com.solbedex.example.mars_era_networkers.wexinPay.ClassActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Search with history, and the player's chapters, details, related courses; choosing lessons to download. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class SearchPlayerTest {
    /**
     * One chapter holds two lessons: L1 (id 101, cloud c1, identify 免费) and L2 (id 102, cloud c2,
     * identify 付费). Expanded, the chapter list therefore shows 3 rows, the group and its two
     * children. There is one related course, with id 88.
     */
    static final String COURSE = "{\"code\":\"200\",\"data\":{"
            + "\"chapterlist\":[{\"id\":1,\"title\":\"第一章\",\"chapter\":["
            + "{\"id\":101,\"title\":\"L1\",\"cloud_id\":\"c1\",\"duration\":\"10:00\",\"identify\":\"免费\"},"
            + "{\"id\":102,\"title\":\"L2\",\"cloud_id\":\"c2\",\"duration\":\"12:00\",\"identify\":\"付费\"}]}],"
            + "\"courseinfos\":{\"courseInfo\":{\"id\":77,\"title\":\"T\",\"intro\":\"简介\"},\"teacherInfo\":{\"name\":\"王老师\",\"intro\":\"讲师\",\"avatar\":\"\"}},"
            + "\"relatedcourse\":[{\"id\":\"88\",\"title\":\"R\",\"duration\":\"30\"}]}}";
    private LegacyServer server;

    @Before
    public void setUp() throws Exception {
        // on returns the server, so both answers are registered before any test starts an
        // activity.
        server = new LegacyServer().on("/ws/course/show", COURSE).on("/ws/user/personal", "{\"code\":\"200\",\"data\":{}}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * A minimal course entity carrying only the class id and name, passed as the soEntity extra.
     */
    private static ShowEntity course(String id) {
        ShowEntity e = new ShowEntity();
        e.setClass_id(id);
        e.setRs_name("T");
        return e;
    }

    @Test
    public void searchShowsResultsKeepsHistoryAndOpensACourse() throws Exception {
        // Two results fill exactly one row of two.
        server.on("/ws/course/search", "{\"code\":\"200\",\"data\":[{\"id\":\"31\",\"title\":\"Maya 建模\"},{\"id\":\"32\",\"title\":\"Maya 动画\"}]}");
        SeachActivity search = Robolectric.setupActivity(SeachActivity.class);
        ((EditText) search.findViewById(R.id.et_seach)).setText(" Maya ");
        search.findViewById(R.id.iv_seach).performClick();
        XListView results = search.findViewById(R.id.lv_seachresule);
        until(() -> results.getAdapter().getCount() == 1 + 1 + 1); // header, one row of two, footer
        // The keyword typed with surrounding spaces is sent without them.
        assertEquals("Maya", server.to("/ws/course/search").get(0).getRequestUrl().queryParameter("title"));
        // the list lays out the results it was handed
        results.measure(0, 0);
        results.layout(0, 0, 1000, 2000);
        until(() -> results.getOnItemClickListener() != null);
        // Position 0 is the header, so position 1 is the first row; clicking a row opens its first
        // course, id 31.
        results.performItemClick(null, 1, 0);
        Intent play = shadowOf(search).getNextStartedActivity();
        assertEquals(MyPlay.class.getName(), play.getComponent().getClassName());
        assertEquals("31", play.getStringExtra("ids"));

        // the footer loads the next page below the first
        server.on("/ws/course/search", "{\"code\":\"200\",\"data\":[{\"id\":\"33\",\"title\":\"Maya 渲染\"}]}");
        // The footer is the last adapter item. Building its view and clicking it requests page "2"
        // with the same keyword.
        results.getAdapter().getView(results.getAdapter().getCount() - 1, null, results).performClick();
        until(() -> server.to("/ws/course/search").size() == 2);
        assertEquals("2", server.to("/ws/course/search").get(1).getRequestUrl().queryParameter("page"));
        // The single result on page two forms a second row, giving header plus 2 rows plus footer.
        until(() -> results.getAdapter().getCount() == 1 + 2 + 1);

        // the keyword is in the history next time, and can be cleared
        SeachActivity again = Robolectric.setupActivity(SeachActivity.class);
        // A new SeachActivity reads the stored history. The keyword searched for two pages still
        // counts as one entry.
        ListView history = again.findViewById(R.id.lv_history);
        assertEquals(1, history.getAdapter().getCount());
        // Clicking txt clears the history. The adapter becomes null, and a third instance also has
        // none, so the clearing was stored and not only shown.
        again.findViewById(R.id.txt).performClick();
        assertNull(history.getAdapter());
        assertNull(Robolectric.setupActivity(SeachActivity.class).<ListView>findViewById(R.id.lv_history).getAdapter());
    }

    @Test
    public void aRowOfResultsOpensItsFirstCourse() throws Exception {
        // Four results make two rows of two.
        server.on("/ws/course/search", "{\"code\":\"200\",\"data\":[{\"id\":\"31\",\"title\":\"A\"},{\"id\":\"32\",\"title\":\"B\"},"
                + "{\"id\":\"33\",\"title\":\"C\"},{\"id\":\"34\",\"title\":\"D\"}]}");
        SeachActivity search = Robolectric.setupActivity(SeachActivity.class);
        ((EditText) search.findViewById(R.id.et_seach)).setText("Maya");
        search.findViewById(R.id.iv_seach).performClick();
        XListView results = search.findViewById(R.id.lv_seachresule);
        until(() -> results.getAdapter().getCount() == 1 + 2 + 1 && results.getOnItemClickListener() != null);
        // Position 2 is the second row, which opens its first course, id 33, rather than 34.
        results.performItemClick(null, 2, 0);
        assertEquals("33", shadowOf(search).getNextStartedActivity().getStringExtra("ids"));
    }

    @Test
    public void playerPlaysAFreeLessonOffersToBuyAPaidOneAndShowsDetailsAndRelated() throws Exception {
        // isPlay true lets the first lesson play.
        server.on("/ws/video/verifyplayer", "{\"code\":\"200\",\"data\":{\"isPlay\":true}}");
        server.on("/ws/video/play", "{\"code\":\"200\"}");
        Intent intent = new Intent().putExtra("ids", "77").putExtra("title", "T").putExtra("price", "99").putExtra("soEntity", course("77"));
        MyPlay play = Robolectric.buildActivity(MyPlay.class, intent).setup().get();
        ExpandableListView chapters = play.findViewById(R.id.myexample);
        // Three rows means the chapter group is shown expanded with both lessons.
        until(() -> chapters.getExpandableListAdapter() != null && chapters.getCount() == 3);
        // The download button starts Expan and passes the course id as listids.
        play.findViewById(R.id.legacy_play_download).performClick();
        Intent download = shadowOf(play).getNextStartedActivity();
        assertEquals(Expan.class.getName(), download.getComponent().getClassName());
        assertEquals("77", download.getStringExtra("listids"));

        // Position 1 is L1. Its cloud_id c1 is sent as cloudid, messageCode takes the lesson id
        // 101, and pchild is its child index 0.
        chapters.performItemClick(null, 1, 0);
        until(() -> "L1".contentEquals(((TextView) play.findViewById(R.id.legacy_play_title)).getText()));
        assertEquals("c1", server.to("/ws/video/verifyplayer").get(0).getRequestUrl().queryParameter("cloudid"));
        assertEquals("101", play.messageCode);
        assertEquals(0, play.pchild);

        // With isPlay false, the next lesson leads to a purchase dialog instead. The courseconfirm
        // answer supplies the order that the dialog's confirm button passes on.
        server.on("/ws/video/verifyplayer", "{\"code\":\"200\",\"data\":{\"isPlay\":false}}");
        server.on("/ws/purchase/courseconfirm", "{\"code\":\"200\",\"data\":{\"order_id\":\"O1\",\"user_id\":\"9\",\"resource_id\":\"77\","
                + "\"resource_content\":\"T\",\"price\":\"99\",\"type\":\"1\",\"comment\":\"\",\"purchase_quantity\":\"1\"}}");
        // Keeping the earlier dialog lets until wait for a new one rather than match one already
        // shown.
        Dialog before = ShadowDialog.getLatestDialog();
        // Position 2 is L2.
        chapters.performItemClick(null, 2, 0);
        until(() -> ShadowDialog.getLatestDialog() != before);
        Dialog buy = ShadowDialog.getLatestDialog();
        // The price shown is the "99" from the price extra.
        assertEquals("99", ((TextView) buy.findViewById(R.id.tv_privacevalue)).getText().toString());
        buy.findViewById(R.id.b_confirm).performClick();
        until(() -> shadowOf(play).peekNextStartedActivity() != null);
        Intent order = shadowOf(play).getNextStartedActivity();
        assertEquals(ClassActivity.class.getName(), order.getComponent().getClassName());
        // The order list follows the answer's field order, so index 0 is order_id "O1" and index 4
        // is price "99".
        assertEquals("O1", order.getStringArrayListExtra("arraylist").get(0));
        assertEquals("99", order.getStringArrayListExtra("arraylist").get(4));

        ListView details = play.findViewById(R.id.xq_listview);
        // The details list holds one entry for the course info.
        until(() -> details.getAdapter() != null && details.getAdapter().getCount() == 1);
        ((ViewPager) play.findViewById(R.id.legacy_play_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        GridView related = play.findViewById(R.id.xg_listview);
        until(() -> related.getAdapter() != null && related.getAdapter().getCount() == 1 && related.getOnItemClickListener() != null);
        related.performItemClick(null, 0, 0);
        Intent next = shadowOf(play).getNextStartedActivity();
        // The related course opens with its id 88, and the current player finishes.
        assertEquals("88", next.getStringExtra("ids"));
        assertTrue(play.isFinishing());
    }

    @Test
    public void choosingLessonsQueuesThemForTheDownloadService() throws Exception {
        // Each lesson's cloud id has its own definitions path, so both c1 and c2 need an answer.
        server.on("/video/c1/definitions", "{\"10\":\"清晰\"}").on("/video/c2/definitions", "{\"10\":\"清晰\"}");
        Intent intent = new Intent().putExtra("listids", "77").putExtra("soEntity", course("77"));
        Expan expan = Robolectric.buildActivity(Expan.class, intent).setup().get();
        ExpandableListView lessons = expan.findViewById(R.id.myexample);
        // One group, matching the single chapter in COURSE.
        until(() -> lessons.getExpandableListAdapter() != null && lessons.getExpandableListAdapter().getGroupCount() == 1);
        // Selecting all lessons and then downloading makes Expan finish once the queue is handed
        // over.
        expan.findViewById(R.id.btnAll).performClick();
        expan.findViewById(R.id.btn_download).performClick();
        until(expan::isFinishing);

        Intent service = shadowOf(expan).getNextStartedService();
        // Skips any earlier started service Intent that lacks download_data_list, leaving the one
        // that carries the queue.
        while (service != null && service.getSerializableExtra("download_data_list") == null) {
            service = shadowOf(expan).getNextStartedService();
        }
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals("77", ((CourseBean) service.getSerializableExtra("download_data_course")).getCourseId());
        // Both lessons are queued, and DataSet stores one title per lesson, the cloud id plus
        // "_definition", in chapter order.
        assertEquals(2, ((List<?>) service.getSerializableExtra("download_data_list")).size());
        List<String> titles = DataSet.queryDownloadByCourseId("77");
        assertEquals(2, titles.size());
        assertEquals("c1_definition", titles.get(0));
        assertTrue(DataSet.hasDownloadInfo("c2_definition"));
        List<VideoBean> stored = DataSet.queryVideoByCourseId("77");
        // The first stored video is L1, in the same order as the chapter.
        assertEquals("L1", stored.get(0).getTitle());
    }

    @Test
    public void offlineTheChaptersComeFromTheLastAnswer() throws Exception {
        // The same Intent serves both instances, so both ask for course 77.
        Intent intent = new Intent().putExtra("ids", "77").putExtra("title", "T").putExtra("price", "99").putExtra("soEntity", course("77"));
        ExpandableListView online = Robolectric.buildActivity(MyPlay.class, intent).setup().get().findViewById(R.id.myexample);
        until(() -> online.getExpandableListAdapter() != null && online.getCount() == 3);
        // With the server shut down, the second player's request fails.
        server.server.shutdown();
        ExpandableListView offline = Robolectric.buildActivity(MyPlay.class, intent).setup().get().findViewById(R.id.myexample);
        until(() -> offline.getExpandableListAdapter() != null && offline.getCount() == 3);
        // The child at group 0, index 1 must be L2, read back from the stored answer.
        assertEquals("L2", ((ChildEntity) offline.getExpandableListAdapter().getChild(0, 1)).getcTilt());
    }
}
