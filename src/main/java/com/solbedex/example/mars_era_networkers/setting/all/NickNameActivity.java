/*
 * Lets the user edit a nickname: the text field is prefilled from the caller's "tv_nickname"
 * extra, and the confirm button posts a signed update request built from the stored userid and
 * token plus the typed text. initHttp runs on each tap and sends asynchronously. Its callback
 * passes the reply through getMsg into the shared msgs field. Only the literal "成功" ends the
 * screen, with result code 2 and the new text under "nresult", which PersonActivity reads under
 * its request code 2; any other message is shown as a toast and the screen stays open.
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

public class NickNameActivity extends Activity implements View.OnClickListener {

	EditText et_nickcontext;
	ImageView leftn;
	Button bt_nickok;// 确定修改的昵称
	/**
	 * Captured when the request is sent, and the success callback returns this value, so text
	 * typed while the request is in flight is not what the caller receives.
	 */
	String nicktxt;
	/**
	 * Written by getMsg and read right after by the success callback to decide between finishing
	 * and showing a toast.
	 */
	String msgs;
	// 存储user-id的实例对象
	Setting st;
	String userid;
	String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nickname);
		init();
	}

	public void init() {
		et_nickcontext = (EditText) findViewById(R.id.et_nickcontext);
		leftn = (ImageView) findViewById(R.id.leftn);
		leftn.setOnClickListener(this);
		bt_nickok = (Button) findViewById(R.id.bt_nickok);
		bt_nickok.setOnClickListener(this);
		Intent intentNick = getIntent();
		String tv_nickname = intentNick.getStringExtra("tv_nickname");
		et_nickcontext.setText(tv_nickname);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.leftn:
			this.finish();
			break;

		case R.id.bt_nickok:
			initHttp();
			break;
		default:
			break;
		}
	}

	/*
	 * 具体请求过程
	 */
	public void initHttp() {
		// 检测手机信息
		TelephonyManager tm = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The device ID is sent as the udid entry of the client-information header below.
		String udid = tm.getDeviceId();
		// 存储user-id的实例对象
		st = new Setting(this);
		userid = st.getString("userid", "userid");
		token = st.getString("tokens", "tokens");
		nicktxt = et_nickcontext.getText().toString();
		// 输入的参数
		Map<String, String> map = new HashMap<String, String>();
		map.put("nickname", nicktxt);
		map.put("userid", userid);
		map.put("token", token);

		// Keystory.params derives the signature from this map, and the URL carries it after
		// Keystory.signString.
		String sign = Keystory.params(NickNameActivity.this, map);
		String url = Keystory.servers + "ws/user/update?"
				+ Keystory.signString + "&sign=" + sign;
		final RequestParams params = new RequestParams();
		params.addHeader("V-App-Client-Information",
				"plat:android|ver:1.7.2|device:" + Keystory.devices + "|os:"
						+ Keystory.canshu_os + "|channel_name:"
						+ Keystory.channel_name + "|app_name:hxwx|udid:" + udid);
		HttpUtils HttpUtils = new HttpUtils();
		HttpUtils.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						Toast.makeText(NickNameActivity.this, "网络连接失败", Toast.LENGTH_SHORT)
								.show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						String Result = response.result;
						getMsg(Result);
						// getMsg yields "" when the body is not JSON or lacks "msg", so such
						// replies take the toast branch with an empty message.
						if (msgs.equals("成功")) {
							// 将数据传到个人设置界面
							Intent intent = new Intent();
							intent.putExtra("nresult", nicktxt);
							// Code 2 is not RESULT_CANCELED, so PersonActivity accepts it and
							// reads "nresult" in its request-code-2 branch.
							NickNameActivity.this.setResult(2, intent); // 设置响应码
																		// resultCode
							NickNameActivity.this.finish(); // 结束
						} else {
							Toast.makeText(NickNameActivity.this, msgs, Toast.LENGTH_SHORT)
									.show();
						}
					}
				});
	}

	/*
	 * 
	 * 返回信息
	 */
	public String getMsg(String jsonstr) {
		// Reset first so that a parse failure returns "" rather than the text of an earlier reply.
		msgs = "";
		try {
			JSONObject jsobject = new JSONObject(jsonstr);
			msgs = jsobject.optString("msg");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgs;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the MobclickAgent.onPause call below so the analytics session of this screen
		// is opened and closed with it.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
