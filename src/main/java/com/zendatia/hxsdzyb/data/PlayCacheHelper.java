/*
 * Keeps the last zyb playback in memory and on disk, and keeps WeChat play records in SQLite. The
 * first getInstance call captures the application context and loads any zybPlayCache saved in
 * ACache under a fixed key into the shared zybPlayCache instance. saveZybPlayCache replaces that
 * instance and writes it back. The WeChat methods go straight to SQLiteData by video id. The disk
 * load runs only once, on that first getInstance call.
 */
package com.zendatia.hxsdzyb.data;

import android.content.Context;

import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.SQLiteData;
import com.zendatia.commonbusiness.data.entity.SQLitewxPlay;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdzyb.data.entity.zybPlayCache;

public class PlayCacheHelper {
    private static PlayCacheHelper PlayCacheHelperInstance = null;
    public static final String ZYBPlAY_CACHE_KEY = "zybplayCacheKey";
    private static Context mAppContext;

    private PlayCacheHelper() {
    }

    /**
     * Lazily creates the helper under the class lock. On the first call the context is set and the
     * saved cache is loaded before the helper is returned, so later callers never see an unloaded
     * cache.
     */
    public static synchronized PlayCacheHelper getInstance() {
        if (PlayCacheHelperInstance == null) {
            mAppContext = ComBusApplication.getInstance();
            PlayCacheHelperInstance = new PlayCacheHelper();
            InitZybPlayCache(mAppContext);
        }
        return PlayCacheHelperInstance;
    }

    //zyb播放缓存
    public zybPlayCache getZybPlayCache() {
        return zybPlayCache.getInstance();
    }

    /**
     * Installs the given object as the shared instance, then persists that same instance, so the
     * memory and disk copies match after the call.
     */
    public void saveZybPlayCache(zybPlayCache playCache) {
        zybPlayCache.InitInstance(playCache);
        ACache.get(mAppContext).put(ZYBPlAY_CACHE_KEY, zybPlayCache.getInstance());
    }

    //初始化
    private static void InitZybPlayCache(Context context) {
        // When nothing is stored under the key, the shared instance is left untouched, and
        // zybPlayCache.getInstance will create an empty one on demand.
        zybPlayCache cache = (zybPlayCache) ACache.get(context).getAsObject(ZYBPlAY_CACHE_KEY);
        if (cache != null) {
            zybPlayCache.InitInstance(cache);
        }
    }

    //微信播放缓存
    public void saveWxPlayCache(SQLitewxPlay cwxPlay) {
        SQLiteData.getInstance().InsertWxPlay(cwxPlay);
    }

    /**
     * Returns whatever SQLiteData finds for this video id; no caching happens in this class.
     */
    public SQLitewxPlay getWxPlayCache(int videoId) {
        return SQLiteData.getInstance().getWxPlayByVideoId(videoId);
    }


}
