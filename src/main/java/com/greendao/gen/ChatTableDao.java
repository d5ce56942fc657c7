/*
 * Maps ChatTable objects to rows of HS_CHAT_TABLE for greenDAO. Column 0 is the autoincrement key,
 * column 1 the non-null int type and column 2 the nullable text. AbstractDao calls bindValues to
 * fill insert and update statements, readEntity to build or refill objects from a cursor, and
 * updateKeyAfterInsert to copy the new row id back. Column order must agree across Properties,
 * createTable, the 1-based bind positions and the 0-based cursor offsets.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.greendao.db.dao.ChatTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HS_CHAT_TABLE".
 */
public class ChatTableDao extends AbstractDao<ChatTable, Long> {

    public static final String TABLENAME = "HS_CHAT_TABLE";

    /**
     * Properties of entity ChatTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position and matches the cursor offset used in
         * readEntity; the last argument is the SQL column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QAType = new Property(1, int.class, "QAType", false, "QATYPE");
        public final static Property QAJson = new Property(2, String.class, "QAJson", false, "QAJSON");
    }

    private DaoSession daoSession;

    public ChatTableDao(DaoConfig config) {
        super(config);
    }

    public ChatTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, an existing table makes the statement fail. OpenHelper.onCreate
        // passes false because it runs only when no tables exist yet.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HS_CHAT_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"QATYPE\" INTEGER NOT NULL ," + // 1: QAType
                "\"QAJSON\" TEXT);"); // 2: QAJson
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HS_CHAT_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatTable entity) {
        // Statements are reused, so clearing first matters. A null field skipped below then goes
        // in as NULL instead of keeping the previous entity's value, and a null id lets SQLite
        // pick the next autoincrement key.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // QAType is a primitive, so it is always bound, which fits the NOT NULL column.
        stmt.bindLong(2, entity.getQAType());

        String QAJson = entity.getQAJson();
        if (QAJson != null) {
            stmt.bindString(3, QAJson);
        }
    }

    /**
     * Same bindings for Android's own statement type; a column change must be made in both
     * overloads.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatTable entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getQAType());

        String QAJson = entity.getQAJson();
        if (QAJson != null) {
            stmt.bindString(3, QAJson);
        }
    }

    @Override
    protected final void attachEntity(ChatTable entity) {
        super.attachEntity(entity);
        // Handing the session to the entity is what lets ChatTable's delete, refresh and update
        // work.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's columns start; it is nonzero when the row
        // also carries other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatTable readEntity(Cursor cursor, int offset) {
        // Only id and QAJson are null-checked. QAType needs no check because its column is NOT
        // NULL.
        ChatTable entity = new ChatTable( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getInt(offset + 1), // QAType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // QAJson
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatTable entity, int offset) {
        // Refills an existing object in place, as refresh needs. Every field is overwritten, so a
        // NULL column sets the field back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQAType(cursor.getInt(offset + 1));
        entity.setQAJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatTable entity, long rowId) {
        // Example: an insert that SQLite gives row id 42 leaves getId() at 42 and returns 42 as
        // the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatTable entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatTable entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
