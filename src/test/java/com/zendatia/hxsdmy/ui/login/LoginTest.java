/*
 * Runs the login screen and the bind-phone screen against the test server, starting each test from
 * a logged-out user. Phone login expects a login request and then a user-info request with the new
 * token, after which the user is found in memory, in the cache, in the chat account, in a sticky
 * login event and in preferences. WeChat login is driven from the authorization code onward, with
 * direct okhttp calls redirected to the same server, and an account without a phone goes through
 * bind phone until the login completes. Replies are given in the order the screens send their
 * requests.
 */
package com.zendatia.hxsdmy.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.netease.nim.uikit.api.NimUIKit;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.SpUtil;
import com.zendatia.hxsdmy.MyFixture;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.data.entity.WXInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

/** Phone login, WeChat login and bind phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = MyFixture.start();
        // Logged out so the login screen starts with no token, and each login path has to set one
        // itself.
        MyFixture.logout();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Taps a view, then idles the main looper so the screen's posted work runs and ButterKnife
     * accepts the next tap.
     */
    private static void click(LoginActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneLoginSavesTheUserAndPostsTheLogin() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_pwd)).setText("secret1");
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("1380000000");
        // Ten digits leave the login button disabled; the eleven-digit number set next enables it,
        // the password being filled in already.
        assertFalse(activity.findViewById(R.id.txt_login).isEnabled());
        ((EditText) activity.findViewById(R.id.edit_phone)).setText("13800000000");
        assertTrue(activity.findViewById(R.id.txt_login).isEnabled());

        // Two replies in request order: the login gives the token, then the user-info lookup gives
        // the user that userJson builds for that token.
        server.answer("{\"token\":\"tokABC123\"}");
        server.answer(MyFixture.userJson("tokABC123"));
        click(activity, R.id.txt_login);
        // The screen finishes only after both replies are handled, so the checks below wait for
        // it.
        TestServer.until(activity::isFinishing);

        RecordedRequest login = server.server.takeRequest();
        // Phone and password travel in the login request's query string.
        assertTrue(login.getPath(), login.getPath().startsWith("/online/v4/login?") && login.getPath().contains("username=13800000000")
                && login.getPath().contains("password=secret1"));
        assertTrue(server.server.takeRequest().getPath().contains("/online/v4/user/getuserinfo?token=tokABC123"));
        assertEquals("tokABC123", UserInfoModel.getInstance().getToken());
        assertEquals("小红", ((UserInfoModel) ACache.get(activity).getAsObject("userInfoCacheKey")).getNickname());
        // The chat account is taken from netease_user_info.account in the user-info reply.
        assertEquals("yx1", NimUIKit.getAccount());
        // The login event is posted sticky, so it can be read here afterwards; MyFixture.start
        // removes sticky events, so a login from an earlier test cannot satisfy this check.
        assertEquals("tokABC123", EventBus.getDefault().getStickyEvent(EventBus_LoginSuccess.class).getDataInfo());
        assertEquals("13800000000", SpUtil.getUserName());
        // the next login screen is filled in from what was saved
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Built after the login, this second screen comes up with the saved password already
        // filled in.
        assertEquals("secret1", ((EditText) again.findViewById(R.id.edit_pwd)).getText().toString());
    }

    @Test
    public void weChatMissingIsSaid() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.img_wxlogin);
        // With no WeChat app present in the test environment, the tap ends at this toast.
        assertEquals("未安装微信或微信版本过低", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatCodeWithoutAccountLeadsToBindPhone() throws Exception {
        // WeChat's own endpoints are called through okhttp directly, so those calls are redirected
        // to the test server before the screen is built.
        MyFixture.redirectDirectRequests(server);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Bodies given through raw go out without the code, msg and data envelope that route adds,
        // which is the shape WeChat's endpoints reply in; the third reply, for wxlogin, goes
        // through server.answer.
        MyFixture.raw(server, "{\"access_token\":\"AT\",\"expires_in\":7200,\"openid\":\"OID\"}");
        MyFixture.raw(server, "{\"unionid\":\"UID\",\"openid\":\"OID\",\"nickname\":\"微信用户\",\"headimgurl\":\"http://img/x\",\"city\":\"杭州\"}");
        // nobind sends the user on to bind phone instead of finishing the login.
        server.answer("{\"status\":\"nobind\"}");
        // the code WeChat hands back to the login callback
        activity.mPresenter.getWXAccessToken("CODE1");
        // peekNextStartedActivity waits without taking the intent, leaving it for
        // getNextStartedActivity further down.
        TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertTrue(server.server.takeRequest().getPath().startsWith("/sns/oauth2/access_token?appid="));
        assertTrue(server.server.takeRequest().getPath().contains("/sns/userinfo?access_token=AT&openid=OID"));
        RecordedRequest wx = server.server.takeRequest();
        assertEquals("POST", wx.getMethod());
        assertEquals("/passport/v3/app/wechat/wxlogin", wx.getPath());
        String body = wx.getBody().readUtf8();
        assertTrue(body, body.contains("unique_id=UID") && body.contains("open_id=OID"));
        // The WeChat access token from the first reply is kept in the cache under WX_TOKEN.
        assertTrue(ACache.get(activity).getAsString("WX_TOKEN").contains("AT"));

        Intent bind = shadowOf(activity).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        // The WeChat profile reaches bind phone as the serializable wxInfo extra; its unionid is
        // later sent as unique_id.
        assertEquals("UID", ((WXInfo) bind.getSerializableExtra("wxInfo")).getUnionid());

        // bind phone: code, bind, then the WeChat login succeeds
        BindPhoneActivity bindPhone = Robolectric.buildActivity(BindPhoneActivity.class, bind).setup().get();
        ((EditText) bindPhone.findViewById(R.id.edit_phone)).setText("1390000000");
        // As on the login screen, ten digits keep the code button disabled.
        assertFalse(bindPhone.findViewById(R.id.txt_getcode).isEnabled());
        ((EditText) bindPhone.findViewById(R.id.edit_phone)).setText("13900000000");
        // The reply to the verification request; the screen toasts 发送成功 once it is handled.
        server.answer("\"\"");
        bindPhone.findViewById(R.id.txt_getcode).performClick();
        TestServer.until(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.server.takeRequest().getPath().startsWith("/online/v4/verification?"));
        ((EditText) bindPhone.findViewById(R.id.edit_code)).setText("8888");
        // Three replies for the bind tap, in order: one for the bind request checked below, then
        // the status with the new token, then the user info for tokWX1234.
        server.answer("\"\"");
        server.answer("{\"status\":\"success\",\"token\":\"tokWX1234\"}");
        server.answer(MyFixture.userJson("tokWX1234"));
        // The last tap was on the code button, so the looper is idled first; otherwise ButterKnife
        // would ignore the bind tap.
        shadowOf(Looper.getMainLooper()).idle();
        bindPhone.findViewById(R.id.txt_bind).performClick();
        TestServer.until(bindPhone::isFinishing);
        // The first request after the verification one is the bind, and its form body carries
        // phone, code and the WeChat unique_id.
        String bound = server.server.takeRequest().getBody().readUtf8();
        assertTrue(bound, bound.contains("mobile=13900000000") && bound.contains("phone_code=8888") && bound.contains("unique_id=UID"));
        assertEquals("tokWX1234", UserInfoModel.getInstance().getToken());
    }
}
