/*
 * Wraps a context for greenDAO so its databases live in a databases folder under the app's
 * external files directory. It uses the normal database path when there is no external files dir.
 * Both openOrCreateDatabase overloads go through getDatabasePath, so the location rule sits in one
 * place.
 */
package com.zendatia.hxsdlibrary.Common;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * greenDAO 用的 Context：数据库放在应用外部文件目录 files/databases 下（与 DBHelper 的路径一致），
 * 没有外部存储时用应用自己的数据库目录
 */
public class GreenDaoContext extends ContextWrapper {

    public GreenDaoContext(Context base) {
        super(base);
    }

    @Override
    public File getDatabasePath(String name) {
        File dir = getExternalFilesDir("databases");
        if (dir == null) {
            return super.getDatabasePath(name);
        }
        // Creates the folder if it is missing, because SQLite cannot create a database file in a
        // directory that does not exist.
        dir.mkdirs();
        return new File(dir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
                                               DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getPath(), factory, errorHandler);
    }
}
