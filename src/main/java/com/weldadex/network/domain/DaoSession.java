/*
 * Holds one session's five DAOs. For each DAO, the constructor clones the DaoConfig that DaoMaster
 * registered, gives the clone an identity scope of the requested type, builds the DAO on it and
 * registers it under its entity class. Cloning keeps each session's entity cache apart from other
 * sessions built from the same DaoMaster. clear() empties those caches, and the getters return the
 * same DAO instances for the whole life of the session.
 */
package com.weldadex.network.domain;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.weldadex.network.vo.AccountBean;
import com.weldadex.network.vo.DriverBean;
import com.weldadex.network.vo.LoginVo;

import com.weldadex.network.vo.AccountBeanDao;
import com.weldadex.network.vo.DriverBeanDao;
import com.weldadex.network.vo.LoginVoDao;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig accountBeanDaoConfig;
    private final DaoConfig driverBeanDaoConfig;
    private final DaoConfig loginVoDaoConfig;
    private final DaoConfig locationDaoConfig;
    private final DaoConfig locationWaybillDaoConfig;

    private final AccountBeanDao accountBeanDao;
    private final DriverBeanDao driverBeanDao;
    private final LoginVoDao loginVoDao;
    private final LocationDao locationDao;
    private final LocationWaybillDao locationWaybillDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO that DaoMaster did not register, and clone() then throws. So
        // each DAO listed here must also be registered in the DaoMaster constructor.
        accountBeanDaoConfig = daoConfigMap.get(AccountBeanDao.class).clone();
        accountBeanDaoConfig.initIdentityScope(type);

        driverBeanDaoConfig = daoConfigMap.get(DriverBeanDao.class).clone();
        driverBeanDaoConfig.initIdentityScope(type);

        loginVoDaoConfig = daoConfigMap.get(LoginVoDao.class).clone();
        loginVoDaoConfig.initIdentityScope(type);

        locationDaoConfig = daoConfigMap.get(LocationDao.class).clone();
        locationDaoConfig.initIdentityScope(type);

        locationWaybillDaoConfig = daoConfigMap.get(LocationWaybillDao.class).clone();
        locationWaybillDaoConfig.initIdentityScope(type);

        accountBeanDao = new AccountBeanDao(accountBeanDaoConfig, this);
        driverBeanDao = new DriverBeanDao(driverBeanDaoConfig, this);
        loginVoDao = new LoginVoDao(loginVoDaoConfig, this);
        locationDao = new LocationDao(locationDaoConfig, this);
        locationWaybillDao = new LocationWaybillDao(locationWaybillDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete calls
        // find the DAO for a given object.
        registerDao(AccountBean.class, accountBeanDao);
        registerDao(DriverBean.class, driverBeanDao);
        registerDao(LoginVo.class, loginVoDao);
        registerDao(Location.class, locationDao);
        registerDao(LocationWaybill.class, locationWaybillDao);
    }
    
    public void clear() {
        // Only the cached entities are dropped; the database is unchanged. Later loads read the
        // rows afresh instead of returning objects already handed out.
        accountBeanDaoConfig.clearIdentityScope();
        driverBeanDaoConfig.clearIdentityScope();
        loginVoDaoConfig.clearIdentityScope();
        locationDaoConfig.clearIdentityScope();
        locationWaybillDaoConfig.clearIdentityScope();
    }

    public AccountBeanDao getAccountBeanDao() {
        return accountBeanDao;
    }

    public DriverBeanDao getDriverBeanDao() {
        return driverBeanDao;
    }

    public LoginVoDao getLoginVoDao() {
        return loginVoDao;
    }

    public LocationDao getLocationDao() {
        return locationDao;
    }

    public LocationWaybillDao getLocationWaybillDao() {
        return locationWaybillDao;
    }

}
