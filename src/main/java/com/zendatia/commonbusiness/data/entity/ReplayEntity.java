/*
 * Describes one live replay: an int video id, a title and a list of playable sources, each
 * wrapping one file address. The whole object graph is Serializable so a replay can travel in an
 * Intent extra, provided the list instance itself is a serializable type such as ArrayList.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 直播回放
 */
public class ReplayEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ReplayUrlEntity> sources;
    private int live_video_id;
    private String title;

    public List<ReplayUrlEntity> getSources() {
        return sources;
    }

    public void setSources(List<ReplayUrlEntity> sources) {
        this.sources = sources;
    }

    public int getLive_video_id() {
        return live_video_id;
    }

    public void setLive_video_id(int live_video_id) {
        this.live_video_id = live_video_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This class must stay Serializable as well, because serializing a ReplayEntity with a
     * non-empty sources list writes each element too, and a non-serializable element would throw
     * NotSerializableException.
     */
    public static class ReplayUrlEntity implements Serializable {
        private static final long serialVersionUID = 1L;
        private String file;

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
