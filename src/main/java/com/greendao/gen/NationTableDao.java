/*
 * Maps NationTable objects to HS_NATION_TABLE, which has eleven columns: the autoincrement key,
 * seven nullable text fields, a non-null IsHot flag stored as 0 or 1, and two more nullable text
 * fields. greenDAO fills insert and update statements through bindValues, rebuilds or refills
 * objects with readEntity, and writes the generated row id back through updateKeyAfterInsert. Each
 * column's index must match across Properties, createTable, the 1-based bind positions and the
 * 0-based cursor offsets; moving one column shifts all of them.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.greendao.db.dao.NationTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HS_NATION_TABLE".
 */
public class NationTableDao extends AbstractDao<NationTable, Long> {

    public static final String TABLENAME = "HS_NATION_TABLE";

    /**
     * Properties of entity NationTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is the column's position and is used as its cursor offset
         * in readEntity. For example, IsHot sits at 8.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property NationId = new Property(1, String.class, "NationId", false, "NATION_ID");
        public final static Property NationNameCN = new Property(2, String.class, "NationNameCN", false, "NATION_NAME_CN");
        public final static Property NationNameEN = new Property(3, String.class, "NationNameEN", false, "NATION_NAME_EN");
        public final static Property NationCode = new Property(4, String.class, "NationCode", false, "NATION_CODE");
        public final static Property NationDistCode = new Property(5, String.class, "NationDistCode", false, "NATION_DIST_CODE");
        public final static Property NationSpell = new Property(6, String.class, "NationSpell", false, "NATION_SPELL");
        public final static Property NationSpellShort = new Property(7, String.class, "NationSpellShort", false, "NATION_SPELL_SHORT");
        /**
         * A primitive boolean, so the column is INTEGER NOT NULL and never holds NULL.
         */
        public final static Property IsHot = new Property(8, boolean.class, "IsHot", false, "IS_HOT");
        public final static Property SortType = new Property(9, String.class, "SortType", false, "SORT_TYPE");
        /**
         * Unlike the others, the Java name starts lower case, but the column is still EXPAND1;
         * queries should use this Property rather than a typed string.
         */
        public final static Property Expand1 = new Property(10, String.class, "expand1", false, "EXPAND1");
    }

    /**
     * Set only by the two-argument constructor; it stays null when the one-argument constructor is
     * used.
     */
    private DaoSession daoSession;

    /**
     * Leaves daoSession null, so attachEntity passes null to every entity it attaches.
     */
    public NationTableDao(DaoConfig config) {
        super(config);
    }

    public NationTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The text columns have no NOT NULL, so each may be stored as NULL; IS_HOT is the only
        // required value besides the key.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HS_NATION_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NATION_ID\" TEXT," + // 1: NationId
                "\"NATION_NAME_CN\" TEXT," + // 2: NationNameCN
                "\"NATION_NAME_EN\" TEXT," + // 3: NationNameEN
                "\"NATION_CODE\" TEXT," + // 4: NationCode
                "\"NATION_DIST_CODE\" TEXT," + // 5: NationDistCode
                "\"NATION_SPELL\" TEXT," + // 6: NationSpell
                "\"NATION_SPELL_SHORT\" TEXT," + // 7: NationSpellShort
                "\"IS_HOT\" INTEGER NOT NULL ," + // 8: IsHot
                "\"SORT_TYPE\" TEXT," + // 9: SortType
                "\"EXPAND1\" TEXT);"); // 10: expand1
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes the statement fail. DevOpenHelper passes true
        // so an upgrade cannot fail this way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HS_NATION_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, NationTable entity) {
        // Reused statements keep earlier bindings. Clearing first makes each null field skipped
        // below go in as NULL instead of the previous row's value.
        stmt.clearBindings();

        // A null id leaves position 1 NULL, which SQLite treats as a request for the next
        // autoincrement key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Bind positions are the column index plus one. For example, NATION_ID is column 1 and
        // binds at 2.
        String NationId = entity.getNationId();
        if (NationId != null) {
            stmt.bindString(2, NationId);
        }

        String NationNameCN = entity.getNationNameCN();
        if (NationNameCN != null) {
            stmt.bindString(3, NationNameCN);
        }

        String NationNameEN = entity.getNationNameEN();
        if (NationNameEN != null) {
            stmt.bindString(4, NationNameEN);
        }

        String NationCode = entity.getNationCode();
        if (NationCode != null) {
            stmt.bindString(5, NationCode);
        }

        String NationDistCode = entity.getNationDistCode();
        if (NationDistCode != null) {
            stmt.bindString(6, NationDistCode);
        }

        String NationSpell = entity.getNationSpell();
        if (NationSpell != null) {
            stmt.bindString(7, NationSpell);
        }

        String NationSpellShort = entity.getNationSpellShort();
        if (NationSpellShort != null) {
            stmt.bindString(8, NationSpellShort);
        }
        // Always bound because the field is primitive. Example: IsHot true binds 1 and false binds
        // 0 at position 9, which is column 8.
        stmt.bindLong(9, entity.getIsHot() ? 1L : 0L);

        String SortType = entity.getSortType();
        if (SortType != null) {
            stmt.bindString(10, SortType);
        }

        // expand1 is the last column and binds at position 11.
        String expand1 = entity.getExpand1();
        if (expand1 != null) {
            stmt.bindString(11, expand1);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, NationTable entity) {
        // Same bindings for Android's SQLiteStatement. Any column change must be made in both
        // overloads and in both readEntity methods.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String NationId = entity.getNationId();
        if (NationId != null) {
            stmt.bindString(2, NationId);
        }

        String NationNameCN = entity.getNationNameCN();
        if (NationNameCN != null) {
            stmt.bindString(3, NationNameCN);
        }

        String NationNameEN = entity.getNationNameEN();
        if (NationNameEN != null) {
            stmt.bindString(4, NationNameEN);
        }

        String NationCode = entity.getNationCode();
        if (NationCode != null) {
            stmt.bindString(5, NationCode);
        }

        String NationDistCode = entity.getNationDistCode();
        if (NationDistCode != null) {
            stmt.bindString(6, NationDistCode);
        }

        String NationSpell = entity.getNationSpell();
        if (NationSpell != null) {
            stmt.bindString(7, NationSpell);
        }

        String NationSpellShort = entity.getNationSpellShort();
        if (NationSpellShort != null) {
            stmt.bindString(8, NationSpellShort);
        }
        stmt.bindLong(9, entity.getIsHot() ? 1L : 0L);

        String SortType = entity.getSortType();
        if (SortType != null) {
            stmt.bindString(10, SortType);
        }

        String expand1 = entity.getExpand1();
        if (expand1 != null) {
            stmt.bindString(11, expand1);
        }
    }

    @Override
    protected final void attachEntity(NationTable entity) {
        super.attachEntity(entity);
        // This hand-off gives loaded and inserted entities the session.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column. It is nonzero when the row
        // also holds other entities' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NationTable readEntity(Cursor cursor, int offset) {
        // Arguments follow column order, so NationTable's constructor must take them in that
        // order. Text columns turn NULL into null, and IsHot becomes true for any nonzero value.
        NationTable entity = new NationTable( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // NationId
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NationNameCN
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // NationNameEN
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // NationCode
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // NationDistCode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // NationSpell
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // NationSpellShort
                cursor.getShort(offset + 8) != 0, // IsHot
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // SortType
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // expand1
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NationTable entity, int offset) {
        // Refills an existing object in place, as refresh needs. Every field is overwritten, so a
        // NULL column resets the field to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNationId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNationNameCN(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNationNameEN(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNationCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNationDistCode(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNationSpell(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setNationSpellShort(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Reading a short and comparing with zero restores the boolean that bindValues wrote as 1
        // or 0.
        entity.setIsHot(cursor.getShort(offset + 8) != 0);
        entity.setSortType(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExpand1(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(NationTable entity, long rowId) {
        // Example: if the insert gets row id 7, the entity's id becomes 7 and 7 is returned as its
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NationTable entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NationTable entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
