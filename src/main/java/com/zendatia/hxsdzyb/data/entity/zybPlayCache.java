/*
 * Process-wide record of the last playback: video id, shown name, position and the task being
 * played. getInstance creates an empty record on demand, and InitInstance swaps in a given object.
 * PlayCacheHelper uses InitInstance to install the copy loaded from or saved to ACache. Being
 * Serializable, together with the nested zybMissionTask, is what lets ACache store it.
 */
package com.zendatia.hxsdzyb.data.entity;

import java.io.Serializable;

public class zybPlayCache implements Serializable {

    /**
     * Static, so it is not part of the serialized form; only the instance fields below are
     * written.
     */
    private static zybPlayCache instance = null;
    private int video_id;
    private String showName;
    private long playPosition;
    private zybMissionTask zybMissionTask;

    public static synchronized zybPlayCache getInstance() {
        if (instance == null) {
            instance = new zybPlayCache();
        }
        return instance;
    }

    /**
     * Not synchronized, unlike getInstance. Passing null clears the slot, so the next getInstance
     * makes a fresh empty object.
     */
    public static void InitInstance(zybPlayCache newInstance) {
        instance = newInstance;
    }

    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public long getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(long playPosition) {
        this.playPosition = playPosition;
    }

    public com.zendatia.hxsdzyb.data.entity.zybMissionTask getZybMissionTask() {
        return zybMissionTask;
    }

    public void setZybMissionTask(com.zendatia.hxsdzyb.data.entity.zybMissionTask missionTask) {
        zybMissionTask = missionTask;
    }
}
