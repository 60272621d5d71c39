package com.bokecc.sdk.mobile.demo.drm.util;

import android.content.Context;

/** The demo's log recorder: stop() ends the logcat process that records the app's log, if one runs. */
public class LogcatHelper {
	private static LogcatHelper instance;
	private Process process;

	public static LogcatHelper getInstance(Context context) {
		if (instance == null) instance = new LogcatHelper();
		return instance;
	}

	public void stop() {
		if (process != null) process.destroy();
		process = null;
	}
}
