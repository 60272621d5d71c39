/*
 * Builds a path string under the external storage root for a given suffix, returning null when
 * storage isn't mounted.
 */
package com.solbedex.example.mars_era_networkers.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FireStarUtil {

	/**
	 * 拼接存储卡根路径与给定名称，未挂载存储卡时返回null
	 */
	public static String getLunBotuPath(Context context,String str) {

		String path = null;
		// 判断是否挂在存储卡
		String state = Environment.getExternalStorageState();
		// mounted代表存在
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			// 取得sdcard文件路径
			File pathFile = Environment.getExternalStorageDirectory();
			// The suffix is appended with no separator, so a root of /sd and str "/img" give
			// "/sd/img".
			path = pathFile.getAbsolutePath()+str;
		}

		return path;
	}

}
