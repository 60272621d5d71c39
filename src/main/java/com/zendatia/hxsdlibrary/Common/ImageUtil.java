package com.zendatia.hxsdlibrary.Common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zendatia.hxsdlibrary.LibApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class ImageUtil {

    /**
     * 把图片存成应用缓存目录下的 name.jpg，返回文件路径；失败返回 null
     */
    public static String saveMyBitmap(String name, Bitmap bitmap) {
        File file = new File(LibApplication.getContext().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 按不超过 reqWidth x reqHeight 的大小读入图片（整数倍缩小）
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int inSampleSize = 1;
        while (reqWidth > 0 && reqHeight > 0
                && (options.outWidth / (inSampleSize * 2) >= reqWidth || options.outHeight / (inSampleSize * 2) >= reqHeight)) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
