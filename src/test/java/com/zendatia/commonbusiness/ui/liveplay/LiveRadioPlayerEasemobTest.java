/*
 * Runs the Easemob live room under Robolectric against a LiveServer. The activity starts with the
 * shared LIVE play info, and the test waits until an EaseChatFragment with a view exists. It then
 * checks room membership, the header texts, and how messages from another sender reach the screen.
 * The second test posts the room entity as a sticky event while its fragment's host is stopped,
 * then checks that the chat shows after the host resumes.
 */
package com.zendatia.commonbusiness.ui.liveplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.dou361.ijkplayer.widget.DanmukuPlayerView;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.chat.EMChatRoom;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMPageResult;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.alibaba.fastjson.JSON;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import de.greenrobot.event.EventBus;

/** The Easemob live room and its teacher tab. */
@RunWith(RobolectricTestRunner.class)
public class LiveRadioPlayerEasemobTest {
    private LiveServer server;

    @Before
    public void setUp() throws Exception {
        server = new LiveServer();
        YXLiveRadioPlayerTest.login();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Scans the first page of public rooms, at most 100, for the given id and returns that room's
     * member list. The one-slot array lets the callback hand the list out, and it stays null when
     * no room on that page matches.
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
     * Sends under the account u2, so the room sees the message as coming from another viewer and
     * not from the logged-in u1.
     */
    private static void fromOther(EMMessage message) {
        message.setFrom("u2");
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    @Test
    public void easemobRoomWithTeacherTab() throws Exception {
        server.answer("getuserinfo", "{\"username\":\"u1\",\"password\":\"p1\",\"nickname\":\"小林\",\"tag\":\"1\",\"tagStr\":\"学员\"}")
                .answer("issigninorout", "{\"signIn\":false,\"signOut\":false}");
        ActivityController<LiveRadioPlayerActivity> controller = Robolectric.buildActivity(LiveRadioPlayerActivity.class,
                YXLiveRadioPlayerTest.playInfo(LiveRadioPlayerActivity.class)).setup();
        LiveRadioPlayerActivity activity = controller.get();
        Fragment[] chat = new Fragment[1];
        // Chat fragments may sit inside a tab fragment, so each added fragment's children are
        // scanned too. LiveServer.until runs the looper in 10 ms steps for up to 30 seconds.
        LiveServer.until(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof EaseChatFragment && f.getView() != null) chat[0] = f;
                if (f.isAdded()) for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof EaseChatFragment && c.getView() != null) chat[0] = c;
                }
            }
            return chat[0] != null;
        });
        // live_id=77 is liveId from LIVE. The chat fragment gets easemobChatRoomId em-77 as its
        // userId, and the username u1 from the getuserinfo answer must be a member.
        assertTrue(server.request("getuserinfo").getPath().contains("live_id=77"));
        assertEquals("em-77", chat[0].getArguments().getString("userId"));
        assertTrue(members("em-77").contains("u1"));

        assertEquals("配色课", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("王老师", ((TextView) activity.findViewById(R.id.txt_teacher_name)).getText().toString());
        TextView popularity = activity.findViewById(R.id.txt_teacher_intro);
        assertEquals("人气值：10", popularity.getText().toString());

        // another viewer's popularity and text reach this room
        fromOther(EMMessage.createCmdSendMessage(EaseChatFragment.ACTION_POPULARITY, "em-77"));
        fromOther(EMMessage.createTxtSendMessage("好看", "em-77"));
        DanmukuPlayerView player = YXLiveRadioPlayerTest.playerIn(activity.findViewById(R.id.tab_zyb_rootview));
        // The text is expected as the first danmaku, and the popularity command moves the count
        // from 10 to 11.
        LiveServer.until(() -> !player.getDanmakus().isEmpty());
        assertEquals("好看", player.getDanmakus().get(0));
        assertEquals("人气值：11", popularity.getText().toString());

        controller.pause().stop().destroy();
        // Destroying the screen is expected to take u1 out of em-77.
        assertFalse(members("em-77").contains("u1"));
    }

    @Test
    public void aRoomJoinedWhileTheScreenIsInTheBackgroundShowsItsChatOnReturn() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        LiveRadioPlayerEasemobFragment room = LiveRadioPlayerEasemobFragment.newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, room).commitNow();
        host.pause().saveInstanceState(new Bundle()).stop();
        // Posted sticky, so EventBus keeps the room entity for subscribers that register after the
        // post.
        EventBus.getDefault().postSticky(JSON.parseObject("{\"easemobChatRoomId\":\"em-88\",\"popularityTime\":30}", LivePlayEntity.class));
        host.start().resume();
        // Idles 200 ms of looper time, which covers the 50 ms delay before a chat fragment is set
        // up.
        LiveServer.settle();
        boolean chat = false;
        for (Fragment f : room.getChildFragmentManager().getFragments()) chat |= f instanceof EaseChatFragment && f.getView() != null;
        assertTrue(chat);
        host.pause().stop().destroy();
    }
}
