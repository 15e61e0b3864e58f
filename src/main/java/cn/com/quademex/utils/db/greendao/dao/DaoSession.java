/*
 * Builds the session that owns both DAOs for one database. It copies each DAO's configuration,
 * sets its identity scope, creates the DAO bound to this session and registers it by entity class.
 */
package cn.com.quademex.utils.db.greendao.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import cn.com.quademex.utils.db.greendao.bean.SearchRecord;
import cn.com.quademex.utils.db.greendao.bean.UserBean;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Private copies, so the identity caches set up here are not shared with other sessions.
     */
    private final DaoConfig searchRecordDaoConfig;
    private final DaoConfig userBeanDaoConfig;

    private final SearchRecordDao searchRecordDao;
    private final UserBeanDao userBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold an entry for each DAO class; otherwise get returns null and clone
        // throws.
        searchRecordDaoConfig = daoConfigMap.get(SearchRecordDao.class).clone();
        // The scope type decides whether loaded entities are cached by key within this session or
        // not cached at all.
        searchRecordDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        searchRecordDao = new SearchRecordDao(searchRecordDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);

        // Registration lets the session's generic methods, such as insert or load by entity class,
        // find the right DAO.
        registerDao(SearchRecord.class, searchRecordDao);
        registerDao(UserBean.class, userBeanDao);
    }

    public SearchRecordDao getSearchRecordDao() {
        return searchRecordDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

}
