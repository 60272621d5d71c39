/*
 * Posts discussions, questions and answers through their screens against a TestServer with
 * per-test stubs, and checks both the request sent and the entity published on the default
 * EventBus. The test instance registers itself in setUp, so its three subscriber methods store
 * whichever entity is published last in posted. tearDown unregisters it before stopping the
 * server. Request bodies are read through a double URL decode. The detail tests check the thanks
 * request and the answer launch, and the last test checks that pictures enter the rich editor from
 * an intent path and from the picker.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionAnswerEntity;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionEntity;
import com.zendatia.hxsdwx.Data.Entity.DisscussListEntity;
import com.zendatia.hxsdwx.UI.Course.CourseQuestionDetailActivity;
import com.zendatia.hxsdwx.UI.Course.IssueAnswerActivity;
import com.zendatia.hxsdwx.UI.Course.IssueDisscussActivity;
import com.zendatia.hxsdwx.UI.Course.IssueQuestionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.time.Duration;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import okhttp3.mockwebserver.RecordedRequest;

/** Posting: a discussion, a question, a question's detail with thanks and replies, an answer. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    private TestServer server;
    private WX.Api api;
    /**
     * Holds the last entity delivered to any of the three subscribers; each test casts it to the
     * type its screen is expected to publish.
     */
    private Object posted;

    /**
     * EventBus delivers by parameter type, so there is one method per entity type and all of them
     * write the same field.
     */
    @Subscribe
    public void onMessageEvent(DisscussListEntity event) {
        posted = event;
    }

    @Subscribe
    public void onMessageEvent(CourseQuestionEntity event) {
        posted = event;
    }

    @Subscribe
    public void onMessageEvent(CourseQuestionAnswerEntity event) {
        posted = event;
    }

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        api = new WX.Api(server);
        WX.router();
        WX.login();
        // Registration comes after login and before any activity is built, so no publication from
        // a screen is missed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Unregistering stops the shared default bus from holding this finished test instance and
        // delivering later events to it.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * The editor is a ScrollView whose first child is a container, and the container's first child
     * is the text field.
     */
    private static EditText firstLine(ScrollView editor) {
        return (EditText) ((ViewGroup) editor.getChildAt(0)).getChildAt(0);
    }

    /**
     * Decodes twice so text encoded twice reads plain. For example, "%25E8" becomes "%E8" after
     * the first pass and a character byte after the second.
     */
    private static String body(RecordedRequest request) throws Exception {
        return URLDecoder.decode(URLDecoder.decode(request.getBody().readUtf8(), "UTF-8"), "UTF-8");
    }

    @Test
    public void postsADiscussion() throws Exception {
        api.on("/online/v4/app/comment/add_course_comment", "{\"title\":\"讲得清楚\",\"created_at\":\"2024-05-01\"}");
        IssueDisscussActivity activity = Robolectric.buildActivity(IssueDisscussActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IssueDisscussActivity.class).putExtra("courseId", "12")).setup().get();
        ((EditText) activity.findViewById(R.id.edit_content)).setText(" ");
        assertTrue(!activity.findViewById(R.id.txt_issue).isEnabled());
        ((EditText) activity.findViewById(R.id.edit_content)).setText(" 讲得清楚 ");
        assertTrue(activity.findViewById(R.id.txt_issue).isEnabled());
        WX.click(activity.findViewById(R.id.txt_issue));
        TestServer.until(activity::isFinishing);
        RecordedRequest post = api.last("/online/v4/app/comment/add_course_comment");
        assertEquals("POST", post.getMethod());
        assertEquals("12", post.getRequestUrl().queryParameter("course_id"));
        // The surrounding spaces are gone in what is sent. queryParameter decodes once, so a
        // second decode is needed for the Chinese text.
        assertEquals("讲得清楚", URLDecoder.decode(post.getRequestUrl().queryParameter("content"), "UTF-8"));
        // The published entity must carry the same trimmed content.
        assertEquals("讲得清楚", ((DisscussListEntity) posted).getContent());
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void asksAQuestionAtTheVideosTime() throws Exception {
        api.on("/online/v4/app/comment/add_video_comment", "{\"id\":21,\"content\":\"色相环怎么记\"}");
        // seekTime 95 is expected to come back as seek_time=95 in the body, tying the question to
        // that point of video 101.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueQuestionActivity.class)
                .putExtra("videoId", "101").putExtra("videoName", "色相").putExtra("seekTime", 95).putExtra("teacherName", "林老师");
        IssueQuestionActivity activity = Robolectric.buildActivity(IssueQuestionActivity.class, intent).setup().get();
        firstLine(activity.findViewById(R.id.et_new_content)).setText("色相环怎么记");
        WX.click(activity.findViewById(R.id.txt_issue));
        TestServer.until(activity::isFinishing);
        String sent = body(api.last("/online/v4/app/comment/add_video_comment"));
        assertTrue(sent, sent.contains("course_video_id=101") && sent.contains("seek_time=95") && sent.contains("色相环怎么记"));
        // The id 21 from the stub's answer must reach the published question entity.
        assertEquals(21, ((CourseQuestionEntity) posted).getId());
    }

    @Test
    public void questionDetailThanksAnAnswerAndOpensTheAnswerScreen() throws Exception {
        api.on("/online/v4/app/comment/video_comment_deltail", "{\"id\":9,\"content\":\"色相环怎么记\",\"user_info\":{\"nickname\":\"阿青\"},\"video_info\":{\"title\":\"色相\"},\"seek_time\":\"30\"}")
                .on("/online/v4/app/comment/reply_video_comment_list", "[{\"id\":\"31\",\"content\":\"按冷暖记\",\"user_id\":8,\"user_info\":{\"id\":\"8\",\"nickname\":\"林老师\"}}]")
                .on("/online/v4/app/comment/like_video_comment", "1");
        CourseQuestionDetailActivity activity = Robolectric.buildActivity(CourseQuestionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseQuestionDetailActivity.class).putExtra("question_id", "9")).setup().get();
        RecyclerView rows = activity.findViewById(R.id.prv_list);
        // With one stubbed reply the adapter is expected to hold four items, and the reply is the
        // last, at position 3.
        TestServer.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        assertTrue(body(api.last("/online/v4/app/comment/video_comment_deltail")).contains("id=9"));
        assertTrue(body(api.last("/online/v4/app/comment/reply_video_comment_list")).contains("comment_id=9"));
        // The reply row is scrolled into view and laid out first, because
        // findViewHolderForAdapterPosition returns null for a position with no bound view.
        rows.scrollToPosition(3);
        WX.laidOut(rows);
        WX.click(rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.txt_thanks));
        TestServer.until(() -> api.count("/online/v4/app/comment/like_video_comment") == 1);
        // The thanks request must name the reply's own id 31, not the question's id 9.
        assertEquals("31", api.last("/online/v4/app/comment/like_video_comment").getRequestUrl().queryParameter("comment_id"));
        WX.click(activity.findViewById(R.id.txt_answer));
        Intent answer = WX.next();
        assertEquals(IssueAnswerActivity.class.getName(), answer.getComponent().getClassName());
        // The answer screen receives the question id as the string extra "id".
        assertEquals("9", answer.getStringExtra("id"));
    }

    @Test
    public void onlyABuyerMayAnswerFromTheQuestionList() throws Exception {
        api.on("/online/v4/app/comment/video_comment_deltail", "{\"id\":9,\"content\":\"色相环怎么记\",\"user_info\":{\"nickname\":\"阿青\"},\"video_info\":{\"title\":\"色相\"},\"seek_time\":\"30\"}")
                .on("/online/v4/app/comment/reply_video_comment_list", "[]");
        CourseQuestionDetailActivity activity = Robolectric.buildActivity(CourseQuestionDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseQuestionDetailActivity.class)
                        .putExtra("question_id", "9").putExtra("isAddDisscuss", false)).setup().get();
        // With isAddDisscuss false the answer button must be gone.
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.txt_answer).getVisibility());
    }

    @Test
    public void answersAQuestion() throws Exception {
        api.on("/online/v4/app/comment/reply_video_comment", "{\"id\":\"32\",\"content\":\"按冷暖记\"}");
        IssueAnswerActivity activity = Robolectric.buildActivity(IssueAnswerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IssueAnswerActivity.class).putExtra("id", "9")).setup().get();
        firstLine(activity.findViewById(R.id.et_new_content)).setText("按冷暖记");
        WX.click(activity.findViewById(R.id.txt_issue));
        TestServer.until(activity::isFinishing);
        String sent = body(api.last("/online/v4/app/comment/reply_video_comment"));
        assertTrue(sent, sent.contains("comment_id=9") && sent.contains("按冷暖记"));
        assertEquals("32", ((CourseQuestionAnswerEntity) posted).getId());
    }

    /**
     * Writes a 40 by 30 PNG into the cache directory and returns its path, for use as a real image
     * file.
     */
    private static String picture(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * Counts only the ImageView children of the editor's container, so text fields between
     * pictures are not counted.
     */
    private static int images(ScrollView editor) {
        int n = 0;
        for (int i = 0; i < ((ViewGroup) editor.getChildAt(0)).getChildCount(); i++) {
            if (((ViewGroup) editor.getChildAt(0)).getChildAt(i) instanceof ImageView) n++;
        }
        return n;
    }

    @Test
    public void picturesGoInFromTheScreenshotAndThePicker() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IssueQuestionActivity.class)
                .putExtra("videoId", "101").putExtra("seekTime", 95).putExtra("imagePath", picture("shot.png"));
        IssueQuestionActivity activity = Robolectric.buildActivity(IssueQuestionActivity.class, intent).setup().get();
        ScrollView editor = activity.findViewById(R.id.et_new_content);
        // The picture from the imagePath extra is expected to be inserted after a delay, so the
        // main looper is advanced 700 ms before counting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1, images(editor));

        // one more from the picker
        WX.click(activity.findViewById(R.id.editor_gallery_img));
        // The gallery button must start a GET_CONTENT request for a result; the test answers it
        // with a file Uri of a second picture.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(new File(picture("picked.png")))));
        TestServer.until(() -> images(editor) == 2);

    }
}
