/*
 * Drives the gift-package screens in Robolectric against a per-test server that returns canned
 * JSON. The goOn helper builds a screen from an intent, taps its go-on button and waits for the
 * intent of the screen it starts. The first test chains the index, integral, vip and course
 * screens by feeding each returned intent into the next call, and after each tap it checks which
 * step the server was asked for. The other tests cover the course list's empty state, the signed
 * query of the deposit order and the expired-course screen.
 */
package com.zendatia.hxsdhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdhx.ui.TrainingTattalion.CourseExpireActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage.GiftPackageCourseActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage.GiftPackageIndexActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage.GiftPackageIntegralActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage.GiftPackageReadyPayCourseActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage.GiftPackageVipActivity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.TrainingHallActivity;
import com.zendatia.hxsdlibrary.Common.MD5Self;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

/** The gift-package steps, choosing the gift course, the deposit order and the expired course. */
@RunWith(RobolectricTestRunner.class)
public class GiftPackageTest {
    /**
     * The order-detail screen is referred to only by this class-name string, and the deposit test
     * compares the started intent's component against it.
     */
    private static final String ORDER_DETAIL = "com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartOrderDetailActivity";
    /**
     * Created anew in setUp for each test, so answers and recorded requests never carry over
     * between tests.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // Every test starts from a logged-in user and the Screens settings applied here, before
        // any screen is built.
        YXLiveRadioPlayerTest.login();
        Screens.phone();
        Screens.known(ORDER_DETAIL);
    }

    @After
    public void tearDown() throws Exception {
        // Stops this test's server so the next setUp can start its own.
        server.stop();
    }

    /** Taps "go on" on the screen the intent opens and returns the screen it opens next. */
    private Intent goOn(Intent intent, Class<? extends Activity> screen) throws Exception {
        // setup() runs the screen through create, start and resume, so its views exist before the
        // tap and any request made while starting has already been sent.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        Screens.click(activity.findViewById(R.id.btn_go_on));
        // A one-element array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // Polls because the next screen may start only after the server's answer has been handled.
        TestServer.until(() -> (next[0] = Screens.next()) != null);
        return next[0];
    }

    @Test
    public void theStepsLeadToTheGiftCourseAndBackToTheHall() throws Exception {
        // There is one answer per API path: a small give_gift result, and a class_list with two
        // courses whose ids are 5 and 6.
        Map<String, String> answers = new LinkedHashMap<>();
        answers.put(TrainingHallTest.API + "give_gift", "{\"num\":1}");
        answers.put(TrainingHallTest.API + "class_list", "[{\"course_id\":5,\"course_title\":\"UI设计\"},{\"course_id\":6,\"course_title\":\"平面设计\"}]");
        Screens.answerByPath(server.server, answers);
        // Each goOn call returns the intent the tapped screen started, and that intent is passed
        // to the next call, so its extras carry through the chain.
        Intent integral = goOn(new Intent(RuntimeEnvironment.getApplication(), GiftPackageIndexActivity.class), GiftPackageIndexActivity.class);
        assertEquals(GiftPackageIntegralActivity.class.getName(), integral.getComponent().getClassName());
        // Each tap must send one request, taken in order. If the request never comes, takeRequest
        // returns null after five seconds and the check fails.
        assertTrue(server.server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("step=integral"));
        Intent vip = goOn(integral, GiftPackageIntegralActivity.class);
        assertEquals(GiftPackageVipActivity.class.getName(), vip.getComponent().getClassName());
        assertTrue(server.server.takeRequest(5, TimeUnit.SECONDS).getPath().contains("step=vip"));
        Intent course = goOn(vip, GiftPackageVipActivity.class);
        assertEquals(GiftPackageCourseActivity.class.getName(), course.getComponent().getClassName());

        // The course screen is built from the intent the vip screen started, as the app itself
        // would open it.
        GiftPackageCourseActivity choose = Robolectric.buildActivity(GiftPackageCourseActivity.class, course).setup().get();
        RecyclerView courses = choose.findViewById(R.id.recycle_course_list);
        // The wait ends once the list holds two child views, one for each course in class_list.
        TestServer.until(() -> ClassToolsTest.laidOut(courses).getChildCount() == 2);
        assertTrue(server.server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith(TrainingHallTest.API + "class_list"));
        // Going on before choosing a row must only show the choose-first toast. If it sent a
        // request, the takeRequest below would return that request instead of the save.
        Screens.click(choose.findViewById(R.id.btn_go_on));
        assertEquals("请先选择课程", ShadowToast.getTextOfLatestToast());
        // Child 1 is the second course, id 6, so the save below must carry course_id=6.
        assertEquals("平面设计", ((TextView) courses.getChildAt(1).findViewById(R.id.txt_title)).getText().toString());
        courses.getChildAt(1).performClick();
        Screens.click(choose.findViewById(R.id.btn_go_on));
        RecordedRequest save = server.server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(save.getPath(), save.getPath().contains("step=saveCourse") && save.getPath().contains("course_id=6"));
        Intent[] hall = new Intent[1];
        // The screen starts the training hall only after the save is answered, so the test polls
        // for it.
        TestServer.until(() -> (hall[0] = Screens.next()) != null);
        assertEquals(TrainingHallActivity.class.getName(), hall[0].getComponent().getClassName());
    }

    @Test
    public void goingOnWithNoCoursesAsksForOne() throws Exception {
        // An empty array gives the course screen no rows, so it shows its empty layout.
        server.answer("[]");
        // This screen is built without an intent, unlike the one in the chained flow.
        GiftPackageCourseActivity choose = Robolectric.buildActivity(GiftPackageCourseActivity.class).setup().get();
        android.view.ViewGroup empty = choose.findViewById(R.id.emptyLayout);
        // Polls until the empty text view can be found, because the empty layout may be filled
        // only after the answer arrives.
        TestServer.until(() -> empty.findViewById(R.id.tvEmptyText) != null);
        assertEquals("暂无课程", ((TextView) empty.findViewById(R.id.tvEmptyText)).getText().toString());
        // With nothing to choose, going on gives the same choose-first toast as in the chained
        // flow.
        Screens.click(choose.findViewById(R.id.btn_go_on));
        assertEquals("请先选择课程", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDepositOrderIsSignedAndOpensTheOrder() throws Exception {
        // The answer's order_id, 77, must come back as the int extra orderId on the order-detail
        // intent.
        server.answer("{\"order_id\":77}");
        Intent order = goOn(new Intent(RuntimeEnvironment.getApplication(), GiftPackageReadyPayCourseActivity.class), GiftPackageReadyPayCourseActivity.class);
        assertEquals(ORDER_DETAIL, order.getComponent().getClassName());
        assertEquals(77, order.getIntExtra("orderId", 0));

        // Parsing the recorded path as a Uri splits out the query parameters for the checks below.
        Uri sent = Uri.parse(server.server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals("/online/v4/app/order/cart/order", sent.getPath());
        assertEquals("deposit_1", sent.getQueryParameter("cart_keys"));
        // The secret is used only inside the sign and must not be sent in the query.
        assertFalse(sent.getQueryParameterNames().contains("secret_key"));
        // the sign is the MD5 of the sorted query with the secret and without the sign
        Map<String, String> signed = new TreeMap<>();
        for (String name : sent.getQueryParameterNames()) signed.put(name, sent.getQueryParameter(name));
        String sign = signed.remove("sign");
        // The secret is added under the name secret_key, so it sorts among the other parameters.
        signed.put("secret_key", GiftPackageReadyPayCourseActivity.SECRET_KEY);
        StringBuilder text = new StringBuilder();
        // Pairs are joined as name=value with no separator between pairs. For example, a=1 and b=2
        // give a=1b=2.
        for (Map.Entry<String, String> e : signed.entrySet()) text.append(e.getKey()).append('=').append(e.getValue());
        assertEquals(MD5Self.md5(text.toString()), sign);
    }

    @Test
    public void theExpiredCourseScreenShowsAndCloses() throws Exception {
        // Built with no intent, so the title comes from the screen itself.
        CourseExpireActivity expired = Robolectric.buildActivity(CourseExpireActivity.class).setup().get();
        assertEquals("示例教育特训营", ((TextView) expired.findViewById(R.id.txt_title)).getText().toString());
        Screens.click(expired.findViewById(R.id.img_back));
        // Tapping back must call finish(), which makes isFinishing() true at once.
        assertTrue(expired.isFinishing());
    }
}
