/*
 * Holds one DAO for each of five entity types, each built from this session's own copy of the
 * configuration that DaoMaster registered, with an identity scope of the requested type. The
 * constructor clones each config, initializes its identity scope, creates the DAO over that config
 * and this session, and registers the DAO under its entity class with the base session. clear
 * empties those identity scopes, and the getters return the same DAO instances for the life of the
 * session.
 */
package cn.lorvedex.db;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final GeoAreaDao geoAreaDao;
    private final GeoCityDao geoCityDao;
    private final GeoCountryDao geoCountryDao;
    private final GeoProvinceDao geoProvinceDao;
    private final UserDao userDao;

    /**
     * The identity scopes live on these per-session configs, so clear works through them rather
     * than through the DAOs.
     */
    private final DaoConfig geoAreaDaoConfig;
    private final DaoConfig geoCityDaoConfig;
    private final DaoConfig geoCountryDaoConfig;
    private final DaoConfig geoProvinceDaoConfig;
    private final DaoConfig userDaoConfig;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type, Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config object before the scope is set; get returns
        // null, and this line throws, if the DAO class was never registered in DaoMaster.
        geoAreaDaoConfig = daoConfigMap.get(GeoAreaDao.class).clone();
        geoAreaDaoConfig.initIdentityScope(type);

        geoCityDaoConfig = daoConfigMap.get(GeoCityDao.class).clone();
        geoCityDaoConfig.initIdentityScope(type);

        geoCountryDaoConfig = daoConfigMap.get(GeoCountryDao.class).clone();
        geoCountryDaoConfig.initIdentityScope(type);

        geoProvinceDaoConfig = daoConfigMap.get(GeoProvinceDao.class).clone();
        geoProvinceDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Each DAO is built only after its config has an identity scope, and is given its prepared
        // config and this session.
        geoAreaDao = new GeoAreaDao(geoAreaDaoConfig, this);
        geoCityDao = new GeoCityDao(geoCityDaoConfig, this);
        geoCountryDao = new GeoCountryDao(geoCountryDaoConfig, this);
        geoProvinceDao = new GeoProvinceDao(geoProvinceDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registering under the entity class lets the base session's generic operations find the
        // right DAO from an object's class.
        registerDao(GeoArea.class, geoAreaDao);
        registerDao(GeoCity.class, geoCityDao);
        registerDao(GeoCountry.class, geoCountryDao);
        registerDao(GeoProvince.class, geoProvinceDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Applies clearIdentityScope() to all five configs. A config that is not listed here is left untouched.
     */
    public void clear() {
        geoAreaDaoConfig.clearIdentityScope();
        geoCityDaoConfig.clearIdentityScope();
        geoCountryDaoConfig.clearIdentityScope();
        geoProvinceDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * These return the instances made in the constructor; the fields are final and are never null.
     */
    public GeoAreaDao getGeoAreaDao() {
        return geoAreaDao;
    }

    public GeoCityDao getGeoCityDao() {
        return geoCityDao;
    }

    public GeoCountryDao getGeoCountryDao() {
        return geoCountryDao;
    }

    public GeoProvinceDao getGeoProvinceDao() {
        return geoProvinceDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
