/*
 * Robolectric tests for the personal info screen (avatar, nickname, gender, job) and the signature
 * screen. Each edit is checked three ways: the request the stub server records, the UserInfoModel
 * singleton, and where shown, the cached user and the label. setUp logs in through MyFixture and
 * posts a sticky login event carrying the fixture token, so the screens start with a user. Replies
 * are prepared before the action that sends the request, and requests are taken in the order they
 * were sent.
 */
package com.zendatia.hxsdmy.ui.personinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdmy.MyFixture;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.ui.signature.SignatureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import de.greenrobot.event.EventBus;
import okhttp3.mockwebserver.RecordedRequest;

/** Personal info and signature. */
@RunWith(RobolectricTestRunner.class)
public class PersonInfoTest {
    /**
     * Stopped in tearDown; its recorded requests are read in send order by body() and takeRequest.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = MyFixture.start();
        MyFixture.login();
        // any earlier login leaves its sticky event behind
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess(MyFixture.TOKEN));
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * takeRequest waits for the next recorded request. Calls must therefore follow the order the
     * screen sent its requests, or the body belongs to a different call.
     */
    private String body() throws Exception {
        return server.server.takeRequest().getBody().readUtf8();
    }

    /**
     * Edits four fields in sequence on one screen. Each step takes its own request before the next
     * step sends another.
     */
    @Test
    public void avatarNicknameGenderAndJobAreUpdated() throws Exception {
        PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        assertEquals("小明", ((TextView) activity.findViewById(R.id.txt_nick_name)).getText().toString());

        click(activity, R.id.txt_user_icon);
        MyFixture.tapPopup("从相册选择");
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The pick result carries no data. The test writes an 8x8 PNG to the crop target path
        // instead, so the result handler finds an image there to upload.
        try (FileOutputStream out = new FileOutputStream(activity.getCropParams().uri.getPath())) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        server.answer("{\"avatar\":\"http://img.example/a.jpg\"}");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        TestServer.until(() -> "http://img.example/a.jpg".equals(UserInfoModel.getInstance().getAvatar_url()));
        RecordedRequest avatar = server.server.takeRequest();
        assertEquals("/online/v4/update/avatar", avatar.getPath());
        String json = avatar.getBody().readUtf8();
        // The upload body is JSON with the token first, then the avatar. The length check requires
        // the avatar value to carry data beyond the opening quote.
        assertTrue(json, json.startsWith("{\"token\":\"" + MyFixture.TOKEN + "\",\"avatar\":\"") && json.length() > 60);

        click(activity, R.id.btn_nick_name);
        EditText nickname = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.edit_NickName);
        assertEquals("小明", nickname.getText().toString());
        // An empty nickname is refused with a toast. No reply is prepared for that attempt.
        nickname.setText("");
        MyFixture.tapPopup("确定");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        nickname.setText("大明");
        server.answer("\"\"");
        MyFixture.tapPopup("确定");
        TestServer.until(() -> "大明".equals(UserInfoModel.getInstance().getNickname()));
        // The nickname is sent as a URL-encoded form field, so the test encodes the expected text
        // the same way.
        assertTrue(body().contains("nickname=" + java.net.URLEncoder.encode("大明", "UTF-8")));

        click(activity, R.id.btn_sex);
        server.answer("\"\"");
        MyFixture.tapPopup("女");
        TestServer.until(() -> "女".equals(UserInfoModel.getInstance().getGender_desc()));
        // This gender choice is sent as gender=0.
        assertTrue(body().contains("gender=0"));

        // The job list reply is prepared before the click, because opening the picker fetches the
        // list.
        server.answer("[{\"desc\":\"设计师\",\"type\":11},{\"desc\":\"学生\",\"type\":12},{\"desc\":\"教师\",\"type\":13},"
                + "{\"desc\":\"插画师\",\"type\":14},{\"desc\":\"其他\",\"type\":15}]");
        click(activity, R.id.btn_job);
        TestServer.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wv_job) != null);
        // The job list is fetched with the token in the query string.
        assertTrue(server.server.takeRequest().getPath().startsWith("/online/v4/user/getjoblist?token="));
        server.answer("\"\"");
        // The wheel is confirmed without scrolling. With this five-entry list that saves type 14,
        // and its description then appears in the cache and the label.
        MyFixture.tapPopup("确定");
        TestServer.until(() -> UserInfoModel.getInstance().getJob_type() == 14);
        assertTrue(body().contains("job_type=14"));
        assertEquals("插画师", ((UserInfoModel) ACache.get(activity).getAsObject("userInfoCacheKey")).getJob_type_desc());
        assertEquals("插画师", ((TextView) activity.findViewById(R.id.txt_job)).getText().toString());
    }

    @Test
    public void signatureIsCountedAndSaved() throws Exception {
        // A whitespace-only signature leaves confirm disabled. The counter shows the length over a
        // limit of 22, so four characters read 4/22.
        SignatureActivity activity = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_content)).setText("  ");
        assertFalse(activity.findViewById(R.id.txt_confirm).isEnabled());
        ((EditText) activity.findViewById(R.id.edit_content)).setText("天天向上");
        assertEquals("4/22", ((TextView) activity.findViewById(R.id.txt_num)).getText().toString());
        server.answer("\"\"");
        click(activity, R.id.txt_confirm);
        TestServer.until(activity::isFinishing);
        RecordedRequest sent = server.server.takeRequest();
        // The signature goes out with its parameters and the token in the URL query.
        assertTrue(sent.getPath() + " " + sent.getMethod(), sent.getPath().startsWith("/online/v4/user/updateuserinfo?") && sent.getPath().contains("token=" + MyFixture.TOKEN));
        assertEquals("天天向上", UserInfoModel.getInstance().getSignature());
    }

    /**
     * Same flow as the job step above, but with two entries. Confirming unscrolled saves type 12.
     */
    @Test
    public void aShortJobListOpensItsPicker() throws Exception {
        PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class).setup().get();
        server.answer("[{\"desc\":\"设计师\",\"type\":11},{\"desc\":\"学生\",\"type\":12}]");
        click(activity, R.id.btn_job);
        TestServer.until(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wv_job) != null);
        // Discards the job list request so that body() reads the update request.
        server.server.takeRequest();
        server.answer("\"\"");
        MyFixture.tapPopup("确定");
        TestServer.until(() -> UserInfoModel.getInstance().getJob_type() == 12);
        assertTrue(body().contains("job_type=12"));
    }
}
