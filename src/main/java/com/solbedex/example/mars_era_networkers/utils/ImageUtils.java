/*
 * Starts the camera, gallery and crop activities with request codes 5001, 5002 and 5003. Camera
 * and crop first insert an empty MediaStore image and ask for output there. That Uri is kept in a
 * static field for the caller's onActivityResult, and a later call replaces it. The gallery result
 * instead carries its Uri in the returned intent.
 */
package com.solbedex.example.mars_era_networkers.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/** Avatar picking: camera (request 5001), gallery (5002), then crop (5003) into a new picture. */
public class ImageUtils {
	public static Uri imageUriFromCamera;
	public static Uri cropImageUri;

	public static void openCameraImage(Activity activity) {
		imageUriFromCamera = newImage(activity);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
		activity.startActivityForResult(intent, 5001);
	}

	public static void openLocalImage(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, 5002);
	}

	public static void cropImage(Activity activity, Uri source) {
		cropImageUri = newImage(activity);
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(source, "image/*");
		intent.putExtra("crop", "true");
		// A 1:1 aspect with 300 x 300 output gives a square picture.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropImageUri);
		activity.startActivityForResult(intent, 5003);
	}

	private static Uri newImage(Activity activity) {
		return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
	}
}
