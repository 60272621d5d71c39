/*
 * Drives the picture and video publishing screens against a Routes server that answers by path
 * prefix. It checks the toast each tap on publish gives while an input is still missing, the
 * upload to the object store, and the form posted to the save path. setUp logs in, sets the board
 * list and the save reply, and registers this instance on the default EventBus so onEvent records
 * the success event the screen posts; tearDown unregisters it before the screens are destroyed and
 * the server stops. Screens are started through Works so closeAll can destroy them, and until
 * waits for results that arrive from network threads.
 */
package com.zendatia.product;

import static com.zendatia.commonbusiness.TestServer.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dou361.ijkplayer.widget.PlayerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zendatia.hxsdlibrary.Widget.richtext.RichTextEditor;
import com.zendatia.product.data.entity.EventBus_IssuseSuccess;
import com.zendatia.product.ui.issue.IssueActivity;
import com.zendatia.product.ui.issue.IssueVideoActivity;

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
import java.util.concurrent.TimeUnit;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import okhttp3.mockwebserver.MockResponse;

/** Publish a picture work (its checks in order), publish a video work with upload progress, and cancel. */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * Save path; both publish tests read the posted fields from the last request whose path starts
     * with it.
     */
    private static final String SAVE = "/shequ/zone/article/save";
    private Routes routes;
    /**
     * Null until onEvent runs, so the getId checks pass only after the screen has posted its
     * success event.
     */
    private EventBus_IssuseSuccess published;

    /**
     * Receives the success event because setUp registered this instance; the save path answers
     * postid 123, which is why the tests expect the id "123".
     */
    @Subscribe
    public void onEvent(EventBus_IssuseSuccess event) {
        published = event;
    }

    @Before
    public void setUp() throws Exception {
        // A user with a token is installed before any screen starts; the tests read that token
        // back from posted forms.
        Works.login();
        // One academy (id 3) with two professions, 31 and 32; confirming the board pop-up without
        // a change lands on profession 31, "平面". Routes.data wraps each reply in the code, msg and
        // data envelope.
        routes = new Routes().data("/shequ/zone/category/list",
                "[{\"id\":3,\"name\":\"设计学院\",\"child\":[{\"id\":31,\"name\":\"平面\"},{\"id\":32,\"name\":\"UI\"}]}]")
                .data(SAVE, "{\"postid\":123}");
        // The default bus is process-wide, so without the unregister in tearDown this instance
        // would keep receiving events posted by later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Unregister first, then destroy the screens, then stop the server, which also clears the
        // oss.endpoint property that Routes set.
        EventBus.getDefault().unregister(this);
        Works.closeAll();
        routes.stop();
    }

    /**
     * Idles the main looper so ButterKnife's one-click gate reopens, taps publish, and compares
     * the latest toast with the message the screen should give for the first input still missing.
     */
    private static void add(Activity screen, String toast) {
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.btn_add).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Picks the board's first profession in the board pop-up. */
    private static void chooseBoard(Activity screen) throws Exception {
        // until the boards have come, a tap only says that they are loading
        until(() -> {
            screen.findViewById(R.id.ll_board).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        // Once a pop-up exists it is the board picker; OK with nothing changed keeps the first
        // profession, so the label must read "平面".
        PopupWindow boards = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        boards.getContentView().findViewById(R.id.btn_ok).performClick();
        assertEquals("平面", ((TextView) screen.findViewById(R.id.txt_board)).getText().toString());
    }

    /** What the picker hands back for a file. */
    private static Intent picked(File file) {
        // Path and compress path both name the same file, so the screen finds it whichever one it
        // reads; putIntentResult wraps the list in the Intent the picker would return.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        return PictureSelector.putIntentResult(Arrays.asList(media));
    }

    @Test
    public void pictureWorkChecksInOrderThenUploadsAndSaves() throws Exception {
        // The role token carries credentials that expire far ahead, and every object upload under
        // /hxshequ/zone/ is answered with an ETag header.
        routes.data("/v3/get_role_toke", "{\"AccessKeyId\":\"ak\",\"AccessKeySecret\":\"sk\",\"SecurityToken\":\"st\",\"Expiration\":\"2099-01-01T00:00:00Z\"}")
                .raw("/hxshequ/zone/", new MockResponse().setHeader("ETag", "\"e1\""));
        IssueActivity issue = Works.start(IssueActivity.class, null).get();
        // Waits until the screen has sent its board request before any of the checks below run.
        until(() -> routes.count("/shequ/zone/category/list") == 1);
        // Each add fills one more gap: no title, then no content, then no picture, then no board.
        // Because the screen reports only the first gap, filling them in this order reaches every
        // message once.
        add(issue, "请输入标题");
        ((EditText) issue.findViewById(R.id.et_new_title)).setText("我的海报");
        add(issue, "请输入内容");
        // The editor keeps its text in an EditText nested in its first child; that text becomes
        // the first entry of buildEditData.
        RichTextEditor body = issue.findViewById(R.id.et_new_content);
        ((EditText) ((ViewGroup) body.getChildAt(0)).getChildAt(0)).setText("配色练习");
        add(issue, "请至少上传一张图片");

        // A real 40x30 PNG, so the screen has a non-empty image to insert and later upload.
        File picture = File.createTempFile("poster", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(Looper.getMainLooper()).idle();
        issue.findViewById(R.id.editor_gallery_img).performClick();
        // The gallery tap must start a GET_CONTENT request for a result; receiveResult hands back
        // the picked file as if the picker had returned.
        Intent picker = shadowOf(issue).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(issue).receiveResult(picker, Activity.RESULT_OK, picked(picture));
        // Two entries means the text plus the inserted image; the image entry must point at a
        // non-empty file.
        until(() -> body.buildEditData().size() == 2);
        String image = body.buildEditData().get(1).imagePath;
        assertTrue(new File(image).length() > 0);
        // Title, content and picture are now set, so only the board is missing.
        add(issue, "请选择版块");

        chooseBoard(issue);
        shadowOf(Looper.getMainLooper()).idle();
        issue.findViewById(R.id.btn_add).performClick();
        // Publishing uploads the image, posts the save form and finishes the screen; until waits
        // for the finish.
        until(issue::isFinishing);
        // The object key is the upload path without its leading slashes, since Routes serves as an
        // endpoint with no bucket in the path.
        String key = routes.last("/hxshequ/zone/").getPath().replaceFirst("^/+", "");
        // Works.form decodes each field once; title and content are decoded a second time here, so
        // the screen URL-encodes them itself. The content is the text followed by the image key in
        // hx_img tags, and article_type 1 marks a picture work.
        Map<String, String> form = Works.form(routes.last(SAVE));
        assertEquals("1", form.get("article_type"));
        assertEquals("31", form.get("category_id"));
        assertEquals("我的海报", URLDecoder.decode(form.get("title"), "UTF-8"));
        assertEquals("配色练习<hx_img>" + key + "</hx_img>", URLDecoder.decode(form.get("content"), "UTF-8"));
        assertEquals("123", published.getId());
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
    }

    private IssueVideoActivity pickVideo(File clip) throws Exception {
        routes.data("/shequ/zone/upload/getStsToken", "{\"AccessKeyId\":\"ak\",\"AccessKeySecret\":\"sk\",\"SecurityToken\":\"st\","
                + "\"Expiration\":\"2099-01-01T00:00:00Z\",\"OssEndpoint\":\"" + routes.url() + "\",\"VodBucket\":\"vod-in\",\"vodInput\":\"input\"}");
        IssueVideoActivity issue = Works.start(IssueVideoActivity.class, null).get();
        until(() -> routes.count("/shequ/zone/category/list") == 1);
        shadowOf(Looper.getMainLooper()).idle();
        issue.findViewById(R.id.img_pullvoide).performClick();
        Intent picker = shadowOf(issue).getNextStartedActivityForResult().intent;
        assertEquals("video/*", picker.getType());
        shadowOf(issue).receiveResult(picker, Activity.RESULT_OK, picked(clip));
        return issue;
    }

    /**
     * 4096 zero bytes in a .mp4 file: not playable, only a non-empty file to upload.
     */
    private static File clip() throws Exception {
        File clip = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[4096]);
        }
        return clip;
    }

    @Test
    public void videoWorkUploadsWithProgressThenSaves() throws Exception {
        // The upload reply holds its headers back for one second, so progress and the publish
        // checks run while the upload is still open.
        routes.raw("/input/", new MockResponse().setHeader("ETag", "\"v1\"").setHeadersDelay(1, TimeUnit.SECONDS));
        File clip = clip();
        IssueVideoActivity issue = pickVideo(clip);
        ProgressBar progress = issue.findViewById(R.id.pb_progressbar);
        // All bytes have been sent while the reply is still held, so the bar reaches 100 and the
        // uploading row stays visible.
        until(() -> progress.getProgress() == 100);
        assertEquals(View.VISIBLE, issue.findViewById(R.id.ll_uploading).getVisibility());
        add(issue, "请输入标题");
        ((EditText) issue.findViewById(R.id.et_new_title)).setText("动画短片");
        add(issue, "请选择版块");
        chooseBoard(issue);
        // Every input is set but the upload reply has not come, so publish asks to wait.
        add(issue, "请等待视频上传完成！");

        // The video view appears once the upload answers; its key starts with input/shequ, ends
        // with .mp4, and its player is given the local clip path.
        until(() -> issue.findViewById(R.id.rl_videoroot).getVisibility() == View.VISIBLE);
        String key = routes.last("/input/").getPath().replaceFirst("^/+", "");
        assertTrue(key, key.startsWith("input/shequ") && key.endsWith(".mp4"));
        ViewGroup videoRoot = issue.findViewById(R.id.rl_videoroot);
        assertEquals(clip.getPath(), ((PlayerView) videoRoot.getChildAt(0).getTag()).getPlayUrl());
        ((EditText) issue.findViewById(R.id.txt_content)).setText("一分钟");
        // Idles so the click gate reopens before the final publish tap.
        shadowOf(Looper.getMainLooper()).idle();
        issue.findViewById(R.id.btn_add).performClick();
        until(issue::isFinishing);
        Map<String, String> form = Works.form(routes.last(SAVE));
        // A video work posts article_type 2, video_type 1 and the uploaded key as video_path.
        assertEquals("2", form.get("article_type"));
        assertEquals("1", form.get("video_type"));
        assertEquals(key, form.get("video_path"));
        assertEquals("31", form.get("category_id"));
        assertEquals("123", published.getId());
    }

    @Test
    public void removingTheVideoCancelsItsUpload() throws Exception {
        // The delayed reply keeps the upload open so it can be removed in flight.
        routes.raw("/input/", new MockResponse().setHeader("ETag", "\"v1\"").setHeadersDelay(1, TimeUnit.SECONDS));
        IssueVideoActivity issue = pickVideo(clip());
        // Waits until the upload request has reached the server before removing the video.
        until(() -> routes.count("/input/") == 1);
        shadowOf(Looper.getMainLooper()).idle();
        issue.findViewById(R.id.img_remove).performClick();
        assertEquals(View.VISIBLE, issue.findViewById(R.id.img_pullvoide).getVisibility());
        // 1.5 seconds is longer than the one-second header delay, so the held reply has arrived;
        // idling then runs anything it posted to the main thread.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        // the cancelled upload reports nothing: no video shows and no failure is toasted
        assertEquals(View.GONE, issue.findViewById(R.id.rl_videoroot).getVisibility());
        assertEquals(View.VISIBLE, issue.findViewById(R.id.img_pullvoide).getVisibility());
        // Passes when no toast was shown at all or when the latest one is not the upload-failure
        // message.
        assertTrue(ShadowToast.shownToastCount() == 0 || !"上传失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        // With the video gone the screen is back to its start, so publish asks for the title
        // first.
        add(issue, "请输入标题");
    }

    @Test
    public void videoBoardsThatFailedToLoadAreAskedForAgainOnATap() throws Exception {
        // The first board request answers with code 500; the list is then set to succeed, and
        // chooseBoard's repeated taps must make the video screen ask again and show the new
        // boards.
        routes.fail("/shequ/zone/category/list");
        IssueVideoActivity issue = Works.start(IssueVideoActivity.class, null).get();
        until(() -> routes.count("/shequ/zone/category/list") == 1);
        routes.data("/shequ/zone/category/list", "[{\"id\":3,\"name\":\"设计学院\",\"child\":[{\"id\":31,\"name\":\"平面\"}]}]");
        chooseBoard(issue);
    }

    @Test
    public void pictureBoardsThatFailedToLoadAreAskedForAgainOnATap() throws Exception {
        // The same failure and retry through a tap, on the picture screen.
        routes.fail("/shequ/zone/category/list");
        IssueActivity issue = Works.start(IssueActivity.class, null).get();
        until(() -> routes.count("/shequ/zone/category/list") == 1);
        routes.data("/shequ/zone/category/list", "[{\"id\":3,\"name\":\"设计学院\",\"child\":[{\"id\":31,\"name\":\"平面\"}]}]");
        chooseBoard(issue);
    }
}
