/*
 * Checks that the online school's data layer and the common business data layer can share one
 * SQLite file, each reading what the other wrote, whichever singleton opens the file first, and
 * that the online school's upgrade from version 17 keeps rows it already held. setUp clears the
 * common business singleton by reflection and re-initialises the application. WX.db does the same
 * for the online school's singleton. bothParts writes through both layers and reads across them.
 * The upgrade test builds an older table layout in memory and runs onUpgrade on it directly.
 */
package com.zendatia.hxsdwx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.SQLiteData;
import com.zendatia.commonbusiness.data.entity.SQLiteMessage;
import com.zendatia.hxsdwx.Data.Entity.SQLiteCourse;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.SQLiteDataWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** hxsd.db opened by the online school and by the common business part (schema 22): every table either uses exists, whichever opens first. */
@RunWith(RobolectricTestRunner.class)
public class SharedDatabaseTest {

    @Before
    public void setUp() throws Exception {
        // With the static instance cleared, the next getInstance opens the database again instead
        // of reusing one left by an earlier test, so each test really decides which layer opens
        // first.
        Field instance = SQLiteData.class.getDeclaredField("SQLiteDataInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        ComBusApplication.Init(RuntimeEnvironment.getApplication());
    }

    private static SQLiteMessage message() {
        SQLiteMessage m = new SQLiteMessage();
        m.setMsgId("7");
        m.setMsgTitle("上新");
        m.setMsgType("10001");
        m.setMsgAction("Conversation");
        m.setPushTime("1700000000");
        return m;
    }

    private static void bothParts() {
        // The video values match the row inserted by hand in the upgrade test: video 501, course
        // 42, category 1.
        SQLiteDataWX.getInstance().InsertVideo(new SQLiteVideo(501L, 42, 3, "第一节", 12f, "https://vod.example/501.m3u8", 1, 1, 9, null, 0));
        SQLiteCourse course = new SQLiteCourse();
        course.setCid(42L);
        course.setCategory(1L);
        course.setCtitle("素描");
        SQLiteDataWX.getInstance().InsertCourse(course);
        SQLiteData.getInstance().InsertMessage(message());
        // Only the message written above has type "10001", so exactly one unread message is
        // expected.
        assertEquals(1, SQLiteData.getInstance().getMessageCountNoRead("10001"));
        // The common business layer finds the video the online school layer wrote, by the same
        // course, video and category numbers (42, 501, 1).
        assertTrue(SQLiteData.getInstance().isExistVideo(42, 501, 1));
        // The one course inserted above, with its video, is expected back through the online
        // school layer.
        assertEquals(1, SQLiteDataWX.getInstance().getCourseListVideo(20, 1).size());
    }

    @Test
    public void onlineSchoolOpensFirst() {
        WX.db();
        // A read forces the online school layer to open the file before the common business layer
        // is touched.
        SQLiteDataWX.getInstance().getVideoCount();
        bothParts();
    }

    @Test
    public void commonBusinessOpensFirst() {
        // The result is ignored; the read only makes the common business layer open the file
        // first.
        SQLiteData.getInstance().getMessageCountNoRead("-1");
        WX.db();
        bothParts();
    }

    @Test
    public void anUpgradeFrom17KeepsTheVideosChatMessages() {
        // The in-memory database is not tied to the "hxsd.db" name given to the helper below, so
        // only this hand-built table is upgraded.
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.create(null);
        // The Course and video tables are created with the layout the test upgrades from,
        // including the chat_msg column whose value must survive.
        db.execSQL("CREATE TABLE Course ([cid] INTEGER, [cTitle] NVARCHAR(200,0), [cCoverUrl] CHAR, [videoCount] INTEGER, [Category] INTEGER NOT NULL, PRIMARY KEY([cid],[Category]))");
        db.execSQL("CREATE TABLE video ([video_id] INTEGER, [course_id] INTEGER, [course_chapter_id] INTEGER, [video_title] CHAR, [video_size] FLOAT, [identify] CHAR,"
                + " [Category] INTEGER, [video_status] INTEGER DEFAULT 0, [course_video_id] INTEGER DEFAULT 0, [chat_msg] text, PRIMARY KEY([video_id]))");
        db.execSQL("INSERT INTO video VALUES (501, 42, 3, '第一节', 12, 'https://vod.example/501.m3u8', 1, 1, 9, '老师好')");
        // onUpgrade is called directly on the wrapped database, so only the 17-to-22 migration
        // runs on the hand-built tables.
        new com.zendatia.hxsdwx.Data.GreenDaoOpenHelper(RuntimeEnvironment.getApplication(), "hxsd.db", null)
                .onUpgrade(new org.greenrobot.greendao.database.StandardDatabase(db), 17, 22);
        // The row inserted before the upgrade must still hold its chat_msg text.
        android.database.Cursor c = db.rawQuery("SELECT chat_msg FROM video WHERE video_id = 501", null);
        assertTrue(c.moveToNext());
        assertEquals("老师好", c.getString(0));
        c.close();
    }
}
