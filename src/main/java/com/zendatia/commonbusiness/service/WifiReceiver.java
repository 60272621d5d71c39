/*
 * Reacts to each broadcast in two independent steps. First, while the app's own task is on top, it
 * shows a toast warning when the network type is 2G, 3G or 4G. Then, when the device is off Wi-Fi
 * and the download settings forbid mobile downloads, it stops every download in the hxsd_down_load
 * manager and posts an EventBus_WifyChange with value 2.
 */
package com.zendatia.commonbusiness.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.baidu.cloud.media.download.VideoDownloadManager;
import com.zendatia.commonbusiness.data.entity.DownloadSetttingModel;
import com.zendatia.commonbusiness.data.entity.EventBus_WifyChange;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.NetworkUtils;
import com.zendatia.hxsdlibrary.Common.ToastUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class WifiReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read before the foreground check because the download step below uses it whether or not
        // the app is visible.
        boolean isWifi = NetworkUtil.isWifi(context);
        // Only a foreground app warns; getNetworkType is called once per comparison, up to three
        // times.
        if (!isApplicationBroughtToBackground(context)) {
            // 移动网络类型（2G、3G、4G）时提示流量消耗
            if (NetworkUtils.getNetworkType(context) == NetworkUtils.NETWORK_2G || NetworkUtils.getNetworkType(context) == NetworkUtils.NETWORK_3G || NetworkUtils.getNetworkType(context) == NetworkUtils.NETWORK_4G)
                ToastUtil.show(context, "您当前处于移动网络环境下，继续使用可能产生流量", Toast.LENGTH_LONG);
        }
        // Downloads continue when either the device is on Wi-Fi or DownloadSetttingModel allows
        // mobile downloads.
        if (!isWifi && !DownloadSetttingModel.getInstance().isMobileNetDownload()) {

            VideoDownloadManager.getInstance(context, "hxsd_down_load").stopAll();
            EventBus.getDefault().post(new EventBus_WifyChange(2));
        }

    }

    /**
     * Returns true only when the top task's activity belongs to another package; an empty task
     * list yields false, which counts as foreground.
     */
    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
