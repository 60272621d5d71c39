package com.solbedex.example.mars_era_networkers.utils;

import android.content.Context;

import java.io.File;

/** Deletes a downloaded file, or a folder with all it holds. */
public class DeleteFileUtil {
	public static void DeleteFile(Context context, File file) {
		if (file.isDirectory()) {
			File[] children = file.listFiles();
			if (children != null) {
				for (File child : children) DeleteFile(context, child);
			}
		}
		file.delete();
	}
}
