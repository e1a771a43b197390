/*
 * Maps GeoProvince objects to rows of the GEO_PROVINCE table for greenDAO, in the same shape as
 * GeoCountryDao. It provides schema calls, paired bindValues overloads that write ten fields, and
 * cursor readers that build or refill an entity. Here the id is a nullable Integer, so binding,
 * key reading, readEntity and hasKey each handle a missing id. Column order is fixed by the
 * Properties ordinals and shared by statement slots (ordinal + 1) and cursor columns (offset +
 * ordinal).
 */
package cn.lorvedex.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * Entity type GeoProvince, with an Integer key that may still be null before the row is stored.
 */
public class GeoProvinceDao extends AbstractDao<GeoProvince, Integer> {

    /**
     * Must match the quoted name in createTable and dropTable, which spell it out instead of
     * reading this constant.
     */
    public static final String TABLENAME = "GEO_PROVINCE";

    /**
     * Properties of entity GeoProvince.<br/>
     * 可以使用它们例如查询条件中，因为它们提供类型和列名。
     */
    public static class Properties {
        /**
         * Id is typed Integer.class, not int.class, which is what permits the null key handling
         * below. Ordinals 0 to 9 must match the column order in createTable and the offsets in
         * readEntity.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property CountryCode = new Property(1, String.class, "countryCode", false, "country_code");
        public final static Property ProvinceCode = new Property(2, String.class, "provinceCode", false, "province_code");
        public final static Property ProvinceName = new Property(3, String.class, "provinceName", false, "province_name");
        public final static Property ProvinceName_zh = new Property(4, String.class, "provinceName_zh", false, "province_name_zh");
        public final static Property ProvinceName_en = new Property(5, String.class, "provinceName_en", false, "province_name_en");
        public final static Property ProvinceName_ja = new Property(6, String.class, "provinceName_ja", false, "province_name_ja");
        public final static Property ProvinceName_ko = new Property(7, String.class, "provinceName_ko", false, "province_name_ko");
        public final static Property ProvinceName_th = new Property(8, String.class, "provinceName_th", false, "province_name_th");
        public final static Property ProvinceName_id = new Property(9, String.class, "provinceName_id", false, "province_name_id");
    }


    /**
     * Both constructors only forward the config, and in the second one the session, to
     * AbstractDao.
     */
    public GeoProvinceDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public GeoProvinceDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建基础表结构
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is an INTEGER PRIMARY KEY without NOT NULL. In SQLite that column aliases the row id,
        // so inserting NULL there makes SQLite pick the id.
        db.execSQL("CREATE TABLE " + constraint + "\"GEO_PROVINCE\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"country_code\" TEXT," + // 1: countryCode
                "\"province_code\" TEXT," + // 2: provinceCode
                "\"province_name\" TEXT," + // 3: provinceName
                "\"province_name_zh\" TEXT," + // 4: provinceName_zh
                "\"province_name_en\" TEXT," + // 5: provinceName_en
                "\"province_name_ja\" TEXT," + // 6: provinceName_ja
                "\"province_name_ko\" TEXT," + // 7: provinceName_ko
                "\"province_name_th\" TEXT," + // 8: provinceName_th
                "\"province_name_id\" TEXT);"); // 9: provinceName_id
    }

    /**
     * 删除数据表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is absent; with true, the drop is then
        // a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GEO_PROVINCE\"";
        db.execSQL(sql);
    }

    /**
     * The bind slot is ordinal + 1, so provinceName_id (ordinal 9) goes to slot 10.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GeoProvince entity) {
        // Required because null fields below are skipped, not bound. A reused statement would
        // otherwise carry the previous entity's values into those slots.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        // A null id leaves slot 1 as NULL, and on insert SQLite then assigns the ID column a row
        // id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Like the id, each text field is bound only when non-null. A skipped slot stays NULL
        // after clearBindings.
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(2, countryCode);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(3, provinceCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(4, provinceName);
        }
 
        String provinceName_zh = entity.getProvinceName_zh();
        if (provinceName_zh != null) {
            stmt.bindString(5, provinceName_zh);
        }
 
        String provinceName_en = entity.getProvinceName_en();
        if (provinceName_en != null) {
            stmt.bindString(6, provinceName_en);
        }
 
        String provinceName_ja = entity.getProvinceName_ja();
        if (provinceName_ja != null) {
            stmt.bindString(7, provinceName_ja);
        }
 
        String provinceName_ko = entity.getProvinceName_ko();
        if (provinceName_ko != null) {
            stmt.bindString(8, provinceName_ko);
        }
 
        String provinceName_th = entity.getProvinceName_th();
        if (provinceName_th != null) {
            stmt.bindString(9, provinceName_th);
        }
 
        String provinceName_id = entity.getProvinceName_id();
        if (provinceName_id != null) {
            stmt.bindString(10, provinceName_id);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement. Both must change
     * together, or the two write paths store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GeoProvince entity) {
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(2, countryCode);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(3, provinceCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(4, provinceName);
        }
 
        String provinceName_zh = entity.getProvinceName_zh();
        if (provinceName_zh != null) {
            stmt.bindString(5, provinceName_zh);
        }
 
        String provinceName_en = entity.getProvinceName_en();
        if (provinceName_en != null) {
            stmt.bindString(6, provinceName_en);
        }
 
        String provinceName_ja = entity.getProvinceName_ja();
        if (provinceName_ja != null) {
            stmt.bindString(7, provinceName_ja);
        }
 
        String provinceName_ko = entity.getProvinceName_ko();
        if (provinceName_ko != null) {
            stmt.bindString(8, provinceName_ko);
        }
 
        String provinceName_th = entity.getProvinceName_th();
        if (provinceName_th != null) {
            stmt.bindString(9, provinceName_th);
        }
 
        String provinceName_id = entity.getProvinceName_id();
        if (provinceName_id != null) {
            stmt.bindString(10, provinceName_id);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // The id is checked with isNull before getInt, so a row whose ID column is NULL gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GeoProvince readEntity(Cursor cursor, int offset) {
        // The column index is offset plus ordinal: with offset 2, provinceCode comes from column 4
        // and provinceName_id from column 11. Each column is checked with isNull, so NULL in the
        // row becomes null in the entity.
        GeoProvince entity = new GeoProvince(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // countryCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // provinceCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // provinceName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // provinceName_zh
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // provinceName_en
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // provinceName_ja
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // provinceName_ko
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // provinceName_th
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // provinceName_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GeoProvince entity, int offset) {
        // Refills an existing entity in place with the same offset arithmetic, so a null ID column
        // also sets the id back to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCountryCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvinceCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvinceName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProvinceName_zh(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setProvinceName_en(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setProvinceName_ja(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProvinceName_ko(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProvinceName_th(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProvinceName_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(GeoProvince entity, long rowId) {
        // The key reported after insert is whatever id the entity holds at that point.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(GeoProvince entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GeoProvince entity) {
        // True only when an id is set, so an entity from the no-arg constructor reports false
        // until setId is called. Unlike getKey, a null entity throws NullPointerException here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls to rewrite stored GEO_PROVINCE rows.
        return true;
    }
    
}
