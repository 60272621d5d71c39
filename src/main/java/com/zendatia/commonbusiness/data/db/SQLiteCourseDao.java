/*
 * Maps SQLiteCourse objects to rows of the Course table: it creates and drops the table, binds an
 * entity's fields to insert and update statements, and builds or refills entities from a cursor.
 * The column order given by Properties, createTable, the bind indexes and the cursor offsets must
 * all agree. AutoId is the key; SQLite fills it on insert and the DAO copies it back into the
 * entity.
 */
package com.zendatia.commonbusiness.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendatia.commonbusiness.data.entity.SQLiteCourse;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "Course".
*/
public class SQLiteCourseDao extends AbstractDao<SQLiteCourse, Long> {

    public static final String TABLENAME = "Course";

    /**
     * Properties of entity SQLiteCourse.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first value is its column's position: the cursor reads the column at
         * offset plus that ordinal, and statements bind it at ordinal plus one.
         */
        public final static Property AutoId = new Property(0, Long.class, "AutoId", true, "AutoId");
        public final static Property Cid = new Property(1, Long.class, "cid", false, "cid");
        public final static Property Ctitle = new Property(2, String.class, "ctitle", false, "cTitle");
        public final static Property Ccoverurl = new Property(3, String.class, "ccoverurl", false, "cCoverUrl");
        /**
         * videocount is a primitive int, so its column is NOT NULL and it is bound and read
         * without a null check.
         */
        public final static Property Videocount = new Property(4, int.class, "videocount", false, "videoCount");
        public final static Property Category = new Property(5, Long.class, "category", false, "Category");
    }


    public SQLiteCourseDao(DaoConfig config) {
        super(config);
    }
    
    public SQLiteCourseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, as DaoMaster's onOpen passes it, an existing Course table is left
        // untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Course\" (" + //
                "\"AutoId\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: AutoId
                "\"cid\" INTEGER," + // 1: cid
                "\"cTitle\" TEXT," + // 2: ctitle
                "\"cCoverUrl\" TEXT," + // 3: ccoverurl
                "\"videoCount\" INTEGER NOT NULL ," + // 4: videocount
                "\"Category\" INTEGER);"); // 5: category
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Course\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SQLiteCourse entity) {
        // The statement is reused across entities; clearing it first means a null field leaves its
        // parameter NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            // A null autoId stays NULL, so on insert SQLite's AUTOINCREMENT chooses the next key.
            stmt.bindLong(1, autoId);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
 
        String ctitle = entity.getCtitle();
        if (ctitle != null) {
            stmt.bindString(3, ctitle);
        }
 
        String ccoverurl = entity.getCcoverurl();
        if (ccoverurl != null) {
            stmt.bindString(4, ccoverurl);
        }
        stmt.bindLong(5, entity.getVideocount());
 
        Long category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(6, category);
        }
    }

    /**
     * Same bindings as the overload above, but for a raw SQLiteStatement; a change to one must be
     * made to both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SQLiteCourse entity) {
        stmt.clearBindings();
 
        Long autoId = entity.getAutoId();
        if (autoId != null) {
            stmt.bindLong(1, autoId);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
 
        String ctitle = entity.getCtitle();
        if (ctitle != null) {
            stmt.bindString(3, ctitle);
        }
 
        String ccoverurl = entity.getCcoverurl();
        if (ccoverurl != null) {
            stmt.bindString(4, ccoverurl);
        }
        stmt.bindLong(5, entity.getVideocount());
 
        Long category = entity.getCategory();
        if (category != null) {
            stmt.bindLong(6, category);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SQLiteCourse readEntity(Cursor cursor, int offset) {
        // Reads the six columns in table order; for offset 0, column 4 is videoCount and column 5
        // is Category.
        SQLiteCourse entity = new SQLiteCourse( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ctitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ccoverurl
            cursor.getInt(offset + 4), // videocount
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // category
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SQLiteCourse entity, int offset) {
        // Refills an existing object instead of making a new one, using the same column order.
        entity.setAutoId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCtitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCcoverurl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideocount(cursor.getInt(offset + 4));
        entity.setCategory(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    /**
     * Worked insert: autoId null, cid 7, ctitle "A" and videocount 3 bind parameters 2, 3 and 5
     * only. If SQLite gives row id 12, the entity's autoId becomes 12, and later updates find the
     * row by it.
     */
    @Override
    protected final Long updateKeyAfterInsert(SQLiteCourse entity, long rowId) {
        entity.setAutoId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SQLiteCourse entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getAutoId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SQLiteCourse entity) {
        // False while autoId is null, as for a new entity before insert.
        return entity.getAutoId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be updated in place, keyed by AutoId.
        return true;
    }
    
}
