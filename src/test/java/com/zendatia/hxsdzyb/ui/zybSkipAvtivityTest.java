/*
 * Drives the live-entry screen zybSkipAvtivity against a local LiveServer that answers its
 * baseinfo and enterlive calls, and checks where each answer leads: a toast with no next screen,
 * the live player, or the replay player. setUp answers enterlive once for every case, while
 * resolve re-answers baseinfo before each launch, so the cases run one after another against the
 * same server. The replay case then builds zybVedioPlayer from the intent the resolver started and
 * keeps it in player, so tearDown can shut it down before the server stops.
 */
package com.zendatia.hxsdzyb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dou361.ijkplayer.bean.VideoijkChapter;
import com.dou361.ijkplayer.widget.PlayerView;
import com.zendatia.commonbusiness.ui.liveplay.LiveServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.ZybTests;
import com.zendatia.hxsdzyb.data.entity.zybLivePlayEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** The live resolver (not allowed, live, replay, not started) and the replay player. */
@RunWith(RobolectricTestRunner.class)
public class zybSkipAvtivityTest {
    /**
     * Created anew in setUp for each test and stopped in tearDown.
     */
    private LiveServer server;
    /**
     * Stays null unless a test builds the replay player, which is why tearDown checks it before
     * unwinding its lifecycle.
     */
    private ActivityController<zybVedioPlayer> player;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer();
        ZybTests.start();
        // Answering enterlive with an empty object gives the resolver's POST a reply in every
        // case, whatever baseinfo says.
        server.answer("enterlive", "{}");
    }

    @After
    public void tearDown() throws Exception {
        if (player != null) player.pause().stop().destroy();
        server.stop();
    }

    /**
     * Sets the baseinfo answer, launches the resolver for live id 77, and waits until it finishes
     * itself. The resolver finishes in each state, so that point marks its decision (a toast or a
     * started screen) as made, and the caller reads it from the returned activity.
     */
    private zybSkipAvtivity resolve(String baseinfo) throws Exception {
        server.answer("baseinfo", baseinfo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), zybSkipAvtivity.class).putExtra("liveId", 77);
        zybSkipAvtivity activity = Robolectric.buildActivity(zybSkipAvtivity.class, intent).setup().get();
        LiveServer.until(activity::isFinishing);
        return activity;
    }

    @Test
    public void resolvesEachStateAndPlaysTheReplay() throws Exception {
        // isAuth 0 refuses playing whatever the status is, here 2, so nothing is started and only
        // the permission toast shows.
        assertNull(shadowOf(resolve("{\"isAuth\":0,\"status\":2}")).getNextStartedActivity());
        assertEquals("该用户暂无播放权限!", ShadowToast.getTextOfLatestToast());
        RecordedRequest baseinfo = server.request("baseinfo");
        // The liveId extra 77 reaches the query as live_id=77, sent together with play_origin=bce.
        assertTrue(baseinfo.getPath().contains("live_id=77") && baseinfo.getPath().contains("play_origin=bce"));
        // The enterlive call can come after the resolver has finished, so the test waits for it
        // before checking that it was a POST.
        LiveServer.until(() -> server.request("enterlive") != null);
        assertTrue(server.request("enterlive").getMethod().equals("POST"));

        // Authorised, but status 1 gives the not-started toast and no screen.
        assertNull(shadowOf(resolve("{\"isAuth\":1,\"status\":1}")).getNextStartedActivity());
        assertEquals("直播未开始!", ShadowToast.getTextOfLatestToast());

        // The LIVE answer shared with zybLiveRadioPlayerTest opens the live player with a
        // serialized playInfo whose chat room id is em-77.
        Intent live = shadowOf(resolve(zybLiveRadioPlayerTest.LIVE)).getNextStartedActivity();
        assertEquals(zybLiveRadioPlayerActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("em-77", ((zybLivePlayEntity) live.getSerializableExtra("playInfo")).getEasemobChatRoomId());

        // a past live: its replays with a source become the player's chapters
        Intent replay = shadowOf(resolve("{\"isAuth\":1,\"status\":5,\"replayInfo\":{\"isHaveRelay\":1,\"list\":["
                + "{\"title\":\"上半场\",\"sources\":[{\"file\":\"https://vod.example/77a.m3u8\"}]},{\"title\":\"无源\"},"
                + "{\"title\":\"下半场\",\"sources\":[{\"file\":\"https://vod.example/77b.m3u8\"}]}]}}")).getNextStartedActivity();
        assertEquals(zybVedioPlayer.class.getName(), replay.getComponent().getClassName());
        // Assigned to player so that tearDown tears the replay screen down.
        zybVedioPlayer screen = (player = Robolectric.buildActivity(zybVedioPlayer.class, replay).setup()).get();
        PlayerView view = YXLiveRadioPlayerTest.playerIn(screen.findViewById(R.id.video_parent));
        // The first chapter that has a source is the one that starts playing.
        assertEquals("https://vod.example/77a.m3u8", view.getPlayUrl());
        assertEquals(PlayerView.STATUS_PLAYING, view.getStatus());
        List<VideoijkChapter> chapters = view.getChapterData();
        // Three replays come back, but the one with no sources is dropped, so two chapters remain.
        assertEquals(2, chapters.size());
        assertEquals(View.VISIBLE, view.getChapterListView().getVisibility());
        // Picking list position 1 switches to the second chapter, changing both the URL and the
        // title.
        view.getChapterListView().performItemClick(null, 1, 1);
        assertEquals("https://vod.example/77b.m3u8", view.getPlayUrl());
        assertEquals("下半场", view.getTitle());
    }
}
