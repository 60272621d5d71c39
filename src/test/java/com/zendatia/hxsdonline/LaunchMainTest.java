/*
 * Tests LaunchActivity and MainActivity under Robolectric against a mock server that MyFixture
 * starts. Activities are opened through open(), which records each controller so that tearDown can
 * destroy the ones still alive before it stops the server. Server answers are routed by path, and
 * TestServer.until polls for results of background calls before the asserts run. The update tests
 * reset MainActivity's static isCheckUpdate flag by reflection before each new MainActivity, so
 * that the activity asks for the version again.
 */
package com.zendatia.hxsdonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.entity.CommonSetttingModel;
import com.zendatia.commonbusiness.ui.SiteMessage.P2PMessageActivity;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;
import com.zendatia.hxsdmy.MyFixture;
import com.zendatia.hxsdmy.ui.login.LoginActivity;
import com.zendatia.hxsdonline.UI.LaunchActivity;
import com.zendatia.hxsdonline.UI.MainActivity;
import com.zendatia.hxsdhx.ui.mainframe.HXMainFragment;
import com.zendatia.hxsdwx.UI.WXMainFragment;
import com.zendatia.hxsdwx.WX;
import com.zendatia.pluginslibrary.PlugInsMnager.updatemanager.UpdateService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

/** Launch, the main screen's tabs, the unread count on the tabs' badges, the update check. */
@RunWith(RobolectricTestRunner.class)
public class LaunchMainTest {
    /**
     * Path of the unread message count; its "num" answer drives the badges.
     */
    private static final String UNREAD = "/msg/v1/app/usermsg/getunreadusermsgnum";
    /**
     * Path of the version check; the answer's update_nums is compared with the app's own version.
     */
    private static final String VERSION = "/online/v4/version/androidserviceinfo";
    private Application app;
    private TestServer server;
    /**
     * JUnit makes a new test instance for each test, so this list only ever holds the controllers
     * of the current test.
     */
    private final java.util.List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = MyFixture.start();
    }

    @After
    public void tearDown() throws Exception {
        // screens left open would go on answering EventBus and sending requests in the next test
        for (ActivityController<?> controller : opened) {
            // A controller the test already destroyed is skipped, so its lifecycle is not driven a
            // second time.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        server.stop();
    }

    /**
     * The controller is recorded before setup(), so tearDown still sees it if setup throws part
     * way through the create-to-resume lifecycle.
     */
    private <T extends android.app.Activity> ActivityController<T> open(ActivityController<T> controller) {
        opened.add(controller);
        return controller.setup();
    }

    @Test
    public void launchSetsPushByTheSettingThenOpensTheMainScreenOrTheNotifiedChat() throws Exception {
        // With the setting off, the launch must write push_work false into the "push_message"
        // preferences as soon as it is created.
        CommonSetttingModel.getInstance().setAcceptInform(false);
        LaunchActivity launch = open(Robolectric.buildActivity(LaunchActivity.class)).get();
        assertFalse(app.getSharedPreferences("push_message", 0).getBoolean("push_work", true));
        // Nothing is started during setup: the move to the main screen waits on a delayed post.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Advancing the main looper by 600 ms runs that delayed post; the activity then finishes
        // on its own, which until() waits for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestServer.until(launch::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a NIM notification: the one-to-one chat of its session, read
        CommonSetttingModel.getInstance().setAcceptInform(true);
        // The message is saved as incoming so that it counts as unread; the launch gets it back as
        // a list under the IM SDK's notify extra.
        IMMessage message = MessageBuilder.createTextMessage("teacher1", SessionTypeEnum.P2P, "在吗");
        message.setDirect(MsgDirectionEnum.In);
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
        ArrayList<IMMessage> notified = new ArrayList<>();
        notified.add(message);
        Intent intent = new Intent(app, LaunchActivity.class).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", notified);
        launch = open(Robolectric.buildActivity(LaunchActivity.class, intent)).get();
        assertTrue(app.getSharedPreferences("push_message", 0).getBoolean("push_work", false));
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getExtras().toString().contains("teacher1"));
        // Opening the notified chat clears the session's unread count, from one to zero.
        assertEquals(0, NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0).getUnreadCount());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void mainHasFourTabsMyTabAsksToLogInPageIndexThreeIsWorksAndBackTwiceExits() throws Exception {
        WX.logout();
        ActivityController<MainActivity> controller = open(Robolectric.buildActivity(MainActivity.class));
        MainActivity main = controller.get();
        CommonTabLayout tabs = main.findViewById(R.id.main_tab_tabBar);
        ViewPager pager = main.findViewById(R.id.main_tab_viewpager);
        // Four tabs and four pager pages, the fourth tab being the user's own.
        assertEquals(4, tabs.getChildCount());
        assertEquals("我的", ((TextView) tabs.getChildAt(3)).getText().toString());
        assertEquals(4, pager.getAdapter().getCount());

        // While logged out, a click on the fourth tab starts LoginActivity instead of moving the
        // pager.
        tabs.getChildAt(3).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        controller.pause().resume(); // back from the login screen, still logged out
        // After coming back still logged out, the pager is left on its first page.
        assertEquals(0, pager.getCurrentItem());

        // A pageIndex of 3 selects tab and page 2; this is checked both for a new intent on the
        // running screen and for a fresh MainActivity.
        controller.newIntent(new Intent(app, MainActivity.class).putExtra("pageIndex", 3));
        assertEquals(2, tabs.getCurrentTab());
        assertEquals(2, pager.getCurrentItem());
        MainActivity works = open(Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("pageIndex", 3))).get();
        assertEquals(2, ((ViewPager) works.findViewById(R.id.main_tab_viewpager)).getCurrentItem());

        // The first back press only shows the toast; the second one, sent right after, finishes
        // the activity.
        back(main);
        assertEquals("双击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theUnreadCountReachesTheTabsBadges() throws Exception {
        // Logging in first is what makes the main screen ask for the unread count.
        WX.login();
        MyFixture.route(server, UNREAD, "{\"num\":3}");
        // On a phone the first layout, which adds the tabs' pages, comes long before the server's
        // answer; setup() runs the looper between resume and layout, so here the layout goes first.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().visible();
        opened.add(controller);
        MainActivity main = controller.resume().get();
        // The count arrives on a background call, so the test polls the tab fragment's badge; the
        // other tab's badge and the cached string "3" follow from the same answer.
        TestServer.until(() -> badge(main, WXMainFragment.class, R.id.btn_message).isBadgeShown());
        assertTrue(badge(main, HXMainFragment.class, R.id.img_msg).isBadgeShown());
        assertEquals("3", ACache.get(app).getAsString("message_count"));

        MyFixture.route(server, UNREAD, "{\"num\":0}");
        ((CommonTabLayout) main.findViewById(R.id.main_tab_tabBar)).getChildAt(1).performClick();
        TestServer.until(() -> !badge(main, WXMainFragment.class, R.id.btn_message).isBadgeShown());
        assertFalse(badge(main, HXMainFragment.class, R.id.img_msg).isBadgeShown());
    }

    @Test
    public void aNewerVersionToRemindShowsTheDialogWhoseButtonDownloadsIt() throws Exception {
        // The flag is static and stays set by an earlier MainActivity in this process, so it is
        // set to true again before each check.
        checkUpdateAgain();
        // update_nums 999 is above the manifest's version and remind is 1, so a dialog shows the
        // describe text.
        MyFixture.route(server, VERSION, "{\"remind\":1,\"update_nums\":999,\"download_url\":\"http://127.0.0.1/app.apk\",\"describe\":\"修复问题\"}");
        open(Robolectric.buildActivity(MainActivity.class));
        TestServer.until(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(MyFixture.withText(dialog.getWindow().getDecorView(), "修复问题") != null);
        // The update button starts UpdateService with the answer's download_url as its extra.
        MyFixture.withText(dialog.getWindow().getDecorView(), "立即更新").performClick();
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        assertEquals("http://127.0.0.1/app.apk", download.getStringExtra(UpdateService.KEY_EXTRA_DOWNLOAD_URL));

        // the same version as this one (the manifest's versionCode): no dialog
        checkUpdateAgain();
        MyFixture.route(server, VERSION, "{\"remind\":1,\"update_nums\":1,\"download_url\":\"http://127.0.0.1/app.apk\"}");
        open(Robolectric.buildActivity(MainActivity.class));
        // requested() waits until the version call has reached the server; the sleep and the idle
        // let its answer come back and any dialog it posts run.
        TestServer.until(() -> requested(VERSION));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is still the first one, which proves that an equal version shows none.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    /**
     * A full key press, down and then up, is sent to the activity the way the hardware back key
     * arrives.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The message badge of a tab's fragment, as its view is now. */
    private static BadgeImageView badge(MainActivity main, Class<?> type, int id) {
        // Searches the fragments the activity's manager holds right now and throws AssertionError
        // with the class name when none of them matches.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView().findViewById(id);
        }
        throw new AssertionError(type.getName());
    }

    /**
     * Drains recorded requests in 10 ms waits and returns true at the first path that starts with
     * the given one; false once the queue stays empty. Requests taken here are consumed, so a
     * later call does not see them again.
     */
    private boolean requested(String path) throws Exception {
        okhttp3.mockwebserver.RecordedRequest request;
        while ((request = server.server.takeRequest(10, java.util.concurrent.TimeUnit.MILLISECONDS)) != null) {
            if (request.getPath().startsWith(path)) return true;
        }
        return false;
    }

    private static void checkUpdateAgain() throws Exception {
        // isCheckUpdate is a static field, so setBoolean takes null as the instance.
        Field check = MainActivity.class.getDeclaredField("isCheckUpdate");
        check.setAccessible(true);
        check.setBoolean(null, true);
    }
}
