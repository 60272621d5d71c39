/*
 * Drives a phone-number sign-up screen in two network steps. Tapping the code button checks the
 * number format, disables the button and POSTs a request for an SMS code; tapping the submit
 * button then POSTs the account, password and typed code to a register endpoint. Both requests
 * sign their parameter map through Keystory.params and send a client-information header that
 * carries the device ID. Responses are parsed into the shared codes and msgs fields, which each
 * callback reads right after parsing. A code reply of 200 starts a 60-second countdown thread and
 * any other reply a 6-second one; both write the remaining seconds onto the button and re-enable
 * it through the han handler when they finish.
 */
package com.solbedex.example.mars_era_networkers.register;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.login.LoginActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class RegisterActivity extends Activity implements View.OnClickListener{
	ImageView callback;
	Button   login_comit;
	TextView register;
	EditText et_phone_number;
	EditText et_phone_verify;
	EditText et_set_password;
	Button   click;
	/**
	 * tel is filled only when the code button is tapped, and registerHttp later reuses it as the
	 * account. Registration therefore uses the number captured at the last code tap, not the
	 * field's current text.
	 */
	String   tel ="";
	Setting st;
	String token;
	String userid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		initFind();
		initClick();
	}

	/**
	 * Must run after setContentView and before initClick, which registers listeners on the views
	 * assigned here.
	 */
	public void initFind(){
		 st= new  Setting(RegisterActivity.this);
		 token=st.getString("tokens", "tokens");
		 userid=st.getString("userid", "userid");
		register=(TextView) findViewById(R.id.register);
		callback=(ImageView) findViewById(R.id.callback);
		login_comit=(Button) findViewById(R.id.login_comit);
		
		et_phone_number=(EditText) findViewById(R.id.et_phone_number);
		et_phone_verify=(EditText) findViewById(R.id.et_phone_verify);
		et_set_password=(EditText) findViewById(R.id.et_set_password);
		click=(Button) findViewById(R.id.click);
	}
	public void initClick(){
		register.setOnClickListener(this);
		callback.setOnClickListener(this);
		login_comit.setOnClickListener(this);
		click.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// login_comit submits the registration, register opens LoginActivity without finishing
		// this screen, callback closes this screen, and click requests a code.
		switch (v.getId()) {
		case R.id.login_comit:
			registerHttp();
			break;
		case R.id.callback:
			finish();
			break;
		case R.id.register:
			Intent rintent=new Intent(RegisterActivity.this,LoginActivity.class);
			startActivity(rintent);
			break;
		case R.id.click:
			// tel is overwritten before the format check, so a rejected number still replaces the
			// previous one. Example: "138 1234 5678" keeps its inner spaces after trim and fails
			// the pattern.
			tel=et_phone_number.getText().toString().trim();
			if (!isMobileNO(tel)) {
				Toast.makeText(RegisterActivity.this, "手机号格式不正确", Toast.LENGTH_SHORT).show();
				break;
			}
			// The button is disabled before the request goes out. onFailure re-enables it, and on
			// success the countdown threads take over its state.
			lockCodeButton();
			initHttp();

			break;

		default:
			break;
		}
	}
	/**
	 * 手机号验证
	 */
	public static boolean isMobileNO(String mobiles) {
		// Matches exactly 11 digits starting with 1, e.g. "13812345678".
		Pattern p = Pattern.compile("^1\\d{10}$");
		Matcher m = p.matcher(mobiles);
		return m.matches();
	}
	/**
	 * 获取验证码--网络请求
	 */
	public  void  initHttp(){
		// getDeviceId supplies the udid part of the header and is read again on each request.
		TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE); 
		String udid = tm.getDeviceId();
		Map<String, String> map = new HashMap<String, String>();  
		map.put("tel", tel);  
		map.put("userid", userid);  
		map.put("token", token);  
		// The sign is computed from this three-entry map, whose userid and token are the values
		// read in initFind. The URL adds Keystory.signString and the sign, while params carries
		// only the header.
		String  sign=Keystory.params(RegisterActivity.this, map);
		String url= Keystory.servers+"ws/mobile/phonecode?"+Keystory.signString+"&sign="+sign;
		RequestParams params = new RequestParams();
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|"+
				"channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:"+udid);
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url,params,new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(RegisterActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
				unlockCodeButton();

			}
			@Override
			public void onSuccess(ResponseInfo<String> response) {
				String Result =response.result;
				// getCode sets the codes field as a side effect and must run before the check. If
				// the body is not JSON, codes is cleared.
				getCode(Result);
				if (codes.equals("200")) {
					//获取验证码
					new Thread(new ClassCut()).start();
					Message msg=new Message();
					msg.what=200;
					han.sendMessage(msg);
					Toast.makeText(RegisterActivity.this, "获取验证码成功!!!",  Toast.LENGTH_SHORT).show();

				}else {
					// msgs must be parsed before the toast below reads it. On a non-JSON body it
					// keeps whatever the previous call left, initially an empty string.
					getMsg(Result);
					// Any non-200 code, including the empty one left by an unparsable body, starts
					// the 6-second countdown instead of the 60-second one.
					new Thread(new ClassSmall()).start();
					Message msg=new Message();
					msg.what=100;
					han.sendMessage(msg);
					Toast.makeText(RegisterActivity.this, msgs,  Toast.LENGTH_SHORT).show();
				}
			}

		});

	}
	/**
	 * 注册--网络请求
	 */
	public void registerHttp(){
		TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE); 
		String udid = tm.getDeviceId();
		
		// These locals shadow the token and userid fields, so the registration map is signed with
		// empty strings for both rather than with the stored values.
		String token="";
		String userid="";
		// account and tel carry the same value: the number captured at the last code-button tap.
		String account =tel;
		String password =et_set_password.getText().toString().trim();
		String phonecode =et_phone_verify.getText().toString().trim();
		Map<String, String> map = new HashMap<String, String>();  
		map.put("account", account);  
		map.put("password", password);  
		map.put("phonecode", phonecode);  
		map.put("tel", tel);  
		map.put("userid", userid);  
		map.put("token", token);  
		String  sign=Keystory.params(RegisterActivity.this, map);
		String url= Keystory.servers+"ws/mobile/mobileregister?"+Keystory.signString+"&sign="+sign;
		RequestParams params = new RequestParams();
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|"+
				"channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:"+udid);
		HttpUtils http = new HttpUtils();
		http.send(HttpRequest.HttpMethod.POST, url,params,new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(RegisterActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();

			}
			@Override
			public void onSuccess(ResponseInfo<String> response) {
				String Result =response.result;
				// Both fields are parsed before the branch. On 200 the dialog's button opens
				// LoginActivity and finishes this screen; any other code shows the server's msg as
				// a toast.
				getCode(Result);
				getMsg(Result);
				if (codes.equals("200")) {
					AlertDialog.Builder builder = new AlertDialog.Builder( RegisterActivity.this);

					builder.setMessage("注册成功!!!");
					builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent=new Intent(RegisterActivity.this ,LoginActivity.class);
							RegisterActivity.this.startActivity(intent);
							RegisterActivity.this.finish();
						}
					});
					builder.show();
				}else {
					Toast.makeText(RegisterActivity.this, msgs,  Toast.LENGTH_SHORT).show();
				}
			}

		});

	}
	/**
	 * 解析返回值--msg
	 */
	String msgs="";
	/**
	 * Stores the response's msg in msgs and returns it. optString yields an empty string when the
	 * key is absent. When the text is not JSON, the exception is only printed and msgs is left
	 * unchanged, unlike getCode, which clears codes.
	 */
	public String  getMsg(String jsonstr) {
		try {
			msgs = new JSONObject(jsonstr).optString("msg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgs;
	}
	/**
	 * 解析返回值--code
	 */
	String codes="";
	/**
	 * Stores the response's code in codes as text, so a numeric 200 in the JSON becomes "200" and
	 * passes the callers' equals check. A missing key gives an empty string.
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
	 * 倒计时--两个
	 */

	int codeSeconds = 60;
	/**
	 * codeSeconds and retrySeconds are shared between their worker thread and the UI runnables it
	 * posts. Each thread resets its counter to the start value after reaching zero, so the next
	 * countdown starts full.
	 */
	int retrySeconds= 6;
	/**
	 * This handler is created while the activity is constructed on the main thread. Runnables
	 * posted to it from the worker threads therefore run on the UI thread, where setText is
	 * allowed.
	 */
	private Handler mHandler = new Handler();	 
	class ClassCut implements Runnable {
		@Override
		public void run() {
			while (codeSeconds > 0) {
				// The decrement happens before the post, and the runnable reads codeSeconds when it
				// runs. The first text shown is therefore 59 and the last is 0, about 60 s in all.
				codeSeconds--;
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						click.setText(codeSeconds + "");
					}
				});			
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// After the loop the button label returns to its prompt. The unlock goes through han
			// with msg 230 rather than a direct call, because this code runs off the UI thread.
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					click.setText("点击获取");
				}
			});
			codeSeconds =60;
			Message msg=new Message();
			msg.what=230;
			han.sendMessage(msg);

		}
	}
	private Handler tHandler = new Handler();	 
	class ClassSmall implements Runnable {
		@Override
		public void run() {
			// Uses the same scheme as ClassCut with a start of 6. The button shows 5 down to 0,
			// then its prompt, and msg 110 then re-enables it.
			while (retrySeconds > 0) {
				retrySeconds--;
				tHandler.post(new Runnable() {
					@Override
					public void run() {
						click.setText(retrySeconds + "");
					}
				});				 
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			tHandler.post(new Runnable() {
				@Override
				public void run() {
					click.setText("点击获取");
				}
			});			 
			retrySeconds =6;
			Message msg1=new Message();
			msg1.what=110;
			han.sendMessage(msg1);
		}
	}
	/**
	 * Maps the worker threads' message codes to button state. 100 and 200 disable the code button,
	 * 110 and 230 re-enable it, and any other value does nothing.
	 */
	Handler han=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				lockCodeButton();
				break;	
			case 110:
				unlockCodeButton();
				break;
			case 200:
				lockCodeButton();
				break;	
			case 230:
				unlockCodeButton();
				break;		
			default:
				break;
			}
		}
	};
	/**
	 * Clickable and enabled are switched together here and in unlockCodeButton, so the two flags
	 * stay in step.
	 */
	public void lockCodeButton(){
		//倒计时开关
		click.setClickable(false);
		click.setEnabled(false);
	}
	public void unlockCodeButton(){
		// 倒计时开关
		click.setClickable(true);
		click.setEnabled(true);
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Each MobclickAgent.onResume is paired with the onPause call below for session tracking.
		MobclickAgent.onResume(RegisterActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(RegisterActivity.this);
	}
}
