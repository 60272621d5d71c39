/*
 * Checks the feedback screen's input rules and submission, and how a scanned QR address is
 * resolved through the test server and routed by the type in its reply. Feedback is refused with a
 * toast until both content and contact are filled in, and only then does a request reach the
 * server. The scanned address already points at the test server, so no redirect is set up, and
 * each reply's type decides which screen starts next.
 */
package com.zendatia.hxsdmy.ui.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdmy.MyFixture;
import com.zendatia.hxsdmy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/** Feedback and QR scan. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScanTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = MyFixture.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void feedbackNeedsContentAndContact() throws Exception {
        // A user is logged in because the submitted request carries the token.
        MyFixture.login();
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        activity.findViewById(R.id.btn_submit).performClick();
        // Idling lets ButterKnife accept the next tap on the same button.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入你的意见或建议", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.edit_content)).setText("视频卡顿");
        activity.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请留下您的联系方式", ShadowToast.getTextOfLatestToast());
        // Neither refused tap reached the server.
        assertEquals(0, server.server.getRequestCount());

        ((EditText) activity.findViewById(R.id.edit_contact)).setText("qq 12345");
        // The reply to the submission; once it is handled the screen toasts 提交成功 and finishes.
        server.answer("\"\"");
        activity.findViewById(R.id.btn_submit).performClick();
        TestServer.until(activity::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        RecordedRequest sent = server.server.takeRequest();
        // The contact goes in the query, so qq 12345 shows up as contact=qq followed by the
        // encoded space.
        assertTrue(sent.getPath(), sent.getPath().startsWith("/online/v4/suggestion?") && sent.getPath().contains("token=" + MyFixture.TOKEN)
                && sent.getPath().contains("type=android") && sent.getPath().contains("contact=qq"));
    }

    @Test
    public void scannedCodeIsRoutedByItsType() throws Exception {
        QRcodeActivity activity = Robolectric.buildActivity(QRcodeActivity.class).setup().get();
        // Queued without the code, msg and data envelope that route adds, as the scanned address
        // itself replies.
        MyFixture.raw(server, "{\"type\":\"zhibo\",\"data\":{\"zhibo_id\":\"55\"}}");
        String scanned = server.server.url("/qr/live").toString();
        // what the scanner's delegate hands on once a code is decoded
        activity.onScanQRCodeSuccess(scanned);
        // getNextStartedActivity below removes each intent, so every later peek sees only the
        // screen the newest scan started.
        TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The scanned address is requested with app_qrcode_request=1 added to its query.
        assertEquals("/qr/live?app_qrcode_request=1", server.server.takeRequest().getPath());
        Intent skip = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zendatia.hxsdonline.UI.other.SkipActivity", skip.getComponent().getClassName());
        // A zhibo reply starts SkipActivity with type 30006 and with data.zhibo_id, given as the
        // string 55, passed on as the int 55.
        assertEquals("30006", skip.getStringExtra("type"));
        assertEquals(55, skip.getIntExtra("liveId", 0));

        MyFixture.raw(server, "{\"type\":\"course_detail\",\"data\":{\"course_id\":\"9\"}}");
        // With a query already present the flag is joined with an ampersand: ?s=1 becomes
        // ?s=1&app_qrcode_request=1.
        activity.onScanQRCodeSuccess(scanned + "?s=1");
        TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("/qr/live?s=1&app_qrcode_request=1", server.server.takeRequest().getPath());
        skip = shadowOf(activity).getNextStartedActivity();
        // course_detail gives type 30007, and course_id becomes the int extra courseId.
        assertEquals("30007", skip.getStringExtra("type"));
        assertEquals(9, skip.getIntExtra("courseId", 0));

        MyFixture.raw(server, "{\"type\":\"other\"}");
        activity.onScanQRCodeSuccess(scanned);
        TestServer.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        // The type other opens the scanned address itself in a plain ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(scanned, view.getDataString());
    }
}
