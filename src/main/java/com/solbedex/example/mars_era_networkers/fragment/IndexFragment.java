/*
 * Builds a home screen with three parts: an auto-scrolling image carousel with page dots and two
 * captions, a grid of categories, and a grid of hot courses. onCreateView inflates the views,
 * reads saved credentials from Setting and sends a token check (initToken). onActivityCreated then
 * sends the main data request (initHttp). Both requests POST to the same signed URL. The data
 * reply is cached to a file, parsed into three lists and bound to adapters; on failure the cached
 * copy is used if one exists. A scheduled background task advances the carousel through a
 * main-thread Handler between onStart and onStop. The static lists griderdata and sodata are read
 * by index in the click handlers, so they must stay in step with what the grids show.
 */
package com.solbedex.example.mars_era_networkers.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.MainActivity;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.adapter.GriderAdapter;
import com.solbedex.example.mars_era_networkers.adapter.LunBoAdapter;
import com.solbedex.example.mars_era_networkers.adapter.ShowEntity;
import com.solbedex.example.mars_era_networkers.adapter.ShowGriderAdapter;
import com.solbedex.example.mars_era_networkers.entity.GriderEntity;
import com.solbedex.example.mars_era_networkers.entity.ListEntity;
import com.solbedex.example.mars_era_networkers.entity.LunboTuEntity;
import com.solbedex.example.mars_era_networkers.login.LoginActivity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.play.MyPlay;
import com.solbedex.example.mars_era_networkers.seach.SeachActivity;
import com.solbedex.example.mars_era_networkers.utils.FileUtil;
import com.solbedex.example.mars_era_networkers.utils.Keystory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles two kinds of click: the search icon through onClick, and category grid items through
 * onItemClick.
 */
public class IndexFragment extends Fragment implements View.OnClickListener,AdapterView.OnItemClickListener {

	/**
	 * Written by the ScrollTask worker thread and by the page listener on the main thread; it is
	 * the index the next auto-scroll step starts from.
	 */
	private int currentItem = 0;
	private LunBoAdapter lunBoAdapter;
	private ViewPager lunboViewPager;
	/**
	 * Only its size is used: getCount returns it, and instantiateItem builds a fresh ImageView for
	 * each page, so one entry is added per carousel item to size the pager.
	 */
	private List<ImageView> imageViews;
	List<LunboTuEntity> lunBotuList = new ArrayList<LunboTuEntity>();
	static List<ListEntity> hotlistdata;
	private List<View> dots;
	/**
	 * Replaced by every getGriderview call; onItemClick indexes it by grid position, so it must be
	 * the list behind the grid currently shown.
	 */
	static List<GriderEntity> griderdata;
	/**
	 * Replaced by every getNewList call; the course click handler indexes it by the list position.
	 */
	static List<ShowEntity> sodata;
	GriderAdapter gvAdapter;
	GridView gridview;
	String ids = "";
	int currenturl;
	/**
	 * Set from the token reply's "code"; course clicks open a course only when it equals "200".
	 */
	String tokencode;
	StudyCenterFragment studyCenterFragment = new StudyCenterFragment();
	String msgs;
	String title;
	TextView rs_show_one, rs_show_two;
	GridView lv_listview;
	Setting st;
	String userid, token;
	ImageView show_seach;
	ShowGriderAdapter showGriderAdapter;
	String url,code;
	String urls, versionCode;
	View v;
	int ids_two,diff_index;
	String order_index;
	List<String> strurl = new ArrayList<String>();
	private ScheduledExecutorService scheduledExecutorService;
	private View view;
	String ids_name;
	String loginState;
	/**
	 * Name given to the extra grid entry appended after the parsed categories.
	 */
	public static final String lastkey="as";
	public static final String hotkey="as1";
	LinearLayout ll_dots_list;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with no parent, so the root's layout params come from whatever container later
		// holds it.
		view = inflater.inflate(R.layout.fragment_main, null);
		gridview = (GridView) view.findViewById(R.id.gv_gridview); 
		// initView must run first: it loads userid and token, which initToken signs and sends.
		initView();
		initListView();
		initToken();
		return view;
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Sent only once the activity exists, because it needs getActivity() for the phone service
		// and the signing call.
		initHttp();
	}
	public void initView() {
		mainactivity = (MainActivity) getActivity();
		st = new Setting(getActivity());
		code = st.getString("codes", "");
		userid = st.getString("userid", "");
		token = st.getString("tokens", "");
		// An empty default here means not logged in; each course tap reads this value again.
		studyCenterFragment.loginState=st.getString("save", "");  
		dots = new ArrayList<View>();
		ll_dots_list = (LinearLayout)view.findViewById(R.id.ll_dots_list);
		imageViews = new ArrayList<ImageView>();
	   	lunboViewPager = (ViewPager) view.findViewById(R.id.vp);
		rs_show_one = (TextView) view.findViewById(R.id.rs_show_one);
		rs_show_two = (TextView) view.findViewById(R.id.rs_show_two);
		show_seach = (ImageView) view.findViewById(R.id.show_seach);
		show_seach.setOnClickListener((android.view.View.OnClickListener) this);
		// getCount follows imageViews, so the pager shows no pages until getLunbotu has added
		// views for the items.
		lunBoAdapter = new LunBoAdapter() {
		
			@Override
			public int getCount() {
				return imageViews.size();
			}
			
			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public void destroyItem(View container, int position, Object object) {
				((ViewPager) container).removeView((View) object);
			}

			@Override
			public Object instantiateItem(ViewGroup container, final int position) {

				// Each page gets a new view; Glide loads the item's imgId and shows the launcher
				// icon while it loads and if loading fails.
				ImageView imageView = new ImageView(getActivity());
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity())
						.load(lunBotuList.get(position).imgId);
				requestBuilder.placeholder(R.drawable.ic_launcher);
				requestBuilder.error(R.drawable.ic_launcher);
				requestBuilder.into(imageView);
				container.addView(imageView);
				imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
			
						// The URL is read at click time from the shared list, so a carousel
						// refilled after the page was built still opens the current link.
						url=lunBotuList.get(position).url;
						// only links starting with "http" are opened in the browser
						if(url.length()==0 || url.length()<4){
							Toast.makeText(getActivity(), "当前图片不可点击", Toast.LENGTH_SHORT).show();
						}else{
							String urlStart=url.substring(0,4);
							if (url.equals("") || url == null || !urlStart.equals("http")) {
								Toast.makeText(getActivity(), "当前图片不可点击", Toast.LENGTH_SHORT).show();
							}else{
								// Opens the link with the standard VIEW action, which normally
								// hands it to a browser.
								Intent intent = new Intent();
								intent.setAction("android.intent.action.VIEW");
								Uri content_url = Uri.parse(url);
								intent.setData(content_url);
								startActivity(intent);
							}
						}

					}

				});
				return imageView;
			}
		};
		lunboViewPager.setAdapter(lunBoAdapter);
		// Keeps currentItem and the dot highlight in step with manual swipes.
		lunboViewPager.setOnPageChangeListener(new MyPageChangeListener());
	}

	/**
	 * Adds one 11×11 dot with a 10-pixel left margin. Each call also marks dot 0 as focused, so
	 * after a refill the first page is highlighted.
	 */
	private void initDot() {
		v = new View(getActivity());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(11, 11);
		params.setMargins(10, 0, 0, 0);
		v.setLayoutParams(params);
	    v.setBackgroundResource(R.drawable.dot_normal);
		dots.add(v);
		dots.get(0).setBackgroundResource(R.drawable.dot_focused);
		ll_dots_list.addView(v);
	}

	/**
	 * The new view is never shown; it only raises imageViews.size(). The grid listener is
	 * registered again on each call, which has the same effect as registering it once.
	 */
	private void initImageView() {



		ImageView imageView = new ImageView(getActivity());
		gridview.setOnItemClickListener(this);
         
		imageViews.add(imageView);
	}

	@Override
	public void onStart() {
		// A new executor is needed on every start because onStop shuts the previous one down, and
		// a shut-down executor accepts no more tasks. The first tick comes after 1 s, then one
		// every 6 s.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 6,
				TimeUnit.SECONDS);
		super.onStart();
	}

	@Override
	public void onStop() {
		scheduledExecutorService.shutdown();
		super.onStop();
	}

	// advances the carousel to the next page
	private class ScrollTask implements Runnable {

		public void run() {
			// Runs on the executor thread, so it only computes the index and posts a message; the
			// ViewPager itself is changed on the main thread by handler.
			synchronized (lunboViewPager) {
				// Returning early avoids a modulo by zero before any carousel data has arrived.
				if (imageViews.size() == 0) {
					return;
				}
				// With 3 items, an index of 2 wraps to 0 and an index of 0 becomes 1.
				currentItem = (currentItem + 1) % imageViews.size();
				handler.obtainMessage().sendToTarget();
				
			}
		}

	}

	/**
	 * Created with no looper argument, so it runs on the thread that built the fragment, where it
	 * is safe to change the pager.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			lunboViewPager.setCurrentItem(currentItem);
		}

	};
	/**
	 * Posts an adapter refresh through the message queue, after whatever the main thread is doing
	 * now.
	 */
	private Handler handler2 = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (lunBoAdapter != null) {
				lunBoAdapter.notifyDataSetChanged();
			}
		}
	};
	

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {

		private int oldPosition = 0;

		public void onPageScrollStateChanged(int arg0) {

		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * Relies on dots having one entry per page; a position with no dot would throw here.
		 */
		public void onPageSelected(int position) {
			currentItem = position;

			 
			dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
		    dots.get(position).setBackgroundResource(R.drawable.dot_focused);
			oldPosition=position;
			currenturl = position;
		}
	}

	
	/**
	 * The category grid starts bound to an empty list, and the hot-course grid has no adapter
	 * until a response arrives.
	 */
	public void initListView() {
		lv_listview = (GridView) view.findViewById(R.id.new_listview);
		griderdata = new ArrayList<GriderEntity>();
		gvAdapter = new GriderAdapter(getActivity(), griderdata);
		gridview.setAdapter(gvAdapter);
	}


	public void initHttp() {
    	TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		// Used as the udid field of the client header; reading it needs the phone-state
		// permission.
		String udid = tm.getDeviceId();
		Map<String,String> map = new HashMap<String,String>();
		map.put("userid",userid);
		map.put("token",token);
		// The signature is computed over userid and token and sent as the sign query parameter.
		String sign = Keystory.params(getActivity(),map);

    	String url = Keystory.servers+"ws?"+Keystory.signString+"&sign="+sign;
		RequestParams params=new RequestParams();
		// Pipe-separated key:value pairs that describe the platform, version, device, OS, channel,
		// app and udid.
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:" + Keystory.devices + "|os:" + Keystory.canshu_os + "|channel_name:" + Keystory.channel_name + "|app_name:hxwx|udid:"+udid);
	   new HttpUtils().send(HttpRequest.HttpMethod.POST,url,params,new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
				// fall back to the last cached response
				File file = new File(Global.SAVE_PATH_CAT);
				// The cache exists only after an earlier successful reply was written, so a first
				// offline launch leaves the grids empty.
				if (file.exists()) {
					 String jsonStr = FileUtil.readFileSdcardFile(Global.SAVE_PATH_CAT);
					 gridview.setAdapter(new GriderAdapter(getActivity(), getGriderview(jsonStr)));
					 showGriderAdapter = new ShowGriderAdapter(getActivity(), getNewList(jsonStr));
					 lv_listview.setAdapter(showGriderAdapter);
						 getLunbotu(jsonStr);
				}
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				 // Old dots are removed before getLunbotu adds one dot per new carousel item.
				 if(ll_dots_list!=null){
					 ll_dots_list.removeAllViews();
					 dots.clear();
				 }
				// The directory at SAVE_PATH is recreated before the reply is written, so the
				// write has a place to go.
				File file = new File(Global.SAVE_PATH);
				if (!file.exists()) {
					file.mkdirs();
				} else {
					file.delete();
					file.mkdirs();
				}
	
				// Saved first, so the failure path can rebuild the same screen later.
				FileUtil.writeFileSdcardFile(Global.SAVE_PATH_CAT, responseInfo.result);
				GriderAdapter griderAdapter = new GriderAdapter(getActivity(),getGriderview(responseInfo.result));
				gridview.setAdapter(griderAdapter);
				ShowGriderAdapter shoAdapter=new ShowGriderAdapter(getActivity(),getNewList(responseInfo.result));
				lv_listview.setAdapter(shoAdapter);
				// Must come before the captions, because lunBotuList is refilled here.
				getLunbotu(responseInfo.result);
				// Each caption is filled only when its carousel item exists.
				if (lunBotuList.size() > 0) {
					rs_show_one.setText(lunBotuList.get(0).name);
				}
				if (lunBotuList.size() > 1) {
					rs_show_two.setText(lunBotuList.get(1).name);
				}
				// Handled by han case 100, which attaches the caption click listeners once the
				// data is in place.
				Message msg=new Message();
				msg.what=100;
				han.sendMessage(msg);
			}
		});
    }
	
	    
    
	/**
	 * Case 1000 comes from the token reply and installs the course-list clicks; case 100 comes
	 * from the data reply and wires the captions.
	 */
	Handler han = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1000:
				initClick();
				break;
			case 100:
				rs_show_one.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// Guards against a caption tap before the carousel has any item; the
						// second caption needs at least two items.
						if (lunBotuList.size() < 1) return;
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(lunBotuList.get(0).url);
						intent.setData(content_url);
						startActivity(intent);
					}
				});
				rs_show_two.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						if (lunBotuList.size() < 2) return;
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");
						Uri content_url = Uri.parse(lunBotuList.get(1).url);
						intent.setData(content_url);
						startActivity(intent);
					}
				});
				break;
				
			} 
		};
	};
	
	
	
	List<Integer> type = new ArrayList<Integer>();
	
	/**
	 * optString gives "" when "code" is missing; if parsing throws, the previous tokencode is
	 * returned unchanged.
	 */
	public String getCode(String jsonstr) {
		try {
			JSONObject json = new JSONObject(jsonstr);
			tokencode = json.optString("code");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return tokencode;
	}
	
	/**
	 * Same pattern as getCode, but for the "msg" field stored in msgs.
	 */
	public String getStudyDatas(String result) {
		try {
			JSONObject json = new JSONObject(result);
			msgs = json.optString("msg");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgs;
	}
	
	

	/**
	 * Maps each data.soft_list entry to its id, logo_id and name, then appends an entry named
	 * lastkey. For example, 3 entries produce a 4-item list whose last item is "as". If parsing
	 * throws, the items added so far are returned without that extra entry.
	 */
	public static List<GriderEntity> getGriderview(String jsonstr) {

		griderdata = new ArrayList<GriderEntity>();

		try {
			JSONObject obj = new JSONObject(jsonstr);
			JSONArray soft = obj.getJSONObject("data").getJSONArray("soft_list");

			for (int i = 0; i < soft.length(); i++) {
				JSONObject soft_each = soft.getJSONObject(i);
				GriderEntity griderEntity = new GriderEntity();
				griderEntity.setId(soft_each.optInt("id"));
				griderEntity.setIv_grider_item(soft_each.optString("logo_id"));
				griderEntity.setTv_grider_item(soft_each.optString("name"));
				griderdata.add(griderEntity);
				
			
			}
			GriderEntity griderEntity1 = new GriderEntity();
			griderEntity1.setTv_grider_item(lastkey);
			griderdata.add(griderEntity1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return griderdata;

	}
	/**
	 * Maps data.hot_course_list to course entries in order, so list position i matches sodata
	 * index i in the click handler.
	 */
	public static List<ShowEntity> getNewList(String jsonstr) {
		ShowEntity soEntity;
		sodata = new ArrayList<ShowEntity>();
		try {
			JSONObject obj = new JSONObject(jsonstr);
			JSONArray xin = obj.getJSONObject("data").getJSONArray("hot_course_list");
			for (int i = 0; i < xin.length(); i++) {
				JSONObject xin_each = xin.getJSONObject(i);
				soEntity = new ShowEntity();
				
				soEntity.setClass_id(xin_each.optString("id"));
				soEntity.setRs_img(xin_each.optString("cover_id"));
				soEntity.setRs_name(xin_each.optString("title"));
				soEntity.setRs_number(xin_each.optString("play_nums"));
				soEntity.setRs_class(xin_each.optString("course_source_id"));
				sodata.add(soEntity);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sodata;

	}
	/**
	 * Also refills the lunBotuList field and adds one dot and one imageView per item, keeping
	 * the adapter, dots and captions aligned.
	 */
	public List<LunboTuEntity> getLunbotu(String jsonstr) {
		// lunBotuList is cleared in place rather than replaced, because the adapter and click
		// closures read this same field.
		List<LunboTuEntity> lunBotuData = new ArrayList<LunboTuEntity>();
		lunBotuList.clear();
		try {
			JSONObject obj = new JSONObject(jsonstr);
			JSONArray lunbo = obj.getJSONObject("data").getJSONArray(
					"carousel_list");
			for (int i = 0; i < lunbo.length(); i++) {
				LunboTuEntity lunboTuEntity = new LunboTuEntity();
                JSONObject lunbo_each = lunbo.getJSONObject(i);
				lunboTuEntity.name = lunbo_each.optString("name");
				lunboTuEntity.imgId = lunbo_each.optString("img_id");
				lunboTuEntity.url = lunbo_each.optString("url");
				url=lunbo_each.optString("url");
				lunBotuData.add(lunboTuEntity);
				lunBotuList.add(lunboTuEntity);
				strurl.add(url);
				initDot();
				initImageView();
			}
			// If carousel_list is empty, dots.get(0) throws IndexOutOfBoundsException; the catch
			// absorbs it, so neither refresh below runs.
			dots.get(0).setBackgroundResource(R.drawable.dot_focused);
			handler2.sendEmptyMessage(1);
			// The refresh happens now and also later through handler2.
			lunBoAdapter.notifyDataSetChanged();

			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lunBotuData;

	}

	
	MainActivity mainactivity;
	private MainActivity mMainActivity;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mMainActivity=(MainActivity) activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Chained assignment: the category id goes both to the library fragment's soft_ids and to
		// ids_two.
		ids_two=mMainActivity.corseLibraryFragment.soft_ids=griderdata.get(position).getId();
		ids_name=griderdata.get(position).getTv_grider_item();
		mMainActivity.corseLibraryFragment.lv_all_class.setVisibility(View.INVISIBLE);
		mMainActivity.corseLibraryFragment.ll_corse_library_container.setVisibility(View.INVISIBLE);
		mMainActivity.corseLibraryFragment.course_click.setVisibility(View.VISIBLE);
		order_index=mMainActivity.corseLibraryFragment.order_ids;
		diff_index=mMainActivity.corseLibraryFragment.diff_ids;
		
		// Both branches switch to tab 1 and send the same request; position 9 only differs in
		// showing the fixed all-courses title instead of the item's name.
		if(position!=9){	
			mainactivity.setTabStatus(1);
			// Passes the category id, the library's current difficulty and order, and the fixed
			// values 0, 1 and 10.
			mMainActivity.corseLibraryFragment.initHttp2(ids_two, diff_index, 0, order_index,1,10);
		mMainActivity.corseLibraryFragment.classtop.setText(ids_name);	
		}else{
			mainactivity.setTabStatus(1);
			mMainActivity.corseLibraryFragment.initHttp2(ids_two, diff_index, 0, order_index,1,10);
			mMainActivity.corseLibraryFragment.classtop.setText("全部课程");
		}
	}
   
	
	
	/**
	 * Installed only after the token reply, so course taps before then do nothing. Each tap reads
	 * userid again, so a login made after the screen was built is honoured.
	 */
	public void initClick() {
		lv_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				userid = st.getString("userid", "");
				// The default differs from initView's ""; a missing value reads as "save", which
				// is not "success", so no course opens.
				studyCenterFragment.loginState=st.getString("save", "save");
				if (userid.equals("") || userid == null) {
					
					new AlertDialog.Builder(getActivity())
							.setMessage("前去登录查看课程")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											Intent intent = new Intent(
													getActivity(),
													LoginActivity.class);
											startActivity(intent);
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
									
										}
									}).show();
				} else {

					// Any code other than "200", including a null when no token reply was parsed,
					// shows the re-login dialog.
					if(!"200".equals(tokencode)){
							new AlertDialog.Builder(getActivity())
							.setMessage("Token失效,请重新登录程序")
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface arg0,
												int arg1) {
											
										}
									}).show();
							}else{
								// With a valid code but any other login state, the tap is silently
								// ignored.
								if (studyCenterFragment.loginState.equals("success")) {
									// Relies on sodata matching the list's adapter; both come from
									// the same getNewList call.
									ShowEntity soEntity = sodata.get(position);
									ids = soEntity.getClass_id();
									title = soEntity.getRs_name();
									Intent intent = new Intent(getActivity(),
											MyPlay.class);
									intent.putExtra("ids", ids + "");
									intent.putExtra("title", title);
									intent.putExtra("soEntity", soEntity);
									startActivity(intent);
								}
							}
				}
			}
		});
	}
	/**
	 * Sends the same signed request as initHttp but keeps only the reply's code, then signals han
	 * with 1000.
	 */
	public void initToken() {
		Map<String,String> map = new HashMap<String,String>();
		map.put("userid",userid);
		map.put("token",token);
		String sign = Keystory.params(getActivity(),map);
		String url = Keystory.servers+"ws?"+Keystory.signString+"&sign="+sign;
		TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
		String udid = tm.getDeviceId();
		RequestParams params=new RequestParams();
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:" + Keystory.devices + "|os:" + Keystory.canshu_os + "|channel_name:" + Keystory.channel_name + "|app_name:hxwx|udid:"+udid);
		new HttpUtils().send(HttpRequest.HttpMethod.POST,url,params,new RequestCallBack<String>() {
			 @Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
			}
				@Override
				public void onSuccess(ResponseInfo<String> responseInfo) {
					tokencode=getCode(responseInfo.result);
					Message msg=new Message();
					msg.what=1000;
					han.sendMessage(msg);
				}
		});
	}
	
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
	}
	private void onstart(){
		super.onStart();
		Bundle bundle = getArguments();
		String str = bundle.getString("name");
		if(str.equals("mainname")){
			showGriderAdapter.notifyDataSetChanged();
		}
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.show_seach:
				startActivity(new Intent(getActivity(), SeachActivity.class));
			break;

		default:
			break;
		}
		
	}
}
