/*
 * Checks the training hall under Robolectric with a test server that answers by path: hallAnswers
 * supplies the entrance, week live list, live hall and personal info replies, and the entrance
 * reply's fields decide where the gift button leads and whether the first gift-package step opens
 * by itself. Other tests cover the day lists of lives, where a row can enter, book or wait, the
 * two fragments receiving data before they are attached, and the booking screen's subscribe
 * request, result screen and invite link. Started screens are read back through Screens.next and
 * Screens.nextName.
 */
package com.zendatia.hxsdhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdhx.data.entity.TrainingListModel;
import com.zendatia.hxsdhx.ui.TrainingTattalion.CourseBookActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.CourseBookResultActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.ScoreInviteActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.TrainingHallActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage.GiftPackageIndexActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage.GiftPackageReadyPayCourseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.RecordedRequest;

/** The training hall and its gift-package routing, this week's lives, booking and booking done with its QR code. */
@RunWith(RobolectricTestRunner.class)
public class TrainingHallTest {
    /**
     * The live room is reached by a class name string rather than a class reference; setUp passes
     * it to Screens.known before each test and tests compare started intents against it.
     */
    static final String SKIP = "com.zendatia.hxsdonline.UI.other.SkipActivity";
    /**
     * Prefix shared by every camp endpoint the test server answers.
     */
    static final String API = "/online/v4/app/special_train_camp/";
    /**
     * Format order is zhibo_id, zhibo_title, zhibo_status, is_subscribe, course_id; online_num 5,
     * subscribe_num 9 and integral_values 20 are fixed, which is where 9人预约 and 消耗积分:20 come from.
     */
    private static final String LIVE = "{\"zhibo_id\":%d,\"course_title\":\"UI特训营\",\"zhibo_title\":\"%s\",\"zhibo_status\":%d,"
            + "\"online_num\":5,\"subscribe_num\":9,\"start_time\":\"2024-05-06 19:00\",\"integral_values\":20,\"is_subscribe\":%b,\"course_id\":%d}";
    private TestServer server;
    /**
     * Set only by the tests that build the hall, so tearDown can take it through pause, stop and
     * destroy; the fragment test destroys its own host instead.
     */
    private ActivityController<TrainingHallActivity> hall;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        YXLiveRadioPlayerTest.login();
        Screens.phone();
        Screens.known(SKIP);
    }

    @After
    public void tearDown() throws Exception {
        if (hall != null) hall.pause().stop().destroy();
        server.stop();
    }

    /**
     * Maps each endpoint path to its reply in insertion order: entrance is the caller's JSON,
     * live_list is seven copies of the day array so the week has one list per day, and the room
     * and personal info replies are fixed.
     */
    static Map<String, String> hallAnswers(String entrance, String day) {
        Map<String, String> answers = new LinkedHashMap<>();
        answers.put(API + "entrance", entrance);
        StringBuilder week = new StringBuilder("[");
        // A comma goes before every copy but the first, so a day [a,b] yields [[a,b],[a,b],...]
        // with seven entries.
        for (int i = 0; i < 7; i++) week.append(i == 0 ? "" : ",").append(day);
        answers.put(API + "live_list", week.append("]").toString());
        answers.put(API + "live_hall", "{\"roomInfo\":{\"roomId\":\"88\"}}");
        answers.put(API + "personal_info", "{\"nickname\":\"小林\",\"integral\":120,\"course_title\":\"UI特训营\",\"course_deadline_hour\":\"48\"}");
        return answers;
    }

    /**
     * Depth-first search that adds the root itself when its id matches, then recurses into every
     * child of a ViewGroup; the same list is filled and returned, so callers pass a fresh one.
     */
    private static List<View> all(View root, int id, List<View> found) {
        if (root.getId() == id) found.add(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) all(((android.view.ViewGroup) root).getChildAt(i), id, found);
        }
        return found;
    }

    @Test
    public void theHallOpensOnItsLivesAndSendsAFirstStepToTheGiftPackage() throws Exception {
        // A day of two lives: 31 has status 2, is subscribed and belongs to course 13; 32 has
        // status 1, is not subscribed and belongs to course 14, and neither matches the entrance's
        // course 12.
        String day = "[" + String.format(LIVE, 31, "配色实战", 2, true, 13) + "," + String.format(LIVE, 32, "字体设计", 1, false, 14) + "]";
        Screens.answerByPath(server.server, hallAnswers("{\"spe_qua\":1,\"integral_num\":0,\"vip_num\":0,\"course_id\":12,\"remain_second\":100}", day));
        hall = Robolectric.buildActivity(TrainingHallActivity.class).setup();
        TrainingHallActivity screen = hall.get();
        // no points yet: the first gift-package step opens at once and the button stays
        TestServer.until(() -> {
            Intent next = Screens.next();
            return next != null && GiftPackageIndexActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ibtn_gift_score_enter).getVisibility());

        // every day's list shows the week's lives: an own one to enter, another to book
        List<RecyclerView> lists = new ArrayList<>();
        // The lists are gathered anew on every poll because the day pages and their rows only
        // appear once the replies are bound; all seven lists must exist and day 0 must hold both
        // rows.
        TestServer.until(() -> {
            lists.clear();
            for (View v : all(screen.getWindow().getDecorView(), R.id.recycle_course_list, new ArrayList<>())) lists.add(ClassToolsTest.laidOut((RecyclerView) v));
            return lists.size() == 7 && lists.get(0).getChildCount() == 2;
        });
        RecyclerView day0 = lists.get(0);
        assertEquals("配色实战", ((TextView) day0.getChildAt(0).findViewById(R.id.txt_zhibo_name)).getText().toString());
        assertEquals("立即进入直播间", ((TextView) day0.getChildAt(0).findViewById(R.id.btn_join)).getText().toString());
        assertEquals("9人预约", ((TextView) day0.getChildAt(1).findViewById(R.id.txt_audience)).getText().toString());

        // The subscribed status-2 live opens the live room with type 30011 and its own zhibo_id as
        // liveId.
        day0.getChildAt(0).findViewById(R.id.btn_join).performClick();
        Intent live = Screens.next();
        assertEquals(SKIP, live.getComponent().getClassName());
        assertEquals("30011", live.getStringExtra("type"));
        assertEquals(31, live.getIntExtra("liveId", 0));

        // The unsubscribed live goes to booking, carrying the row's model as a parcelable extra.
        day0.getChildAt(1).findViewById(R.id.btn_join).performClick();
        Intent book = Screens.next();
        assertEquals(CourseBookActivity.class.getName(), book.getComponent().getClassName());
        assertEquals(32, ((TrainingListModel) book.getParcelableExtra("TrainingListModel")).getZhibo_id());
    }

    @Test
    public void aCourseIdAndADaysLivesBeforeThePagesExistAreKeptForThem() throws Exception {
        String day = "[" + String.format(LIVE, 33, "品牌设计", 1, false, 12) + "]";
        Screens.answerByPath(server.server, hallAnswers("{}", day));
        // Both fragments are made and fed before any host exists, to check that values given early
        // are kept until their views are created.
        com.zendatia.hxsdhx.ui.TrainingTattalion.TrainingHallLiveRadioFragment lives =
                com.zendatia.hxsdhx.ui.TrainingTattalion.TrainingHallLiveRadioFragment.newInstance("");
        // the hall's entrance reply came first: the course id reaches the pages once they exist
        lives.setCourseId(12);
        com.zendatia.hxsdhx.ui.TrainingTattalion.MineCourseListFragment mine = com.zendatia.hxsdhx.ui.TrainingTattalion.MineCourseListFragment.newInstance();
        // loadData receives the parsed day array directly, before the fragment has a view.
        mine.loadData(com.alibaba.fastjson.JSON.parseArray(day));
        ActivityController<android.support.v7.app.AppCompatActivity> host = Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup();
        // lives goes into the content container while mine is added by tag only, so its view is
        // not placed in the window; that is why the window search finds only lives' lists and
        // mine's list is read from its own view below.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, lives).add(mine, "mine").commitNow();
        List<RecyclerView> lists = new ArrayList<>();
        TestServer.until(() -> {
            lists.clear();
            for (View v : all(host.get().getWindow().getDecorView(), R.id.recycle_course_list, new ArrayList<>())) lists.add(ClassToolsTest.laidOut((RecyclerView) v));
            return !lists.isEmpty() && lists.get(0).getChildCount() == 1;
        });
        // a live of the camp's own course shows as one to wait for, not one to book
        assertEquals("请等待", ((TextView) lists.get(0).getChildAt(0).findViewById(R.id.btn_join)).getText().toString());
        // mine's adapter holds the one live handed to loadData before it was attached.
        RecyclerView booked = ClassToolsTest.laidOut(mine.getView().findViewById(R.id.recycle_course_list));
        assertEquals(1, booked.getAdapter().getItemCount());
        // This host is not kept in the hall field, so it is taken down here.
        host.pause().stop().destroy();
    }

    @Test
    public void withoutTheCampTheButtonLeadsToTheDeposit() throws Exception {
        // spe_qua 0 with no course, no points and no time left, and an empty live list.
        Screens.answerByPath(server.server, hallAnswers("{\"spe_qua\":0,\"integral_num\":0,\"vip_num\":0,\"course_id\":0,\"remain_second\":0}", "[]"));
        hall = Robolectric.buildActivity(TrainingHallActivity.class).setup();
        View gift = hall.get().findViewById(R.id.ibtn_gift_score_enter);
        // The button shows only once the entrance reply is handled, so the click waits for it.
        TestServer.until(() -> gift.getVisibility() == View.VISIBLE);
        Screens.click(gift);
        assertEquals(GiftPackageReadyPayCourseActivity.class.getName(), Screens.nextName());
    }

    @Test
    public void bookingALiveShowsItsQrCodeAndInvites() throws Exception {
        // The model comes straight from the LIVE format for zhibo 32, and its integral_values of
        // 20 gives the cost line.
        TrainingListModel model = com.alibaba.fastjson.JSON.parseObject(String.format(LIVE, 32, "字体设计", 1, false, 14), TrainingListModel.class);
        CourseBookActivity book = Robolectric.buildActivity(CourseBookActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseBookActivity.class).putExtra("TrainingListModel", model)).setup().get();
        assertEquals("消耗积分:20", ((TextView) book.findViewById(R.id.txt_score_reduce)).getText().toString());
        // The reply carries the share URL that the booking screen forwards as the shareUrl extra.
        server.answer("{\"weChat_account_url\":\"https://wx.example/join\"}");
        Screens.click(book.findViewById(R.id.btn_join));
        RecordedRequest sent = server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        // Booking is sent as a query on subscribe_live carrying the row's zhibo_id.
        assertTrue(sent.getPath(), sent.getPath().startsWith(API + "subscribe_live?") && sent.getPath().contains("zhibo_id=32"));
        TestServer.until(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        Intent done = Screens.next();
        assertEquals(CourseBookResultActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("https://wx.example/join", done.getStringExtra("shareUrl"));

        CourseBookResultActivity result = Robolectric.buildActivity(CourseBookResultActivity.class, done).setup().get();
        ImageView code = result.findViewById(R.id.img_code);
        // The code image is set asynchronously, so the test waits for a drawable before tapping
        // share.
        TestServer.until(() -> code.getDrawable() != null);
        Screens.click(result.findViewById(R.id.btn_share));
        assertEquals(ScoreInviteActivity.class.getName(), Screens.nextName());
    }

    @Test
    public void anExpiredCampShowsTheButtonToTheExpiredCourse() throws Exception {
        // The camp is held with spe_qua 1 and has points and vip, but remain_second is 0.
        Screens.answerByPath(server.server, hallAnswers("{\"spe_qua\":1,\"integral_num\":1,\"vip_num\":1,\"course_id\":12,\"remain_second\":0}", "[]"));
        hall = Robolectric.buildActivity(TrainingHallActivity.class).setup();
        View gift = hall.get().findViewById(R.id.ibtn_gift_score_enter);
        TestServer.until(() -> gift.getVisibility() == View.VISIBLE);
        Screens.click(gift);
        assertEquals(com.zendatia.hxsdhx.ui.TrainingTattalion.CourseExpireActivity.class.getName(), Screens.nextName());
    }

    @Test
    public void backFromTheOpenedGiftStepTheHallStays() throws Exception {
        Screens.answerByPath(server.server, hallAnswers("{\"spe_qua\":1,\"integral_num\":0,\"vip_num\":0,\"course_id\":12,\"remain_second\":100}", "[]"));
        hall = Robolectric.buildActivity(TrainingHallActivity.class).setup();
        // The first step opens by itself as in the first test; the loop then drains every recorded
        // intent so a later null means nothing new was started.
        TestServer.until(() -> GiftPackageIndexActivity.class.getName().equals(Screens.nextName()));
        while (Screens.next() != null) ;
        View gift = hall.get().findViewById(R.id.ibtn_gift_score_enter);
        // back on the hall: the entrance is asked again, the button comes back and the step does not reopen
        hall.pause().resume();
        TestServer.until(() -> gift.getVisibility() == View.VISIBLE);
        // The resumed check is answered with the same entrance reply that opened the step the
        // first time, yet no intent follows.
        org.junit.Assert.assertNull(Screens.next());
    }
}
