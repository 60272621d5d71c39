package com.solbedex.example.mars_era_networkers.utils;

import android.content.Context;

import com.lidroid.xutils.BitmapUtils;

/** The picture loader of the older adapters: the same one as Md5UtilsMy's. */
public class Md5Utils {
	public static BitmapUtils getBitmapUtils(Context context) {
		return Md5UtilsMy.getBitmapUtils(context);
	}
}
