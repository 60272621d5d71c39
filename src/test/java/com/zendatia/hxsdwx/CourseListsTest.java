/*
 * Robolectric tests open each course-list screen against canned course JSON, then check the query
 * parameters of the requests made and where a row click leads. The academy test walks the order,
 * level and type filters, and each change must add one list request. Other tests cover the typed
 * VIP list, the bought and finished lists, the collection and the boost activities. They also
 * cover history editing and deleting, a failed delete and a failed page load, and the teacher and
 * student variants of UCCourseListFragment. Requests are counted per path and awaited with
 * TestServer.until.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdwx.Data.Entity.CollegeModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.UI.Course.CourseCollageListActivity;
import com.zendatia.hxsdwx.UI.Course.CourseDetailActivity;
import com.zendatia.hxsdwx.UI.Course.CourseListActivity;
import com.zendatia.hxsdwx.UI.Course.CourseUserActivitiesActivity;
import com.zendatia.hxsdwx.UI.Course.CourseUserBuyLearnedListActivity;
import com.zendatia.hxsdwx.UI.Course.CourseUserBuyListActivity;
import com.zendatia.hxsdwx.UI.Course.CourseUserCollectionActivity;
import com.zendatia.hxsdwx.UI.Course.CourseUserHistoryActivity;
import com.zendatia.hxsdwx.UI.Course.UCCourseListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/** Course lists (by academy with filters, typed, mine and finished, collection, history, boost activities, a person's courses). */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest {
    /**
     * Three courses: two from one academy and one from another. The bought lists expect five
     * adapter items from these, which fits three course rows plus one heading per academy (3 + 2).
     */
    static final String COURSES = "[{\"course_id\":31,\"course_name\":\"版式设计\",\"academy_name\":\"设计学院\",\"course_price\":0},"
            + "{\"course_id\":32,\"course_name\":\"字体设计\",\"academy_name\":\"设计学院\",\"course_price\":49},"
            + "{\"course_id\":41,\"course_name\":\"素描\",\"academy_name\":\"美术学院\",\"course_price\":0}]";
    static final String LIST = "/online/v4/app/course/list";
    private TestServer server;
    private WX.Api api;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        api = new WX.Api(server);
        WX.router();
        WX.login();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Finds the pull-to-refresh layout under root and returns its inner RecyclerView, passed
     * through WX.laidOut. It works on decor views and fragment views alike.
     */
    private static RecyclerView rows(View root) {
        return WX.laidOut((RecyclerView) ((PullToRefreshLayout) root.findViewById(R.id.refresh_view)).getPullableView());
    }

    /**
     * Returns null when the parameter is absent, and the equality checks then fail on it.
     */
    private static String query(RecordedRequest request, String name) {
        return request.getRequestUrl().queryParameter(name);
    }

    @Test
    public void academyPagesWithTypeLevelAndOrderFilters() throws Exception {
        api.on(LIST, COURSES);
        CollegeModel design = new CollegeModel();
        design.setAcademy_id("3");
        design.setAcademy_name("设计学院");
        ArrayList<CollegeModel> colleges = new ArrayList<>();
        colleges.add(design);
        Bundle extras = new Bundle();
        extras.putParcelableArrayList("wxCollageList", colleges);
        extras.putParcelable("currentCollage", design);
        CourseCollageListActivity activity = Robolectric.buildActivity(CourseCollageListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseCollageListActivity.class).putExtras(extras)).setup().get();
        // Opening the academy screen makes two list requests. The last one carries the defaults
        // course_type 0 and order_type new.
        TestServer.until(() -> api.count(LIST) == 2);
        WX.settle();
        RecordedRequest academy = api.last(LIST);
        assertEquals("0", query(academy, "course_type"));
        assertEquals("new", query(academy, "order_type"));

        // order: the hottest first, kept for the academy
        WX.click(activity.findViewById(R.id.radio_hot));
        TestServer.until(() -> api.count(LIST) == 3);
        WX.settle();
        assertEquals("3", query(api.last(LIST), "academy_id"));
        assertEquals("hot", query(api.last(LIST), "order_type"));
        // The chosen order is sent with academy_id 3. It is also written to ACache under TypeOrder
        // as JSON with courseOrderBy set to hot.
        assertTrue(ACache.get(activity).getAsString("TypeOrder").contains("\"courseOrderBy\":\"hot\""));

        // level: the dropdown's third level is difficulty 2
        WX.click(activity.findViewById(R.id.cbtn_course_level));
        FrameLayout dropdown = activity.findViewById(R.id.main_dropdown_content);
        // The level options open inside main_dropdown_content, and the type options below appear
        // in the same container.
        WX.click(dropdown.findViewById(R.id.radio_level_3));
        TestServer.until(() -> api.count(LIST) == 4);
        WX.settle();
        assertEquals("2", query(api.last(LIST), "difficulty"));
        // type: VIP courses
        WX.click(activity.findViewById(R.id.cbtn_course_type));
        WX.click(dropdown.findViewById(R.id.radio_vip));
        TestServer.until(() -> api.count(LIST) == 5);
        // Each filter change adds exactly one list request, which is why the awaited counts step
        // from 2 to 5.
        assertEquals("2", query(api.last(LIST), "course_type"));

        // The rows are read from the activity's second fragment.
        View page = activity.getSupportFragmentManager().getFragments().get(1).getView();
        TestServer.until(() -> rows(page).getChildCount() == 3);
        WX.click(rows(page).getChildAt(1));
        Intent detail = WX.next();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1 is the second course in COURSES, id 32, so the rows keep the order of the reply.
        assertEquals(32, ((CourseModel) detail.getParcelableExtra("courseItemModel")).getCourse_id());
    }

    @Test
    public void typedListMineFinishedCollectionAndActivities() throws Exception {
        api.on(LIST, COURSES).on("/online/v4/ucenter/course/buy/new", COURSES).on("/online/v4/ucenter/course/finished", COURSES)
                .on("/online/v4/ucenter/course/collect", COURSES)
                .on("/online/v4/app/boostlist", "[{\"course_id\":55,\"course_name\":\"助力课\",\"finish_num\":\"3\",\"activity_num\":\"5\"}]");
        // the VIP list, 30 a page
        CourseListActivity typed = Robolectric.buildActivity(CourseListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class).putExtra("course_type", 2)).setup().get();
        TestServer.until(() -> rows(typed.getWindow().getDecorView()).getChildCount() == 3);
        assertEquals("2", query(api.last(LIST), "course_type"));
        // The typed list passes the course_type extra through unchanged and asks for 30 per page.
        assertEquals("30", query(api.last(LIST), "per_page"));

        // my courses under a heading per academy; "finished" opens the finished ones
        CourseUserBuyListActivity mine = Robolectric.buildActivity(CourseUserBuyListActivity.class).setup().get();
        TestServer.until(() -> rows(mine.getWindow().getDecorView()).getAdapter().getItemCount() == 5);
        // The five items are two academy headings plus three course rows. The first item is the
        // heading of the first academy in the reply.
        assertEquals("设计学院", ((TextView) rows(mine.getWindow().getDecorView()).getChildAt(0).findViewById(R.id.txt_academy)).getText().toString());
        // The bought list is requested with a token query parameter.
        assertEquals("token-123456", query(api.last("/online/v4/ucenter/course/buy/new"), "token"));
        WX.click(mine.findViewById(R.id.btn_right));
        assertEquals(CourseUserBuyLearnedListActivity.class.getName(), WX.started());
        // Robolectric records a started activity without launching it, so the finished list is
        // built separately to check its own request.
        CourseUserBuyLearnedListActivity finished = Robolectric.buildActivity(CourseUserBuyLearnedListActivity.class).setup().get();
        TestServer.until(() -> api.count("/online/v4/ucenter/course/finished") == 1);
        TestServer.until(() -> rows(finished.getWindow().getDecorView()).getAdapter().getItemCount() == 5);

        // the collection
        CourseUserCollectionActivity collection = Robolectric.buildActivity(CourseUserCollectionActivity.class).setup().get();
        TestServer.until(() -> rows(collection.getWindow().getDecorView()).getChildCount() == 3);
        WX.click(rows(collection.getWindow().getDecorView()).getChildAt(2));
        // Row 2 is the third course, id 41.
        assertEquals(41, ((CourseModel) WX.next().getParcelableExtra("courseItemModel")).getCourse_id());

        // boost activities from page 0; a row goes to the route dispatcher with 30007
        CourseUserActivitiesActivity boost = Robolectric.buildActivity(CourseUserActivitiesActivity.class).setup().get();
        TestServer.until(() -> rows(boost.getWindow().getDecorView()).getChildCount() == 1);
        assertEquals("POST", api.last("/online/v4/app/boostlist").getMethod());
        WX.click(rows(boost.getWindow().getDecorView()).getChildAt(0));
        Intent skip = WX.next();
        assertEquals("30007", skip.getStringExtra("type"));
        // The row passes the type as the string 30007 and the course id as an int extra, 55 from
        // the reply.
        assertEquals(55, skip.getIntExtra("courseId", 0));
    }

    @Test
    public void historyEditsAndDeletesTheChosenCourses() throws Exception {
        api.on("/online/v4/ucenter/course/history", COURSES).on("/online/v4/ucenter/course/history/delete", "{}");
        CourseUserHistoryActivity history = Robolectric.buildActivity(CourseUserHistoryActivity.class).setup().get();
        View root = history.getWindow().getDecorView();
        TestServer.until(() -> rows(root).getChildCount() == 3);
        WX.click(history.findViewById(R.id.cbtn_edit));
        WX.click(rows(root).getChildAt(0));
        WX.click(rows(root).getChildAt(2));
        WX.click(history.findViewById(R.id.btn_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        WX.click(WX.withText(confirm.getWindow().getDecorView(), "确定"));
        TestServer.until(() -> api.count("/online/v4/ucenter/course/history") == 2);
        RecordedRequest delete = api.last("/online/v4/ucenter/course/history/delete");
        assertEquals("POST", delete.getMethod());
        // In edit mode, clicks on rows 0 and 2 select courses 31 and 41. Their ids are joined with
        // a comma after each one, trailing comma included, and the delete is followed by a second
        // history request.
        assertEquals("31,41,", query(delete, "course_id"));
    }

    @Test
    public void aFailedHistoryDeleteClosesItsProgressDialog() throws Exception {
        // No answer is registered for the delete path, so the delete request fails in this test.
        api.on("/online/v4/ucenter/course/history", COURSES);
        CourseUserHistoryActivity history = Robolectric.buildActivity(CourseUserHistoryActivity.class).setup().get();
        View root = history.getWindow().getDecorView();
        TestServer.until(() -> rows(root).getChildCount() == 3);
        WX.click(history.findViewById(R.id.cbtn_edit));
        WX.click(rows(root).getChildAt(0));
        WX.click(history.findViewById(R.id.btn_delete));
        WX.click(WX.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        TestServer.until(() -> api.count("/online/v4/ucenter/course/history/delete") == 1);
        // The dialog shown right after confirming is the progress dialog, and it must be dismissed
        // once the failed delete has come back.
        TestServer.until(() -> !progress.isShowing());
    }

    @Test
    public void personPageListsTheTeachersCourses() throws Exception {
        api.on("/online/v4/lecturer/getcourse", COURSES).on("/online/v4/user/other/userhistorycourse", "[]");
        UCCourseListFragment teacher = WX.host(UCCourseListFragment.newInstance(10001, "88"));
        TestServer.until(() -> rows(teacher.getView()).getChildCount() == 3);
        // With type 10001 the fragment asks the lecturer path, sending the id as teacher_user_id.
        // With type 10002 it asks the history path, sending the id as other_user_id.
        assertEquals("88", query(api.last("/online/v4/lecturer/getcourse"), "teacher_user_id"));
        UCCourseListFragment student = WX.host(UCCourseListFragment.newInstance(10002, "99"));
        TestServer.until(() -> api.count("/online/v4/user/other/userhistorycourse") == 1);
        assertEquals("99", query(api.last("/online/v4/user/other/userhistorycourse"), "other_user_id"));
    }

    @Test
    public void aFailedHistoryPageIsAskedForAgainOnTheNextPullUp() throws Exception {
        String path = "/online/v4/ucenter/course/history";
        api.on(path, COURSES);
        CourseUserHistoryActivity history = Robolectric.buildActivity(CourseUserHistoryActivity.class).setup().get();
        View root = history.getWindow().getDecorView();
        TestServer.until(() -> rows(root).getChildCount() == 3);
        api.answers.remove(path);
        // With the answer removed, the pull-up's request for page 2 fails; it is recorded as the
        // second history request.
        pullUp(history.findViewById(R.id.refresh_view));
        TestServer.until(() -> api.count(path) == 2);
        WX.settle();
        api.on(path, COURSES);
        pullUp(history.findViewById(R.id.refresh_view));
        TestServer.until(() -> api.count(path) == 3);
        // Once the answer is back, the next pull-up must ask for page 2 again. The failed page
        // must not have moved the page counter on to 3.
        assertEquals("2", query(api.last(path), "page"));
    }

    /**
     * Feeds onInterceptTouchEvent only a down at y 800 and, 50 ms later, a move to y 100. That is
     * an upward drag of 700 px with no up event, and the tests rely on it alone to start loading
     * the next page.
     */
    private static void pullUp(PullToRefreshLayout layout) {
        long now = android.os.SystemClock.uptimeMillis();
        layout.onInterceptTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, 800, 0));
        layout.onInterceptTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_MOVE, 100, 100, 0));
    }
}
