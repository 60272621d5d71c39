/*
 * Stand-in for the Polyv link-mic (talk with the teacher) SDK's client, which the application
 * configures. There is no Polyv server, so the settings are not used.
 */
package com.easefun.polyv.linkmic;

public class PolyvLinkMicClient {
    private static final PolyvLinkMicClient instance = new PolyvLinkMicClient();

    public static PolyvLinkMicClient getInstance() {
        return instance;
    }

    public void setAppIdSecret(String appId, String appSecret) {
    }
}
