/*
 * Runs the settings menu: account entry, cache size and clearing, feedback and about links, and
 * logout. initFind binds views and reads the stored login flag and user id from Setting to decide
 * whether the exit button shows, then getSize fills in the cache size. The account row either
 * opens LoginActivity or calls initHttp to check the token before opening PersonActivity. The
 * clear row asks for confirmation before wiping the cache, and the exit button clears the stored
 * login and broadcasts the logout. getCode and getMsg parse the server reply into the shared
 * tokencode and msgcode fields.
 */
package com.solbedex.example.mars_era_networkers.setting.all;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.solbedex.example.mars_era_networkers.fragment.StudyCenterFragment;
import com.solbedex.example.mars_era_networkers.login.LoginActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.DataCleanManager;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import org.json.JSONObject;

public class Menu_SettingActivity extends Activity implements View.OnClickListener {
	ImageView left;
	RelativeLayout rl_login;
	TextView tv_pers_one;
	TextView tv_size;
	String size;
	RelativeLayout rl_clear;
	RelativeLayout rl_yijian;
	RelativeLayout rl_xiangguan;
	Button b_exit;
	String userid;
	Setting st;
	String token;
	String msgcode;
	String tokencode;
	/**
	 * Used in this class only as a holder for its loginState field.
	 */
	StudyCenterFragment studyCenterFragment = new StudyCenterFragment();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_layout);
		initFind();
		getSize();
	}
	
	public void getSize(){
		try {
			// The size string is kept in a field because onClick compares it with "0.0Byte" to
			// decide whether there is anything to clear.
			size = DataCleanManager.getTotalCacheSize(Menu_SettingActivity.this);
			// Must run after initFind, which binds tv_size.
			tv_size.setText(size);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void initFind() {
		tv_pers_one = (TextView) findViewById(R.id.tv_pers_one);
		tv_size = (TextView) findViewById(R.id.tv_size);
		left = (ImageView) findViewById(R.id.left);
		rl_login = (RelativeLayout) findViewById(R.id.rl_login);
		rl_clear = (RelativeLayout) findViewById(R.id.rl_clear);
		rl_yijian = (RelativeLayout) findViewById(R.id.rl_yijian);
		rl_xiangguan = (RelativeLayout) findViewById(R.id.rl_xiangguan);
		b_exit = (Button) findViewById(R.id.b_exit);
		left.setOnClickListener(this);
		b_exit.setOnClickListener(this);
		rl_clear.setOnClickListener(this);
		rl_yijian.setOnClickListener(this);
		rl_xiangguan.setOnClickListener(this);
		st = new Setting(Menu_SettingActivity.this);
		studyCenterFragment.loginState = st.getString("save", "");
		userid =  st.getString("userid", "");
		// A stored "save" value of "success" shows the personal-info label and the exit button;
		// otherwise an empty user id shows the login prompt and disables exit; with neither, the
		// views keep their layout defaults.
		if(studyCenterFragment.loginState.equals("success")){
			tv_pers_one.setText("个人信息");
			b_exit.setVisibility(View.VISIBLE);
		}else if(userid.equals("") || userid == null){
			tv_pers_one.setText("点击登录");
			b_exit.setVisibility(View.GONE);
			b_exit.setEnabled(false);
			b_exit.setClickable(false);
		}
		rl_login.setOnClickListener(this);
	}

	Handler han = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			}
		}
	};

	private String formateFileSize(long size) {
		return Formatter.formatFileSize(this, size);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left:
			finish();
			break;
		case R.id.rl_login:
			// Re-read on each tap instead of reusing the values from initFind, so values stored
			// after the menu opened are picked up.
			userid = st.getString("userid", "");
			studyCenterFragment.loginState = st.getString("save", "");
			 if(userid.equals("") || userid == null){
				 startActivity(new Intent(Menu_SettingActivity.this, LoginActivity.class));
			}else{
				initHttp();
			}
			break;
		case R.id.rl_clear:
			// Exact string match: only a formatted size of "0.0Byte" counts as empty, and any
			// other text, e.g. "12.3KB", opens the confirm dialog.
			if(size.equals("0.0Byte")){
				Toast.makeText(Menu_SettingActivity.this, "么有缓存哦", Toast.LENGTH_SHORT).show();
			}else{
				cleanContent();
			}
			break;
		case R.id.rl_yijian:
			startActivity(new Intent(Menu_SettingActivity.this, YijianActivity.class));
			break;
		case R.id.rl_xiangguan:
			startActivity(new Intent(Menu_SettingActivity.this, GuanyuActivity.class));
			break;
		case R.id.b_exit:
			// Removes the stored entries and writes "" for "save" and "userid", so the next
			// initFind shows the login prompt.
			st.remove(studyCenterFragment.loginState);
			st.remove(StudyCenterFragment.userids);
			st.save("save","");
			st.save("userid","");
            b_exit.setVisibility(View.GONE);
            b_exit.setEnabled(false);
            b_exit.setClickable(false);
            // Broadcasts the action "exit_login_state_string" so any receiver registered for it
            // can react to the logout.
            Intent send_to = new Intent("exit_login_state_string");
            send_to.setAction("exit_login_state_string");
            sendBroadcast(send_to);
            this.finish();
			break;
		default:
			break;
		}
	}

	private void cleanContent() {
		new AlertDialog.Builder(this)
				.setMessage("真的确定要清空缓存么")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								// 点击“确认”后的操作
								 DataCleanManager.clearAllCache(Menu_SettingActivity.this);
								 try {
									 size = DataCleanManager.getTotalCacheSize(Menu_SettingActivity.this);
									 tv_size.setText(size);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						})
				.setNeutralButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// 点击“取消”后的操作,这里不设置没有任何操作
					}
				}).show();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void initHttp() {
		StringBuffer buffers = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) Menu_SettingActivity.this.getSystemService(TELEPHONY_SERVICE);
		 String udid = tm.getDeviceId();
		// Defaults to the literals "userid" and "tokens" if nothing is stored.
		userid = st.getString("userid", "userid");
		token = st.getString("tokens", "tokens");
		// Keys are appended in alphabetical order: appid, token, udid, userid. This exact string
		// is both hashed for the sign and sent as the query.
		buffers.append("appid=").append(Keystory.appid).append("&token=")
				.append(token).append("&udid=").append(udid).append("&userid=")
				.append(userid);
		// The sign is the md5 of the query string, upper-cased, with Keystory.appkey appended and
		// hashed with md5 again; changing the order or case of any part changes the sign.
		String sign = Md5UtilsMy.md5(Md5UtilsMy
				.md5(buffers.toString())
				.toUpperCase()
				+ Keystory.appkey);
		String path = Keystory.servers + "ws/user/personal?" + buffers.toString()
				+ "&sign=" + sign;
		RequestParams params = new RequestParams();
		params.addHeader(
				"V-App-Client-Information",
				"plat:android|ver:1.7.2|device:"
						+ Keystory.devices + "|os:" + Keystory.canshu_os
						+ "|channel_name:" + Keystory.channel_name
						+ "|app_name:hxwx|udid:" + udid);
		new HttpUtils().send(HttpRequest.HttpMethod.POST, path, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						Toast.makeText(Menu_SettingActivity.this,
								"网络连接失败", Toast.LENGTH_SHORT).show();
					}
					@Override
					public void onSuccess(ResponseInfo<String> info) {
						tokencode = getCode(info.result);
						getMsg(info.result);
						// Code "107" shows the expired-token dialog, "200" opens PersonActivity,
						// and any other code shows the server's msg text.
						if("107".equals(tokencode)){
							 new AlertDialog.Builder(Menu_SettingActivity.this)
				              .setMessage("Token失效,请重新登录程序,获取新的Token")
				              .setPositiveButton("确定", null)
				              .show();
						}else  if("200".equals(tokencode)){ 
							startActivity(new Intent(Menu_SettingActivity.this, PersonActivity.class));
						}else{
							 new AlertDialog.Builder(Menu_SettingActivity.this)
				              .setMessage(msgcode)
				              .setPositiveButton("确定", null)
				              .show();  
						}
					}
				});
	}
	
	public String getCode(String jsonstr){
		 try {
			JSONObject json = new JSONObject(jsonstr);
			// Assigns the field as well as returning it; if parsing throws, the previous tokencode
			// is returned.
			tokencode = json.optString("code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tokencode;
	}
	
	public String getMsg(String jsonstr){
		 try {
			JSONObject json = new JSONObject(jsonstr);
			// An absent msg key gives "", and a parse error keeps the old msgcode, which the
			// fallback dialog then shows.
			msgcode = json.optString("msg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgcode;
	}
}
