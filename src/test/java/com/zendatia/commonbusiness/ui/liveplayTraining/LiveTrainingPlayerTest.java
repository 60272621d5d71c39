/*
 * Runs a training live-room screen under Robolectric against a LiveServer with canned baseinfo,
 * ranklist, getuserinfo and issigninorout replies. It checks what the player shows, which dialogs
 * its buttons and chat controls open, and what a buy-link chat message does. setUp registers the
 * replies, logs in and starts copying received chat-room messages into room. tearDown destroys the
 * screen, stops that copying and stops the server. The test waits in open until chat and player
 * data have arrived, then drives each control, calling settle after each step and before
 * asserting.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining;

import static com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest.button;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.dou361.ijkplayer.widget.TrainingPlayerView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.plugin.BuyLinkAttachment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.ui.liveplay.LiveServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.BuyLinkWebViewDialogFragment;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.GiftItemDialogFragment;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.StudentDialogFragment;
import com.zendatia.commonbusiness.ui.liveplayTraining.View.TeacherDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A training live room. */
@RunWith(RobolectricTestRunner.class)
public class LiveTrainingPlayerTest {
    /**
     * Built from the shared live reply with two text swaps: popularity 10 becomes 20, which the
     * test later reads as the fans number, and a teacherAvatar field is added after teacherName.
     * If the shared text lacks either exact substring, replace leaves it unchanged and the
     * popularity or avatar assertion fails.
     */
    static final String BASEINFO = YXLiveRadioPlayerTest.LIVE.replace("\"popularity\":10", "\"popularity\":20")
            .replace("\"teacherName\":\"王老师\"", "\"teacherName\":\"王老师\",\"teacherAvatar\":\"https://img.example/wang.png\"");
    private LiveServer server;
    private ActivityController<LiveTrainingPlayerActivity> controller;
    /**
     * Every chat-room message the SDK delivers to viewer while the test runs, in arrival order;
     * the test reads index 0 as the question it sent.
     */
    final List<ChatRoomMessage> room = new ArrayList<>();
    /**
     * Kept in a field because the same observer object must be passed to both the register call in
     * setUp and the unregister call in tearDown; a method reference written twice would give two
     * different objects.
     */
    private final Observer<List<ChatRoomMessage>> viewer = room::addAll;

    @Before
    public void setUp() throws Exception {
        // Two ranklist entries are what open waits for as a fan list of size 2, and the roomId
        // here matches the room the buy-link message is sent to.
        server = new LiveServer().answer("baseinfo", BASEINFO)
                .answer("ranklist", "[{\"avatar\":\"https://img.example/a1.png\"},{\"avatar\":\"https://img.example/a2.png\"}]")
                .answer("getuserinfo", "{\"roomId\":\"room-77\"}")
                .answer("issigninorout", "{\"signIn\":false,\"signOut\":false}");
        YXLiveRadioPlayerTest.login();
        NimUIKit.setAccount("me");
        // The true flag registers viewer; tearDown passes false with the same instance to remove
        // it.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(viewer, true);
    }

    @After
    public void tearDown() throws Exception {
        // the chat room and EventBus are process-wide: the screen leaves them for the next test
        if (controller != null) controller.pause().stop().destroy();
        // The screen is destroyed first, so it is gone before the observer is removed and the
        // server stops answering.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(viewer, false);
        server.stop();
    }

    /** The room opened and its chat set up; returns the player. */
    static TrainingPlayerView open(LiveTrainingPlayerActivity activity, Fragment[] chat) throws Exception {
        // chat is a one-element array so the lambda below, which can only capture effectively
        // final locals, can still hand the found chat fragment back to the caller. The wait ends
        // only once that fragment has a view, both ranklist avatars are in the fan list and the
        // teacher name has been set from baseinfo.
        TrainingPlayerView player = YXLiveRadioPlayerTest.playerIn(activity.findViewById(R.id.rootView));
        LiveServer.until(() -> (chat[0] = YXLiveRadioPlayerTest.findChat(activity)) != null && chat[0].getView() != null
                && player.getFanlist().size() == 2 && player.getTeacherName() != null);
        LiveServer.settle();
        return player;
    }

    @Test
    public void trainingRoomTeacherFansDialogsAndChatEvents() throws Exception {
        LiveTrainingPlayerActivity activity = (controller = Robolectric.buildActivity(LiveTrainingPlayerActivity.class,
                YXLiveRadioPlayerTest.playInfo(LiveTrainingPlayerActivity.class)).setup()).get();
        Fragment[] chat = new Fragment[1];
        TrainingPlayerView player = open(activity, chat);
        assertEquals("https://live.example/77_sd.m3u8", player.getPlayUrl());
        assertEquals("王老师", player.getTeacherName());
        assertEquals("https://img.example/wang.png", player.getTeacherAvatar());
        assertEquals("人气值:20", player.getFansNumber());
        assertEquals(Arrays.asList("https://img.example/a1.png", "https://img.example/a2.png"), player.getFanlist());
        // request returns the recorded call for a path key, so these two lines check the query
        // parameters the screen sent, not the replies.
        assertTrue(server.request("baseinfo").getPath().contains("play_origin=bce"));
        assertTrue(server.request("ranklist").getPath().contains("type=week"));

        // the player's buttons open the gift, teacher and student dialogs
        player.getOnTraingListener().onOpenGiftControl();
        // The listener methods are called directly instead of clicking, and all three dialogs are
        // opened before a single settle, so the tag lookups below see each committed fragment.
        player.getOnTraingListener().onShowTeacherInfo();
        player.getOnTraingListener().onShowStudentList();
        LiveServer.settle();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("GiftDialogFragment") instanceof GiftItemDialogFragment);
        Fragment teacher = activity.getSupportFragmentManager().findFragmentByTag("TeacherDialogFragment");
        assertEquals("77", teacher.getArguments().getString("live_id"));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("StudentDialogFragment") instanceof StudentDialogFragment);
        ((DialogFragment) teacher).dismiss();

        // chat controls: ask a question, full screen, the gift box
        CheckBox ask = find(chat[0].getView(), CheckBox.class);
        ask.performClick();
        LiveServer.settle();
        assertTrue(player.isAskQuestion());
        player.getOnDanmuPlayListener().onSendDanmu("怎么配色");
        LiveServer.settle();
        // With ask mode on, the text sent to the room carries a prefix, while the player's danmaku
        // list holds the plain text. room.get(0) assumes no other message reached the room
        // earlier.
        assertEquals("[提问]怎么配色", room.get(0).getContent());
        assertEquals("怎么配色", player.getDanmakus().get(0));
        button(chat[0].getView(), "全屏").performClick();
        LiveServer.settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The gift dialog opened by the player button is removed at once with commitNow, so the
        // assertNotNull after the gift button proves that button added a dialog of its own.
        activity.getSupportFragmentManager().beginTransaction().remove(activity.getSupportFragmentManager().findFragmentByTag("GiftDialogFragment")).commitNow();
        button(chat[0].getView(), "礼物").performClick();
        LiveServer.settle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("GiftDialogFragment"));

        // the teacher's side offers a buy link
        BuyLinkAttachment.BUYLikeModel link = new BuyLinkAttachment.BUYLikeModel();
        link.setActivity_image("https://img.example/sale.png");
        link.setShowUrl("https://shop.example/show/1");
        link.setJumpUrl("https://shop.example/buy/1");
        // A custom message for the room from getuserinfo, marked as sent by another account,
        // stands in for the teacher's offer. The screen is expected to answer it with a popup,
        // read back as the application's latest PopupWindow.
        ChatRoomMessage offer = ChatRoomMessageBuilder.createChatRoomCustomMessage("room-77", new BuyLinkAttachment(link));
        offer.setFromAccount("teacher");
        NIMClient.getService(ChatRoomService.class).sendMessage(offer, false);
        LiveServer.settle();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.img_buy_link).performClick();
        LiveServer.settle();
        // Tapping the popup image opens a web dialog that gets the show URL as linkUrl and the
        // jump URL as jumpUrl.
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("buyLinkWebViewDialogFragment");
        assertTrue(page instanceof BuyLinkWebViewDialogFragment);
        assertEquals("https://shop.example/show/1", page.getArguments().getString("linkUrl"));
        assertEquals("https://shop.example/buy/1", page.getArguments().getString("jumpUrl"));
    }

    /**
     * Pre-order, depth-first search that returns root itself when it already has the type,
     * otherwise the first match among its descendants, and null when there is none. Only
     * ViewGroups are descended into.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
