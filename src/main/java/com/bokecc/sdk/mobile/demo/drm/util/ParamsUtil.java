package com.bokecc.sdk.mobile.demo.drm.util;

import java.util.Locale;

/** Sizes for the progress text. */
public class ParamsUtil {
	/** Bytes as megabytes with two decimals, e.g. 1572864 gives "1.50". */
	public static String byteToM(long bytes) {
		return String.format(Locale.US, "%.2f", bytes / 1024.0 / 1024.0);
	}
}
