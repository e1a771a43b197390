/*
 * Maps User entities to rows of the USER table through greenDAO's AbstractDao, with the _id column
 * as a Long key. Properties lists the 33 columns by ordinal, and createTable declares the same
 * columns in the same order. bindValues writes an entity into statement parameters at ordinal plus
 * one, and both readEntity methods read cursor columns at offset plus ordinal. All four rely on
 * that one order, so adding, removing or moving a column means changing each of them and the User
 * constructor together. After an insert the base class gets the generated id back through
 * updateKeyAfterInsert, and getKey and hasKey then report it.
 */
package cn.lorvedex.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.Date;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * The table name appears here without quotes; createTable and dropTable write the same name in
     * double quotes.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; its field is id but its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserName = new Property(1, String.class, "userName", false, "userName");
        public final static Property TelephoneCountryPrefix = new Property(2, String.class, "telephoneCountryPrefix", false, "telephoneCountryPrefix");
        public final static Property Telephone = new Property(3, String.class, "telephone", false, "telephone");
        public final static Property FaceUrl = new Property(4, String.class, "faceUrl", false, "faceUrl");
        public final static Property FansNum = new Property(5, Integer.class, "fansNum", false, "fansNum");
        public final static Property FollowsNum = new Property(6, Integer.class, "followsNum", false, "followsNum");
        /**
         * AccountType, MerchantTypeId and CooperationType are int primitives, so they have no null
         * state in the entity and their columns are NOT NULL.
         */
        public final static Property AccountType = new Property(7, int.class, "accountType", false, "accountType");
        public final static Property MerchantTypeId = new Property(8, int.class, "merchantTypeId", false, "merchantTypeId");
        public final static Property CooperationType = new Property(9, int.class, "cooperationType", false, "cooperationType");
        public final static Property CooperationId = new Property(10, Integer.class, "cooperationId", false, "cooperationId");
        public final static Property Gender = new Property(11, Integer.class, "gender", false, "gender");
        public final static Property ZhimaCreditPoint = new Property(12, Integer.class, "zhimaCreditPoint", false, "zhimaCreditPoint");
        public final static Property TouCreditPoint = new Property(13, Integer.class, "touCreditPoint", false, "touCreditPoint");
        /**
         * A Date in Java but an INTEGER column, which holds milliseconds since the epoch.
         */
        public final static Property Birthday = new Property(14, Date.class, "birthday", false, "birthday");
        public final static Property SelfIntroduction = new Property(15, String.class, "selfIntroduction", false, "selfIntroduction");
        public final static Property Career = new Property(16, String.class, "career", false, "career");
        public final static Property CountryName = new Property(17, String.class, "countryName", false, "countryName");
        public final static Property CountryCode = new Property(18, String.class, "countryCode", false, "countryCode");
        public final static Property ProvinceName = new Property(19, String.class, "provinceName", false, "provinceName");
        public final static Property ProvinceCode = new Property(20, String.class, "provinceCode", false, "provinceCode");
        public final static Property CityName = new Property(21, String.class, "cityName", false, "cityName");
        public final static Property CityCode = new Property(22, String.class, "cityCode", false, "cityCode");
        public final static Property AreaCode = new Property(23, String.class, "areaCode", false, "areaCode");
        public final static Property AreaName = new Property(24, String.class, "areaName", false, "areaName");
        public final static Property Token = new Property(25, String.class, "token", false, "token");
        /**
         * An ordinary nullable column, separate from the primary key Id at ordinal 0.
         */
        public final static Property UserId = new Property(26, Long.class, "userId", false, "userId");
        public final static Property NotificationImPush = new Property(27, int.class, "notificationImPush", false, "notificationImPush");
        public final static Property NotificationInnerMsg = new Property(28, int.class, "notificationInnerMsg", false, "notificationInnerMsg");
        public final static Property NotificationSystemMsg = new Property(29, int.class, "notificationSystemMsg", false, "notificationSystemMsg");
        /**
         * The three boolean properties are stored as INTEGER 1 or 0 and are NOT NULL.
         */
        public final static Property IsBindingQQ = new Property(30, boolean.class, "isBindingQQ", false, "isBindingQQ");
        public final static Property IsBindingWeiXin = new Property(31, boolean.class, "isBindingWeiXin", false, "isBindingWeiXin");
        public final static Property IsHasOrder = new Property(32, boolean.class, "isHasOrder", false, "isHasOrder");
    }


    /**
     * Builds the DAO without a session; AbstractDao takes the table and column setup from config.
     */
    public UserDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO bound to a DaoSession, which is handed on to AbstractDao together with the
     * config.
     */
    public UserDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "USER", so running
        // it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each trailing comment gives a column's ordinal, which must equal the Property ordinal
        // and the cursor offset used in readEntity. _id INTEGER PRIMARY KEY makes _id an alias for
        // the SQLite rowid, which is why updateKeyAfterInsert can copy the insert's rowId into the
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"userName\" TEXT," + // 1: userName
                "\"telephoneCountryPrefix\" TEXT," + // 2: telephoneCountryPrefix
                "\"telephone\" TEXT," + // 3: telephone
                "\"faceUrl\" TEXT," + // 4: faceUrl
                "\"fansNum\" INTEGER," + // 5: fansNum
                "\"followsNum\" INTEGER," + // 6: followsNum
                "\"accountType\" INTEGER NOT NULL ," + // 7: accountType
                "\"merchantTypeId\" INTEGER NOT NULL ," + // 8: merchantTypeId
                "\"cooperationType\" INTEGER NOT NULL ," + // 9: cooperationType
                "\"cooperationId\" INTEGER," + // 10: cooperationId
                "\"gender\" INTEGER," + // 11: gender
                "\"zhimaCreditPoint\" INTEGER," + // 12: zhimaCreditPoint
                "\"touCreditPoint\" INTEGER," + // 13: touCreditPoint
                "\"birthday\" INTEGER," + // 14: birthday
                "\"selfIntroduction\" TEXT," + // 15: selfIntroduction
                "\"career\" TEXT," + // 16: career
                "\"countryName\" TEXT," + // 17: countryName
                "\"countryCode\" TEXT," + // 18: countryCode
                "\"provinceName\" TEXT," + // 19: provinceName
                "\"provinceCode\" TEXT," + // 20: provinceCode
                "\"cityName\" TEXT," + // 21: cityName
                "\"cityCode\" TEXT," + // 22: cityCode
                "\"areaCode\" TEXT," + // 23: areaCode
                "\"areaName\" TEXT," + // 24: areaName
                "\"token\" TEXT," + // 25: token
                "\"userId\" INTEGER," + // 26: userId
                "\"notificationImPush\" INTEGER NOT NULL ," + // 27: notificationImPush
                "\"notificationInnerMsg\" INTEGER NOT NULL ," + // 28: notificationInnerMsg
                "\"notificationSystemMsg\" INTEGER NOT NULL ," + // 29: notificationSystemMsg
                "\"isBindingQQ\" INTEGER NOT NULL ," + // 30: isBindingQQ
                "\"isBindingWeiXin\" INTEGER NOT NULL ," + // 31: isBindingWeiXin
                "\"isHasOrder\" INTEGER NOT NULL );"); // 32: isHasOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists true this gives DROP TABLE IF EXISTS "USER", which succeeds even when the
        // table is missing; with false, SQLite reports an error in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity through greenDAO's DatabaseStatement
     * wrapper. The SQLiteStatement overload below does the same for a raw Android statement, and
     * the two must keep the same order and null handling.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Bindings stay on a reused statement until cleared. Clearing first makes every nullable
        // value skipped below go in as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // Parameter positions start at 1, one more than the Property ordinal: id at ordinal 0
        // binds to 1 and isHasOrder at ordinal 32 binds to 33. A null id leaves parameter 1 NULL,
        // which on insert lets SQLite assign the key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String telephoneCountryPrefix = entity.getTelephoneCountryPrefix();
        if (telephoneCountryPrefix != null) {
            stmt.bindString(3, telephoneCountryPrefix);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(4, telephone);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(5, faceUrl);
        }
 
        // The Integer is unboxed and widened to long for bindLong; null skips the bind and leaves
        // the parameter NULL.
        Integer fansNum = entity.getFansNum();
        if (fansNum != null) {
            stmt.bindLong(6, fansNum);
        }
 
        Integer followsNum = entity.getFollowsNum();
        if (followsNum != null) {
            stmt.bindLong(7, followsNum);
        }
        // Primitive int fields have no null case, so they are bound without a check, matching
        // their NOT NULL columns.
        stmt.bindLong(8, entity.getAccountType());
        stmt.bindLong(9, entity.getMerchantTypeId());
        stmt.bindLong(10, entity.getCooperationType());
 
        Integer cooperationId = entity.getCooperationId();
        if (cooperationId != null) {
            stmt.bindLong(11, cooperationId);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(12, gender);
        }
 
        Integer zhimaCreditPoint = entity.getZhimaCreditPoint();
        if (zhimaCreditPoint != null) {
            stmt.bindLong(13, zhimaCreditPoint);
        }
 
        Integer touCreditPoint = entity.getTouCreditPoint();
        if (touCreditPoint != null) {
            stmt.bindLong(14, touCreditPoint);
        }
 
        // Stored as getTime() milliseconds; for example, a Date 1000 ms after the epoch binds 1000
        // at position 15.
        Date birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(15, birthday.getTime());
        }
 
        String selfIntroduction = entity.getSelfIntroduction();
        if (selfIntroduction != null) {
            stmt.bindString(16, selfIntroduction);
        }
 
        String career = entity.getCareer();
        if (career != null) {
            stmt.bindString(17, career);
        }
 
        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(18, countryName);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(19, countryCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(20, provinceName);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(21, provinceCode);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(22, cityName);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(23, cityCode);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(24, areaCode);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(25, areaName);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(26, token);
        }
 
        // userId is a Long, so it binds at full 64-bit width; it has nothing to do with the key
        // bound at position 1.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(27, userId);
        }
        stmt.bindLong(28, entity.getNotificationImPush());
        stmt.bindLong(29, entity.getNotificationInnerMsg());
        stmt.bindLong(30, entity.getNotificationSystemMsg());
        // Booleans become 1L or 0L; readEntity turns any non-zero value back into true.
        stmt.bindLong(31, entity.getIsBindingQQ() ? 1L: 0L);
        stmt.bindLong(32, entity.getIsBindingWeiXin() ? 1L: 0L);
        stmt.bindLong(33, entity.getIsHasOrder() ? 1L: 0L);
    }

    /**
     * Same mapping as the DatabaseStatement overload, applied to Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Cleared before binding so that nullable values skipped below end up NULL and are not
        // left over from the previous use.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(2, userName);
        }
 
        String telephoneCountryPrefix = entity.getTelephoneCountryPrefix();
        if (telephoneCountryPrefix != null) {
            stmt.bindString(3, telephoneCountryPrefix);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(4, telephone);
        }
 
        String faceUrl = entity.getFaceUrl();
        if (faceUrl != null) {
            stmt.bindString(5, faceUrl);
        }
 
        Integer fansNum = entity.getFansNum();
        if (fansNum != null) {
            stmt.bindLong(6, fansNum);
        }
 
        Integer followsNum = entity.getFollowsNum();
        if (followsNum != null) {
            stmt.bindLong(7, followsNum);
        }
        stmt.bindLong(8, entity.getAccountType());
        stmt.bindLong(9, entity.getMerchantTypeId());
        stmt.bindLong(10, entity.getCooperationType());
 
        Integer cooperationId = entity.getCooperationId();
        if (cooperationId != null) {
            stmt.bindLong(11, cooperationId);
        }
 
        Integer gender = entity.getGender();
        if (gender != null) {
            stmt.bindLong(12, gender);
        }
 
        Integer zhimaCreditPoint = entity.getZhimaCreditPoint();
        if (zhimaCreditPoint != null) {
            stmt.bindLong(13, zhimaCreditPoint);
        }
 
        Integer touCreditPoint = entity.getTouCreditPoint();
        if (touCreditPoint != null) {
            stmt.bindLong(14, touCreditPoint);
        }
 
        // As in the other overload, the Date is written as epoch milliseconds, and a null Date
        // leaves position 15 NULL.
        Date birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindLong(15, birthday.getTime());
        }
 
        String selfIntroduction = entity.getSelfIntroduction();
        if (selfIntroduction != null) {
            stmt.bindString(16, selfIntroduction);
        }
 
        String career = entity.getCareer();
        if (career != null) {
            stmt.bindString(17, career);
        }
 
        String countryName = entity.getCountryName();
        if (countryName != null) {
            stmt.bindString(18, countryName);
        }
 
        String countryCode = entity.getCountryCode();
        if (countryCode != null) {
            stmt.bindString(19, countryCode);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(20, provinceName);
        }
 
        String provinceCode = entity.getProvinceCode();
        if (provinceCode != null) {
            stmt.bindString(21, provinceCode);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(22, cityName);
        }
 
        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(23, cityCode);
        }
 
        String areaCode = entity.getAreaCode();
        if (areaCode != null) {
            stmt.bindString(24, areaCode);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(25, areaName);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(26, token);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(27, userId);
        }
        stmt.bindLong(28, entity.getNotificationImPush());
        stmt.bindLong(29, entity.getNotificationInnerMsg());
        stmt.bindLong(30, entity.getNotificationSystemMsg());
        // The flags are NOT NULL, so each is always bound as 1L or 0L.
        stmt.bindLong(31, entity.getIsBindingQQ() ? 1L: 0L);
        stmt.bindLong(32, entity.getIsBindingWeiXin() ? 1L: 0L);
        stmt.bindLong(33, entity.getIsHasOrder() ? 1L: 0L);
    }

    /**
     * Reads only the key column, found at offset because the User columns may start after other
     * columns in a joined query. A NULL _id gives a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Builds a new User from columns offset through offset + 32, passed to the constructor in
        // ordinal order. With offset 5, for example, id comes from column 5 and isHasOrder from
        // column 37. Nullable columns are checked with isNull so that they map to null rather than
        // to a number, while primitive columns are read directly.
        User entity = new User(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // telephoneCountryPrefix
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // telephone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // faceUrl
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // fansNum
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // followsNum
            cursor.getInt(offset + 7), // accountType
            cursor.getInt(offset + 8), // merchantTypeId
            cursor.getInt(offset + 9), // cooperationType
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // cooperationId
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // gender
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // zhimaCreditPoint
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // touCreditPoint
            cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)), // birthday
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // selfIntroduction
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // career
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // countryName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // countryCode
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // provinceName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // provinceCode
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // cityName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // cityCode
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // areaCode
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // areaName
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // token
            cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26), // userId
            cursor.getInt(offset + 27), // notificationImPush
            cursor.getInt(offset + 28), // notificationInnerMsg
            cursor.getInt(offset + 29), // notificationSystemMsg
            cursor.getShort(offset + 30) != 0, // isBindingQQ
            cursor.getShort(offset + 31) != 0, // isBindingWeiXin
            cursor.getShort(offset + 32) != 0 // isHasOrder
        );
        // Returns a fresh instance; the overload below refills an existing one instead.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the same column positions, including the
     * id, so the object ends up mirroring the row it was read from.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTelephoneCountryPrefix(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTelephone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFaceUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFansNum(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setFollowsNum(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setAccountType(cursor.getInt(offset + 7));
        entity.setMerchantTypeId(cursor.getInt(offset + 8));
        entity.setCooperationType(cursor.getInt(offset + 9));
        entity.setCooperationId(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setGender(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setZhimaCreditPoint(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTouCreditPoint(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        // A NULL birthday stays null; otherwise the stored milliseconds become a new Date.
        entity.setBirthday(cursor.isNull(offset + 14) ? null : new Date(cursor.getLong(offset + 14)));
        entity.setSelfIntroduction(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCareer(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCountryName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCountryCode(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setProvinceName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProvinceCode(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCityName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCityCode(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAreaCode(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setAreaName(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setToken(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // userId is read as a long, matching the 64-bit bind in bindValues.
        entity.setUserId(cursor.isNull(offset + 26) ? null : cursor.getLong(offset + 26));
        entity.setNotificationImPush(cursor.getInt(offset + 27));
        entity.setNotificationInnerMsg(cursor.getInt(offset + 28));
        entity.setNotificationSystemMsg(cursor.getInt(offset + 29));
        // Each flag is read as a short and compared to zero, matching the 1 or 0 written by
        // bindValues.
        entity.setIsBindingQQ(cursor.getShort(offset + 30) != 0);
        entity.setIsBindingWeiXin(cursor.getShort(offset + 31) != 0);
        entity.setIsHasOrder(cursor.getShort(offset + 32) != 0);
     }
    
    /**
     * Receives the rowid SQLite assigned to an insert. Because _id is an alias for the rowid, this
     * value is the entity's key: it is set on the entity and returned. For example, inserting a
     * User with a null id into a table that has never held a row gives rowId 1, and getId() then
     * returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key here rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(User entity) {
        // Unlike getKey, this calls getId on entity directly, so entity must not be null. The
        // result is true once an id has been set, whether by a setter or by updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true on every call, telling AbstractDao that User entities are updateable.
        return true;
    }
    
}
