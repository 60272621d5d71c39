/*
 * Stand-in for the umeng share SDK's image (no registry serves that SDK).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public UMImage(Context context, int resId) {
        this.url = "res://" + resId;
    }
}
