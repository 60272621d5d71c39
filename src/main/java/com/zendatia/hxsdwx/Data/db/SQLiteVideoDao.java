/*
 * Maps SQLiteVideo objects to rows of the video table for greenDAO, using eleven columns whose
 * order must match across Properties, createTable, bindValues and both readEntity methods.
 * video_id is the key. Unlike Course, it is a plain INTEGER PRIMARY KEY without AUTOINCREMENT, so
 * a null id lets SQLite pick one from the row id, while a non-null id is stored as given.
 * Primitive fields (the ints and the float size) map to NOT NULL columns and are bound
 * unconditionally; only the id and the three text columns can be null.
 */
package com.zendatia.hxsdwx.Data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "video".
*/
public class SQLiteVideoDao extends AbstractDao<SQLiteVideo, Long> {

    public static final String TABLENAME = "video";

    /**
     * Properties of entity SQLiteVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Video_id = new Property(0, Long.class, "video_id", true, "video_id");
        public final static Property Course_id = new Property(1, int.class, "course_id", false, "course_id");
        public final static Property Course_chapter_id = new Property(2, int.class, "course_chapter_id", false, "course_chapter_id");
        public final static Property Video_title = new Property(3, String.class, "video_title", false, "video_title");
        /**
         * A float in Java but REAL in SQL; it is bound through bindDouble and read back with
         * getFloat, so the value is widened on write and narrowed again on read.
         */
        public final static Property Video_size = new Property(4, float.class, "video_size", false, "video_size");
        public final static Property Identify = new Property(5, String.class, "identify", false, "identify");
        /**
         * The property is named category, but its column is Category, as createTable declares it.
         */
        public final static Property Category = new Property(6, int.class, "category", false, "Category");
        public final static Property Video_status = new Property(7, int.class, "video_status", false, "video_status");
        public final static Property Course_video_id = new Property(8, int.class, "course_video_id", false, "course_video_id");
        public final static Property Chat_msg = new Property(9, String.class, "chat_msg", false, "chat_msg");
        /**
         * Property learn_status is stored in column video_learn_status; raw SQL must use the
         * column name held by this Property, not the field name.
         */
        public final static Property Learn_status = new Property(10, int.class, "learn_status", false, "video_learn_status");
    }


    public SQLiteVideoDao(DaoConfig config) {
        super(config);
    }
    
    public SQLiteVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The trailing comments give each column's Properties ordinal, and the bind index used
        // below is always that ordinal plus one.
        db.execSQL("CREATE TABLE " + constraint + "\"video\" (" + //
                "\"video_id\" INTEGER PRIMARY KEY ," + // 0: video_id
                "\"course_id\" INTEGER NOT NULL ," + // 1: course_id
                "\"course_chapter_id\" INTEGER NOT NULL ," + // 2: course_chapter_id
                "\"video_title\" TEXT," + // 3: video_title
                "\"video_size\" REAL NOT NULL ," + // 4: video_size
                "\"identify\" TEXT," + // 5: identify
                "\"Category\" INTEGER NOT NULL ," + // 6: category
                "\"video_status\" INTEGER NOT NULL ," + // 7: video_status
                "\"course_video_id\" INTEGER NOT NULL ," + // 8: course_video_id
                "\"chat_msg\" TEXT," + // 9: chat_msg
                "\"video_learn_status\" INTEGER NOT NULL );"); // 10: learn_status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"video\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SQLiteVideo entity) {
        // Clearing first ensures that a null title, identify or chat_msg leaves NULL in the row
        // instead of a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long video_id = entity.getVideo_id();
        if (video_id != null) {
            // A null video_id stays unbound, so the insert gets an id chosen by SQLite.
            stmt.bindLong(1, video_id);
        }
        stmt.bindLong(2, entity.getCourse_id());
        stmt.bindLong(3, entity.getCourse_chapter_id());
 
        String video_title = entity.getVideo_title();
        if (video_title != null) {
            stmt.bindString(4, video_title);
        }
        stmt.bindDouble(5, entity.getVideo_size());
 
        String identify = entity.getIdentify();
        if (identify != null) {
            stmt.bindString(6, identify);
        }
        stmt.bindLong(7, entity.getCategory());
        stmt.bindLong(8, entity.getVideo_status());
        stmt.bindLong(9, entity.getCourse_video_id());
 
        String chat_msg = entity.getChat_msg();
        if (chat_msg != null) {
            stmt.bindString(10, chat_msg);
        }
        // Position 11 is video_learn_status, the column behind Properties ordinal 10.
        stmt.bindLong(11, entity.getLearn_status());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SQLiteVideo entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement type; keep both
        // identical.
        stmt.clearBindings();
 
        Long video_id = entity.getVideo_id();
        if (video_id != null) {
            stmt.bindLong(1, video_id);
        }
        stmt.bindLong(2, entity.getCourse_id());
        stmt.bindLong(3, entity.getCourse_chapter_id());
 
        String video_title = entity.getVideo_title();
        if (video_title != null) {
            stmt.bindString(4, video_title);
        }
        stmt.bindDouble(5, entity.getVideo_size());
 
        String identify = entity.getIdentify();
        if (identify != null) {
            stmt.bindString(6, identify);
        }
        stmt.bindLong(7, entity.getCategory());
        stmt.bindLong(8, entity.getVideo_status());
        stmt.bindLong(9, entity.getCourse_video_id());
 
        String chat_msg = entity.getChat_msg();
        if (chat_msg != null) {
            stmt.bindString(10, chat_msg);
        }
        stmt.bindLong(11, entity.getLearn_status());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column after offset, just as video_id is ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SQLiteVideo readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset to offset+10 in constructor order. Int and float
        // columns use the getters with no null check, which matches their NOT NULL declarations.
        // With offset 0, chat_msg comes from column 9 and learn_status from column 10.
        SQLiteVideo entity = new SQLiteVideo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // video_id
            cursor.getInt(offset + 1), // course_id
            cursor.getInt(offset + 2), // course_chapter_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // video_title
            cursor.getFloat(offset + 4), // video_size
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // identify
            cursor.getInt(offset + 6), // category
            cursor.getInt(offset + 7), // video_status
            cursor.getInt(offset + 8), // course_video_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // chat_msg
            cursor.getInt(offset + 10) // learn_status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SQLiteVideo entity, int offset) {
        // Overwrites every field of the given entity, including its key, from the same column
        // positions.
        entity.setVideo_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCourse_id(cursor.getInt(offset + 1));
        entity.setCourse_chapter_id(cursor.getInt(offset + 2));
        entity.setVideo_title(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setVideo_size(cursor.getFloat(offset + 4));
        entity.setIdentify(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCategory(cursor.getInt(offset + 6));
        entity.setVideo_status(cursor.getInt(offset + 7));
        entity.setCourse_video_id(cursor.getInt(offset + 8));
        entity.setChat_msg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLearn_status(cursor.getInt(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SQLiteVideo entity, long rowId) {
        // Copies the insert's row id into video_id; because video_id is an INTEGER PRIMARY KEY, it
        // is the row id itself, so the two always agree.
        entity.setVideo_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SQLiteVideo entity) {
        // A null entity yields a null key, whereas hasKey dereferences its argument.
        if(entity != null) {
            return entity.getVideo_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SQLiteVideo entity) {
        return entity.getVideo_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO rewrite an existing row found by video_id.
        return true;
    }
    
}
