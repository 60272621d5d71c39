/*
 * Keeps playback preferences in one lazily created, shared instance and maps the definition mode
 * to a label or to a quality code in two naming schemes. On first use getInstance builds defaults:
 * autoplay off, mobile-network playback off, mode AUTO_FLAG, auto-next on, danmu shown at size 16.
 * InitInstance and setInstance both replace the shared instance. getDefaultDefinition returns the
 * "sd"/"fhd" codes, while getPlayDefaultDefinition returns "standard"/"default" for the same
 * modes.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;

/**
 * 播放设置相关
 */
public class PlaySetttingModel implements Serializable {


    private boolean isAutoPlay;  //视频自动播放 默认不能

    private boolean isAutoNextStart;  //是否播完自动下一节

    /**
     * Mode values stored in definition and matched by all three switch methods below.
     */
    public static final int FLOW_FLAG = 1;

    public static final int DEFINITION_FLAG = 2;

    public static final int AUTO_FLAG = 3;

    /**
     * Codes that getDefaultDefinition returns.
     */
    public static final String HD = "hd";

    public static final String SD = "sd";

    /**
     * Second code set, used only by getPlayDefaultDefinition: SD1 "standard" stands in for "sd"
     * and FHD1 "default" for "fhd".
     */
    public static final String HD1 = "high";

    public static final String SD1 = "standard";

    public static final String FHD1 = "default";

    public static final String FHD = "fhd";

    private int definition;  //视频清晰度 1 省流量优先 2 清晰度优先 3 智能匹配 默认3

    private boolean isMobileNetPlay; //移动网络播放

    /**
     * These initializers match what getInstance sets, so an instance created directly also starts
     * with danmu on at size 16. The other fields start as false or 0, and 0 is not a recognised
     * definition mode.
     */
    private boolean danmuShow = true;  //弹幕是否显示
    private int danmuSize = 16; //弹幕字体大小

    private static PlaySetttingModel instance;


    /**
     * Synchronized lazy creation; the defaults apply only if neither InitInstance nor setInstance
     * installed an object first.
     */
    public static synchronized PlaySetttingModel getInstance() {
        if (instance == null) {

            instance = new PlaySetttingModel();
            instance.setAutoPlay(false);
            instance.setMobileNetPlay(false);
            instance.setDefinition(AUTO_FLAG);
            instance.setAutoNextStart(true);
            instance.setDanmuShow(true);
            instance.setDanmuSize(16);
        }
        return instance;
    }

    public boolean isAutoPlay() {
        return isAutoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
    }

    /**
     * Has the same effect as setInstance below. Neither is synchronized, and null makes the next
     * getInstance rebuild the defaults.
     */
    public static void InitInstance(PlaySetttingModel mPlaySetttingModel) {
        instance = mPlaySetttingModel;
    }

    public boolean isAutoNextStart() {
        return isAutoNextStart;
    }

    public void setAutoNextStart(boolean autoNextStart) {
        isAutoNextStart = autoNextStart;
    }

    public boolean isMobileNetPlay() {
        return isMobileNetPlay;
    }

    public void setMobileNetPlay(boolean mobileNetDownload) {
        isMobileNetPlay = mobileNetDownload;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public boolean isDanmuShow() {
        return danmuShow;
    }

    public void setDanmuShow(boolean danmuShow) {
        this.danmuShow = danmuShow;
    }

    public int getDanmuSize() {
        return danmuSize;
    }

    public void setDanmuSize(int danmuSize) {
        this.danmuSize = danmuSize;
    }

    public static void setInstance(PlaySetttingModel instance) {
        PlaySetttingModel.instance = instance;
    }

    public String getDefinitionStr() {

        // Values outside 1 to 3, such as 0 on an instance built without getInstance, match no case
        // and keep this initial label, the same one FLOW_FLAG gives.
        String str = "省流量优先";
        switch (definition) {
            case FLOW_FLAG:
                str = "省流量优先";
                break;
            case DEFINITION_FLAG:
                str = "清晰度优先";
                break;
            case AUTO_FLAG:
                str = "智能匹配";
                break;
        }
        return str;
    }

    /**
     * 1 gives "sd" and 2 gives "fhd". 3 gives "fhd" when isHighEnd is true, else "sd". The default
     * branch maps anything else, including 0, to "sd".
     */
    public String getDefaultDefinition(boolean isHighEnd) {

        String str;
        switch (definition) {
            case FLOW_FLAG:
                str = SD;
                break;
            case DEFINITION_FLAG:
                str = FHD;
                break;
            case AUTO_FLAG:
                str = isHighEnd ? FHD : SD;
                break;
            default:
                str = SD;
                break;
        }
        return str;
    }

    /**
     * Same decision as getDefaultDefinition with the second code set. For example, definition 3
     * gives "standard" when isHighEnd is false and "default" when it is true, and unknown values
     * give "standard".
     */
    public String getPlayDefaultDefinition(boolean isHighEnd) {
        String str;
        switch (definition) {
            case FLOW_FLAG:
                str = SD1;
                break;
            case DEFINITION_FLAG:
                str = FHD1;
                break;
            case AUTO_FLAG:
                str = isHighEnd ? FHD1 : SD1;
                break;
            default:
                str = SD1;
                break;
        }
        return str;
    }

}
