/*
 * Covers the settings menu, the profile and its edit screens, and the feedback form against a
 * LegacyServer. setUp saves userid, save and tokens through Setting, so every screen sees a
 * logged-in user whose token is tk. Each edit screen is built from the Intent the profile started.
 * When it finishes, its result code and Intent are handed back with receiveResult, which updates
 * the profile row without a real activity stack. Requests are read by their position in server.to,
 * so the order of the steps inside a test matters.
 */
package com.solbedex.example.mars_era_networkers;

import static com.zendatia.commonbusiness.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bokecc.sdk.mobile.demo.drm.DemoApplication;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.setting.all.GenderActivity;
import com.solbedex.example.mars_era_networkers.setting.all.GuanyuActivity;
import com.solbedex.example.mars_era_networkers.setting.all.JobActivity;
import com.solbedex.example.mars_era_networkers.setting.all.Menu_SettingActivity;
import com.solbedex.example.mars_era_networkers.setting.all.PersonActivity;
import com.solbedex.example.mars_era_networkers.setting.all.SignActivity;
import com.solbedex.example.mars_era_networkers.setting.all.YijianActivity;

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

import java.io.File;
import java.io.FileOutputStream;

/** Settings, the profile and its edit screens, feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DemoApplication.class)
public class SettingsTest {
    /**
     * One personal record plus two positions, id 1 学生 and id 2 设计师. The profile shows the record,
     * and the job screen lists the positions.
     */
    static final String PERSONAL = "{\"code\":\"200\",\"msg\":\"ok\",\"data\":{\"personal\":[{\"nickname\":\"小明\",\"signature\":\"hi\","
            + "\"gender\":\"男\",\"position\":\"学生\",\"mobile\":\"13800138000\",\"avatar\":\"\"}],"
            + "\"position\":[{\"id\":\"1\",\"name\":\"学生\"},{\"id\":\"2\",\"name\":\"设计师\"}]}}";
    private LegacyServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new LegacyServer();
        app = RuntimeEnvironment.getApplication();
        // Saved on the application context before any activity starts, so every screen in every
        // test reads the same login.
        Setting st = new Setting(app);
        st.save("userid", "9");
        st.save("save", "success");
        st.save("tokens", "tk");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Reads a TextView's current text as a String, for the assertions.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsClearTheCacheOpenScreensCheckTheTokenAndLogOut() throws Exception {
        // 4096 zero bytes in the cache directory make the menu show "4.00KB" (4096 / 1024 = 4.00).
        // After the clear is confirmed, it shows "0.0Byte" and the file is gone.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "pic"))) {
            out.write(new byte[4096]);
        }
        Menu_SettingActivity settings = Robolectric.setupActivity(Menu_SettingActivity.class);
        assertEquals("4.00KB", text(settings, R.id.tv_size));
        settings.findViewById(R.id.rl_clear).performClick();
        // The positive button confirms the clear, and the idle lets the size label update.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.0Byte", text(settings, R.id.tv_size));
        assertFalse(new File(app.getCacheDir(), "pic").exists());

        settings.findViewById(R.id.rl_yijian).performClick();
        assertEquals(YijianActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.rl_xiangguan).performClick();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(GuanyuActivity.class.getName(), about.getComponent().getClassName());
        // The about screen built from the started Intent shows a text that contains "1.7.2".
        assertTrue(text(Robolectric.buildActivity(GuanyuActivity.class, about).setup().get(), R.id.legacy_guanyu_text).contains("1.7.2"));

        // Answering code "107" makes the check show a dialog and start no activity.
        server.on("/ws/user/personal", "{\"code\":\"107\",\"msg\":\"token\"}");
        settings.findViewById(R.id.rl_login).performClick();
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(settings).getNextStartedActivity());
        server.on("/ws/user/personal", PERSONAL);
        settings.findViewById(R.id.rl_login).performClick();
        // With PERSONAL answered, PersonActivity starts. The second request, at index 1, carries
        // the saved token tk.
        until(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(PersonActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals("tk", server.to("/ws/user/personal").get(1).getRequestUrl().queryParameter("token"));

        // Exit empties save and userid, sends the exit_login_state_string broadcast and finishes
        // the menu. The assertions expect "" rather than the default "x".
        settings.findViewById(R.id.b_exit).performClick();
        Setting st = new Setting(app);
        assertEquals("", st.getString("save", "x"));
        assertEquals("", st.getString("userid", "x"));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "exit_login_state_string".equals(i.getAction())));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void profileShowsTheUserAndTakesBackEachEdit() throws Exception {
        // The update answer serves every edit. The requests are then read at index 0 for the
        // signature, 1 for the job and 2 for the gender.
        server.on("/ws/user/personal", PERSONAL).on("/ws/user/update", "{\"code\":\"200\",\"msg\":\"成功\"}");
        PersonActivity person = Robolectric.setupActivity(PersonActivity.class);
        until(() -> "小明".equals(text(person, R.id.tv_nickname)));
        assertEquals("hi", text(person, R.id.tv_sign));
        assertEquals("学生", text(person, R.id.tv_job));
        assertEquals("13800138000", text(person, R.id.tv_phone));

        // signature
        person.findViewById(R.id.rl_sign).performClick();
        Intent signIntent = shadowOf(person).getNextStartedActivity();
        // The current signature is passed to SignActivity as tv_sign.
        assertEquals("hi", signIntent.getStringExtra("tv_sign"));
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, signIntent).setup().get();
        ((EditText) sign.findViewById(R.id.et_signcontext)).setText("新签名");
        sign.findViewById(R.id.bt_ok).performClick();
        until(sign::isFinishing);
        assertEquals("新签名", server.to("/ws/user/update").get(0).getRequestUrl().queryParameter("signature"));
        // Hands SignActivity's result back to the profile, which then shows the new signature.
        shadowOf(person).receiveResult(signIntent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("新签名", text(person, R.id.tv_sign));

        // job: the second row sends position id 2
        person.findViewById(R.id.rl_job).performClick();
        Intent jobIntent = shadowOf(person).getNextStartedActivity();
        JobActivity job = Robolectric.buildActivity(JobActivity.class, jobIntent).setup().get();
        ListView jobs = job.findViewById(R.id.p_listview);
        until(() -> jobs.getAdapter() != null && jobs.getAdapter().getCount() == 2);
        // Row 1 sends positionid "2", and the profile then shows 设计师.
        jobs.performItemClick(null, 1, 1);
        until(job::isFinishing);
        assertEquals("2", server.to("/ws/user/update").get(1).getRequestUrl().queryParameter("positionid"));
        shadowOf(person).receiveResult(jobIntent, shadowOf(job).getResultCode(), shadowOf(job).getResultIntent());
        assertEquals("设计师", text(person, R.id.tv_job));

        // gender
        person.findViewById(R.id.rl_gender).performClick();
        Intent genderIntent = shadowOf(person).getNextStartedActivity();
        GenderActivity gender = Robolectric.buildActivity(GenderActivity.class, genderIntent).setup().get();
        // The woman option sends "female", and the profile shows 女 once the result is handed back.
        gender.findViewById(R.id.woman).performClick();
        until(gender::isFinishing);
        assertEquals("female", server.to("/ws/user/update").get(2).getRequestUrl().queryParameter("gender"));
        shadowOf(person).receiveResult(genderIntent, shadowOf(gender).getResultCode(), shadowOf(gender).getResultIntent());
        assertEquals("女", text(person, R.id.tv_gender));
    }

    @Test
    public void feedbackIsSentWithItsContact() throws Exception {
        // After a successful submit, the screen shows the toast 意见反馈提交成功 and finishes.
        server.on("/ws/mobile/suggest", "{\"code\":\"200\",\"msg\":\"成功\"}");
        YijianActivity feedback = Robolectric.setupActivity(YijianActivity.class);
        ((EditText) feedback.findViewById(R.id.et_content)).setText("视频卡顿");
        ((EditText) feedback.findViewById(R.id.et_Method)).setText("qq 123");
        // The content and the contact are sent as the content and contact query parameters exactly
        // as typed, including the space in "qq 123".
        feedback.findViewById(R.id.b_commit).performClick();
        until(feedback::isFinishing);
        assertEquals("意见反馈提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("视频卡顿", server.to("/ws/mobile/suggest").get(0).getRequestUrl().queryParameter("content"));
        assertEquals("qq 123", server.to("/ws/mobile/suggest").get(0).getRequestUrl().queryParameter("contact"));
    }
}
