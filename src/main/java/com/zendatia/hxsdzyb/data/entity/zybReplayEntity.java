package com.zendatia.hxsdzyb.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 直播回放
 */
public class zybReplayEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ReplayUrlEntity> sources;
    private String title;

    public List<ReplayUrlEntity> getSources() {
        return sources;
    }

    public void setSources(List<ReplayUrlEntity> sources) {
        this.sources = sources;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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
