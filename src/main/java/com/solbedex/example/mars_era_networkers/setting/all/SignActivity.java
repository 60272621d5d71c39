/*
 * Edits the user's signature and saves it to the server. init fills the text box from the
 * "tv_sign" extra. The back image closes the screen, and the OK button runs initHttp, which signs
 * the signature, userid and token through Keystory and POSTs to ws/user/update. getMsg stores the
 * response's "msg" in the msgs field, and the success callback then checks that field. On "成功" the
 * text goes back to the caller under "sresult"; otherwise msgs is shown as a toast.
 */
package com.solbedex.example.mars_era_networkers.setting.all;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

public class SignActivity extends Activity implements View.OnClickListener {
	EditText et_signcontext;
	ImageView lefts;
	Button bt_ok;
	int REQUEST_CODE = 0;
	Setting st;
	/**
	 * msgs is written by getMsg and read by the success callback, so it carries the last parsed
	 * "msg" between them.
	 */
	String token, userid, signtxt,msgs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sign);
		init();
	}

	public void init() {
		et_signcontext = (EditText) findViewById(R.id.et_signcontext);
		lefts = (ImageView) findViewById(R.id.lefts);
		lefts.setOnClickListener(this);
		bt_ok = (Button) findViewById(R.id.bt_ok);
		bt_ok.setOnClickListener(this);

		String tv_sign = getIntent().getStringExtra("tv_sign");
		et_signcontext.setText(tv_sign);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lefts:
			finish();
			break;
		case R.id.bt_ok:
			initHttp();

			break;
		}
	}

	public void initHttp() {
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The device ID is read again on each click and is used only as the udid entry of the
		// client header.
		String udid = tm.getDeviceId();

		st = new Setting(SignActivity.this);
		userid = st.getString("userid", "userid");
		token = st.getString("tokens", "tokens");
		signtxt = et_signcontext.getText().toString();
		String url;

		Map<String, String> map = new HashMap<String, String>();
		map.put("signature", signtxt);
		map.put("userid", userid);
		map.put("token", token);

		// The three fields reach the request only through this sign value and Keystory.signString;
		// the RequestParams below carry only the header.
		String sign = Keystory.params(SignActivity.this, map);
		url = Keystory.servers + "ws/user/update?" + Keystory.signString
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
				Toast.makeText(SignActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String Result = responseInfo.result;
				getMsg(Result);
				// If the body is not valid JSON, msgs keeps whatever an earlier response set (null
				// before any), so this comparison uses that older value.
				if ("成功".equals(msgs)) {
					// 签名为空时显示默认文字
					if (et_signcontext.getText() == null || et_signcontext.getText().toString().equals("")) {
						// Only the value returned to the caller changes; the server has already
						// received the empty text that was sent.
						signtxt="这位童鞋很懒，什么都没留下...";
					}
					Intent intent = new Intent();
					intent.putExtra("sresult", signtxt);
					// The caller reads the text from the "sresult" extra, and result code 1 marks
					// a saved signature.
					setResult(1, intent);
					finish();
				}else {
					Toast.makeText(SignActivity.this, msgs, Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	public String getMsg(String jsonstr) {
		try {
			JSONObject jsonboj = new JSONObject(jsonstr);
			msgs = jsonboj.optString("msg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgs;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(SignActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(SignActivity.this);

	}

}
