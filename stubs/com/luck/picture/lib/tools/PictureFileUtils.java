/*
 * Stand-in for PictureSelector's file helper (see com.luck.picture.lib.PictureSelector): the
 * picker keeps its compressed and cropped copies in the app's external cache, which this empties.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    public static void deleteCacheDirFile(Context context) {
        File dir = context.getExternalCacheDir();
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isFile()) file.delete();
        }
    }
}
