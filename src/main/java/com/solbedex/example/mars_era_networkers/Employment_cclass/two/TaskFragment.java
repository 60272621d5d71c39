/*
 * Shows a class's task list in a grid and keeps the class's current task and phase for a later
 * screen. When the view is created, initFind reads the grid, the stored token and the class id
 * from the host intent. initHttp then sends one signed GET, and its success callback parses the
 * same response twice: getClassDetail fills current_task_id and phase_id, and getGriadeview builds
 * the entities behind the grid's adapter. onClick forwards the class id and those two values to
 * ThreeActivity, so they are null until that response has arrived.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.two;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.Employment_cclass.task.ThreeActivity;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * 用 于教案fragment
 */
public class TaskFragment extends Fragment implements View.OnClickListener {
	View view;
	GridView gridView;
	Setting st;
	String token, class_id, phase_id;
	List<GrideviewEntity> glist;
	GrideviewEntity grideviewEntity;
	GriderviewAdapter griderviewAdapter;
	String current_task_id;
	Map<String, String> class_map;

	Handler han = new Handler() {
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case 100:
				break;
			default:
				break;
			}
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The layout is inflated before initFind so that findViewById there can reach the grid,
		// and initHttp must follow initFind because the request is built from token and class_id.
		view = inflater.inflate(R.layout.task_fragment, null);
		initFind();
		initHttp();
		return view;
	};

	private void initFind() {
		gridView = (GridView) view.findViewById(R.id.gridView);
		st = new Setting(getActivity());
		token = st.getString("tokens", "tokens");
		// If the intent has no ec_class_id, class_id stays null, and StringBuffer.append writes
		// the text null into the query.
		class_id = getActivity().getIntent().getStringExtra("ec_class_id");

	}

	private void initHttp() {
		StringBuffer sb = new StringBuffer();
		TelephonyManager tm = (TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);
		tm.getDeviceId();
		sb.append("class_id=").append(class_id).append("&token=")
				.append(token);

		// The sign is the MD5 of the upper-cased MD5 hex of the exact query string, so the
		// parameter order must match what the server hashes. For class_id=7&token=abc, the URL
		// ends with &sign= followed by md5(upper(md5("class_id=7&token=abc"))).
		String queryMd5 = Md5UtilsMy.md5(sb.toString());
		String sign = Md5UtilsMy.md5(queryMd5.toUpperCase());
		String urls = Keystory.urls + "ws/class?" + sb.toString()
				+ "&sign=" + sign;
		HttpUtils utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.GET, urls, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {

			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				// getClassDetail is called here for the fields it sets, and its returned map is
				// not kept.
				getClassDetail(result);
				List<GrideviewEntity> elist = getGriadeview(result);
				griderviewAdapter = new GriderviewAdapter(getActivity(),
						elist);
				gridView.setAdapter(griderviewAdapter);
				Message msg = new Message();
				msg.what = 100;
				han.sendMessage(msg);
			}

		});
	}

	/*
	 * 取班级里面的信息
	 */
	private Map<String, String> getClassDetail(String result) {
		try {
			// A new map is made on every call. If the response has no data object, the exception
			// leaves the map empty, and current_task_id and phase_id keep their earlier values.
			class_map = new HashMap<String, String>();
			JSONObject data = new JSONObject(result)
					.getJSONObject("data");
			current_task_id = data.optString("current_task_id");
			phase_id = data.optString("phase_id");
			class_map.put("current_task_id", current_task_id);
			class_map.put("phase_id", phase_id);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return class_map;
	}

	private List<GrideviewEntity> getGriadeview(String result) {
		// The list is rebuilt on every call. A missing data or task_list gives an empty grid, and
		// a failure partway still returns the entries added before it.
		glist = new ArrayList<GrideviewEntity>();
		try {
			JSONArray task_list = new JSONObject(result)
					.getJSONObject("data").getJSONArray("task_list");
			for (int i = 0; i < task_list.length(); i++) {
				JSONObject task_Item = task_list.getJSONObject(i);
				grideviewEntity = new GrideviewEntity();
				grideviewEntity.setTask_id(task_Item.optString("task_id"));
				grideviewEntity.setClass_id(task_Item.optString("class_id"));
				grideviewEntity.setPhase_id(task_Item.optString("phase_id"));
				grideviewEntity.setTask_name(task_Item.optString("name"));
				grideviewEntity
						.setTask_target(task_Item.optString("target"));
				grideviewEntity.setTask_status(task_Item
						.optString("task_status"));
				grideviewEntity.setTask_level(task_Item
						.optString("task_level"));
				grideviewEntity.setButton_content(task_Item
						.optString("button_content"));
				grideviewEntity.setTask_time(task_Item
						.optString("task_time"));
				glist.add(grideviewEntity);
			}

			// 在gridlist里面循环出对象 并取出每个对象里的值

		} catch (Exception e) {
			e.printStackTrace();
		}
		return glist;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.b_confirm:
			// These three values come from the latest class response, not from the tapped view.
			Intent intent = new Intent(getActivity(), ThreeActivity.class);
			intent.putExtra("jy_classid", class_id);
			intent.putExtra("jy_phase_id", phase_id);
			intent.putExtra("jy_current_task_id", current_task_id);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
