/*
 * Runs the second step of password recovery, sending the verification code the user typed. At
 * creation it reads the mobile number saved by FindPasswordActivity plus the stored token and
 * userid. On `b_codenext` it reads and saves the code, builds a parameter map for Keystory to
 * sign, and POSTs to `ws/findpwd/steptwo`. When the code is "200" it opens SetnewpwdActivity and
 * finishes; otherwise it shows the server message.
 */
package com.solbedex.example.mars_era_networkers.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class InputCodeActivity extends Activity implements View.OnClickListener {

	Button b_codenext;
	EditText et_code;
	String mobile = "", phonecode = "", msgs = "", codes = "", token, userid;
	Setting st;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inputcode);
		initFind();
		click();
	}

	public void initFind() {
		b_codenext = (Button) findViewById(R.id.b_codenext);
		et_code = (EditText) findViewById(R.id.et_code);
		// The field is still empty when the screen is created. initHttp reads it again before
		// sending.
		phonecode = et_code.getText().toString().trim();
		st = new Setting(this);
		// These values are read once here, so changes to Setting made after creation are not
		// picked up.
		mobile = st.getString("mobile", "mobile");

		token = st.getString("tokens", "tokens");
		userid = st.getString("userid", "userid");
	}

	public void click() {
		b_codenext.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.b_codenext:
			initHttp();
			break;

		default:
			break;
		}
	}

	public void initHttp() {

		// 获取串字段
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		String udid = tm.getDeviceId();
		phonecode = et_code.getText().toString().trim();
		// The code is stored before the request and stays stored even if the request fails.
		st.save("phonecode", phonecode);
		

		// 获取到参数，然后拼接sign
		
		Map<String,String> map = new HashMap<String, String>();
		map.put("mobile", mobile);
		map.put("phonecode", phonecode);
		map.put("userid",userid);
		map.put("token", token);
		// The map holds four entries; the query in the URL comes from Keystory.signString, not
		// from the map directly.
		String  sign = Keystory.params(this, map);
		String url = Keystory.servers + "ws/findpwd/steptwo?"+Keystory.signString+"&sign="+sign;

		RequestParams params = new RequestParams();
		// 头信息
		params.addHeader(
				"V-App-Client-Information",
				"plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:" + udid);

		HttpUtils hu = new HttpUtils();
		hu.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(InputCodeActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {

				String result = responseInfo.result;

				getCode(result);
				getMsg(result);
				if (codes.equals("200")) {

					Intent set = new Intent(InputCodeActivity.this,
							SetnewpwdActivity.class);

					startActivity(set);
					// Finishing removes this screen, so Back from the next step skips the code
					// entry.
					finish();

				} else {

					Toast.makeText(InputCodeActivity.this, msgs, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/** 获取code的值 */
	public String getCode(String jsonstr) {

		try {
			JSONObject jb = new JSONObject(jsonstr);
			codes = jb.optString("code");

		} catch (Exception e) {
			e.printStackTrace();
			// Unlike the first step, both getCode and getMsg reset to "" on a body that is not
			// JSON, so that case shows an empty toast.
			codes = "";
		}
		return codes;

	}

	/** 获取msg的值 */
	public String getMsg(String jsonstr) {

		try {
			JSONObject jb = new JSONObject(jsonstr);
			msgs = jb.optString("msg");

		} catch (Exception e) {
			e.printStackTrace();
			msgs = "";
		}
		return msgs;

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
