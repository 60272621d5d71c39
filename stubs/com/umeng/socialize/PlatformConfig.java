/*
 * Stand-in for the umeng share SDK's platform keys (no registry serves that SDK): the stand-in
 * reaches no platform, so it needs no keys.
 */
package com.umeng.socialize;

public class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
