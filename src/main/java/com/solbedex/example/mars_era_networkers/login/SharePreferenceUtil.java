/*
 * Wraps one private preferences file with named getters and setters for saved user name, password,
 * logged-in flag, first-launch flag and a printer switch. The instance, the preferences and the
 * editor are all static, so every caller shares one file and one editor. Each setter commits at
 * once, and each getter supplies its own default.
 */
package com.solbedex.example.mars_era_networkers.login;

import android.content.Context;
import android.content.SharedPreferences;

//SharedPreferences工具类
public class SharePreferenceUtil {

	/**
	 * Because these are static, every object of this class reads and writes the same file through
	 * the same editor.
	 */
	private static SharePreferenceUtil mSharePreferenceUtil;
	private static SharedPreferences mSharedPreferences;
	private static SharedPreferences.Editor mEditor;

	private static final String PREF_NAME = "DHC_BACKEND_SETTINGS";

	//自动输入用户名
	private static final String KEY_USER_NAME = "USER_NAME";
	//自动输入用户密码
	private static final String KEY_USER_PASS = "USER_PASS";
	//自动输入用户密码是否登录过
	private static final String KEY_IS_LOGINED = "IS_LOGINED";
	//判断是否是第一次启动的KEY
	private static final String KEY_IS_FIRST_TIME = "IS_FIRST_TIME";

    public static final String PRINTER_SWITCH = "offOrOn";

	/**
	 * The constructor is public and reassigns the static fields, so calling it directly also
	 * redirects objects made earlier; any exception during setup is swallowed.
	 */
	public SharePreferenceUtil(Context context) {
		try {
			mSharedPreferences = context.getSharedPreferences(PREF_NAME,
					Context.MODE_PRIVATE);
			mEditor = mSharedPreferences.edit();
			mEditor.apply();
		} catch (Exception e) {}
	}

	public static SharePreferenceUtil getInstance(Context context) {
		// Created lazily from the first context passed in; later calls return that instance and
		// ignore their context.
		if(mSharePreferenceUtil == null) {
			mSharePreferenceUtil = new SharePreferenceUtil(context);
		}
		return  mSharePreferenceUtil;
	}

	public void setUserName(String name) {
		mEditor.putString(KEY_USER_NAME, name);
		// `commit` writes synchronously before returning; its boolean result is ignored.
		mEditor.commit();
	}

	public String getUserName() {
		return mSharedPreferences.getString(KEY_USER_NAME, "");
	}

	public void setUserPass(String pass) {
		mEditor.putString(KEY_USER_PASS, pass);
		mEditor.commit();
	}

	public String getUserPass() {
		return mSharedPreferences.getString(KEY_USER_PASS, "");
	}

	public void setIsLogined(boolean islogin) {
		mEditor.putBoolean(KEY_IS_LOGINED, islogin);
		mEditor.commit();
	}

	public boolean getIsLogined() {
		return mSharedPreferences.getBoolean(KEY_IS_LOGINED, false);
	}

	public void setIsFirstTime(boolean isFirstTime) {
		mEditor.putBoolean(KEY_IS_FIRST_TIME, isFirstTime);
		mEditor.commit();
	}

	public boolean getIsFirstTime() {
		// Reads true until `setIsFirstTime(false)` has been stored.
		return mSharedPreferences.getBoolean(KEY_IS_FIRST_TIME, true);
	}
    //保存打印开关状态
    public void setPrinterSwitch(boolean switcher) {
        mEditor.putBoolean(PRINTER_SWITCH, switcher);
        mEditor.commit();
    }

    //判断打印开关状态
    public boolean getPrinterSwitch() {
        return mSharedPreferences.getBoolean(PRINTER_SWITCH, true);
    }

	public void cancel() {
		// Removes every key in the file, not only the login ones, so each getter then returns its
		// default: empty strings, false for logged-in, true for first-time and printer switch.
		mEditor.clear();
		mEditor.commit();
	}
	
}
