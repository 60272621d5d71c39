/*
 * Drives the technical-support screens under Robolectric against a local test server. The call
 * helper opens the request screen for class 7 with one classroom point and a scope of 150, then
 * feeds the AMap listener a position by reflection, after which the tests type a description and
 * press send. An in-range call must POST to the task endpoint, clear the text and lead through the
 * success screen to the history list, while an out-of-range one must only show a toast. The
 * history test checks the list request, the row states and the rating dialog's submission.
 */
package com.zendatia.hxsdhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdhx.data.entity.ClassLacationEntity;
import com.zendatia.hxsdhx.ui.calllist.CallListActivity;
import com.zendatia.hxsdhx.ui.technicalsupport.TechnicalCallSucActivity;
import com.zendatia.hxsdhx.ui.technicalsupport.TechnicalSupportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import okhttp3.mockwebserver.RecordedRequest;

/** Calling tech support from the classroom (and refused too far away) and the call history with its rating. */
@RunWith(RobolectricTestRunner.class)
public class TechnicalSupportTest {
    /**
     * Made fresh for each test in setUp and stopped in tearDown; the requests it records are what
     * the tests inspect.
     */
    private TestServer server;
    /**
     * Set only by call(), so it stays null in the history test, which is why tearDown checks it
     * before taking the activity through pause, stop and destroy.
     */
    private org.robolectric.android.controller.ActivityController<TechnicalSupportActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Runs before any screen is built; the POST body checked later must carry the token that
        // this login leaves behind.
        YXLiveRadioPlayerTest.login();
        Screens.phone();
    }

    @After
    public void tearDown() throws Exception {
        // stops the AMap location client
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    /**
     * Builds the request screen with one classroom point at longitude 116.40, latitude 39.90 and a
     * scope of 150, then delivers a single position fix straight to the SDK's listener on the test
     * thread instead of waiting for real location updates.
     */
    private TechnicalSupportActivity call(double longitude, double latitude) throws Exception {
        ClassLacationEntity classroom = new ClassLacationEntity();
        classroom.setLongitude("116.40");
        classroom.setLatitude("39.90");
        ArrayList<ClassLacationEntity> points = new ArrayList<>();
        points.add(classroom);
        // An ArrayList passed to putExtra goes through the Serializable overload, so the point
        // list reaches the activity as the list the test built.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TechnicalSupportActivity.class)
                .putExtra("classId", "7").putExtra("location", points).putExtra("scope", 150);
        // setup() runs create through resume, so the location client already exists when the
        // reflection below reads it.
        controller = Robolectric.buildActivity(TechnicalSupportActivity.class, intent).setup();
        TechnicalSupportActivity screen = controller.get();
        // the AMap SDK hands its listener a fix
        Field client = TechnicalSupportActivity.class.getDeclaredField("locationClient");
        client.setAccessible(true);
        Object locationClient = client.get(screen);
        Field listener = locationClient.getClass().getDeclaredField("locationListener");
        listener.setAccessible(true);
        // Only longitude and latitude are set on the fix.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLongitude(longitude);
        fix.setLatitude(latitude);
        ((AMapLocationListener) listener.get(locationClient)).onLocationChanged(fix);
        return screen;
    }

    @Test
    public void aCallFromTheClassroomIsSentAndOpensTheHistory() throws Exception {
        // 0.0005 degrees off on each axis is roughly 43 m east and 56 m north at this latitude,
        // about 70 m in all, which the test expects to count as inside the classroom with scope
        // 150.
        TechnicalSupportActivity screen = call(116.4005, 39.9005);
        TextView send = screen.findViewById(R.id.txt_call);
        // The send button starts disabled while no text has been typed.
        assertFalse(send.isEnabled());
        ((EditText) screen.findViewById(R.id.edit_content)).setText("投影仪没有信号");
        // The counter shows the typed length over a limit of 200; the description has seven
        // characters, hence 7/200.
        assertEquals("7/200", ((TextView) screen.findViewById(R.id.txt_num)).getText().toString());
        // Queues the reply for the POST before the click sends it.
        server.answer("\"\"");
        Screens.click(send);
        // Waits up to five seconds; if nothing was sent this returns null and the next line fails
        // with a NullPointerException.
        RecordedRequest sent = server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("POST", sent.getMethod());
        assertTrue(sent.getPath().contains("/me/tstask"));
        // The form body is URL-encoded, so it is decoded before the Chinese description can be
        // matched.
        String body = java.net.URLDecoder.decode(sent.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("classId=7") && body.contains("description=投影仪没有信号") && body.contains("token=token-123456"));
        // The cleared text marks the reply as handled; only then is the success screen's intent
        // looked for.
        TestServer.until(() -> "".equals(((EditText) screen.findViewById(R.id.edit_content)).getText().toString()));
        Intent done = Screens.next();
        assertEquals(TechnicalCallSucActivity.class.getName(), done.getComponent().getClassName());

        // The success screen is built from the recorded intent so it sees the same extras, and its
        // history link must pass class 7 on.
        TechnicalCallSucActivity suc = Robolectric.buildActivity(TechnicalCallSucActivity.class, done).setup().get();
        Screens.click(suc.findViewById(R.id.txt_calllist));
        Intent history = Screens.next();
        assertEquals(CallListActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("7", history.getStringExtra("classId"));
    }

    @Test
    public void tooFarFromTheClassroomTheCallIsRefused() throws Exception {
        // 0.01 degrees of longitude at latitude 39.9 is about 850 m from the classroom point, far
        // past the scope of 150.
        TechnicalSupportActivity screen = call(116.41, 39.90);
        ((EditText) screen.findViewById(R.id.edit_content)).setText("投影仪没有信号");
        Screens.click(screen.findViewById(R.id.txt_call));
        assertEquals("请在教室呼叫~", ShadowToast.getTextOfLatestToast());
        // No request reached the server and no screen was started, so the refusal happens before
        // any network call.
        assertEquals(0, server.server.getRequestCount());
        assertNull(Screens.next());
    }

    @Test
    public void theHistoryRatesAFinishedCallOnTheListsScale() throws Exception {
        // Two tasks: id 3 with status 3 and id 4 with status 1, both still unrated with
        // commenttype 0.
        server.answer("[{\"tstaskid\":3,\"description\":\"投影仪没有信号\",\"dateline\":\"1714957260\",\"status\":3,\"commenttype\":0},"
                + "{\"tstaskid\":4,\"description\":\"网络断了\",\"dateline\":\"1714957300\",\"status\":1,\"commenttype\":0}]");
        CallListActivity history = Robolectric.buildActivity(CallListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CallListActivity.class).putExtra("classId", "7")).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_list);
        // The list loads on create; waiting for two laid-out rows makes sure the reply has been
        // bound.
        TestServer.until(() -> ClassToolsTest.laidOut(rows).getChildCount() == 2);
        RecordedRequest list = server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(list.getPath(), list.getPath().startsWith("/me/getTstask?") && list.getPath().contains("classId=7"));
        // Rows keep the reply's order: row 1 is task 4, whose status 1 reads 待接收, and row 0 is
        // task 3, whose status 3 offers the 去评价 link.
        assertEquals("待接收", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_status)).getText().toString());
        TextView rate = rows.getChildAt(0).findViewById(R.id.txt_comment);
        assertEquals("去评价", rate.getText().toString());

        Screens.click(rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup stars = dialog.findViewById(R.id.rb_rate);
        // The rating bar has four children; clicking index 3, the last of them, picks the top
        // label.
        assertEquals(4, stars.getChildCount());
        stars.getChildAt(3).performClick();
        assertEquals("非常满意", ((TextView) dialog.findViewById(R.id.txt_commenttext)).getText().toString());
        server.answer("\"\"");
        Screens.click(dialog.findViewById(R.id.txt_commit));
        RecordedRequest evaluate = server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(evaluate.getPath().contains("/me/evaluate"));
        // Only ASCII keys and values are matched here, so the body is read without URL decoding.
        String body = evaluate.getBody().readUtf8();
        // four stars (非常满意) is the list's commenttype 1
        assertTrue(body, body.contains("tstaskid=3") && body.contains("commenttype=1"));
        // After the submit the row's rating link is redrawn with the chosen label in place of 去评价.
        TestServer.until(() -> "非常满意".equals(((TextView) ClassToolsTest.laidOut(rows).getChildAt(0).findViewById(R.id.txt_comment)).getText().toString()));
    }
}
