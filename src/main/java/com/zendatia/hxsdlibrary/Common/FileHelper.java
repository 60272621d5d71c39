/*
 * Reports free space on the app's storage in whole megabytes, and inserts bitmaps into the system
 * media store as gallery images. The free-space check needs an instance holding a context; the
 * gallery save is static and takes its own context.
 */
package com.zendatia.hxsdlibrary.Common;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;

import java.io.File;

/**
 * 存储空间与相册
 */
public class FileHelper {
    private Context context;

    public FileHelper(Context context) {
        this.context = context;
    }

    /** 外部存储（没有时为内部存储）剩余空间，单位 MB */
    public long SDCardFree() {
        File dir = context.getExternalFilesDir(null);
        // Falls back to internal files when there is no external files dir or storage is not
        // mounted, so StatFs is never given a null directory.
        if (dir == null || !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getFilesDir();
        }
        StatFs stat = new StatFs(dir.getPath());
        // Integer division truncates, so 1.5 MB free reports 1.
        return stat.getAvailableBytes() / (1024 * 1024);
    }

    /** 保存图片到系统相册，返回图片的 Uri 字符串，失败为 null */
    public static String saveImageToGallery(Context context, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "hxsd_" + System.currentTimeMillis(), null);
    }
}
