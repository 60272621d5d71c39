/*
 * Lists downloaded courses from the local DataSet store and lets the user open or delete them.
 * queryDataFromDB fills listDatas with display rows and slist with course ids in the same order.
 * DownedAdapter is built over that same listDatas instance, so each reload only needs
 * notifyDataSetChanged. Reloads happen on creation, on each onResume and whenever a
 * "MyReceiver_Action" broadcast arrives. A long press deletes the course, its video records and
 * each video's file, then drops the row from both lists at the same index.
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
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.download.CourseBean;
import com.solbedex.example.mars_era_networkers.download.DownedAdapter;
import com.solbedex.example.mars_era_networkers.download.DownedShiTi;
import com.solbedex.example.mars_era_networkers.download.Downed_Finished;
import com.solbedex.example.mars_era_networkers.download.VideoBean;
import com.solbedex.example.mars_era_networkers.utils.DeleteFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 网校已下载课程列表
 *
 */
public class WangxiaoFragment extends Fragment {

	View view;
	ListView lv_downed;
    /**
     * Row data shared with downedAdapter; index i here and index i in slist describe the same
     * course.
     */
    public  List<DownedShiTi>  listDatas;
    DownedAdapter downedAdapter;
    /**
     * Course ids kept parallel to listDatas; clicks and deletes read the id by list position.
     */
    List<String> slist = new ArrayList<String>();
    int size;
    String class_id1;
    String file,file2;
	String ccdown;
	private MyReceiver receiver;
	/**
	 * eposition records the last opened row; positions carries the long-pressed row into the
	 * dialog callback.
	 */
	int eposition,positions;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.wangxiaofragment, null);
		// Folder holding the downloaded video files, used to build the paths removed on delete.
		ccdown = getActivity().getExternalFilesDir("") + "/CCDownload";
		saveCourseReceive() ;
		
		// initFind must run before queryDataFromDB, since it creates the listDatas list the query
		// fills.
		initFind();
		queryDataFromDB();
		downedAdapter = new DownedAdapter(getActivity(),listDatas);
		lv_downed.setAdapter(downedAdapter);
		initListView();
		return view;
	}

	private void initFind() {
		lv_downed = (ListView) view.findViewById(R.id.lv_downed);
		listDatas= new ArrayList<DownedShiTi>();
	}

	private void initListView() {
		/**
		 * item点击事件
		 */
		lv_downed.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(),Downed_Finished.class);
				// The row position maps to its course id through slist, which is filled in the
				// same loop order as listDatas.
				class_id1 = slist.get(position);
				DownedShiTi dshiti = listDatas.get(position);
				intent.putExtra("class_id1", class_id1);
				intent.putExtra("title1", dshiti.getC_title());
				intent.putExtra("img1", dshiti.getC_img());
				eposition = position;
				startActivityForResult(intent, 100);
			}
		});
		
		/**
		 * item长按监听
		 */
		lv_downed.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				positions = position;
				new AlertDialog.Builder(getActivity()).setMessage("删除当前选中的课程及视频？").setNeutralButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						class_id1 = slist.get(positions);
										
						// Videos are fetched before the course's records are deleted, because the
						// file names are built from their cloud ids.
						List<VideoBean> videolist = DataSet.queryVideoByCourseId(class_id1);
						size = videolist.size();
						
						/**
						 * 删除课程表
						 */
						DataSet.deleteClass(class_id1);
						DataSet.deleteVideoByCourse(class_id1);
						
						/**
						 * 具体视频删除
						 */
						for (int i = 0; i < size; i++) {
							VideoBean videoBean = videolist.get(i);
							/**
							 * 删除视频表
							 */
							DataSet.deleteVideo(videoBean.getCloudId());
							/**
							 * 删除视频文件
							 */
							file = ccdown +"/"+videoBean.getCloudId()+"_definition.pcm";
							file2 = ccdown +"/"+videoBean.getCloudId()+".pcm";
							if(new File(file).exists()){
								File files  = new File(file);							
								DeleteFileUtil.DeleteFile(getActivity(),files);
							}else if(new File(file2).exists()){
								File files  = new File(file2);						
								DeleteFileUtil.DeleteFile(getActivity(),files);
							}
						}
						
						/**
						 * 更新界面显示
						 */
						listDatas.remove(positions);
						slist.remove(positions);
						downedAdapter.notifyDataSetChanged();
					}
				}).show();
				return true;
			}
		});
	}
	

	@Override
	public void onResume() {
		super.onResume();
		
		// Reloading here picks up changes made while another screen, such as Downed_Finished, was
		// on top.
		queryDataFromDB();
		downedAdapter.notifyDataSetChanged();
	}

	private void queryDataFromDB() {
		/**
		 * 更新课程表
		 */
		listDatas.clear();
		List<CourseBean> courseBeanList = DataSet.queryCourseList();
		// A null or empty result returns with listDatas already cleared and before slist is
		// rebuilt.
		if(courseBeanList==null || courseBeanList.size()<=0){
			return;
		}else{
			slist.clear();
		    for (CourseBean bean : courseBeanList) {
	 			DownedShiTi downed = new DownedShiTi();
				// The course id is turned into a String for the video query, and the number of
				// videos found becomes the row's count text, e.g. 3 videos give "3".
				List<VideoBean> listcount = DataSet.queryVideoByCourseId(new StringBuilder().append(bean.getCourseId()).toString());
				downed.setC_title(bean.getTitle());        
				downed.setC_img(bean.getImg());
	 			slist.add(bean.getCourseId());  
				downed.setC_img(bean.getImg());
				downed.setC_video(new StringBuilder().append(listcount.size()).toString());
				listDatas.add(downed);
	 		}
		}
	}
	
	 
	
	//广播接收
	private class MyReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any broadcast with the registered action rebuilds the rows in place and refreshes
			// the list.
			queryDataFromDB();
			downedAdapter.notifyDataSetChanged();
		}
		
	}
		
	//注册广播
	private void saveCourseReceive() {
		receiver = new MyReceiver();
		// The receiver is registered on the host activity, so it is unregistered there in
		// onDestroyView.
		IntentFilter filter = new IntentFilter("MyReceiver_Action");
		getActivity().registerReceiver(receiver, filter);
	}

	@Override
	public void onDestroyView() {
		// The null check and reset keep a second call from unregistering twice.
		if (receiver != null) {
			getActivity().unregisterReceiver(receiver);
			receiver = null;
		}
		super.onDestroyView();
	}
	

}
