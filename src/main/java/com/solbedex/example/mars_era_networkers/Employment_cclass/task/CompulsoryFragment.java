/*
 * Shows the compulsory courses of the task named in the hosting activity's intent. onCreateView
 * inflates the layout, and initFind reads the class, phase and task ids and the saved token.
 * initHttp then posts a signed ws/task request. On success, the data.compulsory_course array is
 * parsed into the ce_list field and shown through CompulsoryAdapter, and a what=100 message to
 * c_han makes initClick attach the listener that opens OneActivity for a tapped course. A failed
 * request only shows a toast.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.Employment_class_video.OneActivity;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 就业班级---必修课
 * 
 */
public class CompulsoryFragment extends Fragment {

	
	/**
	 * Each id comes from getStringExtra, which gives null for a missing extra; StringBuffer.append
	 * then writes the text "null" into the query.
	 */
	String jy_classid;
	String jy_phase_id;
	String jy_current_task_id;
	/**
	 * Filled by getCompulsoryList and read by position in the click listener; it is the same list
	 * the adapter shows, so positions line up.
	 */
	List<CompulsoryEntity> ce_list;
	CompulsoryAdapter compulsoryAdapter;
	View view;
	ListView compu_list;
	Setting st;
	String token ;
	// 课程ID
	String course_id;
	// 标题
	String title;
	// 时长
	String duration;
	// 图片路径
	String image_url;
	// 介绍
	String intro;
	CompulsoryEntity class_Entity;
	/**
	 * Code 100 is sent only after the adapter is set, so taps are handled only once data is on
	 * screen; other codes are ignored.
	 */
	Handler c_han =new Handler(){
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case 100:
				initClick();
				break;

			default:
				break;
			}
		};
	};
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		
		view = inflater.inflate(R.layout.ex_compulsory_fragment, null);
		// initFind must run first, because initHttp builds its query from the ids and token that
		// initFind sets.
		initFind();
		initHttp();
		return view;
	}
	private void initFind() {
		compu_list = (ListView) view.findViewById(R.id.compu_list);
		
		// 获取传递过来的班级id
		jy_classid = getActivity().getIntent().getStringExtra("jy_classid");
		// 获取传递过来的阶段id
		jy_phase_id = getActivity().getIntent().getStringExtra("jy_phase_id");
		// 获取当前任务id
		jy_current_task_id = getActivity().getIntent().getStringExtra(
				"jy_current_task_id");
		st = new Setting(getActivity());
		// If no token is saved, the literal default "tokens" is sent as the token.
		token = st.getString("tokens", "tokens");
	}
	private void initClick() {
		// 必修课点击事件
		compu_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Copies the five fields of the tapped row into a new CompulsoryEntity. It is sent
				// as the jyb_Entity extra next to jy_course_id, so that putExtra overload requires
				// CompulsoryEntity to be Serializable or Parcelable.
				course_id = ce_list.get(position).getCourse_id();//课程id
				title = ce_list.get(position).getTitle(); // 标题
				duration = ce_list.get(position).getDuration(); // 时长
				image_url = ce_list.get(position).getImage_url(); // 图片路径
				intro = ce_list.get(position).getIntro(); // 介绍
				class_Entity = new CompulsoryEntity();
				class_Entity.setCourse_id(course_id);
				class_Entity.setDuration(duration);
				class_Entity.setImage_url(image_url);
				class_Entity.setIntro(intro);
				class_Entity.setTitle(title);
				Intent intent = new Intent(getActivity(), OneActivity.class);
				intent.putExtra("jy_course_id", course_id);//课程id
				intent.putExtra("jyb_Entity", class_Entity);
				startActivity(intent);
			}
		});
	}
	private void initHttp() {
		StringBuffer sb = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		String udid = tm.getDeviceId(); // 获取设备标识(获得设备ID
		
		// The query reads class_id=…&phase_id=…&task_id=…&token=…, and the same text is both
		// signed and put in the URL, so any change to it also changes the sign.
		sb.append("class_id=").append(jy_classid).append("&phase_id=")
				.append(jy_phase_id).append("&task_id=")
				.append(jy_current_task_id).append("&token=").append(token);
		// The sign is the MD5 of the upper-cased MD5 of the query string, and it is added as the
		// last parameter.
		String sign = Md5UtilsMy.md5(Md5UtilsMy.md5(sb.toString()).toUpperCase());
		String urls = Keystory.urls + "ws/task?" + sb.toString() + "&sign=" + sign;
		RequestParams params = new RequestParams();
		params.addHeader("V-App-Client-Information",
				"plat:android|ver:1.7.2|device:"+ Keystory.devices 
						+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:" + udid);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, urls, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// The reply can arrive after the fragment has left its activity;
						// getActivity() is then null and the result is dropped.
						if (getActivity() == null) {
							return;
						}
						Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						if (getActivity() == null) {
							return;
						}
						String result = responseInfo.result;
						// 解析数据，显示界面
						List<CompulsoryEntity> ce_list = getCompulsoryList(result);
						// 给listView设置适配器
						compulsoryAdapter = new CompulsoryAdapter(getActivity(), ce_list);
						compu_list.setAdapter(compulsoryAdapter);
						Message msg =new Message();
						msg.what =100;
						c_han.sendMessage(msg);
					}
				});
	}

	private List<CompulsoryEntity> getCompulsoryList(String result) {
		// Each call makes a new list. If parsing throws, any items added before the failure stay,
		// so a missing data object or compulsory_course array returns an empty list.
		ce_list = new ArrayList<CompulsoryEntity>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONArray course_list = jsonObject.getJSONObject("data")
					.getJSONArray("compulsory_course");
			for (int i = 0; i < course_list.length(); i++) {
				JSONObject course_Item = course_list.getJSONObject(i);
				class_Entity = new CompulsoryEntity();
				// optString gives "" for a missing key, so every field is a non-null string.
				class_Entity.setCourse_id(course_Item.optString("course_id")+""); 
				class_Entity.setDuration(course_Item.optString("duration")+""); 
				class_Entity.setTitle(course_Item.optString("title")+""); 
				class_Entity.setIntro(course_Item.optString("intro")+""); 
				class_Entity.setImage_url(course_Item.optString("image_url")+"");
				
				ce_list.add(class_Entity);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ce_list;
	}
}
