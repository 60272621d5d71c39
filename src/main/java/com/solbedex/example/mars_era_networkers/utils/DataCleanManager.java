/*
 * Measures and empties the internal cache directory and, when present, the external one. Sizes
 * come from a recursive walk that adds up the lengths of regular files. Clearing deletes
 * everything inside each directory but keeps the directory itself.
 */
package com.solbedex.example.mars_era_networkers.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/** Size and clearing of the app's cache folders (internal and external). */
public class DataCleanManager {
	public static String getTotalCacheSize(Context context) throws Exception {
		long size = getFolderSize(context.getCacheDir());
		if (context.getExternalCacheDir() != null) size += getFolderSize(context.getExternalCacheDir());
		return getFormatSize(size);
	}

	public static void clearAllCache(Context context) {
		deleteDir(context.getCacheDir());
		if (context.getExternalCacheDir() != null) deleteDir(context.getExternalCacheDir());
	}

	private static void deleteDir(File dir) {
		File[] children = dir == null ? null : dir.listFiles();
		if (children == null) return;
		for (File child : children) {
			deleteDir(child);
			// Children are emptied first because File.delete fails on a non-empty directory.
			child.delete();
		}
	}

	private static long getFolderSize(File file) {
		if (file == null) return 0;
		File[] children = file.listFiles();
		// listFiles returns null for a plain file, so that case returns the file's length.
		if (children == null) return file.isFile() ? file.length() : 0;
		long size = 0;
		for (File child : children) size += getFolderSize(child);
		return size;
	}

	/** 0 gives "0.0Byte"; then KB, MB, GB, TB with two decimals. */
	private static String getFormatSize(double size) {
		double kilo = size / 1024;
		// Example: 512 bytes gives 512.0Byte, 1536 gives 1.50KB, and 3 * 1024 * 1024 gives 3.00MB.
		if (kilo < 1) return size + "Byte";
		String[] units = {"KB", "MB", "GB", "TB"};
		int unit = 0;
		while (kilo >= 1024 && unit < units.length - 1) {
			kilo /= 1024;
			unit++;
		}
		return new BigDecimal(kilo).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
	}
}
