/*
 * Abstract callback tagged with a url string that is null until setUrl is called and is only
 * stored here; subclasses supply onStatusUpdate.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.baiduMediaPlayer;

/**
 * 下载进度监听：url 为下载项的标识，进度或状态变化时回调 onStatusUpdate
 */
public abstract class ListViewItemProgressListener {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public abstract void onStatusUpdate();
}
