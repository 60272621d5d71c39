/*
 * Opens the resume profile editor in Robolectric with ResumeTest.RESUME, which edit() parses into
 * a resumeEntity and passes as the resumeEntity extra. The tests fill fields through popup wheels,
 * the job list and the self-introduction screen, then check the text shown. For saving, they also
 * check the form body sent to /me/saveResume. An invalid or missing field must stop the save with
 * a toast and send no request. setUp removes any sticky EventBus_resume_update, and tap() clicks a
 * wheel row by its text.
 */
package com.zendatia.hxsdhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdhx.data.entity.resumeEntity;
import com.zendatia.hxsdhx.ui.personalresume_profileInfo.profileInfoActivity;
import com.zendatia.hxsdhx.ui.personalresume_profileInfo.selfIntroductionActivity;
import com.zendatia.hxsdhx.ui.personalresume_resume.EventBus_resume_update;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

/** Editing the resume profile (the avatar cropped from the gallery, checks through Validator, the gender wheel, the region wheels, intention jobs) and the self-introduction. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInfoTest {
    /**
     * A new server per test starts with a request count of zero, which the validation checks rely
     * on.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        YXLiveRadioPlayerTest.login();
        Screens.phone();
        // A sticky event left by an earlier test would let the check after saving pass even
        // without this test's save.
        EventBus.getDefault().removeStickyEvent(EventBus_resume_update.class);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static Intent edit() {
        // Each call parses a fresh entity, so edits made in one test cannot reach another.
        return new Intent(RuntimeEnvironment.getApplication(), profileInfoActivity.class)
                .putExtra("resumeEntity", JSON.parseObject(ResumeTest.RESUME, resumeEntity.class));
    }

    @Test
    public void theProfileIsCheckedThenSavedUnderTheResumeFormKeys() throws Exception {
        profileInfoActivity profile = Robolectric.buildActivity(profileInfoActivity.class, edit()).setup().get();
        // The resume's salary range shows as min-max, here 8-12.
        assertEquals("8-12", ((EditText) profile.findViewById(R.id.txt_expectedminsalary)).getText().toString());
        EditText email = profile.findViewById(R.id.txt_email);
        // An address without an @ must fail the check.
        email.setText("lin-at-mail");
        Screens.click(profile.findViewById(R.id.btn_top_right));
        assertEquals("Email错误", ShadowToast.getTextOfLatestToast());
        // A count of zero proves the check runs before any network call.
        assertEquals(0, server.server.getRequestCount());

        email.setText("lin@mail.example");
        server.answer("{\"tip\":\"简历已保存\"}");
        Screens.click(profile.findViewById(R.id.btn_top_right));
        RecordedRequest save = server.server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(save.getPath(), save.getPath().startsWith("/me/saveResume"));
        // The body is form-encoded, so it is decoded before the non-ASCII values are matched.
        String body = URLDecoder.decode(save.getBody().readUtf8(), "UTF-8");
        // The shown range 8-12 is split back into expectedminsalary=8 and expectedmaxsalary=12,
        // and the resume's gender is sent as its number, 2.
        assertTrue(body, body.contains("resumeid=3") && body.contains("username=林小雨") && body.contains("gender=2")
                && body.contains("edulevel=503") && body.contains("expectedminsalary=8") && body.contains("expectedmaxsalary=12")
                && body.contains("intentionjob=UI设计师") && body.contains("nativeplace=浙江-杭州"));
        // The screen finishes only after the answer is handled, then shows the answer's tip as a
        // toast and leaves a sticky update event.
        TestServer.until(profile::isFinishing);
        assertEquals("简历已保存", ShadowToast.getTextOfLatestToast());
        assertNotNull(EventBus.getDefault().getStickyEvent(EventBus_resume_update.class));
    }

    @Test
    public void aCroppedPictureBecomesTheAvatarAndAsksForAnUploadToken() throws Exception {
        ActivityController<profileInfoActivity> controller = Robolectric.buildActivity(profileInfoActivity.class, edit()).setup();
        profileInfoActivity profile = controller.get();
        // The avatar tap opens a popup of choices, and its gallery button starts a picker for a
        // result.
        Screens.click(profile.findViewById(R.id.img_user_icon));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_gallery).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, crop.intent.getAction());
        // The crop flag is sent as the string "true", not as a boolean.
        assertEquals("true", crop.intent.getStringExtra("crop"));
        // the gallery writes the cropped picture to the crop file
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        // getCropParams().uri is where the activity reads the picture after the result, so the
        // test writes the PNG to that path.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(profile.getCropParams().uri.getPath())) {
            photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // no token is given, so nothing goes to the OSS bucket
        server.server.enqueue(new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        // RESULT_OK for the same intent makes the activity show the picture and request an upload
        // token.
        shadowOf(profile).receiveResult(crop.intent, android.app.Activity.RESULT_OK, new Intent());
        assertNotNull(((android.widget.ImageView) profile.findViewById(R.id.img_user_icon)).getDrawable());
        RecordedRequest token = server.server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(token.getPath(), token.getPath().startsWith("/v3/get_role_toke?token=token-123456"));
        // a started profile takes the sticky self-introduction
        controller.pause().stop().destroy();
    }

    /** Taps the wheel's row that shows the text. */
    private static void tap(View wheel, String text) {
        // The wheel's first child holds one TextView per row, and every row whose text equals the
        // given text is clicked.
        ViewGroup rows = (ViewGroup) ((ViewGroup) wheel).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text.equals(((TextView) rows.getChildAt(i)).getText().toString())) rows.getChildAt(i).performClick();
        }
    }

    @Test
    public void theGenderWheelAndTheSelfIntroductionFillTheForm() throws Exception {
        ActivityController<profileInfoActivity> controller = Robolectric.buildActivity(profileInfoActivity.class, edit()).setup();
        profileInfoActivity profile = controller.get();
        Screens.click(profile.findViewById(R.id.txt_gender));
        // The latest popup window is the gender picker that the tap just opened.
        View wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(wheel.findViewById(R.id.wv_class), "男");
        wheel.findViewById(R.id.btn_ok).performClick();
        assertEquals("男", ((EditText) profile.findViewById(R.id.txt_gender)).getText().toString());

        // the expected work place from the region list
        server.answer("[{\"name\":\"浙江\",\"child\":[{\"value\":\"杭州\"},{\"value\":\"宁波\"}]},{\"name\":\"上海\",\"child\":[{\"value\":\"上海\"}]}]");
        // The region list is fetched when the field is tapped, so the request is taken before the
        // popup is read.
        Screens.click(profile.findViewById(R.id.txt_work_city));
        assertTrue(server.server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/me/region"));
        // Polls because the city wheel exists only after the region answer has been handled.
        TestServer.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wv_city) != null);
        View region = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The province is tapped first so the city wheel lists its cities; the second city of the
        // first province is then picked.
        tap(region.findViewById(R.id.wv_province), "浙江");
        tap(region.findViewById(R.id.wv_city), "宁波");
        region.findViewById(R.id.btn_ok).performClick();
        // The choice shows as the province and the city joined by a hyphen.
        assertEquals("浙江-宁波", ((EditText) profile.findViewById(R.id.txt_work_city)).getText().toString());

        // a second intention job beside the one on the resume
        server.answer("[{\"post\":\"设计\",\"job\":[{\"category\":\"UI设计师\"},{\"category\":\"交互设计师\"}]}]");
        Screens.click(profile.findViewById(R.id.txt_job));
        assertTrue(server.server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/me/jobPosition"));
        TestServer.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycle_list) != null);
        View jobs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView posts = ClassToolsTest.laidOut(jobs.findViewById(R.id.recycle_list));
        // The job list nested in the first post row must be laid out on its own before its rows
        // exist.
        RecyclerView design = ClassToolsTest.laidOut(posts.getChildAt(0).findViewById(R.id.recycle_job_list));
        // Row 1 is the second job; ticking it keeps the resume's own job and adds this one.
        design.getChildAt(1).findViewById(R.id.cbtn_job).performClick();
        jobs.findViewById(R.id.btn_ok).performClick();
        // The ticked jobs are joined by a hyphen in list order.
        assertEquals("UI设计师-交互设计师", ((EditText) profile.findViewById(R.id.txt_job)).getText().toString());

        Screens.click(profile.findViewById(R.id.txt_summary));
        Intent intro = Screens.next();
        assertEquals(selfIntroductionActivity.class.getName(), intro.getComponent().getClassName());
        // The resume's current introduction is passed as the selfIntroduction extra.
        assertEquals("热爱设计", intro.getStringExtra("selfIntroduction"));
        // The profile is paused and stopped, as when another screen covers it, while the
        // introduction screen runs.
        controller.pause().stop();
        selfIntroductionActivity write = Robolectric.buildActivity(selfIntroductionActivity.class, intro).setup().get();
        ((EditText) write.findViewById(R.id.et_introduction)).setText("热爱设计，擅长移动端");
        Screens.click(write.findViewById(R.id.btn_top_right));
        assertTrue(write.isFinishing());
        // Starting and resuming the profile lets it take in the new introduction before the field
        // is read.
        controller.start().resume();
        assertEquals("热爱设计，擅长移动端", ((EditText) profile.findViewById(R.id.txt_summary)).getText().toString());
    }

    @Test
    public void untickingTheOnlyIntentionJobEmptiesTheField() throws Exception {
        ActivityController<profileInfoActivity> controller = Robolectric.buildActivity(profileInfoActivity.class, edit()).setup();
        profileInfoActivity profile = controller.get();
        server.answer("[{\"post\":\"设计\",\"job\":[{\"category\":\"UI设计师\"},{\"category\":\"交互设计师\"}]}]");
        Screens.click(profile.findViewById(R.id.txt_job));
        assertTrue(server.server.takeRequest(5, TimeUnit.SECONDS).getPath().startsWith("/me/jobPosition"));
        TestServer.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View jobs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView posts = ClassToolsTest.laidOut(jobs.findViewById(R.id.recycle_list));
        RecyclerView design = ClassToolsTest.laidOut(posts.getChildAt(0).findViewById(R.id.recycle_job_list));
        // Child 0 is the job the resume already has ticked, so this tap unticks the only ticked
        // job.
        design.getChildAt(0).findViewById(R.id.cbtn_job).performClick();
        jobs.findViewById(R.id.btn_ok).performClick();
        // With no job ticked, the field must become empty rather than keep the old value.
        assertEquals("", ((EditText) profile.findViewById(R.id.txt_job)).getText().toString());
        controller.pause().stop().destroy();
    }

    @Test
    public void anUnsetGenderIsNotSavedAsFemale() throws Exception {
        Intent unset = new Intent(RuntimeEnvironment.getApplication(), profileInfoActivity.class)
                .putExtra("resumeEntity", JSON.parseObject(ResumeTest.RESUME.replace("\"gender\":2", "\"gender\":0"), resumeEntity.class));
        ActivityController<profileInfoActivity> controller = Robolectric.buildActivity(profileInfoActivity.class, unset).setup();
        profileInfoActivity profile = controller.get();
        // Gender 0 must show as an empty field, not as either choice.
        assertEquals("", ((EditText) profile.findViewById(R.id.txt_gender)).getText().toString());
        Screens.click(profile.findViewById(R.id.btn_top_right));
        assertEquals("性别必填", ShadowToast.getTextOfLatestToast());
        // The required-gender check must stop the save before any request is sent.
        assertEquals(0, server.server.getRequestCount());
        controller.pause().stop().destroy();
    }
}
