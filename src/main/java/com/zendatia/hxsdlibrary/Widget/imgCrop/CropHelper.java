package com.zendatia.hxsdlibrary.Widget.imgCrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照或从相册选图并裁剪：相册选图直接裁剪到 CropParams.uri（请求码 127）；拍照存到该文件（请求码 128），再裁剪
 */
public class CropHelper {
    public static final int REQUEST_CROP = 127;
    public static final int REQUEST_CAMERA = 128;

    public static Intent buildCaptureIntent(Uri uri, boolean output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (output) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        return intent;
    }

    public static Intent buildCropFromGalleryIntent(Context context, CropParams params) {
        return cropExtras(new Intent(Intent.ACTION_GET_CONTENT, null).setType(CropParams.CROP_TYPE), params);
    }

    private static Intent buildCropFromUriIntent(CropParams params) {
        return cropExtras(new Intent("com.android.camera.action.CROP").setDataAndType(params.uri, CropParams.CROP_TYPE), params);
    }

    private static Intent cropExtras(Intent intent, CropParams params) {
        return intent.putExtra("crop", "true")
                .putExtra("aspectX", params.aspectX)
                .putExtra("aspectY", params.aspectY)
                .putExtra("outputX", params.outputX)
                .putExtra("outputY", params.outputY)
                .putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (handler == null) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCropCancel();
        } else if (resultCode != Activity.RESULT_OK) {
            handler.onCropFailed("result " + resultCode);
        } else if (requestCode == REQUEST_CROP) {
            handler.onPhotoCropped(handler.getCropParams().uri);
        } else if (requestCode == REQUEST_CAMERA) {
            handler.getContext().startActivityForResult(buildCropFromUriIntent(handler.getCropParams()), REQUEST_CROP);
        }
    }

    public static boolean clearCachedCropFile(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return false;
        }
        File file = new File(uri.getPath());
        return file.exists() && file.delete();
    }
}
