/*
 * Per-session greenDAO container for the UserMsg entity: it copies the UserMsgDao configuration,
 * gives that copy its own identity scope, builds the DAO on it and registers it, so the session
 * can route UserMsg operations.
 */
package xiang.ai.chen2.ww.entry;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userMsgDaoConfig;

    private final UserMsgDao userMsgDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The configuration is cloned so that this session's identity cache is not shared with
        // other sessions built from the same map.
        userMsgDaoConfig = daoConfigMap.get(UserMsgDao.class).clone();
        userMsgDaoConfig.initIdentityScope(type);

        userMsgDao = new UserMsgDao(userMsgDaoConfig, this);

        registerDao(UserMsg.class, userMsgDao);
    }
    
    public void clear() {
        userMsgDaoConfig.clearIdentityScope();
    }

    public UserMsgDao getUserMsgDao() {
        return userMsgDao;
    }

}
