/*
 * Sets up the greenDAO schema at version 3 for five DAO classes: it creates or drops their tables
 * in one fixed order, supplies open helpers that build the tables on a new database, and registers
 * each DAO class so that sessions can find its configuration. A caller opens a database through an
 * OpenHelper, wraps it in a DaoMaster and calls newSession to get a DaoSession with one DAO per
 * table. newDevSession does all of these steps in one call through DevOpenHelper, whose upgrade
 * path deletes all data.
 */
package cn.lorvedex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helpers and to the base class; raising it sends an existing database
     * through onUpgrade when it is opened.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true this can run on a database that already has some of the tables;
        // onCreate passes false.
        GeoAreaDao.createTable(db, ifNotExists);
        GeoCityDao.createTable(db, ifNotExists);
        GeoCountryDao.createTable(db, ifNotExists);
        GeoProvinceDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // ifExists is passed to each DAO unchanged; the development upgrade path passes true.
        GeoAreaDao.dropTable(db, ifExists);
        GeoCityDao.dropTable(db, ifExists);
        GeoCountryDao.dropTable(db, ifExists);
        GeoProvinceDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            // On any upgrade, every row in all five tables is lost: the tables are dropped and
            // rebuilt empty at SCHEMA_VERSION, with no data migration.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Fixes the version at SCHEMA_VERSION and creates all tables on a new database; subclasses
     * such as DevOpenHelper supply the upgrade behavior.
     */
    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false, because none of the tables should exist yet on a brand-new database.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform SQLiteDatabase in greenDAO's Database type so that both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration puts a DaoConfig into daoConfigMap; DaoSession's constructor looks
        // these up by DAO class and fails if one is missing.
        registerDaoClass(GeoAreaDao.class);
        registerDaoClass(GeoCityDao.class);
        registerDaoClass(GeoCountryDao.class);
        registerDaoClass(GeoProvinceDao.class);
        registerDaoClass(UserDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The type passed in is IdentityScopeType.Session; the overload below lets the caller pick it.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Each session gets its own DAOs, built from copies of the registered configs with the
     * requested identity scope.
     */
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static DaoSession newDevSession(Context context, String name) {
        // Opens a writable database through DevOpenHelper, creating it or upgrading it as needed;
        // an upgrade here drops all tables.
        org.greenrobot.greendao.database.Database db = new DevOpenHelper(context,name).getWritableDb();
        return new DaoMaster(db).newSession();
    }

}
