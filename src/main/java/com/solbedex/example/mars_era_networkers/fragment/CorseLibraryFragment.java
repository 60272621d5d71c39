/*
 * Shows a paged, pull-to-refresh grid of courses fetched by a signed POST to ws/course/list,
 * alongside a category grid and a popup for order and difficulty filters. onCreateView binds views
 * through initFind, then calls initHttp for page 1 with order "new". Each initHttp response passes
 * through getCode, getDefault (difficulty names, which also builds the popup), getAllClass
 * (categories) and getCourseData (courses), and the courses land in the static slist2 shown by
 * gri_adapter. Filter state lives in soft_ids, diff_ids, free, order_ids and page_ids. Click
 * handlers change that state and then call initHttp, or initHttp2, which refreshes the grid
 * through handler message 100.
 */
package com.solbedex.example.mars_era_networkers.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.adapter.AllClassAdapter;
import com.solbedex.example.mars_era_networkers.adapter.GridView_Adapter;
import com.solbedex.example.mars_era_networkers.adapter.ShowEntity;
import com.solbedex.example.mars_era_networkers.defaulte.DefaulEntity;
import com.solbedex.example.mars_era_networkers.entity.AllClassentity;
import com.solbedex.example.mars_era_networkers.entity.hsventity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.me.maxwin.view.XListView;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.zdy.list.HeaderGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens for its own clicks and for XListView callbacks, so pull-down reaches onRefresh and
 * pull-up reaches onLoadMore.
 */
public class CorseLibraryFragment extends Fragment implements View.OnClickListener,
		XListView.IXListViewListener {
	int i = 0;
	public List<hsventity> classdata = new ArrayList<hsventity>();
	/**
	 * Course rows backing gri_adapter; initFind assigns a new list on each onCreateView, so the
	 * adapter must be built after initFind runs.
	 */
	public static List<ShowEntity> slist2;
	ImageView iv_lefttop;
	ImageView iv_righttop;
	TextView course_all;
	TextView course_chu;
	TextView course_zhong;
	TextView course_nan;
	/**
	 * True while the category grid is shown in place of the course list; iv_lefttop flips it.
	 */
	boolean zq = false;
	boolean duigou = false;
	ImageView iv_course_all;
	ImageView iv_course_chu;
	ImageView iv_course_zhong;
	ImageView iv_course_nan;
	List<DefaulEntity> defaulData;
	View xlist_view;
	DefaulEntity defaulEntity;
	View visdis;
	ImageView b_time;
	ImageView b_head;
	LinearLayout fll_layout;
	Button b_confirm;
	String token = "";
	String userid = "";
	public XListView mListView;
	public GridView_Adapter gri_adapter;
	List<ShowEntity> slist;
	String tokencode;
	AllClassentity allClassentity;
	List<AllClassentity> listdata;
	AllClassAdapter adapter;
	int screen;
	public String order_ids;
	/**
	 * A soft_ids of 0 asks for every category, as the tv_all_txt header sets it; a diff_ids of 0
	 * is the "all" difficulty chosen by iv_course_all.
	 */
	public int soft_ids = 0;
	public int diff_ids = 0;
	public int free = 0;
	/**
	 * One-based page of the course list, asking for page_per_page rows each time.
	 */
	public int page_ids = 1;
	public int page_per_page = 10;
	private PopupWindow popupWindow;
	private View contentView;
	TextView tv_all_txt;
	String loginState;
	Setting st;
	public LinearLayout ll_corse_library_container;
	String top_soft;
	String top_difficulty;
	String top_isfree;
	String top_order;
	String top_page;
	String top_per_page;
	String title;
	String date = "";
	public TextView xlistview_footer_hint_textview;
	String ids = "";
	public TextView classtop;
	HeaderGridView lv_all_class;
	LinearLayout course_click;
	View view;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.corselibrary, null);
		// Must run first, because it creates slist2 and loads the userid and token that initHttp
		// signs with.
		initFind();
		i = 1;
		slist2.clear();
		order_ids = "new";
		// The request is asynchronous, so the adapter set on the next lines exists before
		// onSuccess calls notifyDataSetChanged.
		initHttp(soft_ids, diff_ids, free, order_ids, page_ids, page_per_page);
		gri_adapter = new GridView_Adapter(getActivity(), slist2);
		mListView.setAdapter(gri_adapter);
		initAllClass();
		listitemclick();
		return view;
	}

	/**
	 * The category grid starts hidden, and iv_lefttop swaps it with the course container on each
	 * tap.
	 */
	public void initAllClass() {
		lv_all_class.setVisibility(View.GONE);
		iv_lefttop = (ImageView) view.findViewById(R.id.iv_lefttop);
		iv_lefttop.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (zq == false) {
					ll_corse_library_container.setVisibility(View.GONE);
					lv_all_class.setVisibility(View.VISIBLE);
					zq = true;
				} else {
					lv_all_class.setVisibility(View.GONE);
					ll_corse_library_container.setVisibility(View.VISIBLE);
					zq = false;
				}
			}
		});
	}

	/**
	 * Tapping a category starts again at page 1, shows the course_click overlay and asks initHttp2
	 * for that category with the current difficulty and order, then titles the list with its name.
	 */
	public void listitemclick() {
		lv_all_class
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int position, long arg3) {
						slist2.clear();
						page_ids = 1;
						course_click.setVisibility(View.VISIBLE);
						lv_all_class.setVisibility(View.INVISIBLE);
						ll_corse_library_container.setVisibility(View.VISIBLE);
						soft_ids = listdata.get(position).getId();
						initHttp2(soft_ids, diff_ids, free, order_ids, page_ids,
								page_per_page);
						classtop.setText(listdata.get(position).getAllName());
					}
				});
	}

	/**
	 * Binds the fragment and popup views and wires their clicks, reading userid and token from
	 * Setting before any request can be signed.
	 */
	public void initFind() {
		st = new Setting(getActivity());
		userid = st.getString("userid", "userid");
		token = st.getString("tokens", "tokens");
		fll_layout = (LinearLayout) view.findViewById(R.id.fll_layout);
		contentView = LayoutInflater.from(getActivity()).inflate(
				R.layout.pupwin, null, false);
		iv_course_all = (ImageView) contentView.findViewById(R.id.iv_course_all);
		iv_course_chu = (ImageView) contentView.findViewById(R.id.iv_course_chu);
		iv_course_zhong = (ImageView) contentView
				.findViewById(R.id.iv_course_zhong);
		iv_course_nan = (ImageView) contentView.findViewById(R.id.iv_course_nan);
		b_time = (ImageView) contentView.findViewById(R.id.b_time);
		b_head = (ImageView) contentView.findViewById(R.id.b_heat);
		course_all = (TextView) contentView.findViewById(R.id.course_all);
		course_chu = (TextView) contentView.findViewById(R.id.course_chu);
		course_zhong = (TextView) contentView.findViewById(R.id.course_zhong);
		course_nan = (TextView) contentView.findViewById(R.id.course_nan);
		b_confirm = (Button) contentView.findViewById(R.id.b_confirm);
		visdis = LayoutInflater.from(getActivity()).inflate(
				R.layout.all_topzuijia, null);
		tv_all_txt = (TextView) visdis.findViewById(R.id.tv_all_txt);
		// The footer layout is inflated only to reach its hint TextView and is not added to any
		// view here.
		xlist_view = LayoutInflater.from(getActivity()).inflate(
				R.layout.xlistview_footer, null);
		xlistview_footer_hint_textview = (TextView) xlist_view
				.findViewById(R.id.xlistview_footer_hint_textview);
		// Time order starts selected, matching the "new" order set in onCreateView.
		b_time.setSelected(true);
		b_head.setSelected(false);
		mListView = (XListView) view.findViewById(R.id.mListView_con);

		mListView.setDividerHeight(0);
		mListView.setXListViewListener(this);
		slist2 = new ArrayList<ShowEntity>();
		iv_righttop = (ImageView) view.findViewById(R.id.iv_righttop);
		lv_all_class = (HeaderGridView) view.findViewById(R.id.lv_all_class);

		ll_corse_library_container = (LinearLayout) view
				.findViewById(R.id.ll_corse_library_container);
		// The header holds tv_all_txt, so the all-courses entry sits above the categories in the
		// grid.
		lv_all_class.addHeaderView(visdis);
		course_click = (LinearLayout) view.findViewById(R.id.course_click);
		classtop = (TextView) view.findViewById(R.id.classtop);
		initClick();
	}

	/**
	 * Sends the current filters plus userid and token, and on success rebuilds categories,
	 * difficulties and the popup before filling slist2. page is final so the callbacks see the
	 * page this call asked for, even if page_ids changes meanwhile.
	 */
	public void initHttp(int soft, int difficulty, int isfree,
			String order, final int page, int per_page) {
		// The device id is sent only inside the client-information header.
		String udid = ((TelephonyManager) getActivity().getSystemService(
				Context.TELEPHONY_SERVICE)).getDeviceId();
		top_soft = soft + "";
		top_difficulty = difficulty + "";
		top_isfree = isfree + "";
		top_order = order + "";
		top_page = page + "";
		top_per_page = per_page + "";
		Map<String, String> map = new HashMap<String, String>();
		map.put("difficulty", top_difficulty);
		map.put("order", top_order);
		map.put("page", top_page);
		map.put("soft", top_soft);
		map.put("isfree", top_isfree);
		map.put("per_page", top_per_page);
		map.put("userid", userid);
		map.put("token", token);
		// The map is passed only to Keystory.params. The URL is built from Keystory.servers,
		// Keystory.signString and the returned sign, and no body parameters are added.
		String sign = Keystory.params(this.getActivity(), map);
		String url = Keystory.servers + "ws/course/list?" + Keystory.signString
				+ "&sign=" + sign;

		RequestParams params = new RequestParams();
		// Pipe-separated key:value pairs describing platform, version, device, OS, channel, app
		// name and device id.
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2"
				+ "|device:" + Keystory.devices + "|os:"
				+ Keystory.canshu_os + "|channel_name:"
				+ Keystory.channel_name + "|app_name:hxwx"
				+ "|udid:" + udid);
		new HttpUtils().send(
				com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
				url, params, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Hides the loading overlay and the fll_layout shown after failures.
						course_click.setVisibility(View.GONE);
						fll_layout.setVisibility(View.GONE);
						String result = responseInfo.result;
						getCode(result);
						getDefault(result);
						getAllClass(result);
						// The category adapter is replaced on every success, including refreshes
						// and load-more pages.
						adapter = new AllClassAdapter(getActivity(), listdata);
						lv_all_class.setAdapter(adapter);
						// The page this request asked for decides: page 1 replaces the list;
						// later pages append.
						if (page == 1) {
							slist2.clear();
						}
						slist2.addAll(getCourseData(result));
						ll_corse_library_container.setVisibility(View.VISIBLE);
						gri_adapter.notifyDataSetChanged();
						// Stops both the refresh and load-more indicators and stamps the refresh
						// time.
						onLoad();
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// fll_layout is shown on any failure; a later success hides it again.
						fll_layout.setVisibility(View.VISIBLE);
						// Example: a load-more from page 2 raises page_ids to 3. If page 3 fails
						// while page_ids is still 3, it drops back to 2. A failed page 1 is left
						// at 1.
						if (page > 1 && page_ids == page) {
							page_ids--;
						}
						onLoad();
					}
				});

	}

	/**
	 * Sends the same signed request as initHttp for category and filter changes. It parses only
	 * courses, leaving categories and the popup untouched. It refreshes the grid through handler
	 * message 100, which can also show the empty-list dialog.
	 */
	public void initHttp2(int soft, int difficulty, int isfree,
			String order, int page, int per_page) {
		String udid = ((TelephonyManager) getActivity().getSystemService(
				Context.TELEPHONY_SERVICE)).getDeviceId();
		top_soft = soft + "";
		top_difficulty = difficulty + "";
		top_isfree = isfree + "";
		top_order = order + "";
		top_page = page + "";
		top_per_page = per_page + "";
		Map<String, String> map = new HashMap<String, String>();
		map.put("difficulty", top_difficulty);
		map.put("order", top_order);
		map.put("page", top_page);
		map.put("soft", top_soft);
		map.put("isfree", top_isfree);
		map.put("per_page", top_per_page);
		map.put("userid", userid);
		map.put("token", token);
		String sign = Keystory.params(this.getActivity(), map);
		String url = Keystory.servers + "ws/course/list?" + Keystory.signString
				+ "&sign=" + sign;

		RequestParams params = new RequestParams();
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2"
				+ "|device:" + Keystory.devices + "|os:"
				+ Keystory.canshu_os + "|channel_name:"
				+ Keystory.channel_name + "|app_name:hxwx"
				+ "|udid:" + udid);
		new HttpUtils().send(
				com.lidroid.xutils.http.client.HttpRequest.HttpMethod.POST,
				url, params, new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						course_click.setVisibility(View.GONE);
						fll_layout.setVisibility(View.GONE);
						String result = responseInfo.result;
						// Reads the page_ids field when the response arrives; both callers set it
						// to 1 before calling.
						if (page_ids == 1) {
							slist2.clear();
						}
						slist2.addAll(getCourseData(result));
						ll_corse_library_container.setVisibility(View.VISIBLE);
						Message msg = new Message();
						msg.what = 100;
						handler.sendMessage(msg);
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On failure the overlay is hidden and the list is shown again with
						// fll_layout over it, while slist2 keeps whatever it held.
						course_click.setVisibility(View.GONE);
						ll_corse_library_container.setVisibility(View.VISIBLE);
						fll_layout.setVisibility(View.VISIBLE);
						onLoad();
					}
				});

	}

	/**
	 * Stores the response's code in tokencode and returns it; if the text is not JSON, the
	 * previous value stays and is returned.
	 */
	public String getCode(String jsonstr) {
		try {
			JSONObject result = new JSONObject(jsonstr);
			tokencode = result.optString("code");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return tokencode;
	}

	/**
	 * listdata is replaced before parsing, so a malformed response leaves an empty or partial
	 * category list rather than the old one.
	 */
	public List<AllClassentity> getAllClass(String jsonstr) {
		listdata = new ArrayList<AllClassentity>();
		try {
			JSONObject result = new JSONObject(jsonstr);
			JSONObject data = result.getJSONObject("data");
			JSONArray allclass = data.getJSONArray("softcategory");
			for (int i = 0; i < allclass.length(); i++) {
				JSONObject all_each = allclass.getJSONObject(i);
				allClassentity = new AllClassentity();
				allClassentity.setId(all_each.optInt("id"));
				allClassentity.setCode(all_each.optString("code"));
				allClassentity.setAllName(all_each.optString("name"));
				allClassentity.setAllUrl(all_each.optString("logo_id"));
				listdata.add(allClassentity);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return listdata;
	}

	private void showPopupWindow() {
		// The popup drops down directly under home_container_top in the activity's layout, with no
		// offset.
		View view = getActivity().findViewById(R.id.home_container_top);
		popupWindow.showAsDropDown(view, 0, 0);
	}

	/**
	 * Labels the three difficulty rows from the first three entries of defaulData. With fewer
	 * entries get throws, getDefault's catch absorbs it, and popupWindow keeps its earlier value
	 * or stays null.
	 */
	private void initPopupWindowView() {
		course_chu.setText(defaulData.get(0).getName());
		course_zhong.setText(defaulData.get(1).getName());
		course_nan.setText(defaulData.get(2).getName());
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		// Rounds the width down to a multiple of 9, e.g. 1085 becomes 1080; the height is a third
		// of the screen, e.g. 1920 gives 640.
		screenWidth = screenWidth / 9 * 9;
		int screenHeight = dm.heightPixels / 3;
		popupWindow = new PopupWindow(contentView, screenWidth, screenHeight);
		popupWindow.setAnimationStyle(R.style.AnimationPopupWindow);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set so that the outside-touch setting takes effect.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),
				(Bitmap) null));
		initpoupClick();
	}

	private void initpoupClick() {
		iv_course_all.setOnClickListener(this);
		iv_course_chu.setOnClickListener(this);
		iv_course_zhong.setOnClickListener(this);
		iv_course_nan.setOnClickListener(this);
	}

	/**
	 * Rebuilds defaulData and, once the whole array parses, a new popup; a parse error returns the
	 * partial list and keeps the previous popup.
	 */
	public List<DefaulEntity> getDefault(String jsonstr) {
		defaulData = new ArrayList<DefaulEntity>();
		try {
			JSONObject result = new JSONObject(jsonstr);
			JSONObject data = result.getJSONObject("data");
			JSONArray defaul = data.getJSONArray("difficultycategory");
			for (int i = 0; i < defaul.length(); i++) {
				JSONObject defaul_each = defaul.getJSONObject(i);
				defaulEntity = new DefaulEntity();
				defaulEntity.setId(defaul_each.optInt("id"));
				defaulEntity.setName(defaul_each.optString("name"));
				defaulData.add(defaulEntity);
			}

			initPopupWindowView();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return defaulData;

	}

	/**
	 * Covers the order buttons, the popup trigger, the all-courses header and confirm; the
	 * difficulty rows are wired in initpoupClick.
	 */
	public void initClick() {
		b_time.setOnClickListener(this);
		b_head.setOnClickListener(this);
		iv_righttop.setOnClickListener(this);
		tv_all_txt.setOnClickListener(this);
		b_confirm.setOnClickListener(this);
	}

	/**
	 * The order and difficulty buttons only change fields and icons; nothing is requested until
	 * b_confirm is tapped.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		// Returns to every category from page 1, keeping the chosen difficulty and order.
		case R.id.tv_all_txt:
			page_ids = 1;
			lv_all_class.setVisibility(View.INVISIBLE);
			ll_corse_library_container.setVisibility(View.VISIBLE);
			soft_ids = 0;
			initHttp(soft_ids, diff_ids, free, order_ids, page_ids,
					page_per_page);
			classtop.setText("全部课程");
			break;
		// Applies the chosen order and difficulty to the current category, from page 1.
		case R.id.b_confirm:
			slist2.clear();
			page_ids = 1;
			ll_corse_library_container.setVisibility(View.INVISIBLE);
			course_click.setVisibility(View.VISIBLE);
			initHttp2(soft_ids, diff_ids, free, order_ids, page_ids,
					page_per_page);
			popupWindow.dismiss();
			break;
		case R.id.b_time:
			// order_ids is sent as the order parameter, "new" here and "hot" for the heat button.
			order_ids = "new";
			b_time.setSelected(true);
			b_time.setImageResource(R.drawable.class_blue);
			b_head.setImageResource(R.drawable.class_white);
			b_head.setSelected(false);
			break;
		case R.id.b_heat:
			order_ids = "hot";
			b_head.setSelected(true);
			b_head.setImageResource(R.drawable.class_blue);
			b_time.setImageResource(R.drawable.class_white);
			b_time.setSelected(false);
			break;
		case R.id.iv_course_all:
			diff_ids = 0;
			iv_course_all.setImageResource(R.drawable.class_blue);
			iv_course_chu.setImageResource(R.drawable.class_white);
			iv_course_zhong.setImageResource(R.drawable.class_white);
			iv_course_nan.setImageResource(R.drawable.class_white);
			break;
		case R.id.iv_course_chu:
			// Difficulty ids come from the server entries at positions 0 to 2, the same entries
			// whose names label these rows.
			diff_ids = defaulData.get(0).getId();
			iv_course_chu.setImageResource(R.drawable.class_blue);
			iv_course_all.setImageResource(R.drawable.class_white);
			iv_course_zhong.setImageResource(R.drawable.class_white);
			iv_course_nan.setImageResource(R.drawable.class_white);
			break;

		case R.id.iv_course_zhong:
			diff_ids = defaulData.get(1).getId();
			iv_course_zhong.setImageResource(R.drawable.class_blue);
			iv_course_all.setImageResource(R.drawable.class_white);
			iv_course_chu.setImageResource(R.drawable.class_white);
			iv_course_nan.setImageResource(R.drawable.class_white);
			break;

		case R.id.iv_course_nan:
			diff_ids = defaulData.get(2).getId();
			iv_course_nan.setImageResource(R.drawable.class_blue);
			iv_course_all.setImageResource(R.drawable.class_white);
			iv_course_zhong.setImageResource(R.drawable.class_white);
			iv_course_chu.setImageResource(R.drawable.class_white);
			break;

		case R.id.iv_righttop:
			// The popup exists only after a successful initHttp has parsed the difficulties;
			// before that, or while it is already open, the tap only switches back to the course
			// list.
			if (popupWindow != null && !popupWindow.isShowing()) {
				showPopupWindow();
			}
			lv_all_class.setVisibility(View.INVISIBLE);
			ll_corse_library_container.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}

	}

	/**
	 * Returns a fresh list of course rows. Pull-to-refresh and load-more are enabled only after
	 * the course array parses, so a parse failure leaves both settings unchanged.
	 */
	public List<ShowEntity> getCourseData(String result) {
		slist = new ArrayList<ShowEntity>();
		try {
			JSONObject js = new JSONObject(result);
			JSONObject jData = js.getJSONObject("data");
			JSONArray jcourse = jData.getJSONArray("course");
			for (int i = 0; i < jcourse.length(); i++) {
				ShowEntity sEntity = new ShowEntity();
				JSONObject each_course = jcourse.getJSONObject(i);
				// Every course field is kept as a string, e.g. duration goes to rs_class and
				// play_nums to rs_number.
				sEntity.setClass_id(each_course.optString("id"));
				sEntity.setRs_class(each_course.optString("duration"));
				sEntity.setRs_img(each_course.optString("cover_id"));
				sEntity.setRs_name(each_course.optString("title"));
				sEntity.setRs_number(each_course.optString("play_nums"));
				slist.add(sEntity);
			}
			mListView.setPullLoadEnable(true);
			mListView.setPullRefreshEnable(true);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return slist;
	}

	/**
	 * Goes through initHttp, so a refresh also rebuilds categories and the popup, and page 1
	 * replaces the list.
	 */
	public void onRefresh() {
		page_ids = 1;
		initHttp(soft_ids, diff_ids, free, order_ids, page_ids, page_per_page);
	}

	public void onLoadMore() {
		// Incremented before the request; a failed load steps page_ids back, so the next load asks
		// for the same page again.
		page_ids++;
		initHttp(soft_ids, diff_ids, free, order_ids, page_ids, page_per_page);
	}

	private void onLoad() {
		mListView.stopRefresh();
		mListView.stopLoadMore();
		SimpleDateFormat sDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		// The refresh time shown is the device's local time when the response was handled.
		date = sDateFormat.format(new java.util.Date());
		mListView.setRefreshTime(date);
	}

	/**
	 * Bound to the looper of the thread that creates the fragment; only message 100 from initHttp2
	 * is handled.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 成功
			case 100:
				ll_corse_library_container.setVisibility(View.VISIBLE);
				// An empty result opens a dialog whose button brings back the category grid; the
				// getActivity check skips it once the fragment is detached.
				if (slist2.size() <= 0 && getActivity() != null) {
					new AlertDialog.Builder(getActivity())
							.setMessage("当前列表下没有课程")
							.setPositiveButton("重新选择课程",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog,
												int which) {
											lv_all_class.setVisibility(View.VISIBLE);
											ll_corse_library_container
													.setVisibility(View.GONE);
										}
									}).show();
				}
				// Runs whether or not the list is empty, so a cleared list is also redrawn.
				gri_adapter.notifyDataSetChanged();
				onLoad();
				break;
			}
		}
	};

}
