/*
 * Runs the first step of password recovery. The phone number typed in `et_psd` is checked against
 * a pattern, then sent to `ws/findpwd/stepone` in a signed POST. When the response code is "200",
 * the number is saved through Setting and InputCodeActivity opens; any other code shows the
 * server's message. getCode and getMsg write the `codes` and `msgs` fields, which the response
 * callback reads right after calling them.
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
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.login.LoginActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class FindPasswordActivity extends Activity implements View.OnClickListener {
	TextView tv_login;
	EditText et_psd;
	Button b_next;
	/**
	 * Hold the phone number and the last parsed response code and message. Each starts empty and
	 * is overwritten by later clicks or responses.
	 */
	String mobile = "", codes = "", msgs = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_password);
		initFind();
		click();
	}

	public void initFind() {
		tv_login = (TextView) findViewById(R.id.tv_login);
		et_psd = (EditText) findViewById(R.id.et_psd);
		b_next = (Button) findViewById(R.id.b_next);
	}

	public void click() {
		tv_login.setOnClickListener(this);
		b_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Goes back to the login screen and finishes this one, so Back does not return here.
		case R.id.tv_login:

			Intent login = new Intent(this, LoginActivity.class);
			startActivity(login);
			finish();
			break;
		// Any other click lands here; besides `tv_login`, only `b_next` has this listener.
		default:
			mobile = et_psd.getText().toString().trim();
			// An invalid number stops here with a toast, and no request is sent.
			if (!isMobileNO(mobile)) {
				Toast.makeText(this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
				break;
			}
			initHttp();

			break;
		}
	}

	/** 验证手机格式 */
	public static boolean isMobileNO(String mobiles) {
		// Accepts 11 digits starting with 1, e.g. "13812345678".
		String telRegex = "^1\\d{10}$";
		Pattern p = Pattern.compile(telRegex);
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}

	public void initHttp() {
		// 获取到参数，然后拼接sign

		StringBuffer sb = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The same value goes into both the signed query and the request header.
		String udid = tm.getDeviceId();
		// The token and userid are empty at this step but still appear as keys, so they are part
		// of the signed text.
		String token = "";
		String userid = "";
		// The keys are joined in alphabetical order, e.g.
		// "appid=A&mobile=13812345678&token=&udid=U&userid=".
		sb.append("appid=").append(Keystory.appid).append("&mobile=")
				.append(mobile).append("&token=").append(token)
				.append("&udid=").append(udid).append("&userid=")
				.append(userid);
		// Two rounds of MD5: hash the query, uppercase the hex, append appkey, then hash again.
		// The server must compute the sign the same way.
		String upperMd5 = Md5UtilsMy.md5(sb.toString()).toUpperCase();
		String mySign = Md5UtilsMy.md5(upperMd5 + Keystory.appkey);
		// The exact signed query plus the sign goes into the URL; `params` carries only the
		// client-information header.
		String url = Keystory.servers + "ws/findpwd/stepone?" + sb.toString()
				+ "&sign=" + mySign;

		RequestParams params = new RequestParams();
		// 头信息
		params.addHeader(
				"V-App-Client-Information",
				"plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:" + udid);
		HttpUtils hu = new HttpUtils();
		hu.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(FindPasswordActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// Both store into fields. If the body is not JSON, codes becomes "" and msgs
				// keeps the previous response's value, which starts as "".
				getCode(responseInfo.result);
				getMsg(responseInfo.result);

				// Only the text "200" counts as success. optString turns a numeric 200 into "200"
				// as well.
				if (codes.equals("200")) {
					Setting st = new Setting(FindPasswordActivity.this);
					// Saved under "mobile" so InputCodeActivity can read it on the next screen.
					st.save("mobile", mobile);
					Intent find = new Intent(FindPasswordActivity.this,
							InputCodeActivity.class);
					// This screen is not finished, so Back returns to the number entry.
					startActivity(find);
				} else if (!codes.equals("200")) {
					Toast.makeText(FindPasswordActivity.this, msgs, Toast.LENGTH_SHORT).show();
				}

			}
		});
	}

	/** 获取code的值 */
	public String getCode(String jsonstr) {

		try {
			JSONObject jb = new JSONObject(jsonstr);
			// optString gives "" when the "code" key is missing, which then leads to the message
			// toast.
			codes = jb.optString("code");

		} catch (Exception e) {
			codes = "";
			e.printStackTrace();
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
		}
		return msgs;

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The analytics calls in onResume and onPause pair up to mark when this screen is in the
		// foreground.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
