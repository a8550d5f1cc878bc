/*
 * Wraps a greenDAO database named user_msg that holds UserMsg messages, with insert, update,
 * delete, count and query helpers, most of them limited to the logged-in driver. Each helper opens
 * the database through one shared DevOpenHelper and builds a fresh DaoMaster and DaoSession, so no
 * identity cache carries over between calls. The driver-scoped methods read the driver id from
 * App's login user on every call, so a user must be logged in before they run.
 */
package xiang.ai.chen2.ww.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

import xiang.ai.chen2.act.App;
import xiang.ai.chen2.ww.entry.DaoMaster;
import xiang.ai.chen2.ww.entry.DaoSession;
import xiang.ai.chen2.ww.entry.UserMsg;
import xiang.ai.chen2.ww.entry.UserMsgDao;

public class DBManager {
    private Context context; //上下文
    private static final String dbName = "user_msg"; //数据库名字
    /**
     * Shared instance; the Context passed to the first getInstance call is kept, and Contexts
     * passed to later calls are ignored.
     */
    private static DBManager mInstance; //管理者
    private DaoMaster.DevOpenHelper openHelper; //数据库助手
    /**
     * 单例
     *
     * @param context
     * @return
     */
    public static DBManager getInstance(Context context){
        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both saw null from building two managers.
        if (mInstance == null){
            synchronized (DBManager.class){
                if (mInstance == null){
                    mInstance = new DBManager(context);
                }
            }
        }
        return mInstance;
    }
    public DBManager(Context context) {
        this.context = context;
        openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
    }

    /**
     * 获取可读数据库
     *
     * @return
     */
    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     *
     * @return
     */
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return openHelper.getWritableDatabase();
    }

    /**
     * 插入一条记录 userMsgInfo
     *
     * @param userMsgInfo
     */
    public void insertUser(UserMsg userMsgInfo) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession session = daoMaster.newSession();
        UserMsgDao userMsgInfoDao = session.getUserMsgDao();
        userMsgInfoDao.insert(userMsgInfo);
    }

    /**
     * 插入用户集合
     *
     * @param list
     */
    public void insertUserList(List<UserMsg> list) {
        // A null or empty list returns without opening the database; otherwise insertInTx writes
        // every row in one transaction.
        if (list == null || list.isEmpty()) {
            return;
        }
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession session = daoMaster.newSession();
        UserMsgDao userMsgInfoDao = session.getUserMsgDao();
        userMsgInfoDao.insertInTx(list);
    }

    /**
     * 删除一条记录
     *
     * @param userInfo
     */
    public void deleteUser(UserMsg userInfo) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        UserMsgDao userDao = daoSession.getUserMsgDao();
        // Deletes only a row whose _id matches and that belongs to the current driver, so another
        // driver's message with the same id is left alone; entities already loaded stay in memory
        // and only the database rows are removed.
        DeleteQuery<UserMsg> deleteQuery = userDao.queryBuilder().where(UserMsgDao.Properties.Driver_id.eq(App.getInstance().getLoginUser().getDriver_id()), UserMsgDao.Properties._id.eq(userInfo.get_id())).buildDelete();
        deleteQuery.executeDeleteWithoutDetachingEntities();
    }

    /**
     * 更新一条记录
     *
     * @param userInfo
     */
    public void updateUser(UserMsg userInfo) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession session = daoMaster.newSession();
        UserMsgDao userMsgInfoDao = session.getUserMsgDao();
        userMsgInfoDao.update(userInfo);

    }


    /**
     * 查询用户列表
     */
    public List<UserMsg> queryUserList() {
        // Returns at most ten of the current driver's messages, newest Msg_addtime first; the
        // limit applies to the sorted rows, so with 15 stored messages the 10 latest come back.
        QueryBuilder<UserMsg> qb = new DaoMaster(getReadableDatabase()).newSession().getUserMsgDao().queryBuilder().where(UserMsgDao.Properties.Driver_id.eq(App.getInstance().getLoginUser().getDriver_id())).limit(10);
        qb.orderDesc(UserMsgDao.Properties.Msg_addtime);
        return qb.list();
    }


    public void delteLastOne() {
        DaoSession session = new DaoMaster(getReadableDatabase()).newSession();
        // Removes the row keyed by getLastOne's _id, so it fails in the same way as getLastOne
        // when the driver has no messages.
        session.getUserMsgDao().deleteByKey(getLastOne().get_id());
    }

    /*返回当前司机消息列表中的最后一条*/
    public UserMsg getLastOne() {
        // No sort order is set, so "last" means the final row in whatever order the query returns.
        // The query runs twice, once for the list and once for the count: with 5 rows index 4 is
        // returned, and with none get(-1) throws IndexOutOfBoundsException.
        QueryBuilder<UserMsg> qb = new DaoMaster(getReadableDatabase()).newSession().getUserMsgDao().queryBuilder().where(UserMsgDao.Properties.Driver_id.eq(App.getInstance().getLoginUser().getDriver_id()));
        return qb.list().get((int) (qb.count()-1));
    }


    public Long getUserDaoCount() {
        // Counts only the current driver's messages, not the whole table.
        QueryBuilder<UserMsg> qb = new DaoMaster(getReadableDatabase()).newSession().getUserMsgDao().queryBuilder().where(UserMsgDao.Properties.Driver_id.eq(App.getInstance().getLoginUser().getDriver_id()));
        return qb.count();
    }
}
