/*
 * Robolectric tests for the course-library tab of MainActivity, run against a LegacyServer that
 * answers /ws/course/list with one fixed list. Each test sets up the activity and selects tab 1.
 * It then waits with until for the asynchronous answer to fill the adapters, and drives the screen
 * with clicks. The tests check what the views show and the query parameters of the list requests
 * they cause. Each test gets its own server, so request counts and lastList refer only to that
 * test's traffic.
 */
package com.solbedex.example.mars_era_networkers;

import static com.zendatia.commonbusiness.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bokecc.sdk.mobile.demo.drm.DemoApplication;
import com.solbedex.example.mars_era_networkers.fragment.CorseLibraryFragment;
import com.solbedex.example.mars_era_networkers.login.LoginActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.me.maxwin.view.XListView;
import com.solbedex.example.mars_era_networkers.play.MyPlay;
import com.solbedex.example.mars_era_networkers.zdy.list.HeaderGridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.HttpUrl;

/** The course library (browse, category, filter popup, a course opening the player). */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class CourseLibraryTest {
    /**
     * Three courses (ids 11, 12, 13), two soft categories (5 "PS", 6 "AI") and three difficulties
     * (21, 22, 23). Laid out two courses to a row, three courses give two grid rows.
     */
    static final String LIST = "{\"code\":\"200\",\"data\":{"
            + "\"course\":[{\"id\":\"11\",\"title\":\"A\"},{\"id\":\"12\",\"title\":\"B\"},{\"id\":\"13\",\"title\":\"C\"}],"
            + "\"softcategory\":[{\"id\":5,\"name\":\"PS\"},{\"id\":6,\"name\":\"AI\"}],"
            + "\"difficultycategory\":[{\"id\":21,\"name\":\"初级\"},{\"id\":22,\"name\":\"中级\"},{\"id\":23,\"name\":\"高级\"}]}}";
    private LegacyServer server;

    @Before
    public void setUp() throws Exception {
        // Built before every test, so each test starts with no recorded requests.
        server = new LegacyServer().on("/ws/course/list", LIST);
    }

    @After
    public void tearDown() throws Exception {
        // @After runs even when a test fails, so the server is stopped either way.
        server.stop();
    }

    /**
     * Reads the newest recorded list request, so assertions see the filters after the latest
     * reload. It calls get(size() - 1) on the recorded list, so it cannot succeed before any
     * request has arrived.
     */
    private HttpUrl lastList() {
        return server.to("/ws/course/list").get(server.to("/ws/course/list").size() - 1).getRequestUrl();
    }

    @Test
    public void browseChooseCategoryFilterAndOpenACourse() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.setTabStatus(1);
        CorseLibraryFragment library = main.corseLibraryFragment;
        HeaderGridView categories = main.findViewById(R.id.lv_all_class);
        // gri_adapter counts rows, not courses: three courses at two a row give 2.
        until(() -> categories.getAdapter() != null && library.gri_adapter.getCount() == 2);
        // three courses, two to a row; the categories below the "all" header
        assertEquals(2 + 1, categories.getAdapter().getCount());

        // a category reloads page 1 of its courses
        int before = server.to("/ws/course/list").size();
        // Position 0 is the "all" header, 1 is PS and 2 is AI, so this picks soft category 6.
        categories.performItemClick(null, 2, 0);
        assertEquals("AI", library.classtop.getText().toString());
        // Comparing with the count taken before the click makes lastList read the reload, not the
        // first load.
        until(() -> server.to("/ws/course/list").size() > before);
        assertEquals("6", lastList().queryParameter("soft"));
        assertEquals("1", lastList().queryParameter("page"));

        // the filter popup: hot courses of the third difficulty
        main.findViewById(R.id.iv_righttop).performClick();
        // The popup is reached through the shadow application's latest popup window, since it is
        // not part of the activity's view tree.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.b_heat).performClick();
        popup.findViewById(R.id.iv_course_nan).performClick();
        // Counted before confirming, so the wait below sees the request that confirming sends.
        int filtered = server.to("/ws/course/list").size();
        popup.findViewById(R.id.b_confirm).performClick();
        // confirming empties the list until the answer fills it again
        until(() -> server.to("/ws/course/list").size() > filtered && library.gri_adapter.getCount() == 2);
        assertEquals("hot", lastList().queryParameter("order"));
        assertEquals("23", lastList().queryParameter("difficulty"));
        // The category chosen earlier is still sent with the new order and difficulty filters.
        assertEquals("6", lastList().queryParameter("soft"));

        // a course: logged out asks to log in, logged in opens the player
        View row = library.gri_adapter.getView(1, null, new FrameLayout(main));
        row.findViewById(R.id.rs_show_img).performClick();
        // button1 is the dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // The activity start is queued on the main looper, so the looper is idled before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The user id stored in Setting is what the second tap finds, so the same row now opens
        // the player instead.
        new Setting(main).save("userid", "9");
        row.findViewById(R.id.rs_show_img).performClick();
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPlay.class.getName(), play.getComponent().getClassName());
        assertEquals("13", play.getStringExtra("ids"));
        assertNotNull(play.getSerializableExtra("soEntity"));
    }

    @Test
    public void eachLoadMoreAsksForTheNextPageAndShowsIt() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.setTabStatus(1);
        CorseLibraryFragment library = main.corseLibraryFragment;
        XListView courses = library.mListView;
        // The first page fills two rows.
        until(() -> library.gri_adapter.getCount() == 2);
        // header, two rows of courses, the footer that loads more
        courses.getAdapter().getView(1 + 2, null, courses).performClick();
        // The same three courses come back for page 2, making six courses, which is three rows.
        until(() -> library.gri_adapter.getCount() == 3);
        assertEquals("2", lastList().queryParameter("page"));
        // Header, three rows and footer.
        assertEquals(1 + 3 + 1, courses.getCount());

        // The footer has moved to 1 + 3 now that there are three rows.
        courses.getAdapter().getView(1 + 3, null, courses).performClick();
        until(() -> "3".equals(lastList().queryParameter("page")));
    }

    @Test
    public void allCoursesHeaderStaysInTheCategoriesEachTimeTheyShow() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.setTabStatus(1);
        HeaderGridView categories = main.findViewById(R.id.lv_all_class);
        // One "all" header plus the two soft categories.
        until(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 1 + 2);
        // shown, hidden and shown again, laid out each time
        for (int i = 0; i < 3; i++) {
            main.corseLibraryFragment.getView().findViewById(R.id.iv_lefttop).performClick();
            AccountTest.layout(main);
        }
        // Child 0 of the grid is the header row.
        TextView all = categories.getChildAt(0).findViewById(R.id.tv_all_txt);
        assertNotNull(all);
        assertEquals("全部课程", all.getText().toString());
        // isShown is true only if the view and all its ancestors are visible, so this also checks
        // that the panel ended up visible.
        assertTrue(all.isShown());
    }
}
