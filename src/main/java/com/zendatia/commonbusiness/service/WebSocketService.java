/*
 * Deprecated service stub: the empty constructor and onBind returning null leave it doing nothing
 * and offering no binder to clients.
 */
package com.zendatia.commonbusiness.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

@Deprecated
public class WebSocketService extends Service {
    public WebSocketService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
