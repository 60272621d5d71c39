/*
 * Collects a feedback message and contact text and submits them to ws/mobile/suggest. initFind
 * reads token and userid from Setting once, when the screen is created, and binds the views. click
 * then attaches the listeners, so it must run after initFind. The commit button's initHttp trims
 * both fields, signs them with userid and token through Keystory, and POSTs them. getCode puts the
 * response's "msg" into Code; "成功" closes the screen with a confirmation toast, and any other text
 * is shown as it is.
 */
package com.solbedex.example.mars_era_networkers.setting.all;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class YijianActivity extends Activity implements View.OnClickListener {
	Setting st;
	/**
	 * Code holds the response's "msg" text, not a numeric code; getCode sets it and the success
	 * callback reads it.
	 */
	String token, userid, content, contact, Code;
	Button b_exit;
	ImageView gy_left;
	EditText et_content, et_Method;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yijian);
		initFind();
		click();
	}

	public void initFind() {
		st = new Setting(this);
		token = st.getString("tokens", "tokens");
		userid = st.getString("userid", "userid");
		// b_exit is bound to the submit button b_commit, not to an exit control.
		b_exit = (Button) findViewById(R.id.b_commit);
		gy_left = (ImageView) findViewById(R.id.gy_left);
		et_content = (EditText) findViewById(R.id.et_content);
		et_Method = (EditText) findViewById(R.id.et_Method);

	}

	public void click() {
		b_exit.setOnClickListener(this);
		gy_left.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gy_left:
			finish();
			break;
		case R.id.b_commit:
			initHttp();
			break;
		}
	}

	public void initHttp() {
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		String udid = tm.getDeviceId();

		// Both values are trimmed, so text made only of spaces is signed and sent as an empty
		// string.
		content = et_content.getText().toString().trim();
		contact = et_Method.getText().toString().trim();

		String url;
		Map<String, String> map = new HashMap<String, String>();
		map.put("contact", contact);
		map.put("content", content);
		map.put("userid", userid);
		map.put("token", token);

		// The map values reach the server only through this sign and Keystory.signString; the
		// request itself carries just the header.
		String sign = Keystory.params(this, map);

		url = Keystory.servers + "ws/mobile/suggest?" + Keystory.signString
				+ "&sign=" + sign;
		RequestParams params = new RequestParams();
		params.addHeader("V-App-Client-Information",
				"plat:android|ver:1.7.2|device:" + Keystory.devices + "|os:"
						+ Keystory.canshu_os + "|channel_name:" + Keystory.channel_name
						+ "|app_name:hxwx|udid:" + udid);
		HttpUtils hu = new HttpUtils();

		hu.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Toast.makeText(YijianActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String results = responseInfo.result;
				getCode(results);
				if ("成功".equals(Code)) {
					// finish only schedules the close, so the activity is still a valid context
					// for the toast created next.
					finish();
					Toast.makeText(YijianActivity.this, "意见反馈提交成功", Toast.LENGTH_SHORT).show();
				}else {
					// Appending "" turns a null Code into the text "null", which happens when the
					// first body received fails to parse.
					Toast.makeText(YijianActivity.this, Code+"", Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	public String getCode(String jsonstr) {
		try {
			JSONObject jsonboj = new JSONObject(jsonstr);
			Code = jsonboj.optString("msg");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return Code;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(YijianActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(YijianActivity.this);

	}
}
