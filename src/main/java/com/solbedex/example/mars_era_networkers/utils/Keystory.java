package com.solbedex.example.mars_era_networkers.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.Map;
import java.util.TreeMap;

/**
 * Hosts, client information and request signing. servers is the course site's API, urls the
 * employment class's. The system property "legacy.server" (for example http://127.0.0.1:8080)
 * points both at another server.
 */
public class Keystory {
	public static String servers = host("https://api.public.example/");
	public static String urls = host("https://api.course.example/");
	public static String appid = "YOUR_APP_ID";
	public static String appkey = "YOUR_APP_KEY";
	public static String devices = Build.MODEL;
	public static String canshu_os = "android" + Build.VERSION.RELEASE;
	public static String channel_name = "official";
	/** The query that the last params(...) call signed, keys in order. */
	public static String signString = "";

	private static String host(String host) {
		String server = System.getProperty("legacy.server");
		return server == null ? host : server.replaceAll("/$", "") + "/";
	}

	/**
	 * Signs the parameters with appid and the device's udid added: the query is key=value pairs in
	 * key order, left in signString; the sign is md5(upper(md5(query)) + appkey).
	 */
	public static String params(Context context, Map<String, String> map) {
		Map<String, String> sorted = new TreeMap<String, String>(map);
		sorted.put("appid", appid);
		sorted.put("udid", ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : sorted.entrySet()) {
			if (sb.length() > 0) sb.append('&');
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		signString = sb.toString();
		return Md5UtilsMy.md5(Md5UtilsMy.md5(signString).toUpperCase() + appkey);
	}
}
