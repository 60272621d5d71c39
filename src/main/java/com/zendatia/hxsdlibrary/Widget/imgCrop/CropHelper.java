/*
 * Static helpers for the photo flow: the caller starts the intents built here with
 * startActivityForResult and passes each result to handleResult, which routes it by request code.
 * A capture must be built with buildCaptureIntent before its result arrives, because the
 * crop-after-capture choice is kept in one static flag shared by all callers. When cropping
 * follows a capture, handleResult starts the crop activity from the handler's activity, whose
 * result must again be passed to handleResult.
 */
package com.zendatia.hxsdlibrary.Widget.imgCrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Builds the capture and gallery-crop intents and hands their results to a CropHandler. A photo
 * taken (REQUEST_CAMERA) is then cropped into the same file (REQUEST_CROP); a cropped file
 * reaches onPhotoCropped.
 */
public class CropHelper {
    public static final int REQUEST_CROP = 127;
    public static final int REQUEST_CAMERA = 128;

    private static boolean sCropAfterCapture = true;

    private CropHelper() {
    }

    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (handler == null) return;
        // A cancel reports onCropCancel whatever the request was. Result codes other than cancel
        // and OK, and unknown request codes, are ignored.
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCropCancel();
        } else if (resultCode == Activity.RESULT_OK) {
            CropParams params = handler.getCropParams();
            if (params == null) {
                handler.onCropFailed("CropHandler's params MUST NOT be null!");
                return;
            }
            switch (requestCode) {
                case REQUEST_CROP:
                    handler.onPhotoCropped(params.uri);
                    break;
                case REQUEST_CAMERA:
                    if (!sCropAfterCapture) {
                        handler.onPhotoCropped(params.uri);
                        break;
                    }
                    // The crop reads from and writes to the same params.uri, so the cropped
                    // picture replaces the captured file.
                    handler.getContext().startActivityForResult(buildCropFromUriIntent(params), REQUEST_CROP);
                    break;
            }
        }
    }

    /** Camera capture into uri; crop names whether the crop step follows (handleResult does it). */
    public static Intent buildCaptureIntent(Uri uri, boolean crop) {
        sCropAfterCapture = crop;
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .putExtra("crop", String.valueOf(crop));
    }

    /** Picks a picture from the gallery and crops it into params.uri. */
    public static Intent buildCropFromGalleryIntent(Context context, CropParams params) {
        return cropExtras(new Intent(Intent.ACTION_GET_CONTENT).setType(CropParams.CROP_TYPE), params);
    }

    private static Intent buildCropFromUriIntent(CropParams params) {
        return cropExtras(new Intent("com.android.camera.action.CROP").setDataAndType(params.uri, CropParams.CROP_TYPE), params);
    }

    private static Intent cropExtras(Intent intent, CropParams params) {
        // Crop settings: a fixed 1:1 aspect, the output size from params, and params.uri as the
        // JPEG target file.
        return intent.putExtra("crop", "true")
                .putExtra("aspectX", 1)
                .putExtra("aspectY", 1)
                .putExtra("outputX", params.outputX)
                .putExtra("outputY", params.outputY)
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, params.uri)
                .putExtra("outputFormat", "JPEG");
    }

    public static boolean clearCachedCropFile(Uri uri) {
        if (uri == null || uri.getPath() == null) return false;
        File file = new File(uri.getPath());
        // Returns false for a null uri or path, a missing file, or a failed delete.
        return file.exists() && file.delete();
    }
}
