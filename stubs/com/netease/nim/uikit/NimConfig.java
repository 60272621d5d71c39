/*
 * Stand-in for the NIM UI kit's SDK options (no registry serves that kit).
 */
package com.netease.nim.uikit;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;

public class NimConfig {
    private NimConfig() {
    }

    public static SDKOptions options(Context context) {
        return new SDKOptions();
    }
}
