package com.bokecc.sdk.mobile.demo.drm.util;

import android.content.Context;

import java.io.File;

/** Files of downloaded videos, under the app's external files in CCDownload. */
public class MediaUtil {
	/** The file for a title and extension, its folder made; null if the folder can't be made. */
	public static File createFile(Context context, String title, String ext) {
		File dir = new File(context.getExternalFilesDir(""), "CCDownload");
		if (!dir.isDirectory() && !dir.mkdirs()) return null;
		return new File(dir, title + ext);
	}
}
