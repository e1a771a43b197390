/*
 * Maps GeoArea objects to rows of the GEO_AREA SQLite table through greenDAO's AbstractDao, keyed
 * by the Integer id. createTable and dropTable run the DDL. The two bindValues overloads copy an
 * entity's ten fields into statement parameters 1 to 10, and the readEntity overloads copy cursor
 * columns back in the same order. The Properties ordinals, the CREATE TABLE column list, the bind
 * indexes (ordinal plus one) and the cursor offsets (offset plus ordinal) all describe one layout,
 * so any column change must be made in all four places.
 */
package cn.lorvedex.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "GEO_AREA".
*/
public class GeoAreaDao extends AbstractDao<GeoArea, Integer> {

    /**
     * The same string is also written literally inside the createTable and dropTable SQL, so a
     * rename has to change all three.
     */
    public static final String TABLENAME = "GEO_AREA";

    /**
     * Properties of entity GeoArea, referencing the column names.
    */
    public static class Properties {
        /**
         * The first argument is the ordinal, which fixes the cursor offset and, plus one, the bind
         * index. The true flag marks Id as the primary key, and the last argument is the column
         * name used in createTable.
         */
        public final static Property Id = new Property(0, Integer.class, "id", true, "ID");
        public final static Property CityCode = new Property(1, String.class, "cityCode", false, "city_code");
        public final static Property AreaName = new Property(2, String.class, "areaName", false, "area_name");
        public final static Property AreaName_zh = new Property(3, String.class, "areaName_zh", false, "area_name_zh");
        public final static Property AreaName_en = new Property(4, String.class, "areaName_en", false, "area_name_en");
        public final static Property AreaName_ja = new Property(5, String.class, "areaName_ja", false, "area_name_ja");
        public final static Property AreaName_ko = new Property(6, String.class, "areaName_ko", false, "area_name_ko");
        public final static Property AreaName_th = new Property(7, String.class, "areaName_th", false, "area_name_th");
        public final static Property AreaName_id = new Property(8, String.class, "areaName_id", false, "area_name_id");
        public final static Property AreaCode = new Property(9, String.class, "areaCode", false, "area_code");
    }


    public GeoAreaDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public GeoAreaDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // The trailing space lets the prefix sit directly before the table name. With false,
        // creating a table that already exists makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID INTEGER PRIMARY KEY makes the column SQLite's rowid alias, so a row inserted with a
        // null id gets a generated value; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"GEO_AREA\" (" +
                "\"ID\" INTEGER PRIMARY KEY ," + // 0: id
                "\"city_code\" TEXT," + // 1: cityCode
                "\"area_name\" TEXT," + // 2: areaName
                "\"area_name_zh\" TEXT," + // 3: areaName_zh
                "\"area_name_en\" TEXT," + // 4: areaName_en
                "\"area_name_ja\" TEXT," + // 5: areaName_ja
                "\"area_name_ko\" TEXT," + // 6: areaName_ko
                "\"area_name_th\" TEXT," + // 7: areaName_th
                "\"area_name_id\" TEXT," + // 8: areaName_id
                "\"area_code\" TEXT);"); // 9: areaCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table fails instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS ": "") + "\"GEO_AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GeoArea entity) {
        // The statement is reused between entities, and null fields are left unbound rather than
        // bound. Clearing first is what makes them SQL NULL; without it, a null areaCode would
        // keep the previous entity's value.
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, so each is the Property ordinal plus one; the Integer
            // id is unboxed and widened for bindLong.
            stmt.bindLong(1, id);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(2, cityCode);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(3, areaName);
        }
 
        String areaName_zh = entity.getAreaName_zh();
        if (areaName_zh != null) {
            stmt.bindString(4, areaName_zh);
        }
 
        String areaName_en = entity.getAreaName_en();
        if (areaName_en != null) {
            stmt.bindString(5, areaName_en);
        }
 
        String areaName_ja = entity.getAreaName_ja();
        if (areaName_ja != null) {
            stmt.bindString(6, areaName_ja);
        }
 
        String areaName_ko = entity.getAreaName_ko();
        if (areaName_ko != null) {
            stmt.bindString(7, areaName_ko);
        }
 
        String areaName_th = entity.getAreaName_th();
        if (areaName_th != null) {
            stmt.bindString(8, areaName_th);
        }
 
        String areaName_id = entity.getAreaName_id();
        if (areaName_id != null) {
            stmt.bindString(9, areaName_id);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            // areaCode has ordinal 9, hence index 10, the last placeholder of the row.
            stmt.bindString(10, areaCode);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw SQLiteStatement; both must bind
     * the same index for each field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GeoArea entity) {
        stmt.clearBindings();
 
        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(2, cityCode);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(3, areaName);
        }
 
        String areaName_zh = entity.getAreaName_zh();
        if (areaName_zh != null) {
            stmt.bindString(4, areaName_zh);
        }
 
        String areaName_en = entity.getAreaName_en();
        if (areaName_en != null) {
            stmt.bindString(5, areaName_en);
        }
 
        String areaName_ja = entity.getAreaName_ja();
        if (areaName_ja != null) {
            stmt.bindString(6, areaName_ja);
        }
 
        String areaName_ko = entity.getAreaName_ko();
        if (areaName_ko != null) {
            stmt.bindString(7, areaName_ko);
        }
 
        String areaName_th = entity.getAreaName_th();
        if (areaName_th != null) {
            stmt.bindString(8, areaName_th);
        }
 
        String areaName_id = entity.getAreaName_id();
        if (areaName_id != null) {
            stmt.bindString(9, areaName_id);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(10, areaCode);
        }
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset plus 0, turning SQL NULL into a null Integer.
        return cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0);
    }    

    @Override
    public GeoArea readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row: with offset 3, id comes from
        // column 3 and areaCode from column 12. The arguments follow the GeoArea constructor's
        // parameter order, and each SQL NULL becomes a Java null.
        GeoArea entity = new GeoArea(
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cityCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // areaName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // areaName_zh
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // areaName_en
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // areaName_ja
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // areaName_ko
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // areaName_th
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // areaName_id
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // areaCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GeoArea entity, int offset) {
        // Overwrites every field of an existing instance using the same offsets, so a NULL column
        // sets its field to null instead of keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCityCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAreaName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAreaName_zh(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAreaName_en(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAreaName_ja(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAreaName_ko(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAreaName_th(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAreaName_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAreaCode(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Integer updateKeyAfterInsert(GeoArea entity, long rowId) {
        // Returns the id the entity already holds; rowId is not written back, so an entity
        // inserted with a null id still reports a null key.
        return entity.getId();
    }
    
    @Override
    public Integer getKey(GeoArea entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(GeoArea entity) {
        // Expects a non-null entity; any id that is set, 0 included, counts as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks GeoArea as updatable in place, in line with its setters and the
        // in-place readEntity overload.
        return true;
    }
    
}
