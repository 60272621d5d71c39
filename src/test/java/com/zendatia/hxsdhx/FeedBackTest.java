/*
 * Checks the feedback screens against a TestServer. Sending feedback is refused with a toast until
 * a category and text are set, then it sends a POST, clears the text and leads through the success
 * screen to the history. The history test renders one feedback with two teacher replies, rates the
 * unrated one through a star dialog and checks the row shows the new rating. Toasts, dialogs and
 * started intents are read back through Robolectric shadows and Screens.
 */
package com.zendatia.hxsdhx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdhx.ui.feedback.FeedBackActivity;
import com.zendatia.hxsdhx.ui.feedback.FeedBackSucActivity;
import com.zendatia.hxsdhx.ui.feedbacklist.FeedBackListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import okhttp3.mockwebserver.RecordedRequest;

/** Sending feedback (category and text; without them it is refused) and the feedback history and rating a reply. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        YXLiveRadioPlayerTest.login();
        Screens.phone();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void feedbackNeedsACategoryAndTextThenOpensTheHistory() throws Exception {
        FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("classId", "7")).setup().get();
        TextView send = screen.findViewById(R.id.txt_comment);
        Screens.click(send);
        // Each refusal happens before any request; the request count of 0 shows neither click
        // reached the server.
        assertEquals("请选择反馈类别！", ShadowToast.getTextOfLatestToast());
        ((RadioButton) screen.findViewById(R.id.rb_it)).setChecked(true);
        Screens.click(send);
        assertEquals("请输入反馈内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.server.getRequestCount());

        ((EditText) screen.findViewById(R.id.edit_content)).setText("机房电脑太慢");
        assertTrue(send.isEnabled());
        server.answer("\"\"");
        Screens.click(send);
        RecordedRequest sent = server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("POST", sent.getMethod());
        assertTrue(sent.getPath().contains("/me/feedback"));
        // The form body is URL-decoded so the content text can be matched as typed; the checked
        // category maps to categoryid=3 and the screen's classId is sent along.
        String body = URLDecoder.decode(sent.getBody().readUtf8(), "UTF-8");
        assertTrue(body, body.contains("categoryid=3") && body.contains("content=机房电脑太慢") && body.contains("classId=7"));
        // The cleared text box marks that the reply was handled; only after that is the success
        // screen expected as the next intent.
        TestServer.until(() -> ((EditText) screen.findViewById(R.id.edit_content)).getText().length() == 0);
        Intent done = Screens.next();
        assertEquals(FeedBackSucActivity.class.getName(), done.getComponent().getClassName());
        // The success screen is built from the intent that started it, so the classId reaching the
        // history comes through that intent.
        FeedBackSucActivity suc = Robolectric.buildActivity(FeedBackSucActivity.class, done).setup().get();
        Screens.click(suc.findViewById(R.id.txt_feedbacklist));
        Intent history = Screens.next();
        assertEquals(FeedBackListActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("7", history.getStringExtra("classId"));
    }

    @Test
    public void theHistoryRatesATeachersReply() throws Exception {
        // Reply 11 has score 0 and shows a prompt to rate, while reply 12 has score 2 and shows
        // its rating text; a reply list sits inside each feedback row.
        server.answer("[{\"feedbackid\":1,\"dateline\":\"1714957260\",\"content\":\"机房电脑太慢\",\"replylist\":["
                + "{\"feedbackreplyid\":11,\"teacherreply\":\"已换内存\",\"score\":0},{\"feedbackreplyid\":12,\"teacherreply\":\"再看看\",\"score\":2}]}]");
        FeedBackListActivity history = Robolectric.buildActivity(FeedBackListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackListActivity.class).putExtra("classId", "7")).setup().get();
        RecyclerView rows = history.findViewById(R.id.prv_list);
        TestServer.until(() -> ClassToolsTest.laidOut(rows).getChildCount() == 1);
        RecordedRequest list = server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(list.getPath(), list.getPath().startsWith("/me/getFeedback?") && list.getPath().contains("classId=7") && list.getPath().contains("page=1"));
        // The nested reply list needs its own layout pass before its rows exist.
        RecyclerView replies = ClassToolsTest.laidOut(rows.getChildAt(0).findViewById(R.id.rv_list));
        assertEquals("机房电脑太慢", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_content)).getText().toString());
        assertEquals("一般", ((TextView) replies.getChildAt(1).findViewById(R.id.txt_comment)).getText().toString());
        TextView rate = replies.getChildAt(0).findViewById(R.id.txt_comment);
        assertEquals("去评价", rate.getText().toString());

        Screens.click(rate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup stars = dialog.findViewById(R.id.rb_rate);
        // Committing before picking a star is refused with a toast. Picking the third star, index
        // 2, sends score=3 for the first reply, id 11.
        assertEquals(3, stars.getChildCount());
        Screens.click(dialog.findViewById(R.id.txt_commit));
        assertEquals("请选择评价满意度", ShadowToast.getTextOfLatestToast());
        stars.getChildAt(2).performClick();
        assertEquals("满意", ((TextView) dialog.findViewById(R.id.txt_commenttext)).getText().toString());
        server.answer("\"\"");
        Screens.click(dialog.findViewById(R.id.txt_commit));
        RecordedRequest rated = server.server.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(rated.getPath().contains("/me/feedbackreply"));
        String body = rated.getBody().readUtf8();
        assertTrue(body, body.contains("feedbackreplyid=11") && body.contains("score=3"));
        TestServer.until(() -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Both lists are laid out again so the rebound reply row is read, and it now shows the
        // rating just sent instead of the prompt.
        RecyclerView after = ClassToolsTest.laidOut(ClassToolsTest.laidOut(rows).getChildAt(0).findViewById(R.id.rv_list));
        assertEquals("满意", ((TextView) after.getChildAt(0).findViewById(R.id.txt_comment)).getText().toString());
    }
}
