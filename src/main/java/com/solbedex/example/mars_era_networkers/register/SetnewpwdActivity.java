/*
 * Performs the last step of a password reset. The user types a new password twice, and one tap
 * POSTs it with the stored mobile, phonecode, token and userid to the findpwd stepthree endpoint.
 * The parameter map is signed through Keystory.params, and a client-information header carries the
 * device ID. The response is parsed into the codes and msgs fields before the callback branches:
 * code 200 shows a dialog whose button opens LoginActivity and finishes this screen, and anything
 * else toasts the server's message.
 */
package com.solbedex.example.mars_era_networkers.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.solbedex.example.mars_era_networkers.login.LoginActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SetnewpwdActivity extends Activity implements View.OnClickListener{
	EditText et_psd;
	EditText et_psd2;
	Button   b_pwdcommit;
	String   password ="";
	String   repassword="";
	String phonecode="";
	Setting st;
	String token;
	String userid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resetpwd);
		initFind();
		click();
	}
	/**
	 * phonecode, token and userid are read once here from Setting, while mobile is read again on
	 * each submit in initHttp. None of these values come from inputs on this screen.
	 */
	public void initFind(){
	    et_psd=(EditText) findViewById(R.id.et_psd);
		et_psd2=(EditText) findViewById(R.id.et_psd2);
		b_pwdcommit=(Button) findViewById(R.id.b_pwdcommit);
		st= new  Setting(SetnewpwdActivity.this);
		 phonecode=st.getString("phonecode", "phonecode");
		 token=st.getString("tokens", "tokens");
		 userid=st.getString("userid", "userid");
	}
	public void click(){
		b_pwdcommit.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.b_pwdcommit:
			initHttp();
			break;
		default:
			break;
		}
	}
	/**
	 * 设置新密码--网络请求
	 */
	String mobile="";
	/**
	 * The two password entries go to the server as trimmed text without a local comparison, so a
	 * mismatch is reported only through the response's code and msg.
	 */
	public  void  initHttp(){
		TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE); 
		String udid = tm.getDeviceId();
		mobile=st.getString("mobile", "mobile");
		password =et_psd.getText().toString().trim();//设置密码
		repassword =et_psd2.getText().toString().trim();//确认密码
		Map<String, String> map = new HashMap<String, String>();  
		map.put("mobile", mobile);  
		map.put("token", token);  
		map.put("userid", userid);
		map.put("password", password);
		map.put("repassword", repassword);
		map.put("phonecode", phonecode);
		String  sign=Keystory.params(SetnewpwdActivity.this, map);
		// The sign covers the map above, so any key added to the request needs to go into map
		// as well.
		String url= Keystory.servers+"ws/findpwd/stepthree?"+Keystory.signString+"&sign="+sign;
		RequestParams params = new RequestParams();
		// Here the channel name is written into the header literally instead of being taken from
		// Keystory.channel_name as in RegisterActivity.
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:huoxingwangxiao|app_name:hxwx|udid:"+udid);
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url,params,new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(SetnewpwdActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();

			}
			@Override
			public void onSuccess(ResponseInfo<String> response) {
				String result =response.result;
				// codes is set as a side effect and must be parsed before the check. A non-JSON
				// body clears it.
				getCode(result);
				// getMsg also runs before the branch, so the failure toast shows this response's
				// message. If the body is not JSON, msgs keeps its earlier value.
				getMsg(result);
				if (codes.equals("200")) {

					AlertDialog.Builder builder = new AlertDialog.Builder(SetnewpwdActivity.this);

					builder.setMessage("密码修改成功!!!");
					builder.setPositiveButton("跳转到登录界面",new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SetnewpwdActivity.this.startActivity(new Intent(
									SetnewpwdActivity.this, LoginActivity.class));
							SetnewpwdActivity.this.finish();
						}
					});
					builder.show();

				}else {
					Toast.makeText(SetnewpwdActivity.this, msgs,  Toast.LENGTH_SHORT).show();
				}
			}

		});

	}
	/**
	 * 解析返回值--code
	 */

	String codes="";
	/**
	 * optString turns the code into text, so a numeric 200 matches "200". A missing key gives an
	 * empty string, and a parse failure clears codes.
	 */
	public String  getCode(String jsonstr) {
		try {
			codes= new JSONObject(jsonstr).optString("code");
		} catch (Exception e) {
			codes="";
			e.printStackTrace();
		}
		return codes;
	}
	/**
	 * 解析返回值
	 */
	String msgs="";
	/**
	 * On a parse failure only the stack trace is printed, and msgs keeps its previous value,
	 * initially an empty string.
	 */
	public String  getMsg(String jsonstr) {
		try {
			msgs = new JSONObject(jsonstr).optString("msg");


		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgs;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Each MobclickAgent.onResume is paired with the onPause call below for session tracking.
		MobclickAgent.onResume(SetnewpwdActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(SetnewpwdActivity.this);
	}
}
