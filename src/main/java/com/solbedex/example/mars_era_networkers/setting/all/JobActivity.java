/*
 * Shows a list of job positions fetched from the server and saves the one the user taps. onCreate
 * runs initView, initHttp and click in that order, so the shared list exists before the fetch
 * callback fills it. initHttp POSTs a signed request, getjobID parses the reply into JobEntity
 * items, and the callback shows them through JobAdapter. A tap passes a position id and name to
 * initHttpUpdate, which POSTs the update. On success it returns the name with result code 3, and
 * otherwise it toasts the server message.
 */
package com.solbedex.example.mars_era_networkers.setting.all;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.adapter.JobAdapter;
import com.solbedex.example.mars_era_networkers.entity.JobEntity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JobActivity extends Activity {
	ListView p_listview;
	JobAdapter jobAdapter;
	JobEntity jobEntity;
	String userid;
	String token;
	Setting st;
	ImageView leftj;
	String msgs;
	List<JobEntity> list;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plists);
		initView();
		initHttp();
		click();
	}

	public void initView() {
		st = new Setting(JobActivity.this);
		userid = st.getString("userid", "userid");
		token = st.getString("tokens", "tokens");
		p_listview = (ListView) findViewById(R.id.p_listview);
		leftj = (ImageView) findViewById(R.id.leftj);
		// Created here, before initHttp runs, because getjobID appends into this same list and
		// both the adapter and the item-click handler read it.
		list = new ArrayList<JobEntity>();
	}
	public void click() {
		p_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId) {
				int id = position;
				// The row index is made 1-based before sending: tapping the first row (position 0)
				// sends positionid "1".
				String ids = ++id+"";
				// The name comes from the same list the adapter shows, so it matches the tapped
				// row.
				String name = list.get(position).getName();
				initHttpUpdate(ids,name);
			}
		});
		leftj.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
    public void initHttpUpdate(String positionid,final String name){
    	TelephonyManager tm = (TelephonyManager) JobActivity.this.getSystemService(TELEPHONY_SERVICE);
		 String udid = tm.getDeviceId();
    	Map<String, String> map = new HashMap<String, String>();
		map.put("positionid", positionid);
		map.put("userid", userid);
		map.put("token", token);
		// The signed map holds positionid, userid and token; the URL carries Keystory.signString
		// and the resulting sign.
		String sign = Keystory.params(JobActivity.this,map);
    	String url = Keystory.servers+"ws/user/update?"+Keystory.signString+"&sign="+sign;
    	RequestParams params=new RequestParams(); 
	    params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:"+udid);
    	new HttpUtils().send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(JobActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void onSuccess(ResponseInfo<String> info) {
				String Result = info.result;
				getMsg(Result);
				// Success is judged by the msg text rather than a code; if the body cannot be
				// parsed, msgs keeps its previous value and that is what the toast shows.
				if("成功".equals(msgs)){
					Intent intent=new Intent();
					intent.putExtra("jresult", name);
					// The caller receives result code 3 and the chosen name under "jresult".
					JobActivity.this.setResult(3,intent);
					JobActivity.this.finish();
				}else{
					Toast.makeText(JobActivity.this, msgs, Toast.LENGTH_SHORT).show();
				}
			}
		});
    }
	
	public void initHttp() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("userid", userid);
		map.put("token", token);
		String sign = Keystory.params(JobActivity.this,map);
		String path = Keystory.servers + "ws/user/personal?"+Keystory.signString+"&sign="+sign;
		// Unlike the update call, this request is sent without a client-information header.
		new HttpUtils().send(HttpRequest.HttpMethod.POST, path, new RequestCallBack<String>() {
			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(JobActivity.this, "网络连接失败",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				String Result = info.result;
				getjobID(Result);
				// The adapter is built only after parsing, so rows appear once the response
				// arrives; on failure only the toast is shown and the list stays empty.
				jobAdapter = new JobAdapter(JobActivity.this, list);
				p_listview.setAdapter(jobAdapter);
			}
		});

	}

	public List<JobEntity> getjobID(String jsonstr) {
		try {
			JSONObject json = new JSONObject(jsonstr);
			JSONObject obj = json.getJSONObject("data");
			// Expects a body shaped like {"data":{"position":[{"id":..,"name":..}]}}; missing id
			// or name fields become "" through optString.
			JSONArray array = obj.getJSONArray("position");
			for (int i = 0; i < array.length(); i++) {
				JSONObject one_array = array.getJSONObject(i);
				jobEntity = new JobEntity();
				jobEntity.setId(one_array.optString("id"));
				jobEntity.setName(one_array.optString("name"));
				// Each call appends to the shared list, so parsing a second response would
				// duplicate rows.
				list.add(jobEntity);
			}
		} catch (Exception e) {

		}
		// Any parse error is swallowed silently; entries added before the failure stay in the list
		// and are returned.
		return list;
	}
	public String getMsg(String jsonstr){
		 try {
			JSONObject json = new JSONObject(jsonstr);
			msgs = json.optString("msg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msgs;
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(JobActivity.this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(JobActivity.this);
	}
}
