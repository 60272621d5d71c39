/*
 * Maps SQLitewxPlay objects to rows of the wxplay table for greenDAO, holding a video id, chapter
 * id and play position for each course. The key is course_id, the second column rather than the
 * first, so the table keeps at most one row per course id and every method reads the key from
 * offset+1. The other fields are primitive ints in NOT NULL columns and are always bound. A null
 * course_id is left unbound so SQLite assigns one, and updateKeyAfterInsert copies that value
 * back.
 */
package com.zendatia.hxsdwx.Data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendatia.hxsdwx.Data.Entity.SQLitewxPlay;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "wxplay".
*/
public class SQLitewxPlayDao extends AbstractDao<SQLitewxPlay, Long> {

    public static final String TABLENAME = "wxplay";

    /**
     * Properties of entity SQLitewxPlay.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * video_id has ordinal 0 but is not the key; the key flag is set on Course_id.
         */
        public final static Property Video_id = new Property(0, int.class, "video_id", false, "video_id");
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

    @Override
    protected final void bindValues(DatabaseStatement stmt, SQLitewxPlay entity) {
        stmt.clearBindings();
        // Bind position 1 is video_id, the first column, even though the key sits at position 2.
        stmt.bindLong(1, entity.getVideo_id());
 
        Long course_id = entity.getCourse_id();
        // A null course_id is skipped and stays NULL, which for an INTEGER PRIMARY KEY makes
        // SQLite assign a new row id.
        if (course_id != null) {
            stmt.bindLong(2, course_id);
        }
        stmt.bindLong(3, entity.getCourse_chapter_id());
        stmt.bindLong(4, entity.getPlay_position());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SQLitewxPlay entity) {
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
        // Reads offset+1 because course_id is the second column; with offset 0 the key comes from
        // cursor column 1, while column 0 holds video_id.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }    

    @Override
    public SQLitewxPlay readEntity(Cursor cursor, int offset) {
        // Columns are read in the order video_id, course_id, chapter id, play position; only
        // course_id can come back null.
        SQLitewxPlay entity = new SQLitewxPlay( //
            cursor.getInt(offset + 0), // video_id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // course_id
            cursor.getInt(offset + 2), // course_chapter_id
            cursor.getInt(offset + 3) // play_position
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SQLitewxPlay entity, int offset) {
        entity.setVideo_id(cursor.getInt(offset + 0));
        entity.setCourse_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCourse_chapter_id(cursor.getInt(offset + 2));
        entity.setPlay_position(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SQLitewxPlay entity, long rowId) {
        // The insert's row id becomes course_id; course_id is the INTEGER PRIMARY KEY and
        // therefore equals the row id.
        entity.setCourse_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SQLitewxPlay entity) {
        // A null entity gives a null key, whereas hasKey dereferences its argument directly.
        if(entity != null) {
            return entity.getCourse_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SQLitewxPlay entity) {
        return entity.getCourse_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets a stored row be rewritten by course_id, play position included, instead of only
        // inserted or deleted.
        return true;
    }
    
}
