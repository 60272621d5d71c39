package com.zendatia.pluginslibrary.PlugInsMnager.updatemanager;

import java.io.File;

/**
 * 下载监听器
 */
public interface UpdateListener {
    /**
     * 开始下载
     */
    void onStart();

    /**
     * 下载中
     *
     * @param progress 进度
     */
    void onDownloading(int progress);

    /**
     * 完成下载
     *
     * @param file apk file
     */
    void onCompleteDownload(File file);

    /**
     * 下载失败
     */
    void onFailDownload();
}
