package com.zendatia.hxsdlibrary.Widget.imgCrop;

import android.app.Activity;
import android.net.Uri;

/**
 * Receives the outcome of a capture or gallery pick handed to CropHelper.handleResult.
 */
public interface CropHandler {
    void onPhotoCropped(Uri uri);

    void onCropCancel();

    void onCropFailed(String message);

    CropParams getCropParams();

    Activity getContext();
}
