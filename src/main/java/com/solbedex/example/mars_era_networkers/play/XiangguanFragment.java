/*
 * Shows courses related to the current one in a grid. When its view is created, it reads the saved
 * token and `userid`, takes the course id from the host activity's "ids" extra, and posts a signed
 * request to `ws/course/show`. The reply sets `tokencode` and appends the parsed related courses
 * to `xg_list2`, which is the list the adapter displays. Tapping an item opens `MyPlay` with that
 * course only when `tokencode` is "200"; otherwise a dialog asks the user to log in again.
 */
package com.solbedex.example.mars_era_networkers.play;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.adapter.ShowEntity;
import com.solbedex.example.mars_era_networkers.adapter.ShowGriderAdapter;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class XiangguanFragment extends Fragment{
	
	View view;
	GridView xg_listview;
	List<ShowEntity> xg_list,xg_list2;
	ShowGriderAdapter showGriderAdapter;
	String token,userid,tokencode;
	Setting st;
	String courseid = "";
	/**
	 * Holds the id of the tapped course; the local `ids` in `ininFind` shadows it.
	 */
	String ids = "";
	String price,title;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.xiangguan, null);
		ininFind();
		initClick();
		return view;
	}
	
	public void ininFind(){
		st = new Setting(getActivity());
		// When nothing is saved, `getString` returns its second argument, so the request then
		// signs the literal strings "tokens" and "userid".
		token = st.getString("tokens", "tokens");
		userid = st.getString("userid", "userid");
		xg_listview = (GridView) view.findViewById(R.id.xg_listview);
		xg_list2 = new ArrayList<ShowEntity>();
		// `getStringExtra` returns null if the host activity was started without "ids"; `HashMap`
		// accepts that null in the signed map.
		String ids = getActivity().getIntent().getStringExtra("ids");
		courseid = ids;
		// The request is sent before the adapter below is created; `onSuccess` and
		// `getXiangGuanData` are what call `notifyDataSetChanged` on it.
		initHttp();
		showGriderAdapter = new ShowGriderAdapter(getActivity(),xg_list2);
		xg_listview.setAdapter(showGriderAdapter);
	}
	
	public void initHttp(){
		String udid = ((TelephonyManager)getActivity().getSystemService(getActivity().TELEPHONY_SERVICE)).getDeviceId();
		Map<String, String> map = new HashMap<String, String>();
		map.put("courseid", courseid);
		map.put("userid", userid);
		map.put("token", token);
		String sign = Keystory.params(getActivity(), map);
		String url = Keystory.servers+"ws/course/show?"+Keystory.signString+"&sign="+sign;
		RequestParams params = new RequestParams();
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|"+"app_name:hxwx"+"|udid:"+udid);
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				if (getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();  
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// `getCode` also sets the field itself; the click handler reads it to decide
				// whether to open the player.
				tokencode = getCode(responseInfo.result);
				// Appends rather than replaces; `xg_list2` is created fresh in `ininFind`, so
				// entries from an earlier view do not remain.
				xg_list2.addAll(getXiangGuanData(responseInfo.result));
				showGriderAdapter.notifyDataSetChanged();
			}
			
		});
	}
	
	public List<ShowEntity> getXiangGuanData(String result){
		try {
			// A new list is made on each call, so a failed parse returns only the entries built
			// before the exception: if the third array element is not an object, the first two are
			// returned.
			xg_list = new ArrayList<ShowEntity>();
			JSONObject json = new JSONObject(result);
			JSONObject one_obj = json.getJSONObject("data");
			JSONArray jrelated = one_obj.getJSONArray("relatedcourse");
			for (int i = 0; i < jrelated.length(); i++) {
				ShowEntity sEntity= new ShowEntity();
				JSONObject each_related = jrelated.getJSONObject(i);
				sEntity.setClass_id(each_related.optString("id"));
				// `duration` is stored in `Rs_class`, which the click handler later sends as
				// "price".
				sEntity.setRs_class(each_related.optString("duration"));
				sEntity.setRs_img(each_related.optString("cover_id"));
				sEntity.setRs_name(each_related.optString("title"));
				sEntity.setRs_number(each_related.optString("play_nums"));
				xg_list.add(sEntity);
			}
			showGriderAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xg_list;
	}
	
	public void initClick(){
		xg_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
				// Only the code string "200" opens the player; any other code shows a dialog
				// asking the user to log in again.
				if(!tokencode.equals("200")){
					new AlertDialog.Builder(getActivity()).
					setMessage("Token失效,请重新登录程序").
					setPositiveButton("确定", null).show();
				}else{
					// position indexes xg_list2, the same list the adapter shows.
					ShowEntity soEntity = xg_list2.get(position);
					// String concatenation makes `ids` a `String` whatever type `getClass_id`
					// returns.
					ids = soEntity.getClass_id()+"";
					price = soEntity.getRs_class();
					title = soEntity.getRs_name();
					Intent intent = new Intent(getActivity(),MyPlay.class);
					intent.putExtra("ids", ids+"");
					intent.putExtra("price", price);
					intent.putExtra("title", title);
					// `putExtra` with the entity compiles only if `ShowEntity` is `Serializable`
					// or `Parcelable`.
					intent.putExtra("soEntity", soEntity);
					// The host activity finishes first, so the new player replaces the current one
					// in the back stack instead of stacking on it.
					getActivity().finish();
					startActivity(intent);
				}
			}
		});
	}
	
	/**
	 * 2.获取返回的状态码
	 */
	public String getCode(String jsonstr){
		try {
			JSONObject jstatus = new JSONObject(jsonstr);
			// Sets the field as well as returning it; on a parse failure the field keeps its
			// previous value.
			tokencode = jstatus.optString("code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return tokencode;
	}
}
