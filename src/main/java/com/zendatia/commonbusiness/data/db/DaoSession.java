/*
 * Gives each session its own copy of the four DAO configurations, each with an identity scope of
 * the requested type, and builds one DAO per table on those copies. Entities are registered by
 * class so that the base session's generic calls find their DAO. clear() empties every scope, and
 * the getters hand out the DAOs made once in the constructor.
 */
package com.zendatia.commonbusiness.data.db;

import com.zendatia.commonbusiness.data.entity.SQLiteCourse;
import com.zendatia.commonbusiness.data.entity.SQLiteMessage;
import com.zendatia.commonbusiness.data.entity.SQLiteVideo;
import com.zendatia.commonbusiness.data.entity.SQLitewxPlay;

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

    /**
     * These copies belong to this session alone; their identity scopes cache the entities that the
     * matching DAOs load or insert.
     */
    private final DaoConfig sQLiteMessageDaoConfig;
    private final DaoConfig sQLitewxPlayDaoConfig;
    private final DaoConfig sQLiteCourseDaoConfig;
    private final DaoConfig sQLiteVideoDaoConfig;

    private final SQLiteMessageDao sQLiteMessageDao;
    private final SQLitewxPlayDao sQLitewxPlayDao;
    private final SQLiteCourseDao sQLiteCourseDao;
    private final SQLiteVideoDao sQLiteVideoDao;

    /**
     * daoConfigMap must hold an entry for all four DAO classes. A missing one makes get return
     * null, and clone then throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning puts the identity scope on this session's own copy, so two sessions from the
        // same DaoMaster don't share cached entities.
        sQLiteMessageDaoConfig = daoConfigMap.get(SQLiteMessageDao.class).clone();
        sQLiteMessageDaoConfig.initIdentityScope(type);

        sQLitewxPlayDaoConfig = daoConfigMap.get(SQLitewxPlayDao.class).clone();
        sQLitewxPlayDaoConfig.initIdentityScope(type);

        sQLiteCourseDaoConfig = daoConfigMap.get(SQLiteCourseDao.class).clone();
        sQLiteCourseDaoConfig.initIdentityScope(type);

        sQLiteVideoDaoConfig = daoConfigMap.get(SQLiteVideoDao.class).clone();
        sQLiteVideoDaoConfig.initIdentityScope(type);

        // The DAOs are made only after every config's scope is set, because a greenDAO DAO takes
        // its identity scope from its config when it is built.
        sQLiteMessageDao = new SQLiteMessageDao(sQLiteMessageDaoConfig, this);
        sQLitewxPlayDao = new SQLitewxPlayDao(sQLitewxPlayDaoConfig, this);
        sQLiteCourseDao = new SQLiteCourseDao(sQLiteCourseDaoConfig, this);
        sQLiteVideoDao = new SQLiteVideoDao(sQLiteVideoDaoConfig, this);

        // Maps each entity class to its DAO, so a call such as insert(entity) on the session picks
        // the right table.
        registerDao(SQLiteMessage.class, sQLiteMessageDao);
        registerDao(SQLitewxPlay.class, sQLitewxPlayDao);
        registerDao(SQLiteCourse.class, sQLiteCourseDao);
        registerDao(SQLiteVideo.class, sQLiteVideoDao);
    }
    
    /**
     * Empties the four identity scopes, so the next load reads rows from the database instead of
     * returning cached objects.
     */
    public void clear() {
        sQLiteMessageDaoConfig.clearIdentityScope();
        sQLitewxPlayDaoConfig.clearIdentityScope();
        sQLiteCourseDaoConfig.clearIdentityScope();
        sQLiteVideoDaoConfig.clearIdentityScope();
    }

    public SQLiteMessageDao getSQLiteMessageDao() {
        return sQLiteMessageDao;
    }

    public SQLitewxPlayDao getSQLitewxPlayDao() {
        return sQLitewxPlayDao;
    }

    public SQLiteCourseDao getSQLiteCourseDao() {
        return sQLiteCourseDao;
    }

    public SQLiteVideoDao getSQLiteVideoDao() {
        return sQLiteVideoDao;
    }

}
