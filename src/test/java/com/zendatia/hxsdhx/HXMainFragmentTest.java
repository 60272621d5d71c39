/*
 * Hosts the training-camp tab fragment in a bare AppCompatActivity and checks what it shows and
 * starts in several cases: a logged-out user, a user with no class, and a user whose class is in
 * different states. The open helper adds the fragment and keeps the activity controller in a
 * field, so tearDown can shut the host down before the server stops. Class lists come from the
 * CLASS template, where %d sets classState. A sticky EventBus_LoginSuccess makes the tab ask the
 * server for the class list again. next() returns the class name of the screen started last.
 */
package com.zendatia.hxsdhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.entity.EventBus_ConversationMessageCount;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdhx.data.entity.ClassLacationEntity;
import com.zendatia.hxsdhx.ui.mainframe.HXMainFragment;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import de.greenrobot.event.EventBus;

/** The training camp tab (logged out, no class, a class and its eight tools, the hall button), messages and search. */
@RunWith(RobolectricTestRunner.class)
public class HXMainFragmentTest {
    /**
     * One class with id 7, classroom 301, scope 150 and one location, with String.format filling
     * classState. State 2 gives a class whose tools open, 0 one whose tools wait, and 6 one that
     * blocks feedback but still opens grades.
     */
    static final String CLASS = "[{\"classId\":7,\"classTitle\":\"UI设计就业班\",\"classState\":%d,\"classBeginTime\":\"2024-03-01\","
            + "\"classEndTime\":\"2024-09-01\",\"classroom\":\"301\",\"scope\":150,"
            + "\"longitude\":[{\"longitude\":\"116.40\",\"latitude\":\"39.90\"}]}]";
    private TestServer server;
    private Application app;
    /**
     * Stays null until open() runs, and tearDown checks it so tests that never open the tab still
     * clean up.
     */
    private ActivityController<AppCompatActivity> host;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        app = RuntimeEnvironment.getApplication();
        Screens.known("com.zendatia.hxsdmy.ui.login.LoginActivity", "com.zendatia.hxsdwx.UI.Search.SearchActivity");
    }

    @After
    public void tearDown() throws Exception {
        // The host goes through pause, stop and destroy before the server it talks to is stopped.
        if (host != null) host.pause().stop().destroy();
        server.stop();
    }

    private HXMainFragment open() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        HXMainFragment fragment = HXMainFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView() is non-null when open()
        // returns.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private String next() {
        return Screens.nextName();
    }

    @Test
    public void loggedOutTheTabAsksToLogInAndTheHallWaitsForTheLogin() throws Exception {
        // Installing an empty UserInfoModel puts the tab in its logged-out state.
        UserInfoModel.InitInstance(new UserInfoModel());
        HXMainFragment tab = open();
        assertEquals("请登录后查看线下课程信息", ((TextView) tab.getView().findViewById(R.id.txt_tip)).getText().toString());
        Screens.click(tab.getView().findViewById(R.id.txt_login));
        assertEquals("com.zendatia.hxsdmy.ui.login.LoginActivity", next());

        // While logged out, the hall button starts the login screen as well.
        Screens.click(tab.getView().findViewById(R.id.btn_enter));
        assertEquals("com.zendatia.hxsdmy.ui.login.LoginActivity", next());
        YXLiveRadioPlayerTest.login();
        // The login is made and the empty list queued before the event is posted, because the
        // event makes the tab request the class list with the new token.
        server.answer("[]");
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess("login"));
        // After the login event, the hall that was waiting for the login is started.
        assertEquals("com.zendatia.hxsdhx.ui.TrainingTattalion.TrainingHallActivity", next());
        // The request must carry the token set by the login, token-123456.
        assertTrue(server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS).getPath().contains("/me/studentClassListNew?token=token-123456"));
    }

    @Test
    public void aLoginMadeWhileTheTabWasAbsentIsTakenWhenItOpens() throws Exception {
        YXLiveRadioPlayerTest.login();
        // Two answers are queued, so both a list request made on opening and one made for the
        // pending login event get the class.
        server.answer(String.format(CLASS, 2));
        server.answer(String.format(CLASS, 2));
        // Posted before the tab exists; a sticky event stays until it is removed, so the tab can
        // receive it when it registers.
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess("login"));
        HXMainFragment tab = open();
        TextView name = tab.getView().findViewById(R.id.txt_name);
        TestServer.until(() -> "UI设计就业班".equals(name.getText().toString()));
        // The tab must remove the sticky event once it has handled it, so a later tab does not
        // take the same login again.
        assertNull(EventBus.getDefault().getStickyEvent(EventBus_LoginSuccess.class));
    }

    @Test
    public void withoutAClassTheTabOffersTheEnrolmentPage() throws Exception {
        YXLiveRadioPlayerTest.login();
        // An empty class list is how the tab learns the user has no enrolment.
        server.answer("[]");
        HXMainFragment tab = open();
        TextView tip = tab.getView().findViewById(R.id.txt_tip);
        TestServer.until(() -> tip.getText().toString().startsWith("没找到您的报名记录"));
        Screens.click(tab.getView().findViewById(R.id.txt_login));
        // Without a class, the same link that invites a logged-out user to log in now opens the
        // enrolment web page.
        Intent web = Screens.next();
        assertEquals("com.zendatia.commonbusiness.ui.other.WebDetailActivity", web.getComponent().getClassName());
        assertEquals("http://m.yunfan.example", web.getStringExtra("url"));
        // a tool without a class asks to enrol first
        Screens.click(tab.getView().findViewById(R.id.txt_kechengbiao));
        assertEquals("请先报名线下班级！", ShadowToast.getTextOfLatestToast());
        // A null next() shows that the tool started no screen.
        assertNull(next());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aClassShowsItsCardAndEachToolOpensItsScreen() throws Exception {
        YXLiveRadioPlayerTest.login();
        server.answer(String.format(CLASS, 2));
        HXMainFragment tab = open();
        TextView name = tab.getView().findViewById(R.id.txt_name);
        TestServer.until(() -> "UI设计就业班".equals(name.getText().toString()));
        // The class's classroom, 301, fills the class number view.
        assertEquals("301", ((TextView) tab.getView().findViewById(R.id.txt_classno)).getText().toString());

        // The eight tool views, each matched by index to the expected screen in the screens array
        // below, so both arrays must keep the same order.
        int[] tools = {R.id.txt_kechengbiao, R.id.txt_zuoye, R.id.txt_kaoqingdaka, R.id.txt_wuxiangzuopin,
                R.id.txt_jishuzhichi, R.id.txt_feedback, R.id.txt_students, R.id.txt_resume};
        String[] screens = {"course.CourseActivity", "grade.GradeActivity", "attendance.AttendanceActivity", "fiveworks.FiveWorksActivity",
                "technicalsupport.TechnicalSupportActivity", "feedback.FeedBackActivity", "friend.FriendActivity",
                "personalresume_recommend.recommendActivity"};
        for (int i = 0; i < tools.length; i++) {
            Screens.click(tab.getView().findViewById(tools[i]));
            Intent intent = Screens.next();
            assertEquals("com.zendatia.hxsdhx.ui." + screens[i], intent.getComponent().getClassName());
            // Indexes 0 to 6 must pass class id 7 as a string extra. The resume tool at index 7 is
            // not checked for it.
            if (i < 7) assertEquals("7", intent.getStringExtra("classId"));
            // Index 4, technical support, also receives the class scope 150 and the location list
            // whose first latitude is 39.90, both taken from CLASS.
            if (i == 4) {
                assertEquals(150, intent.getIntExtra("scope", 0));
                assertEquals("39.90", ((List<ClassLacationEntity>) intent.getSerializableExtra("location")).get(0).getLatitude());
            }
        }
    }

    @Test
    public void beforeTheClassStartsToolsWaitAndAfterItEndsSupportIsClosed() throws Exception {
        YXLiveRadioPlayerTest.login();
        // With state 0 the tools must wait with a toast instead of opening a screen.
        server.answer(String.format(CLASS, 0));
        HXMainFragment tab = open();
        TextView name = tab.getView().findViewById(R.id.txt_name);
        TestServer.until(() -> "UI设计就业班".equals(name.getText().toString()));
        Screens.click(tab.getView().findViewById(R.id.txt_zuoye));
        assertEquals("此信息需开课后查看!", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // A new answer with state 6, together with a login event, makes the tab reload the card
        // for an ended class.
        server.answer(String.format(CLASS, 6));
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess("login"));
        TestServer.until(() -> "UI设计就业班".equals(name.getText().toString()));
        Screens.click(tab.getView().findViewById(R.id.txt_feedback));
        assertEquals("班级已结课，无法执行此操作!", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // Grades still open after the class has ended, unlike feedback.
        Screens.click(tab.getView().findViewById(R.id.txt_zuoye));
        assertEquals("com.zendatia.hxsdhx.ui.grade.GradeActivity", next());
    }

    @Test
    public void theClassPickerSwitchesTheCard() throws Exception {
        YXLiveRadioPlayerTest.login();
        String two = String.format(CLASS, 2);
        // Drops the closing bracket of the one-class list and appends a second class, id 8, in
        // classroom 402.
        server.answer(two.substring(0, two.length() - 1) + ",{\"classId\":8,\"classTitle\":\"平面设计班\",\"classState\":1,\"classroom\":\"402\",\"classBeginTime\":\"2024-04-01\",\"classEndTime\":\"2024-10-01\"}]");
        HXMainFragment tab = open();
        TextView name = tab.getView().findViewById(R.id.txt_name);
        TestServer.until(() -> "UI设计就业班".equals(name.getText().toString()));
        // Tapping the class name opens the class picker in a popup window.
        Screens.click(name);
        android.view.View picker = shadowOf(app).getLatestPopupWindow().getContentView();
        // The wheel's first child holds the row views, and the loop taps the row showing the
        // second class's title.
        android.view.ViewGroup rows = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(R.id.wv_class)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("平面设计班".equals(((TextView) rows.getChildAt(i)).getText().toString())) rows.getChildAt(i).performClick();
        }
        picker.findViewById(R.id.btn_ok).performClick();
        assertEquals("平面设计班", name.getText().toString());
        assertEquals("402", ((TextView) tab.getView().findViewById(R.id.txt_classno)).getText().toString());
        Screens.click(tab.getView().findViewById(R.id.txt_kechengbiao));
        // After the switch, the tools pass the picked class id, 8.
        assertEquals("8", Screens.next().getStringExtra("classId"));
    }

    @Test
    public void messagesSearchAndTheUnreadBadge() throws Exception {
        YXLiveRadioPlayerTest.login();
        server.answer("[]");
        HXMainFragment tab = open();
        Screens.click(tab.getView().findViewById(R.id.img_search));
        assertEquals("com.zendatia.hxsdwx.UI.Search.SearchActivity", next());
        Screens.click(tab.getView().findViewById(R.id.img_msg));
        assertEquals("com.zendatia.commonbusiness.ui.SiteMessage.conversationActivity", next());
        BadgeImageView badge = tab.getView().findViewById(R.id.img_msg);
        // Each check follows its post directly, so the badge must already reflect a count of 3 as
        // shown, and a count of 0 as hidden.
        EventBus.getDefault().post(new EventBus_ConversationMessageCount(3));
        assertTrue(badge.isBadgeShown());
        EventBus.getDefault().post(new EventBus_ConversationMessageCount(0));
        assertTrue(!badge.isBadgeShown());
    }
}
