/*
 * Shows the courses the user follows as a paged list with pull-to-refresh and load-more.
 * onCreateView inflates the layout, and initFind reads token and userid and creates a new slist2.
 * Page 1 is then requested, and the adapter is attached over slist2 while the response is still
 * pending. Each success response is parsed from data.myfollow into ShowEntity items, which replace
 * or extend slist2 according to the page counter i; onLoad then stops the list indicators.
 * onRefresh and onLoadMore only move i and request that page, and onResume shows either the list
 * or tv_noclass based on the saved login state.
 */
package com.solbedex.example.mars_era_networkers.studycenter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.adapter.GridView_Adapter;
import com.solbedex.example.mars_era_networkers.adapter.ShowEntity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.me.maxwin.view.XListView;
import com.solbedex.example.mars_era_networkers.utils.Keystory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttentionFragment extends Fragment implements XListView.IXListViewListener {
	View view;
	public XListView mListView;
	public GridView_Adapter gri_adapter;
	/**
	 * Both lists are static, so every instance of this fragment class shares them; slist2 backs
	 * the adapter and slist is the page most recently parsed.
	 */
	public static List<ShowEntity> slist, slist2;
	/**
	 * Page counter: the page last requested, and the value the success callback checks to decide
	 * whether to clear the list.
	 */
	int i = 0;
	String page = "", date = "", ids = "", loginState = "";
	String msgs, token, userid,tokencode;
	Setting st;
	TextView tv_noclass;

	/**
	 * 关注页面
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		view = LayoutInflater.from(getActivity()).inflate(
				R.layout.listing_fragment, null);
		initFind();
		slist2.clear();
		i = 1;
		initHttp(i);
		gri_adapter = new GridView_Adapter(getActivity(), slist2);
		mListView.setAdapter(gri_adapter);
		return view;

	}

	// 初始化
	public void initFind() {
		st = new Setting(getActivity());
		token = st.getString("tokens", "tokens");
		userid = st.getString("userid", "userid");
		slist2 = new ArrayList<ShowEntity>();

		mListView = (XListView) view.findViewById(R.id.mListView);
		mListView.setXListViewListener(this);

		tv_noclass = (TextView) view.findViewById(R.id.tv_noclass);
	}

	// 解析数据
	public List<ShowEntity> getStudyData(String result) {
		ShowEntity sEntity;
		slist = new ArrayList<ShowEntity>();
		try {
			JSONObject jsonboj = new JSONObject(result);
			JSONObject jdata = jsonboj.getJSONObject("data");
			// getJSONArray throws when "data" or "myfollow" is absent, which leaves slist empty. A
			// non-object element stops the loop, and the items read before it are still returned.
			JSONArray jattention = jdata.getJSONArray("myfollow");
			for (int i = 0; i < jattention.length(); i++) {
				sEntity = new ShowEntity();
				JSONObject each_atten = jattention.getJSONObject(i);
				sEntity.setClass_id(each_atten.optString("id"));
				sEntity.setRs_class(each_atten.optString("duration"));
				sEntity.setRs_img(each_atten.optString("cover_id"));
				sEntity.setRs_name(each_atten.optString("title"));
				sEntity.setRs_number(each_atten.optString("play_nums"));
				slist.add(sEntity);
			}
			// These run only when the whole array parsed without an exception.
			mListView.setPullLoadEnable(true);// ListView上拉加载
			mListView.setPullRefreshEnable(true);// ListView下拉刷新

		} catch (Exception e) {
			e.printStackTrace();
		}
		return slist;
	}

	// 解析msg字段
	public String getStudyDatas(String result) {
		try {
			JSONObject jsonboj = new JSONObject(result);
			msgs = jsonboj.optString("msg");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgs;
	}

	// 网络请求数据
	public void initHttp(int is) {
		String url;
		// The counter becomes a decimal string, e.g. 3 becomes "3", and goes into the map along
		// with userid and token.
		page = is + "";

		Map<String, String> map = new HashMap<String, String>();
		map.put("page", page);
		map.put("userid", userid);
		map.put("token", token);
		String sign = Keystory.params(getActivity(), map);

		url = Keystory.servers + "ws/user/show?" + Keystory.signString
				+ "&sign=" + sign;
		// Prints the full request URL, sign included, to standard output.
		System.out.println(url + "======");
		HttpUtils hu = new HttpUtils();
		hu.send(HttpRequest.HttpMethod.POST, url, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// The callback can arrive after the fragment is detached, when getActivity returns
				// null and no toast can be made.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				tokencode= getCode(result);
				// Clearing depends on i when the response arrives. Page-1 loads set i = 1, so
				// their response replaces the list, and load-more appends the next page.
				if (i == 1) {
					slist2.clear();
				}
				slist2.addAll(getStudyData(result));
				gri_adapter.notifyDataSetChanged();
				onLoad();
			}
		});
	}

	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		i = 1;
		initHttp(i);
	}

	/**
	 * 上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		// Example: after the first load i is 1, so the first load-more asks for page 2 and the
		// next one for page 3; onRefresh sets it back to 1.
		i = i + 1;
		initHttp(i);
	}

	/**
	 * Called from the success callback; it ends both gesture states and passes the current time to
	 * setRefreshTime.
	 */
	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		// "HH" is the 24-hour clock, e.g. 15:05 shows as 15:05:00.
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		date = sDateFormat.format(new Date());
		mListView.setRefreshTime(date);
	}

	@Override
	public void onResume() {
		super.onResume();
		st = new Setting(getActivity());
		loginState = st.getString("save", "save");
		// Any value other than "success", including the "save" passed as the default argument,
		// shows tv_noclass instead of the list.
		if (loginState.equals("success")) {
			mListView.setVisibility(View.VISIBLE);
			tv_noclass.setVisibility(View.GONE);
		} else {
			mListView.setVisibility(View.GONE);
			tv_noclass.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Stores the response's "code" field in tokencode and returns it; on invalid JSON the previous
	 * value is returned unchanged.
	 */
	public String getCode(String jsonstr) {
		try {
			JSONObject jsonboj = new JSONObject(jsonstr);
			tokencode = jsonboj.optString("code");// 获取code码
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tokencode;
	}
}
