/*
 * Starts an APK update by handing the download URL and an optional target directory to
 * UpdateService in an Intent. Callers configure it through Builder, which requires a URL. The
 * service does the download and install work in the background once start is called.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.updatemanager;

import android.content.Context;
import android.content.Intent;

import java.io.File;

/**
 * APK版本更新
 */
public class UpdateManager {
    //上下文
    private Context context;

    //下载参数
    private UpdateParams params;

    /**
     * Private, so instances come only from Builder.build, which ensures params and its URL are
     * non-null.
     */
    private UpdateManager(Context context, UpdateParams params) {
        this.context = context;
        this.params = params;
    }

    public void start() {
        Intent intent = new Intent(context, UpdateService.class);
        //传入下载链接
        intent.putExtra(UpdateService.KEY_EXTRA_DOWNLOAD_URL, params.getDownloadUrl());
        //传入下载地址
        if (params.getFilePath() != null) {
            // The path extra is added only when set; otherwise UpdateService falls back to the
            // app's external cache directory.
            intent.putExtra(UpdateService.KEY_EXTRA_DOWNLOAD_FILEPATH, params.getFilePath().getAbsolutePath());
        }
        // Returns at once; the download runs later on the service's worker thread.
        context.startService(intent);
    }


    public static class Builder {
        private Context context;

        private UpdateParams params;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * params is created by whichever setter runs first, so the setters can be called in any
         * order.
         */
        public Builder setDownloadUrl(String downloadUrl) {
            if (params == null) {
                params = new UpdateParams();
            }
            this.params.setDownloadUrl(downloadUrl);
            return this;
        }

        public Builder setFilePath(File filePath) {
            if (params == null) {
                params = new UpdateParams();
            }
            this.params.setFilePath(filePath);
            return this;
        }

        public UpdateManager build() {
            // Fails both when no setter was called and when only setFilePath was, or the URL was
            // set to null.
            if (params == null || params.getDownloadUrl() == null) {
                throw new LackParamsException("lack necessary params,do you call setDownloadUrl?");
            }
            return new UpdateManager(context, params);
        }
    }
}
