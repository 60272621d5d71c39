/*
 * Robolectric tests of WXMainFragment's home list, fed by the homepage and hot-course endpoints
 * through WX.Api on a TestServer. The list's sections come in order: banner (0), navigation icons
 * (1), academies (2) and teacher card (3). Each test hosts the fragment, waits for the list and
 * its adapter, lays the list out, then taps and checks the started activity or intent. setUp logs
 * out, so taps that need a login go to the login screen first.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdwx.Data.Entity.CollegeModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.UI.Course.CourseCollageListActivity;
import com.zendatia.hxsdwx.UI.Course.CourseDetailActivity;
import com.zendatia.hxsdwx.UI.WXMainFragment;
import com.zendatia.hxsdwx.UI.wxMianAllFragment;
import com.zendatia.hxsdwx.UI.Teacher.TeacherListActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;


/** Job H: the home tab (H1), a banner (H2), the navigation icons (H3), a course tile (H4), an academy's "more" (H5), the teacher card (H6): laid out with a height and reached by a tap. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * recommend_list and each academy's course_list are strings holding JSON, so their quotes are
     * escaped twice. The recommend list holds course 12 and an activity tile with an empty target.
     * The only academy, 3, has course 31. The academy list therefore counts 2 rows, the recommend
     * row plus academy 3, and the first row shows 2 tiles.
     */
    static final String HOME = "{\"banner_list\":[{\"banner_img_url\":\"https://img.example/b1.png\",\"banner_name\":\"开学季\",\"banner_jump_type\":2,"
            + "\"jump_config\":{\"target\":\"Course_Detail\",\"params\":\"{\\\"course_id\\\":12}\"}}],"
            + "\"recommend_list\":\"[{\\\"course_id\\\":12,\\\"course_name\\\":\\\"色彩基础\\\",\\\"course_price\\\":99,\\\"learning_nums\\\":5},"
            + "{\\\"banner_name\\\":\\\"打卡活动\\\",\\\"banner_img_url\\\":\\\"https://img.example/a.png\\\",\\\"jump_config\\\":{\\\"target\\\":\\\"\\\"}}]\","
            + "\"college_list\":[{\"academy_id\":\"3\",\"academy_name\":\"设计学院\",\"course_list\":\"[{\\\"course_id\\\":31,\\\"course_name\\\":\\\"版式设计\\\"}]\"}]}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        WX.router();
        // Logged out, so the "my courses" icon and the message button both go to the login screen
        // until a test logs in.
        WX.logout();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void homeTabShowsTheSectionsAndLeadsToEachJob() throws Exception {
        WX.Api api = new WX.Api(server).on("/online/v6/app/homepage", HOME).on("/online/v4/search/hotcourse", "{\"hot_word\":[\"PS\",\"插画\"]}");
        WXMainFragment main = WX.host(WXMainFragment.newInstance());
        TestServer.until(() -> main.getView().findViewById(R.id.rcv_mainView) != null);
        TestServer.until(() -> ((RecyclerView) main.getView().findViewById(R.id.rcv_mainView)).getAdapter() != null);
        RecyclerView home = main.getView().findViewById(R.id.rcv_mainView);
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        TestServer.until(() -> cache.getAsString("search_hot_tag_key") != null);
        // Hot words are cached as a JSON array string under "search_hot_tag_key", and the homepage
        // data is cached under "HomeFragmentDataV5".
        assertEquals("[\"PS\",\"插画\"]", cache.getAsString("search_hot_tag_key"));
        assertNotNull(cache.getAsString("HomeFragmentDataV5"));
        // The homepage must have been fetched exactly once by this point.
        assertEquals(1, api.count("/online/v6/app/homepage"));
        WX.laidOut(home);

        // the banner's target goes through the router: a course to the route dispatcher with 30007
        Banner banner = home.getChildAt(0).findViewById(R.id.main_home_banner);
        WX.click(banner.getViewPager().getChildAt(0));
        Intent skip = WX.next();
        assertEquals("com.zendatia.hxsdonline.UI.other.SkipActivity", skip.getComponent().getClassName());
        // The banner's params string {"course_id":12} arrives as the int extra courseId, with
        // dispatcher type "30007".
        assertEquals("30007", skip.getStringExtra("type"));
        assertEquals(12, skip.getIntExtra("courseId", 0));

        // five icons; "my courses" asks for login first, "all colleges" opens 30010
        RecyclerView icons = WX.laidOut(home.getChildAt(1).findViewById(R.id.main_home_navigation));
        assertEquals(5, icons.getAdapter().getItemCount());
        WX.click(icons.getChildAt(0));
        assertEquals("com.zendatia.hxsdmy.ui.login.LoginActivity", WX.started());
        WX.click(icons.getChildAt(4));
        skip = WX.next();
        assertEquals("com.zendatia.hxsdonline.UI.other.SkipActivity", skip.getComponent().getClassName());
        assertEquals("30010", skip.getStringExtra("type"));
        // The last icon passes course_type as the string "0" along with type "30010".
        assertEquals("0", skip.getStringExtra("course_type"));
        // after login, the icon that asked for it opens its screen
        WX.login();
        wxMianAllFragment page = (wxMianAllFragment) main.getChildFragmentManager().getFragments().get(0);
        // Logging in alone starts nothing. The child page's onResume is what lets the icon that
        // asked for login open its screen.
        page.onResume();
        assertEquals("com.zendatia.hxsdwx.UI.Course.CourseUserBuyListActivity", WX.started());

        // academies with their tiles; the recommend section also holds the activity tile
        RecyclerView academies = WX.laidOut(home.getChildAt(2).findViewById(R.id.main_home_wxCollage));
        assertEquals(2, academies.getAdapter().getItemCount());
        RecyclerView tiles = WX.laidOut(academies.getChildAt(0).findViewById(R.id.main_home_wxCouse));
        assertEquals(2, tiles.getAdapter().getItemCount());
        WX.click(tiles.getChildAt(0));
        Intent detail = WX.next();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("色彩基础", ((CourseModel) detail.getParcelableExtra("courseItemModel")).getCourse_name());
        // The "more" button on the academy row (position 1, not the recommend row) passes only the
        // real academies, one here, plus the chosen academy.
        WX.click(academies.getChildAt(1).findViewById(R.id.btn_more_course));
        Intent more = WX.next();
        assertEquals(CourseCollageListActivity.class.getName(), more.getComponent().getClassName());
        ArrayList<CollegeModel> colleges = more.getParcelableArrayListExtra("wxCollageList");
        assertEquals(1, colleges.size());
        assertEquals("设计学院", ((CollegeModel) more.getParcelableExtra("currentCollage")).getAcademy_name());
        // The section's own "more" button opens the same dispatcher type as the all-colleges icon.
        WX.click(home.getChildAt(2).findViewById(R.id.btn_main_more_course));
        assertEquals("30010", WX.next().getStringExtra("type"));

        // the teacher section opens the teacher list
        RecyclerView.Adapter sections = home.getAdapter();
        // Position 3 may not be laid out in the default window, so the test creates and binds the
        // teacher holder itself and taps its item view.
        RecyclerView.ViewHolder teacher = sections.createViewHolder(home, sections.getItemViewType(3));
        sections.bindViewHolder(teacher, 3);
        WX.click(teacher.itemView);
        assertEquals(TeacherListActivity.class.getName(), WX.started());
    }

    // A window tall enough for all four sections: a late layout of the list then keeps the card,
    // and so the click its touch posted, which a short window would recycle.
    @Test
    @Config(qualifiers = "h2000dp")
    public void theTeacherCardHasAHeightAndAFingerOnItOpensTheTeachers() throws Exception {
        new WX.Api(server).on("/online/v6/app/homepage", HOME).on("/online/v4/search/hotcourse", "{\"hot_word\":[]}");
        WXMainFragment main = WX.host(WXMainFragment.newInstance());
        RecyclerView home = laidOutHome(main);
        // a card of no height is not even laid out: the three sections above fill the list
        assertEquals("sections laid out", 4, home.getChildCount());
        View card = home.getChildAt(3);
        assertTrue("the teacher card is " + card.getHeight() + " px high", card.getHeight() > 0);
        assertNotNull(WX.withText(card, "师资力量"));
        // a finger put down and lifted in the card's middle
        float x = card.getLeft() + card.getWidth() / 2f, y = card.getTop() + card.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The click is posted from the touch handling, so the main looper is idled before the
        // started activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TeacherListActivity.class.getName(), WX.started());
    }

    @Test
    public void messageButtonOpensTheConversationsAfterLogin() throws Exception {
        new WX.Api(server).on("/online/v6/app/homepage", HOME).on("/online/v4/search/hotcourse", "{\"hot_word\":[]}");
        WXMainFragment main = WX.host(WXMainFragment.newInstance());
        WX.click(main.getView().findViewById(R.id.btn_message));
        assertEquals("com.zendatia.hxsdmy.ui.login.LoginActivity", WX.started());
        WX.login();
        // The pause and resume after login let the pending message action open the conversations
        // screen.
        main.onPause();
        main.onResume();
        assertEquals("com.zendatia.commonbusiness.ui.SiteMessage.conversationActivity", WX.started());
    }

    @Test
    public void aWebBannerWithoutRouteOpensTheBrowserWithTheToken() throws Exception {
        WX.login();
        // jump_type 1 with a banner_jump_url and no jump_config opens a browser view on that URL
        // with HXToken added as a query parameter. The expected token value depends on the login
        // done first.
        new WX.Api(server).on("/online/v4/search/hotcourse", "{\"hot_word\":[]}").on("/online/v6/app/homepage",
                "{\"banner_list\":[{\"banner_img_url\":\"https://img.example/b2.png\",\"banner_jump_type\":1,\"banner_jump_url\":\"https://h5.example/a\"}],"
                        + "\"recommend_list\":\"[]\",\"college_list\":[]}");
        WXMainFragment main = WX.host(WXMainFragment.newInstance());
        RecyclerView home = laidOutHome(main);
        Banner banner = home.getChildAt(0).findViewById(R.id.main_home_banner);
        WX.click(banner.getViewPager().getChildAt(0));
        Intent web = WX.next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://h5.example/a?HXToken=token-123456", web.getDataString());
    }

    @Test
    public void aLiveBannerWithoutATargetStaysOnTheHomeWhenTapped() throws Exception {
        WX.login();
        // jump_type 2 with params "77" but no target: a tap must start nothing.
        new WX.Api(server).on("/online/v4/search/hotcourse", "{\"hot_word\":[]}").on("/online/v6/app/homepage",
                "{\"banner_list\":[{\"banner_img_url\":\"https://img.example/b3.png\",\"banner_jump_type\":2,\"jump_config\":{\"params\":\"77\"}}],"
                        + "\"recommend_list\":\"[]\",\"college_list\":[]}");
        WXMainFragment main = WX.host(WXMainFragment.newInstance());
        RecyclerView home = laidOutHome(main);
        Banner banner = home.getChildAt(0).findViewById(R.id.main_home_banner);
        WX.click(banner.getViewPager().getChildAt(0));
        assertNull(WX.next());
    }

    @Test
    public void anAcademyRowReusedFromTheRecommendRowStillOffersMore() throws Exception {
        new WX.Api(server).on("/online/v6/app/homepage", HOME).on("/online/v4/search/hotcourse", "{\"hot_word\":[]}");
        WXMainFragment main = WX.host(WXMainFragment.newInstance());
        RecyclerView home = laidOutHome(main);
        RecyclerView academies = WX.laidOut(home.getChildAt(2).findViewById(R.id.main_home_wxCollage));
        RecyclerView.Adapter rows = academies.getAdapter();
        // The holder is created for position 0's view type (the recommend row), then bound at 0
        // and again at 1 to mimic recycling. The academy binding must leave the "more" button
        // visible.
        RecyclerView.ViewHolder row = rows.createViewHolder(academies, rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        rows.bindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.btn_more_course).getVisibility());
    }

    @Test
    public void theHomeListComesBackWhenTheTabsViewIsMadeAgain() throws Exception {
        new WX.Api(server).on("/online/v6/app/homepage", HOME).on("/online/v4/search/hotcourse", "{\"hot_word\":[]}");
        WXMainFragment main = WX.host(WXMainFragment.newInstance());
        TestServer.until(() -> main.getView().findViewById(R.id.rcv_mainView) != null);
        // Detaching and reattaching tears down and recreates the fragment's view. The test passes
        // only if the new view has the home list again.
        main.getFragmentManager().beginTransaction().detach(main).commitNow();
        main.getFragmentManager().beginTransaction().attach(main).commitNow();
        TestServer.until(() -> main.getView().findViewById(R.id.rcv_mainView) != null);
    }

    // Waits until the home tab's list has its adapter, then lays it out.
    private static RecyclerView laidOutHome(WXMainFragment main) throws Exception {
        TestServer.until(() -> main.getView().findViewById(R.id.rcv_mainView) != null);
        TestServer.until(() -> ((RecyclerView) main.getView().findViewById(R.id.rcv_mainView)).getAdapter() != null);
        return WX.laidOut(main.getView().findViewById(R.id.rcv_mainView));
    }
}
