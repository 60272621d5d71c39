/*
 * Downloads an APK on the IntentService worker thread, then opens the system installer on the
 * result. onHandleIntent reads the URL and directory extras and builds a DownloadTask. Its
 * listener turns progress into a notification and completion into installApk. The task runs
 * synchronously, so each intent is fully handled before the next. The notification manager and
 * builder are set for each intent and shared with the listener callbacks.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.updatemanager;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 下载Service
 */
public class UpdateService extends IntentService {

    //下载路径
    public static final String KEY_EXTRA_DOWNLOAD_URL = "_download_url";

    //文件存储路径
    public static final String KEY_EXTRA_DOWNLOAD_FILEPATH = "_download_filepath";

    //通知ID
    private static final int NOTIFICATION_ID = 0x110;

    //通知管理器
    private NotificationManager manager;

    //通知构造器
    private NotificationCompat.Builder builder;

    /**
     * The name given to IntentService labels its worker thread.
     */
    public UpdateService() {
        super("UpdateManager");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            //初始化变量
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            builder = new NotificationCompat.Builder(this);
            //开启下载
            String url = intent.getStringExtra(KEY_EXTRA_DOWNLOAD_URL);
            String path = intent.getStringExtra(KEY_EXTRA_DOWNLOAD_FILEPATH);
            if (path == null) {
                // Without a path extra the file ends up at the external cache directory's
                // apk/newVersion.apk.
                path = getExternalCacheDir().getAbsolutePath();
            }
            DownloadTask task = new DownloadTask(url, path, new UpdateListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onDownloading(int progress) {
                    updateProgress(progress);
                }

                @Override
                public void onCompleteDownload(File file) {
                    installApk(file);
                }

                @Override
                public void onFailDownload() {

                }
            });
            // Blocks this worker thread until the download ends; the listener callbacks run on
            // this same thread.
            task.start();
        }
    }

    /**
     * Shows a determinate notification out of 100. At 100 or more, the text and icon switch to
     * done and the bar is clamped to 100. The notification is then posted and cancelled at once,
     * so it vanishes when the download finishes.
     */
    private void updateProgress(int progress) {
        //通知栏
        builder.setContentText(progress < 100 ? "正在下载" : "下载完成")
                .setProgress(100, progress < 100 ? progress : 100, false);
        builder.setSmallIcon(progress < 100 ? android.R.drawable.stat_sys_download :
                android.R.drawable.stat_sys_download_done);
        // FLAG_CANCEL_CURRENT replaces any matching PendingIntent for request code 0, so each
        // update carries a new one.
        PendingIntent intent = PendingIntent.getActivity(this, 0,
                new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(intent);
        manager.notify(NOTIFICATION_ID, builder.build());
        if (progress >= 100) {
            //移除通知
            manager.cancel(NOTIFICATION_ID);
        }
    }

    private void installApk(File file) {
        try {
            Uri uri;
            if (getCurrentOsVersion() >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(this,
                        "com.solbedex.example.mars_era_networkers.provider",
                        file);
            } else {
                uri = Uri.fromFile(file);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri,
                    "application/vnd.android.package-archive");
            // NEW_TASK is needed to start an activity from a Service context; the read grant lets
            // the installer open the content Uri.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前系统版本
     */
    private int getCurrentOsVersion() {
        int version = Build.VERSION.SDK_INT;
        return version;
    }
}
