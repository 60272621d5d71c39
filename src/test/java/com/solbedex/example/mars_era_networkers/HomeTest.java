/*
 * Drives the splash screen and the home tab in Robolectric against a LegacyServer that answers
 * fixed JSON for each path. setUp creates a fresh server for every test, and tearDown stops it.
 * Each test registers its answers before it sets up an activity, because the activity sends its
 * request during setup. until then polls until the asynchronous answer has reached the views. The
 * offline test loads the home once online, shuts the mock server down, and then starts a second
 * MainActivity that must show the stored answer.
 */
package com.solbedex.example.mars_era_networkers;

import static com.zendatia.commonbusiness.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.bokecc.sdk.mobile.demo.drm.DemoApplication;
import com.solbedex.example.mars_era_networkers.login.LoginActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.play.MyPlay;
import com.solbedex.example.mars_era_networkers.seach.SeachActivity;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/** The splash with its posters, then the home tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class HomeTest {
    /**
     * The home answer shared by the tests has two categories (ids 3 and 4), one hot course with id
     * 77, and two carousel entries whose names are the captions asserted later. The one-carousel
     * test removes the second entry by an exact substring replace, so that text must stay in step
     * with this string.
     */
    static final String HOME = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{"
            + "\"soft_list\":[{\"id\":3,\"name\":\"Maya\",\"logo_id\":\"\"},{\"id\":4,\"name\":\"3ds Max\",\"logo_id\":\"\"}],"
            + "\"hot_course_list\":[{\"id\":\"77\",\"title\":\"建模入门\",\"cover_id\":\"\",\"play_nums\":\"5\",\"course_source_id\":\"1\"}],"
            + "\"carousel_list\":[{\"name\":\"春季班\",\"img_id\":\"\",\"url\":\"http://a.example\"},{\"name\":\"夏季班\",\"img_id\":\"\",\"url\":\"http://b.example\"}]}}";
    /**
     * Each test gets a new server on a new port, and its constructor points Keystory and the
     * system properties at that port.
     */
    private LegacyServer server;

    @Before
    public void setUp() throws Exception {
        server = new LegacyServer();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void splashWithoutPostersOpensTheMainScreen() throws Exception {
        // An empty posterList gives the splash nothing to page through, so it must move on by
        // itself.
        server.on("/ws/poster", "{\"code\":\"200\",\"data\":{\"isTransmit\":\"0\",\"posterList\":[]}}");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Waits for either a started activity or finishing, since the splash reacts only after the
        // asynchronous answer arrives.
        until(() -> shadowOf(splash).getNextStartedActivity() != null || splash.isFinishing());
        assertTrue(splash.isFinishing());
        RecordedRequest request = server.to("/ws/poster").get(0);
        String query = request.getRequestUrl().encodedQuery();
        // The sign covers everything before "&sign=". For example, "appid=A&token=&udid=U&sign=S"
        // gives "appid=A&token=&udid=U". The token is empty because no user is logged in.
        String signed = query.substring(0, query.indexOf("&sign="));
        assertTrue(signed.startsWith("appid=" + Keystory.appid + "&token=&udid="));
        // The expected sign is the md5 of the signed part, upper-cased, with appkey appended, then
        // hashed with md5 again.
        assertEquals(Md5UtilsMy.md5(Md5UtilsMy.md5(signed).toUpperCase() + Keystory.appkey),
                request.getRequestUrl().queryParameter("sign"));
        assertTrue(request.getHeader("V-App-Client-Information").contains("|app_name:hxwx|udid:"));
    }

    @Test
    public void splashShowsPostersAndTheLastOneOpensTheMainScreen() throws Exception {
        // isTransmit "1" with two posters makes the splash page through them; this answer has no
        // "code" field.
        server.on("/ws/poster", "{\"data\":{\"isTransmit\":\"1\",\"posterList\":[{\"id\":1,\"img_id\":\"\"},{\"id\":2,\"img_id\":\"\"}]}}");
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        ViewPager pager = splash.findViewById(R.id.viewPager);
        until(() -> pager.getAdapter().getCount() == 2);
        // Moving to the last page (index 1) and idling the main looper delivers the page change
        // before the click. A click on the image of the last poster starts MainActivity.
        pager.setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        splash.imageView.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeShowsCategoriesHotCoursesAndCaptionsAndOpensCourses() throws Exception {
        // The server matches the encoded path exactly, so "/ws" has to be the path the home
        // request uses.
        server.on("/ws", HOME);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView categories = main.findViewById(R.id.gv_gridview);
        // the grid starts with an empty adapter, which the answer replaces
        until(() -> categories.getAdapter() != null && !categories.getAdapter().isEmpty());
        assertEquals(3, categories.getAdapter().getCount()); // the two categories and "all"
        assertEquals("春季班", ((TextView) main.findViewById(R.id.rs_show_one)).getText().toString());
        assertEquals("夏季班", ((TextView) main.findViewById(R.id.rs_show_two)).getText().toString());
        GridView hot = main.findViewById(R.id.new_listview);
        // The single hot course in HOME gives one item.
        assertEquals(1, hot.getAdapter().getCount());

        // logged out: a hot course asks to log in
        until(() -> hot.getOnItemClickListener() != null);
        hot.performItemClick(null, 0, 0);
        // button1 is the dialog's positive button. The idle afterwards lets the resulting start of
        // LoginActivity be recorded.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // logged in with a valid token: the course opens in the player
        Setting st = new Setting(main);
        // Writing userid and save="success" through Setting before the second click makes the same
        // item start MyPlay with id 77 and its title, taken from HOME.
        st.save("userid", "9");
        st.save("save", "success");
        hot.performItemClick(null, 0, 0);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPlay.class.getName(), play.getComponent().getClassName());
        assertEquals("77", play.getStringExtra("ids"));
        assertEquals("建模入门", play.getStringExtra("title"));

        // a category opens the course library on that category
        server.on("/ws/course/list", "{\"code\":\"200\",\"data\":{\"list\":[]}}");
        // Position 1 is the second category, whose name becomes the library's title. The course
        // list path is answered so that the fragment's request gets a reply.
        categories.performItemClick(null, 1, 0);
        assertTrue(main.corseLibraryFragment.isVisible());
        assertEquals("3ds Max", main.corseLibraryFragment.classtop.getText().toString());

        main.findViewById(R.id.show_seach).performClick();
        assertEquals(SeachActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineTheHomeShowsTheLastAnswersCategoriesAndCourses() throws Exception {
        server.on("/ws", HOME);
        GridView online = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.new_listview);
        until(() -> online.getAdapter() != null);
        // Shutting down the MockWebServer itself makes the second activity's request fail. The
        // counts of 1 hot course and 3 grid entries must then come from the stored first answer.
        server.server.shutdown();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        GridView hot = main.findViewById(R.id.new_listview);
        until(() -> hot.getAdapter() != null);
        assertEquals(1, hot.getAdapter().getCount());
        assertEquals(3, ((GridView) main.findViewById(R.id.gv_gridview)).getAdapter().getCount());
    }

    @Test
    public void homeWithOneCarouselItemShowsItsCaption() throws Exception {
        // Leaves a carousel with one entry. If HOME changes and the substring no longer matches,
        // replace leaves the answer unchanged.
        server.on("/ws", HOME.replace(",{\"name\":\"夏季班\",\"img_id\":\"\",\"url\":\"http://b.example\"}", ""));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TextView caption = main.findViewById(R.id.rs_show_one);
        until(() -> "春季班".contentEquals(caption.getText()));
        // Runs the pending main-thread work after the caption appears, so the hot list is checked
        // only once the one-entry carousel has been handled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ((GridView) main.findViewById(R.id.new_listview)).getAdapter().getCount());
    }
}
