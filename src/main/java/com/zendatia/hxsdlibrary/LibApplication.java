/*
 * A static holder for the application context. getContext returns null until Init has run.
 */
package com.zendatia.hxsdlibrary;

import android.content.Context;

/**
 * 基础库初始化：保存 Application 的 Context，供不带 Context 的工具类使用
 */
public class LibApplication {
    private static Context context;

    private LibApplication() {
    }

    public static void Init(Context context) {
        // Stores the application context, never the activity or service that was passed in.
        LibApplication.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
