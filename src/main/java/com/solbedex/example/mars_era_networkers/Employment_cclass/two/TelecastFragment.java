/*
 * Lists a class's live sessions in two lists and starts video playback for a tapped session. On
 * view creation, initFind reads the list views, the token and the class id, and initHttp requests
 * the class's sessions. getLiveList parses them, and message 100 splits them by status into two
 * adapters and then registers the tap listener. A tap stores the session id in room_id, and
 * initLiveDetail requests that session's stream details. getLiveMsg places these in the static map
 * before message 200 has playVideo launch the player with them. The static listdata and map are
 * shared by every instance and replaced on each parse.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.two;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import com.baidu.bvideoviewsample2.Baidu_VideoViewPlayingActivity;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.Employment_cclass.Telecast.TelecastAdapter;
import com.solbedex.example.mars_era_networkers.Employment_cclass.Telecast.TelecastAdapter2;
import com.solbedex.example.mars_era_networkers.Employment_cclass.Telecast.TelecastEntity;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 直播的fragment
 */

public class TelecastFragment extends Fragment {
	View view;
	Setting st;
	String token, class_id, room_id;
	ListView lv_jyb_old, lv_jyb_ing;
	TelecastAdapter telecastAdapter;
	TelecastAdapter2 telecastAdapter2;
	TelecastEntity telecastEntity;
	static List<TelecastEntity> listdata;
	List<TelecastEntity> listdata1;
	List<TelecastEntity> listdata2;
	static Map<String, String> map;

	Handler han = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 100:

				// The list from msg.obj is split by status. For statuses 1, 5, 1, listdata1 gets
				// the first and third items for lv_jyb_ing, and listdata2 gets the second for
				// lv_jyb_old. Any other status appears in neither list.
				List<TelecastEntity> data = (List<TelecastEntity>) msg.obj;
				listdata1 = new ArrayList<TelecastEntity>();
				listdata2 = new ArrayList<TelecastEntity>();
				for (int i = 0; i < data.size(); i++) {
					if (data.get(i).getStatus().equals("1")) {
						listdata1.add(data.get(i));
					} else if (data.get(i).getStatus().equals("5")) {
						listdata2.add(data.get(i));
					}
				}

				telecastAdapter = new TelecastAdapter(getActivity(),
						listdata1);
				lv_jyb_ing.setAdapter(telecastAdapter);
				telecastAdapter2 = new TelecastAdapter2(getActivity(),
						listdata2);
				lv_jyb_old.setAdapter(telecastAdapter2);
				// The item listener is set only once data has arrived, because it indexes
				// listdata1, which is filled just above.
				initClick();
				break;

			case 200:
				playVideo();
				break;
			}
		};
	};

	/*
	 * ---------------------------百度播放视频----------------------------
	 */
	private void playVideo() {
		String source = "";
		if (source.length() > 0) {
			Intent intent = new Intent(getActivity(),
					Baidu_VideoViewPlayingActivity.class);
			intent.putExtra("ak", map.get("ak"));
			intent.putExtra("hls_url", map.get("hls_url"));
			intent.setData(Uri.parse(source));
			startActivity(intent);
		} else {
			Toast.makeText(getActivity(),
					"please input your video source", 500).show();
			// The stream address is the hls_url saved by the latest getLiveMsg call. It is used
			// both as the intent's data URI and as an extra, with ak passed along.
			source = map.get("hls_url");
			Intent intent = new Intent(getActivity(),
					Baidu_VideoViewPlayingActivity.class);
			intent.putExtra("ak", map.get("ak"));
			intent.putExtra("hls_url", map.get("hls_url"));
			intent.setData(Uri.parse(source));
			startActivity(intent);
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.telecast, null);
		initFind();
		initHttp();
		return view;
	}

	private void initFind() {
		class_id = getActivity().getIntent().getStringExtra("ec_class_id");
		lv_jyb_old = (ListView) view.findViewById(R.id.lv_jyb_old);
		lv_jyb_ing = (ListView) view.findViewById(R.id.lv_jyb_ing);
		listdata2 = new ArrayList<TelecastEntity>();
		listdata1 = new ArrayList<TelecastEntity>();
		st = new Setting(getActivity());
		token = st.getString("tokens", "tokens");
	}

	private void initClick() {
		lv_jyb_ing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position matches listdata1 because lv_jyb_ing's adapter was built from that
				// list. With the statuses 1, 5, 1 above, tapping row 1 yields the third session's
				// id.
				room_id = listdata1.get(position).getId();
				initLiveDetail();
			}
		});

	}

	/*
	 * 数据的取得
	 */
	private void initHttp() {
		StringBuffer sb = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		tm.getDeviceId();
		sb.append("class_id=").append(class_id).append("&token=")
				.append(token);
		// The same two-step MD5 as the class request in TaskFragment is used: the MD5 of the
		// upper-cased MD5 of the exact query, so the order class_id then token must match the
		// server's.
		String queryMd5 = Md5UtilsMy.md5(sb.toString());
		String sign = Md5UtilsMy.md5(queryMd5.toUpperCase());
		String urls = Keystory.urls + "ws/class/classlivelist?"
				+ sb.toString() + "&sign=" + sign;
		HttpUtils utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.GET, urls, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// The parsed list travels through the handler as msg.obj, and the split into
				// adapters happens in handleMessage.
				List<TelecastEntity> result = getLiveList(responseInfo.result);

				Message msg = new Message();
				msg.what = 100;
				msg.obj = result;
				han.sendMessage(msg);
			}
		});
	}

	public static List<TelecastEntity> getLiveList(String jsonstr) {
		// listdata is a static field replaced on every call. A missing data or zhiBoList key gives
		// an empty list, and a failure midway keeps the sessions parsed before it.
		listdata = new ArrayList<TelecastEntity>();
		try {
			JSONArray zhiBoList = new JSONObject(jsonstr).getJSONObject("data")
					.getJSONArray("zhiBoList");
			for (int i = 0; i < zhiBoList.length(); i++) {
				JSONObject zhibo_each = zhiBoList.getJSONObject(i);
				TelecastEntity telecastEntity = new TelecastEntity();
				telecastEntity.setId(zhibo_each.optString("id"));
				telecastEntity.setReplay_id(zhibo_each.optString("replay_id"));
				telecastEntity.setStarttime(zhibo_each.optString("starttime"));
				telecastEntity.setStatus(zhibo_each.optString("status"));
				telecastEntity.setTitle(zhibo_each.optString("title"));
				listdata.add(telecastEntity);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return listdata;
	}

	/*
	 * 视屏播放 传直播个体id得到地址 这里点击事件
	 */
	private void initLiveDetail() {
		StringBuffer sb = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		tm.getDeviceId();
		// This signed query is id then token, where id is the tapped session's id.
		sb.append("id=").append(room_id).append("&token=").append(token);
		String queryMd5 = Md5UtilsMy.md5(sb.toString());
		String sign = Md5UtilsMy.md5(queryMd5.toUpperCase());
		String urls = Keystory.urls + "ws/live/getclassliveinfo?"
				+ sb.toString() + "&sign=" + sign;
		HttpUtils utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.GET, urls, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// getLiveMsg puts all three keys once sessionInfo is found. So an empty map means
				// the response lacked data or sessionInfo or was not JSON, and in that case no
				// playback starts.
				if (getLiveMsg(responseInfo.result).isEmpty()) {
					return;
				}
				Message msg = new Message();
				msg.what = 200;
				han.sendMessage(msg);
			}
		});
	}

	public static Map<String, String> getLiveMsg(String jsonstr) {
		// The static map is replaced on each call, and playVideo reads whatever the last call
		// stored. A missing URL key gives an empty string from optString.
		map = new HashMap<String, String>();
		try {
			JSONObject sessionInfo = new JSONObject(jsonstr).getJSONObject("data")
					.getJSONObject("sessionInfo");
			map.put("hls_url", sessionInfo.optString("hls_url"));
			map.put("rtmp_url", sessionInfo.optString("rtmp_url"));
			map.put("ak", sessionInfo.optString("ak"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
}
