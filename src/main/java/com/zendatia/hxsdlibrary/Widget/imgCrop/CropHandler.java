package com.zendatia.hxsdlibrary.Widget.imgCrop;

import android.app.Activity;
import android.net.Uri;

/**
 * 接收拍照/相册裁剪的结果
 */
public interface CropHandler {

    void onPhotoCropped(Uri uri);

    void onCropCancel();

    void onCropFailed(String message);

    CropParams getCropParams();

    Activity getContext();
}
