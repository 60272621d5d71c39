/*
 * Plays a replay from a finished download and then from a chapter list. The player screen is fed
 * by a sticky EventBus_Local_Video_Play event, and every API call is answered by LiveServer.
 * Seeking drives two server calls the tests watch: the chat fetch that fills text and GIF danmaku,
 * and the play record whose integral and experience are added to the shared UserInfoModel. The
 * second test checks that a record without integral leaves integral unchanged.
 */
package com.zendatia.commonbusiness.ui.liveplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.baidu.cloud.media.download.DownloadableVideoItem;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.dou361.ijkplayer.bean.VideoijkChapter;
import com.dou361.ijkplayer.widget.DanmukuPlayerView;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_Local_Video_Play;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import de.greenrobot.event.EventBus;

/** A downloaded replay with its chat danmaku and play record, then a replay's chapters. */
@RunWith(RobolectricTestRunner.class)
public class VedioPlayerTest {
    private LiveServer server;
    private ActivityController<VedioPlayer> controller;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer();
        YXLiveRadioPlayerTest.login();
        // a phone without the vendor's id service (the statistics SDK's StatService asks for it)
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
        // Starting values the play record adds to: integral 10 and experience 20.
        UserInfoModel.getInstance().setIntegral("10");
        UserInfoModel.getInstance().setExperience_value("20");
    }

    @After
    public void tearDown() throws Exception {
        // the chat room and EventBus are process-wide: the screen leaves them for the next test
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    private static VideoijkChapter chapter(int id, String url) {
        VideoijkChapter chapter = new VideoijkChapter();
        chapter.setChapterId(id);
        chapter.setTitle("第" + id + "节");
        chapter.setUrl(url);
        return chapter;
    }

    @Test
    public void downloadedReplayThenChapters() throws Exception {
        // The chat answer holds one text message (msg_type 1) and one GIF (msg_type 5); the record
        // answer adds 5 integral and 7 experience.
        server.answer("v77.mp4", "\"video\"")
                .answer("getchatmsg", "[{\"msg_type\":1,\"msg_content\":\"开始了\",\"send_time\":3},{\"msg_type\":5,\"msg_content\":\"https://img.example/flower.gif\",\"send_time\":9}]")
                .answer("updaterecord", "{\"integral\":5,\"experience_value\":7}");
        String url = server.url("/replay/v77.mp4");
        VideoDownloadManager downloads = VideoDownloadManager.getInstance(RuntimeEnvironment.getApplication(), "hxsd_down_load");
        downloads.startOrResumeDownloader(url, null);
        // The file at v77.mp4 is downloaded from the local server before the screen opens, so the
        // player is expected to use the local copy.
        LiveServer.until(() -> downloads.getDownloadableVideoItemByUrl(url).getStatus() == DownloadableVideoItem.DownloadStatus.COMPLETED);

        EventBus_Local_Video_Play play = new EventBus_Local_Video_Play();
        play.setVideoId(77);
        play.setCourse_chapter_id(5);
        play.setCourse_video_id(900);
        play.setVideoTitle("配色回放");
        play.setVideoUrl(url);
        EventBus.getDefault().postSticky(play);
        VedioPlayer activity = (controller = Robolectric.buildActivity(VedioPlayer.class).setup()).get();
        DanmukuPlayerView player = YXLiveRadioPlayerTest.playerIn(activity.findViewById(R.id.rl_play));
        // A completed download is expected to play from its local path as a file URL.
        assertEquals("file:///" + downloads.getDownloadableVideoItemByUrl(url).getLocalAbsolutePath(), player.getPlayUrl());

        player.setDuration(100000);
        // With the duration set to 100 000, a seek to 1 000 is expected to start the chat fetch,
        // which is awaited through its GIF danmaku.
        player.seekTo(1000);
        LiveServer.until(() -> !player.getGifDanmakus().isEmpty());
        assertEquals(Arrays.asList("开始了"), player.getDanmakus());
        assertEquals("https://img.example/flower.gif", player.getGifDanmakus().get(0));
        // live_id comes from videoId 77 and live_video_id from chapter id 5, both sent in the
        // request body.
        String chat = server.request("getchatmsg").getBody().readUtf8();
        assertTrue(chat, chat.contains("live_id=77") && chat.contains("live_video_id=5"));

        player.seekTo(80000);
        // Seeking to 80 000 of 100 000 is expected to send the play record: integral 10 + 5 = 15
        // and experience 20 + 7 = 27.
        LiveServer.until(() -> "15".equals(UserInfoModel.getInstance().getIntegral()));
        assertEquals("27", UserInfoModel.getInstance().getExperience_value());
        assertTrue(server.request("updaterecord").getBody().readUtf8().contains("course_video_id=900"));

        // a replay's chapters: the first plays, a tapped one follows with its own chat
        server.requests.clear();
        // Posting the chapter list sticky is expected to switch the player from the downloaded
        // replay to the first chapter's URL.
        EventBus.getDefault().postSticky(Arrays.asList(chapter(5, "https://vod.example/5.m3u8"), chapter(6, "https://vod.example/6.m3u8")));
        LiveServer.until(() -> "https://vod.example/5.m3u8".equals(player.getPlayUrl()));
        // Clicking the item at position 1 selects the second chapter, id 6.
        player.getChapterListView().performItemClick(null, 1, 1);
        LiveServer.until(() -> "https://vod.example/6.m3u8".equals(player.getPlayUrl()));
        // The previous chapter's danmaku are expected to be gone before the new chat arrives.
        assertTrue(player.getDanmakus().isEmpty());
        player.setDuration(100000);
        player.seekTo(1000);
        // request returns the first recorded match, and the list was cleared before the chapters
        // were posted, so this finds chapter 6's chat fetch rather than an older one.
        LiveServer.until(() -> server.request("getchatmsg") != null);
        assertTrue(server.request("getchatmsg").getBody().readUtf8().contains("live_video_id=6"));
    }

    @Test
    public void playRecordWithoutIntegralStillAddsExperience() throws Exception {
        server.answer("updaterecord", "{\"experience_value\":7}");
        EventBus_Local_Video_Play play = new EventBus_Local_Video_Play();
        play.setVideoId(77);
        play.setCourse_chapter_id(5);
        play.setCourse_video_id(900);
        play.setVideoTitle("配色回放");
        play.setVideoUrl("https://vod.example/77.m3u8");
        EventBus.getDefault().postSticky(play);
        VedioPlayer activity = (controller = Robolectric.buildActivity(VedioPlayer.class).setup()).get();
        DanmukuPlayerView player = YXLiveRadioPlayerTest.playerIn(activity.findViewById(R.id.rl_play));

        player.setDuration(100000);
        player.seekTo(80000);
        LiveServer.until(() -> "27".equals(UserInfoModel.getInstance().getExperience_value()));
        // Experience still goes from 20 to 27, while integral stays at the 10 set in setUp.
        assertEquals("10", UserInfoModel.getInstance().getIntegral());
    }
}
