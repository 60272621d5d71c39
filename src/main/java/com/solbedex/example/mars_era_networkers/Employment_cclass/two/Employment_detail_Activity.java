/*
 * Shows one employment class in detail. The class id comes from the launching intent and the token
 * from stored settings. On create it sends a signed POST to the class endpoint. The "data" object
 * in the reply fills the header views, the image and the progress bar, and also sets the ids that
 * the confirm button forwards to ThreeActivity. Below the header, a ViewPager holds a task
 * fragment and a telecast fragment, switched by two tab labels. onCreate must call its init steps
 * in the order shown.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.two;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.Employment_cclass.task.ThreeActivity;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.studycenter.StudyAdapter;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Employment_detail_Activity extends FragmentActivity implements View.OnClickListener{
	int i = 1;
	/**
	 * j is the key under which getClassDetail2 stores the progress value and under which onSuccess
	 * reads it back, so both sides must use this same field.
	 */
	int j=2;

Setting st;
/**
 * Read from Setting under "tokens" in initFind, falling back to the literal "tokens" when nothing
 * is stored; it becomes part of the signed query.
 */
String token;
	
ImageView iv_img;
BitmapUtils bitmapUtils;
Handler han = new Handler() {
	public void handleMessage(Message msg) {
	};
};
TextView top_name ,class_name,class_timer,tv_task_details;
/**
 * Mirrors fields of the response's "data" object and is overwritten by getClassDetail;
 * current_task_id and phase_id stay null until a response has been parsed, and onClick forwards
 * them as they are.
 */
String title,img_url,class_name_,end_time,task_target,button_content,current_task_id,phase_id;
Map<String,String> class_map;
/**
 * Parses jsonstr and keeps its top-level "title" in the title field; a missing key yields "" from
 * optString, while a parse error prints the exception and returns whatever title already held.
 */
public String getTitle(String jsonstr) {
	try {
		JSONObject jss = new JSONObject(jsonstr);
		title = jss.optString("title");
	} catch (Exception e) {
		e.printStackTrace();
	}
	return title;
}

Button b_confirm;

int progress;
Map<Integer,Integer> imap;
ProgressBar pb_progressBar;
String class_id ;
/**
 * initFind must run first because initFragment needs jyb_ViewPager, initHttp needs class_id, token
 * and bitmapUtils, and initClick needs the found views.
 */
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.ex_graduating_detail);
	initFind();
	initFragment();
	initHttp();
	initClick(); 
}
StudyAdapter sAdapter;
TaskFragment taskFragment;
TelecastFragment telecastFragment;
List<Fragment> fragments = new ArrayList<Fragment>();
private FragmentManager fm;
ViewPager jyb_ViewPager;
/**
 * The order of the fragments list fixes the page indices: taskFragment is page 0, selected by
 * tv_result, and telecastFragment is page 1, selected by tv_telecast.
 */
@SuppressWarnings("deprecation")
private void initFragment() {
	taskFragment = new TaskFragment();
	telecastFragment = new TelecastFragment();
	fragments.add(taskFragment);
	fragments.add(telecastFragment);
	fm = getSupportFragmentManager();
	sAdapter = new StudyAdapter(fm, fragments);
	jyb_ViewPager.setAdapter(sAdapter);
	jyb_ViewPager.setCurrentItem(0);
	
}
TextView tv_telecast;
TextView tv_result;
/**
 * Scrolls with animation to page desTab; callers pass only 0 or 1, matching the two fragments
 * added in initFragment.
 */
@SuppressWarnings("deprecation")
private void changeView(int desTab) {
jyb_ViewPager.setCurrentItem(desTab, true);
	
	
}
LinearLayout ll_nameshow;

ImageView jyb_view1,jyb_view2;
private void initFind() {
	top_name = (TextView) findViewById(R.id.top_name);
	class_name = (TextView) findViewById(R.id.class_name);
	class_timer = (TextView) findViewById(R.id.class_timer);
	tv_task_details = (TextView) findViewById(R.id.tv_task_details);
	iv_img = (ImageView) findViewById(R.id.iv_img);
	b_confirm = (Button) findViewById(R.id.b_confirm);
	pb_progressBar=(ProgressBar) findViewById(R.id.pb_progressBar);
	 st=new Setting(this);
	 // If the extra "ec_class_id" is absent this is null, and string concatenation in initHttp
	 // then sends and signs the text "class_id=null".
	 class_id = getIntent().getStringExtra("ec_class_id");
	 token= st.getString("tokens", "tokens");
	bitmapUtils = Md5UtilsMy.getBitmapUtils(this);
	ll_nameshow = (LinearLayout) findViewById(R.id.ll_nameshow);
	tv_telecast = (TextView) findViewById(R.id.tv_telecast);
	tv_result = (TextView) findViewById(R.id.tv_result);
	jyb_ViewPager = (ViewPager) findViewById(R.id.jyb_ViewPager);
	// tv_result starts highlighted because initFragment opens page 0, the same tab state that
	// onClick sets for tv_result.
	tv_result.setTextColor(Color.parseColor("#3492EA"));
	jyb_view1 = (ImageView) findViewById(R.id.jyb_view1);
	jyb_view2 = (ImageView) findViewById(R.id.jyb_view2);
}
private void initClick() {
	b_confirm.setOnClickListener(this);
	ll_nameshow.setOnClickListener(this);
	tv_result.setOnClickListener(this);
	tv_telecast.setOnClickListener(this);
	
}
@Override
public void onClick(View v) {
	// Each tab case switches the page and swaps both indicator images and both text colours, so
	// the highlighted label always matches the page shown.
	switch (v.getId()) {
	case R.id.b_confirm:
		Intent i = new Intent(this,ThreeActivity.class);
		i.putExtra("jy_classid", class_id);
		i.putExtra("jy_phase_id", phase_id);
		i.putExtra("jy_current_task_id", current_task_id);
		startActivity(i);
		break;
	case R.id.ll_nameshow:
		Toast.makeText(this, task_target, Toast.LENGTH_SHORT).show();
		break;
	case R.id.tv_result:
		changeView(0);
		jyb_view1.setVisibility(View.VISIBLE);
		jyb_view2.setVisibility(View.INVISIBLE);
		tv_result.setTextColor(Color.parseColor("#3492EA"));
		tv_telecast.setTextColor(Color.parseColor("#787E72"));
		break;
	case R.id.tv_telecast: 
		changeView(1);
		jyb_view1.setVisibility(View.INVISIBLE);
		jyb_view2.setVisibility(View.VISIBLE);
		tv_result.setTextColor(Color.parseColor("#787E72"));
		tv_telecast.setTextColor(Color.parseColor("#3492EA"));
		break;
	}
	
}
private void initHttp() {
	// The request is signed with md5(upper(md5(query)))
	StringBuffer sb = new StringBuffer();
	TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
	// getDeviceId needs the READ_PHONE_STATE permission; the id is sent as the udid part of the
	// client information header.
	String udid=tm.getDeviceId();
	// The same string is both hashed and placed in the URL, e.g. class_id=5 and token=abc give
	// "class_id=5&token=abc" followed by "&sign=…", so reordering or adding parameters changes the
	// signature.
	sb.append("class_id="+class_id).append("&token="+token);
	String sign = Md5UtilsMy.md5(Md5UtilsMy.md5(sb.toString()).toUpperCase()); 
	String urls = Keystory.urls+"ws/class?"+sb.toString()+"&sign="+sign;
	RequestParams params = new RequestParams();
	params.addHeader("V-App-Client-Information", 	"plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"
		+Keystory.channel_name+"|app_name:hxwx|udid:"+udid );
	HttpUtils httpUtils = new HttpUtils();
	// Although this is a POST, all parameters travel in the URL query; params carries only the
	// header.
	httpUtils.send(HttpRequest.HttpMethod.POST, urls, params, new RequestCallBack<String>() {

		@Override
		public void onFailure(HttpException error, String msg) {
			Toast.makeText(Employment_detail_Activity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			String result = responseInfo.result;
			// Both parsers read the same body independently; getClassDetail also refreshes the
			// fields that the confirm button later forwards.
			Map<String,String> mstring = getClassDetail(result);
			Map<Integer,Integer> imaps = getClassDetail2(result);
			 class_name.setText(mstring.get("class_name_"));
			 class_timer.setText(mstring.get("end_time"));
			 tv_task_details.setText(mstring.get("task_target"));
			 bitmapUtils.display(iv_img, mstring.get("img_url"));
			 iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
			 b_confirm.setText(mstring.get("button_content"));
			 // If the response has no "data" object, getClassDetail2 returns an empty map, p is
			 // null and the progress bar keeps its previous value.
			 Integer p = imaps.get(j);
			 if (p != null) {
				 pb_progressBar.setProgress(p);
			 }
			 Message msg = new Message();
				msg.what = 100;
				han.sendMessage(msg);
			
		}
	});
}
/**
 * A new map is made on every call before any parsing, so a malformed response yields an empty,
 * non-null map whose lookups all return null; keys missing from "data" are stored as "".
 */
private Map<String, String> getClassDetail(String result) {
	try {
		class_map = new HashMap<String, String>();
		JSONObject object = new JSONObject(result);
		JSONObject data = object.getJSONObject("data");
		title = data.optString("title");
		img_url = data.optString("img_url");
		class_name_ = data.optString("class_name");
		end_time = data.optString("end_time");
		task_target = data.optString("task_target");
		button_content = data.optString("button_content");
		current_task_id = data.optString("current_task_id");
		phase_id= data.optString("phase_id");
		class_map.put("title", title);
		class_map.put("img_url", img_url);
		class_map.put("class_name_", class_name_);
		class_map.put("end_time", end_time);
		class_map.put("task_target", task_target);
		class_map.put("button_content", button_content);
		class_map.put("current_task_id", current_task_id);
		class_map.put("phase_id", phase_id);
	} catch (Exception e) {
		e.printStackTrace();
	}
	

	return class_map;
}
/**
 * optInt gives 0 when "progress" is absent or not numeric; for example, data {"progress":40}
 * stores 2 → 40 in imap.
 */
private Map<Integer, Integer> getClassDetail2(String result) {
	try {
		imap = new HashMap<Integer, Integer>();
		JSONObject ob = new JSONObject(result);
		progress =ob.getJSONObject("data").optInt("progress");
		imap.put(j, progress);
	} catch (Exception e) {
		e.printStackTrace();
	}
	
	return imap;
}
}
