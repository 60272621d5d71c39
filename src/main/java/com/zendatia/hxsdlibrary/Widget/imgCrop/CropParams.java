package com.zendatia.hxsdlibrary.Widget.imgCrop;

import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Where the cropped picture is written, and its square output size.
 */
public class CropParams {
    public static final String CROP_TYPE = "image/*";
    public static final int DEFAULT_OUTPUT = 300;

    public Uri uri;
    public int outputX = DEFAULT_OUTPUT;
    public int outputY = DEFAULT_OUTPUT;

    public CropParams() {
        uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "crop_cache_file.jpg"));
    }
}
