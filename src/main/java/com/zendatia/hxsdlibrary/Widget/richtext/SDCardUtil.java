package com.zendatia.hxsdlibrary.Widget.richtext;

import android.graphics.Bitmap;

import com.zendatia.hxsdlibrary.Common.ImageUtil;

/**
 * 编辑器插图的保存
 */
public class SDCardUtil {

    /**
     * 保存图片，返回文件路径
     */
    public static String saveToSdCard(Bitmap bitmap) {
        return ImageUtil.saveMyBitmap("rich_" + System.currentTimeMillis(), bitmap);
    }
}
