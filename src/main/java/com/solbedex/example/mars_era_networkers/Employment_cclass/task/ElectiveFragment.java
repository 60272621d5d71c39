/*
 * Shows the elective courses of the task named in the hosting activity's intent, in the same way
 * as the compulsory list. initFind reads the ids and token, and initHttp posts the signed ws/task
 * request. On success, data.elective_course is parsed into ce_list and shown through
 * CompulsoryAdapter, and a what=100 message to c_han runs hanResult. With no courses, hanResult
 * swaps the list for the tv_ele text; otherwise it attaches the listener that opens OneActivity
 * with the tapped course.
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
import android.widget.TextView;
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
 * 就业班级--选修课
 * 
 */
public class ElectiveFragment extends Fragment {

	String jy_classid;
	String jy_phase_id;
	String jy_current_task_id;
	/**
	 * Set by getElectiveList and read by both hanResult and the click listener; it is the list the
	 * adapter shows.
	 */
	List<CompulsoryEntity> ce_list;
	CompulsoryEntity class_Entity;
	CompulsoryAdapter compulsoryAdapter;
	View view;
	ListView lv_elective;
	Setting st;
	TextView tv_ele;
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
	String token ;
	/**
	 * Message 100 is posted only after the adapter is set, so hanResult sees the parsed list.
	 */
	Handler c_han =new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:
				hanResult();
				break;
			default:
				break;
			}
		};
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.ex_elective_fragment, null);
		initFind();
		// initHttp relies on the ids and token that initFind has just read.
		initHttp();
		return view;
	}
	private void initClick() {
		lv_elective.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Builds a new CompulsoryEntity from the tapped row's five fields and passes it
				// with the course id to OneActivity under the same extra keys as the compulsory
				// list.
				course_id = ce_list.get(position).getCourse_id();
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
				intent.putExtra("jy_course_id", course_id);
				intent.putExtra("jyb_Entity", class_Entity);
				startActivity(intent);
			}
		});
	}
	private void hanResult() {
		// An empty list covers both a reply with no electives and a reply that failed to parse; in
		// either case the list is hidden and no click listener is set.
		if (ce_list.size() == 0) {
			lv_elective.setVisibility(View.GONE);
			tv_ele.setVisibility(View.VISIBLE);
		} else {
			initClick();
		}
	}
	private void initFind() {
		lv_elective = (ListView) view.findViewById(R.id.lv_elective);
		tv_ele = (TextView) view.findViewById(R.id.tv_ele);
		// 获取传递过来的班级id
		jy_classid = getActivity().getIntent().getStringExtra("jy_classid");
		// 获取传递过来的阶段id
		jy_phase_id = getActivity().getIntent().getStringExtra("jy_phase_id");
		// 获取当前任务id
		jy_current_task_id = getActivity().getIntent().getStringExtra("jy_current_task_id");
		
		st = new Setting(getActivity());
		// With no saved token, the text "tokens" is used as the token.
		token = st.getString("tokens", "tokens");
	}

	

	private void initHttp() {
		StringBuffer sb = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		String udid = tm.getDeviceId(); // 获取设备标识(获得设备ID
		
		// The signed query holds the ids and token in a fixed order, and the same text goes into
		// the URL.
		sb.append("class_id=").append(jy_classid).append("&phase_id=").append(jy_phase_id)
		.append("&task_id=").append(jy_current_task_id).append("&token=").append(token);
		// The MD5 is taken, upper-cased, then hashed again, and the result is sent as sign.
		String sign = Md5UtilsMy.md5(Md5UtilsMy.md5(sb.toString()).toUpperCase());
		String urls = Keystory.urls + "ws/task?" + sb.toString() + "&sign=" + sign;
		RequestParams params = new RequestParams();
		params.addHeader("V-App-Client-Information","plat:android|ver:1.7.2|device:"+ Keystory.devices 
										+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:" + udid);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, urls, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						if (getActivity() == null) {
							return;
						}
						Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
					}
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// A reply that arrives after the fragment has detached is ignored, because
						// getActivity() is null.
						if (getActivity() == null) {
							return;
						}
						String result = responseInfo.result;
						// 解析数据，显示界面
						List<CompulsoryEntity> ce_list = getElectiveList(result);
						// 给listView设置适配器
						compulsoryAdapter = new CompulsoryAdapter(getActivity(),ce_list);
						lv_elective.setAdapter(compulsoryAdapter);
						Message msg =new Message();
						msg.what =100;
						c_han.sendMessage(msg);
					}
				});
	}

	private List<CompulsoryEntity> getElectiveList(String result) {
		// Any exception stops the loop but keeps the items parsed so far; without
		// data.elective_course the list stays empty.
		ce_list = new ArrayList<CompulsoryEntity>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONArray course_list = jsonObject.getJSONObject("data")
					.getJSONArray("elective_course");
			for (int i = 0; i < course_list.length(); i++) {
				JSONObject course_Item = course_list.getJSONObject(i);
				class_Entity = new CompulsoryEntity();
				// optString returns "" for absent keys, so no field is null.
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
