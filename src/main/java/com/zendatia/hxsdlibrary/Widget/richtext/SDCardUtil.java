/*
 * Compresses the bitmap at JPEG quality 90 into the richtext folder under the external storage
 * root, naming the file by the current millisecond and a random 0 to 9999. If the folder can't be
 * made, opening the stream throws and the IOException branch returns.
 */
package com.zendatia.hxsdlibrary.Widget.richtext;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 富文本编辑器插入的图片存到 SD 卡
 */
public class SDCardUtil {

    /**
     * 把图片以 JPEG 存到 SD 卡的 richtext 目录，返回文件路径；存不下时为 ""
     */
    public static String saveToSdCard(Bitmap bitmap) {
        File dir = new File(Environment.getExternalStorageDirectory(), "richtext");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return file.getAbsolutePath();
    }
}
