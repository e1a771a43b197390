/*
 * Maps GeoCity objects to rows of the GEO_CITY SQLite table through greenDAO's AbstractDao, keyed
 * by the Integer id. createTable and dropTable run the DDL. The two bindValues overloads copy an
 * entity's eleven fields into statement parameters 1 to 11, and the readEntity overloads read them
 * back from cursor columns in the same order. The Properties ordinals, the CREATE TABLE column
 * list, the bind indexes, the cursor offsets and the GeoCity constructor's parameter order all
 * describe one layout, so adding or moving a column means updating each of them.
 */
package cn.lorvedex.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "GEO_CITY".
*/
public class GeoCityDao extends AbstractDao<GeoCity, Integer> {

    /**
     * This name is also written literally in the createTable and dropTable SQL; a rename has to
     * change all three.
     */
    public static final String TABLENAME = "GEO_CITY";

    /**
     * Properties of entity GeoCity, referencing the column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal that fixes the cursor offset and the bind index
         * (ordinal plus one). The true flag marks Id as the primary key, and the last argument is
         * the column name used in createTable.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property ProvinceCode = new Property(1, String.class, "provinceCode", false, "province_code");
        public final static Property CountryCode = new Property(2, String.class, "countryCode", false, "country_code");
        public final static Property CityName = new Property(3, String.class, "cityName", false, "city_name");
        public final static Property CityName_zh = new Property(4, String.class, "cityName_zh", false, "city_name_zh");
        public final static Property CityName_en = new Property(5, String.class, "cityName_en", false, "city_name_en");
        public final static Property CityName_ja = new Property(6, String.class, "cityName_ja", false, "city_name_ja");
        public final static Property CityName_ko = new Property(7, String.class, "cityName_ko", false, "city_name_ko");
        public final static Property CityName_th = new Property(8, String.class, "cityName_th", false, "city_name_th");
        public final static Property CityName_id = new Property(9, String.class, "cityName_id", false, "city_name_id");
        /**
         * cityCode comes last at ordinal 10, after the names, so it is bound at index 11 and read
         * at offset plus 10. In GEO_AREA, by contrast, city_code sits at ordinal 1.
         */
        public final static Property CityCode = new Property(10, String.class, "cityCode", false, "city_code");
    }


    public GeoCityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public GeoCityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, creation does nothing on an existing table; the prefix ends in a
        // space so it joins the table name correctly.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID INTEGER PRIMARY KEY is SQLite's rowid alias, so a row inserted with a null id
        // receives a generated value; the other ten columns are nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"GEO_CITY\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"province_code\" TEXT," + // 1: provinceCode
                "\"country_code\" TEXT," + // 2: countryCode
                "\"city_name\" TEXT," + // 3: cityName
                "\"city_name_zh\" TEXT," + // 4: cityName_zh
                "\"city_name_en\" TEXT," + // 5: cityName_en
                "\"city_name_ja\" TEXT," + // 6: cityName_ja
                "\"city_name_ko\" TEXT," + // 7: cityName_ko
                "\"city_name_th\" TEXT," + // 8: cityName_th
                "\"city_name_id\" TEXT," + // 9: cityName_id
                "\"city_code\" TEXT);"); // 10: cityCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS ": "") + "\"GEO_CITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GeoCity entity) {
        // Clearing is required because the statement is reused and null fields are skipped rather
        // than bound. Without it, a null provinceCode would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            // Indexes are 1-based (ordinal plus one); the id is unboxed and widened for bindLong.
            stmt.bindLong(1, id);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(2, provinceCode);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(3, countryCode);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(4, cityName);
        }
 
        String cityName_zh = entity.getCityName_zh();
        if (cityName_zh != null) {
            stmt.bindString(5, cityName_zh);
        }
 
        String cityName_en = entity.getCityName_en();
        if (cityName_en != null) {
            stmt.bindString(6, cityName_en);
        }
 
        String cityName_ja = entity.getCityName_ja();
        if (cityName_ja != null) {
            stmt.bindString(7, cityName_ja);
        }
 
        String cityName_ko = entity.getCityName_ko();
        if (cityName_ko != null) {
            stmt.bindString(8, cityName_ko);
        }
 
        String cityName_th = entity.getCityName_th();
        if (cityName_th != null) {
            stmt.bindString(9, cityName_th);
        }
 
        String cityName_id = entity.getCityName_id();
        if (cityName_id != null) {
            stmt.bindString(10, cityName_id);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            // Index 11 is the last placeholder, matching cityCode's ordinal 10.
            stmt.bindString(11, cityCode);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must bind the same
     * index for each field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GeoCity entity) {
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(2, provinceCode);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(3, countryCode);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(4, cityName);
        }
 
        String cityName_zh = entity.getCityName_zh();
        if (cityName_zh != null) {
            stmt.bindString(5, cityName_zh);
        }
 
        String cityName_en = entity.getCityName_en();
        if (cityName_en != null) {
            stmt.bindString(6, cityName_en);
        }
 
        String cityName_ja = entity.getCityName_ja();
        if (cityName_ja != null) {
            stmt.bindString(7, cityName_ja);
        }
 
        String cityName_ko = entity.getCityName_ko();
        if (cityName_ko != null) {
            stmt.bindString(8, cityName_ko);
        }
 
        String cityName_th = entity.getCityName_th();
        if (cityName_th != null) {
            stmt.bindString(9, cityName_th);
        }
 
        String cityName_id = entity.getCityName_id();
        if (cityName_id != null) {
            stmt.bindString(10, cityName_id);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(11, cityCode);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads only column offset plus 0, turning SQL NULL into a null Integer.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    @Override
    public GeoCity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: with offset 2, id comes from
        // column 2 and cityCode from column 12. Each SQL NULL becomes a Java null argument.
        GeoCity entity = new GeoCity(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // provinceCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // countryCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // cityName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cityName_zh
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cityName_en
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cityName_ja
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // cityName_ko
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // cityName_th
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cityName_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // cityCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GeoCity entity, int offset) {
        // Refreshes an existing instance in place using the same offsets and replaces every field,
        // setting a field to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setProvinceCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCountryCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCityName_zh(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityName_en(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCityName_ja(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCityName_ko(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCityName_th(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCityName_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCityCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Integer updateKeyAfterInsert(GeoCity entity, long rowId) {
        // Returns the id the entity already holds; rowId is not stored, so an entity inserted with
        // a null id still has a null key afterwards.
        return entity.getId();
    }
    
    @Override
    public Integer getKey(GeoCity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(GeoCity entity) {
        // Expects a non-null entity; any id that is set, 0 included, counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks GeoCity as updatable in place, which fits its setters and the
        // in-place readEntity overload.
        return true;
    }
    
}
