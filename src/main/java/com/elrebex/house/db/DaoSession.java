/*
 * Builds one session over an open database. Each of the four DAO configurations handed in by
 * DaoMaster is cloned and given an identity scope of the requested type. Each clone is wrapped in
 * a DAO bound to this session, and that DAO is registered under its entity class. Because every
 * session works on its own clones, its entity cache stays apart from other sessions'. The getters
 * hand out the same DAO instances for the whole life of the session.
 */
package com.elrebex.house.db;

import com.elrebex.house.entity.HuanXinUserInfoEntity;
import com.elrebex.house.entity.PushMessageEntity;
import com.elrebex.house.entity.SystemMGroupEntity;
import com.elrebex.house.entity.SystemMsgEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one open database, sharing its identity scope (an entity loaded twice is the same
 * object).
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the shared configurations; each holds the identity scope chosen by the
     * constructor's type argument.
     */
    private final DaoConfig huanXinUserInfoEntityDaoConfig;
    private final DaoConfig pushMessageEntityDaoConfig;
    private final DaoConfig systemMGroupEntityDaoConfig;
    private final DaoConfig systemMsgEntityDaoConfig;

    private final HuanXinUserInfoEntityDao huanXinUserInfoEntityDao;
    private final PushMessageEntityDao pushMessageEntityDao;
    private final SystemMGroupEntityDao systemMGroupEntityDao;
    private final SystemMsgEntityDao systemMsgEntityDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        // The map must hold an entry for each DAO class, as DaoMaster's constructor registers
        // them; a missing one makes get return null and clone throw. Cloning before
        // initIdentityScope keeps the scope off the master's shared configuration.
        huanXinUserInfoEntityDaoConfig = daoConfigMap.get(HuanXinUserInfoEntityDao.class).clone();
        huanXinUserInfoEntityDaoConfig.initIdentityScope(type);

        pushMessageEntityDaoConfig = daoConfigMap.get(PushMessageEntityDao.class).clone();
        pushMessageEntityDaoConfig.initIdentityScope(type);

        systemMGroupEntityDaoConfig = daoConfigMap.get(SystemMGroupEntityDao.class).clone();
        systemMGroupEntityDaoConfig.initIdentityScope(type);

        systemMsgEntityDaoConfig = daoConfigMap.get(SystemMsgEntityDao.class).clone();
        systemMsgEntityDaoConfig.initIdentityScope(type);

        // The configurations are scoped before the DAOs are built, since each DAO takes its config
        // at construction.
        huanXinUserInfoEntityDao = new HuanXinUserInfoEntityDao(huanXinUserInfoEntityDaoConfig, this);
        pushMessageEntityDao = new PushMessageEntityDao(pushMessageEntityDaoConfig, this);
        systemMGroupEntityDao = new SystemMGroupEntityDao(systemMGroupEntityDaoConfig, this);
        systemMsgEntityDao = new SystemMsgEntityDao(systemMsgEntityDaoConfig, this);

        // Registering by entity class lets the session's generic insert, load and delete calls
        // find the matching DAO from an object's class.
        registerDao(HuanXinUserInfoEntity.class, huanXinUserInfoEntityDao);
        registerDao(PushMessageEntity.class, pushMessageEntityDao);
        registerDao(SystemMGroupEntity.class, systemMGroupEntityDao);
        registerDao(SystemMsgEntity.class, systemMsgEntityDao);
    }

    public HuanXinUserInfoEntityDao getHuanXinUserInfoEntityDao() {
        return huanXinUserInfoEntityDao;
    }

    public PushMessageEntityDao getPushMessageEntityDao() {
        return pushMessageEntityDao;
    }

    public SystemMGroupEntityDao getSystemMGroupEntityDao() {
        return systemMGroupEntityDao;
    }

    public SystemMsgEntityDao getSystemMsgEntityDao() {
        return systemMsgEntityDao;
    }
}
