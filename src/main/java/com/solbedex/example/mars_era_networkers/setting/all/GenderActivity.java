/*
 * Lets the user pick one of three gender options, saves the choice on the server and hands the
 * chosen label back to the caller. init loads the stored user id and token, then wires the back
 * arrow and the three option rows to onClick. onClick maps each row to a server value plus a
 * display label and calls initHttp. initHttp signs and POSTs the update, and its callback parses
 * the response code into the shared msgs field through getMsg.
 */
package com.solbedex.example.mars_era_networkers.setting.all;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class GenderActivity extends Activity implements View.OnClickListener{
	ImageView leftg;
	LinearLayout man;
	LinearLayout woman;
	LinearLayout secrecy;
	String token;
	String userid;
	Setting st;
	String msgs;
	String gen;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gender);
		init();
	}
	public void init(){
		st = new Setting(GenderActivity.this);
		// Falls back to the literal strings "userid" and "tokens" when nothing is stored, so later
		// requests still send a value rather than null.
		userid = st.getString("userid","userid");
		token = st.getString("tokens","tokens");
		secrecy = (LinearLayout) findViewById(R.id.secrecy);
		leftg = (ImageView) findViewById(R.id.leftg);
		leftg.setOnClickListener(this);
		man = (LinearLayout) findViewById(R.id.man);
		woman = (LinearLayout) findViewById(R.id.woman);
		secrecy.setOnClickListener(this);
		man.setOnClickListener(this);
		woman.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.leftg:
			finish();
			break;
		 case R.id.man:
			 // The first argument is the value the server receives and the second is the label
			 // returned to the caller; e.g. tapping man sends "male" and returns "男".
			 initHttp("male","男");
			break;
		case R.id.woman:
			initHttp("female","女");
			break;
		case R.id.secrecy:
			initHttp("secret","保密");
			break;
		default:
			break;
		}
	}
	
	public void initHttp(String sex,final String name){
		StringBuffer buffer = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) GenderActivity.this.getSystemService(TELEPHONY_SERVICE);
		 // The device id becomes the udid at the end of the client-information header below.
		 String udid = tm.getDeviceId();
		buffer.append("appid=").append(Keystory.appid)
		.append("&gender=").append(sex)
		.append("&token=").append(token)
		.append("&udid=").append(udid)
		.append("&userid=").append(userid);
		Map<String, String> map = new HashMap<String, String>();
		map.put("gender", sex);
		map.put("userid", userid);
		map.put("token", token);
		// Only gender, userid and token go into the signed map; the URL carries
		// Keystory.signString plus this sign.
		String sign = Keystory.params(GenderActivity.this,map);
		String url = Keystory.servers+"ws/user/update?"
		+Keystory.signString+"&sign="+sign;
		gen = sex;
		if(sex.equals("male")){
			gen = "男";
		}else if(sex.equals("female")){
			gen = "女";
		}else if(sex.equals("secret")){
			gen = "保密";
		}
		RequestParams params=new RequestParams(); 
		    params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:"+udid);
    	new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(GenderActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onSuccess(ResponseInfo<String> info) {
				String Result = info.result;
				getMsg(Result);	
				// Any other code, or a body that cannot be parsed and so leaves msgs unset, keeps
				// the screen open with no message shown.
				if("200".equals(msgs)){
					Intent intent=new Intent();
					intent.putExtra("gresult", name);
					// The caller receives result code 4 with the display label under "gresult";
					// e.g. choosing secrecy returns "保密".
					setResult(4,intent);
					finish();
				}
			}
		});
    }
	
	public String getMsg(String jsonstr){
		 try {
			JSONObject json = new JSONObject(jsonstr);
			// optString yields "" when the key is absent; if parsing throws, msgs keeps its
			// previous value.
			msgs = json.optString("code");
		} catch (Exception e) {
			e.printStackTrace();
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
