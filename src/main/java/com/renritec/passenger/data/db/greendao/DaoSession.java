/*
 * Creates and holds one DAO per entity for a single database connection. The constructor copies
 * each DAO's config out of the shared map, gives the copy its own identity scope of the requested
 * type, builds the DAO on that copy and registers it under its entity class. clear empties both
 * identity scopes, and the getters hand out the DAO instances built in the constructor.
 */
package com.renritec.passenger.data.db.greendao;

import com.renritec.passenger.data.entity.ContactInfo;
import com.renritec.passenger.data.entity.UserInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig contactInfoDaoConfig;
    private final DaoConfig userInfoDaoConfig;

    private final ContactInfoDao contactInfoDao;
    private final UserInfoDao userInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope stays separate from the shared map
        // entry; the map must hold a ContactInfoDao.class entry or clone is called on null and
        // throws NullPointerException.
        contactInfoDaoConfig = daoConfigMap.get(ContactInfoDao.class).clone();
        contactInfoDaoConfig.initIdentityScope(type);

        userInfoDaoConfig = daoConfigMap.get(UserInfoDao.class).clone();
        userInfoDaoConfig.initIdentityScope(type);

        // The DAOs are built only after both configs have their identity scopes, so they start
        // with the scope chosen by type.
        contactInfoDao = new ContactInfoDao(contactInfoDaoConfig, this);
        userInfoDao = new UserInfoDao(userInfoDaoConfig, this);

        // Registering maps each entity class to its DAO, so session-level calls taking a
        // ContactInfo or UserInfo find the right DAO.
        registerDao(ContactInfo.class, contactInfoDao);
        registerDao(UserInfo.class, userInfoDao);
    }
    
    public void clear() {
        // Dropping the cached entities makes later reads through these DAOs load fresh objects
        // from the database.
        contactInfoDaoConfig.clearIdentityScope();
        userInfoDaoConfig.clearIdentityScope();
    }

    public ContactInfoDao getContactInfoDao() {
        return contactInfoDao;
    }

    public UserInfoDao getUserInfoDao() {
        return userInfoDao;
    }

}
