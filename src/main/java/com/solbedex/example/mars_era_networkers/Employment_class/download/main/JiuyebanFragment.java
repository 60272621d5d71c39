/*
 * Lists the courses that DataSet records as downloaded, one row per course with its video count.
 * The list is re-queried on resume and whenever a broadcast with action JYB_MyReceiver_Action
 * arrives. A tap opens JYB_Downed_Finished with the course id, title and image; a confirmed long
 * press deletes the course, its video records and the matching .pcm files. Row data lives in two
 * parallel lists, jyb_listDatas for display and slist for course ids, which both are read by row
 * position and so must stay in the same order.
 */
package com.solbedex.example.mars_era_networkers.Employment_class.download.main;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.bokecc.sdk.mobile.demo.drm.util.DataSet;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.Jyb_CourseBean;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.Jyb_VideoBean;
import com.solbedex.example.mars_era_networkers.Employment_class.download.JYB_Downed_Finished;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.utils.DeleteFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JiuyebanFragment extends Fragment {
	private MyReceiver receiver;
	View view =null;
	String class_id1;
	String ccdown;
	String file;
	String file2;
	int size;
	int positions;
	ListView lv_jyb_downed;
	List<JYB_Down_Bean> jyb_listDatas;
	JYB_Down_Bean jyb_Down_Shiti;
	/**
	 * Course ids indexed like jyb_listDatas: entry i holds the id for row i.
	 */
	List<String> slist = new ArrayList<String>();
	JYB_Down_Adapter jyb_Down_Adapter;
	int eposition;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.jiuyebanfragment, null);
		// Folder under the app's external files directory where each video's .pcm file is looked
		// up when a course is deleted.
		ccdown=getActivity().getExternalFilesDir("")+"/CCDownload";//加载已下载目录
		saveCourseReceive();  //注册广播
		// initFind creates the list that queryDataFromDB fills, so it must run first. The adapter
		// is then built on that same list object, so later refills show up without making a new
		// adapter.
		initFind();
		queryDataFromDB();
		jyb_Down_Adapter=new JYB_Down_Adapter(getActivity(), jyb_listDatas);
		lv_jyb_downed.setAdapter(jyb_Down_Adapter);
		//设置listview点击监听
		initListView();
		return view;
	}

	private void initFind() {
		lv_jyb_downed = (ListView) view.findViewById(R.id.lv_jyb_downed);
		jyb_listDatas=new ArrayList<JYB_Down_Bean>();
	}
	
	private void initListView() {
		lv_jyb_downed.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),JYB_Downed_Finished.class);	
				// The id is taken from slist at the tapped position, which relies on slist
				// matching jyb_listDatas index for index.
				class_id1 = slist.get(position);
				JYB_Down_Bean dshiti = jyb_listDatas.get(position);
				intent.putExtra("class_id1", class_id1);
				intent.putExtra("title1", dshiti.getJyb_c_title());
				intent.putExtra("img1", dshiti.getJyb_c_img());
				eposition = position;
				startActivityForResult(intent, 100);
			}
		});
		lv_jyb_downed.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Saved in a field because the dialog's confirm handler runs later and reads it
				// then.
				positions=position;
				new AlertDialog.Builder(getActivity()).setMessage("删除当前选中的课程及视频？").setNeutralButton("取消", null)
		    	.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						class_id1 = slist.get(positions);
						// The course's videos are fetched before the course and its video records
						// are deleted, so their cloud ids are still at hand for removing each
						// video's record and file.
						List<Jyb_VideoBean> videolist = DataSet.jyb_queryVideoByCourseId(class_id1);
						size = videolist.size();
						DataSet.jyb_deleteClass(class_id1);
						DataSet.deleteVideoByCourse(class_id1);						
						for(int i=0;i<size;i++){
							Jyb_VideoBean video = videolist.get(i);
							DataSet.jyb_deleteVideo(video.getCloudId());
							// For a cloud id v1 the code checks ccdown/v1_definition.pcm first and
							// then ccdown/v1.pcm; because of the else-if, at most one of the two
							// is deleted per video.
							file = ccdown+"/"+video.getCloudId()+"_definition.pcm";
							file2 = ccdown+"/"+video.getCloudId()+".pcm";
							if(new File(file).exists()){ 
						    	File files=new File(file);
						    	DeleteFileUtil.DeleteFile(getActivity(), files);
							}else if(new File(file2).exists()){
						    	File files=new File(file2);
						    	DeleteFileUtil.DeleteFile(getActivity(), files);
						    }
						
						}
						// Removes the row from both parallel lists at the same index, so later
						// positions still line up, then redraws the list.
						jyb_listDatas.remove(positions);
						slist.remove(positions);
						jyb_Down_Adapter.notifyDataSetChanged();
					}
			    	
		    	}).show();
				// Returning true consumes the long press, so the tap handler does not also open
				// the details screen.
				return true;
			}
		});
	}
	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the rows each time the fragment comes back to the foreground, picking up any
		// changes DataSet received while it was hidden.
		queryDataFromDB();
		jyb_Down_Adapter.notifyDataSetChanged();
	}
	//查询数据库
	private void queryDataFromDB() {
		// Cleared in place rather than replaced, since the adapter holds this same list object.
		jyb_listDatas.clear();
		List<Jyb_CourseBean> courseBeanList=DataSet.jyb_queryCourseList();//查询所有课程
		if(courseBeanList!=null&&courseBeanList.size()>0){
			slist.clear();
			for (Jyb_CourseBean bean : courseBeanList) {
				JYB_Down_Bean downed = new JYB_Down_Bean();
				// One extra query per course counts its videos; the count is stored as text on the
				// bean, and the course id goes into slist at the same index as the row.
				List<Jyb_VideoBean> listcount = DataSet.jyb_queryVideoByCourseId(bean.getCourseId()+"");
				downed.setJyb_c_title(bean.getTitle());
				downed.setJyb_c_img(bean.getImg());
				slist.add(bean.getCourseId());
				downed.setJyb_c_img(bean.getImg());
				downed.setJyb_c_video((listcount.size())+"");
				jyb_listDatas.add(downed);
			}
		}
	}
	/**
	 * 注册广播
	 */
	private void saveCourseReceive() {
		receiver = new MyReceiver();
		//参数：页面传递的广播action
		IntentFilter filter = new IntentFilter("JYB_MyReceiver_Action");
		// Registered on the activity, so it has to be unregistered on the activity as well, which
		// onDestroyView does.
		getActivity().registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check and reset mean a repeated onDestroyView never unregisters the same
		// receiver twice, which Android rejects with an exception.
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
			receiver = null;
		}
	}
	/**
	 * 接收到广播后重新查询数据库并刷新列表
	 */
	private class MyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			queryDataFromDB();
			jyb_Down_Adapter.notifyDataSetChanged();
		}
	}
}
