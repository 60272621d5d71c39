package com.zendatia.hxsdonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerActivity;
import com.zendatia.hxsdmy.MyFixture;
import com.zendatia.hxsdmy.ui.login.LoginActivity;
import com.zendatia.hxsdonline.UI.MainActivity;
import com.zendatia.hxsdonline.UI.other.SkipActivity;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.UI.Course.CourseCollageListActivity;
import com.zendatia.hxsdwx.UI.Course.CourseDetailActivity;
import com.zendatia.hxsdwx.UI.Course.CourseVideoPlayActivity;
import com.zendatia.hxsdwx.WX;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

/** The route and link dispatcher: a link's token logs in first when nobody is logged in; each type reaches its screen. */
@RunWith(RobolectricTestRunner.class)
public class SkipTest {
    private Application app;
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = MyFixture.start();
        MyFixture.route(server,
                "/online/v4/user/getuserinfo", MyFixture.userJson("tok-new-123"),
                "/online/v4/course/info", "{\"course_id\":5,\"course_name\":\"素描\",\"video_list\":[],\"zhibo_list\":[]}",
                "/online/v4/course/videolist", "[{\"course_video_id\":31,\"course_id\":5,\"video_title\":\"第一节\"}]",
                "/online/v6/app/homepage", "{\"college_list\":[{\"academy_id\":\"1\",\"academy_name\":\"设计学院\"}]}",
                "/online/v4/zhibo/new_baseinfo", "{\"liveId\":\"12\",\"status\":2,\"view_type\":10,\"isAuth\":1}",
                "/online/v4/zhibo/enterlive", "{}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private Intent skip(Intent intent) throws Exception {
        // setClass only replaces the component, so the link's data and the extras given by the
        // caller stay on the intent.
        SkipActivity skip = Robolectric.buildActivity(SkipActivity.class, intent.setClass(app, SkipActivity.class)).setup().get();
        // Some types start their screen only after a server answer, and some finish without
        // starting anything, so either condition ends the wait.
        TestServer.until(() -> skip.isFinishing() || shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity also removes the intent it returns, so each skip call returns
        // only what that call started.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent type(String type) {
        return new Intent().putExtra("type", type);
    }

    @Test
    public void aLinkWithANewTokenLogsInFirst() throws Exception {
        WX.logout();
        // Type 30003 with a token while logged out first logs in with that token, then opens
        // MainActivity with pageIndex 3.
        Intent next = skip(new Intent(Intent.ACTION_VIEW, Uri.parse("hxsdonline://skip?type=30003&token=tok-new-123")));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("pageIndex", 0));
        // The first request to reach the server is the user info call, sent with the link's token.
        RecordedRequest ask = server.server.takeRequest();
        assertEquals("tok-new-123", ask.getRequestUrl().queryParameter("token"));
        assertEquals("tok-new-123", UserInfoModel.getInstance().getToken());
        // The login is announced as a sticky EventBus event that carries the new token.
        assertEquals("tok-new-123", EventBus.getDefault().getStickyEvent(EventBus_LoginSuccess.class).getDataInfo());

        // a link's token does not replace an account that is logged in
        WX.login();
        assertEquals(MainActivity.class.getName(), skip(new Intent(Intent.ACTION_VIEW, Uri.parse("hxsdonline://skip?type=30003&token=tok-new-123"))).getComponent().getClassName());
        // The token set by WX.login is kept, and the link's token is ignored.
        assertEquals("token-123456", UserInfoModel.getInstance().getToken());
    }

    @Test
    public void eachTypeReachesItsScreenWithItsValues() throws Exception {
        WX.logout();
        // Type 30009 needs a logged-in user; while logged out it goes to LoginActivity instead.
        assertEquals(LoginActivity.class.getName(), skip(type("30009").putExtra("courseId", 5)).getComponent().getClassName());
        WX.login();

        // Type 30001 takes course_id from the URL-encoded JSON in "data", and the string "5"
        // arrives as the int 5 in the model.
        Intent study = skip(new Intent(Intent.ACTION_VIEW, Uri.parse("hxsdonline://skip?type=30001&data=" + Uri.encode("{\"course_id\":\"5\"}"))));
        assertEquals(CourseVideoPlayActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(5, ((CourseDetailModel) study.getParcelableExtra("CourseToVideoPlay")).getCourse_id());
        assertEquals(5, ((CourseDetailModel) skip(type("30009").putExtra("courseId", 5)).getParcelableExtra("CourseToVideoPlay")).getCourse_id());

        assertEquals(MainActivity.class.getName(), skip(type("30004")).getComponent().getClassName());

        // The live link's zhibo_id leads to a base info call, and its liveId "12" is passed on in
        // playInfo.
        Intent link = skip(new Intent(Intent.ACTION_VIEW, Uri.parse("hxsdonline://live-polyv/watch?zhibo_id=12")));
        assertEquals(YXLiveRadioPlayerActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("12", ((LivePlayEntity) link.getSerializableExtra("playInfo")).getLiveId());
        // Both live types take their id from the liveId extra and reach the same live player.
        for (String live : new String[] {"30006", "30011"}) {
            assertEquals(YXLiveRadioPlayerActivity.class.getName(), skip(type(live).putExtra("liveId", 12)).getComponent().getClassName());
        }

        // Type 30007 fetches the course info and passes the model, with course_name from the
        // answer, and keeps actionType unchanged.
        Intent course = skip(type("30007").putExtra("courseId", 5).putExtra("actionType", "1"));
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("素描", ((CourseModel) course.getParcelableExtra("courseItemModel")).getCourse_name());
        assertEquals("1", course.getStringExtra("actionType"));

        // Type 30008 uses the liveId extra as the video id: 31 becomes curr_course_video_id.
        Intent video = skip(type("30008").putExtra("liveId", 31));
        assertEquals(CourseVideoPlayActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(31, ((CourseDetailModel) video.getParcelableExtra("CourseToVideoPlay")).getCurr_course_video_id());

        // Type 30010 passes the homepage's college list, one entry here, and stores course_type in
        // the "TypeOrder" cache entry.
        Intent colleges = skip(type("30010").putExtra("course_type", "2"));
        assertEquals(CourseCollageListActivity.class.getName(), colleges.getComponent().getClassName());
        assertEquals(1, colleges.getParcelableArrayListExtra("wxCollageList").size());
        assertTrue(com.zendatia.hxsdlibrary.Common.ACache.get(app).getAsString("TypeOrder").contains("\"2\""));

        // Type 30015 opens the URL in a browser with HXToken added; the URL already has a query,
        // so "&HXToken=token-123456" is appended.
        Intent browser = skip(type("30015").putExtra("url", "https://www.example.com/a?x=1"));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.com/a?x=1&HXToken=token-123456", browser.getDataString());
    }

    @Test
    public void aBrowserRouteWithoutAUrlOpensNothing() throws Exception {
        WX.login();
        // Without a url extra, type 30015 starts nothing, so skip returns null.
        assertNull(skip(type("30015")));
    }
}
