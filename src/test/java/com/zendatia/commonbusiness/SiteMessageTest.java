/*
 * Drives the site-message screens against a local server and the IM client. The per-type message
 * list fetches its page, marks the conversation read, reports the unread count, and sends each row
 * to its template's route. The conversation list puts server conversations before IM recent
 * contacts and opens one-to-one chat. Server answers are queued in the order the screens request
 * them, and TestServer.until idles the main looper until the asynchronous results arrive. The test
 * object subscribes to EventBus in setUp and unsubscribes in tearDown, so unread counts posted by
 * the screens reach the unread field.
 */
package com.zendatia.commonbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zendatia.commonbusiness.data.entity.EventBus_ConversationMessageCount;
import com.zendatia.commonbusiness.ui.SiteMessage.P2PMessageActivity;
import com.zendatia.commonbusiness.ui.SiteMessage.conversationActivity;
import com.zendatia.commonbusiness.ui.SiteMessage.conversationMsgActivity;
import com.zendatia.commonbusiness.ui.other.HXSDJSBridgeWebActivity;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import okhttp3.mockwebserver.RecordedRequest;

/** Site messages and one-to-one chat on the IM stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SiteMessageTest {
    private TestServer server;
    private Application app;
    /**
     * Null until the first EventBus_ConversationMessageCount arrives; the list test waits for it
     * to become non-null.
     */
    private Integer unread;

    /**
     * With MainThread delivery the event arrives only while the main looper is idled, which
     * TestServer.until does on every pass.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_ConversationMessageCount event) {
        unread = event.getMsgCount();
    }

    @Before
    public void setUp() throws Exception {
        // Created before any screen, so the gateway property and interceptor already point at the
        // local server when requests start.
        server = new TestServer();
        app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    /**
     * A RecyclerView creates child rows only after measure and layout; 0 as a measure spec means
     * unspecified. Laying out again after data changes picks up new rows and rebinds existing
     * ones.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void conversationMessagesAreReadAndFollowTheirRoute() throws Exception {
        // Three answers, used in request order: the message list, the read-marking POST, and the
        // unread count of 2. options_data is a JSON string inside the JSON, hence the escaped
        // quotes.
        server.answer("[{\"template_set_info\":{\"conversation_type_id\":3,\"options\":{\"tag\":\"订单\",\"app_jump_target\":\"ToAppWebView\"}},"
                + "\"user_station_msg_info\":{\"content\":\"已发货\",\"created_at\":\"2024-05-01\",\"options_data\":\"{\\\"url\\\":\\\"https://h5.example/o\\\"}\"}}]");
        server.answer("{}");
        server.answer("{\"num\":2}");
        Intent intent = new Intent(app, conversationMsgActivity.class).putExtra("conversation_type_id", 3);
        conversationMsgActivity activity = Robolectric.buildActivity(conversationMsgActivity.class, intent).setup().get();
        // The count comes back asynchronously, so the test waits for the event before checking the
        // value.
        TestServer.until(() -> unread != null);
        assertEquals(2, unread.intValue());

        // takeRequest returns requests in arrival order, so these three checks also fix the call
        // sequence; the first load asks for page 1 of type 3.
        RecordedRequest list = server.server.takeRequest();
        assertTrue(list.getPath(), list.getPath().startsWith("/msg/v1/app/usermsg/getmsglist?")
                && list.getPath().contains("conversation_type_id=3") && list.getPath().contains("page=1"));
        RecordedRequest read = server.server.takeRequest();
        assertEquals("POST", read.getMethod());
        assertTrue(read.getPath().contains("/msg/v1/app/usermsg/readconversationmsg"));
        assertTrue(server.server.takeRequest().getPath().startsWith("/msg/v1/app/usermsg/getunreadusermsgnum"));

        // The list is the pullable view inside the PullToRefreshLayout, not a view with its own
        // id.
        RecyclerView rows = laidOut((RecyclerView) ((PullToRefreshLayout) activity.findViewById(R.id.refresh_view)).getPullableView());
        assertEquals("已发货", ((TextView) rows.getChildAt(0).findViewById(R.id.txt_msg_content)).getText().toString());
        // The row's template names the route ToAppWebView, and the url in its options_data becomes
        // the web screen's url extra.
        rows.getChildAt(0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(HXSDJSBridgeWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/o", next.getStringExtra("url"));
    }

    @Test
    public void conversationListAndOneToOneChat() throws Exception {
        // Sets the local account, so messages sent from the chat are attributed to me.
        NimUIKit.setAccount("me");
        MsgService msgService = NIMClient.getService(MsgService.class);
        IMMessage incoming = MessageBuilder.createTextMessage("teacher1", SessionTypeEnum.P2P, "作业收到了吗");
        incoming.setDirect(MsgDirectionEnum.In);
        incoming.setFromAccount("teacher1");
        msgService.saveMessageToLocal(incoming, true);
        // my answer from another device, synced: last sender is me, the unread count stays
        msgService.saveMessageToLocal(MessageBuilder.createTextMessage("teacher1", SessionTypeEnum.P2P, "收到"), false);

        // One server conversation; together with teacher1 from the IM client the list shows two
        // rows, with the server row first.
        server.answer("[{\"conversation_id\":3,\"conversation_title\":\"系统通知\",\"conversation_status\":0,\"conversation_msg_info\":{\"content\":\"订单已发货\"}}]");
        conversationActivity list = Robolectric.buildActivity(conversationActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_conversation);
        // Rows appear only after the server answer is handled, so each pass lays the list out
        // again before counting.
        TestServer.until(() -> laidOut(rows).getChildCount() == 2);
        assertTrue(server.server.takeRequest().getPath().startsWith("/online/v4/usermsg/conversationlist"));
        assertEquals("teacher1", ((TextView) rows.getChildAt(1).findViewById(R.id.txt_conversation_title)).getText().toString());
        BadgeImageView contactBadge = rows.getChildAt(1).findViewById(R.id.img_conversation_icon);
        assertTrue(contactBadge.isBadgeShown());

        rows.getChildAt(0).performClick();
        // The server row opens the message list with its conversation_id, 3, as the
        // conversation_type_id extra.
        assertEquals(3, shadowOf(app).getNextStartedActivity().getIntExtra("conversation_type_id", 0));
        rows.getChildAt(1).performClick();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());
        // Opening the chat clears the contact's badge; laying out again rebinds the row so the
        // change shows.
        assertFalse(((BadgeImageView) laidOut(rows).getChildAt(1).findViewById(R.id.img_conversation_icon)).isBadgeShown());

        P2PMessageActivity p2p = Robolectric.buildActivity(P2PMessageActivity.class, chat).setup().get();
        RecyclerView messages = p2p.findViewById(R.id.rv_message);
        // Both locally saved messages, incoming and synced, appear in the chat.
        assertEquals(2, laidOut(messages).getChildCount());
        ((EditText) p2p.findViewById(R.id.edit_message)).setText("明天交");
        // Sending stores the text as the third message in local history from account me and
        // empties the input.
        p2p.findViewById(R.id.btn_send).performClick();
        List<IMMessage> kept = msgService.queryMessageListBlock("teacher1");
        assertEquals("明天交", kept.get(2).getContent());
        assertEquals("me", kept.get(2).getFromAccount());
        assertEquals("", ((EditText) p2p.findViewById(R.id.edit_message)).getText().toString());

        IMMessage reply = MessageBuilder.createTextMessage("teacher1", SessionTypeEnum.P2P, "好");
        reply.setDirect(MsgDirectionEnum.In);
        msgService.saveMessageToLocal(reply, true);
        // A reply saved while the chat is open appears as a fourth row, and the open chat keeps
        // the contact's unread count at 0.
        assertEquals(4, laidOut(messages).getChildCount());
        assertEquals(0, msgService.queryRecentContactsBlock().get(0).getUnreadCount());
    }
}
