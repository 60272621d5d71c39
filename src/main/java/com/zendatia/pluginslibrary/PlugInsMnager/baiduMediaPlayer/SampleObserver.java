/*
 * java.util.Observer that forwards every update to a weakly held listener, ignoring both the
 * Observable and the argument, plus a static mapping from download status to button text.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer;

import com.baidu.cloud.media.download.DownloadableVideoItem;

import java.lang.ref.WeakReference;
import java.util.Observable;
import java.util.Observer;

/**
 * 观察一个下载项，把它的变化转给当前界面的监听
 */
public class SampleObserver implements Observer {
    /**
     * Held weakly, so the observer does not keep the listener alive; after it is collected, or if
     * none was ever set, updates are dropped.
     */
    private WeakReference<ListViewItemProgressListener> listener;

    public void setListener(WeakReference<ListViewItemProgressListener> listener) {
        this.listener = listener;
    }

    @Override
    public void update(Observable o, Object arg) {
        ListViewItemProgressListener current = listener == null ? null : listener.get();
        if (current != null) {
            current.onStatusUpdate();
        }
    }

    /**
     * 下载状态对应按钮上的文字
     */
    public static String getStatusForUI(DownloadableVideoItem.DownloadStatus status) {
        if (status == null) {
            return "下载";
        }
        // Each label names the action a tap would take: DOWNLOADING shows pause, PAUSED shows
        // continue and ERROR shows retry, while null and unlisted states fall back to download.
        switch (status) {
            case PENDING:
                return "等待中";
            case DOWNLOADING:
                return "暂停";
            case PAUSED:
                return "继续";
            case COMPLETED:
                return "已完成";
            case ERROR:
                return "重试";
            default:
                return "下载";
        }
    }
}
