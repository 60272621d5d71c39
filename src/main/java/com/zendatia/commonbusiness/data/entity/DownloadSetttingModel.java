/*
 * Keeps the download preferences in one lazily created, shared instance and turns the stored
 * definition mode into a display label or a quality code. getInstance builds defaults on its first
 * call unless InitInstance installed an object before: mobile-network downloads off, mode
 * AUTO_FLAG, auto-download on. getDefinitionStr and getDefaultDefinition both switch on the same
 * definition field, and the three *_FLAG constants are the values they recognise.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;

/**
 * 下载设置相关
 */
public class DownloadSetttingModel implements Serializable {


    private boolean isMobileNetDownload;  //是否支持移动网络下载 默认不能

    private boolean isAutoDownload;  //是否自动下载下一节

    /**
     * Mode values stored in definition and matched by both switch methods below.
     */
    public static final int FLOW_FLAG = 1;

    public static final int DEFINITION_FLAG = 2;

    public static final int AUTO_FLAG = 3;

    /**
     * Quality codes that getDefaultDefinition returns.
     */
    public static final String HD = "hd";

    public static final String FHD = "fhd";

    public static final String SD = "sd";

    private int definition;  //视频清晰度 1 省流量优先 2 清晰度优先 3 智能匹配 默认3

    private static DownloadSetttingModel instance;


    /**
     * Synchronized lazy creation; the defaults apply only when no instance exists yet.
     */
    public static synchronized DownloadSetttingModel getInstance() {
        if (instance == null) {

            instance = new DownloadSetttingModel();
            instance.setMobileNetDownload(false);
            instance.setDefinition(AUTO_FLAG);
            instance.setAutoDownload(true);
        }
        return instance;
    }

    /**
     * Unsynchronized replacement of the shared instance. A null argument makes the next
     * getInstance rebuild the defaults.
     */
    public static void InitInstance(DownloadSetttingModel mDownloadSetttingModel) {
        instance = mDownloadSetttingModel;
    }

    public boolean isMobileNetDownload() {
        return isMobileNetDownload;
    }

    public void setMobileNetDownload(boolean mobileNetDownload) {
        isMobileNetDownload = mobileNetDownload;
    }

    public boolean isAutoDownload() {
        return isAutoDownload;
    }

    public void setAutoDownload(boolean autoDownload) {
        isAutoDownload = autoDownload;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }

    public String getDefinitionStr() {

        // Any definition outside 1 to 3, such as 0 on an object built without getInstance, matches
        // no case and keeps this initial label, the same one FLOW_FLAG gives.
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
     * FLOW_FLAG gives "sd" and DEFINITION_FLAG gives "fhd". AUTO_FLAG depends on isHighEnd: true
     * gives "fhd", false gives "sd". Any other value keeps the initial "sd".
     */
    public String getDefaultDefinition(boolean isHighEnd) {

        String str = SD;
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
        }
        return str;
    }
}
