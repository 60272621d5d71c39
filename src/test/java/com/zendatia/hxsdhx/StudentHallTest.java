/*
 * Covers the training camp's student hall fragment, its profile fragment and the screens the
 * profile opens, all against canned answers chosen by request path. Fragments are hosted in a
 * plain AppCompatActivity through open. Screens started from the profile are built and kept in the
 * static started list, so later checks can find them by type. The hall test also runs a second
 * MockWebServer as a WebSocket endpoint and points the fragment at it. tearDown stops the host,
 * then the socket server, then the HTTP server.
 */
package com.zendatia.hxsdhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share_Model;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdhx.ui.TrainingTattalion.MineCourseListActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.ScoreDetailListActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.ScoreInviteActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.ScoreRuleActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.TrainingHallStudentFragment;
import com.zendatia.hxsdhx.ui.TrainingTattalion.TrainingHallUserInfoFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import de.greenrobot.event.EventBus;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The student hall (its room, notices over the WebSocket, share), the camp profile, booked lessons, points rules, invites, points history. */
@RunWith(RobolectricTestRunner.class)
public class StudentHallTest {
    private TestServer server;
    /**
     * A second mock server, used only as the hall's WebSocket endpoint; it stays null in tests
     * that don't use it.
     */
    private MockWebServer socket;
    /**
     * The activity hosting the fragment under test; open replaces it on each call, and tearDown
     * stops only the last one.
     */
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        YXLiveRadioPlayerTest.login();
        Screens.phone();
        // TrainingHallTest.SKIP names a screen of another part of the app; registering it lets the
        // hall's notice tap resolve an intent for it.
        Screens.known(TrainingHallTest.SKIP);
        // started is static and so outlives a test instance; clearing it here keeps screens from
        // an earlier test away from find.
        started.clear();
    }

    @After
    public void tearDown() throws Exception {
        if (host != null) host.pause().stop().destroy();
        if (socket != null) {
            try {
                socket.shutdown();
            } catch (java.io.IOException closing) {
                // the app's socket is still closing on okhttp's threads
            }
        }
        server.stop();
    }

    /**
     * Adds the fragment to the host's content view with commitNow, so its view exists when this
     * returns and the caller can look up children at once.
     */
    private <T extends Fragment> T open(T fragment) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void theStudentHallPlaysItsRoomShowsNoticesFromTheSocketAndShares() throws Exception {
        Map<String, String> answers = TrainingHallTest.hallAnswers("{}", "[]");
        // Answers are chosen by path prefix, since the hall's requests come in no set order.
        Screens.answerByPath(server.server, answers);
        TrainingHallStudentFragment hall = open(TrainingHallStudentFragment.newInstance(""));
        // Waits for both startup requests before taking them; takeRequest then returns them in
        // arrival order.
        TestServer.until(() -> server.server.getRequestCount() >= 2);
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) paths.add(server.server.takeRequest().getPath());
        assertTrue(paths.toString(), paths.get(0).startsWith(TrainingHallTest.API + "live_hall"));
        // the room id goes on to the embedded live player
        assertTrue(paths.toString(), paths.get(1).contains("live_id=88"));

        // the notice socket, pointed at this machine
        List<String> frames = new CopyOnWriteArrayList<>();
        // The server is started only after the fragment is up, so its address must be handed to
        // the fragment afterwards through the socketServer field.
        socket = new MockWebServer();
        // The upgraded connection records every frame the app sends. When a frame names LiveHall,
        // it replies with a liveOpenNice notice for liveId 31, which should become the single row
        // checked below.
        socket.enqueue(new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                frames.add(text);
                if (text.contains("LiveHall")) {
                    webSocket.send("{\"type\":\"liveOpenNice\",\"data\":{\"courseName\":\"UI特训营\",\"liveName\":\"配色实战\",\"liveId\":31}}");
                }
            }
        }));
        socket.start();
        // The address is changed while the host is paused, and resuming is expected to connect to
        // the new one.
        host.pause();
        Field url = TrainingHallStudentFragment.class.getDeclaredField("socketServer");
        url.setAccessible(true);
        url.set(hall, "ws://" + socket.getHostName() + ":" + socket.getPort());
        host.resume();
        RecyclerView notices = hall.getView().findViewById(R.id.recycle_notice_list);
        // One notice row shows that the round trip over the socket has completed.
        TestServer.until(() -> ClassToolsTest.laidOut(notices).getChildCount() == 1);
        // The app's first frame is expected to be the join message for the LiveHall app.
        assertTrue(frames.get(0).contains("\"app\":\"LiveHall\""));
        TextView notice = notices.getChildAt(0).findViewById(R.id.txt_msg);
        // The notice text joins courseName and liveName from the frame.
        assertTrue(notice.getText().toString(), notice.getText().toString().contains("UI特训营配色实战已经开播"));
        notices.getChildAt(0).performClick();
        Intent live = Screens.next();
        // The row opens the screen registered in setUp, with the notice's liveId 31.
        assertEquals(TrainingHallTest.SKIP, live.getComponent().getClassName());
        assertEquals(31, live.getIntExtra("liveId", 0));

        Screens.click(hall.getView().findViewById(R.id.btn_share));
        // The test expects this event with 2 and "student_hall" to end in a share of the hall's
        // link to WEIXIN_CIRCLE; only the latest recorded ShareAction is checked.
        EventBus.getDefault().post(new EventBus_Share_Model(2, "student_hall"));
        List<ShareAction> shared = UMShareAPI.get(host.get()).getShared();
        ShareAction last = shared.get(shared.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, last.getPlatform());
        assertEquals("http://www.school.example/livehall", last.getWeb().getUrl());
    }

    @Test
    public void theCampProfileLeadsToLessonsRulesInvitesAndPoints() throws Exception {
        Map<String, String> answers = TrainingHallTest.hallAnswers("{}", "[]");
        String lesson = "[{\"zhibo_id\":31,\"course_title\":\"UI特训营\",\"zhibo_title\":\"配色实战\",\"zhibo_status\":2,\"start_time\":\"2024-05-06 19:00\"}]";
        // Seven one-lesson lists, one per weekday page, so each page has exactly one row.
        answers.put(TrainingHallTest.API + "my_courses", "[" + lesson + "," + lesson + "," + lesson + "," + lesson + "," + lesson + "," + lesson + "," + lesson + "]");
        answers.put(TrainingHallTest.API + "integral_rules", "{\"rules\":\"<p>签到得 5 分</p>\"}");
        answers.put(TrainingHallTest.API + "my_invite", "{\"url\":\"https://invite.example/u/5\"}");
        answers.put("/online/v4/app/ucenter/integral/list", "[{\"title\":\"签到\",\"date\":\"2024-05-06 09:00:00\",\"integral\":5}]");
        Screens.answerByPath(server.server, answers);
        TrainingHallUserInfoFragment profile = open(TrainingHallUserInfoFragment.newInstance());
        TextView points = profile.getView().findViewById(R.id.txt_score_all);
        // The total points label fills in only after the answers arrive, so the test waits for it
        // before reading the nickname.
        TestServer.until(() -> "积分：120".equals(points.getText().toString()));
        assertEquals("小林", ((TextView) profile.getView().findViewById(R.id.txt_nickname)).getText().toString());

        // links and screens are matched by index: each link must open the class at the same
        // position.
        int[] links = {R.id.txt_mine_course, R.id.txt_score, R.id.txt_score_list};
        Class<?>[] screens = {MineCourseListActivity.class, ScoreRuleActivity.class, ScoreDetailListActivity.class};
        for (int i = 0; i < links.length; i++) {
            Screens.click(profile.getView().findViewById(links[i]));
            Intent intent = Screens.next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each opened screen is built from its intent and kept in started for the checks
            // below.
            started.add(Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), intent).setup().get());
        }
        // booked lessons: each weekday page shows its lesson, a live one goes to the room
        TestServer.until(() -> {
            // Only the first MineCourseListActivity in started is checked, and the wait keeps
            // returning false until its list exists with one laid-out row.
            for (android.app.Activity a : openScreens()) {
                if (a instanceof MineCourseListActivity) {
                    RecyclerView day = a.findViewById(R.id.recycle_course_list);
                    return day != null && ClassToolsTest.laidOut(day).getChildCount() == 1;
                }
            }
            return false;
        });
        // points rules lead to the invite, which copies its link
        ScoreRuleActivity rules = (ScoreRuleActivity) find(ScoreRuleActivity.class);
        // The rules text is loaded into a WebView as data, so the wait polls the shadow's last
        // loadDataWithBaseURL until it is set.
        TestServer.until(() -> shadowOf((android.webkit.WebView) rules.findViewById(R.id.txt_content)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) rules.findViewById(R.id.txt_content)).getLastLoadDataWithBaseURL().data.contains("签到得 5 分"));
        Screens.click(rules.findViewById(R.id.btn_generate_code));
        Intent invite = Screens.next();
        assertEquals(ScoreInviteActivity.class.getName(), invite.getComponent().getClassName());
        ScoreInviteActivity inviteScreen = Robolectric.buildActivity(ScoreInviteActivity.class, invite).setup().get();
        TextView link = inviteScreen.findViewById(R.id.txt_share_url);
        TestServer.until(() -> "https://invite.example/u/5".equals(link.getText().toString()));
        // The copy button puts the link shown on screen on the clipboard.
        Screens.click(inviteScreen.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://invite.example/u/5", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // points history
        ScoreDetailListActivity history = (ScoreDetailListActivity) find(ScoreDetailListActivity.class);
        RecyclerView rows = history.findViewById(R.id.recycle_course_list);
        TestServer.until(() -> ClassToolsTest.laidOut(rows).getChildCount() == 1);
        // An entry with integral 5 is shown with a leading plus sign.
        assertEquals("+5", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_score_content)).getText().toString());
    }

    @Test
    public void anEmptyPointsHistoryShowsNoError() throws Exception {
        // An empty list, queued before the screen asks for it.
        server.answer("[]");
        ScoreDetailListActivity history = Robolectric.buildActivity(ScoreDetailListActivity.class).setup().get();
        started.add(history);
        android.view.ViewGroup empty = history.findViewById(R.id.emptyLayout);
        // the loading view goes, and no error view takes its place
        TestServer.until(() -> empty.getChildCount() == 0);
        // The list's refresh view stays visible once the empty layout has been cleared.
        assertTrue(history.findViewById(R.id.refresh_view).isShown());
    }

    /**
     * Casts each kept object back to Activity, in insertion order.
     */
    private static List<android.app.Activity> openScreens() {
        List<android.app.Activity> list = new ArrayList<>();
        for (Object a : started) list.add((android.app.Activity) a);
        return list;
    }

    /**
     * The list holds Objects rather than activities, so openScreens casts them on the way out.
     */
    private static final List<Object> started = new ArrayList<>();

    /**
     * Returns the first kept screen of that type in insertion order, or fails the test naming the
     * type.
     */
    private static android.app.Activity find(Class<?> type) {
        for (android.app.Activity a : openScreens()) if (type.isInstance(a)) return a;
        throw new AssertionError(type.getName());
    }
}
