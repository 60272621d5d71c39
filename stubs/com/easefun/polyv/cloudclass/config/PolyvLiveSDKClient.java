/*
 * Stand-in for the Polyv live SDK's client, which the application configures. There is no Polyv
 * server, so the settings are not used.
 */
package com.easefun.polyv.cloudclass.config;

import android.content.Context;

public class PolyvLiveSDKClient {
    private static final PolyvLiveSDKClient instance = new PolyvLiveSDKClient();

    public static PolyvLiveSDKClient getInstance() {
        return instance;
    }

    public void initContext(Context context) {
    }

    public void enableHttpDns(boolean enable) {
    }

    public void setAppIdSecret(String appId, String appSecret) {
    }
}
