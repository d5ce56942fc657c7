/*
 * Holds the three DAOs for one session. Each DAO gets a clone of its registered config with its
 * own identity scope, so sessions from the same DaoMaster never share cached entities. registerDao
 * maps each entity class to its DAO for AbstractDaoSession's generic operations, and clear empties
 * all three caches.
 */
package com.greendao.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.greendao.db.dao.ChatTable;
import com.greendao.db.dao.CityTable;
import com.greendao.db.dao.NationTable;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chatTableDaoConfig;
    private final DaoConfig cityTableDaoConfig;
    private final DaoConfig nationTableDaoConfig;

    private final ChatTableDao chatTableDao;
    private final CityTableDao cityTableDao;
    private final NationTableDao nationTableDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps initIdentityScope from changing the master's config, which other sessions
        // also copy.
        chatTableDaoConfig = daoConfigMap.get(ChatTableDao.class).clone();
        chatTableDaoConfig.initIdentityScope(type);

        cityTableDaoConfig = daoConfigMap.get(CityTableDao.class).clone();
        cityTableDaoConfig.initIdentityScope(type);

        nationTableDaoConfig = daoConfigMap.get(NationTableDao.class).clone();
        nationTableDaoConfig.initIdentityScope(type);

        // The DAOs receive this session and pass it on to every entity they attach.
        chatTableDao = new ChatTableDao(chatTableDaoConfig, this);
        cityTableDao = new CityTableDao(cityTableDaoConfig, this);
        nationTableDao = new NationTableDao(nationTableDaoConfig, this);

        registerDao(ChatTable.class, chatTableDao);
        registerDao(CityTable.class, cityTableDao);
        registerDao(NationTable.class, nationTableDao);
    }

    public void clear() {
        // This only empties the caches. Rows in the database are untouched, and entities already
        // loaded keep their DAO reference.
        chatTableDaoConfig.clearIdentityScope();
        cityTableDaoConfig.clearIdentityScope();
        nationTableDaoConfig.clearIdentityScope();
    }

    public ChatTableDao getChatTableDao() {
        return chatTableDao;
    }

    public CityTableDao getCityTableDao() {
        return cityTableDao;
    }

    public NationTableDao getNationTableDao() {
        return nationTableDao;
    }

}
