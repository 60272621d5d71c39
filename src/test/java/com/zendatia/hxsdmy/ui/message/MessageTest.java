/*
 * Tests the message centre, the detail screen and the web detail screen, with messages inserted
 * straight into local SQLite storage and new reminders pulled from the test server. Notices (type
 * 10001) fill the centre's first page and reminders (type 10002) the second, a split the checks on
 * pages.get(0) and pages.get(1) rely on. Each test logs in, turns reminders on and clears both
 * types from storage, so only the rows it inserts are listed. Two tests work on the adapter
 * directly, to check paging after a delete and which rows take a tap.
 */
package com.zendatia.hxsdmy.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zendatia.commonbusiness.TestServer;
import com.zendatia.commonbusiness.data.SQLiteData;
import com.zendatia.commonbusiness.data.entity.CommonSetttingModel;
import com.zendatia.commonbusiness.data.entity.SQLiteMessage;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.commonbusiness.service.utils.PushMesManager;
import com.zendatia.hxsdmy.MyFixture;
import com.zendatia.hxsdmy.R;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Message centre, message detail and message web page. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private TestServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = MyFixture.start();
        app = RuntimeEnvironment.getApplication();
        MyFixture.login();
        // Both types are cleared because storage is reached through SQLiteData.getInstance(), and
        // leftover rows would change the counts below.
        CommonSetttingModel.getInstance().setAcceptRemind(true);
        SQLiteData.getInstance().DeleteAllMesage("10001");
        SQLiteData.getInstance().DeleteAllMesage("10002");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * Builds a message whose content is its title followed by 的内容, so a content check can be
     * derived from the title; every row gets the same push time unless the caller changes it.
     */
    private static SQLiteMessage message(String id, String type, String title, String action, String param) {
        SQLiteMessage m = new SQLiteMessage();
        m.setMsgId(id);
        m.setMsgType(type);
        m.setMsgTitle(title);
        m.setMsgContent(title + "的内容");
        m.setMsgAction(action);
        m.setMsgActionParam(param);
        m.setPushTime("2024-05-01 09:00");
        return m;
    }

    /**
     * RecyclerView creates row views only during layout, so the list is measured and laid out in a
     * 1000 by 2000 box before its children are counted or tapped.
     */
    private static RecyclerView list(Fragment page) {
        RecyclerView rows = page.getView().findViewById(R.id.recycle_message_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    @Test
    public void centreShowsBothTabsPullsRemindsReadsDeletesAndFollows() throws Exception {
        SQLiteData.getInstance().InsertMessage(message("1", "10001", "开课通知", "Mine_MessageDetail",
                "{\"msgTitle\":\"开课通知\",\"msgContent\":\"明晚八点开课\"}"));
        SQLiteData.getInstance().InsertMessage(message("2", "10002", "旧提醒", "", ""));
        // The pulled reminder is unread and of type 10002, so the reminder page ends up with two
        // rows: the stored 旧提醒 and this one.
        server.answer("[{\"msgId\":\"9\",\"msgTitle\":\"新提醒\",\"msgContent\":\"作业已批改\",\"msgType\":\"10002\","
                + "\"pushTime\":\"2024-05-02 10:00\",\"readFlag\":0}]");
        // Routing by name starts the centre; the intent it started is read back from the
        // application and used to build the activity.
        AppRouter.RouterGo("Mine_Message", "");
        Intent open = shadowOf(app).getNextStartedActivity();
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, open).setup().get();
        List<Fragment> pages = centre.getSupportFragmentManager().getFragments();
        assertEquals(2, pages.size());
        // Waits for the pull to land; the first pull sends last_pull_time=0, and afterwards the
        // saved pull time is no longer 0.
        TestServer.until(() -> list(pages.get(1)).getChildCount() == 2);
        assertTrue(server.server.takeRequest().getPath().startsWith("/online/v4/push/list?token=" + MyFixture.TOKEN + "&last_pull_time=0"));
        assertNotEquals("0", PushMesManager.getPushLastTime(app));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.txt_message_read).getVisibility());

        // the fresh reminder is deleted by a long press, from the list and from storage
        RecyclerView reminds = list(pages.get(1));
        // Rows run newest first, so row 0 is the pulled reminder with its later push time.
        assertEquals("作业已批改", ((TextView) reminds.getChildAt(0).findViewById(R.id.txt_message_item_content)).getText().toString());
        reminds.getChildAt(0).performLongClick();
        // The long press opens a dialog whose 删除 button removes the row from the list and from
        // storage, leaving one reminder in each.
        com.zendatia.hxsdmy.MyFixture.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        assertEquals(1, list(pages.get(1)).getChildCount());
        assertEquals(1, SQLiteData.getInstance().getMessageList(20, 1, "10002").size());

        // Choosing the reminder tab moves the pager to page 1 and hides the read button that was
        // shown on page 0.
        centre.findViewById(R.id.rb_remind).performClick();
        assertEquals(View.GONE, centre.findViewById(R.id.txt_message_read).getVisibility());
        assertEquals(1, ((android.support.v4.view.ViewPager) centre.findViewById(R.id.vp_message_list)).getCurrentItem());

        // a notice follows its route to the detail screen and is marked read
        RecyclerView notices = list(pages.get(0));
        assertEquals(1, notices.getChildCount());
        // The notice's action names the detail route and its param JSON carries the title and
        // content shown there; following it marks the notice read, so the unread count for 10001
        // drops to 0.
        notices.getChildAt(0).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(0, SQLiteData.getInstance().getMessageCountNoRead("10001"));
        MessageDetailActivity page = Robolectric.buildActivity(MessageDetailActivity.class, detail).setup().get();
        assertEquals("开课通知", ((TextView) page.findViewById(R.id.txt_title)).getText().toString());
        assertEquals("明晚八点开课", ((TextView) page.findViewById(R.id.txt_content)).getText().toString());
    }

    @Test
    public void aDeletedMessageDoesNotHideTheFirstRowOfTheNextPage() throws Exception {
        // 21 notices, newest first: the first page (20 rows) shows 21 to 2, the next page holds 1
        for (int i = 1; i <= 21; i++) {
            SQLiteMessage notice = message(String.valueOf(i), "10001", "通知" + i, "", "");
            // Push times 09:01 to 09:21 give every notice its own minute, so notice 21 is the
            // newest and sorts first.
            notice.setPushTime(String.format("2024-05-01 09:%02d", i));
            SQLiteData.getInstance().InsertMessage(notice);
        }
        // An empty pull adds nothing, leaving the 21 stored notices as the only rows.
        server.answer("[]");
        AppRouter.RouterGo("Mine_Message", "");
        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        MessageListFragment notices = (MessageListFragment) centre.getSupportFragmentManager().getFragments().get(0);
        // A page holds 20 rows, so notice 1 waits for the next page.
        assertEquals(20, list(notices).getAdapter().getItemCount());

        // deleting a listed notice moves notice 1 up to the first page's last row in storage
        list(notices).getChildAt(0).performLongClick();
        com.zendatia.hxsdmy.MyFixture.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        // After the delete storage holds notices 20 down to 1, so notice 1 is now the 20th stored
        // row; loading the next page has to bring it in without repeating a row already listed.
        notices.onLoadMore((com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout) notices.getView().findViewById(R.id.refresh_view));

        MessageAdapter adapter = (MessageAdapter) list(notices).getAdapter();
        // One holder is bound to each position in turn, reading every row's text without a layout
        // pass.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            adapter.onBindViewHolder(holder, i);
            shown.add(((TextView) holder.itemView.findViewById(R.id.txt_message_item_content)).getText().toString());
        }
        assertEquals(20, shown.size());
        // The set of texts is as large as the list, 20, so no notice appears twice, and notice 1
        // is among them.
        assertEquals(20, new java.util.HashSet<>(shown).size());
        assertTrue(shown.contains("通知1的内容"));
    }

    @Test
    public void aRecycledNoticeRowDoesNotPassItsTapToAReminder() {
        // Row 0 is a notice and row 1 a reminder; binding one holder to both mimics a recycled row
        // view.
        List<SQLiteMessage> rows = new ArrayList<>(Arrays.asList(message("1", "10001", "通知", "", ""), message("2", "10002", "提醒", "", "")));
        MessageAdapter adapter = new MessageAdapter(app, rows);
        final List<Integer> tapped = new ArrayList<>();
        adapter.setOnMessageItemClickListener(new com.zendatia.hxsdmy.view.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                tapped.add(position);
            }

            @Override
            public void onItemLongClick(int position) {
            }
        });
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        // The tap lands on a holder last bound to the reminder and records no position, so the
        // reminder row keeps none of the notice's click handling.
        holder.itemView.performClick();
        assertTrue(tapped.isEmpty());
    }

    @Test
    public void webMessageOpensItsPage() {
        // The router is set up with the IntentServiceWX interface so LiteRouter can build an
        // implementation of it bound to the centre activity.
        AppRouter.initAppRouter(app, IntentServiceWX.class);
        MessageCenterActivity from = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        new LiteRouter.Builder().build().create(IntentServiceWX.class, from).Intent2MessageWebDetailActivity("https://h5.example/msg/3");
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(MessageWebDetailActivity.class.getName(), web.getComponent().getClassName());
        MessageWebDetailActivity page = Robolectric.buildActivity(MessageWebDetailActivity.class, web).setup().get();
        // The WebView sits as the first child of ll_webContent, and its shadow reports the address
        // it was last asked to load.
        WebView view = (WebView) ((FrameLayout) page.findViewById(R.id.ll_webContent)).getChildAt(0);
        assertEquals("https://h5.example/msg/3", shadowOf(view).getLastLoadedUrl());
        // Once the posted work has run, the page is expected to still be open.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
    }
}
