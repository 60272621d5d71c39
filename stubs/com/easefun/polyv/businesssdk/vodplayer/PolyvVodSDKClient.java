/*
 * Stand-in for the Polyv video-on-demand SDK's client, which the application configures. There is
 * no Polyv server, so the settings are not used.
 */
package com.easefun.polyv.businesssdk.vodplayer;

public class PolyvVodSDKClient {
    private static final PolyvVodSDKClient instance = new PolyvVodSDKClient();

    public static PolyvVodSDKClient getInstance() {
        return instance;
    }

    public void setConfig(String config, String aesKey, String iv) {
    }

    public void initConfig(String appId, String appSecret) {
    }
}
