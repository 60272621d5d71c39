/*
 * Maps SQLiteVideo entities to and from the "video" SQLite table through greenDAO's AbstractDao,
 * with the video_id column as the Long primary key. Eleven columns keep one order everywhere: the
 * Properties list, the CREATE TABLE statement, the 1-based bind indexes in both bindValues
 * overloads, and the 0-based cursor offsets in readKey and both readEntity methods. A change to
 * one of these must be mirrored in all of them. After an insert, updateKeyAfterInsert writes the
 * SQLite row id back into the entity, and getKey and hasKey expose that key to the base class.
 */
package com.zendatia.commonbusiness.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendatia.commonbusiness.data.entity.SQLiteVideo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO".
*/
public class SQLiteVideoDao extends AbstractDao<SQLiteVideo, Long> {

    /**
     * Table name for this DAO; the SQL strings below spell "video" literally instead of reading
     * this constant, so a rename must touch both.
     */
    public static final String TABLENAME = "video";

    /**
     * Properties of entity SQLiteVideo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 10 are each column's position in a row. Video_id is the only property
         * flagged as primary key, and its Long type lets a new entity carry null until SQLite
         * assigns an id.
         */
        public final static Property Video_id = new Property(0, Long.class, "video_id", true, "video_id");
        public final static Property Course_id = new Property(1, int.class, "course_id", false, "course_id");
        public final static Property Course_chapter_id = new Property(2, int.class, "course_chapter_id", false, "course_chapter_id");
        public final static Property Video_title = new Property(3, String.class, "video_title", false, "video_title");
        public final static Property Video_size = new Property(4, float.class, "video_size", false, "video_size");
        public final static Property Identify = new Property(5, String.class, "identify", false, "identify");
        /**
         * The Java property is "category" but the column is "Category" with a capital C, matching
         * the CREATE TABLE statement.
         */
        public final static Property Category = new Property(6, int.class, "category", false, "Category");
        public final static Property Video_status = new Property(7, int.class, "video_status", false, "video_status");
        public final static Property Course_video_id = new Property(8, int.class, "course_video_id", false, "course_video_id");
        public final static Property Chat_msg = new Property(9, String.class, "chat_msg", false, "chat_msg");
        /**
         * The Java property learn_status is stored in the column video_learn_status, so queries
         * must use the column name from this Property.
         */
        public final static Property Learn_status = new Property(10, int.class, "learn_status", false, "video_learn_status");
    }


    public SQLiteVideoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor but also passes the DaoSession to the base class.
     */
    public SQLiteVideoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "video" (...), so
        // calling it when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // video_id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row inserted
        // with it unbound gets a fresh id. Columns backed by Java primitives are NOT NULL, while
        // the three String columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"video\" (" + //
                "\"video_id\" INTEGER PRIMARY KEY ," + // 0: video_id
                "\"course_id\" INTEGER NOT NULL ," + // 1: course_id
                "\"course_chapter_id\" INTEGER NOT NULL ," + // 2: course_chapter_id
                "\"video_title\" TEXT," + // 3: video_title
                "\"video_size\" REAL NOT NULL ," + // 4: video_size
                "\"identify\" TEXT," + // 5: identify
                "\"Category\" INTEGER NOT NULL ," + // 6: Category
                "\"video_status\" INTEGER NOT NULL ," + // 7: video_status
                "\"course_video_id\" INTEGER NOT NULL ," + // 8: course_video_id
                "\"chat_msg\" TEXT," + // 9: chat_msg
                "\"video_learn_status\" INTEGER NOT NULL );"); // 10: learn_status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "video", which does nothing when the table is
        // absent; with false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"video\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SQLiteVideo entity) {
        // Clearing comes first because null fields are simply left unbound below; without it, a
        // value bound for a previous entity could remain on a reused statement.
        stmt.clearBindings();
 
        Long video_id = entity.getVideo_id();
        // A null id leaves parameter 1 as NULL so SQLite assigns the row id; a set id writes or
        // targets that exact row.
        if (video_id != null) {
            stmt.bindLong(1, video_id);
        }
        stmt.bindLong(2, entity.getCourse_id());
        stmt.bindLong(3, entity.getCourse_chapter_id());
 
        String video_title = entity.getVideo_title();
        if (video_title != null) {
            stmt.bindString(4, video_title);
        }
        // The float size is widened to double for the REAL column.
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
        // Index 11 is the last column, video_learn_status.
        stmt.bindLong(11, entity.getLearn_status());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SQLiteVideo entity) {
        // Same binding as the DatabaseStatement overload above but on a raw Android
        // SQLiteStatement; the two must stay in step column for column.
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
        // The key is the first column of this entity's block, so offset + 0. The offset lets the
        // entity's columns start partway into a cursor row that holds other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SQLiteVideo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull so they become Java null; primitive columns are
        // read directly in constructor-argument order.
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
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SQLiteVideo entity, int offset) {
        // Refills an existing entity in place using the same offsets as the constructor form
        // above, so both readers must change together.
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
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SQLiteVideo entity, long rowId) {
        // Copies the row id SQLite returned into the entity; for example, an insert returning
        // rowId 42 leaves getVideo_id() equal to 42.
        entity.setVideo_id(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SQLiteVideo entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getVideo_id();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SQLiteVideo entity) {
        // Expects a non-null entity. Returns true once an id was set by the caller or by
        // updateKeyAfterInsert.
        return entity.getVideo_id() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
