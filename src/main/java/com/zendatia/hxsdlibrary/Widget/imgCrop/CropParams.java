package com.zendatia.hxsdlibrary.Widget.imgCrop;

import android.net.Uri;

import java.io.File;

/**
 * 裁剪参数：uri 是拍照和裁剪结果共用的缓存文件
 */
public class CropParams {
    public static final String CROP_TYPE = "image/*";
    public Uri uri;
    public int aspectX = 1;
    public int aspectY = 1;
    public int outputX = 300;
    public int outputY = 300;

    public CropParams() {
        uri = Uri.fromFile(new File(System.getProperty("java.io.tmpdir"), "crop_cache_file.jpg"));
    }
}
