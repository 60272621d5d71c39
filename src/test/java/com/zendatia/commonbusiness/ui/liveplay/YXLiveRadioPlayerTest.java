/*
 * Tests the NIM-chat live lesson screen and holds helpers the other live tests share: the LIVE
 * play info, a login that installs the shared user, and view and fragment lookups. The main test
 * waits for the chat room fragment and sends a danmaku through the room. It then loops a teacher's
 * sign-in message until the sign dialog opens, signs in, and presses +1 to raise popularity. The
 * other test starts the screen without play info and runs its full lifecycle.
 */
package com.zendatia.commonbusiness.ui.liveplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dou361.ijkplayer.widget.DanmukuPlayerView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.chatroom.fragment.ChatRoomMessageFragment;
import com.netease.nim.uikit.plugin.SignInAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.widget.SignDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.mockwebserver.RecordedRequest;

/** A live lesson with IM chat. */
@RunWith(RobolectricTestRunner.class)
public class YXLiveRadioPlayerTest {
    /**
     * Shared room data: liveId 77, popularity 10 and two stream URLs, of which the test here
     * expects the standard one to play.
     */
    public static final String LIVE = "{\"liveId\":\"77\",\"title\":\"配色课\",\"teacherName\":\"王老师\",\"status\":2,\"liveType\":1,"
            + "\"popularity\":10,\"popularityTime\":30,\"easemobChatRoomId\":\"em-77\",\"liveInfo\":{\"isPlay\":1,"
            + "\"streamInfo\":{\"hlsUrls\":{\"high\":\"https://live.example/77_hd.m3u8\",\"standard\":\"https://live.example/77_sd.m3u8\"}},"
            + "\"definition\":{\"high\":\"高清\",\"standard\":\"标清\"}}}";
    private LiveServer server;
    private ActivityController<YXLiveRadioPlayerActivity> controller;

    /**
     * Replaces the shared UserInfoModel with a user holding a token whose expiry lies far ahead.
     */
    public static void login() {
        UserInfoModel user = new UserInfoModel();
        user.setToken("token-123456");
        user.setTokenExpTime("2099-01-01 00:00");
        user.setNickname("小林");
        UserInfoModel.InitInstance(user);
    }

    /**
     * The LIVE JSON parsed into a LivePlayEntity and put under the playInfo extra.
     */
    public static Intent playInfo(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("playInfo", JSON.parseObject(LIVE, LivePlayEntity.class));
    }

    /**
     * Returns the tag of the container's first child, cast unchecked to whatever type the caller
     * assigns, such as DanmukuPlayerView.
     */
    public static <T> T playerIn(View root) {
        return (T) ((ViewGroup) root).getChildAt(0).getTag();
    }

    /**
     * Depth-first search of the view tree for the first Button whose text equals the given string;
     * returns null when none matches.
     */
    public static Button button(View root, String text) {
        if (root instanceof Button && text.equals(((Button) root).getText().toString())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Before
    public void setUp() throws Exception {
        server = new LiveServer();
        login();
        // Sets the NIM UI kit account to me before the chat room opens.
        NimUIKit.setAccount("me");
    }

    @After
    public void tearDown() throws Exception {
        // the chat room and EventBus are process-wide: the screen leaves them for the next test
        if (controller != null) controller.pause().stop().destroy();
        server.stop();
    }

    @Test
    public void watchChatSignAndAddPopularity() throws Exception {
        // Both sign flags are true so the sign dialog can open, and getuserinfo gives the NIM room
        // id. The signin answer nests a second data object whose intergral and experience feed the
        // dialog's reward text.
        server.answer("issigninorout", "{\"signIn\":true,\"signOut\":true}")
                .answer("getuserinfo", "{\"roomId\":\"room-77\"}")
                .answer("signin", "{\"data\":{\"intergral\":5,\"experience\":3}}")
                .answer("addpopularity", "{\"data\":{\"intergral\":0,\"experience\":0}}");
        YXLiveRadioPlayerActivity activity = (controller = Robolectric.buildActivity(YXLiveRadioPlayerActivity.class, playInfo(YXLiveRadioPlayerActivity.class)).setup()).get();
        DanmukuPlayerView player = playerIn(activity.findViewById(R.id.tab_zyb_rootview));
        assertEquals("https://live.example/77_sd.m3u8", player.getPlayUrl());
        assertEquals(DanmukuPlayerView.STATUS_PLAYING, player.getStatus());

        Fragment[] chat = new Fragment[1];
        // The chat fragment may be found before its view exists, so both are awaited.
        LiveServer.until(() -> (chat[0] = findChat(activity)) != null && chat[0].getView() != null);
        LiveServer.until(() -> server.request("issigninorout") != null);
        assertTrue(server.request("issigninorout").getPath().contains("live_id=77"));

        // the danmaku box sends through the chat room, and what is sent flies over the video
        player.getOnDanmuPlayListener().onSendDanmu("老师好");
        // A sent danmaku is expected on the player at once, without a looper turn.
        assertEquals("老师好", player.getDanmakus().get(0));

        // the teacher's side asks the room to sign in
        ChatRoomMessage signIn = ChatRoomMessageBuilder.createChatRoomCustomMessage("room-77", new SignInAttachment());
        signIn.setFromAccount("teacher");
        // (again until the room has its sign-in flags)
        LiveServer.until(() -> {
            // Each turn checks for the dialog first, so no further sign-in message is sent once
            // the dialog is up.
            if (ShadowDialog.getLatestDialog() instanceof SignDialog) return true;
            NIMClient.getService(ChatRoomService.class).sendMessage(signIn, false);
            return false;
        });
        SignDialog dialog = (SignDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_sign).performClick();
        LiveServer.until(() -> dialog.findViewById(R.id.lin_signsuc).getVisibility() == View.VISIBLE);
        // The 5 and 3 come from the signin answer's inner data.
        assertEquals("积分+5\n经验+3", ((TextView) dialog.findViewById(R.id.txt_signsuc)).getText().toString());
        RecordedRequest signin = server.request("signin");
        assertTrue(signin.getPath().contains("live_id=77") && signin.getPath().contains("source=app"));

        // The +1 button lives in the chat fragment's view and sends addpopularity; the shown
        // popularity goes from 10 to 11.
        button(chat[0].getView(), "+1").performClick();
        LiveServer.until(() -> server.request("addpopularity") != null);
        TextView popularity = activity.findViewById(R.id.txt_teacher_intro);
        assertEquals("人气值：11", popularity.getText().toString());
    }

    @Test
    public void startedWithoutPlayInfoGoesThroughItsLifecycle() {
        // No assertions: the test passes if no lifecycle step throws without the playInfo extra.
        Robolectric.buildActivity(YXLiveRadioPlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YXLiveRadioPlayerActivity.class)).setup().pause().stop().destroy();
    }

    /**
     * Returns the first ChatRoomMessageFragment found among the top-level fragments or the
     * children of added ones, or null when there is none yet.
     */
    public static Fragment findChat(android.support.v4.app.FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatRoomMessageFragment) return f;
            if (!f.isAdded()) continue;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof ChatRoomMessageFragment) return c;
            }
        }
        return null;
    }
}
