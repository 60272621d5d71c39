/*
 * Bitmap helpers. They encode a bitmap as single-line Base64 JPEG, decode a file downsampled by
 * powers of two toward a target size, and save a JPEG to the external storage root.
 */
package com.zendatia.hxsdlibrary.Common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具: 压缩, 保存, Base64
 */
public class ImageUtil {
    private ImageUtil() {
    }

    /** JPEG 编码后的 Base64 (不换行, 可直接放进 JSON 字符串) */
    public static String bitmapToBase64String(Bitmap bitmap) {
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** 按目标宽高抽样读取图片 */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        // Doubles the sample while one more halving would still meet both targets, so the result
        // stays at least reqWidth by reqHeight. For a 4000x3000 file and a 1000x1000 target it
        // stops at 2 and gives 2000x1500, because 4 would drop the height to 750. An unreadable
        // file keeps sample 1, and the second decode returns null.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /** 保存为外部存储上的 JPEG, 返回路径 (失败为 null) */
    public static String saveMyBitmap(String name, Bitmap bitmap) {
        // Writes name.jpg at quality 90, replacing any file of that name. An IOException gives
        // null.
        File file = new File(Environment.getExternalStorageDirectory(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
