/*
 * Shows the homework list for the task named in the hosting activity's intent. initFind reads the
 * token and the class, phase and task ids, and initHttp posts the signed ws/task request. On
 * success, data.homework_list is parsed into HomeWorkEntity items and shown through
 * HomeWorkAdapter. An empty result hides the list and shows the tv_work text instead, and a failed
 * request only shows a toast.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.task;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 就业班级--作业列表
 * 
 */
public class HomeWorkFragment extends Fragment {
	
	String jy_classid;
	String jy_phase_id;
	HomeWorkAdapter homeWorkAdapter;
	String jy_current_task_id;
	Setting st;
	String token;
	View view;
	/**
	 * Holds the last request URL built by initHttp.
	 */
	String urls; 
	ListView homelist_id;
	TextView tv_work;
	/**
	 * Filled by getHomeList; it is the same list the adapter is given.
	 */
	List<HomeWorkEntity> hlist;
	HomeWorkEntity homeWorkEntity;
	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.ex_homework_fragment, null);
		initFind();
		// initHttp reads the ids and token, so initFind has to run before it.
		initHttp();
		return view;
	}
	private void initFind() {
		st = new Setting(getActivity());
		// Here a missing token falls back to an empty string, so the query ends with "token=".
		token = st.getString("tokens", "");
		homelist_id = (ListView) view.findViewById(R.id.homelist_id);
		tv_work =(TextView) view.findViewById(R.id.tv_work);
		// 获取传递过来的班级id
		jy_classid = getActivity().getIntent().getStringExtra("jy_classid");
		// 获取传递过来的阶段id
		jy_phase_id = getActivity().getIntent().getStringExtra("jy_phase_id");
		// 获取当前任务id
		jy_current_task_id = getActivity().getIntent().getStringExtra(
				"jy_current_task_id");
	}
	
	private void initHttp() {
		StringBuffer sb = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		String udid = tm.getDeviceId(); // 获取设备标识(获得设备ID
		// A missing intent extra is appended as the text "null"; the same query text is signed and
		// then sent in the URL.
		sb.append("class_id=").append(jy_classid).append("&phase_id=")
				.append(jy_phase_id).append("&task_id=")
				.append(jy_current_task_id).append("&token=").append(token);
		// The sign is MD5 applied to the upper-cased MD5 of the query.
		String sign = Md5UtilsMy.md5(Md5UtilsMy.md5(sb.toString()).toUpperCase());
		urls = Keystory.urls + "ws/task?" + sb.toString() + "&sign=" + sign;
		RequestParams params = new RequestParams();
		params.addHeader("V-App-Client-Information",
				"plat:android|ver:1.7.2|device:"+ Keystory.devices +"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:" + udid);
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
						// The result is skipped when the fragment is no longer attached, because
						// the toast and adapter both need the activity.
						if (getActivity() == null) {
							return;
						}
						String result = responseInfo.result;
						// 解析数据，显示界面
						List<HomeWorkEntity> homelist = getHomeList(result);
						// 给listView设置适配器
						homeWorkAdapter = new HomeWorkAdapter(getActivity(), homelist);
						homelist_id.setAdapter(homeWorkAdapter);
						// There is no handler here, so the empty case is handled straight away, in
						// the same callback that set the adapter.
						if(homelist.size() ==0){
							homelist_id.setVisibility(View.GONE);
							tv_work.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	private List<HomeWorkEntity> getHomeList(String result) {
		// Each call makes a new list; a parse error leaves whatever was added before it, and a
		// missing homework_list leaves the list empty, which shows tv_work.
		hlist = new ArrayList<HomeWorkEntity>();
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONArray home_list = jsonObject.getJSONObject("data").getJSONArray(
					"homework_list");
			for (int i = 0; i < home_list.length(); i++) {
				JSONObject home_Item = home_list.getJSONObject(i);
				homeWorkEntity = new HomeWorkEntity();
				// optString returns "" when a key is absent, so the id, title and intro are never
				// null.
				homeWorkEntity.setHomework_id(home_Item.optString("homework_id")+""); // 作业id
				homeWorkEntity.setTitle(home_Item.optString("title")+""); // 标题
				homeWorkEntity.setIntro(home_Item.optString("intro")+""); // 介绍
				hlist.add(homeWorkEntity);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hlist;
	}
}
