/*
 * Robolectric tests that drive the real login, registration, password-reset and study-centre
 * screens against a stub server. The server answers each path with canned JSON and records every
 * request. Each test registers responses with server.on, opens activities, types into fields and
 * clicks. It then waits with until() for the UI or server to reach the expected state. Finally it
 * checks saved settings, toasts, dialogs, the next started activity and request query parameters.
 * Helpers lay out the window at a fixed size, gather views by id across the tree, and confirm
 * dialogs.
 */
package com.solbedex.example.mars_era_networkers;

import static com.zendatia.commonbusiness.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.bokecc.sdk.mobile.demo.drm.DemoApplication;
import com.solbedex.example.mars_era_networkers.login.LoginActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.me.maxwin.view.XListView;
import com.solbedex.example.mars_era_networkers.register.FindPasswordActivity;
import com.solbedex.example.mars_era_networkers.register.InputCodeActivity;
import com.solbedex.example.mars_era_networkers.register.RegisterActivity;
import com.solbedex.example.mars_era_networkers.register.SetnewpwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The study centre, and login, register with a code, reset password. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class AccountTest {
    /**
     * Made new in setUp and stopped in tearDown, so responses and recorded requests never carry
     * over between tests.
     */
    private LegacyServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new LegacyServer();
        // The Robolectric application, used for Setting storage and for checking sent broadcasts.
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Measures and lays out the whole window at exactly 1080 by 1920, so views have real sizes
     * before a test reads them.
     */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Runs whatever was posted to the main looper during layout before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that adds every view with a matching id, the root included, so views
     * sharing an id are all found in tree order.
     */
    static void all(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /**
     * Clicks the positive button of the newest dialog, then drains the main looper so whatever the
     * click posts, such as starting an activity, has run.
     */
    private static void okDialog() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Logged in as user 9, the stubs should fill the nickname and two lists. With three records
     * and one follow in the response, the test expects two rows in the first list and one in the
     * second.
     */
    @Test
    public void studyCentreShowsTheUserRecordsAndFollows() throws Exception {
        // Storing userid and save=success matches what a successful login saves in the login test
        // below.
        Setting st = new Setting(app);
        st.save("userid", "9");
        st.save("save", "success");
        server.on("/ws/user/personal", "{\"code\":\"200\",\"data\":{\"personal\":[{\"avatar\":\"\",\"nickname\":\"小明\"}]}}");
        server.on("/ws/user/show", "{\"code\":\"200\",\"data\":{\"studyrecords\":[{\"id\":\"1\",\"title\":\"A\"},{\"id\":\"2\",\"title\":\"B\"},{\"id\":\"4\",\"title\":\"D\"}],"
                + "\"myfollow\":[{\"id\":\"3\",\"title\":\"C\"}]}}");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Tab 4 is the study centre.
        main.setTabStatus(4);
        layout(main);
        // Waits for the profile response to reach the header text.
        until(() -> "小明".contentEquals(((TextView) main.findViewById(R.id.tv_txt)).getText()));
        List<View> lists = new ArrayList<>();
        // Gathers the lists again on each poll because they may appear after the first check; the
        // clear keeps earlier passes from piling up.
        until(() -> {
            lists.clear();
            all(main.getWindow().getDecorView(), R.id.mListView, lists);
            // The two views with R.id.mListView are taken in tree order, so get(0) is the records
            // list and get(1) the follow list.
            return lists.size() == 2 && rows(lists.get(0)) == 2 && rows(lists.get(1)) == 1;
        });
        assertEquals(View.VISIBLE, lists.get(0).getVisibility());
    }

    /**
     * Counts the wrapped adapter's rows, because a HeaderViewListAdapter's own count also includes
     * its header and footer views.
     */
    private static int rows(View list) {
        return ((HeaderViewListAdapter) ((XListView) list).getAdapter()).getWrappedAdapter().getCount();
    }

    /** Waits until the first list of the study centre shows one row, and returns it. */
    private static XListView firstListWithOneRow(MainActivity main) throws Exception {
        List<View> lists = new ArrayList<>();
        until(() -> {
            lists.clear();
            all(main.getWindow().getDecorView(), R.id.mListView, lists);
            // The isEmpty check guards get(0) while no list is in the tree yet.
            return !lists.isEmpty() && rows(lists.get(0)) == 1;
        });
        return (XListView) lists.get(0);
    }

    /**
     * While logged out, tapping the avatar starts LoginActivity. A failed login stores no userid.
     * A successful one saves the session, shows a dialog, returns to the main screen and sends a
     * login broadcast.
     */
    @Test
    public void loggedOutAvatarOpensLoginAndALoginIsSaved() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.setTabStatus(4);
        main.findViewById(R.id.head).performClick();
        // getNextStartedActivity removes the recorded intent it returns, so each check sees a
        // given start only once.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A non-200 code is expected to show msg as a toast and store nothing.
        server.on("/ws/mobile/login", "{\"code\":\"107\",\"msg\":\"密码错误\"}");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.phonenumber, "13800138000");
        type(login, R.id.et_password, "secret");
        login.findViewById(R.id.login_comit).performClick();
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The empty default shows that the failed attempt wrote no userid.
        assertEquals("", new Setting(app).getString("userid", ""));

        // The second click on the submit button gets this success response.
        server.on("/ws/mobile/login", "{\"code\":\"200\",\"msg\":\"成功\",\"data\":{\"userid\":\"9\",\"avatar\":\"a.png\",\"nickname\":\"小明\",\"token\":\"tk\"}}");
        login.findViewById(R.id.login_comit).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // get(1) is the second login request; the phone number travels in the account query
        // parameter.
        assertEquals("13800138000", server.to("/ws/mobile/login").get(1).getRequestUrl().queryParameter("account"));
        Setting st = new Setting(app);
        assertEquals("success", st.getString("save", ""));
        assertEquals("9", st.getString("userid", ""));
        // The response's token is saved under the key tokens.
        assertEquals("tk", st.getString("tokens", ""));
        assertEquals("小明", st.getString("nickname", ""));
        okDialog();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // A broadcast with action login_state_string must have been sent during login.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "login_state_string".equals(i.getAction())));
    }

    /**
     * With no saved login, the header stays the tap-to-log-in prompt and the profile endpoint is
     * never called, while the records still load.
     */
    @Test
    public void loggedOutTheAvatarStaysATapToLogIn() throws Exception {
        server.on("/ws/user/personal", "{\"code\":\"200\",\"data\":{\"personal\":[{\"avatar\":\"\",\"nickname\":\"\"}]}}");
        server.on("/ws/user/show", "{\"code\":\"200\",\"data\":{\"studyrecords\":[{\"id\":\"1\",\"title\":\"A\"}]}}");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.setTabStatus(4);
        layout(main);
        // the records are asked for once the tab is laid out, after the profile would be
        firstListWithOneRow(main);
        assertTrue(main.findViewById(R.id.head).isEnabled());
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.tv_txt)).getText().toString());
        assertTrue(server.to("/ws/user/personal").isEmpty());
    }

    /**
     * Registers with a phone code, then walks the three reset screens and checks the request
     * parameters at each step. Every screen here is opened by Robolectric directly, not with the
     * intent the previous screen started.
     */
    @Test
    public void registerWithACodeThenResetThePasswordInThreeSteps() throws Exception {
        // on returns the server, so stubs can be chained.
        server.on("/ws/mobile/phonecode", "{\"code\":\"200\"}").on("/ws/mobile/mobileregister", "{\"code\":\"200\",\"msg\":\"ok\"}");
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_phone_number, "13800138000");
        register.findViewById(R.id.click).performClick();
        // The toast confirms the code request succeeded before the rest of the form is filled.
        until(() -> "获取验证码成功!!!".equals(ShadowToast.getTextOfLatestToast()));
        // The phone number goes out in the tel parameter.
        assertEquals("13800138000", server.to("/ws/mobile/phonecode").get(0).getRequestUrl().queryParameter("tel"));
        type(register, R.id.et_phone_verify, "1234");
        type(register, R.id.et_set_password, "secret");
        register.findViewById(R.id.login_comit).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The typed code goes out as phonecode in the register call.
        assertEquals("1234", server.to("/ws/mobile/mobileregister").get(0).getRequestUrl().queryParameter("phonecode"));
        okDialog();
        assertEquals(LoginActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        server.on("/ws/findpwd/stepone", "{\"code\":\"200\"}").on("/ws/findpwd/steptwo", "{\"code\":\"200\"}")
                .on("/ws/findpwd/stepthree", "{\"code\":\"200\"}");
        FindPasswordActivity find = Robolectric.setupActivity(FindPasswordActivity.class);
        type(find, R.id.et_psd, "13800138000");
        find.findViewById(R.id.b_next).performClick();
        // peek leaves the intent in place for the get call below.
        until(() -> shadowOf(find).peekNextStartedActivity() != null);
        assertEquals(InputCodeActivity.class.getName(), shadowOf(find).getNextStartedActivity().getComponent().getClassName());
        // This screen starts without the previous step's intent, yet the steptwo check below still
        // expects the phone number in the mobile parameter.
        InputCodeActivity code = Robolectric.setupActivity(InputCodeActivity.class);
        type(code, R.id.et_code, "5678");
        code.findViewById(R.id.b_codenext).performClick();
        until(() -> shadowOf(code).peekNextStartedActivity() != null);
        assertEquals("13800138000", server.to("/ws/findpwd/steptwo").get(0).getRequestUrl().queryParameter("mobile"));
        assertEquals(SetnewpwdActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        SetnewpwdActivity reset = Robolectric.setupActivity(SetnewpwdActivity.class);
        type(reset, R.id.et_psd, "newpass");
        type(reset, R.id.et_psd2, "newpass");
        reset.findViewById(R.id.b_pwdcommit).performClick();
        // Waits until exactly one stepthree request is recorded and the dialog is showing.
        until(() -> server.to("/ws/findpwd/stepthree").size() == 1 && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // stepthree carries the code typed in step two and the new password as repassword.
        assertEquals("5678", server.to("/ws/findpwd/stepthree").get(0).getRequestUrl().queryParameter("phonecode"));
        assertEquals("newpass", server.to("/ws/findpwd/stepthree").get(0).getRequestUrl().queryParameter("repassword"));
        okDialog();
        assertEquals(LoginActivity.class.getName(), shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * With two records from the first response, the first list shows one row. Clicking the last
     * position of its adapter should fetch page 2 and grow the list to two rows.
     */
    @Test
    public void studyRecordsLoadMoreAddsTheNextPage() throws Exception {
        Setting st = new Setting(app);
        st.save("userid", "9");
        st.save("save", "success");
        server.on("/ws/user/personal", "{\"code\":\"200\",\"data\":{\"personal\":[{\"avatar\":\"\",\"nickname\":\"小明\"}]}}");
        server.on("/ws/user/show", "{\"code\":\"200\",\"data\":{\"studyrecords\":[{\"id\":\"1\",\"title\":\"A\"},{\"id\":\"2\",\"title\":\"B\"}]}}");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.setTabStatus(4);
        layout(main);
        XListView records = firstListWithOneRow(main);
        // Replaces the stub, so the next page returns one new record.
        server.on("/ws/user/show", "{\"code\":\"200\",\"data\":{\"studyrecords\":[{\"id\":\"3\",\"title\":\"C\"}]}}");
        // Takes the last position of the header-wrapped adapter, past the data rows, and clicks
        // its view.
        records.getAdapter().getView(records.getAdapter().getCount() - 1, null, records).performClick();
        until(() -> rows(records) == 2);
        List<okhttp3.mockwebserver.RecordedRequest> asked = server.to("/ws/user/show");
        // The newest show request must ask for page 2.
        assertEquals("2", asked.get(asked.size() - 1).getRequestUrl().queryParameter("page"));
    }

    /**
     * An HTML error body from the register call must not bring up the success dialog.
     */
    @Test
    public void aRegistrationAnsweredWithAnErrorPageIsNotReportedDone() throws Exception {
        server.on("/ws/mobile/phonecode", "{\"code\":\"200\"}").on("/ws/mobile/mobileregister", "<html>502 Bad Gateway</html>");
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_phone_number, "13800138000");
        register.findViewById(R.id.click).performClick();
        until(() -> "获取验证码成功!!!".equals(ShadowToast.getTextOfLatestToast()));
        type(register, R.id.et_phone_verify, "1234");
        type(register, R.id.et_set_password, "secret");
        // Counting toasts first lets the wait spot a new toast rather than the earlier code toast.
        int toasts = ShadowToast.shownToastCount();
        register.findViewById(R.id.login_comit).performClick();
        // Stops on a new toast or on any dialog, whichever comes first.
        until(() -> ShadowToast.shownToastCount() > toasts || ShadowDialog.getLatestDialog() != null);
        // Passes when no dialog was created or the newest one isn't showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
