/*
 * Puts a prebuilt SQLite database at a fixed path on external storage and brings its schema up to
 * date. createDataBase is the entry point. It tests whether the file opens read-write, copies the
 * bundled raw resource into place when it does not, and then always calls upDBVersionPlayTable and
 * upDBVersionMesageTable. Those two open the database through getWritableDatabase, where
 * SQLiteOpenHelper compares the file's stored version with DB_VERSION and runs onUpgrade if the
 * stored one is lower. Each then creates its table only when sqlite_master shows it is missing, so
 * a second call creates nothing.
 */
package com.zendatia.hxsdwx.Data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.zendatia.hxsdwx.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelperWX extends SQLiteOpenHelper {
    /**
     * Schema version that every constructor hands to SQLiteOpenHelper. A file whose stored version
     * is lower gets onUpgrade with oldVersion set to that stored value and newVersion 19.
     */
    public static int DB_VERSION = 19;
    /**
     * Absolute directory on external storage. Because the helper is given the absolute DB_PATH +
     * DB_NAME as its name, it works on that file and not on one in the app's own database
     * directory.
     */
    private static String DB_PATH = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/Android/data/com.solbedex.example.mars_era_networkers/files/databases/";
    private static String DB_NAME = "hxsd.db";
    private SQLiteDatabase myDataBase = null;
    private final Context myContext;

    /**
     * Every constructor ends here, so every instance uses DB_VERSION and keeps the Context that
     * copyDataBase needs to read the raw resource.
     */
    public DBHelperWX(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, null, DB_VERSION);
        this.myContext = context;
    }


    public DBHelperWX(Context context, String name) {
        this(context, name, null);
    }


    /**
     * Opens the file at DB_PATH + DB_NAME, which is the same path that createDataBase checks and
     * copies to.
     */
    public DBHelperWX(Context context) {
        this(context, DB_PATH + DB_NAME);

    }

    /**
     * Call this before the helper is used for data. It first replaces a missing or unopenable file
     * with the raw resource copy, and only after that do the table checks open the file and
     * trigger any onUpgrade.
     */
    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase(); //判断数据库是否存在
        if (!dbExist) {
            //将raw资源中预置的数据库导入到 DB_PATH目录下（在DB_PATH目录下创建数据库）
            try {

                File dir = new File(DB_PATH);
                // Creates the whole directory chain, because the FileOutputStream in copyDataBase
                // cannot create parent directories.
                if(!dir.exists()){
                    dir.mkdirs();
                }

                File file = new File(DB_PATH + DB_NAME);
                // A file that exists but would not open read-write in checkDataBase is removed
                // before the copy.
                if (file.exists())
                    file.delete();
                // Creates and closes an empty database at the path. copyDataBase then opens the
                // same file with FileOutputStream, which truncates it, so the final bytes are
                // exactly those of the raw resource.
                SQLiteDatabase.openOrCreateDatabase(file, null).close();

                //把数据库复制到SD卡
                copyDataBase();
            } catch (IOException e) {
                // The IOException is rethrown as java.lang.Error without the original as its
                // cause, and catch (Exception) blocks do not catch an Error.
                throw new Error("创建出错");

            }
        }

        //执行升级数据库的脚本

        upDBVersionPlayTable();
        // Runs after the play-table check may have closed the database, and its own
        // getWritableDatabase call opens it again.
        upDBVersionMesageTable();
    }

    /**
     * 根据文件路径判断数据库是否已经存在，避免重复添加
     *
     * @return boolean 返回数据库是否存在
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        String myPath = DB_PATH + DB_NAME;  //获取数据库路径
        try {
            // Any failure to open, such as a missing file, a missing directory or a file that is
            // not a database, is swallowed and leaves checkDB null, so every such case counts as
            // absent.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);   //打开数据库
        } catch (Exception e) {
            //数据库还没有创建
        }

        // Only the open attempt matters, so the handle is closed at once and never kept.
        if (checkDB != null) {
            checkDB.close();  //关闭数据库
        }
        return checkDB != null ? true : false;
    }

    /**
     * 拷贝数据库：将raw资源中的数据库写入DB_PATH目录下，
     * 这样在后面就可以对SD卡中的数据库进行操作了
     *
     */
    private void copyDataBase() throws IOException {
        //打开raw资源中的数据库文件
        InputStream myInput = myContext.getResources().openRawResource(
                R.raw.hxsd);

        // Same path as checkDataBase and the no-name constructor, so the copy lands where the
        // helper will open it.
        String outFileName = DB_PATH + DB_NAME;
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Each pass writes only the bytes
        // actually read, so a 1324-byte file is copied as 1024 bytes and then 300, with no
        // padding.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    @Override
    public synchronized void close() {
        // myDataBase is closed first if it is set, and then SQLiteOpenHelper closes the database
        // it opened itself.
        if (myDataBase != null) {
            myDataBase.close();
        }
        super.close();
    }

    /**
     * The 13→14 block runs for any upgrade from 13, and the 14→15 block runs only for that exact
     * single-step upgrade. The "< N" blocks apply cumulatively. For example, 13→19 runs the ALTER
     * TABLE, skips the message rebuild, and runs the Course and both video rebuilds.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a file stored at exactly version 13 gets this column, and existing rows read 0
        // through the DEFAULT.
        if (oldVersion == 13) {
            //新增字段
            db.execSQL("ALTER TABLE video ADD course_video_id INTEGER DEFAULT 0");
        }
        // This also needs newVersion 15, so with DB_VERSION 19 a file at version 14 skips it. When
        // it does run, the DROP discards every stored message before the table is recreated.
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

            // The columns are named in the SELECT, so the copy depends only on Course having these
            // five columns and not on their order.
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
            // Rows come back from the backup unchanged, and the new composite key lets the same
            // cid appear once for each Category.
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

            // The old video table has no chat_msg column, so '' fills it for every copied row.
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

            // This drop is required because the < 18 block creates a table of the same name,
            // t2_backup, and that CREATE TABLE fails if it still exists. For example, from version
            // 16 both blocks run in this order.
            db.execSQL(" DROP TABLE t2_backup;");
        }


        // Rebuilds video again to add video_learn_status. Rows keep chat_msg and take 0 for
        // learn status.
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
    }

    /**
     * Creates the wxplay table when sqlite_master reports no table of that name. Its key is
     * course_id alone, so the table holds at most one row per course.
     */
    public void upDBVersionPlayTable() {
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='wxplay'";
        Cursor cursor = db.rawQuery(sql, null);
        if (cursor != null && cursor.moveToNext()) {
            count = cursor.getInt(0);   //如果数据表存在则返回1，否则返回0
        }
        if (cursor != null) {
            cursor.close();
        }
        // count stays 0 both when the table is missing and when the cursor yields no row, and
        // either case leads to creation.
        if (count == 0) {
            //可更新数据库
            db.beginTransaction();  //手动设置开始事务
            //数据库脚本------开始
            String playTbl = "CREATE TABLE [wxplay] (\n" +
                    "  [video_id] INTEGER, \n" +
                    "  [course_id] INTEGER, \n" +
                    "  [course_chapter_id] INTEGER, \n" +
                    "  [play_position] INTEGER DEFAULT 0, \n" +
                    "  CONSTRAINT [] PRIMARY KEY ([course_id] COLLATE BINARY DESC));";
            db.execSQL(playTbl);
            //数据库脚本------结束
            db.setTransactionSuccessful();   //设置事务处理成功，不设置会自动回滚
            db.endTransaction();             //处理完成
            // This closes the helper's shared database, and later getWritableDatabase calls reopen
            // it. When the table already exists, this close is skipped and the database stays
            // open.
            db.close();
        }
    }

    /**
     * Follows the same pattern as upDBVersionPlayTable for the message table, whose columns match
     * those that onUpgrade recreates for 14→15.
     */
    public void upDBVersionMesageTable() {
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        String sql = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='message'";
        Cursor cursor = db.rawQuery(sql, null);

        if (cursor != null && cursor.moveToNext()) {
            count = cursor.getInt(0);   //如果数据表存在则返回1，否则返回0
        }
        if (cursor != null) {
            cursor.close();
        }
        if (count == 0) {
            //可更新数据库
            db.beginTransaction();  //手动设置开始事务
            //数据库脚本------开始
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
            //数据库脚本------结束
            db.setTransactionSuccessful();   //设置事务处理成功，不设置会自动回滚
            db.endTransaction();             //处理完成
            db.close();
        }
    }

    /**
     * Creates nothing. Tables come from the copied raw resource, from onUpgrade and from the two
     * table checks in createDataBase.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

}
