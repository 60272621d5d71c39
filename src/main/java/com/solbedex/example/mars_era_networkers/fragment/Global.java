/*
 * Holds static file paths under the app's directory on external storage, with cache text files in
 * mnewsav and one file in persionsav.
 */
package com.solbedex.example.mars_era_networkers.fragment;

import android.os.Environment;

public class Global {

	/**
	 * Computed once when the class loads, from the external storage directory reported at that
	 * time.
	 */
	public static String SDCardRoot = Environment.getExternalStorageDirectory()
			+ "/Android/data/com.solbedex.example.mars_era_networkers/files";
	public static String SAVE_PATH = SDCardRoot + "/mnewsav";
	public static String SAVE_PATH_CAT = SAVE_PATH + "/newscat.txt";
	public static String SAVE_ZHIBO_CAT = SAVE_PATH + "/zhibo.txt";
	public static String SAVE_PATH_NEWSLIST = SAVE_PATH + "/corsecat.txt";
	public static String SAVE_PATH_RECORD = SAVE_PATH + "/recordcat.txt";
	public static String SAVE_PATH_ATTENTION = SAVE_PATH + "/attentioncat.txt";
	public static String SAVE_PATH_SECTION = SAVE_PATH + "/sectioncat.txt";
	public static String PERSION_SAVE_PATH = SDCardRoot + "/persionsav";
	public static String SAVE_PATH_PERSION = PERSION_SAVE_PATH
			+ "/persionsav.txt";

}
