/*
 * Shows the signed-in user's employment classes in a list, or a message panel when no user is
 * signed in or no class is returned. onCreateView inflates the layout and binds the views through
 * initFind, which must happen before onResume touches them. onResume rereads the saved settings
 * and, for a stored userid whose saved login state is "success", calls initHttp. initHttp posts a
 * signed request, and its callback uses getCode and getClassList to fill a Home_ClassAdapter.
 * getCode and getClassList keep their last results in the code and classList fields.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.fragment.StudyCenterFragment;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GraduatingClassFragment extends Fragment{
	
	/**
	 * In this class only its loginState field is used, as a holder for the saved login state.
	 */
	StudyCenterFragment studyCenterFragment=new StudyCenterFragment();
	Button b_confirm;
	RelativeLayout rl_tive;
	TextView tv_noEmploymentclass;
	View view;
	List<Home_ClassEntity> classList;
	Home_ClassAdapter calssAdapter;
	ListView my_listview;
	String token;
	String code;
	Setting st;
	String userid;
	String loginState;
	String tokencode;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view=inflater.inflate(R.layout.ex_graduatingfragment, null);
		initFind();
		return view;
	}

	private void initFind()
	{
		my_listview=(ListView) view.findViewById(R.id.my_listview);
		rl_tive=(RelativeLayout) view.findViewById(R.id.rl_tive);
		tv_noEmploymentclass=(TextView) view.findViewById(R.id.tv_noEmploymentclass);
	}
	
	/**
	 * Runs on every return to the fragment, so settings are reread and the list is fetched again
	 * each time. An empty userid shows the login prompt and sends no request. When
	 * studyCenterFragment.loginState is anything other than "success", visibility is left unchanged.
	 */
	@Override
	public void onResume() {
		super.onResume();
		st=new Setting(getActivity());
		// With no saved value, token becomes the literal "tokens" and loginState becomes "save",
		// which is not "success", so no request is sent.
		token=st.getString("tokens", "tokens");
		studyCenterFragment.loginState=st.getString("save", "save");
		userid=st.getString("userid", "");
		if(userid.equals("") || userid==null){
			my_listview.setVisibility(View.GONE);
			rl_tive.setVisibility(View.VISIBLE);
			tv_noEmploymentclass.setText("登录查看自己的就业班");
		}
		else{
			if(studyCenterFragment.loginState.equals("success")){
				my_listview.setVisibility(View.VISIBLE);
				rl_tive.setVisibility(View.GONE);
				initHttp();
			
			}

		}
		
	}
	
	/**
	 * 网络请求
	 */
	private void initHttp()
	{
		// The sign is md5(uppercase(md5("token=" + token))); for example "token=abc" is hashed,
		// its hex is uppercased, and that text is hashed again.
		StringBuffer sb = new StringBuffer();
		String udid = ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();	
        sb.append("token=").append(token);
    		//第一次MD5
	    String str = Md5UtilsMy.md5(sb.toString());
	    String upstr=str.toUpperCase();
	    //第二次MD5
	    String sign = Md5UtilsMy.md5(upstr);
	    // The token and sign travel in the query string even though the method is POST; params
	    // carries only the client header.
	    String	urls=Keystory.urls+"ws/myclass?"+sb.toString()+"&sign="+sign;
		
	 	RequestParams params = new RequestParams();
			 	// The header is a pipe-separated list of key:value pairs ending with the device id
			 	// read just above.
			 	params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:"+Keystory.devices+"|os:"+Keystory.canshu_os+"|channel_name:"+Keystory.channel_name+"|app_name:hxwx|udid:"+udid);
		HttpUtils httpUtils = new HttpUtils();
		
		httpUtils.send(HttpRequest.HttpMethod.POST,urls,
				params,new RequestCallBack<String>() {
					
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The reply can arrive after the fragment has left its activity, and
						// getActivity is then null, so nothing is touched.
						if (getActivity() == null) return;

						String Result = responseInfo.result;
						// Any code other than "200", including a reply that fails to parse, leaves
						// the list as onResume set it and shows nothing.
						code = getCode(Result);
						if("200".equals(code))
						{
							
							// The reply is parsed again when filling the adapter, so the adapter
							// receives the second, freshly built list.
							if(getClassList(Result).size()==0){
								my_listview.setVisibility(View.GONE);
								rl_tive.setVisibility(View.VISIBLE);
								tv_noEmploymentclass.setText("目前您没有报名任何的就业班课程");
							}else{
							    calssAdapter = new Home_ClassAdapter(getActivity(),getClassList(Result)); 
							    my_listview.setAdapter(calssAdapter);
							}
							
						}
					}
					
					@Override
					public void onFailure(HttpException error, String msg) {
						if (getActivity() == null) return;
						// A failed request only shows a toast; the list stays visible but empty or
						// stale.
						Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
					}
				});
	}
	
	/**
	 * Expects {"data":{"classList":[...]}}; a missing key or invalid JSON is caught and the
	 * entities added before the error are returned. Missing string fields become "" and missing
	 * int fields become 0.
	 */
	public List<Home_ClassEntity> getClassList(String jsonstr)
	{
		 classList=new ArrayList<Home_ClassEntity>();
		 
		try {
			JSONObject jsonobject=new JSONObject(jsonstr);
		    JSONObject jso = jsonobject.getJSONObject("data");
		    JSONArray classArray=jso.getJSONArray("classList");
		 	  for (int i = 0; i < classArray.length(); i++) { 
	            JSONObject class_each = classArray.getJSONObject(i); 
	             Home_ClassEntity classArrEntity=new Home_ClassEntity();
	            classArrEntity.setClass_id(class_each.optString("class_id"));
	            classArrEntity.setClass_name(class_each.optString("class_name"));
	            classArrEntity.setClass_intro(class_each.optString("class_intro"));
	            classArrEntity.setPhase_id(class_each.optString("phase_id"));
	            classArrEntity.setProfessional_id(class_each.optString("professional_id"));
	            classArrEntity.setProgress(class_each.optInt("progress"));
	            classArrEntity.setImg_url(class_each.optString("img_url"));
	            classArrEntity.setRemain_week(class_each.optString("remain_week"));
	            classArrEntity.setRemain_da(class_each.optString("remain_day"));
	            classArrEntity.setRemain_scal(class_each.optInt("remain_scale"));
	            classArrEntity.setEnd_time(class_each.optString("end_time"));
	            classList.add(classArrEntity);
            }
			
		} catch (Exception e) {

			e.printStackTrace();
		}
		return classList;
		
	}
	
	public String getCode(String jsonstr)
	{
		
		try {
			JSONObject jsonobject=new JSONObject(jsonstr);
			// optString also turns a number into text, so {"code":200} gives "200"; a missing key
			// gives "".
			code=jsonobject.optString("code");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When parsing throws, the value left in the field by an earlier call is returned, or null
		// if none.
		return code;
		
	}
	
	
}
