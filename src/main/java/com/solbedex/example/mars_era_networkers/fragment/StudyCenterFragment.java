/*
 * Shows the study-centre page, with a profile header (avatar and nickname), a settings icon and
 * two tabs that switch a ViewPager between study records and followed items. Login state comes
 * from a Setting store under the keys "save", "userid", "tokens" and "nickname". When a user id is
 * stored and "save" equals "success", headInithttp posts a signed request. Its success callback
 * parses the avatar URL and nickname into fields, then sends message 100 to han, which loads the
 * avatar and name into the header. With no stored user id, the header shows a default image and
 * "点击登录" and stays clickable so it can open LoginActivity.
 */
package com.solbedex.example.mars_era_networkers.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.login.LoginActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.setting.all.Menu_SettingActivity;
import com.solbedex.example.mars_era_networkers.studycenter.AttentionFragment;
import com.solbedex.example.mars_era_networkers.studycenter.StudyAdapter;
import com.solbedex.example.mars_era_networkers.studycenter.StudyFragment;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;
import com.solbedex.example.mars_era_networkers.zdy.list.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudyCenterFragment extends Fragment implements View.OnClickListener {
	View view;
	TextView tv_txt,ftv_txts,attention,record;   
	CircleImageView head;
	RelativeLayout studyslide;
	/**
	 * Avatar URL and nickname from the last parsed response. The parsing methods return these
	 * fields unchanged when a response fails to parse.
	 */
	String headavatar, headname;
	StudyAdapter sAdapter;
	ViewPager sViewPager;
	ImageView fiv_imgs, iv_righttop;
	StudyFragment sFragment;
	AttentionFragment aFragment;
	View v1, v2; 
	List<Fragment> fragments = new ArrayList<Fragment>();
	Setting st;
	public String loginState;
	/**
	 * Static copies of the stored login values, refreshed from Setting in initFind, onResume and
	 * head clicks.
	 */
	public static String userids = "", tokens = "", nickname = "";
	BitmapUtils butils;
	/**
	 * Delivers the parsed profile to the header. The Handler is bound to the looper of the thread
	 * that creates this fragment.
	 */
	public Handler han = new Handler() {

		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 100:
				// These values are re-read with non-empty defaults, but the header update below
				// runs whatever they hold.
				userids = st.getString("userid", "userid");
				loginState = st.getString("save", "save");
            
					head.setClickable(false);
					head.setEnabled(false);
					// headavatar is the URL that getavatarMsg stored; BitmapUtils loads it into
					// the circular head view.
					butils.display(head, headavatar);
					tv_txt.setText(headname);

				break;

			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.studycenter, null);
		initFind();
		initFragment();
		click();

		return view;
	}

	public void initFind() {
		sFragment = new StudyFragment();
		aFragment = new AttentionFragment();

		tv_txt = (TextView) view.findViewById(R.id.tv_txt); // 名称
		fiv_imgs = (ImageView) view.findViewById(R.id.fiv_imgs);
		ftv_txts = (TextView) view.findViewById(R.id.ftv_txts);
		v2 = view.findViewById(R.id.view2);
		v1 = view.findViewById(R.id.view1);
		head = (CircleImageView) view.findViewById(R.id.head);
		sViewPager = (ViewPager) view.findViewById(R.id.sViewPager);
		record = (TextView) view.findViewById(R.id.record);
		attention = (TextView) view.findViewById(R.id.attention);
		studyslide = (RelativeLayout) view.findViewById(R.id.studyslide);

		// The loader comes from Md5UtilsMy and is shared with the message handler for avatar
		// display.
		butils = Md5UtilsMy.getBitmapUtils(getActivity());
		iv_righttop = (ImageView) view.findViewById(R.id.iv_righttop);

		// 保存数据方法 头像更改功能
		st = new Setting(getActivity());

		loginState = st.getString("save", "");
		userids = st.getString("userid", "");
		tokens = st.getString("tokens", "");
		nickname = st.getString("nickname", "");

		// If a user id is stored but "save" is not "success", neither branch changes the header,
		// so it keeps its layout state.
		if (!userids.equals("") && userids != null) {
			if (loginState.equals("success")) {
				head.setClickable(false);
				head.setEnabled(false);
	
				// 昵称跟头像请求
				headInithttp();
			}
		} else {
			head.setClickable(true);
			head.setEnabled(true);
			tv_txt.setText("点击登录");
			head.setImageResource(R.drawable.morentouxiang);
		}

	}

	public void click() {
		record.setOnClickListener(this);
		attention.setOnClickListener(this);
		head.setOnClickListener(this);
		iv_righttop.setOnClickListener(this);
	}

	public void initFragment() {

		fragments.add(sFragment);
		fragments.add(aFragment);
		sAdapter = new StudyAdapter(getChildFragmentManager(), fragments);
		sViewPager.setAdapter(sAdapter);
		//默认viewpager为0状态
		sViewPager.setCurrentItem(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_righttop:
			// 跳转设置
			getActivity().startActivity(
					new Intent(getActivity(), Menu_SettingActivity.class));
			break;
		case R.id.head:
			// 查看是否已经登录了
			loginState = st.getString("save", "");
			userids = st.getString("userid", "");
			tokens = st.getString("tokens", "");
			nickname = st.getString("nickname", "");

			// 用于登录跳转
			if (userids.equals("") || userids == null) {
				// 未登录跳转
				head.setImageResource(R.drawable.morentouxiang);
				getActivity().startActivity(
						new Intent(getActivity(), LoginActivity.class));
			} else {
				Toast.makeText(getActivity(), "当前状态下不可点击", Toast.LENGTH_SHORT).show();
			}

			// login和用户名获取方法
			if (!userids.equals("")) {
				headInithttp();
			}
			break;
		case R.id.record:// 学习记录
			// The tab clicks move the pager and swap which underline view and which label colour
			// marks the active tab.
			changeView(0);
			v1.setVisibility(View.VISIBLE);
			v2.setVisibility(View.INVISIBLE);
			record.setTextColor(Color.parseColor("#3392EA"));
			attention.setTextColor(Color.parseColor("#787E72"));
			break;
		case R.id.attention:// 我的关注
			changeView(1);
			v1.setVisibility(View.INVISIBLE);
			v2.setVisibility(View.VISIBLE);
			record.setTextColor(Color.parseColor("#787E72"));
			attention.setTextColor(Color.parseColor("#3392EA"));
			break;
		}
	}

	private void changeView(int desTab) {
		sViewPager.setCurrentItem(desTab, true);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void onResume() {
		super.onResume();

		// ===========================头像刷新============================
		loginState = st.getString("save", "");
		userids = st.getString("userid", "");

		// 先判断用户是否登录 ===若登录 则获取图标跟昵称
		if (!userids.equals("") && userids != null) {
			if (loginState.equals("success")) {
				head.setClickable(false);
				head.setEnabled(false);
				// 昵称跟头像请求
				headInithttp();
			}
		} else {
			// 未登录
			head.setClickable(true);
			head.setEnabled(true);
			tv_txt.setText("点击登录");
			head.setImageResource(R.drawable.morentouxiang);
		}

	}

	// 获取用户名与头像
	public void headInithttp() {
		// 获取设备号
		TelephonyManager tManager = (TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The device ID is placed in the udid field of the client-information header below.
		String udid = tManager.getDeviceId();
		// 取出用户id和token
		String userid = st.getString("userid", "userid");
		// The stored id and token go into the map that Keystory.params signs; the resulting sign
		// is appended to the URL as a query parameter.
		String token = st.getString("tokens", "tokens");
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", userid);
		map.put("token", token);
		// 传参方法开始
		String sign = Keystory.params(getActivity(), map);
		// 接口地址
		String url = Keystory.servers + "ws/user/personal" + "?"
				+ Keystory.signString + "&sign=" + sign;
		RequestParams params = new RequestParams();
		// The client-information header is a pipe-separated list of key:value pairs describing the
		// platform, version, device, OS, channel, app name and udid.
		params.addHeader("V-App-Client-Information", "plat:android" + "|"
				+ "ver:" + "1.7.2" + "|" + "device:" + Keystory.devices + "|"
				+ "os:" + Keystory.canshu_os + "|" + "channel_name:"
				+ "huoxingwangxiao" + "|" + "app_name:" + "hxwx" + "|"
				+ "udid:" + udid);
		HttpUtils hutis = new HttpUtils();
		hutis.send(HttpRequest.HttpMethod.POST, url, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						// The callback can arrive after the fragment has detached, when
						// getActivity returns null and no toast can be made.
						if (getActivity() != null) {
							Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The same response body is parsed twice, once for each field, before the
						// handler is signalled.
						headavatar = getavatarMsg(responseInfo.result);
						headname = getnameMsg(responseInfo.result);
						// 同步操作
						Message msg = new Message();
						msg.what = 100;
						han.sendMessage(msg);
					}
				});
	};

	// 获取头像地址
	public String getavatarMsg(String jsonstr) {
		try {
			JSONObject jsonobj = new JSONObject(jsonstr);
			JSONObject jsonobj2 = jsonobj.getJSONObject("data");
			JSONArray jsonarr = jsonobj2.getJSONArray("personal");
			// Each element overwrites headavatar, so the last entry in the "personal" array wins;
			// with an empty array or any parse exception, the previous value is returned.
			for (int i = 0; i < jsonarr.length(); i++) {
				JSONObject jsonData = jsonarr.getJSONObject(i);
				headavatar = jsonData.optString("avatar");
			}

		} catch (Exception e) {
		}
		return headavatar;
	}
	
	// 获取昵称
		public String getnameMsg(String jsonstr) {
			try {
				JSONObject jsonobj = new JSONObject(jsonstr);
				JSONObject jsonobj2 = jsonobj.getJSONObject("data");
				JSONArray jsonarr = jsonobj2.getJSONArray("personal");
				// Like getavatarMsg, the last array entry's nickname wins, and a failed parse
				// leaves headname as it was.
				for (int i = 0; i < jsonarr.length(); i++) {
					JSONObject jsonData = jsonarr.getJSONObject(i);
					headname = jsonData.optString("nickname");
				}

			} catch (Exception e) {
			}
			return headname;
		}
}
