/*
 * Reads and writes values in the private preferences file named setting. Each save or remove opens
 * its own editor and commits it at once, so a later read sees the change.
 */
package com.solbedex.example.mars_era_networkers.login;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's saved login state and choices (save, userid, tokens, avatar, nickname, codes, mobile...). */
public class Setting {
	private final SharedPreferences preferences;

	public Setting(Context context) {
		preferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public int getInt(String key, int defValue) {
		return preferences.getInt(key, defValue);
	}

	public void save(String key, String value) {
		// commit writes synchronously and blocks the caller until the file is written.
		preferences.edit().putString(key, value).commit();
	}

	public void remove(String key) {
		preferences.edit().remove(key).commit();
	}
}
