/*
 * Maps a flag string to the Skip subclass that handles it and creates it with the given activity.
 * The caller then runs getStartActivity on it. getSkip returns null for ZYBDETAIL_FLAG and for any
 * flag that is not listed, so a null result means no route exists.
 */
package com.zendatia.hxsdonline.UI.other.skip;

import android.content.Intent;

import com.zendatia.hxsdonline.UI.other.SkipActivity;

public class SkipFactory {

    public static final String WXCOURSE_FLAG            = "30001";
    @Deprecated
    public static final String ZYBDETAIL_FLAG           = "30002";
    public static final String USERCENTER_FLAG          = "30003";
    public static final String MAIN_FLAG                = "30004";
    public static final String LIVEPLAY_FLAG            = "30005";
    public static final String LIVEPLAYLIST_FLAG        = "30006";
    public static final String WXCOURSE_REQ_FLAG        = "30007";
    public static final String COURSEDETAIL_FLAG        = "30008";
    public static final String WXCOURSE_STUDY_FLAG      = "30009";
    public static final String WXCOURSE_COLLAGELIST_FLAG= "30010";
    public static final String LIVEPLAYLIST_FLAG_T      = "30011";
    public static final String BROWSER_FLAG             = "30015";

    /**
     * Switching on a String throws NullPointerException when flag is null, so callers must pass a
     * non-null flag. The intent parameter is not read here; getStartActivity receives it
     * separately. LIVEPLAY_FLAG, LIVEPLAYLIST_FLAG and LIVEPLAYLIST_FLAG_T all create
     * LivePlaySkip, with types 2, 1 and 3 respectively. Type 2 reads the live id from the URL,
     * type 1 also hides the header, and type 3 uses the default int-extra path.
     */
    public static Skip getSkip(SkipActivity skipActivity,String flag, Intent intent){
        Skip skip = null;
        switch (flag){
            case WXCOURSE_FLAG://网校课程列表页
                // CourseStudySkip is built with 2 here and with 1 for WXCOURSE_STUDY_FLAG.
                skip = new CourseStudySkip(skipActivity,2);
                break;
            case ZYBDETAIL_FLAG://转译笔详情

                break;
            case USERCENTER_FLAG://个人中心
                skip = new UserCenterSkip(skipActivity);
                break;
            case MAIN_FLAG://主界面
                skip = new MainSkip(skipActivity);
                break;
            case LIVEPLAY_FLAG://直播播放
                skip = new LivePlaySkip(skipActivity,2);
                break;
            case LIVEPLAYLIST_FLAG://直播列表
                skip = new LivePlaySkip(skipActivity,1);
                break;
            case LIVEPLAYLIST_FLAG_T://直播列表(课表)
                skip = new LivePlaySkip(skipActivity,3);
                break;
            case WXCOURSE_REQ_FLAG://公开课
                skip = new CourseSkip(skipActivity);
                break;
            case COURSEDETAIL_FLAG://公开课参数传递
                skip = new CourseVideoSkip(skipActivity);
                break;
            case WXCOURSE_STUDY_FLAG://免费视频
                skip = new CourseStudySkip(skipActivity,1);
                break;
            case WXCOURSE_COLLAGELIST_FLAG://拼团页面
                skip = new CourseCollageListSkip(skipActivity);
                break;
            case BROWSER_FLAG://H5页面
                skip = new BrowserSkip(skipActivity);
            // BROWSER_FLAG has no break and falls through to default, which only breaks, so the
            // BrowserSkip is still returned.
            default:
                break;
        }
        return skip;
    }

}
