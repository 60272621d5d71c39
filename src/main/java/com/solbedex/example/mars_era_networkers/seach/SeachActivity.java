/*
 * Runs the course search screen: it shows saved search keywords, sends keyword searches to the
 * server page by page and lists the results. onCreate loads the history list and wires its taps,
 * then sends a signed token request whose success posts message 1000 to han, which attaches the
 * result-list tap handler. A search, from the button or a history tap, sets txtString and calls
 * initHttp; its response fills seachdata2, the list the result adapter wraps, and then saves the
 * keyword to history. Pull-to-refresh restarts at page 1 and load-more raises the page field i, so
 * later pages append.
 */
package com.solbedex.example.mars_era_networkers.seach;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.adapter.GridView_Adapter;
import com.solbedex.example.mars_era_networkers.adapter.ShowEntity;
import com.solbedex.example.mars_era_networkers.entity.HistoryEntity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.me.maxwin.view.XListView;
import com.solbedex.example.mars_era_networkers.play.MyPlay;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SeachActivity extends Activity implements View.OnClickListener, XListView.IXListViewListener{
	EditText et_seach;
	ImageButton iv_seach;
	ListView lv_history;
	XListView lv_seachresule;
	TextView tv_history,txt;
	//空布局
	LinearLayout fll_layout;
	//搜索为空的TextView提示
	TextView ftv_notfind;
	
	ImageView iv_left;
	Setting st;
	//搜索记录存储
	SharedPreferences preferences;
	//获取编辑互动框的内容
	String txtString;
	String encoder;
	//按逗号分割之后的搜索记录数组
	String[] hisKeywords;
	HistoryEntity historyEntity;
	HistoryAdapter historyAdapter;
	GridView_Adapter gridView_Adapter;
	List<HistoryEntity> list;
	//token用到的参数
	String userid,token;
	String decoder;
	String tokencode;
	//最后更新
	String date;
	/**
	 * Current result page, starting at 1; initHttp sends it, and a response clears earlier results
	 * only while it is 1.
	 */
	int i=1;
	String page="";
	//搜索的返回结果数据
	List<ShowEntity> seachdata;
	/**
	 * Results across all loaded pages; each result adapter wraps this same list, so responses show
	 * without rebinding.
	 */
	List<ShowEntity> seachdata2;
	//搜索结果和历史记录的分割线
	View v0,v1,v2;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seach_activity);
		initView();
		// itemClick indexes hisKeywords, which initView loads first.
		itemClick();
		initToken();
	};
	public void initView(){
		//空布局
		fll_layout=(LinearLayout) findViewById(R.id.fll_layout);
		ftv_notfind=(TextView) findViewById(R.id.ftv_notfind);
		et_seach=(EditText) findViewById(R.id.et_seach);
		lv_history=(ListView) findViewById(R.id.lv_history);
		lv_seachresule=(XListView) findViewById(R.id.lv_seachresule);
		lv_seachresule.setXListViewListener(this);
		tv_history=(TextView) findViewById(R.id.tv_history);
		iv_seach=(ImageButton) findViewById(R.id.iv_seach);
		txt=(TextView) findViewById(R.id.txt);
		txt.setVisibility(View.GONE);
		iv_left=(ImageView) findViewById(R.id.iv_left);
		//三个分割线
		v1=findViewById(R.id.v1);
		v2=findViewById(R.id.v2);
		v0=findViewById(R.id.v0);
		st=new Setting(SeachActivity.this);
		// Reads the stored user id and token; initToken later overwrites both fields.
		userid=st.getString("userid", userid);
		token=st.getString("token", token);
		historyEntity=new HistoryEntity();
		list=new ArrayList<HistoryEntity>();
		seachdata2=new ArrayList<ShowEntity>();
		
		preferences = getSharedPreferences("save", MODE_PRIVATE);
		hisKeywords = SharedUtils.readHis(preferences, "his");
		// With no stored history hisKeywords is null and showHistoryList does nothing, so the
		// clear button stays hidden as set above.
		showHistoryList(hisKeywords, txtString);
		iv_seach.setOnClickListener(this);
		iv_left.setOnClickListener(this);
	}
	
	public void itemClick(){
		lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Positions match hisKeywords because join adds new keywords at the end, so the
				// rows shown keep the same order as the array even after later saves.
				txtString =hisKeywords[position];
				try {
					encoder = URLEncoder.encode(txtString,"UTF-8");
					decoder=URLDecoder.decode(txtString, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				initHttp(1);
				tv_history.setText("搜索结果");
				lv_history.setVisibility(View.GONE);
				txt.setVisibility(View.GONE);
				lv_seachresule.setVisibility(View.VISIBLE);
				gridView_Adapter = new GridView_Adapter(SeachActivity.this, seachdata2);
				lv_seachresule.setAdapter(gridView_Adapter);
				gridView_Adapter.notifyDataSetChanged();
			}
		});
	}
	public void initToken(){
		StringBuffer sb=new StringBuffer();
		TelephonyManager tManager=(TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		String udid=tManager.getDeviceId();
		// Unlike initView, the token is read under "tokens", with the literal strings "userid" and
		// "tokens" as defaults; this is also the token initHttp sends later.
		userid=st.getString("userid", "userid");
		token=st.getString("tokens", "tokens");
		sb.append("appid="+Keystory.appid+"&token="+token+"&udid="+udid+"&userid="+userid);
		// The sign is the MD5 of the query made uppercase, with appkey appended, then hashed with
		// MD5 again.
		String signBase=Md5UtilsMy.md5(sb.toString()).toUpperCase();
		signBase=signBase+Keystory.appkey;
		String sign=Md5UtilsMy.md5(signBase);
		String url=Keystory.servers+"ws/user/personal?"+sb.toString()+"&sign="+sign;
		RequestParams params=new RequestParams();
		// Each request carries this client-information header, ending with the device id.
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:"+udid);
		HttpUtils httpUtils=new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params,new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Toast.makeText(SeachActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// A success, whatever its code, posts message 1000 so han attaches the result tap
				// handler.
				tokencode=getCode(responseInfo.result);
				Message msg=new Message();
				msg.what=1000;
				han.sendMessage(msg);
			}
		});
	}
	/**
	 * 显示搜索记录列表
	 */
	private void showHistoryList(String hisArrays[],String text) {
		if(hisArrays!=null){
			v1.setVisibility(View.VISIBLE);
			v2.setVisibility(View.VISIBLE);
			v0.setVisibility(View.VISIBLE);
			// The clear-history button is shown only when there is history, and its click handler
			// is attached here too.
			txt.setVisibility(View.VISIBLE);
			txt.setVisibility(View.VISIBLE);
			List<HistoryEntity> list=new ArrayList<HistoryEntity>();
			for (int i=0;i<hisArrays.length;i++){
				HistoryEntity historyEntity=new HistoryEntity();
			  historyEntity.setHisname(hisArrays[i]);
			  list.add(historyEntity);
			}
			historyAdapter=new HistoryAdapter(SeachActivity.this, list);
			lv_history.setAdapter(historyAdapter);
			historyAdapter.notifyDataSetChanged();
			txt.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_left:
			SeachActivity.this.finish();
			break;
		case R.id.iv_seach:
			txtString = et_seach.getText().toString().trim();
			// Input is trimmed first, so whitespace-only text is rejected as empty.
			if(txtString.equals("")||txtString==null){
				Toast.makeText(SeachActivity.this, "请先输入关键字", Toast.LENGTH_SHORT).show();
			}else{
				tv_history.setText("搜索结果");
				lv_history.setVisibility(View.GONE);
				txt.setVisibility(View.GONE);
				lv_seachresule.setVisibility(View.VISIBLE);
				try {
					encoder = URLEncoder.encode(txtString,"UTF-8");
					decoder=URLDecoder.decode(txtString, "UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				// A new search restarts at page 1 so the response replaces, rather than appends
				// to, earlier results.
				i=1;
				initHttp(i);
				// onSuccess notifies gridView_Adapter, so this new adapter must wrap seachdata2,
				// the list the response fills.
				gridView_Adapter = new GridView_Adapter(SeachActivity.this, seachdata2);
				lv_seachresule.setAdapter(gridView_Adapter);
			}
			break;
		case R.id.txt:
			// clearHis empties the whole "save" preferences file, not just the "his" key. Setting
			// hisKeywords to null makes the next saveHis take its first-time path and store the keyword
			// alone.
			lv_history.setAdapter(null);
			SharedUtils.clearHis(preferences);
			hisKeywords=null;
			historyAdapter.notifyDataSetChanged();
			v0.setVisibility(View.GONE);
			v1.setVisibility(View.GONE);
			v2.setVisibility(View.GONE);
			txt.setVisibility(View.GONE);
			break;

		}
	}
	public void initHttp(int is){
		TelephonyManager tManager=(TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		String udid=tManager.getDeviceId();
		// The page sent comes from the field i; callers set i before calling.
		page=i+"";
		Map<String, String> map = new HashMap<String, String>();
		map.put("page", page);
		// userid is sent empty; the token and keyword are the remaining search parameters.
		map.put("userid", "");
		map.put("token", token);
		map.put("title", txtString);
		String sign=Keystory.params(this, map);
		// signString is read after Keystory.params has run on map.
		String url=Keystory.servers+"ws/course/search?"+Keystory.signString+"&sign="+sign;
		RequestParams params=new RequestParams();
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:"+udid);
		HttpUtils httpUtils=new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// A failed search shows the empty layout and hides both lists.
				fll_layout.setVisibility(View.VISIBLE);
				lv_history.setVisibility(View.GONE);
				lv_seachresule.setVisibility(View.GONE);
				v1.setVisibility(View.GONE);
				v2.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// i is read when the response arrives; on page 1 old results are dropped first,
				// later pages append. For example, after load-more sets i to 2, page 2's courses
				// follow page 1's.
				if(SeachActivity.this.i==1){
					seachdata2.clear();
				}
				seachdata2.addAll(getAllClass(responseInfo.result));
				gridView_Adapter.notifyDataSetChanged();
				// The not-found text shows only when the combined list is still empty after this
				// page.
				if(seachdata2.size()<=0){
					ftv_notfind.setVisibility(View.VISIBLE);
					lv_seachresule.setVisibility(View.GONE);
					v1.setVisibility(View.GONE);
					v2.setVisibility(View.GONE);
				}else{
					ftv_notfind.setVisibility(View.GONE);
				}
				// The keyword is saved only after a successful response. Rereading hisKeywords lets the
				// next save check duplicates against what is stored.
				SharedUtils.saveHis(preferences, decoder, hisKeywords, "his");
				hisKeywords = SharedUtils.readHis(preferences, "his");
			}
		});
	}
	public List<ShowEntity> getAllClass(String jsonstr){
		try {
			// The list is created before parsing, so malformed JSON gives an empty list and an
			// error part way returns the items read so far.
			seachdata=new ArrayList<ShowEntity>();
			JSONObject rsobj=new JSONObject(jsonstr);
			JSONArray allclass=rsobj.getJSONArray("data");
			for (int i = 0; i < allclass.length(); i++) {
				JSONObject all_each=allclass.getJSONObject(i);
				soEntity=new ShowEntity();
				// Each course maps id, duration, cover_id, title and play_nums to the entity's
				// fields, with optString giving "" for a missing key.
				soEntity.setClass_id(all_each.optString("id"));
				soEntity.setRs_class(all_each.optString("duration"));
				soEntity.setRs_img(all_each.optString("cover_id"));
				soEntity.setRs_name(all_each.optString("title"));
				soEntity.setRs_number(all_each.optString("play_nums"));
				seachdata.add(soEntity);
			}
			// Pull refresh and load-more are switched on only once a data array has been parsed.
			lv_seachresule.setPullLoadEnable(true);
			lv_seachresule.setPullRefreshEnable(true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return seachdata;
	}
	ShowEntity soEntity;
	@Override
	public void onRefresh() {
		seachdata2.clear();
		i=1;
		// The request is asynchronous, so the notify and onLoad below run before its response
		// arrives and the indicators stop right away.
		initHttp(i);
		gridView_Adapter.notifyDataSetChanged();
		onLoad();
	}
	@Override
	public void onLoadMore() {
		// The page rises before the request, e.g. from 1 to 2, and onSuccess then appends because
		// i is no longer 1.
		i++;
		initHttp(i);
		gridView_Adapter.notifyDataSetChanged();
		onLoad();
	}
	private void onLoad() {
		lv_seachresule.stopRefresh();
		lv_seachresule.stopLoadMore();
		// HH is the 24-hour clock, so 14:05:09 shows as 14:05:09.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		date = sDateFormat.format(new Date());
		// The header shows when the list was last refreshed or extended.
		lv_seachresule.setRefreshTime(date);
	}
	public void initClick(){
		// Attached only from han after the token request succeeds, so result taps do nothing
		// before then.
		lv_seachresule.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Row n below the header shows courses 2(n-1) and 2(n-1)+1; a tap opens the first.
				ShowEntity soEntity=seachdata2.get((position-1)*2);
				// The course id goes to MyPlay both as "ids" and inside the entity itself.
				ids=soEntity.getClass_id()+"";
				Intent intent=new Intent(SeachActivity.this,MyPlay.class);
				intent.putExtra("ids", ids+"");
				intent.putExtra("soEntity",soEntity);
				startActivity(intent);
			}
		});
	}
	String ids="";
	/**
	 * Created with the activity on the main thread, so handleMessage, and thus initClick, runs on
	 * that thread.
	 */
	Handler han=new Handler(){
		public void handleMessage(android.os.Message msg) {
			switch(msg.what){
			case 1000:
				initClick();
				break;
			default:
			}
		};
	};
	protected void onResume() {
		super.onResume();
		// Umeng analytics is told of each resume here and each pause below, so the two calls stay
		// paired.
		MobclickAgent.onResume(SeachActivity.this);
	};
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(SeachActivity.this);
	};
//	获取token返回的code值
	public String getCode(String jsonstr){
		try {
			JSONObject rsobj=new JSONObject(jsonstr);
			// On a parse failure the previous tokencode, or null before the first call, is
			// returned.
			tokencode=rsobj.optString("code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tokencode;
	}
}
