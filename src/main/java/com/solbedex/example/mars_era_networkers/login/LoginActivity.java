/*
 * Provides a phone-and-password login screen. Four views share one click handler, and the submit
 * button sends a POST request built through Keystory. The reply is parsed by helper methods that
 * each write a field of this activity and return it, so `codes` and `msgs` must be filled before
 * they are checked or saved. On the message "成功" the screen disables the button, saves `userid`,
 * `avatar`, `nickname`, code and token through `Setting`, and shows a dialog. Confirming the
 * dialog sends a broadcast, opens `MainActivity` and closes this screen. Any other message is
 * shown as a toast.
 */
package com.solbedex.example.mars_era_networkers.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.solbedex.example.mars_era_networkers.MainActivity;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.LoginEntity;
import com.solbedex.example.mars_era_networkers.register.FindPasswordActivity;
import com.solbedex.example.mars_era_networkers.register.RegisterActivity;
import com.solbedex.example.mars_era_networkers.utils.Keystory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends Activity implements View.OnClickListener{
	
	TextView tv_register;
	ImageView iv_callback;
	Button login_comit;
	EditText phonenumber,et_password;
	List<LoginEntity> list;
	TextView lose_password;
	/**
	 * Filled as side effects by the parsing helpers below; on a parse failure each field keeps
	 * whatever it held before.
	 */
	String codes ="";
	String msgs = "";
	String userid = "";
	String avatar = "";
	String nickname = "";
	String tokens = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		initFind();
		initClick();
		
	}
	
	public void initFind(){
		tv_register = (TextView) findViewById(R.id.tv_register);
		iv_callback = (ImageView) findViewById(R.id.iv_callback);
		login_comit = (Button) findViewById(R.id.login_comit);
		phonenumber = (EditText) findViewById(R.id.phonenumber);
		et_password = (EditText) findViewById(R.id.et_password);
		lose_password = (TextView) findViewById(R.id.lose_password);
		// The button starts enabled; `onSuccess` disables it after a successful login so it cannot
		// be pressed again on this screen.
		login_comit.setClickable(true);
		login_comit.setEnabled(true);
	}
	
	public void initClick(){
		tv_register.setOnClickListener(this);
		iv_callback.setOnClickListener(this);
		login_comit.setOnClickListener(this);
		lose_password.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// All four listeners set in `initClick` route here by view id; back closes the screen,
		// register opens on top of it, and the forgotten-password screen replaces it because
		// `finish` follows.
		switch (v.getId()) {
		case R.id.iv_callback:
			finish();
			break;
			
		case R.id.tv_register:
			Intent lintent = new Intent(this,RegisterActivity.class);
			startActivity(lintent);
			break;
			
		case R.id.lose_password:
			startActivity(new Intent(LoginActivity.this,FindPasswordActivity.class));
			finish();
			break;
		case R.id.login_comit:
			initHttp();
			break;
		}
	}
	
	public void initHttp(){
		// `getDeviceId` needs the phone-state permission and may return null, in which case
		// concatenation puts the text "null" into the `udid` part of the header.
		String udid = ((TelephonyManager)this.getSystemService(this.TELEPHONY_SERVICE)).getDeviceId();
		// `userid` and `token` go into the map empty for the login call; this local `userid`
		// shadows the field of the same name.
		String token = "";
		String userid = "";
		String account = phonenumber.getText().toString().trim();
		String password = et_password.getText().toString().trim();
		Map<String, String> map = new HashMap<String, String>();
		map.put("account", account);
		map.put("password", password);
		map.put("userid", userid);
		map.put("token", token);
		// The whole map is handed to `Keystory.params` and its result becomes the `sign` query
		// parameter; `RequestParams` itself carries only the header.
		String sign = Keystory.params(this, map);
		String url = Keystory.servers+"ws/mobile/login?"+Keystory.signString+"&sign="+sign;
		RequestParams params = new RequestParams();
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|"+"app_name:hxwx"+"|udid:"+udid);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Toast.makeText(LoginActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String Result = responseInfo.result;
				// Both calls are made for their effect on the `codes` and `msgs` fields; `codes`
				// must be set here because it is saved further down.
				getCode(Result);
				getMsg(Result);
				// Success is judged by the `msg` text, not by the code; any other message falls to
				// the toast below, and if the body is not JSON, `msgs` keeps its previous value.
				if(msgs.equals("成功")){
					login_comit.setClickable(false);
					login_comit.setEnabled(false);
					String sSave = "success";
					// `getData` also fills the `avatar` and `nickname` fields; the two calls after
					// it parse the body again for those same keys.
					String userids = getData(Result);
					String avatars = getDataavatar(Result);
					String nicknames = getDatanickname(Result);
					// This local shadows the `tokens` field, but `getToken` writes the field too,
					// so both hold the same value.
					String tokens = getToken(Result);
					// The saved keys are read back elsewhere, for example the play fragments call
					// `getString` for "tokens" and "userid" to sign their requests.
					Setting st=new Setting(LoginActivity.this);
					st.save("save", sSave);
					st.save("userid", userids);
					st.save("avatar", avatars);
					st.save("nickname", nicknames);
					st.save("codes",codes);
					st.save("tokens", tokens);
					new AlertDialog.Builder(LoginActivity.this).
					setMessage("登录成功!!!").
					setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							Intent intent = new Intent(LoginActivity.this,MainActivity.class);
							// The broadcast carries only its action and no extras; `finish`
							// afterwards removes this screen so back from the main screen does not
							// return here.
							Intent receive = new Intent("login_state_string");  
							receive.setAction("login_state_string");
							sendBroadcast(receive);
							startActivity(intent);
							finish();
						}
					}).show();
				}else{
					Toast.makeText(LoginActivity.this, msgs, Toast.LENGTH_SHORT).show();
				}
			}
			
		});
		
	}
	/**
	 * 1.获取返回的提示信息
	 */
	public String getMsg(String jsonstr){
		// `optString` yields an empty string when `msg` is missing; a parse exception is printed
		// and the method returns `msgs` unchanged.
		try {
			JSONObject jstatus = new JSONObject(jsonstr);
			msgs = jstatus.optString("msg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgs;
	}
	
	/**
	 * 2.获取返回的状态码
	 */
	public String getCode(String jsonstr){
		try {
			JSONObject jstatus = new JSONObject(jsonstr);
			codes = jstatus.optString("code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return codes;
	}
	
	public String getData(String jsonstr){
		// `getJSONObject` throws when `data` is absent or not an object, which skips all three
		// assignments and returns the previous `userid`.
		try {
			JSONObject jstatus = new JSONObject(jsonstr);
			JSONObject jdata = jstatus.getJSONObject("data");
			userid = jdata.optString("userid");
			avatar = jdata.optString("avatar");
			nickname = jdata.optString("nickname");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userid;
	}
	
	public String getDataavatar(String jsonstr){
		try {
			JSONObject jstatus = new JSONObject(jsonstr);
			JSONObject jdata = jstatus.getJSONObject("data");
			avatar = jdata.optString("avatar");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return avatar;
	}
	
	public String getDatanickname(String jsonstr){
		try {
			JSONObject jstatus = new JSONObject(jsonstr);
			JSONObject jdata = jstatus.getJSONObject("data");
			nickname = jdata.optString("nickname");
		}catch (Exception e) {
			e.printStackTrace();
		}
		return nickname;
	}
	
	public String getToken(String jsonstr){
		try {
			JSONObject jstatus = new JSONObject(jsonstr);
			JSONObject jdata = jstatus.getJSONObject("data");
			tokens = jdata.optString("token");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tokens;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the call in `onPause` so the analytics library sees this screen's sessions.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
