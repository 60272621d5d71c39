/*
 * Builds and holds one greenDAO DAO each for the wxplay, Course and video tables, all sharing one
 * Database. The constructor clones each table's DaoConfig from the supplied map, sets up that
 * clone's identity scope for the given type, wraps it in a DAO bound to this session, and
 * registers the DAO under its entity class so the session's generic entity methods can find it.
 * The getters hand out those same instances, and clear() empties the three identity scopes.
 */
package com.zendatia.hxsdwx.Data.db;

import com.zendatia.hxsdwx.Data.Entity.SQLiteCourse;
import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;
import com.zendatia.hxsdwx.Data.Entity.SQLitewxPlay;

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

    private final DaoConfig sQLitewxPlayDaoConfig;
    private final DaoConfig sQLiteCourseDaoConfig;
    private final DaoConfig sQLiteVideoDaoConfig;

    private final SQLitewxPlayDao sQLitewxPlayDao;
    private final SQLiteCourseDao sQLiteCourseDao;
    private final SQLiteVideoDao sQLiteVideoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope per session instead of on the shared config in the map;
        // the map must hold an entry for each of the three DAO classes, or get returns null and
        // the clone call throws a NullPointerException.
        sQLitewxPlayDaoConfig = daoConfigMap.get(SQLitewxPlayDao.class).clone();
        sQLitewxPlayDaoConfig.initIdentityScope(type);

        sQLiteCourseDaoConfig = daoConfigMap.get(SQLiteCourseDao.class).clone();
        sQLiteCourseDaoConfig.initIdentityScope(type);

        sQLiteVideoDaoConfig = daoConfigMap.get(SQLiteVideoDao.class).clone();
        sQLiteVideoDaoConfig.initIdentityScope(type);

        sQLitewxPlayDao = new SQLitewxPlayDao(sQLitewxPlayDaoConfig, this);
        sQLiteCourseDao = new SQLiteCourseDao(sQLiteCourseDaoConfig, this);
        sQLiteVideoDao = new SQLiteVideoDao(sQLiteVideoDaoConfig, this);

        registerDao(SQLitewxPlay.class, sQLitewxPlayDao);
        registerDao(SQLiteCourse.class, sQLiteCourseDao);
        registerDao(SQLiteVideo.class, sQLiteVideoDao);
    }
    
    /**
     * Empties the entity caches of all three DAOs, so entities held there are no longer handed
     * back from the cache.
     */
    public void clear() {
        sQLitewxPlayDaoConfig.clearIdentityScope();
        sQLiteCourseDaoConfig.clearIdentityScope();
        sQLiteVideoDaoConfig.clearIdentityScope();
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
