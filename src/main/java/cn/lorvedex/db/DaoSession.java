package cn.lorvedex.db;

import java.util.Map;

import org.greenrobot.a.c.d_2;
import org.greenrobot.a.c_2;
import org.greenrobot.a.d.a_2;

/**
 * Holds one DAO per entity. Each DAO is built from the master's config for its class and bound to
 * this session.
 */
public class DaoSession extends c_2 {

    private final GeoAreaDao geoAreaDao;
    private final GeoCityDao geoCityDao;
    private final GeoCountryDao geoCountryDao;
    private final GeoProvinceDao geoProvinceDao;
    private final UserDao userDao;

    private final a_2 geoAreaDaoConfig;
    private final a_2 geoCityDaoConfig;
    private final a_2 geoCountryDaoConfig;
    private final a_2 geoProvinceDaoConfig;
    private final a_2 userDaoConfig;

    public DaoSession(org.greenrobot.a.b.a_2 db, d_2 type, Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // daoConfigMap must have an entry for every DAO class DaoMaster registers. A missing one
        // throws NullPointerException here. Every config must be prepared before the DAOs are
        // built below.
        geoAreaDaoConfig = daoConfigMap.get(GeoAreaDao.class).a();
        geoAreaDaoConfig.a(type);

        geoCityDaoConfig = daoConfigMap.get(GeoCityDao.class).a();
        geoCityDaoConfig.a(type);

        geoCountryDaoConfig = daoConfigMap.get(GeoCountryDao.class).a();
        geoCountryDaoConfig.a(type);

        geoProvinceDaoConfig = daoConfigMap.get(GeoProvinceDao.class).a();
        geoProvinceDaoConfig.a(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).a();
        userDaoConfig.a(type);

        geoAreaDao = new GeoAreaDao(geoAreaDaoConfig, this);
        geoCityDao = new GeoCityDao(geoCityDaoConfig, this);
        geoCountryDao = new GeoCountryDao(geoCountryDaoConfig, this);
        geoProvinceDao = new GeoProvinceDao(geoProvinceDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Links each entity class to its DAO. A new entity needs a line here as well as a config
        // and DAO above.
        registerDao(GeoArea.class, geoAreaDao);
        registerDao(GeoCity.class, geoCityDao);
        registerDao(GeoCountry.class, geoCountryDao);
        registerDao(GeoProvince.class, geoProvinceDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Applies c() to all five configs. A config that is not listed here is left untouched.
     */
    public void clear() {
        geoAreaDaoConfig.c();
        geoCityDaoConfig.c();
        geoCountryDaoConfig.c();
        geoProvinceDaoConfig.c();
        userDaoConfig.c();
    }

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
