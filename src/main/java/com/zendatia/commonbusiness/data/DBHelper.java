/*
 * Manages the app's SQLite database, held as a single file at a fixed path under external storage.
 * createDataBase first checks whether that file opens read-write. If it does not, the method
 * recreates the file and fills it with the bytes of the bundled raw resource. It then makes sure
 * the wxplay play-record table and the message push-record table exist, since those two tables are
 * created only there. Schema changes between versions go through SQLiteOpenHelper's onUpgrade,
 * keyed on DB_VERSION.
 */
package com.zendatia.commonbusiness.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.zendatia.commonbusiness.R;
import com.zendatia.hxsdlibrary.Common.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelper extends SQLiteOpenHelper {

    /**
     * This number is handed to SQLiteOpenHelper. An existing file with a lower stored version
     * triggers onUpgrade when it is opened. For example, a file at 13 opened with 19 runs the
     * version-14 column change.
     */
    public static int DB_VERSION=19;

    private SQLiteDatabase myDataBase = null;

    private final Context myContext;

    /**
     * The database directory sits on external storage. createDataBase creates it if it is missing.
     */
    private static String DB_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            +"/Android/data/com.solbedex.example.mars_era_networkers/files/databases/";
    private static String DB_NAME = "hxsd.db";

    public DBHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, null, DB_VERSION);
        this.myContext = context;
    }

    public DBHelper(Context context, String name) {
        this(context, name, null);
    }

    public DBHelper(Context context) {
        // The default constructor passes the full path rather than a bare name, so the helper
        // opens the file at DB_PATH + DB_NAME.
        this(context, DB_PATH + DB_NAME);
    }



//********************************连接数据库************************************************//
    /**
     * 创建数据库
     */
    public void createDataBase() throws IOException{
        // checkDataBase reports false for any open failure, not only a missing file. An unreadable
        // or corrupt file also leads to a fresh copy.
        boolean dbExist = checkDataBase();
        if(!dbExist){
            try {
                File file = new File(DB_PATH);
                if(!file.exists()){
                    file.mkdirs();
                }
                File dbck = new File(DB_PATH + DB_NAME);
                // Any leftover file that failed to open is removed so the copy starts from
                // nothing.
                if(dbck.exists()){
                    dbck.delete();
                }
                // An empty database file is created at the target path and closed before
                // copyDataBase overwrites its bytes.
                SQLiteDatabase.openOrCreateDatabase(dbck, null).close();

                copyDataBase();
            } catch (IOException e) {
                // An IOException from the copy is rethrown as an unchecked Error, so callers do
                // not receive it as the declared IOException.
                throw new Error("创建出错");
            }
        }

        //创建wxplay 表
        upDBVersionPlayTable();

        //创建message 表
        upDBVersionMesageTable();
    }

    /**
     *  检测数据库是否存在
     */
    private boolean checkDataBase(){
        SQLiteDatabase checkDB = null;
        String myPath = DB_PATH + DB_NAME;
        try{
            // Opening read-write is the existence test. Every exception is swallowed, leaving
            // checkDB null.
            checkDB = SQLiteDatabase.openDatabase(myPath, null,
                    SQLiteDatabase.OPEN_READWRITE);
        }catch(Exception e){
        }

        if(checkDB != null){
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }

    /**
     * 复制数据库
     */
    private void copyDataBase() throws IOException{
        //从资源文件中获得
        InputStream myInput = myContext.getResources().openRawResource(R.raw.hxsd);
        //输出数据库
        String outFileName = DB_PATH + DB_NAME;
        OutputStream myOutput = null;
        try {
            // FileOutputStream truncates the existing file, so the resource bytes replace whatever
            // the empty create step wrote.
            myOutput = new FileOutputStream(outFileName);
            //传输字节
            byte[] buffer = new byte[1024];
            int length;
            // The loop copies in chunks of up to 1024 bytes and stops when read returns -1 at end
            // of stream.
            while ((length = myInput.read(buffer)) > 0){
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
        } finally {
            //关闭流
            try {
                // The nested finally closes the input stream even if closing the output stream
                // throws.
                if (myOutput != null) {
                    myOutput.close();
                }
            } finally {
                myInput.close();
            }
        }
    }


    @Override
    public synchronized void close() {
        if (myDataBase != null)
            myDataBase.close();
        super.close();
    }

    /**
     * Nothing is created here. The schema comes from the copied resource and from the two
     * table-check methods.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //此方法只在数据库首次创建时执行

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.i("-------------------", "onUpgrade-----DBHelper--------"+oldVersion+"-----------"+newVersion);
        // Adds course_video_id, defaulting to 0, for an upgrade from below version 14 to 14 or
        // later.
        if (oldVersion<14&&newVersion>=14) {
            db.execSQL("ALTER TABLE video ADD course_video_id INTEGER DEFAULT 0");
        }
    }

//********************************本地播放记录************************************************//

    /**
     *   wxplay 本地播放记录表创建
     */
    public void upDBVersionPlayTable() {
        //创建表 CONSTRAINT [] PRIMARY KEY ([course_id] COLLATE BINARY DESC)
        SQLiteDatabase db = getWritableDatabase();
        // The query counts entries named wxplay in sqlite_master. A result of 0 means the table is
        // absent, and a missing cursor row also leaves it at 0.
        String sql = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='wxplay'";
        Cursor cursor = db.rawQuery(sql,null);
        int result = 0;
        if (cursor != null && cursor.moveToNext()){
            result = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (result==0) {
            db.beginTransaction();
            // The primary key on course_id keeps one play-position row per course.
            db.execSQL("CREATE TABLE [wxplay] (\n" +
                    "  [video_id] INTEGER, \n" +
                    "  [course_id] INTEGER, \n" +
                    "  [course_chapter_id] INTEGER, \n" +
                    "  [play_position] INTEGER DEFAULT 0, \n" +
                    "  CONSTRAINT [] PRIMARY KEY ([course_id] COLLATE BINARY DESC));");

            db.setTransactionSuccessful();
            db.endTransaction();
            // The database is closed only when the table was just created. A later
            // getWritableDatabase call, such as the one in upDBVersionMesageTable, reopens it.
            db.close();
        }
    }


//********************************本地推送记录************************************************//
    /**
     *   message 本地推送记录表创建
     */
    public void upDBVersionMesageTable() {
        //创建表 CONSTRAINT [] PRIMARY KEY ([id] COLLATE BINARY DESC)
        SQLiteDatabase db = getWritableDatabase();
        // This is the same existence check as for wxplay, applied to the message table.
        String sql = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='message'";
        Cursor cursor = db.rawQuery(sql,null);
        int result = 0;
        if (cursor != null && cursor.moveToNext()){
            result = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        if (result==0) {
            db.beginTransaction();
            // Pushed messages are keyed by id, and readflag starts at 0 for each new row.
            db.execSQL("CREATE TABLE [message] (\n" +
                    "  [id] VARCHAR, \n" +
                    "  [title] VARCHAR, \n" +
                    "  [content] VARCHAR, \n" +
                    "  [type] VARCHAR, \n" +
                    "  [action] VARCHAR, \n" +
                    "  [pushtime] VARCHAR, \n" +
                    "  [actionparam] TEXT, \n" +
                    "  [readflag] INTEGER DEFAULT 0, \n" +
                    "  CONSTRAINT [] PRIMARY KEY ([id] COLLATE BINARY DESC));");

            db.setTransactionSuccessful();
            db.endTransaction();
            db.close();
        }
    }

}
