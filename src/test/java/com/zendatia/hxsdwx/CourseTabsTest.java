/*
 * Robolectric tests of the tabs in CourseDetailActivity's ViewPager, with a TestServer answering
 * five course endpoints registered through WX.Api. setUp builds the activity and waits for the
 * pager's adapter. page() then switches tabs and finds each tab's fragment. Each test reads that
 * fragment's RecyclerView rows and checks the intent, request or ACache entry that a tap produces.
 * The tests assume the tab order videos (0), lives (1), exercises (2), discussions (3) and
 * questions (4).
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.UI.Course.CourseDetailActivity;
import com.zendatia.hxsdwx.UI.Course.CourseDetailExerciseListFragment;
import com.zendatia.hxsdwx.UI.Course.CourseDetailLivebroadcastListFragment;
import com.zendatia.hxsdwx.UI.Course.CourseDetailVedioListFragment;
import com.zendatia.hxsdwx.UI.Course.CourseQuestionDetailActivity;
import com.zendatia.hxsdwx.UI.Course.CourseVideoDisscussListFragment;
import com.zendatia.hxsdwx.UI.Course.CourseVideoPlayActivity;
import com.zendatia.hxsdwx.UI.Course.CourseVideoQuestionListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

/** The course detail's tabs: videos to the player, lives and past lives, exercises, discussions, questions. */
@RunWith(RobolectricTestRunner.class)
public class CourseTabsTest {
    /**
     * Course 12 lists a chapter row first (course_video_id 0, record_type 2) and then one playable
     * video, 101, with record_type 1. This is why the video tab shows one chapter item with the
     * video nested inside it. It also has one live (77, status 2) and one task. The last test
     * rewrites this string with exact-substring replace calls, so editing these fragments can make
     * those replacements silently do nothing.
     */
    static final String DETAIL = "{\"course_id\":12,\"course_name\":\"色彩基础\",\"course_price\":99,\"is_buy\":1,\"is_allow_learn\":1,\"is_have_zhibo\":1,"
            + "\"video_list\":[{\"course_video_id\":0,\"video_title\":\"第一章\",\"record_type\":2},"
            + "{\"course_video_id\":101,\"video_id\":5,\"course_id\":12,\"video_title\":\"色相\",\"record_type\":1,\"is_play_auth\":1}],"
            + "\"zhibo_list\":[{\"course_id\":12,\"course_name\":\"色彩基础\",\"live_id\":77,\"live_status\":2,\"live_title\":\"答疑\",\"start_time\":1700000000000,\"end_time\":1700003600000}],"
            + "\"task_list\":[{\"title\":\"色环练习\",\"task_score\":\"A\"}]}";
    /**
     * A new server is made for each test and stopped in tearDown, so no registered answer carries
     * over between tests.
     */
    private TestServer server;
    /**
     * Kept as a field so tests can read the last request made to a path and register a new answer
     * for a path mid-test.
     */
    private WX.Api api;
    private CourseDetailActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The comment list feeds the discussions tab and the video comment list feeds the
        // questions tab (its id 9 becomes question_id). The share-course list fills the past-lives
        // popup with courses 12 and 13. zhibolist answers for course 13 with two lives: a status 5
        // replay and a status 1 upcoming one.
        api = new WX.Api(server).on("/online/v4/course/info", DETAIL)
                .on("/online/v4/app/comment/course_comment_list", "[{\"title\":\"好课\",\"content\":\"讲得清楚\",\"created_at\":\"2024-05-01\",\"user_info\":{\"nickname\":\"阿青\"}}]")
                .on("/online/v4/app/comment/video_comment_list", "[{\"id\":9,\"content\":\"色相环怎么记\",\"reply_sum\":2,\"seek_time\":\"30\",\"user_info\":{\"nickname\":\"阿青\"},\"video_info\":{\"title\":\"色相\"}}]")
                .on("/online/v4/course/getclansharecourse", "[{\"course_id\":12,\"course_name\":\"色彩基础\"},{\"course_id\":13,\"course_name\":\"色彩进阶\"}]")
                .on("/online/v4/course/zhibolist", "[{\"course_id\":13,\"live_id\":78,\"live_status\":5,\"live_title\":\"进阶回放\",\"start_time\":1700000000000,\"end_time\":1700003600000},{\"course_id\":13,\"live_id\":79,\"live_status\":1,\"live_title\":\"下一讲\",\"start_time\":1800000000000,\"end_time\":1800003600000}]");
        // Both calls run before the activity is built, so whatever they set up is already in place
        // during the activity's setup.
        WX.router();
        WX.login();
        activity = Robolectric.buildActivity(CourseDetailActivity.class, CourseDetailTest.detail()).setup().get();
        // page() looks up fragments through this pager, so setUp waits until the pager has an
        // adapter before any test switches tabs.
        TestServer.until(() -> ((ViewPager) activity.findViewById(R.id.main_wx_tab_viewpager)).getAdapter() != null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Switches without animation, then returns the first fragment of the requested class among all
     * of the activity's fragments. The match is by class, not by index, so a neighbouring page
     * that is still attached can satisfy the lookup. If no fragment of that class exists it throws
     * an AssertionError. The unchecked cast cannot fail because isInstance was checked first.
     */
    @SuppressWarnings("unchecked")
    private <F extends Fragment> F page(int index, Class<F> type) throws Exception {
        ((ViewPager) activity.findViewById(R.id.main_wx_tab_viewpager)).setCurrentItem(index, false);
        WX.settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return (F) f;
        }
        throw new AssertionError("no page " + type);
    }

    @Test
    public void videoTabOpensThePlayerOnTheTappedVideo() throws Exception {
        View videos = page(0, CourseDetailVedioListFragment.class).getView();
        // The outer list has one item, the chapter, because the chapter row groups the video that
        // follows it. The tapped video sits in that item's nested list.
        RecyclerView chapters = WX.laidOut(videos.findViewById(R.id.recycle_course_list));
        assertEquals(1, chapters.getAdapter().getItemCount());
        RecyclerView inChapter = WX.laidOut(chapters.getChildAt(0).findViewById(R.id.recycle_course_video_list));
        assertEquals("色相", ((TextView) inChapter.getChildAt(0).findViewById(R.id.txt_video_name)).getText().toString());
        WX.click(inChapter.getChildAt(0));
        // The player may be started after the click returns, so the test waits for a started
        // activity before taking it.
        TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent play = WX.next();
        assertEquals(CourseVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(12, play.getIntExtra("course_id", 0));
        // The tapped video's id is checked through the course model cached in ACache under
        // "IntentCourseDetailModel", not through the intent extras. Only course_id is read from
        // the intent.
        CourseDetailModel cached = JSON.parseObject(ACache.get(activity).getAsString("IntentCourseDetailModel"), CourseDetailModel.class);
        assertEquals(101, cached.getCurr_course_video_id());
    }

    @Test
    public void liveTabGoesToTheDispatcherAndListsPastLives() throws Exception {
        View lives = page(1, CourseDetailLivebroadcastListFragment.class).getView();
        RecyclerView rows = WX.laidOut(lives.findViewById(R.id.recycle_course_list));
        // Tapping the status of live 77 goes to a dispatcher activity in another package, named by
        // class string, with type "30006" and the live id.
        WX.click(rows.getChildAt(0).findViewById(R.id.txt_zhibo_status));
        Intent skip = WX.next();
        assertEquals("com.zendatia.hxsdonline.UI.other.SkipActivity", skip.getComponent().getClassName());
        assertEquals("30006", skip.getStringExtra("type"));
        assertEquals(77, skip.getIntExtra("liveId", 0));

        WX.click(lives.findViewById(R.id.btn_more_course_liveBroadcast));
        // The past-lives chooser is a PopupWindow, so it is found through the application shadow's
        // latest popup rather than the view tree.
        TestServer.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow past = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        WX.click(WX.withText(past.getContentView(), "色彩进阶"));
        // DETAIL had one live, so two rows means course 13's zhibolist answer has replaced the
        // list. The request's course_id query parameter and the button's new label confirm which
        // course was picked.
        TestServer.until(() -> WX.laidOut(rows).getChildCount() == 2);
        assertEquals("13", api.last("/online/v4/course/zhibolist").getRequestUrl().queryParameter("course_id"));
        assertEquals("色彩进阶", ((Button) lives.findViewById(R.id.btn_more_course_liveBroadcast)).getText().toString());
        assertEquals("进阶回放", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_zhibo_name)).getText().toString());
    }

    @Test
    public void exercisesDiscussionsAndQuestions() throws Exception {
        View exercises = page(2, CourseDetailExerciseListFragment.class).getView();
        RecyclerView tasks = WX.laidOut(exercises.findViewById(R.id.recycle_course_list));
        assertEquals("色环练习", ((TextView) tasks.getChildAt(0).findViewById(R.id.txt_exercise_title)).getText().toString());

        View discussions = page(3, CourseVideoDisscussListFragment.class).getView();
        // The discussion list is the pullable view inside the PullToRefreshLayout, so it is
        // reached through getPullableView rather than by id.
        RecyclerView talk = (RecyclerView) ((PullToRefreshLayout) discussions.findViewById(R.id.refresh_view)).getPullableView();
        TestServer.until(() -> WX.laidOut(talk).getChildCount() == 1);
        RecordedRequest list = api.last("/online/v4/app/comment/course_comment_list");
        // The comment list is fetched by POST with a form body, and course 12's id is carried in
        // that body.
        assertEquals("POST", list.getMethod());
        assertTrue(list.getBody().readUtf8().contains("course_id=12"));
        assertEquals("讲得清楚", ((TextView) talk.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());

        View questions = page(4, CourseVideoQuestionListFragment.class).getView();
        RecyclerView asked = (RecyclerView) ((PullToRefreshLayout) questions.findViewById(R.id.refresh_view)).getPullableView();
        TestServer.until(() -> WX.laidOut(asked).getChildCount() == 1);
        WX.click(asked.getChildAt(0));
        Intent detail = WX.next();
        assertEquals(CourseQuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The numeric id 9 from the JSON reaches the detail screen as the string extra "9".
        assertEquals("9", detail.getStringExtra("question_id"));
    }

    @Test
    public void videoTabShowsTheLastPlayedVideoAfterItsPageCameBack() throws Exception {
        // Visiting tab 4 first moves the pager far enough from tab 0 that tab 0 is not a neighbour
        // of the current page. Coming back then gives tab 0 its page again. The progress event
        // posted next must reach the video tab in that state.
        page(4, CourseVideoQuestionListFragment.class);
        View videos = page(0, CourseDetailVedioListFragment.class).getView();
        // The event names video 101 and nothing else. The last-play bar must show that video's
        // title from the loaded course.
        de.greenrobot.event.EventBus.getDefault().post(new com.zendatia.hxsdwx.UI.Entity.EventBus_VideoPlayeProgress(101, 30));
        assertEquals(View.VISIBLE, videos.findViewById(R.id.ll_lastplay).getVisibility());
        assertEquals("上次学习到<<色相>>", ((TextView) videos.findViewById(R.id.txt_lastplay)).getText().toString());
    }

    @Test
    public void theFirstVideoAsTheCurrentOneShowsAsLastPlayed() throws Exception {
        // never played: the chapter that starts the list is no last-played video
        assertEquals("", ((TextView) page(0, CourseDetailVedioListFragment.class).getView().findViewById(R.id.txt_lastplay)).getText().toString());
        // Serves a course with no chapter row and curr_course_video_id 101, so the first video in
        // the list is also the current one.
        api.on("/online/v4/course/info", DETAIL.replace("{\"course_video_id\":0,\"video_title\":\"第一章\",\"record_type\":2},", "")
                .replace("\"is_allow_learn\":1,", "\"is_allow_learn\":1,\"curr_course_video_id\":101,"));
        // Reassigning the field makes page() search this new activity. It is built only after the
        // new info answer has been registered.
        activity = Robolectric.buildActivity(CourseDetailActivity.class, CourseDetailTest.detail()).setup().get();
        TestServer.until(() -> ((ViewPager) activity.findViewById(R.id.main_wx_tab_viewpager)).getAdapter() != null);
        View videos = page(0, CourseDetailVedioListFragment.class).getView();
        assertEquals("上次学习到<<色相>>", ((TextView) videos.findViewById(R.id.txt_lastplay)).getText().toString());
    }
}
