/*
 * Stand-in for PictureSelector's file helper (the library is not served by Maven Central): the
 * picker's copies live in the app's cache folder "picture"; this deletes them.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    public static File cacheDir(Context context) {
        return new File(context.getCacheDir(), "picture");
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = cacheDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }
}
