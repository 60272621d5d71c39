/*
 * Runs the live room activity from a zybLivePlayEntity parsed from LIVE and follows one session
 * end to end. It covers stream setup, joining the room's chat, popularity, and the sign-in and
 * sign-out dialogs opened by command messages the test sends as the teacher. LiveServer answers
 * the easemob login, issignin, signin, signout and addpopularity requests, and the recorded
 * requests are checked for live_id=77. Chat room membership is read back through the EMClient chat
 * room manager before and after the activity is destroyed. A second test shows that without
 * playInfo the activity sends no request.
 */
package com.zendatia.hxsdzyb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dou361.ijkplayer.widget.PlayerView;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPageResult;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.zendatia.commonbusiness.ui.liveplay.LiveServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.ZybTests;
import com.zendatia.hxsdzyb.data.entity.zybLivePlayEntity;
import com.zendatia.hxsdzyb.ui.widget.zybSignDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

/** The class's live room (stream, teacher, popularity, chat room, sign-in and sign-out). */
@RunWith(RobolectricTestRunner.class)
public class zybLiveRadioPlayerTest {
    /**
     * The fixture gives one high-definition HLS url labelled 高清, a popularity of 10 and chat room
     * em-77. The assertions below check that these values reach the player, the popularity text
     * and the chat fragment.
     */
    public static final String LIVE = "{\"liveId\":\"77\",\"title\":\"配色课\",\"teacherName\":\"王老师\",\"status\":2,\"liveType\":1,\"isAuth\":1,"
            + "\"popularity\":10,\"popularityTime\":30,\"easemobChatRoomId\":\"em-77\",\"liveInfo\":{\"isPlay\":1,"
            + "\"streamInfo\":{\"hlsUrls\":{\"high\":\"https://live.example/77_hd.m3u8\"}},\"definition\":{\"high\":\"高清\"}}}";
    private LiveServer server;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer();
        ZybTests.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Looks for roomId among the first 100 public chat rooms and returns that room's member list.
     * The single-slot array lets the anonymous callback store its result. found[0] stays null when
     * no room matches or no success arrives before the method returns, and errors are ignored.
     */
    private static List<String> members(String roomId) {
        List<String>[] found = new List[1];
        EMClient.getInstance().chatroomManager().asyncFetchPublicChatRoomsFromServer(1, 100, new EMValueCallBack<EMPageResult<EMChatRoom>>() {
            @Override
            public void onSuccess(EMPageResult<EMChatRoom> result) {
                for (EMChatRoom room : result.getData()) {
                    if (room.getId().equals(roomId)) found[0] = room.getMemberList();
                }
            }

            @Override
            public void onError(int code, String message) {
            }
        });
        return found[0];
    }

    /**
     * Sends a command message to room em-77 with the sender set to "teacher", so the activity's
     * chat fragment receives the action as if it came from the teacher's side.
     */
    private static void teacherSends(String command) {
        EMMessage message = EMMessage.createCmdSendMessage(command, "em-77");
        message.setFrom("teacher");
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    private static int shown(zybSignDialog dialog, int id) {
        return dialog.findViewById(id).getVisibility();
    }

    @Test
    public void liveRoomWithChatSignInAndSignOut() throws Exception {
        // answer returns the server, so the five answers are chained. The easemob answer supplies
        // user u1, whose membership in em-77 is checked later.
        server.answer("easemob", "{\"username\":\"u1\",\"password\":\"p1\",\"nickname\":\"小林\",\"tag\":\"1\",\"tagStr\":\"学员\"}")
                .answer("issignin", "{\"signIn\":true,\"signOut\":true}")
                .answer("signin", "{}").answer("signout", "{}").answer("addpopularity", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), zybLiveRadioPlayerActivity.class)
                .putExtra("playInfo", JSON.parseObject(LIVE, zybLivePlayEntity.class));
        ActivityController<zybLiveRadioPlayerActivity> controller = Robolectric.buildActivity(zybLiveRadioPlayerActivity.class, intent).setup();
        zybLiveRadioPlayerActivity activity = controller.get();
        PlayerView player = YXLiveRadioPlayerTest.playerIn(activity.findViewById(R.id.tab_zyb_rootview));
        assertEquals("https://live.example/77_hd.m3u8", player.getPlayUrl());
        assertEquals("高清", player.getPlaySources().get(0).getStream());
        assertEquals(PlayerView.STATUS_PLAYING, player.getStatus());
        assertEquals("主讲老师：王老师", ((TextView) activity.findViewById(R.id.txt_teacher_name)).getText().toString());

        Fragment[] chat = new Fragment[1];
        // The chat fragment can sit at the top level or inside another fragment's child manager,
        // and it is only usable once its view exists. Both levels are therefore polled until one
        // with a view turns up.
        LiveServer.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof EaseChatFragment && f.getView() != null) chat[0] = f;
                if (f.isAdded()) for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof EaseChatFragment && c.getView() != null) chat[0] = c;
                }
            }
            return chat[0] != null;
        });
        // The room id is handed to the chat fragment as its userId argument.
        assertEquals("em-77", chat[0].getArguments().getString("userId"));
        assertTrue(members("em-77").contains("u1"));

        // the gift button and another viewer's popularity
        TextView popularity = activity.findViewById(R.id.txt_teacher_tag);
        // Tapping +1 is expected to raise the shown value from the fixture's 10 to 11 once
        // addpopularity has been sent. The teacher's popularity command then raises it to 12.
        YXLiveRadioPlayerTest.button(chat[0].getView(), "+1").performClick();
        LiveServer.until(() -> server.request("addpopularity") != null);
        assertEquals("修为值：11", popularity.getText().toString());
        teacherSends(EaseChatFragment.ACTION_POPULARITY);
        LiveServer.until(() -> "修为值：12".equals(popularity.getText().toString()));

        // the teacher opens sign-in (again until the room has its sign-in flags)
        LiveServer.until(() -> {
            // A sign-in command that arrives before the room has its flags from issignin may show
            // nothing, so the command is resent on each poll until a zybSignDialog is showing.
            if (ShadowDialog.getLatestDialog() instanceof zybSignDialog && ShadowDialog.getLatestDialog().isShowing()) return true;
            teacherSends(EaseChatFragment.ACTION_SIGN_IN);
            return false;
        });
        assertTrue(server.request("issignin").getPath().contains("live_id=77"));
        zybSignDialog dialog = (zybSignDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, shown(dialog, R.id.lin_sign));
        dialog.findViewById(R.id.btn_sign).performClick();
        LiveServer.until(() -> shown(dialog, R.id.lin_signsuc) == View.VISIBLE);
        RecordedRequest signin = server.request("signin");
        assertTrue(signin.getPath().contains("live_id=77") && signin.getPath().contains("source=app"));
        // The dialog is expected to close on its own within 3 seconds of main-looper time after
        // sign-in succeeds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());

        // and sign-out at the end
        teacherSends(EaseChatFragment.ACTION_SIGN_OUT);
        LiveServer.until(dialog::isShowing);
        assertEquals(View.VISIBLE, shown(dialog, R.id.lin_signout));
        dialog.findViewById(R.id.btn_signout).performClick();
        LiveServer.until(() -> shown(dialog, R.id.lin_signoutsuc) == View.VISIBLE);
        assertTrue(server.request("signout").getPath().contains("live_id=77"));
        // After sign-out succeeds, emptyLayout must hold no children.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.emptyLayout)).getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());

        // signed out once: a repeated call to sign out asks nothing more
        teacherSends(EaseChatFragment.ACTION_SIGN_OUT);
        // The same dialog object serves for sign-out; after one successful sign-out, a second
        // command must leave it hidden once pending work settles.
        LiveServer.settle();
        assertFalse(dialog.isShowing());

        // Destroying the activity must take u1 out of the em-77 member list.
        controller.pause().stop().destroy();
        assertFalse(members("em-77").contains("u1"));
    }

    @Test
    public void opensWithoutLiveInfo() {
        // Without intent extras there is no playInfo; creating and destroying the activity must
        // still record no request.
        Robolectric.buildActivity(zybLiveRadioPlayerActivity.class).setup().pause().stop().destroy();
        assertTrue(server.requests.isEmpty());
    }
}
