/*
 * Static helpers around a private SharedPreferences file: they switch push on and off, remember
 * when the push list was last fetched, and handle a tap on a stored message. The tap handler first
 * marks the message read in SQLite and on the passed object, then routes to the message's action
 * through AppRouter. The class cannot be instantiated.
 */
package com.zendatia.commonbusiness.service.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.zendatia.commonbusiness.data.SQLiteData;
import com.zendatia.commonbusiness.data.entity.SQLiteMessage;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

/**
 * 推送消息管理：推送开关、上次拉取推送列表的时间、点击消息跳转
 */
public class PushMesManager {
    /**
     * These three constants name the preferences file and its two keys; changing any of them
     * orphans values that were already stored.
     */
    private static final String PREFS = "push_message";
    private static final String KEY_WORK = "push_work";
    private static final String KEY_LAST_TIME = "push_last_time";

    private PushMesManager() {
    }

    private static SharedPreferences prefs(Context context) {
        // It goes through the application context, so an Activity and a Service reach the same
        // file and the preferences never hold on to an Activity.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 开启推送 */
    public static void startWork(Context context) {
        prefs(context).edit().putBoolean(KEY_WORK, true).apply();
    }

    /** 恢复推送 */
    public static void resumeWork(Context context) {
        // Resuming is identical to starting: both store true under KEY_WORK.
        startWork(context);
    }

    /** 停止推送 */
    public static void stopWork(Context context) {
        prefs(context).edit().putBoolean(KEY_WORK, false).apply();
    }

    /** 上次拉取推送列表的时间（秒），没有拉取过为 "0" */
    public static String getPushLastTime(Context context) {
        return prefs(context).getString(KEY_LAST_TIME, "0");
    }

    public static void savePushLastTime(Context context) {
        // The time is stored in whole seconds as a string, so 1234567 ms becomes "1234"; apply
        // updates memory at once and writes to disk in the background.
        prefs(context).edit().putString(KEY_LAST_TIME, String.valueOf(System.currentTimeMillis() / 1000)).apply();
    }

    /**
     * 点击消息：标记为已读，按消息的 action 跳转
     *
     * @param flag Intent flag，-1 表示不加
     */
    public static void startActivityByMsg(Activity activity, SQLiteMessage message, int flag) {
        // The database row is marked read before navigation, so the read state is saved even if
        // routing fails or leaves this screen.
        SQLiteData.getInstance().UpdateMessageReadById(message.getMsgId());
        // This mirrors the database update on the caller's object, so a list adapter holding it
        // can show the read state without a new query.
        message.setReadFlag(1);
        // The value -1 selects the two-argument RouterGo; any other value is passed through as an
        // Intent flag.
        if (flag == -1) {
            AppRouter.RouterGo(message.getMsgAction(), message.getMsgActionParam());
        } else {
            AppRouter.RouterGo(message.getMsgAction(), message.getMsgActionParam(), flag);
        }
    }
}
