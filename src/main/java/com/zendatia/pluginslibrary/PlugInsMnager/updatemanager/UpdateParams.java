/*
 * Mutable holder for the download URL and the optional save directory; UpdateManager.Builder fills
 * it and UpdateManager.start copies it into Intent extras.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.updatemanager;

import java.io.File;

/**
 * 下载参数
 */
public class UpdateParams {
    //下载路径
    private String downloadUrl;

    //存储路径
    private File filePath;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public File getFilePath() {
        return filePath;
    }

    public void setFilePath(File filePath) {
        this.filePath = filePath;
    }
}
