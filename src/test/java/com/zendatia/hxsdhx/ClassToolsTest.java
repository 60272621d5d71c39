/*
 * Opens class tool screens with classId 7 against a TestServer and checks each request path and
 * the rows drawn from its reply. Five list screens go through twoPages, which serves page 1,
 * triggers load-more, serves page 2 and waits for the total row count. Row clicks and links are
 * read back as the next started intent from Screens. The class detail test checks progress,
 * sign-out state, the classmates' gallery and two links.
 */
package com.zendatia.hxsdhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdhx.ui.attendance.AttendanceActivity;
import com.zendatia.hxsdhx.ui.classdetail.ClassDetailActivity;
import com.zendatia.hxsdhx.ui.course.CourseActivity;
import com.zendatia.hxsdhx.ui.fiveworks.FiveWorksActivity;
import com.zendatia.hxsdhx.ui.friend.FriendActivity;
import com.zendatia.hxsdhx.ui.grade.GradeActivity;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/** Schedule, grades, attendance, five-star works, classmates (each with its next page) and class detail. */
@RunWith(RobolectricTestRunner.class)
public class ClassToolsTest {
    /**
     * Held as a class name string instead of a class literal; setUp passes it to Screens.known,
     * and the profile intents are compared against it.
     */
    private static final String PERSON_SHOW = "com.zendatia.hxsdonline.UI.personshow.PersonShowActivity";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        YXLiveRadioPlayerTest.login();
        Screens.phone();
        Screens.known(PERSON_SHOW);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    static RecyclerView laidOut(RecyclerView list) {
        // A measure spec of 0 means UNSPECIFIED with no size; the layout to 1000 by 4000 is what
        // makes the list create row views. FeedBackTest reuses this helper for its own lists.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Opens a class tool on page 1, then loads page 2; returns its list once both pages show. */
    private <T extends Activity> RecyclerView twoPages(Class<T> screen, Intent extras, String path, String page1, String page2, int rows) throws Exception {
        // Page 1 is queued before the activity is built, because building it sends the first
        // request.
        server.answer(page1);
        T activity = Robolectric.buildActivity(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        RecordedRequest first = server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        // The path is the failure message, so a mismatch shows the whole request; the check needs
        // the screen's own path with a query string, classId 7, page 1 and the logged-in token.
        assertTrue(first.getPath(), first.getPath().startsWith(path + "?") && first.getPath().contains("classId=7")
                && first.getPath().contains("page=1") && first.getPath().contains("token=token-123456"));
        RecyclerView list = activity.findViewById(R.id.prv_list);
        // Page 2 is queued before load-more is triggered, so the reply is in place for the second
        // request.
        server.answer(page2);
        TestServer.until(() -> laidOut(list).getChildCount() > 0);
        ((PullToRefreshLayout.OnPullListener) activity).onLoadMore(activity.findViewById(R.id.refresh_view));
        assertTrue(server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getPath().contains("page=2"));
        TestServer.until(() -> laidOut(list).getChildCount() == rows);
        return list;
    }

    @Test
    public void scheduleFromTheRouterWithItsNextPage() throws Exception {
        AppRouter.RouterGo("Mars_ClassCourseList", "{\"classId\":\"7\",\"classTitle\":\"UI设计就业班\"}");
        // The routed intent carries the router's extras and is reused as the screen's intent;
        // setClass in twoPages points it at the same screen again.
        Intent routed = Screens.next();
        assertEquals(CourseActivity.class.getName(), routed.getComponent().getClassName());
        RecyclerView rows = twoPages(CourseActivity.class, routed, "/me/classCourseList",
                "{\"courseList\":[{\"courseTitle\":\"色彩构成\"},{\"courseTitle\":\"版式设计\"}]}",
                "{\"courseList\":[{\"courseTitle\":\"交互原型\"}]}", 3);
        assertEquals("色彩构成", text(rows, 0, R.id.txt_name));
        assertEquals("交互原型", text(rows, 2, R.id.txt_name));
    }

    @Test
    public void gradesMarkAnAPlus() throws Exception {
        RecyclerView rows = twoPages(GradeActivity.class, new Intent().putExtra("classId", "7"), "/me/studentClassScoreList",
                "{\"scoreList\":[{\"courseTitle\":\"色彩构成\",\"garde\":\"A+\"},{\"courseTitle\":\"版式设计\",\"garde\":\"B\"}]}",
                "{\"scoreList\":[{\"courseTitle\":\"交互原型\",\"garde\":\"\"}]}", 3);
        assertEquals("A+", text(rows, 0, R.id.txt_grade));
        // An A+ grade colours the course name white, while a B grade uses the orange asserted
        // next; the third row, with an empty grade, isn't checked.
        assertEquals(Color.WHITE, ((TextView) rows.getChildAt(0).findViewById(R.id.txt_name)).getCurrentTextColor());
        assertEquals(Color.parseColor("#FF8700"), ((TextView) rows.getChildAt(1).findViewById(R.id.txt_name)).getCurrentTextColor());
    }

    @Test
    public void attendanceShowsEachDay() throws Exception {
        String day = "{\"date\":\"2024-05-%s\",\"signIn\":\"1714957260\",\"signInState\":1,\"signOut\":\"1714989720\",\"signOutState\":1}";
        RecyclerView rows = twoPages(AttendanceActivity.class, new Intent().putExtra("classId", "7"), "/me/studentClassAttendanceList",
                "{\"attendanceList\":[" + String.format(day, "06") + "]}", "{\"attendanceList\":[" + String.format(day, "07") + "]}", 2);
        assertEquals("2024", text(rows, 0, R.id.txt_year));
        assertEquals("05/07", text(rows, 1, R.id.txt_date));
    }

    @Test
    public void aFiveStarWorkOpensItsPage() throws Exception {
        String work = "{\"goodworksid\":%d,\"picture\":\"\",\"studentname\":\"小林\",\"clazzname\":\"UI设计就业班\"}";
        RecyclerView rows = twoPages(FiveWorksActivity.class, new Intent().putExtra("classId", "7"), "/me/goodworks",
                "[" + String.format(work, 9) + "]", "[" + String.format(work, 10) + "]", 2);
        // The clicked row is the second page's work, so the web page URL ends with its
        // goodworksid, 10.
        rows.getChildAt(1).performClick();
        Intent page = Screens.next();
        assertEquals("com.zendatia.commonbusiness.ui.other.WebDetailActivity", page.getComponent().getClassName());
        assertEquals("http://me.app.example/home/appgoodwork/detail?goodworksid=10", page.getStringExtra("url"));
    }

    @Test
    public void aClassmateOpensTheirProfile() throws Exception {
        // passportId is formatted from an int into a JSON string; the profile intent carries it
        // back as the string 42 from the first row.
        String mate = "{\"studentName\":\"%s\",\"passportId\":\"%d\",\"studentLabel\":\"最勤奋\",\"avatar\":\"\"}";
        RecyclerView rows = twoPages(FriendActivity.class, new Intent().putExtra("classId", "7").putExtra("className", "UI设计就业班"),
                "/me/classStudentList", "{\"studentList\":[" + String.format(mate, "小王", 42) + "]}",
                "{\"studentList\":[" + String.format(mate, "小李", 43) + "]}", 2);
        rows.getChildAt(0).performClick();
        Intent show = Screens.next();
        assertEquals(PERSON_SHOW, show.getComponent().getClassName());
        assertEquals("小王", show.getStringExtra("userName"));
        assertEquals("42", show.getStringExtra("userId"));
    }

    @Test
    public void classDetailShowsProgressClassmatesAndItsLinks() throws Exception {
        // Only one reply is queued, because the detail screen makes one request; studyProgress 60
        // shows as 60% and signOutState 0 as the not-signed-out text asserted below.
        server.answer("{\"classInfo\":{\"classTitle\":\"UI设计就业班\",\"classBeginTime\":\"2024-03-01\",\"classEndTime\":\"2024-09-01\"},"
                + "\"studentInfo\":{\"studyProgress\":60,\"signOutState\":0},"
                + "\"studentList\":[{\"studentName\":\"小王\",\"passportId\":\"42\",\"studentLabel\":\"最学霸,最勤奋\"},"
                + "{\"studentName\":\"小李\",\"passportId\":\"43\",\"studentLabel\":\"\"}]}");
        ClassDetailActivity detail = Robolectric.buildActivity(ClassDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassDetailActivity.class).putExtra("classId", "7")).setup().get();
        TextView percent = detail.findViewById(R.id.txt_studypercent);
        TestServer.until(() -> "60%".equals(percent.getText().toString()));
        assertTrue(server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getPath().contains("/me/studentClassInfo"));
        assertEquals("UI设计就业班", ((TextView) detail.findViewById(R.id.txt_classname)).getText().toString());
        assertEquals("未签退", ((TextView) detail.findViewById(R.id.txt_state)).getText().toString());

        // the classmates' gallery opens a classmate's profile
        com.zendatia.hxsdhx.view.galley.FancyCoverFlow gallery = detail.findViewById(R.id.fcf_friend);
        assertEquals(2, gallery.getAdapter().getCount());
        // Position 1 selects the second classmate in the reply, so the profile opens with that
        // classmate's name.
        gallery.performItemClick(null, 1, 1);
        Intent mate = Screens.next();
        assertEquals(PERSON_SHOW, mate.getComponent().getClassName());
        assertEquals("小李", mate.getStringExtra("userName"));

        // The classmates link passes the class title from the reply on as className, and the
        // attendance link passes classId 7 through.
        Screens.click(detail.findViewById(R.id.ll_friendlist));
        Intent friends = Screens.next();
        assertEquals(FriendActivity.class.getName(), friends.getComponent().getClassName());
        assertEquals("UI设计就业班", friends.getStringExtra("className"));
        Screens.click(detail.findViewById(R.id.txt_attenlist));
        assertEquals("7", Screens.next().getStringExtra("classId"));
    }
}
