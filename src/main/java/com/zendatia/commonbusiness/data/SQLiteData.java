/*
 * Keeps the app's local SQLite records (pushed messages, a play-progress table named wxplay, and
 * video and course rows) behind one lazily created shared instance. getInstance captures the
 * application context before it runs the private constructor, which opens a writable database file
 * and a DAO session; every method then works through that one session. Messages are written and
 * read with raw SQL and ContentValues, keyed by the text msgId-pushTime. The wxplay, video and
 * course rows are saved through generated DAOs with insertOrReplace, then queried or updated with
 * raw SQL. Methods that take msgType treat "-1" as every type.
 */
package com.zendatia.commonbusiness.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.db.DaoMaster;
import com.zendatia.commonbusiness.data.db.DaoSession;
import com.zendatia.commonbusiness.data.entity.SQLiteCourse;
import com.zendatia.commonbusiness.data.entity.SQLiteMessage;
import com.zendatia.commonbusiness.data.entity.SQLiteVideo;
import com.zendatia.commonbusiness.data.entity.SQLitewxPlay;
import com.zendatia.hxsdlibrary.Common.GreenDaoContext;
import com.zendatia.hxsdlibrary.Common.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：消息本地化存储  操作辅助类
 */
public class SQLiteData {
    /**
     * The single session every method uses, both for DAO calls and for raw SQL; it is set once in
     * the constructor.
     */
    private DaoSession daoSession;
    private final String dbName = "hxsd.db";
    /**
     * Static so the constructor can read it; getInstance assigns it in the step just before
     * construction.
     */
    private static Context mAppContext;
    private static SQLiteData SQLiteDataInstance;

    /**
     * Relies on mAppContext having been assigned already, which getInstance does in the line
     * before it calls this.
     */
    private SQLiteData() {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(
                new GreenDaoContext(mAppContext), dbName, null);
        // getWritableDb opens, or first creates, the file named by dbName, so the first
        // getInstance call does this disk work on the calling thread.
        DaoMaster daoMaster = new DaoMaster(devOpenHelper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    //单例设计模式
    public static synchronized SQLiteData getInstance() {
        if (SQLiteDataInstance == null) {
            mAppContext = ComBusApplication.getInstance();
            SQLiteDataInstance = new SQLiteData();
        }
        return SQLiteDataInstance;
    }


    public void InsertMessage(SQLiteMessage obMessage) {
        ContentValues initialValues = new ContentValues();
        // The key is msgId, a hyphen and pushTime; for example, msgId 42 pushed at 1500 gives
        // "42-1500". getMessageById relies on this shape to find a message by msgId alone.
        initialValues.put("id", obMessage.getMsgId() + "-" + obMessage.getPushTime());
        initialValues.put("title", obMessage.getMsgTitle());
        initialValues.put("content", obMessage.getMsgContent());
        initialValues.put("type", obMessage.getMsgType());
        initialValues.put("action", obMessage.getMsgAction());
        initialValues.put("pushtime", obMessage.getPushTime());
        initialValues.put("actionparam", obMessage.getMsgActionParam());
        initialValues.put("readflag", obMessage.getReadFlag());
        // Plain insert, not insertOrReplace as used for the wxplay, video and course tables, so an
        // existing row with the same key is not overwritten. The row's id is msgId-pushTime.
        ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase()).insertOrThrow("message", null, initialValues);
    }

    /**
     * Builds and inserts each row the same way as InsertMessage, one insertOrThrow per element; an
     * exception on one element ends the loop, and the elements after it are not inserted.
     */
    public void InsertMessages(List<SQLiteMessage> list_message) {
        for (int i = 0; i < list_message.size(); i++) {
            SQLiteMessage obMessage = list_message.get(i);
            ContentValues initialValues = new ContentValues();
            initialValues.put("id", obMessage.getMsgId() + "-" + obMessage.getPushTime());
            initialValues.put("title", obMessage.getMsgTitle());
            initialValues.put("content", obMessage.getMsgContent());
            initialValues.put("type", obMessage.getMsgType());
            initialValues.put("action", obMessage.getMsgAction());
            initialValues.put("pushtime", obMessage.getPushTime());
            initialValues.put("actionparam", obMessage.getMsgActionParam());
            initialValues.put("readflag", obMessage.getReadFlag());
            ((SQLiteDatabase) daoSession.getDatabase().getRawDatabase()).insertOrThrow("message", null, initialValues);
        }
    }


    /**
     * Finds rows whose key starts with the given msgId and a hyphen, so 42 matches "42-1500" but
     * not "420-1500". The msgId set on the result is the full stored key, not the number passed
     * in.
     */
    public SQLiteMessage getMessageById(int id) {
        String sql = "select * from message where id like ?";
        SQLiteMessage obMessage = null;
        Cursor c = daoSession.getDatabase().rawQuery(sql, new String[]{id + "-%"});
        if (c != null) {
            while (c.moveToNext()) {
                // When several pushes share the msgId, each row overwrites obMessage, so the last
                // row the cursor yields is returned; with no match the result stays null.
                obMessage = new SQLiteMessage();
                obMessage.setMsgId(c.getString(c.getColumnIndex("id")));
                obMessage.setMsgTitle(c.getString(c.getColumnIndex("title")));
                obMessage.setMsgContent(c.getString(c.getColumnIndex("content")));
                obMessage.setMsgType(c.getString(c.getColumnIndex("type")));
                obMessage.setMsgAction(c.getString(c.getColumnIndex("action")));
                obMessage.setPushTime(c.getString(c.getColumnIndex("pushtime")));
                obMessage.setMsgActionParam(c.getString(c.getColumnIndex("actionparam")));
                obMessage.setReadFlag(c.getInt(c.getColumnIndex("readflag")));
            }
            if (c != null) {
                c.close();
            }
        }
        return obMessage;
    }

    /**
     * 指定类型，分页获取数据
     *
     * @param PageCount -每页显示的数据量
     * @param PageIndex -第几页
     * @param msgType   -获取指定类型的数据，-1为全部
     */
    public List<SQLiteMessage> getMessageList(int PageCount, int PageIndex,
                                              String msgType) {
        String sql;
        String[] selectionArgs = null;
        List<SQLiteMessage> list_theMessage = new ArrayList<SQLiteMessage>();
        // 获取所有的数据
        if ("-1".equals(msgType)) {
            // Pages count from 1: PageCount 20 with PageIndex 3 gives limit 20 offset 40, which is
            // rows 41 to 60, newest pushtime first.
            sql = "select * from message  order by pushtime desc limit "
                    + PageCount + " offset " + PageCount * (PageIndex - 1);
        }
        // 获取指定类型的数据
        else {
            sql = "select * from message where type= ? order by pushtime desc limit " + PageCount
                    + " offset " + PageCount * (PageIndex - 1);
            selectionArgs = new String[]{msgType};
        }
        LogUtils.i("========", "========" + sql);
        // selectionArgs stays null for the all-types query because that SQL has no placeholder.
        Cursor c = daoSession.getDatabase().rawQuery(sql, selectionArgs);
        SQLiteMessage obMessage;
        if (c != null) {
            while (c.moveToNext()) {
                obMessage = new SQLiteMessage();
                obMessage.setMsgId(c.getString(c.getColumnIndex("id")));
                obMessage.setMsgTitle(c.getString(c.getColumnIndex("title")));
                obMessage.setMsgContent(c.getString(c.getColumnIndex("content")));
                obMessage.setMsgType(c.getString(c.getColumnIndex("type")));
                obMessage.setMsgAction(c.getString(c.getColumnIndex("action")));
                obMessage.setPushTime(c.getString(c.getColumnIndex("pushtime")));
                obMessage.setMsgActionParam(c.getString(c.getColumnIndex("actionparam")));
                obMessage.setReadFlag(c.getInt(c.getColumnIndex("readflag")));
                list_theMessage.add(obMessage);
            }
            if (c != null) {
                c.close();
            }
        }
        return list_theMessage;
    }

    /**
     * 获取未读消息数
     */
    public int getMessageCountNoRead(String msgType) {
        String sql;
        String[] selectionArgs = null;
        int result = 0;
        // 获取所有的数据
        if ("-1".equals(msgType)) {
            sql = "select count(*) from message where readflag=0";
        }
        // 获取指定类型的数据
        else {
            sql = "select count(*) from message where readflag=0 and type= ?";
            selectionArgs = new String[]{msgType};
        }

        Cursor c = daoSession.getDatabase().rawQuery(sql, selectionArgs);
        if (c != null) {
            // count(*) always yields exactly one row, so moveToFirst needs no check; with no
            // unread rows the value read is 0.
            c.moveToFirst();
            result = (int) c.getLong(0);
            if (c != null) {
                c.close();
            }
        }
        return result;
    }


    /**
     * 更新指定id为已读状态
     */
    public void UpdateMessageReadById(String Id) {
        // Matches the full stored key (msgId-pushTime), unlike the prefix match in getMessageById,
        // so the caller passes the id read back from a SQLiteMessage.
        String sql = "update message set readflag =1 where id= ?";
        LogUtils.i("================", sql);
        daoSession.getDatabase().execSQL(sql, new Object[]{Id});
    }

    /**
     * 将指定msgType所有数据更新为已读状态
     *
     * @param msgType -为-1时，更新所有数据
     */
    public void UpdateAllMesageRead(String msgType) {
        String sql;
        Object[] bindArgs;
        // 更新所有数据
        if ("-1".equals(msgType)) {
            sql = "update message set readflag=1";
            // An empty argument array, because this statement has no placeholder.
            bindArgs = new Object[0];
        } else {
            sql = "update message set readflag=1 where type= ?";
            bindArgs = new Object[]{msgType};
        }
        daoSession.getDatabase().execSQL(sql, bindArgs);
    }

    /**
     * 删除指定msgType类型消息
     *
     * @param msgType ：为-1时，清空所有消息的数据
     */
    public void DeleteAllMesage(String msgType) {
        String sql;
        Object[] bindArgs;
        if ("-1".equals(msgType))// 清空所有消息的数据
        {
            // where 1=1 matches every row, so this empties the message table.
            sql = "DELETE from message where 1=1";
            bindArgs = new Object[0];
        }
        // 清空指定类型的消息
        else {
            sql = "DELETE from message where type= ?";
            bindArgs = new Object[]{msgType};
        }
        daoSession.getDatabase().execSQL(sql, bindArgs);
    }

    /**
     * 删除指定id的消息
     */
    public void DeleteMessageById(String id) {
        String sql = "DELETE from message where id= ?";
        daoSession.getDatabase().execSQL(sql, new Object[]{id});
    }

    /**
     * 向微信播放表中插入数据
     *
     * @param oWxPlay -视频id，课程id，课程章节id,视频播放进度
     */
    public void InsertWxPlay(SQLitewxPlay oWxPlay) {
        // insertOrReplace overwrites a stored row that has the same primary key instead of
        // failing.
        daoSession.getSQLitewxPlayDao().insertOrReplace(oWxPlay);
    }

    /**
     * 删除微信播放视频表中的所有数据
     */
    public void DeleteAllWxPlay() {
        String sql = "DELETE from wxplay where 1=1";
        daoSession.getDatabase().execSQL(sql);
    }

    /**
     * 从微信播放视频表中按course_id查询播放信息
     */
    public SQLitewxPlay getWxPlayByVideoId(int video_id) {
        SQLitewxPlay obWxPlay = null;
        // The argument is matched against the course_id column, as the doc comment says. When
        // several rows match, the last one read is returned; when none match, null is returned.
        String sql = "select * from wxplay where course_id=" + video_id;
        Cursor c = daoSession.getDatabase().rawQuery(sql, null);
        if (c != null) {
            while (c.moveToNext()) {
                obWxPlay = new SQLitewxPlay();
                obWxPlay.setVideo_id(c.getInt(c.getColumnIndex("video_id")));
                obWxPlay.setCourse_chapter_id(c.getInt(c.getColumnIndex("course_chapter_id")));
                obWxPlay.setCourse_id(c.getLong(c.getColumnIndex("course_id")));
                obWxPlay.setPlay_position(c.getInt(c.getColumnIndex("play_position")));
            }
            if (c != null) {
                c.close();
            }
        }
        return obWxPlay;
    }


    /**
     * 本地判断某课程下某分类的视频是否存在
     */
    public boolean isExistVideo(int course_id, int video_id, int category) {
        String sql;
        sql = "select * from video where course_id=" + course_id + " AND video_id=" + video_id + " and Category=" + category;
        Cursor c = daoSession.getDatabase().rawQuery(sql, null);
        // True as soon as one row exists; the row's contents are never read.
        boolean exists = c != null && c.moveToNext();
        if (c != null) {
            c.close();
        }
        return exists;
    }

    /**
     * 保存视频信息到本地
     */
    public void InsertVideo(SQLiteVideo video) {
        daoSession.getSQLiteVideoDao().insertOrReplace(video);


    }


    /**
     * 保存课程信息到本地
     */
    public void InsertCourse(SQLiteCourse course) {
        daoSession.getSQLiteCourseDao().insertOrReplace(course);
    }


    /**
     * 保存聊天数据
     */
    public void UpdateVideoChatMsg(String chatMsg, int videoId, int chapterId, int Category) {
        String sql;
        // Only the chat text is bound as a parameter; the ids are written into the SQL. If no
        // video row matches, nothing is updated and no row is created, so the video row has to
        // exist already, for example from InsertVideo.
        sql = "UPDATE video SET chat_msg=? WHERE video_id=" + videoId + " AND course_chapter_id=" + chapterId + " AND Category=" + Category;
        daoSession.getDatabase().execSQL(sql, new Object[]{chatMsg});
    }


    /**
     * 获取聊天数据
     */
    public String GetVideoChatMsg(int videoId, int chapterId, int Category) {
        String result = "";
        String sql;
        sql = "SELECT * FROM video WHERE video_id=" + videoId + " AND course_chapter_id=" + chapterId + " AND Category=" + Category;
        Cursor c = daoSession.getDatabase().rawQuery(sql, null);
        if (c != null) {
            if (c.moveToNext()) {
                // Only the first matching row is read. The method returns "" when no row matches,
                // and null for a row whose chat_msg is NULL.
                result = c.getString(c.getColumnIndex("chat_msg"));
            }
            c.close();
        }
        return result;
    }


    /**
     * 本地判断某个课程是否存在
     */
    public boolean isExsitCourse(int cid, int Category) {
        // SQLite table names ignore case, so Course here and course in UpdateCourseVideoCount name
        // the same table.
        String sql = "select * from Course where cid=" + cid + " and Category=" + Category;
        Cursor c = daoSession.getDatabase().rawQuery(sql, null);
        boolean exists = c != null && c.moveToNext();
        if (c != null) {
            c.close();
        }
        return exists;
    }

    /**
     * 本地获取某课程已经下载好的视频数量
     */
    public int getVideoCount(int course_id, int Category) {
        int result = 0;
        String sql = "select count(*) from video where" +
                " course_id=" +
                course_id +
                " and Category=" +
                Category;

        Cursor c = daoSession.getDatabase().rawQuery(sql, null);
        // count(*) returns one row; the moveToNext check only guards the read.
        if (c != null && c.moveToNext()) {
            result = c.getInt(0);
        }
        if (c != null) {
            c.close();
        }
        return result;
    }


    /**
     * Sets videoCount on the course rows that match both cid and Category. It creates no row when
     * none matches.
     */
    public void UpdateCourseVideoCount(int cid, int Category, int videocount) {
        String sql = "update course set videoCount=" +
                videocount +
                " where cid =" + cid + " and Category=" + Category;
        daoSession.getDatabase().execSQL(sql);
    }

    /**
     * 更新某课程中某视频的学习状态
     */
    public void updateVideoLearnStatus(int video_id, int course_chapter_id, int Category, int video_learn_status) {
        // Matches by video, chapter and Category rather than by course_id, the same key that
        // UpdateVideoChatMsg and GetVideoChatMsg use.
        String sql;
        sql = "UPDATE video SET video_learn_status=" + video_learn_status +
                " WHERE video_id=" + video_id + " AND course_chapter_id=" + course_chapter_id + " AND Category=" + Category;
        daoSession.getDatabase().execSQL(sql);
    }
}
