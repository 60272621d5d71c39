/*
 * Exercises the training room's gift panel. LiveServer answers the base info, rank list, user
 * info, a gift list of three kinds and a balance of 116 points. The test opens the panel from the
 * player and lays its view out at a known width. It sends an SVGA gift, a drawn gift and a counted
 * gift, checks the balance after each, and checks that a count it cannot pay for is refused. A
 * chat-room observer collects gift attachments so the sends can be checked, and a teacher's gift
 * then checks the gift strip and popularity.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dou361.ijkplayer.widget.TrainingPlayerView;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.plugin.GiftAttachment1;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.ui.liveplay.LiveServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Sending gifts from the gift panel, and a received gift on GiftFragment. */
@RunWith(RobolectricTestRunner.class)
public class GiftItemDialogTest {
    private LiveServer server;
    private ActivityController<LiveTrainingPlayerActivity> controller;
    /**
     * Gift attachments seen by viewer, in the order received.
     */
    private final List<GiftAttachment1> sent = new ArrayList<>();
    /**
     * Registered in setUp and removed in tearDown, since the chat service is process-wide.
     */
    private final Observer<List<ChatRoomMessage>> viewer = messages -> {
        for (ChatRoomMessage m : messages) {
            if (m.getAttachment() instanceof GiftAttachment1) sent.add((GiftAttachment1) m.getAttachment());
        }
    };

    @Before
    public void setUp() throws Exception {
        // The three gifts are a count gift at 6 points, an SVGA gift at 50, and a drawn gift at 2
        // per point with limit_min 2 and limit_max 5. userintegral gives the balance of 116 the
        // panel starts from.
        server = new LiveServer().answer("baseinfo", LiveTrainingPlayerTest.BASEINFO)
                .answer("ranklist", "[{\"avatar\":\"a1\"},{\"avatar\":\"a2\"}]")
                .answer("getuserinfo", "{\"roomId\":\"room-77\"}")
                .answer("giftlist", "[{\"name\":\"花\",\"icon_40\":\"https://img.example/f.png\",\"value\":6,\"show_type\":1,\"msg_type\":1},"
                        + "{\"name\":\"火箭\",\"icon_40\":\"https://img.example/r.png\",\"value\":50,\"show_type\":2,\"msg_type\":2,\"gif\":\"https://svga.example/r.svga\"},"
                        + "{\"name\":\"爱心\",\"icon_40\":\"https://img.example/h.png\",\"value\":2,\"show_type\":3,\"msg_type\":3,\"limit_min\":2,\"limit_max\":5}]")
                .answer("userintegral", "116");
        YXLiveRadioPlayerTest.login();
        NimUIKit.setAccount("me");
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(viewer, true);
    }

    @After
    public void tearDown() throws Exception {
        // the chat room and EventBus are process-wide: the screen leaves them for the next test
        if (controller != null) controller.pause().stop().destroy();
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(viewer, false);
        server.stop();
    }

    /**
     * Builds a single-pointer event at the given position, with one timestamp for down and event
     * time, and hands it to the board directly.
     */
    private static void touch(View board, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * Joins the texts of the gift strip's lines, each followed by a bar.
     */
    private static String strip(LiveTrainingPlayerActivity activity) {
        LinearLayout lines = activity.findViewById(R.id.ll_gift_parent);
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < lines.getChildCount(); i++) all.append(((TextView) lines.getChildAt(i)).getText()).append('|');
        return all.toString();
    }

    @Test
    public void countSvgaAndDrawnGiftsGoToTheChatAndTooDearIsRefused() throws Exception {
        LiveTrainingPlayerActivity activity = (controller = Robolectric.buildActivity(LiveTrainingPlayerActivity.class,
                YXLiveRadioPlayerTest.playInfo(LiveTrainingPlayerActivity.class)).setup()).get();
        TrainingPlayerView player = LiveTrainingPlayerTest.open(activity, new Fragment[1]);
        // Opens the gift panel the way the player's gift control does.
        player.getOnTraingListener().onOpenGiftControl();
        LiveServer.settle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("GiftDialogFragment");
        // The panel is ready once its score view shows the 116 points from userintegral.
        LiveServer.until(() -> dialog.getView() != null && "116".equals(((TextView) dialog.getView().findViewById(R.id.toolbox_user_score)).getText().toString()));
        View root = dialog.getView();
        // Measuring and laying out at 1000 pixels wide gives the recycler children to click and
        // the board a known width for the drawn points.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1000, root.getMeasuredHeight());
        RecyclerView gifts = root.findViewById(R.id.rv_gift);
        TextView points = root.findViewById(R.id.toolbox_user_score);
        View send = root.findViewById(R.id.toolbox_iv_face);

        gifts.getChildAt(1).performClick();   // 火箭, SVGA, 50
        send.performClick();
        // 116 - 50 = 66.
        assertEquals("66", points.getText().toString());

        gifts.getChildAt(2).performClick();   // 爱心, drawn, 2 a point
        View board = root.findViewById(R.id.giftDrawingBoard);
        touch(board, MotionEvent.ACTION_DOWN, 100, 50);
        touch(board, MotionEvent.ACTION_MOVE, 400, 50);
        touch(board, MotionEvent.ACTION_MOVE, 700, 100);
        send.performClick();
        // Three touches make three points at 2 each, 6 points in all: 66 - 6 = 60.
        assertEquals("60", points.getText().toString());

        gifts.getChildAt(0).performClick();   // 花, 6 each: 166 cost 996, refused
        root.findViewById(R.id.toolbox_tv_gift_num).performClick();
        PopupWindow numbers = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // The count popup is the latest popup window; its 166 row sets the count.
        numbers.getContentView().findViewById(R.id.ll_gift_166).performClick();
        send.performClick();
        assertEquals("积分不够", ShadowToast.getTextOfLatestToast());
        // A refused send leaves the balance unchanged at 60.
        assertEquals("60", points.getText().toString());
        root.findViewById(R.id.toolbox_tv_gift_num).performClick();
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.ll_gift_10).performClick();
        send.performClick();                  // 10 x 6: exactly the points left
        assertEquals("0", points.getText().toString());

        // All three sends are expected back through the observer: the SVGA gift first, then the
        // drawn gift, then the counted gift.
        LiveServer.until(() -> sent.size() == 3);
        assertEquals("2", sent.get(0).getGift().getShow_type());
        assertEquals("https://svga.example/r.svga", sent.get(0).getGift().getSvga());
        GiftAttachment1.GiftModel drawn = sent.get(1).getGift();
        assertEquals("3", drawn.getShow_type());
        assertEquals(3, drawn.getPoints().size());
        // The second touch at x 400 is expected as 0.4, its fraction of the 1000-pixel width the
        // panel was laid out to.
        assertEquals(0.4f, drawn.getPoints().get(1).getX(), 0.001f);
        assertEquals(10, sent.get(2).getGift().getNumber());
        assertEquals("小林", sent.get(2).getGift().getNickName());
        // Each sent gift adds a line with the sender's nickname, the gift name and its count.
        assertEquals("小林 火箭 x1|小林 爱心 x3|小林 花 x10|", strip(activity));

        // a gift from the teacher shows on GiftFragment and adds to the popularity
        GiftAttachment1 clap = new GiftAttachment1(1);
        GiftAttachment1.GiftModel model = new GiftAttachment1.GiftModel();
        model.setName("掌声");
        model.setNumber(2);
        model.setUnitScore(5);
        model.setShow_type("1");
        model.setNickName("王老师");
        clap.setGift(model);
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage("room-77", clap);
        message.setFromAccount("teacher");
        // Sent as if from the teacher's account into room-77, the room id from the getuserinfo
        // answer.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
        LiveServer.until(() -> strip(activity).contains("王老师 掌声 x2"));
        // Two claps at a unit score of 5 are expected to bring the fans text to 146.
        assertEquals("人气值:146", player.getFansNumber());
    }
}
