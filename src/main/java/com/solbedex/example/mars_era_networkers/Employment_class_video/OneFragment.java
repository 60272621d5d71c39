/*
 * Fetches one course's video list from the server and shows it in a ListView inside OneActivity,
 * which owns the player. onCreate keeps the host as OneActivity, and onCreateView finds the views
 * and starts a signed POST request. On success, getVideoList parses the reply into vflist, a
 * VideoAdapter is attached, and message 100 to han installs the item click listener. Clicking a
 * row asks the activity to play that video and moves the highlight, keeping the activity's pgroup
 * and the adapter's positionsize equal.
 */
package com.solbedex.example.mars_era_networkers.Employment_class_video;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 课程视频列表
 * 
 */
public class OneFragment extends Fragment {
	/** 连接url中使用 */
	String course_id;
	/**
	 * Session token read from Setting under "tokens"; empty when none is stored.
	 */
	String token;
	/** 设置对象 */
	Setting st;
	/** 图片工具类对象 */
	BitmapUtils bitmapUtils;
	/** 图片 */
	ImageView iv_top;
	ImageView iv_top_buttom;
	/** fragment的view */
	View view;
	Map<String, String> video_map;
	/** listview */
	ListView lv_listex;
	/** listviewitem的对象 */
	VideoEntity videoEntity;
	/** VideoAdapter の対象 */
	VideoAdapter videoAdapter;
	/** videoList */
	List<VideoEntity> vflist;
	/** Activity の対象 */
	OneActivity oactivity;
	String titles,image_url;
	String cloud_id,title;
	/** handler */
	public Handler han = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 100:
				initClick();
				break;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.one, null);
		// 初始化对象
		initFind();
		initHttp();
		return view;
	}

	private void initFind() {
		bitmapUtils = Md5UtilsMy.getBitmapUtils(getActivity());
		st = new Setting(getActivity());
		token = st.getString("tokens", "");
		//获取第一个界面传递过来的数据
		course_id = course_id = getActivity().getIntent().getStringExtra(
				"jy_course_id");
		lv_listex = (ListView) view.findViewById(R.id.lv_listex);
		/** 设置大图 隐藏时的小图 */
		
		iv_top_buttom = (ImageView) view.findViewById(R.id.iv_top_buttom);
		iv_top = (ImageView) view.findViewById(R.id.iv_top);
	}

	private void initHttp() {
		
		/** 拼接字符串 */
		StringBuffer sb = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) getActivity()
				.getSystemService(getActivity().TELEPHONY_SERVICE);
		String udid = tm.getDeviceId();
		// 获取签名所需的字符串
		sb.append("course_id=").append(course_id).append("&token=")
				.append(token);
		// 声明一个签名字符串
		String sign = Md5UtilsMy.md5(Md5UtilsMy.md5(sb.toString()).toUpperCase());
		// 截取字符串并加上url进行连接
		String urls = Keystory.urls + "ws/course?" + sb.toString() + "&sign="
				+ sign;
		// xutils可以在URl后拼接字段
		RequestParams params = new RequestParams();
		// 给头文件设置信息
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:" + Keystory.devices
				+ "|os:" + Keystory.canshu_os + "|channel_name:"
				+ Keystory.channel_name + "|app_name:hxwx|udid:" + udid);
		new HttpUtils().send(HttpRequest.HttpMethod.POST, urls, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error,
							String msg) {
						// The reply may arrive after the fragment has left its activity; in that
						// case nothing is shown.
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
						//数据解析
						getVideoList(result);
						 // vflist is never null here, because getVideoList assigns it before
						 // parsing.
						 videoAdapter = new VideoAdapter(getActivity(), vflist);
						lv_listex.setAdapter(videoAdapter);
						// The click listener is installed through the handler only after the data
						// loads, so rows become clickable once vflist exists.
						Message msg = new Message();
						msg.what = 100;
						han.sendMessage(msg);

					}
				});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The host must be a OneActivity, since initClick uses its player methods and fields.
		oactivity = (OneActivity) getActivity();
	}

	private void initClick() {
		/** 点击列表项播放对应视频 */
		lv_listex.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {

				// When the preview images are showing they are hidden first; apart from that, both
				// branches stop playback, start the chosen video and move the highlight the same
				// way.
				if (oactivity.iv_top.getVisibility() == View.VISIBLE) {
					//视频试看界面隐藏的方法
					oactivity.iv_top.setVisibility(View.GONE);
					oactivity.iv_top_buttom.setVisibility(View.GONE);
					oactivity.stopPlayback();
					oactivity.initPlayInfo(vflist.get(position).getTitle(),
							vflist.get(position).getCloud_id());
					// pgroup and positionsize both hold the playing row, so a newly built adapter
					// starts highlighted on it.
					oactivity.pgroup = position;
					videoAdapter.positionsize = position;
					videoAdapter.notifyDataSetChanged();
				} else {
					oactivity.stopPlayback();
					oactivity.initPlayInfo(vflist.get(position).getTitle(),
							vflist.get(position).getCloud_id());
					oactivity.pgroup = position;
					videoAdapter.positionsize = position;
					videoAdapter.notifyDataSetChanged();
				}
			}

		});
	}

	private List<VideoEntity> getVideoList(String result) {
		vflist = new ArrayList<VideoEntity>();
		try {
			JSONObject object = new JSONObject(result);
			JSONArray video_list = object.getJSONObject("data").getJSONArray(
					"video_list");
			// Missing fields become empty strings through optString.
			for (int i = 0; i < video_list.length(); i++) {
				JSONObject video_Item = video_list.getJSONObject(i);
				videoEntity = new VideoEntity();
				videoEntity.setTitle(video_Item.optString("title"));
				videoEntity.setDuration(video_Item.optString("duration"));
				videoEntity.setIntro(video_Item.optString("intro"));
				videoEntity.setCloud_id(video_Item.optString("cloud_id"));	
				vflist.add(videoEntity);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return  vflist;
	}

}
