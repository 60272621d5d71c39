/*
 * Maps SQLiteMessage objects to the message table through greenDAO, keyed by the string id column.
 * bindValues writes the seven string fields in column order and the read flag last, and readEntity
 * reads them back from a cursor at the given offset in the same order. Because the key is a text
 * id and not the rowid, an insert never changes the entity's key.
 */
package com.zendatia.commonbusiness.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendatia.commonbusiness.data.entity.SQLiteMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "message" (推送消息), the schema that DBHelperWX builds.
 */
public class SQLiteMessageDao extends AbstractDao<SQLiteMessage, String> {

    public static final String TABLENAME = "message";

    /**
     * Properties of entity SQLiteMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; the ordinals must follow createTable's column order, the
         * order of strings() and the cursor offsets in readEntity.
         */
        public final static Property MsgId = new Property(0, String.class, "msgId", true, "id");
        public final static Property MsgTitle = new Property(1, String.class, "msgTitle", false, "title");
        public final static Property MsgContent = new Property(2, String.class, "msgContent", false, "content");
        public final static Property MsgType = new Property(3, String.class, "msgType", false, "type");
        public final static Property MsgAction = new Property(4, String.class, "msgAction", false, "action");
        public final static Property PushTime = new Property(5, String.class, "pushTime", false, "pushtime");
        public final static Property MsgActionParam = new Property(6, String.class, "msgActionParam", false, "actionparam");
        public final static Property ReadFlag = new Property(7, int.class, "readFlag", false, "readflag");
    }

    public SQLiteMessageDao(DaoConfig config) {
        super(config);
    }

    public SQLiteMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails on an existing table; DaoMaster's onOpen
        // passes true on every open.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // id is a VARCHAR primary key rather than an INTEGER PRIMARY KEY, so it is not the rowid
        // and SQLite assigns nothing to it; readflag's DEFAULT 0 never applies to inserts from
        // this DAO, which always binds it.
        db.execSQL("CREATE TABLE " + constraint + "[message] (" + //
                "[id] VARCHAR," + // 0: msgId
                "[title] VARCHAR," + // 1: msgTitle
                "[content] VARCHAR," + // 2: msgContent
                "[type] VARCHAR," + // 3: msgType
                "[action] VARCHAR," + // 4: msgAction
                "[pushtime] VARCHAR," + // 5: pushTime
                "[actionparam] TEXT," + // 6: msgActionParam
                "[readflag] INTEGER DEFAULT 0," + // 7: readFlag
                "PRIMARY KEY ([id]));");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "[message]");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SQLiteMessage entity) {
        // Clearing first makes skipped null strings NULL rather than values left over on a reused
        // statement.
        stmt.clearBindings();
        String[] values = strings(entity);
        // Array index i goes to bind index i + 1, so msgId binds at 1 and msgActionParam at 7,
        // leaving 8 for the read flag.
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
        stmt.bindLong(8, entity.getReadFlag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SQLiteMessage entity) {
        // This overload for the Android statement type must bind exactly as the one above.
        stmt.clearBindings();
        String[] values = strings(entity);
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 1, values[i]);
            }
        }
        stmt.bindLong(8, entity.getReadFlag());
    }

    /**
     * The order here is columns 1 to 7 of createTable; changing it writes values into the wrong
     * columns.
     */
    private static String[] strings(SQLiteMessage entity) {
        return new String[]{entity.getMsgId(), entity.getMsgTitle(), entity.getMsgContent(), entity.getMsgType(),
                entity.getMsgAction(), entity.getPushTime(), entity.getMsgActionParam()};
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column in the cursor row, which is the id column.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public SQLiteMessage readEntity(Cursor cursor, int offset) {
        // Builds an empty entity and fills it through the setter-based overload, so both
        // readEntity forms share one mapping.
        SQLiteMessage entity = new SQLiteMessage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SQLiteMessage entity, int offset) {
        entity.setMsgId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setMsgTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMsgContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMsgType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsgAction(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPushTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsgActionParam(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReadFlag(cursor.getInt(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(SQLiteMessage entity, long rowId) {
        // The rowId is ignored: the key is the caller-set msgId, so a message inserted with a null
        // id keeps a null key.
        return entity.getMsgId();
    }

    @Override
    public String getKey(SQLiteMessage entity) {
        return entity != null ? entity.getMsgId() : null;
    }

    @Override
    public boolean hasKey(SQLiteMessage entity) {
        return entity.getMsgId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets loaded messages be updated and refreshed by their id.
        return true;
    }
}
