/*
 * Stand-in for the umeng share SDK's entry point (no registry serves that SDK). It keeps the
 * shares that ShareAction hands out in this process.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class UMShareAPI {
    private static UMShareAPI instance;
    private final List<ShareAction> shared = new ArrayList<>();

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** The share SDK's own screens answer nothing here, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The shares handed out so far, oldest first. */
    public List<ShareAction> getShared() {
        return shared;
    }
}
