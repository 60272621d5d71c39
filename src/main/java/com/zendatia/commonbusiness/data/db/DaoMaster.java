package com.zendatia.commonbusiness.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 22): knows all DAOs. hxsd.db is shared with the online-school
 * part's DaoMaster, which uses the same version; the message table is created here too.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both DaoMaster and OpenHelper. Raising it makes an existing database run
     * onUpgrade, and with DevOpenHelper that drops every table.
     */
    public static final int SCHEMA_VERSION = 22;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        SQLiteMessageDao.createTable(db, ifNotExists);
        SQLitewxPlayDao.createTable(db, ifNotExists);
        SQLiteCourseDao.createTable(db, ifNotExists);
        SQLiteVideoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        SQLiteMessageDao.dropTable(db, ifExists);
        SQLitewxPlayDao.dropTable(db, ifExists);
        SQLiteCourseDao.dropTable(db, ifExists);
        SQLiteVideoDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb creates the file or upgrades it. Through DevOpenHelper, an older schema
        // loses all stored rows here.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // A DAO must be registered here to get an entry in daoConfigMap, which every session is
        // built from.
        super(db, SCHEMA_VERSION);
        registerDaoClass(SQLiteMessageDao.class);
        registerDaoClass(SQLitewxPlayDao.class);
        registerDaoClass(SQLiteCourseDao.class);
        registerDaoClass(SQLiteVideoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With Session scope, loading the same row twice in one session returns the same cached
        // entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)}  in {@link #onCreate(Database)} 
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only for a fresh database, so ifNotExists can be false here.
            createAllTables(db, false);
        }

        /**
         * The file may have been created by the other part's DaoMaster at the same version, which
         * lacks the message table: missing tables are added on every open.
         */
        @Override
        public void onOpen(Database db) {
            createAllTables(db, true);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true so that dropping a table an older schema never had does not fail.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
