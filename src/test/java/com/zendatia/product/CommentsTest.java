/*
 * Exercises commenting on a work against Routes, a local server with canned answers per path: the
 * comment composer DiscussActivity, the reply composer ReplyActivity, the thread screen
 * CommentDetailActivity and the comment list inside ProductDetailActivity. setUp logs in and
 * answers the work's detail, a ten-comment list and the save endpoint. Tests override answers as
 * needed, open screens with Works, press the issue button, wait for the composer to finish and
 * read the sent form from the last request to SAVE. Several tests check that a saved comment or
 * reply shows up in a page still open below, and tearDown closes the screens before the server
 * stops.
 */
package com.zendatia.product;

import static com.zendatia.commonbusiness.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.product.data.entity.CommentEntity;
import com.zendatia.product.data.entity.ImageEntity;
import com.zendatia.product.ui.commentdetail.CommentDetailActivity;
import com.zendatia.product.ui.discuss.DiscussActivity;
import com.zendatia.product.ui.discuss.ReplyActivity;
import com.zendatia.product.ui.productdetail.ProductDetailActivity;
import com.zendatia.product.view.comment.CommentAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

/** Comment with text and with pictures, reply to a comment and to a reply, a comment's thread. */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {
    /**
     * Comments and replies both post here; reply_id tells them apart, 0 for a comment on the work.
     */
    private static final String SAVE = "/shequ/zone/comment/save";
    private Routes routes;

    @Before
    public void setUp() throws Exception {
        Works.login();
        // Reuses ProductDetailTest's work 11 and ten comments with ids 1 to 10, the first carrying
        // replies 901 to 903; a save answers with id 55.
        routes = new Routes().data("/shequ/zone/article/detail", ProductDetailTest.DETAIL)
                .data("/shequ/zone/app/comment/list", ProductDetailTest.comments(1, 10)).data(SAVE, "{\"id\":55}");
    }

    @After
    public void tearDown() throws Exception {
        Works.closeAll();
        routes.stop();
    }

    /**
     * Returns the next screen started from the given activity, or null when nothing was started.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Form values arrive URL-encoded, so content is decoded as UTF-8 before comparing the Chinese
     * text.
     */
    private static String content(Map<String, String> form) throws Exception {
        return URLDecoder.decode(form.get("content"), "UTF-8");
    }

    /**
     * The comments live in a nested list in row 4 of the page, and index is an adapter position in
     * that list. The row must already be laid out, or the holder is null.
     */
    private static View comment(ProductDetailActivity page, int index) {
        return ProductDetailTest.comments(page).findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void commentWithTextReachesTheWorksPage() throws Exception {
        ProductDetailActivity page = ProductDetailTest.open(routes);
        // The input bar on the work page opens the comment composer.
        page.findViewById(R.id.ipv_input).performClick();
        Intent toDiscuss = next(page);
        assertEquals(DiscussActivity.class.getName(), toDiscuss.getComponent().getClassName());
        DiscussActivity discuss = Works.start(DiscussActivity.class, toDiscuss).get();

        // Empty text is refused before any request: a toast shows and SAVE is never called.
        discuss.findViewById(R.id.txt_issue).performClick();
        assertEquals("请输入要评论的内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, routes.count(SAVE));

        ((EditText) discuss.findViewById(R.id.edit_content)).setText(" 好作品 ");
        // The counter counts the raw text, spaces included: " 好作品 " has 5 characters, giving
        // 5/140.
        assertEquals("5/140", ((TextView) discuss.findViewById(R.id.txt_num)).getText().toString());
        // Runs queued main-looper work so the composer has taken in the new text before the press.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        discuss.findViewById(R.id.txt_issue).performClick();
        until(discuss::isFinishing);
        Map<String, String> form = Works.form(routes.last(SAVE));
        assertEquals("article", form.get("type"));
        // The text is trimmed before sending, so " 好作品 " is saved as "好作品".
        assertEquals("好作品", content(form));
        // resources_id is the work's id from the page, and reply_id 0 marks a top-level comment.
        assertEquals("11", form.get("resources_id"));
        assertEquals("0", form.get("reply_id"));
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        // Relaying out the page binds the new row: the 10 loaded comments plus the saved one make
        // 11, with the new comment first.
        Works.layout(page);
        assertEquals(11, ProductDetailTest.comments(page).getAdapter().getItemCount());
        assertEquals("好作品", ((TextView) comment(page, 0).findViewById(R.id.txt_content)).getText().toString().trim());
    }

    @Test
    public void commentFromTheReplyRouteKeepsTypeArticle() throws Exception {
        // the route Works_Reply_Main hands on only the work's id
        AppRouter.RouterGo("Works_Reply_Main", "{\"worksId\":\"11\"}");
        // The route starts the composer from the application context, so the intent is read from
        // the application rather than from an activity.
        Intent routed = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DiscussActivity discuss = Works.start(DiscussActivity.class, routed).get();
        ((EditText) discuss.findViewById(R.id.edit_content)).setText("路由来的评论");
        discuss.findViewById(R.id.txt_issue).performClick();
        until(discuss::isFinishing);
        // With no type in the route's JSON, the saved comment still goes out as type article on
        // resources_id 11.
        assertEquals("article", Works.form(routes.last(SAVE)).get("type"));
        assertEquals("11", Works.form(routes.last(SAVE)).get("resources_id"));
    }

    @Test
    public void commentWithPicturesUploadsThemThenSaves() throws Exception {
        // The role-token answer supplies upload credentials, and the raw /bbsimg/ answer with ETag
        // and request-id headers answers the picture upload.
        routes.data("/v3/get_role_toke", "{\"AccessKeyId\":\"ak\",\"AccessKeySecret\":\"sk\",\"SecurityToken\":\"st\",\"Expiration\":\"2099-01-01T00:00:00Z\"}")
                .raw("/bbsimg/", new MockResponse().setHeader("ETag", "\"e1\"").setHeader("x-oss-request-id", "r1"));
        // A seven-byte file on disk serves as the picked picture.
        File picture = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressPath(picture.getPath());
        // The width and height set here reappear in the image tag of the saved content.
        media.setWidth(640);
        media.setHeight(480);
        DiscussActivity discuss = Works.start(DiscussActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class).putExtra("postid", "11").putExtra("type", "article")).get();
        // Delivers a picker result as PictureSelector would return it; once a picture is picked,
        // the issue button is enabled.
        shadowOf(discuss).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(Arrays.asList(media)));
        assertTrue(discuss.findViewById(R.id.txt_issue).isEnabled());
        ((EditText) discuss.findViewById(R.id.edit_content)).setText("看图");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        discuss.findViewById(R.id.txt_issue).performClick();
        until(discuss::isFinishing);
        // The token request carries the logged-in user's token as a query parameter.
        assertEquals("token-123456", routes.last("/v3/get_role_toke").getRequestUrl().queryParameter("token"));
        // The picture goes up with a PUT before the comment is saved.
        assertEquals("PUT", routes.last("/bbsimg/").getMethod());
        // The object key is the upload path without its leading slashes.
        String key = routes.last("/bbsimg/").getPath().replaceFirst("^/+", "");
        // Content is the text followed by one tag per picture, [HX_IMG=width,height]key[/HX_IMG],
        // so 640x480 gives HX_IMG=640,480.
        assertEquals("看图[HX_IMG=640,480]" + key + "[/HX_IMG]", content(Works.form(routes.last(SAVE))));
    }

    @Test
    public void replyToACommentAndToAReplyGoToTheirIds() throws Exception {
        routes.data(SAVE, "{\"id\":77}");
        ProductDetailActivity page = ProductDetailTest.open(routes);
        // The reply button on comment 0, id 1, opens the reply composer with the work's id 11.
        comment(page, 0).findViewById(R.id.txt_comment).performClick();
        Intent toReply = next(page);
        assertEquals(11, toReply.getIntExtra("postId", 0));
        ReplyActivity reply = Works.start(ReplyActivity.class, toReply).get();
        // The hint names the user being answered, the first comment's author 评0.
        assertEquals("回复：评0", ((EditText) reply.findViewById(R.id.edit_content)).getHint().toString());
        reply.findViewById(R.id.txt_issue).performClick();
        // As with comments, an empty reply is refused with a toast.
        assertEquals("请输入要回复的内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) reply.findViewById(R.id.edit_content)).setText("谢谢");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        reply.findViewById(R.id.txt_issue).performClick();
        until(reply::isFinishing);
        Map<String, String> form = Works.form(routes.last(SAVE));
        assertEquals("11", form.get("resources_id"));
        // A reply to a comment carries that comment's id, 1, as reply_id, while resources_id stays
        // the work.
        assertEquals("1", form.get("reply_id"));
        assertEquals("article", form.get("type"));
        Works.layout(page);
        RecyclerView replies = comment(page, 0).findViewById(R.id.rv_replylist);
        // Comment 0 had three replies, and the saved one makes four.
        assertEquals(4, replies.getAdapter().getItemCount());

        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Tapping the reply at position 1, id 902, opens a reply to that reply.
        replies.findViewHolderForAdapterPosition(1).itemView.performClick();
        ReplyActivity toReplyOfReply = Works.start(ReplyActivity.class, next(page)).get();
        ((EditText) toReplyOfReply.findViewById(R.id.edit_content)).setText("同意");
        toReplyOfReply.findViewById(R.id.txt_issue).performClick();
        until(toReplyOfReply::isFinishing);
        // A reply to a reply carries the reply's own id, 902, while resources_id remains the
        // work's id.
        assertEquals("902", Works.form(routes.last(SAVE)).get("reply_id"));
        assertEquals("11", Works.form(routes.last(SAVE)).get("resources_id"));
    }

    @Test
    public void aReplyOnAnotherWorksPageLeavesThisPagesCommentsAlone() throws Exception {
        // A one-slot array lets open hand back the page's controller.
        @SuppressWarnings("unchecked")
        org.robolectric.android.controller.ActivityController<ProductDetailActivity>[] first = new org.robolectric.android.controller.ActivityController[1];
        ProductDetailActivity below = ProductDetailTest.open(routes, first);
        comment(below, 0).findViewById(R.id.txt_comment).performClick();
        // The first page is paused while its reply composer is in front and resumed after the
        // save, as if it had been covered.
        first[0].pause();
        ReplyActivity reply = Works.start(ReplyActivity.class, next(below)).get();
        ((EditText) reply.findViewById(R.id.edit_content)).setText("谢谢");
        reply.findViewById(R.id.txt_issue).performClick();
        until(reply::isFinishing);
        first[0].resume();

        // A second page of the same work, opened on top, replies to comment 1, which has no
        // replies yet.
        ProductDetailActivity front = ProductDetailTest.open(routes);
        comment(front, 1).findViewById(R.id.txt_comment).performClick();
        ReplyActivity other = Works.start(ReplyActivity.class, next(front)).get();
        ((EditText) other.findViewById(R.id.edit_content)).setText("同意");
        other.findViewById(R.id.txt_issue).performClick();
        until(other::isFinishing);
        Works.layout(front);
        // The front page's comment 1 gains exactly one reply.
        assertEquals(1, ((RecyclerView) comment(front, 1).findViewById(R.id.rv_replylist)).getAdapter().getItemCount());
        Works.layout(below);
        // The page below keeps only its own reply: 3 plus 1 makes 4, and the front page's reply
        // does not reach it.
        assertEquals(4, ((RecyclerView) comment(below, 0).findViewById(R.id.rv_replylist)).getAdapter().getItemCount());
    }

    @Test
    public void aCommentRowBoundAgainShowsNothingOfThePreviousComment() throws Exception {
        // A bare host activity is enough for the adapter to inflate and bind a row.
        Activity host = Works.start(android.support.v7.app.AppCompatActivity.class, null).get();
        CommentEntity shown = new CommentEntity();
        shown.setContent("好看");
        ImageEntity picture = new ImageEntity();
        picture.setUrl("https://img.example/p.png");
        shown.setImgs(Arrays.asList(picture));
        // The second entity is empty, so binding it into the same holder must clear the first
        // one's text and hide its picture, as happens when a row is recycled.
        CommentAdapter adapter = new CommentAdapter(host, Arrays.asList(shown, new CommentEntity()), 0);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(host));
        CommentAdapter.CommentItemHolder row = (CommentAdapter.CommentItemHolder) adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.imgPic.getVisibility());
        adapter.onBindViewHolder(row, 1);
        assertEquals("", row.txtContent.getText().toString());
        assertEquals(View.GONE, row.imgPic.getVisibility());
    }

    @Test
    public void threadShowsTheCommentAndRepliesAndAReplyReachesBothScreens() throws Exception {
        // The thread screen loads the comment itself, with HTML in its content, and a reply list
        // of three, ids 901 to 903.
        routes.data("/zone/app/comment/detail", "{\"id\":1,\"user_id\":600,\"user_nickname\":\"评0\",\"content\":\"<b>好看0</b>\","
                + "\"created_at\":\"2026-12-02 09:00:00\",\"imgs\":[{\"url\":\"https://img.example/p.png\",\"width\":300,\"height\":200}]}")
                .data("/shequ/zone/comment/reply_list", "{\"count\":3,\"list\":[{\"id\":901,\"user_nickname\":\"甲\",\"content\":\"一\"},"
                        + "{\"id\":902,\"user_nickname\":\"乙\",\"content\":\"二\"},{\"id\":903,\"user_nickname\":\"丙\",\"content\":\"三\"}]}")
                .data(SAVE, "{\"id\":78}");
        ProductDetailActivity page = ProductDetailTest.open(routes);
        // "Show more" on comment 0 opens its thread, keyed by comment id 1.
        comment(page, 0).findViewById(R.id.txt_showmore).performClick();
        Intent toThread = next(page);
        assertEquals(1, toThread.getIntExtra("commentId", 0));
        CommentDetailActivity thread = Works.start(CommentDetailActivity.class, toThread).get();
        RecyclerView replies = thread.findViewById(R.id.rv_replylist);
        // The comment and its replies load separately, so the test waits for both the three
        // replies and the author's name.
        until(() -> replies.getAdapter().getItemCount() == 3 && ((TextView) thread.findViewById(R.id.txt_name)).length() > 0);
        assertEquals("1", routes.last("/zone/app/comment/detail").getRequestUrl().queryParameter("resources_id"));
        // The thread asks for the comment by resources_id and for replies 15 at a time.
        assertEquals("15", routes.last("/shequ/zone/comment/reply_list").getRequestUrl().queryParameter("per_page"));
        assertEquals("3条回复", ((TextView) thread.findViewById(R.id.txt_num)).getText().toString());
        // HTML tags are stripped for display: "<b>好看0</b>" shows as "好看0".
        assertEquals("好看0", ((TextView) thread.findViewById(R.id.txt_content)).getText().toString());

        Works.layout(thread);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Tapping the name on the reply at position 2, id 903, opens a reply composer for the work
        // 11.
        replies.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.txt_reply_name).performClick();
        Intent toReply = next(thread);
        assertEquals(11, toReply.getIntExtra("postId", 0));
        ReplyActivity reply = Works.start(ReplyActivity.class, toReply).get();
        ((EditText) reply.findViewById(R.id.edit_content)).setText("我也觉得");
        reply.findViewById(R.id.txt_issue).performClick();
        until(reply::isFinishing);
        assertEquals("903", Works.form(routes.last(SAVE)).get("reply_id"));
        // The thread's own list grows from 3 to 4 without reloading.
        assertEquals(4, replies.getAdapter().getItemCount());
        // the work's page, still open below, puts it under the comment whose thread it was
        Works.layout(page);
        // Comment 0's three replies become four on the page below as well.
        assertEquals(4, ((RecyclerView) comment(page, 0).findViewById(R.id.rv_replylist)).getAdapter().getItemCount());
    }

    @Test
    public void aReplyOfSpacesIsRefusedAndAFailedReplySaysSo() throws Exception {
        // The reply composer is started directly with the extras it reads: the target comment, the
        // work id and the type.
        CommentEntity target = new CommentEntity();
        target.setId(1);
        target.setUser_nickname("评0");
        ReplyActivity reply = Works.start(ReplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReplyActivity.class)
                .putExtra("commentEntity", target).putExtra("postId", 11).putExtra("type", "article")).get();
        ((EditText) reply.findViewById(R.id.edit_content)).setText("   ");
        // Text made only of spaces counts as empty: a toast shows and nothing is sent.
        reply.findViewById(R.id.txt_issue).performClick();
        assertEquals("请输入要回复的内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, routes.count(SAVE));

        // From here SAVE fails, so sending shows the failure toast and the composer stays open for
        // another try.
        routes.fail(SAVE);
        ((EditText) reply.findViewById(R.id.edit_content)).setText("谢谢");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        reply.findViewById(R.id.txt_issue).performClick();
        until(() -> "回复失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reply.isFinishing());
    }

    @Test
    public void aCommentTheServerRefusesSaysSo() throws Exception {
        // A failed save leaves the comment composer open with its failure toast, just as it does
        // for replies.
        routes.fail(SAVE);
        DiscussActivity discuss = Works.start(DiscussActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DiscussActivity.class).putExtra("postid", "11").putExtra("type", "article")).get();
        ((EditText) discuss.findViewById(R.id.edit_content)).setText("好作品");
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        discuss.findViewById(R.id.txt_issue).performClick();
        until(() -> "评论失败，请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(discuss.isFinishing());
    }
}
