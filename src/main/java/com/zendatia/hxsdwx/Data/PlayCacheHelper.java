/*
 * Lazily creates one shared instance that keeps no state of its own and forwards the saving and
 * loading of wxplay records to SQLiteDataWX.getInstance().
 */
package com.zendatia.hxsdwx.Data;

import com.zendatia.hxsdwx.Data.Entity.SQLitewxPlay;

public class PlayCacheHelper {
    private static PlayCacheHelper PlayCacheHelperInstance;

    private PlayCacheHelper() {

    }

    /**
     * synchronized so that two threads calling this first at the same time still get the same
     * instance.
     */
    public static synchronized PlayCacheHelper getInstance() {
        if (PlayCacheHelperInstance == null) {
            PlayCacheHelperInstance = new PlayCacheHelper();
        }
        return PlayCacheHelperInstance;
    }

    /**
     * 保存播放位置
     */
    public void saveWxPlayCache(SQLitewxPlay sqLitewxPlay) {
        SQLiteDataWX.getInstance().InsertWxPlay(sqLitewxPlay);
    }

    public SQLitewxPlay getWxPlayCache(int courseId) {
        // Passes courseId unchanged to getWxPlayByVideoId. The wxplay table created in DBHelperWX
        // keys its rows on course_id.
        return SQLiteDataWX.getInstance().getWxPlayByVideoId(courseId);
    }

}
