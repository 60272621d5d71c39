package com.solbedex.example.mars_era_networkers.utils;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

import java.security.MessageDigest;

/** MD5 for request signing, and the shared picture loader. */
public class Md5UtilsMy {
	private static BitmapUtils bitmapUtils;

	/** Lower-case hex MD5 of the UTF-8 text. */
	public static String md5(String text) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	public static BitmapUtils getBitmapUtils(Context context) {
		if (bitmapUtils == null) bitmapUtils = new BitmapUtils(context);
		return bitmapUtils;
	}
}
