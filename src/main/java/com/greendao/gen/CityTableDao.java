/*
 * Maps CityTable objects to and from rows of the SQLite table HS_CITY_TABLE for greenDAO's
 * AbstractDao, using the _id column as the Long key. Properties gives each field a column ordinal
 * from 0 to 28. createTable declares the columns in that same order. Both bindValues methods write
 * an entity into statement slots numbered ordinal plus one, and the readEntity methods read cursor
 * columns at offset plus ordinal. All four must keep the same field order: moving a column in one
 * place without the others would silently put values in the wrong fields.
 */
package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.greendao.db.dao.CityTable;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HS_CITY_TABLE".
 */
public class CityTableDao extends AbstractDao<CityTable, Long> {

    /**
     * The same table name is also written out as a literal inside createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "HS_CITY_TABLE";

    /**
     * Properties of entity CityTable.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark this as the primary key; readKey and readEntity read it
         * at cursor offset + 0, and bindValues binds it to slot 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal here is the cursor column relative to the offset and is one less than its
         * statement slot; for example, CityCode is ordinal 1, cursor column offset + 1 and bind
         * slot 2.
         */
        public final static Property CityCode = new Property(1, String.class, "CityCode", false, "CITY_CODE");
        public final static Property CityName = new Property(2, String.class, "CityName", false, "CITY_NAME");
        public final static Property CityEName = new Property(3, String.class, "CityEName", false, "CITY_ENAME");
        public final static Property Code = new Property(4, String.class, "Code", false, "CODE");
        public final static Property Name = new Property(5, String.class, "Name", false, "NAME");
        public final static Property EName = new Property(6, String.class, "EName", false, "ENAME");
        public final static Property DisplayName = new Property(7, String.class, "DisplayName", false, "DISPLAY_NAME");
        public final static Property DisplayEName = new Property(8, String.class, "DisplayEName", false, "DISPLAY_ENAME");
        /**
         * Booleans are stored as INTEGER NOT NULL holding 1 or 0, and any non-zero value reads
         * back as true.
         */
        public final static Property IsAirport = new Property(9, boolean.class, "IsAirport", false, "IS_AIRPORT");
        public final static Property StateName = new Property(10, String.class, "StateName", false, "STATE_NAME");
        public final static Property StateEName = new Property(11, String.class, "StateEName", false, "STATE_ENAME");
        public final static Property NationId = new Property(12, String.class, "NationId", false, "NATION_ID");
        public final static Property NationName = new Property(13, String.class, "NationName", false, "NATION_NAME");
        public final static Property NationEName = new Property(14, String.class, "NationEName", false, "NATION_ENAME");
        public final static Property TagName = new Property(15, String.class, "TagName", false, "TAG_NAME");
        public final static Property TagEName = new Property(16, String.class, "TagEName", false, "TAG_ENAME");
        public final static Property IsHot = new Property(17, boolean.class, "IsHot", false, "IS_HOT");
        public final static Property SortType = new Property(18, String.class, "SortType", false, "SORT_TYPE");
        /**
         * Primitive int fields map to INTEGER NOT NULL columns, and their values are bound and
         * read with no null checks.
         */
        public final static Property LabelType = new Property(19, int.class, "LabelType", false, "LABEL_TYPE");
        public final static Property CityImgURl = new Property(20, String.class, "CityImgURl", false, "CITY_IMG_URL");
        public final static Property CitySortRank = new Property(21, int.class, "CitySortRank", false, "CITY_SORT_RANK");
        public final static Property NationSortRank = new Property(22, int.class, "NationSortRank", false, "NATION_SORT_RANK");
        public final static Property TagSortRank = new Property(23, int.class, "TagSortRank", false, "TAG_SORT_RANK");
        /**
         * The property name here is lower-case "expand1", unlike the capitalised names above, and
         * it still maps to column EXPAND1.
         */
        public final static Property Expand1 = new Property(24, String.class, "expand1", false, "EXPAND1");
        public final static Property Expand2 = new Property(25, String.class, "expand2", false, "EXPAND2");
        public final static Property Expand3 = new Property(26, String.class, "expand3", false, "EXPAND3");
        public final static Property CityType = new Property(27, int.class, "CityType", false, "CITY_TYPE");
        public final static Property NationType = new Property(28, int.class, "NationType", false, "NATION_TYPE");
    }

    /**
     * This is handed to every entity in attachEntity; it stays null when the one-argument
     * constructor is used.
     */
    private DaoSession daoSession;

    /**
     * Without a session, attachEntity passes null to each entity it attaches.
     */
    public CityTableDao(DaoConfig config) {
        super(config);
    }

    public CityTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns appear in ordinal order, and each comment gives the ordinal. _id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, so SQLite picks the id when a NULL is inserted. Primitive
        // fields are NOT NULL and String fields are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"HS_CITY_TABLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CITY_CODE\" TEXT," + // 1: CityCode
                "\"CITY_NAME\" TEXT," + // 2: CityName
                "\"CITY_ENAME\" TEXT," + // 3: CityEName
                "\"CODE\" TEXT," + // 4: Code
                "\"NAME\" TEXT," + // 5: Name
                "\"ENAME\" TEXT," + // 6: EName
                "\"DISPLAY_NAME\" TEXT," + // 7: DisplayName
                "\"DISPLAY_ENAME\" TEXT," + // 8: DisplayEName
                "\"IS_AIRPORT\" INTEGER NOT NULL ," + // 9: IsAirport
                "\"STATE_NAME\" TEXT," + // 10: StateName
                "\"STATE_ENAME\" TEXT," + // 11: StateEName
                "\"NATION_ID\" TEXT," + // 12: NationId
                "\"NATION_NAME\" TEXT," + // 13: NationName
                "\"NATION_ENAME\" TEXT," + // 14: NationEName
                "\"TAG_NAME\" TEXT," + // 15: TagName
                "\"TAG_ENAME\" TEXT," + // 16: TagEName
                "\"IS_HOT\" INTEGER NOT NULL ," + // 17: IsHot
                "\"SORT_TYPE\" TEXT," + // 18: SortType
                "\"LABEL_TYPE\" INTEGER NOT NULL ," + // 19: LabelType
                "\"CITY_IMG_URL\" TEXT," + // 20: CityImgURl
                "\"CITY_SORT_RANK\" INTEGER NOT NULL ," + // 21: CitySortRank
                "\"NATION_SORT_RANK\" INTEGER NOT NULL ," + // 22: NationSortRank
                "\"TAG_SORT_RANK\" INTEGER NOT NULL ," + // 23: TagSortRank
                "\"EXPAND1\" TEXT," + // 24: expand1
                "\"EXPAND2\" TEXT," + // 25: expand2
                "\"EXPAND3\" TEXT," + // 26: expand3
                "\"CITY_TYPE\" INTEGER NOT NULL ," + // 27: CityType
                "\"NATION_TYPE\" INTEGER NOT NULL );"); // 28: NationType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true the SQL reads DROP TABLE IF EXISTS "HS_CITY_TABLE", so a missing
        // table causes no error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HS_CITY_TABLE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityTable entity) {
        // Clearing first resets every slot to NULL. Otherwise a reused statement would keep the
        // previous entity's value in any slot that a null field below skips.
        stmt.clearBindings();

        // A null id leaves slot 1 as NULL, so an insert lets SQLite assign a new row id, which
        // updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Each String field is bound only when it is non-null; otherwise its slot stays NULL from
        // clearBindings, matching the nullable TEXT column.
        String CityCode = entity.getCityCode();
        if (CityCode != null) {
            stmt.bindString(2, CityCode);
        }

        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(3, CityName);
        }

        String CityEName = entity.getCityEName();
        if (CityEName != null) {
            stmt.bindString(4, CityEName);
        }

        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(5, Code);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(6, Name);
        }

        String EName = entity.getEName();
        if (EName != null) {
            stmt.bindString(7, EName);
        }

        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(8, DisplayName);
        }

        String DisplayEName = entity.getDisplayEName();
        if (DisplayEName != null) {
            stmt.bindString(9, DisplayEName);
        }
        // The boolean becomes 1L or 0L because the column is an INTEGER; readEntity turns it back
        // with a non-zero test.
        stmt.bindLong(10, entity.getIsAirport() ? 1L : 0L);

        String StateName = entity.getStateName();
        if (StateName != null) {
            stmt.bindString(11, StateName);
        }

        String StateEName = entity.getStateEName();
        if (StateEName != null) {
            stmt.bindString(12, StateEName);
        }

        String NationId = entity.getNationId();
        if (NationId != null) {
            stmt.bindString(13, NationId);
        }

        String NationName = entity.getNationName();
        if (NationName != null) {
            stmt.bindString(14, NationName);
        }

        String NationEName = entity.getNationEName();
        if (NationEName != null) {
            stmt.bindString(15, NationEName);
        }

        String TagName = entity.getTagName();
        if (TagName != null) {
            stmt.bindString(16, TagName);
        }

        String TagEName = entity.getTagEName();
        if (TagEName != null) {
            stmt.bindString(17, TagEName);
        }
        stmt.bindLong(18, entity.getIsHot() ? 1L : 0L);

        String SortType = entity.getSortType();
        if (SortType != null) {
            stmt.bindString(19, SortType);
        }
        // The int is widened to long for bindLong; LabelType has no null branch because a
        // primitive cannot be null.
        stmt.bindLong(20, entity.getLabelType());

        String CityImgURl = entity.getCityImgURl();
        if (CityImgURl != null) {
            stmt.bindString(21, CityImgURl);
        }
        stmt.bindLong(22, entity.getCitySortRank());
        stmt.bindLong(23, entity.getNationSortRank());
        stmt.bindLong(24, entity.getTagSortRank());

        String expand1 = entity.getExpand1();
        if (expand1 != null) {
            stmt.bindString(25, expand1);
        }

        String expand2 = entity.getExpand2();
        if (expand2 != null) {
            stmt.bindString(26, expand2);
        }

        String expand3 = entity.getExpand3();
        if (expand3 != null) {
            stmt.bindString(27, expand3);
        }
        // CityType is ordinal 27, so it goes in slot 28; NationType, ordinal 28, fills slot 29,
        // the last of the 29 columns created by createTable.
        stmt.bindLong(28, entity.getCityType());
        stmt.bindLong(29, entity.getNationType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityTable entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String CityCode = entity.getCityCode();
        if (CityCode != null) {
            stmt.bindString(2, CityCode);
        }

        String CityName = entity.getCityName();
        if (CityName != null) {
            stmt.bindString(3, CityName);
        }

        String CityEName = entity.getCityEName();
        if (CityEName != null) {
            stmt.bindString(4, CityEName);
        }

        String Code = entity.getCode();
        if (Code != null) {
            stmt.bindString(5, Code);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(6, Name);
        }

        String EName = entity.getEName();
        if (EName != null) {
            stmt.bindString(7, EName);
        }

        String DisplayName = entity.getDisplayName();
        if (DisplayName != null) {
            stmt.bindString(8, DisplayName);
        }

        String DisplayEName = entity.getDisplayEName();
        if (DisplayEName != null) {
            stmt.bindString(9, DisplayEName);
        }
        stmt.bindLong(10, entity.getIsAirport() ? 1L : 0L);

        String StateName = entity.getStateName();
        if (StateName != null) {
            stmt.bindString(11, StateName);
        }

        String StateEName = entity.getStateEName();
        if (StateEName != null) {
            stmt.bindString(12, StateEName);
        }

        String NationId = entity.getNationId();
        if (NationId != null) {
            stmt.bindString(13, NationId);
        }

        String NationName = entity.getNationName();
        if (NationName != null) {
            stmt.bindString(14, NationName);
        }

        String NationEName = entity.getNationEName();
        if (NationEName != null) {
            stmt.bindString(15, NationEName);
        }

        String TagName = entity.getTagName();
        if (TagName != null) {
            stmt.bindString(16, TagName);
        }

        String TagEName = entity.getTagEName();
        if (TagEName != null) {
            stmt.bindString(17, TagEName);
        }
        stmt.bindLong(18, entity.getIsHot() ? 1L : 0L);

        String SortType = entity.getSortType();
        if (SortType != null) {
            stmt.bindString(19, SortType);
        }
        stmt.bindLong(20, entity.getLabelType());

        String CityImgURl = entity.getCityImgURl();
        if (CityImgURl != null) {
            stmt.bindString(21, CityImgURl);
        }
        stmt.bindLong(22, entity.getCitySortRank());
        stmt.bindLong(23, entity.getNationSortRank());
        stmt.bindLong(24, entity.getTagSortRank());

        String expand1 = entity.getExpand1();
        if (expand1 != null) {
            stmt.bindString(25, expand1);
        }

        String expand2 = entity.getExpand2();
        if (expand2 != null) {
            stmt.bindString(26, expand2);
        }

        String expand3 = entity.getExpand3();
        if (expand3 != null) {
            stmt.bindString(27, expand3);
        }
        stmt.bindLong(28, entity.getCityType());
        stmt.bindLong(29, entity.getNationType());
    }

    @Override
    protected final void attachEntity(CityTable entity) {
        // The base class attaches the entity first, then the entity gets this DAO's session, which
        // may be null.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset lets this entity's columns start after other columns in a wider cursor. For
        // example, with offset 5 the key is read from column 5. A NULL id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CityTable readEntity(Cursor cursor, int offset) {
        // Constructor arguments must follow the ordinal order. Nullable String columns go through
        // isNull so SQL NULL becomes Java null, while primitive columns are read directly.
        CityTable entity = new CityTable( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CityCode
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CityName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CityEName
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Code
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Name
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // EName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DisplayName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DisplayEName
                cursor.getShort(offset + 9) != 0, // IsAirport
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // StateName
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // StateEName
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // NationId
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // NationName
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // NationEName
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // TagName
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // TagEName
                cursor.getShort(offset + 17) != 0, // IsHot
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // SortType
                cursor.getInt(offset + 19), // LabelType
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // CityImgURl
                cursor.getInt(offset + 21), // CitySortRank
                cursor.getInt(offset + 22), // NationSortRank
                cursor.getInt(offset + 23), // TagSortRank
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // expand1
                cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // expand2
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // expand3
                cursor.getInt(offset + 27), // CityType
                cursor.getInt(offset + 28) // NationType
        );
        // A new instance comes back with no session; the base class is where attachEntity gets
        // called for loaded entities.
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CityTable entity, int offset) {
        // Fills an existing instance in place through its setters instead of building a new one,
        // using the same offset-plus-ordinal columns as the constructor form above. Every field is
        // overwritten, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityEName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCode(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDisplayName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDisplayEName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Same non-zero test as the constructor form, so IsAirport and IsHot decode the same way
        // in both readers.
        entity.setIsAirport(cursor.getShort(offset + 9) != 0);
        entity.setStateName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setStateEName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setNationId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setNationName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setNationEName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTagName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setTagEName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsHot(cursor.getShort(offset + 17) != 0);
        entity.setSortType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setLabelType(cursor.getInt(offset + 19));
        entity.setCityImgURl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCitySortRank(cursor.getInt(offset + 21));
        entity.setNationSortRank(cursor.getInt(offset + 22));
        entity.setTagSortRank(cursor.getInt(offset + 23));
        entity.setExpand1(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setExpand2(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setExpand3(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setCityType(cursor.getInt(offset + 27));
        // NationType at offset + 28 is the last column; a cursor with fewer columns after the
        // offset cannot be read by either reader.
        entity.setNationType(cursor.getInt(offset + 28));
    }

    @Override
    protected final Long updateKeyAfterInsert(CityTable entity, long rowId) {
        // rowId is the id SQLite assigned to the inserted row. For example, inserting an entity
        // whose id was null and getting row id 42 sets id to 42 and returns 42 as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityTable entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityTable entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null entity. A
        // false result means the entity has not been given an id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true here. CityTable has setters, which the in-place readEntity and
        // updateKeyAfterInsert use to change existing instances.
        return true;
    }

}
