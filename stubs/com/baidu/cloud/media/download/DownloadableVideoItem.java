/*
 * Stand-in for the Baidu media player SDK's download item (no registry serves that SDK): one video
 * that VideoDownloadManager downloads to a local file. Observers hear of each change.
 */
package com.baidu.cloud.media.download;

import java.util.Observable;

public class DownloadableVideoItem extends Observable {

    public enum DownloadStatus {
        NONE, PENDING, DOWNLOADING, PAUSED, COMPLETED, ERROR
    }

    private final String url;
    private final String localAbsolutePath;
    private volatile DownloadStatus status = DownloadStatus.NONE;
    private volatile float progress;

    DownloadableVideoItem(String url, String localAbsolutePath) {
        this.url = url;
        this.localAbsolutePath = localAbsolutePath;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalAbsolutePath() {
        return localAbsolutePath;
    }

    public DownloadStatus getStatus() {
        return status;
    }

    /** Per cent, 0 to 100. */
    public float getProgress() {
        return progress;
    }

    void update(DownloadStatus status, float progress) {
        this.status = status;
        this.progress = progress;
        setChanged();
        notifyObservers(this);
    }
}
