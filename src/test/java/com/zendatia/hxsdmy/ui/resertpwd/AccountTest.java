/*
 * Robolectric tests for registration, forgotten password and change password. Each test fills the
 * form's EditTexts, sends a verification code through sendCode, then submits. It checks the
 * recorded request, the UserInfoModel login state and what SpUtil stores. Fields are checked
 * before any request is sent: empty or short input only shows a toast. Replies are prepared before
 * the click that sends them, and sendCode takes the code request so that later takeRequest calls
 * read the submit.
 */
package com.zendatia.hxsdmy.ui.resertpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.SpUtil;
import com.zendatia.hxsdmy.MyFixture;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.ui.login.LoginActivity;
import com.zendatia.hxsdmy.ui.other.SettingActivity;
import com.zendatia.hxsdmy.ui.register.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/** Register, forgotten password and change password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A fresh stub server per test, stopped in tearDown.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = MyFixture.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends the code for the phone typed and waits for the server's answer. */
    private void sendCode(Activity a) throws Exception {
        // The code request's reply is prepared before the click that sends it.
        server.answer("\"\"");
        click(a, R.id.txt_getcode);
        TextView getCode = a.findViewById(R.id.txt_getcode);
        // Right after the click the button is disabled and shows a countdown ending in the resend
        // text.
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString(), getCode.getText().toString().endsWith("s后重发"));
        TestServer.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // Consumes the verification request so the caller's next takeRequest reads its own submit
        // request.
        RecordedRequest code = server.server.takeRequest();
        assertTrue(code.getPath(), code.getPath().startsWith("/online/v4/verification"));
    }

    /**
     * The checks fire in order: a missing code is reported first; with a code, a five-character
     * password fails the six-character minimum.
     */
    @Test
    public void registerRefusesEmptyAndShortFieldsThenLogsIn() throws Exception {
        MyFixture.logout();
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.edit_phone, "13700000000");
        sendCode(activity);
        click(activity, R.id.txt_register);
        assertEquals("请填写验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_code, "1234");
        type(activity, R.id.edit_pwd, "12345");
        click(activity, R.id.txt_register);
        assertEquals("新密码不能少于6位", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.edit_pwd, "123456");
        // Two replies in send order: registration returns a new token, then the user info fetched
        // with that token.
        server.answer("{\"token\":\"tokREG999\"}");
        server.answer(MyFixture.userJson("tokREG999"));
        click(activity, R.id.txt_register);
        TestServer.until(activity::isFinishing);
        RecordedRequest register = server.server.takeRequest();
        assertTrue(register.getPath(), register.getPath().startsWith("/online/v4/register?") && register.getPath().contains("verification=1234"));
        // The second request proves the user was loaded with the freshly issued token, not the
        // fixture's.
        assertTrue(server.server.takeRequest().getPath().contains("token=tokREG999"));
        assertEquals("tokREG999", UserInfoModel.getInstance().getToken());
        // The password just registered is stored for later logins.
        assertEquals("123456", SpUtil.getPassword());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        MyFixture.logout();
        ForgetPwdActivity activity = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        // An empty phone is refused with a toast before any code is sent.
        click(activity, R.id.txt_updatepwd);
        assertEquals("请输入电话号码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_phone, "13600000000");
        sendCode(activity);
        type(activity, R.id.edit_code, "4321");
        type(activity, R.id.edit_pwd, "newpass1");
        server.answer("\"\"");
        click(activity, R.id.txt_updatepwd);
        TestServer.until(activity::isFinishing);
        String path = server.server.takeRequest().getPath();
        assertTrue(path, path.startsWith("/online/v4/reset_password?") && path.contains("password=newpass1") && path.contains("verification=4321"));
        // After a reset, both the phone and the new password are stored.
        assertEquals("13600000000", SpUtil.getUserName());
        assertEquals("newpass1", SpUtil.getPassword());
    }

    @Test
    public void changedPasswordLogsOutAndOpensLogin() throws Exception {
        MyFixture.login();
        // Built first so the test can check that a password change also finishes the open settings
        // screen.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ResertPwdActivity activity = Robolectric.buildActivity(ResertPwdActivity.class).setup().get();
        // The phone comes from the logged-in user: the field is disabled, and the tip masks the
        // middle digits, so 13800000000 shows as 138****0000.
        assertFalse(activity.findViewById(R.id.edit_phone).isEnabled());
        assertEquals("您的手机号码为：138****0000", ((TextView) activity.findViewById(R.id.txt_tip)).getText().toString());
        sendCode(activity);
        type(activity, R.id.edit_code, "5555");
        type(activity, R.id.edit_pwd, "abcdef");
        server.answer("\"\"");
        click(activity, R.id.txt_sub);
        TestServer.until(activity::isFinishing);
        String path = server.server.takeRequest().getPath();
        // The reset uses the logged-in user's mobile, then logs out and opens the login screen.
        assertTrue(path, path.startsWith("/online/v4/reset_password?") && path.contains("mobile=13800000000"));
        assertFalse(UserInfoModel.getInstance().isLogin());
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
