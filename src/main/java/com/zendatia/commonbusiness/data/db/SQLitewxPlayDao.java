/*
 * Maps SQLitewxPlay entities to the "wxplay" table through greenDAO, keyed by course_id rather
 * than video_id, so the table holds at most one row per course id. Four columns keep the same
 * order in Properties, CREATE TABLE, both bindValues overloads and the readEntity offsets. The key
 * sits at position 1, which is why readKey reads offset + 1. An insert with a null course_id gets
 * a SQLite-assigned id, and updateKeyAfterInsert writes it back.
 */
package com.zendatia.commonbusiness.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendatia.commonbusiness.data.entity.SQLitewxPlay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WXPLAY".
*/
public class SQLitewxPlayDao extends AbstractDao<SQLitewxPlay, Long> {

    public static final String TABLENAME = "wxplay";

    /**
     * Properties of entity SQLitewxPlay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Video_id = new Property(0, int.class, "video_id", false, "video_id");
        /**
         * Course_id, not Video_id, is the primary key here, and it is the only Long property; the
         * other three are primitive ints.
         */
        public final static Property Course_id = new Property(1, Long.class, "course_id", true, "course_id");
        public final static Property Course_chapter_id = new Property(2, int.class, "course_chapter_id", false, "course_chapter_id");
        public final static Property Play_position = new Property(3, int.class, "play_position", false, "play_position");
    }


    public SQLitewxPlayDao(DaoConfig config) {
        super(config);
    }
    
    public SQLitewxPlayDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // course_id INTEGER PRIMARY KEY acts as the rowid, so a plain insert repeating an existing
        // course_id breaks the primary key's uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"wxplay\" (" + //
                "\"video_id\" INTEGER NOT NULL ," + // 0: video_id
                "\"course_id\" INTEGER PRIMARY KEY ," + // 1: course_id
                "\"course_chapter_id\" INTEGER NOT NULL ," + // 2: course_chapter_id
                "\"play_position\" INTEGER NOT NULL );"); // 3: play_position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"wxplay\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SQLitewxPlay entity) {
        // Clearing matters because course_id is left unbound when null; otherwise a previous
        // entity's key could stay on a reused statement.
        stmt.clearBindings();
        // video_id is a primitive int here and is always bound, unlike the video table, where it
        // is the nullable key.
        stmt.bindLong(1, entity.getVideo_id());
 
        Long course_id = entity.getCourse_id();
        // A null key leaves parameter 2 as NULL so SQLite assigns the row id; a set key targets
        // that course's row.
        if (course_id != null) {
            stmt.bindLong(2, course_id);
        }
        stmt.bindLong(3, entity.getCourse_chapter_id());
        stmt.bindLong(4, entity.getPlay_position());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SQLitewxPlay entity) {
        // Mirror of the DatabaseStatement overload above for a raw Android SQLiteStatement; the
        // bind indexes must match.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getVideo_id());
 
        Long course_id = entity.getCourse_id();
        if (course_id != null) {
            stmt.bindLong(2, course_id);
        }
        stmt.bindLong(3, entity.getCourse_chapter_id());
        stmt.bindLong(4, entity.getPlay_position());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the second column, so it is read at offset + 1; with offset 0, for example,
        // the key comes from cursor column 1.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public SQLitewxPlay readEntity(Cursor cursor, int offset) {
        SQLitewxPlay entity = new SQLitewxPlay( //
            cursor.getInt(offset + 0), // video_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // course_id
            cursor.getInt(offset + 2), // course_chapter_id
            cursor.getInt(offset + 3) // play_position
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SQLitewxPlay entity, int offset) {
        // Refreshes an existing entity in place with the same offsets as the constructor form
        // above.
        entity.setVideo_id(cursor.getInt(offset + 0));
        entity.setCourse_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCourse_chapter_id(cursor.getInt(offset + 2));
        entity.setPlay_position(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SQLitewxPlay entity, long rowId) {
        // The row id SQLite returns is stored as course_id; for example, rowId 7 makes
        // getCourse_id() return 7.
        entity.setCourse_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SQLitewxPlay entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getCourse_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SQLitewxPlay entity) {
        // Expects a non-null entity. Returns true when course_id has been set.
        return entity.getCourse_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
