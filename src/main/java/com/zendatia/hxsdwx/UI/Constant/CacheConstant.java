/*
 * Gathers shared constants in one place: service app keys, string keys for cached search, message,
 * home and download data, and integer tags for stored course records. The private constructor
 * keeps the class from being instantiated.
 */
package com.zendatia.hxsdwx.UI.Constant;

public class CacheConstant {
    public static final String meiqia_APP_KEY = "YOUR_MEIQIA_APP_KEY";
    //智齿客服
    public static final String zhichi_APP_KEY = "YOUR_ZHICHI_APP_KEY";
    public static final String zhichi_DEBUG_APP_KEY = "YOUR_ZHICHI_DEBUG_APP_KEY";

    public static final String SECRET_KEY = "YOUR_SECRET_KEY";

    public static final String SEARCH_HOT_TAG_KEY = "search_hot_tag_key";
    public static final String SEARCH_TAG_KEY = "search_tag_key";
    public static final String MESSAGE_COUNT = "message_count";
    public static final String HFCACHEKEY="HomeFragmentData";//缓存首页数据 key;

    /**
     * These three distinct values tag stored course records. Changing one would stop matching the
     * records already saved under the old value.
     */
    public static final int WX_COURSE_DB_TYPE = 1;
    public static final int ZYB_COURSE_DB_TYPE = 2;
    public static final int ZYB_COURSE_V4_DB_TYPE = 3;

    //准备下载的课程列表
    public static final String HXSD_DOWN_LOAD = "hxsd_down_load";
    public static final String HXSD_DOWN_LOAD_V4 = "hxsd_down_load_v4";
    public final static String DOWNLOAD_SETTING_CACHE_KEY = "downloadSettingCacheKey";

    private CacheConstant() {
        // will not be called
    }
}
