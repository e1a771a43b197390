/*
 * Maps GeoCountry objects to rows of the GEO_COUNTRY SQLite table for greenDAO. createTable and
 * dropTable manage the schema, and the two bindValues overloads write an entity's eleven fields
 * into statement slots. The two readEntity methods either build a new entity or refill an existing
 * one from a cursor row. All of them share one column order, fixed by the ordinals in Properties:
 * the property with ordinal n sits in bind slot n + 1 and in cursor column offset + n. The integer
 * id always comes from the entity itself and is declared NOT NULL.
 */
package cn.lorvedex.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * The generic arguments give the entity type and its key type. readKey, getKey and
 * updateKeyAfterInsert all hand the id back as an Integer.
 */
public class GeoCountryDao extends AbstractDao<GeoCountry, Integer> {

    /**
     * Must match the quoted table name written into createTable and dropTable, since neither of
     * those methods reads this constant.
     */
    public static final String TABLENAME = "GEO_COUNTRY";

    /**
     * Properties of entity GeoCountry.<br/>
     * 可以使用它们例如查询条件中，因为它们提供类型和列名。
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal must equal the column's position in createTable and its offset in both
         * readEntity methods, or fields land in the wrong columns.
         */
        public final static Property Id = new Property(0, int.class, "id", true, "ID");
        public final static Property CountryCode = new Property(1, String.class, "countryCode", false, "country_code");
        public final static Property CountryName = new Property(2, String.class, "countryName", false, "country_name");
        public final static Property CountryName_zh = new Property(3, String.class, "countryName_zh", false, "country_name_zh");
        public final static Property CountryName_en = new Property(4, String.class, "countryName_en", false, "country_name_en");
        public final static Property CountryName_ja = new Property(5, String.class, "countryName_ja", false, "country_name_ja");
        public final static Property CountryName_ko = new Property(6, String.class, "countryName_ko", false, "country_name_ko");
        public final static Property CountryName_th = new Property(7, String.class, "countryName_th", false, "country_name_th");
        public final static Property CountryName_id = new Property(8, String.class, "countryName_id", false, "country_name_id");
        /**
         * The field name and the column name differ here (mobilPrefix against mobile_prefix). Raw
         * SQL must use mobile_prefix, while queries built from this Property get the column name
         * automatically.
         */
        public final static Property MobilPrefix = new Property(9, String.class, "mobilPrefix", false, "mobile_prefix");
        public final static Property Continent = new Property(10, String.class, "continent", false, "continent");
    }


    /**
     * Both constructors only pass the config, and in the second one the owning session, on to
     * AbstractDao.
     */
    public GeoCountryDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public GeoCountryDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * 创建基础表结构
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it on a
        // database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must follow the Properties ordinals noted in the trailing comments. ID is
        // an INTEGER PRIMARY KEY, which SQLite treats as the row id.
        db.execSQL("CREATE TABLE " + constraint + "\"GEO_COUNTRY\" (" +
                "\"ID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"country_code\" TEXT," + // 1: countryCode
                "\"country_name\" TEXT," + // 2: countryName
                "\"country_name_zh\" TEXT," + // 3: countryName_zh
                "\"country_name_en\" TEXT," + // 4: countryName_en
                "\"country_name_ja\" TEXT," + // 5: countryName_ja
                "\"country_name_ko\" TEXT," + // 6: countryName_ko
                "\"country_name_th\" TEXT," + // 7: countryName_th
                "\"country_name_id\" TEXT," + // 8: countryName_id
                "\"mobile_prefix\" TEXT," + // 9: mobilPrefix
                "\"continent\" TEXT);"); // 10: continent
    }

    /**
     * 删除数据表
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // When ifExists is true, dropping an absent table is a no-op. When it is false, execSQL
        // fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GEO_COUNTRY\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Bind slots start at 1, so each slot is
     * ordinal + 1: continent (ordinal 10) goes to slot 11.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, GeoCountry entity) {
        // Clearing first matters because null fields are skipped below. Without it, a reused
        // statement would keep the previous entity's value in those slots.
        stmt.clearBindings();
        // The id is bound with no null check, matching the int property type and the NOT NULL
        // column.
        stmt.bindLong(1, entity.getId());
 
        String countryCode = entity.getCountryCode();
        // Null fields are skipped rather than bound, so the cleared slot stays NULL and the column
        // stores NULL.
        if (countryCode != null) {
            stmt.bindString(2, countryCode);
        }
 
        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(3, countryName);
        }
 
        String countryName_zh = entity.getCountryName_zh();
        if (countryName_zh != null) {
            stmt.bindString(4, countryName_zh);
        }
 
        String countryName_en = entity.getCountryName_en();
        if (countryName_en != null) {
            stmt.bindString(5, countryName_en);
        }
 
        String countryName_ja = entity.getCountryName_ja();
        if (countryName_ja != null) {
            stmt.bindString(6, countryName_ja);
        }
 
        String countryName_ko = entity.getCountryName_ko();
        if (countryName_ko != null) {
            stmt.bindString(7, countryName_ko);
        }
 
        String countryName_th = entity.getCountryName_th();
        if (countryName_th != null) {
            stmt.bindString(8, countryName_th);
        }
 
        String countryName_id = entity.getCountryName_id();
        if (countryName_id != null) {
            stmt.bindString(9, countryName_id);
        }
 
        String mobilPrefix = entity.getMobilPrefix();
        if (mobilPrefix != null) {
            stmt.bindString(10, mobilPrefix);
        }
 
        String continent = entity.getContinent();
        if (continent != null) {
            stmt.bindString(11, continent);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. Any
     * column change must be made in both overloads so the two paths write identical rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GeoCountry entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(2, countryCode);
        }
 
        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(3, countryName);
        }
 
        String countryName_zh = entity.getCountryName_zh();
        if (countryName_zh != null) {
            stmt.bindString(4, countryName_zh);
        }
 
        String countryName_en = entity.getCountryName_en();
        if (countryName_en != null) {
            stmt.bindString(5, countryName_en);
        }
 
        String countryName_ja = entity.getCountryName_ja();
        if (countryName_ja != null) {
            stmt.bindString(6, countryName_ja);
        }
 
        String countryName_ko = entity.getCountryName_ko();
        if (countryName_ko != null) {
            stmt.bindString(7, countryName_ko);
        }
 
        String countryName_th = entity.getCountryName_th();
        if (countryName_th != null) {
            stmt.bindString(8, countryName_th);
        }
 
        String countryName_id = entity.getCountryName_id();
        if (countryName_id != null) {
            stmt.bindString(9, countryName_id);
        }
 
        String mobilPrefix = entity.getMobilPrefix();
        if (mobilPrefix != null) {
            stmt.bindString(10, mobilPrefix);
        }
 
        String continent = entity.getContinent();
        if (continent != null) {
            stmt.bindString(11, continent);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. The id is read with no
        // isNull check because the column is NOT NULL.
        return cursor.getInt(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public GeoCountry readEntity(Cursor cursor, int offset) {
        // The column index is offset plus the property ordinal: with offset 3, countryCode comes
        // from column 4 and continent from column 13. Each text column is checked with isNull
        // first, so an SQL NULL becomes a Java null.
        GeoCountry entity = new GeoCountry(
            cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // countryCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // countryName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // countryName_zh
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // countryName_en
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // countryName_ja
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // countryName_ko
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // countryName_th
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // countryName_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // mobilPrefix
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // continent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GeoCountry entity, int offset) {
        // Overwrites every field of an entity the caller already holds, using the same offset
        // arithmetic as the constructor path, so that object picks up the stored values.
        entity.setId(cursor.getInt(offset + 0));
        entity.setCountryCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountryName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCountryName_zh(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCountryName_en(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCountryName_ja(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCountryName_ko(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCountryName_th(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCountryName_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMobilPrefix(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContinent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Integer updateKeyAfterInsert(GeoCountry entity, long rowId) {
        // The key reported after insert is the id the entity already carries, which bindValues
        // wrote into the ID column.
        return entity.getId();
    }
    
    /** @inheritdoc */
    @Override
    public Integer getKey(GeoCountry entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(GeoCountry entity) {
        // The id property is a primitive int, so there is no "no key" state to report, and every
        // call throws. Callers must not rely on hasKey with this DAO.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls rewrite existing GEO_COUNTRY rows.
        return true;
    }
    
}
