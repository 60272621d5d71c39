/*
 * Supplies the schema upgrade for the greenDAO-managed database. The constructor only passes its
 * arguments to DaoMaster.OpenHelper, and onUpgrade runs version-gated SQL on greenDAO's Database
 * wrapper. The first five blocks repeat DBHelperWX.onUpgrade step for step, and a final block for
 * any version below 20 rebuilds Course again around an AutoId key. Each rebuild copies a table
 * into a temporary one, drops and recreates the original, copies the rows back and drops the
 * temporary table, which lets later blocks reuse a temporary name.
 */
package com.zendatia.hxsdwx.Data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zendatia.hxsdwx.Data.db.DaoMaster;

import org.greenrobot.greendao.database.Database;

public class GreenDaoOpenHelper extends DaoMaster.OpenHelper {

    public GreenDaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    /**
     * Only an upgrade from 13 runs the first block, and only an exact 14→15 upgrade the second. The "< N"
     * blocks apply cumulatively.
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // Applies only to a stored version of exactly 13, and existing rows read 0 for the new
        // column through its DEFAULT.
        if (oldVersion == 13) {
            //新增字段
            db.execSQL("ALTER TABLE video ADD course_video_id INTEGER DEFAULT 0");
        }
        if (oldVersion == 14 && newVersion == 15) {
            //新增Message表结构
            db.execSQL("DROP TABLE message");
            String messageTable = "CREATE TABLE [message] (\n" +
                    "  [id] VARCHAR, \n" +
                    "  [title] VARCHAR, \n" +
                    "  [content] VARCHAR, \n" +
                    "  [type] VARCHAR, \n" +
                    "  [action] VARCHAR, \n" +
                    "  [pushtime] VARCHAR, \n" +
                    "  [actionparam] TEXT, \n" +
                    "  [readflag] INTEGER DEFAULT 0, \n" +
                    "  CONSTRAINT [] PRIMARY KEY ([id] COLLATE BINARY DESC));";
            db.execSQL(messageTable);

        }

        if (oldVersion < 16) {
            //先备份Course表，再重建为以(cid, Category)为主键的表并还原数据
            db.execSQL(" CREATE TABLE t1_backup (\n" +
                    " [cid] INTEGER,\n" +
                    " [cTitle] NVARCHAR(200,0),\n" +
                    " [cCoverUrl] CHAR,\n" +
                    " [videoCount] INTEGER,\n" +
                    " [Category] INTEGER NOT NULL,\n" +
                    " PRIMARY KEY([cid])\n" +
                    "); \n");

            // The SELECT names the five columns, so Course must have all of them at this point or
            // the copy fails.
            db.execSQL(" INSERT INTO [t1_backup] SELECT cid,cTitle,cCoverUrl,videoCount,Category FROM Course;");

            db.execSQL(" DROP TABLE Course;");

            db.execSQL(" CREATE TABLE Course (\n" +
                    " [cid] INTEGER,\n" +
                    " [cTitle] NVARCHAR(200,0),\n" +
                    " [cCoverUrl] CHAR,\n" +
                    " [videoCount] INTEGER,\n" +
                    " [Category] INTEGER NOT NULL,\n" +
                    " PRIMARY KEY([cid],[Category])\n" +
                    ");\n");
            db.execSQL(" INSERT INTO Course SELECT cid,cTitle,cCoverUrl,videoCount,Category FROM t1_backup;\n");
            db.execSQL(" DROP TABLE t1_backup;\n");

        }
        if (oldVersion < 17) {
            db.execSQL("CREATE TABLE [t2_backup] (\n" +
                    "	 [video_id] INTEGER,\n" +
                    "	 [course_id] INTEGER,\n" +
                    "	 [course_chapter_id] INTEGER,\n" +
                    "	 [video_title] CHAR,\n" +
                    "	 [video_size] FLOAT,\n" +
                    "	 [identify] CHAR,\n" +
                    "	 [Category] INTEGER,\n" +
                    "	 [video_status] INTEGER DEFAULT 0,\n" +
                    "	 [course_video_id] INTEGER DEFAULT 0,\n" +
                    "	 [chat_msg] text,\n" +

                    "	PRIMARY KEY([video_id]));");

            // The pre-17 video table has no chat_msg column, so '' fills it for every copied row.
            db.execSQL(" INSERT INTO [t2_backup] SELECT [video_id], [course_id], [course_chapter_id]," +
                    "[video_title] ,[video_size] ,[identify] ,[Category] ,[video_status] ,[course_video_id]  ,'' FROM video;");

            db.execSQL(" DROP TABLE [video];");
            db.execSQL(" CREATE TABLE [video] (\n" +
                    "	 [video_id] INTEGER,\n" +
                    "	 [course_id] INTEGER,\n" +
                    "	 [course_chapter_id] INTEGER,\n" +
                    "	 [video_title] CHAR,\n" +
                    "	 [video_size] FLOAT,\n" +
                    "	 [identify] CHAR,\n" +
                    "	 [Category] INTEGER,\n" +
                    "	 [video_status] INTEGER DEFAULT 0,\n" +
                    "	 [course_video_id] INTEGER DEFAULT 0,\n" +
                    "	 [chat_msg] text,\n" +

                    "	 PRIMARY KEY([video_id]));");

            db.execSQL(" INSERT INTO [video] SELECT [video_id], [course_id], [course_chapter_id],[video_title] ," +
                    "[video_size] ,[identify] ,[Category] ,[video_status] ,[course_video_id] , [chat_msg]  FROM [t2_backup];");

            // The < 18 block creates t2_backup again, so this drop must happen first or that
            // CREATE TABLE fails.
            db.execSQL(" DROP TABLE t2_backup;");
        }


        // Existing rows keep chat_msg and get 0 for video_learn_status.
        if (oldVersion < 18) {
            db.execSQL("CREATE TABLE [t2_backup] (\n" +
                    "	 [video_id] INTEGER,\n" +
                    "	 [course_id] INTEGER,\n" +
                    "	 [course_chapter_id] INTEGER,\n" +
                    "	 [video_title] CHAR,\n" +
                    "	 [video_size] FLOAT,\n" +
                    "	 [identify] CHAR,\n" +
                    "	 [Category] INTEGER,\n" +
                    "	 [video_status] INTEGER DEFAULT 0,\n" +
                    "	 [course_video_id] INTEGER DEFAULT 0,\n" +
                    "	 [chat_msg] text,\n" +
                    "	 [video_learn_status] INTEGER DEFAULT 0," +
                    "	PRIMARY KEY([video_id]));");

            db.execSQL(" INSERT INTO [t2_backup] SELECT [video_id], [course_id], [course_chapter_id]," +
                    "[video_title] ,[video_size] ,[identify] ,[Category] ,[video_status] ,[course_video_id]  ,[chat_msg],0 FROM video;");

            db.execSQL(" DROP TABLE [video];");
            db.execSQL(" CREATE TABLE [video] (\n" +
                    "	 [video_id] INTEGER,\n" +
                    "	 [course_id] INTEGER,\n" +
                    "	 [course_chapter_id] INTEGER,\n" +
                    "	 [video_title] CHAR,\n" +
                    "	 [video_size] FLOAT,\n" +
                    "	 [identify] CHAR,\n" +
                    "	 [Category] INTEGER,\n" +
                    "	 [video_status] INTEGER DEFAULT 0,\n" +
                    "	 [course_video_id] INTEGER DEFAULT 0,\n" +
                    "	 [chat_msg] text,\n" +
                    "	 [video_learn_status] INTEGER DEFAULT 0," +
                    "	 PRIMARY KEY([video_id]));");

            db.execSQL(" INSERT INTO [video] SELECT [video_id], [course_id], [course_chapter_id],[video_title] ," +
                    "[video_size] ,[identify] ,[Category] ,[video_status] ,[course_video_id] , [chat_msg],[video_learn_status]  FROM [t2_backup];");

            db.execSQL(" DROP TABLE t2_backup;");
        }

        // Any version below 20 runs this block. A stored 19 runs only this block, while a stored
        // 16 runs the < 17, < 18 and < 20 blocks in that order.
        if (oldVersion < 20) {

            // The temporary copy has no primary key, so it accepts whatever rows the current
            // Course holds.
            db.execSQL("CREATE TABLE \"Course_temp\" (\n" +
                    "\t \"cid\" INTEGER,\n" +
                    "\t \"cTitle\" NVARCHAR(200,0),\n" +
                    "\t \"cCoverUrl\" CHAR,\n" +
                    "\t \"videoCount\" INTEGER,\n" +
                    "\t \"Category\" INTEGER NOT NULL\n" +
                    ");");


            db.execSQL(" INSERT INTO [Course_temp] SELECT [cid], [cTitle], [cCoverUrl], [videoCount],[Category] FROM [Course];");

            db.execSQL(" DROP TABLE [Course];");

            // The rebuilt Course has AutoId as its only key, so duplicate (cid, Category) pairs
            // are allowed, and Category no longer has NOT NULL.
            db.execSQL("CREATE TABLE \"Course\" (\n" +
                    "\t \"cid\" INTEGER,\n" +
                    "\t \"cTitle\" TEXT,\n" +
                    "\t \"cCoverUrl\" TEXT,\n" +
                    "\t \"videoCount\" INTEGER,\n" +
                    "\t \"Category\" INTEGER,\n" +
                    "\t \"AutoId\" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT\n" +
                    ");");
            // NULL in the AutoId position lets SQLite assign each row a new id, so three copied
            // rows in the new empty table get 1, 2 and 3.
            db.execSQL(" INSERT INTO [Course] SELECT [cid], [cTitle], [cCoverUrl], [videoCount],[Category],NULL FROM [Course_temp];");

            db.execSQL(" DROP TABLE [Course_temp];");
        }
    }
}
