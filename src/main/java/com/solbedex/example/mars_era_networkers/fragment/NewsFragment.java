/*
 * Shows a paged course list with pull-to-refresh and opens MyPlay for the tapped course.
 * onCreateView runs initFind, initView and initClick in that order, since the later two need
 * mListView. The adapter and the fragment share one list, coursedata2: callbacks edit it in place,
 * and onLoad notifies the adapter. The page number i is reset to 1 on refresh and raised on
 * load-more, and each page is fetched through HttpUtil2 with the value given to setSoft.
 */
package com.solbedex.example.mars_era_networkers.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.play.AdapterList;
import com.solbedex.example.mars_era_networkers.entity.Courseentity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.me.maxwin.view.XListView;
import com.solbedex.example.mars_era_networkers.play.MyPlay;
import com.solbedex.example.mars_era_networkers.utils.HttpUtil2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 中国资讯界面
 */

public class NewsFragment extends Fragment implements XListView.IXListViewListener {
	View view;
	ImageView iv_videoimg;
	TextView tv_videoname, tv_seenumber, tv_classhour, tv_noclass;
	View v;
	int count = 0;
	public AdapterList listAdapter;
	List<Courseentity> coursedata;
	List<Courseentity> coursedata2;
	private String soft;
	public XListView mListView;
	String ids;
	Setting st;
	int i = 1;
	String page = "";
	String date = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = LayoutInflater.from(getActivity()).inflate(
				R.layout.listing_fragment, null);
		initFind();
		initView();
		initClick();
		return view;
	}

	public void initFind() {
		mListView = (XListView) view.findViewById(R.id.mListView);
		v = LayoutInflater.from(getActivity()).inflate(R.layout.list_item, null);
		tv_noclass=(TextView) view.findViewById(R.id.tv_noclass);
		tv_noclass.setVisibility(View.GONE);
		iv_videoimg = (ImageView) v.findViewById(R.id.iv_videoimg);
		tv_videoname = (TextView) v.findViewById(R.id.tv_videoname);
		tv_seenumber = (TextView) v.findViewById(R.id.tv_seenumber);
		tv_classhour = (TextView) v.findViewById(R.id.tv_classhour);
	}

	public void initView() {

		coursedata2 = new ArrayList<Courseentity>();
		listAdapter = new AdapterList(getActivity(), coursedata2);
		mListView.setAdapter(listAdapter);
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mListView.setXListViewListener(this);
	}

	// 解析数据
	public List<Courseentity> getClass_course(String jsonstr) {
		// Expects {"data":{"course":[...]}}; a missing id becomes 0 and missing strings become
		// empty through optInt and optString. If parsing throws, the entries added before the
		// error are returned, so a missing data key yields an empty list rather than null.
		List<Courseentity> coursedata = new ArrayList<Courseentity>();
		try {
			JSONObject obj = new JSONObject(jsonstr);
			JSONObject dataobj = obj.getJSONObject("data");
			JSONArray courseob = dataobj.getJSONArray("course");
			for (int i = 0; i < courseob.length(); i++) {
				JSONObject courseob_each = courseob.getJSONObject(i);
				Courseentity course = new Courseentity();
				course.setId(courseob_each.optInt("id"));
				course.setTitle(courseob_each.optString("title"));
				course.setLearning(courseob_each.optString("learning"));
				course.setDuration(courseob_each.optString("duration"));
				course.setCover_id(courseob_each.optString("cover_id"));
				coursedata.add(course);
			}
			return coursedata;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return coursedata;
	}

	/**
	 * 用于下拉刷新功能
	 */
	@Override
	public void onRefresh() {
		// Refresh always restarts at page 1, so the success callback replaces the list instead of
		// appending.
		i = 1;
		fetchNewData(i);

	}

	/**
	 * 用于上拉加载更多
	 */
	@Override
	public void onLoadMore() {
		// The page number advances before the request and is not rolled back if it fails or
		// returns nothing.
		i++;
		loadMoreData(i);
		// onLoad runs right away, before the asynchronous reply, and runs again from the callback.
		onLoad();
	}

	/**
	 * 切换数据
	 */

	private void fetchNewData(int i) {
		loadMoreData(i);
		onLoad();

	}

	/**
	 * 加载数据(供主要加载数据的方法)
	 * 
	 * @param i
	 *            页数
	 */
	private void loadMoreData(final int i) {
		// With no soft value set, nothing is requested and no callback runs.
		if (soft == null || "".equals(soft)) {
		} else {
			HttpUtil2.sendHttpRequest(soft, String.valueOf(i), getActivity(),
					new RequestCallBack<String>() {

						@Override
						public void onSuccess(ResponseInfo<String> responseInfo) {

							List<Courseentity> coursedataTemp = getClass_course(responseInfo.result); // 缓存listview数据
							// An empty page 1 clears the list so stale rows vanish; an empty later
							// page leaves the rows untouched.
							if (coursedataTemp == null
									|| coursedataTemp.size() <= 0) {
								if (i == 1) {
									coursedata2.clear();
									onLoad();
								}
								return;
							}
							// Page 1 replaces the list, e.g. a refresh after three pages drops
							// those rows; any other page is appended.
							if (i == 1) {// 如果是第一次加载
								coursedata2.clear();
							}
							coursedata2.addAll(coursedataTemp);

							onLoad();
						}

						@Override
						public void onFailure(HttpException arg0, String arg1) {
							onLoad();

						}
					});
		}
	}
	/**
	 * 加载完毕(供onLoadMore方法和onRefresh方法调用)
	 */

	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		date = sDateFormat.format(new Date());
		mListView.setRefreshTime(date);
		// Needed after every change to coursedata2, since the adapter reads that same list.
		listAdapter.notifyDataSetChanged();

	}

	public void setAdapterData(List<Courseentity> data) {
		// Does nothing when the adapter is not built yet or data is null; otherwise copies data
		// into the shared list in place, so the adapter keeps its reference.
		if (listAdapter != null && data != null) {
			if (coursedata2 != null) {
				coursedata2.clear();
				coursedata2.addAll(data);
			}
			listAdapter.notifyDataSetChanged();
		}
	}

	// 设置点击事件
	public void initClick() {
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View arg1,
					int position, long arg3) {
				// The list reports the first course at position 1, so position 3 maps to
				// coursedata2.get(2); the id goes out as a string extra named ids.
				Courseentity course = coursedata2.get(position - 1);
				ids = course.getId() + "";
				Intent intent = new Intent(getActivity(), MyPlay.class);
				intent.putExtra("ids", ids + "");
				startActivity(intent); // 启动新Activity
			}
		});
	}

	public void setSoft(String soft) {
		this.soft = soft;

	}

}
