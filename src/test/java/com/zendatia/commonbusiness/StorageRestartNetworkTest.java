/*
 * Exercises the hxsd.db helper, the cached login and settings that ComBusApplication.Init
 * restores, and the WifiReceiver that Init registers for connectivity changes. Each test clears
 * the SQLiteData singleton by reflection, so Init opens the database again as a new process would.
 * Settings are written to ACache under fixed keys, the in-memory singletons are reset to defaults,
 * and Init has to read the values back. Network changes go through the ConnectivityManager shadow,
 * followed by a real CONNECTIVITY_ACTION broadcast.
 */
package com.zendatia.commonbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;
import android.telephony.TelephonyManager;

import com.zendatia.commonbusiness.data.SQLiteData;
import com.zendatia.commonbusiness.data.entity.CommonSetttingModel;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.commonbusiness.data.entity.EventBus_WifyChange;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.commonbusiness.data.entity.SQLiteCourse;
import com.zendatia.commonbusiness.data.entity.SQLiteMessage;
import com.zendatia.commonbusiness.data.entity.SQLiteVideo;
import com.zendatia.commonbusiness.data.entity.SQLitewxPlay;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.data.entity.UserNeteaseInfo;
import com.zendatia.commonbusiness.service.WifiReceiver;
import com.zendatia.hxsdlibrary.Common.ACache;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/** hxsd.db, login and settings after a restart, and network changes. */
@RunWith(RobolectricTestRunner.class)
public class StorageRestartNetworkTest {
    private Application app;
    /**
     * Stays null unless the receiver posts; a switch to wifi must leave it null.
     */
    private EventBus_WifyChange wifiChange;

    @Subscribe
    public void onMessageEvent(EventBus_WifyChange event) {
        wifiChange = event;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // each test is a new process: the database singleton starts again
        Field instance = SQLiteData.class.getDeclaredField("SQLiteDataInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Builds a message whose title is derived from its id and whose action is always Conversation.
     */
    private static SQLiteMessage message(String id, String type, String time) {
        SQLiteMessage m = new SQLiteMessage();
        m.setMsgId(id);
        m.setMsgTitle("title " + id);
        m.setMsgType(type);
        m.setMsgAction("Conversation");
        m.setPushTime(time);
        return m;
    }

    @Test
    public void messagesPlayRecordsAndDownloadsInHxsdDb() {
        // Init must run before getInstance, because the singleton was cleared in setUp.
        ComBusApplication.Init(app);
        SQLiteData db = SQLiteData.getInstance();
        // Messages come back with the id and push time joined by a dash: id 9 with time 1700000200
        // reads as 9-1700000200, and update and delete take that joined id.
        db.InsertMessages(Arrays.asList(message("7", "10001", "1700000000"), message("8", "10002", "1700000100")));
        db.InsertMessage(message("9", "10002", "1700000200"));
        // Used here as (page size, page, type): with size 2, page 1 holds the two latest push
        // times, 9 then 8, and page 2 holds 7; type -1 matches every type.
        List<SQLiteMessage> page = db.getMessageList(2, 1, "-1");
        assertEquals("9-1700000200", page.get(0).getMsgId());
        assertEquals("8-1700000100", page.get(1).getMsgId());
        assertEquals("7-1700000000", db.getMessageList(2, 2, "-1").get(0).getMsgId());
        // Messages 8 and 9 are the unread ones of type 10002; marking 8 read leaves 1, and -1 then
        // marks all types read.
        assertEquals(2, db.getMessageCountNoRead("10002"));
        db.UpdateMessageReadById("8-1700000100");
        assertEquals(1, db.getMessageCountNoRead("10002"));
        db.UpdateAllMesageRead("-1");
        assertEquals(0, db.getMessageCountNoRead("-1"));
        db.DeleteMessageById("7-1700000000");
        // After 7 is deleted no type 10001 remains, and deleting all of type 10002 empties the
        // table.
        assertEquals(0, db.getMessageList(20, 1, "10001").size());
        db.DeleteAllMesage("10002");
        assertEquals(0, db.getMessageList(20, 1, "-1").size());

        db.InsertWxPlay(new SQLitewxPlay(5, 42L, 3, 90));
        // The record is looked up by 42 and returns play position 90.
        assertEquals(90, db.getWxPlayByVideoId(42).getPlay_position());
        Parcel parcel = Parcel.obtain();
        // An empty record goes through a Parcel with a null course id; setDataPosition(0) rewinds
        // before reading.
        new SQLitewxPlay().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertNull(SQLitewxPlay.CREATOR.createFromParcel(parcel).getCourse_id());

        db.InsertVideo(new SQLiteVideo(501L, 42, 3, "第一节", 12.5f, "id-501", 2, 1, 0, null, 0));
        assertTrue(db.isExistVideo(42, 501, 2));
        // The same 42 and 501 with last key 1 does not match, so that key is part of the lookup.
        assertFalse(db.isExistVideo(42, 501, 1));
        db.UpdateVideoChatMsg("[{\"msg_content\":\"你好\"}]", 501, 3, 2);
        assertEquals("[{\"msg_content\":\"你好\"}]", db.GetVideoChatMsg(501, 3, 2));
        db.InsertCourse(new SQLiteCourse(42, "素描", "https://img.example/c.png", 0, 2));
        assertTrue(db.isExsitCourse(42, 2));
        // Stores the count read back from the videos table, which is 1 after the single insert.
        db.UpdateCourseVideoCount(42, 2, db.getVideoCount(42, 2));
        assertEquals(1, db.getVideoCount(42, 2));
    }

    @Test
    public void loginAndSettingsSurviveARestart() {
        UserInfoModel user = new UserInfoModel();
        // The token and expiry string are both set so that isLogin can be true after Init restores
        // them.
        user.setToken("token-123456");
        user.setTokenExpTime("2099-01-01 00:00");
        UserNeteaseInfo nim = new UserNeteaseInfo();
        nim.setAccount("nim-1");
        user.setNetease_user_info(nim);
        ACache.get(app).put("userInfoCacheKey", user);
        DownloadSetttingModel.getInstance().setMobileNetDownload(true);
        ACache.get(app).put("downloadSettingCacheKey", DownloadSetttingModel.getInstance());
        CommonSetttingModel.getInstance().setAcceptInform(false);
        ACache.get(app).put("commonSettingCacheKey", CommonSetttingModel.getInstance());
        PlaySetttingModel.getInstance().setDanmuSize(20);
        ACache.get(app).put("playSettingCacheKey", PlaySetttingModel.getInstance());

        // a new process holds only the defaults
        UserInfoModel.InitInstance(new UserInfoModel());
        DownloadSetttingModel.InitInstance(null);
        CommonSetttingModel.InitInstance(null);
        PlaySetttingModel.InitInstance(null);
        // Before Init the reset user is logged out.
        assertFalse(UserInfoModel.getInstance().isLogin());

        // Init reads the four cache keys back; they must match the literals used above.
        ComBusApplication.Init(app);
        assertTrue(UserInfoModel.getInstance().isLogin());
        // The IM account is taken from the netease info's account field.
        assertEquals("nim-1", UserInfoModel.getInstance().getYxAccount());
        assertTrue(DownloadSetttingModel.getInstance().isMobileNetDownload());
        assertFalse(CommonSetttingModel.getInstance().isAcceptInform());
        assertEquals(20, PlaySetttingModel.getInstance().getDanmuSize());
    }

    /**
     * Sets the active network, broadcasts CONNECTIVITY_ACTION, and idles so the receiver runs on
     * the main looper.
     */
    private void network(int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void offWifiWithoutMobileDownloadsStopsThem() {
        ComBusApplication.Init(app);
        boolean registered = false;
        // Walks the registered receivers to prove that Init registered a WifiReceiver for
        // CONNECTIVITY_ACTION.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            registered |= w.broadcastReceiver instanceof WifiReceiver
                    && w.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        assertTrue(registered);
        // Mobile downloading is switched off, which makes leaving wifi trigger an event.
        DownloadSetttingModel.getInstance().setMobileNetDownload(false);
        EventBus.getDefault().register(this);
        try {
            network(ConnectivityManager.TYPE_WIFI, 0);
            assertNull(wifiChange);
            network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
            // Moving to LTE posts status 2 and shows a toast.
            assertEquals(2, wifiChange.getStatue());
            assertEquals("您当前处于移动网络环境下，继续使用可能产生流量", ShadowToast.getTextOfLatestToast());
        } finally {
            // Unsubscribing in finally keeps a failed assertion from leaving this object
            // subscribed.
            EventBus.getDefault().unregister(this);
        }
    }
}
