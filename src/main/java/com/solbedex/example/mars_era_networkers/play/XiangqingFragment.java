/*
 * Shows the details of one course and its teacher in a list. It signs and posts the same
 * `ws/course/show` request as the related-courses fragment, using the saved token and `userid` and
 * the host activity's "ids" extra. On success it merges `courseInfo` and `teacherInfo` from the
 * reply into a single `xg_CoursesEntity`, appends it to `xq_list2` and refreshes the adapter that
 * displays that list.
 */
package com.solbedex.example.mars_era_networkers.play;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.adapter.CoursedetilsAdapter;
import com.solbedex.example.mars_era_networkers.entity.xg_CoursesEntity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class XiangqingFragment extends Fragment{
	
	View view;
	ListView xq_listview;
	List<xg_CoursesEntity> xq_list,xq_list2;
	CoursedetilsAdapter xq_adapter;
	xg_CoursesEntity xg_course;
	String token,userid;
	Setting st;
	String courseid = "";
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.xiangqing, null);
		initFind();
		return view;
	}
	
	public void initFind(){
		st = new Setting(getActivity());
		// With nothing saved, `getString` returns its second argument, so the key names themselves
		// are sent as token and `userid`.
		token = st.getString("tokens", "tokens");
		userid = st.getString("userid", "userid");
		xq_listview = (ListView) view.findViewById(R.id.xq_listview);
		xq_list2 = new ArrayList<xg_CoursesEntity>();
		String ids = getActivity().getIntent().getStringExtra("ids");
		courseid = ids;
		initHttp();
		xq_adapter = new CoursedetilsAdapter(getActivity(),xq_list2);
		xq_listview.setAdapter(xq_adapter);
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
		// Prints the full signed URL to standard output on every load.
		System.out.println(url+"============详情界面");
		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// `getActivity` is null once the fragment is detached, so the toast is skipped
				// when the reply arrives late.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show(); 
				}
			}

			// `onLoading` and `onStart` are empty overrides; only the failure and success
			// callbacks act.
			@Override
			public void onLoading(long total, long current, boolean isUploading) {
			}

			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// `getCourseAndTeachData` returns at most one entry, so the list gains one detail
				// row per successful response.
				xq_list2.addAll(getCourseAndTeachData(responseInfo.result));
				xq_adapter.notifyDataSetChanged();
			}
		});
	}
	
	
	public List<xg_CoursesEntity> getCourseAndTeachData(String result){
		try {
			// The entity is added only after every `getJSONObject` succeeds; a missing `data`,
			// `courseinfos`, `courseInfo` or `teacherInfo` object makes the list come back empty.
			xq_list = new ArrayList<xg_CoursesEntity>();
			JSONObject json_data = new JSONObject(result);
			JSONObject json = json_data.getJSONObject("data");
			JSONObject showObject = json.getJSONObject("courseinfos");
			xg_course=new xg_CoursesEntity();
			JSONObject courseInfo = showObject.getJSONObject("courseInfo");
			// `optInt` gives 0 when `id` is missing or not numeric.
			xg_course.setId(courseInfo.optInt("id"));
			xg_course.setIntro(courseInfo.optString("intro"));
			xg_course.setTitle(courseInfo.optString("title"));
			JSONObject teacherInfo = showObject.getJSONObject("teacherInfo");
			xg_course.setName(teacherInfo.optString("name"));
			// Course and teacher both use the key "intro", so the teacher's goes to a separate
			// setter to keep the two apart.
			xg_course.setTeachintro(teacherInfo.optString("intro"));
			xg_course.setAvatar(teacherInfo.optString("avatar"));
			xq_list.add(xg_course);
			xq_adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return xq_list;
	}
}
