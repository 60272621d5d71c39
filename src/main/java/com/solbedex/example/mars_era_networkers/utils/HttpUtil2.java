/*
 * Signs soft and page, with appid and udid added by Keystory.params, and POSTs to ws/course/list
 * with the signed query in the URL and a client-information header; the caller's callback receives
 * the xUtils result.
 */
package com.solbedex.example.mars_era_networkers.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/** A page of a category's courses (ws/course/list), signed like the other requests. */
public class HttpUtil2 {
	public static void sendHttpRequest(String soft, String page, Context context, RequestCallBack<String> callBack) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("soft", soft);
		map.put("page", page);
		String sign = Keystory.params(context, map);
		// signString is read right after params fills it, so no other signing call may come
		// between them.
		String url = Keystory.servers + "ws/course/list?" + Keystory.signString + "&sign=" + sign;
		String udid = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		RequestParams params = new RequestParams();
		// The header joins plat, ver, device, os, channel_name, app_name and udid as name:value
		// pairs separated by |.
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:" + Keystory.devices + "|os:" + Keystory.canshu_os + "|channel_name:" + Keystory.channel_name + "|app_name:hxwx|udid:" + udid);
		new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, callBack);
	}
}
