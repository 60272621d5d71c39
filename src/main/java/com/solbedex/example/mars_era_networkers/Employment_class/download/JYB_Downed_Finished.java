/*
 * Shows the videos of one course, read from DataSet by the course id passed in the launch Intent,
 * as rows in a ListView, and lets the user play, pause, resume or delete them. Downloading is done
 * by a bound JYB_DownloadService. Its broadcasts reach DownloadedReceiver, which moves rows
 * between download states, while a one-second timer hands the current title to a main-thread
 * Handler. An edit mode, toggled by the settings text, turns row taps into selection, and the
 * chosen cloud ids are collected in couldNum for batch deletion. When a deletion leaves the course
 * with no videos, the course record is removed and the activity finishes with result code 1.
 */
package com.solbedex.example.mars_era_networkers.Employment_class.download;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.demo.drm.DemoApplication;
import com.bokecc.sdk.mobile.demo.drm.util.DataSet;
import com.bokecc.sdk.mobile.demo.drm.util.LogcatHelper;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.umeng.analytics.MobclickAgent;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.JYB_DownloadService;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.Jyb_CourseBean;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.Jyb_VideoBean;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.ChildEntity;
import com.solbedex.example.mars_era_networkers.play.MyPlay;
import com.solbedex.example.mars_era_networkers.utils.DeleteFileUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class JYB_Downed_Finished extends Activity implements View.OnClickListener{
	/**
	 * Set only in onServiceConnected, so it stays null until the asynchronous bind from bindServer
	 * completes; the timer task checks for null before using it.
	 */
	private JYB_DownloadService.JYB_DownloadBinder binder;
	/**
	 * Drives timerTask once per second from onCreate until onDestroy cancels it; its thread is not
	 * the UI thread, which is why work is handed to handler.
	 */
	private Timer timter = new Timer();
	private ServiceConnection serviceConnection;
	/**
	 * Cloud ids of the queued videos, rebuilt by add() and sent to the service next to numList.
	 */
	private List<String> downloadVideoTitleList = new ArrayList<String>();

	Button jyb_b_delete,jyb_b_selected;
	ImageView jyb_gy_left;
	TextView jyb_tv_setting;
	JYB_FinishedAdapter jyb_finishedAdapter;

	/**
	 * List read by the progress handler; it only does work while this list is non-empty.
	 */
	public List<Jyb_VideoBean> listBean;
	ListView jyb_lv_couldid;
	List<Jyb_VideoBean> numList = new ArrayList<Jyb_VideoBean>();
	/**
	 * Cloud ids of rows checked in edit mode; entries are added when a row goes from state 0 to 1
	 * and removed on the way back, so a delete acts on exactly these ids.
	 */
	List<String> couldNum = new ArrayList<String>();
	String couldString,class_ids,ccdown,titles,imgs,file,file2;
	/**
	 * size is the row count from the last database read, used as the loop bound in the long-click
	 * handlers; positions is the long-pressed row index.
	 */
	int size,positions,positionsi;
	/**
	 * Rows shown by the adapter. Each row has a selection state (0 unchecked, 1 checked, 2 outside
	 * edit mode) and a download state (0 waiting, 1 downloading, 2 finished, 3 paused).
	 */
	public List<JYB_FinishedShiTi> listDatas;

	LinearLayout ll_bottom;
	View v_view;
	/**
	 * is_selected tracks the select-all button, is_setting whether edit mode is on.
	 */
	boolean is_selected = false;
	boolean is_setting = false;
	boolean is_allcheck = false;
	JYB_FinishedShiTi jyb_FinishedShiTi;
	private DownloadedReceiver receive;
	private Jyb_CourseBean course;
	/**
	 * Local DRM server whose port is stored in the application object, so code that plays the
	 * downloaded files can reach it.
	 */
	private DRMServer drmServer;
	private DemoApplication app;

	private Intent service;
	private boolean isBind;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jyb_down_all);
		// Zero delay and a 1000 ms period; the task returns immediately while binder is still
		// null.
		timter.schedule(timerTask, 0, 1000);
		receive = new DownloadedReceiver();

		drmServer = new DRMServer();
		drmServer.start();
		app = (DemoApplication) getApplication();
		app.setDrmServerPort(drmServer.getPort());

		// Broadcasts are delivered on the main thread after onCreate returns, so
		// jyb_finishedAdapter, which the receiver uses, is already set by initData below.
		registerReceiver(receive, new IntentFilter("demo.service.jyb_downloading"));
		registerReceiver(receive, new IntentFilter("demo.service.jyb_downloading"));
		registerReceiver(receive, new IntentFilter("demo.service.jyb_downloaded"));
		registerReceiver(receive, new IntentFilter("demo.service.jyb_downloaded.pause"));
		registerReceiver(receive, new IntentFilter("demo.service.jyb_downloaded.resume"));

		// Binding starts before the list is built, but binder is only usable after the connection
		// callback.
		bindServer();
		initFind();
		// initFind must run first: initData fills jyb_lv_couldid and reads class_ids, both set
		// there.
		initData();
	}

	/*
	 * 实例化控件
	 */
	private void initFind(){
		jyb_gy_left = (ImageView)findViewById(R.id.jyb_gy_left);
		jyb_tv_setting = (TextView)findViewById(R.id.jyb_tv_setting);
		jyb_lv_couldid = (ListView)findViewById(R.id.jyb_lv_couldid);
		jyb_b_delete = (Button)findViewById(R.id.jyb_b_delete);
		jyb_b_selected = (Button)findViewById(R.id.jyb_b_selected);
		ll_bottom = (LinearLayout)findViewById(R.id.ll_bottom);
		v_view = findViewById(R.id.v_view);
		
		jyb_b_delete.setVisibility(View.GONE);
		jyb_b_selected.setVisibility(View.GONE);
		v_view.setVisibility(View.GONE);
		
		// Course id used for every DataSet query and for deleting the course once it is empty.
		class_ids = getIntent().getStringExtra("class_id1");
		listBean = new ArrayList<Jyb_VideoBean>();
		// A non-null starting title means the timer task does not read the title from binder until
		// a broadcast with status 200 resets it to null.
		currentDownloadTitle = "新建项目设置";
		listDatas = new ArrayList<JYB_FinishedShiTi>();
		// Download folder under the app's external files directory; video files are looked up here
		// as "<cloudId>_definition.pcm" or "<cloudId>.pcm".
		ccdown = this.getExternalFilesDir("")+ "/CCDownload";
	}
	
	/*
	 * 点击事件
	 */
	private void initClick(){
		jyb_gy_left.setOnClickListener(this);
		jyb_tv_setting.setOnClickListener(this);
		jyb_b_delete.setOnClickListener(this);
		jyb_b_selected.setOnClickListener(this);

		jyb_lv_couldid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// In edit mode a tap only toggles selection; playback and pause/resume are
						// reached only outside it.
						if(is_setting){
							positionsi = position;
							for(int i = 0;i<listDatas.size();i++){
								// The loop acts only when i equals position, so one tap flips just
								// that row. Example: tapping row 2 while it is 0 sets it to 1 and
								// appends its cloud id to couldNum.
								if(i == position&&listDatas.get(position).getJyb_state() == 0){
									listDatas.get(position).setJyb_state(1);
									couldString = listDatas.get(position).getJyb_cloud_id();
									couldNum.add(couldString);
									
									// After checking a row, the button reads "取消全选" (deselect all)
									// only if no row is left at 0; unchecking any row brings back
									// "全选".
									if (allChecked()) {
										jyb_b_selected.setText("取消全选");
									}
								}else if(i == position&&listDatas.get(position).getJyb_state() == 1){
									listDatas.get(position).setJyb_state(0);
									if (!allChecked()) {
										jyb_b_selected.setText("全选");
									}
									couldString = listDatas.get(position).getJyb_cloud_id();
									couldNum.remove(couldString);
								}
								jyb_finishedAdapter.notifyDataSetChanged();
							}
						}else{
							// Outside edit mode the action depends on the row's download state.
							jyb_FinishedShiTi = listDatas.get(position);
							ChildEntity childShiTi = new ChildEntity();
							childShiTi.setCid(jyb_FinishedShiTi.getJyb_f_id());
							childShiTi.setCloud_id(jyb_FinishedShiTi.getJyb_cloud_id());
							childShiTi.setcTilt(jyb_FinishedShiTi.getJyb_f_title());
							// Finished video: opens MyPlay with isLocalPlay true, passing the
							// row's id, cloud id and title in a ChildEntity.
							if(jyb_FinishedShiTi.getJyb_downloadState() == 2){
								Intent intent=new Intent(JYB_Downed_Finished.this,MyPlay.class);
								intent.putExtra("current_paly_video", childShiTi);
								intent.putExtra("ftitle", jyb_FinishedShiTi.getJyb_cloud_id());
								intent.putExtra("isLocalPlay", true);
								startActivity(intent);
							}else if(jyb_FinishedShiTi.getJyb_downloadState() == 1){
								jyb_FinishedShiTi.setJyb_downloadState(3);
								binder.pause();
								Intent service = new Intent("demo.service.downloaded.service.jyb_pause");
								service.putExtra("title",jyb_FinishedShiTi.getJyb_cloud_id()+"_definition");
								service.putExtra("course_id",jyb_FinishedShiTi.getJyb_course_id());
								sendBroadcast(service);
								Toast.makeText(JYB_Downed_Finished.this, "已暂停请稍后", Toast.LENGTH_SHORT).show();
							}else if(jyb_FinishedShiTi.getJyb_downloadState() == 3){
								jyb_FinishedShiTi.setJyb_downloadState(1);
								binder.download();
								if (binder.isStop()) {
									add();
								} else {
									Intent service = new Intent("demo.service.downloaded.service.jyb_resume");
									service.putExtra("jyb_title",jyb_FinishedShiTi.getJyb_cloud_id()+"_definition");
									service.putExtra("jyb_course_id",jyb_FinishedShiTi.getJyb_course_id());
									sendBroadcast(service);
									Toast.makeText(JYB_Downed_Finished.this, "正在下载中请稍后", Toast.LENGTH_SHORT).show();
								}
							}else if(jyb_FinishedShiTi.getJyb_downloadState() == 0){
								Toast.makeText(JYB_Downed_Finished.this, "等待中请稍后", Toast.LENGTH_SHORT).show();
							}
						}
					}
		});
	}
	
	/*
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.b_delete:
			if (couldNum.size() > 0) {
				new AlertDialog.Builder(this)
						.setMessage("确定要删除当前选中的视频么？")
						.setNeutralButton("取消", null)
						.setPositiveButton(
								"确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										for (int i = 0; i < couldNum.size(); i++) {
											String cnString = couldNum.get(i);
											DataSet.jyb_deleteVideo(cnString);
											file = ccdown
													+ "/"
													+ listDatas
															.get(positions)
															.getJyb_cloud_id()
													+ "_definition.pcm";
											file2 = ccdown
													+ "/"
													+ listDatas
															.get(positions)
															.getJyb_cloud_id()
													+ ".pcm";
											if (new File(file).exists()) {
												File files = new File(file);
												DeleteFileUtil.DeleteFile(
														JYB_Downed_Finished.this,
														files);
											} else {
												if (new File(file2).exists()) {
													File files = new File(
															file2);
													DeleteFileUtil
															.DeleteFile(
																	JYB_Downed_Finished.this,
																	files);
												}
											}
										}
										List<Jyb_VideoBean> videoBeans = DataSet
												.jyb_queryVideoByCourseId(class_ids);
										if (videoBeans.size() > 0) {
											listDatas.removeAll(listDatas);
											size = videoBeans.size();
											for (int j = 0; j < size; j++) {
												Jyb_VideoBean videoBean = videoBeans
														.get(j);
												jyb_FinishedShiTi = new JYB_FinishedShiTi();
												jyb_FinishedShiTi
														.setJyb_f_section(videoBean
																.getIdentity());
												jyb_FinishedShiTi
														.setJyb_f_title(videoBean
																.getTitle());
												jyb_FinishedShiTi
														.setJyb_cloud_id(videoBean
																.getCloudId());
												jyb_FinishedShiTi
														.setJyb_f_id(videoBean
																.getCid());
												jyb_FinishedShiTi
														.setJyb_f_size(videoBean
																.getDuration());
												jyb_FinishedShiTi.setJyb_course_id(videoBean.getCourseId());
												listDatas.add(jyb_FinishedShiTi);
											}
											jyb_finishedAdapter = new JYB_FinishedAdapter(JYB_Downed_Finished.this,listDatas);
											jyb_lv_couldid.setAdapter(jyb_finishedAdapter);
											for(int j = 0;j<listDatas.size();j++){
												listDatas.get(j).setJyb_downloadState(2);
												listDatas.get(j).setJyb_state(0);
											}
											jyb_finishedAdapter.notifyDataSetChanged();
										} else {
											DataSet.jyb_deleteClass(class_ids);
											Intent intent = new Intent();
											setResult(1, intent);
											finish();
										}
									}
								}).show();
			} else
				Toast.makeText(JYB_Downed_Finished.this, "请选择要删除的视频",
						Toast.LENGTH_SHORT).show();
			break;
		case R.id.b_selected:
			if (!is_selected) {
				is_selected = true;
				for (int i = 0; i < listDatas.size(); i++) {
					if (listDatas.get(i).getJyb_state() == 0
							&& jyb_b_selected.getText().equals("全选")) {
						listDatas.get(i).setJyb_state(1);
						couldString = listDatas.get(i).getJyb_cloud_id();
						couldNum.add(couldString);
					}
				}
				jyb_b_selected.setText("取消全选");
			} else {
				is_selected = false;
				for (int i = 0; i < listDatas.size(); i++) {
					if (listDatas.get(i).getJyb_state() == 1
							&& jyb_b_selected.getText().equals("取消全选")) {
						listDatas.get(i).setJyb_state(0);
						couldString = listDatas.get(i).getJyb_cloud_id();
						couldNum.remove(couldString);
					}
				}
				jyb_b_selected.setText("全选");
			}
			jyb_finishedAdapter.notifyDataSetChanged();
			break;
		case R.id.jyb_gy_left:
			finish();
			break;
		case R.id.jyb_tv_setting:
			// Leaving edit mode: the bottom bar is hidden, every row goes to selection state 2,
			// and couldNum and the select-all button are reset, so a later edit session starts
			// with nothing checked.
			if(is_setting){
				is_setting = false;
				v_view.setVisibility(View.GONE);
				jyb_b_delete.setVisibility(View.GONE);
				jyb_b_selected.setVisibility(View.GONE);
				jyb_tv_setting.setText("编辑");
				for(int i=0;i<listDatas.size();i++){
					listDatas.get(i).setJyb_state(2);
				}
				couldNum.clear();
				is_selected = false;
				jyb_b_selected.setText("全选");
				jyb_finishedAdapter.notifyDataSetChanged();
				// This break is needed: without it the next block would see is_setting already
				// false and switch edit mode straight back on.
				break;
			}
			// Entering edit mode sets every row to unchecked (0) so the adapter can show check
			// boxes.
			if(!is_setting){
				is_setting = true;
				v_view.setVisibility(View.VISIBLE);
				jyb_b_delete.setVisibility(View.VISIBLE);
				jyb_b_selected.setVisibility(View.VISIBLE);
				jyb_tv_setting.setText("取消");
				for(int i=0;i<listDatas.size();i++){
					listDatas.get(i).setJyb_state(0);
				}
				jyb_finishedAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.jyb_b_delete:
			// Deletion runs only after the user confirms in the dialog; with nothing in couldNum a
			// toast asks for a selection instead.
			if (couldNum.size() > 0) {
				new AlertDialog.Builder(this)
						.setMessage("确定要删除当前选中的视频么？")
						.setNeutralButton("取消", null)
						.setPositiveButton(
								"确定",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int which) {
										// Each selected cloud id is removed from DataSet and its
										// file deleted; the course is then re-read and the list
										// rebuilt from what remains.
										for (int i = 0; i < couldNum.size(); i++) {
											String cnString = couldNum.get(i);
											{
												DataSet.jyb_deleteVideo(cnString);
												// The "_definition.pcm" name is tried first and the
												// plain ".pcm" name only if it is absent. Example:
												// id abc gives ccdown + "/abc_definition.pcm", then
												// ccdown + "/abc.pcm".
												file = ccdown
														+ "/"
														+ cnString
														+ "_definition.pcm";
												file2 = ccdown
														+ "/"
														+ cnString
														+ ".pcm";
												if (new File(file).exists()) {
													File files = new File(file);
													DeleteFileUtil.DeleteFile(
															JYB_Downed_Finished.this,
															files);
												} else {
													if (new File(file2).exists()) {
														File files = new File(
																file2);
														DeleteFileUtil
																.DeleteFile(
																		JYB_Downed_Finished.this,
																		files);
													}
												}
											}
											// The list is rebuilt from the database rather than
											// edited in place, so rows keep the order and download
											// states stored in DataSet.
											List<Jyb_VideoBean> videoBeans = DataSet
													.jyb_queryVideoByCourseId(class_ids);
											if (videoBeans.size() > 0) {
												listDatas.removeAll(listDatas);
												size = videoBeans.size();
												for (int j = 0; j < size; j++) {
													Jyb_VideoBean videoBean = videoBeans
															.get(j);
													jyb_FinishedShiTi = new JYB_FinishedShiTi();
													jyb_FinishedShiTi
															.setJyb_f_section(videoBean
																	.getIdentity());
													jyb_FinishedShiTi
															.setJyb_f_title(videoBean
																	.getTitle());
													jyb_FinishedShiTi
															.setJyb_cloud_id(videoBean
																	.getCloudId());
													jyb_FinishedShiTi
															.setJyb_f_id(videoBean
																	.getCid());
													jyb_FinishedShiTi
															.setJyb_f_size(videoBean
																	.getDuration());
													jyb_FinishedShiTi.setJyb_course_id(videoBean.getCourseId());
													listDatas.add(jyb_FinishedShiTi);
												}
												jyb_finishedAdapter = new JYB_FinishedAdapter(JYB_Downed_Finished.this,listDatas);
												jyb_lv_couldid.setAdapter(jyb_finishedAdapter);
												for(int j = 0;j<listDatas.size();j++){
													// Download states come from the re-read beans, in
													// the same order as the new rows; selection is set
													// to 0 because edit mode is still on.
													listDatas.get(j).setJyb_downloadState(videoBeans.get(j).getState());
													listDatas.get(j).setJyb_state(0);
												}
												jyb_finishedAdapter.notifyDataSetChanged();
											} else {
												DataSet.jyb_deleteClass(class_ids);
												Intent intent = new Intent();
												setResult(1, intent);
												finish();
											}
										}
										// Cleared after the loop rather than inside it, so the
										// loop's index over couldNum is not disturbed.
										couldNum.clear();
									}
								}).show();
			} else
				Toast.makeText(JYB_Downed_Finished.this, "请选择要删除的视频",
						Toast.LENGTH_SHORT).show();
			break;
		case R.id.jyb_b_selected:
			// Select all: only rows still at 0 are checked and their ids added, so ids already in
			// couldNum are not added twice. Example: three rows, one already checked, adds two ids
			// for a total of three.
			if (!is_selected) {
				is_selected = true;
				for (int i = 0; i < listDatas.size(); i++) {
					if (listDatas.get(i).getJyb_state() == 0
							&& jyb_b_selected.getText().equals("全选")) {
						listDatas.get(i).setJyb_state(1);
						couldString = listDatas.get(i).getJyb_cloud_id();
						couldNum.add(couldString);
					}
				}
				jyb_b_selected.setText("取消全选");
			} else {
				// Deselect all: rows at 1 go back to 0 and their ids are removed from couldNum.
				is_selected = false;
				for (int i = 0; i < listDatas.size(); i++) {
					if (listDatas.get(i).getJyb_state() == 1
							&& jyb_b_selected.getText().equals("取消全选")) {
						listDatas.get(i).setJyb_state(0);
						couldString = listDatas.get(i).getJyb_cloud_id();
						couldNum.remove(couldString);
					}
				}
				jyb_b_selected.setText("全选");
			}
			jyb_finishedAdapter.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Returns false as soon as any row is unchecked (0); an empty list, or rows all in state 1 or
	 * 2, gives true.
	 */
	public boolean allChecked() {
		boolean flag = true;
		for (int i = 0; i < listDatas.size(); i++) {
			if (listDatas.get(i).getJyb_state() == 0) {
				flag = false;
				break;
			}
		}
		return flag;
	}

	/*
	 * 初始化数据
	 */
	public void setDB() {
		// Builds one row per stored video of the course, copying the download state from the
		// database, and records the count in size.
		List<Jyb_VideoBean> videoBeans = DataSet
				.jyb_queryVideoByCourseId(class_ids);
		size = videoBeans.size();
		for (int j = 0; j < size; j++) {
			Jyb_VideoBean videoBean = videoBeans.get(j);
			jyb_FinishedShiTi = new JYB_FinishedShiTi();
			jyb_FinishedShiTi.setJyb_f_section(videoBean.getIdentity());
			jyb_FinishedShiTi.setJyb_f_title(videoBean.getTitle());
			jyb_FinishedShiTi.setJyb_cloud_id(videoBean.getCloudId());
			jyb_FinishedShiTi.setJyb_f_id(videoBean.getCid());
			jyb_FinishedShiTi.setJyb_f_size(videoBean.getDuration());
			jyb_FinishedShiTi.setJyb_downloadState(videoBean.getState());
			jyb_FinishedShiTi.setJyb_course_id(videoBean.getCourseId());
			listDatas.add(jyb_FinishedShiTi);
		}
		jyb_finishedAdapter = new JYB_FinishedAdapter(
				JYB_Downed_Finished.this, listDatas);
		jyb_lv_couldid.setAdapter(jyb_finishedAdapter);
		
		// New rows start in selection state 2, matching edit mode being off when the screen opens.
		for (int j = 0; j < listDatas.size(); j++) {
			listDatas.get(j).setJyb_state(2);
		}
		
	}
	
	/*
	 * 初始化数据
	 */
	public void initData() {

		setDB();
		initClick();

		// A long press deletes a single video after confirmation, independent of edit mode and
		// couldNum.
		jyb_lv_couldid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					public boolean onItemLongClick(AdapterView<?> parent,View view, int position, long id) {
						// Stores the pressed index in positions only when it is below size, the
						// row count from the last database read.
						for (int i = 0; i < size; i++) {
							if (i == position) {
								positions = position;
							}
						}
						new AlertDialog.Builder(JYB_Downed_Finished.this)
								.setMessage("删除当前选中的视频")
								.setNeutralButton("取消", null)
								.setPositiveButton("确定",new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,int which) {
										for (int i = 0; i < size; i++) {
											if (i == positions) {
												DataSet.jyb_deleteVideo(listDatas.get(positions).getJyb_cloud_id());
												file = ccdown+ "/"+ listDatas.get(positions).getJyb_cloud_id()+ "_definition.pcm";
												file2 = ccdown+ "/"+ listDatas.get(positions).getJyb_cloud_id() + ".pcm";
												if (new File(file).exists()) {
													File files = new File(file);
													DeleteFileUtil.DeleteFile(JYB_Downed_Finished.this,files);
												} else {
													if (new File(file2).exists()) {
														File files = new File(file2);
														DeleteFileUtil.DeleteFile(JYB_Downed_Finished.this, files);
													}
												}
												// The row is removed from listDatas directly instead
												// of being re-read, and the adapter is told to
												// redraw.
												listDatas.remove(positions);
												jyb_finishedAdapter.notifyDataSetChanged();
												// The database is re-queried to decide whether the
												// course is now empty; if so the course is deleted
												// and the activity finishes with result 1.
												List<Jyb_VideoBean> videoBeans = DataSet.jyb_queryVideoByCourseId(class_ids);
												if (videoBeans.size() <= 0) {
													DataSet.jyb_deleteClass(class_ids);
													Intent intent = new Intent();
													setResult(1, intent);
													finish();
												}

											}
										}
									}
								}).show();
						return true;
					}
		});
	}
	
	private String currentDownloadTitle;
	/**
	 * Created during activity construction on the main thread, so handleMessage runs there and may
	 * touch the adapter and ListView.
	 */
	private Handler handler = new Handler() {
		private String handlingTitle = null;
		private int currentPosition = -1;
		private int currentProgress = 0;

		public void handleMessage(Message msg) {
			String title = (String) msg.obj;
			// Messages without a title, or arriving while listBean is empty, change nothing.
			if (title != null && !listBean.isEmpty()) {
				if (handlingTitle == null) {
					resetHandlingTitle(title);
				}
				// A new title moves the tracked position to the row whose title matches;
				// currentPosition stays -1 until some row matches.
				if (handlingTitle != null && !handlingTitle.equals(title)) {
					resetHandlingTitle(title);
				}

				int progress = binder.getProgress();
				// Progress is applied only when positive and a row is matched; an unchanged value
				// returns early to skip a redundant redraw.
				if (progress > 0 && currentPosition != -1) {
					if (currentProgress == progress) {
						return;
					}
					currentProgress = progress;
					// The bean at currentPosition is removed and put back at the same index with
					// the new progress text, so the list order is unchanged.
					Jyb_VideoBean downloadInfo = listBean.remove(currentPosition);
					downloadInfo.setProgress(binder.getProgress() + "");
					listBean.add(currentPosition, downloadInfo);
					jyb_finishedAdapter.notifyDataSetChanged();
					jyb_lv_couldid.invalidate();
				}
			}
			super.handleMessage(msg);
		}

		// Matches on the row's display title and stops at the first match, so with duplicate
		// titles the earliest row wins.
		private void resetHandlingTitle(String title) {
			for (JYB_FinishedShiTi d : listDatas) {
				if (d.getJyb_f_title().equals(title)) {
					handlingTitle = title;
					currentPosition = listDatas.indexOf(d);
					break;
				}
			}
		}
	};

	/**
	 * Runs on the Timer thread and only posts a Message, leaving all UI work to handler.
	 */
	private TimerTask timerTask = new TimerTask() {
		@Override
		public void run() {
			// Only acts while bound and while the service reports it is not stopped.
			if (binder != null && !binder.isStop()) {

				// The title is taken from the service only when no broadcast has supplied one or a
				// status 200 broadcast has cleared it.
				if (currentDownloadTitle == null) {
					currentDownloadTitle = binder.getTitle();
				}
				if (currentDownloadTitle != null && !listBean.isEmpty()) {
					Message msg = new Message();
					msg.obj = currentDownloadTitle;
					handler.sendMessage(msg);
				}
			}
		}
	};

	/**
	 * BIND_AUTO_CREATE creates the service if it is not running; the binder arrives later in
	 * onServiceConnected.
	 */
	private void bindServer() {
		service = new Intent(JYB_Downed_Finished.this,JYB_DownloadService.class);
		serviceConnection = new ServiceConnection() {
			public void onServiceDisconnected(ComponentName name) {
				Log.i("service disconnected", "" + name);
			}

			// The cast holds only because the service returns a JYB_DownloadBinder from its
			// onBind.
			public void onServiceConnected(ComponentName name, IBinder service) {
				binder = (JYB_DownloadService.JYB_DownloadBinder) service;
			}
		};

		JYB_Downed_Finished.this.bindService(service, serviceConnection,
				Context.BIND_AUTO_CREATE);
	}

	@Override
	protected void onDestroy() {
		// Unbinding and unregistering balance the calls made in onCreate; the timer is cancelled
		// so it stops posting to handler after the activity is gone.
		JYB_Downed_Finished.this.unbindService(serviceConnection);
		unregisterReceiver(receive);
		timerTask.cancel();
		timter.cancel();
		isBind = false;
		Log.i("data", "save data... ...");
		// Saves DataSet state before the DRM server and the log helper are stopped.
		DataSet.jyb_saveData();

		if (drmServer != null) {
			drmServer.stop();
		}

		LogcatHelper.getInstance(this).stop();
		super.onDestroy();
	}

	/**
	 * Restarts the download service with every video of the course that is waiting (0) or paused
	 * (3). Example: stored states [2, 3, 0, 1] queue the second and third videos.
	 */
	public void add() {
		downloadVideoTitleList.clear();
		numList.clear();
		course = new Jyb_CourseBean();
		course.setCourseId(class_ids);
		course.setTitle(titles);
		course.setImg(imgs);
		List<Jyb_VideoBean> videoBeans = DataSet.jyb_queryVideoByCourseId(class_ids);
		// Both numList and downloadVideoTitleList are filled in the same order, so the nth title
		// belongs to the nth video.
		for (int i = 0; i < videoBeans.size(); i++) {
			if (videoBeans.get(i).getState() == 3) {
				numList.add(videoBeans.get(i));
				String title = videoBeans.get(i).getCloudId();
				downloadVideoTitleList.add(title);
			} else if (videoBeans.get(i).getState() == 0) {
				numList.add(videoBeans.get(i));
				String title = videoBeans.get(i).getCloudId();
				downloadVideoTitleList.add(title);
			}
		}

		// The lists are cast to Serializable to be passed as Intent extras; startService delivers
		// them to the already running or newly created service.
		Intent service = new Intent(JYB_Downed_Finished.this,JYB_DownloadService.class);
		service.putExtra(JYB_DownloadService.JYB_DOWNLOAD_DATA_VIDEO_LIST, (Serializable) numList);
		service.putExtra(JYB_DownloadService.JYB_DOWNLOAD_DATA_COURSE, course);
		service.putExtra(JYB_DownloadService.JYB_DOWNLOAD_DATA_VIDEO_TITLE_LIST, (Serializable) downloadVideoTitleList);

		startService(service);

		// Marks the tapped row as downloading and tells the bound service to start.
		jyb_FinishedShiTi.setJyb_downloadState(1);
		binder.download();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause below so the analytics agent records this screen's session.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Turns service broadcasts into row download states and keeps currentDownloadTitle in step
	 * with the service.
	 */
	private class DownloadedReceiver extends BroadcastReceiver {

		public void onReceive(Context context, Intent intent) {
			if (isBind) {
				bindServer();
			}

			// A broadcast carrying jyb_title makes that title the one the timer reports.
			if (intent.getStringExtra("jyb_title") != null) {
				currentDownloadTitle = intent.getStringExtra("jyb_title");
			}
			// Status 200 clears the title so the timer task fetches the next one from binder.
			if (intent.getIntExtra("jyb_status", -1) == 200) {
				currentDownloadTitle = null;
			}

			jyb_finishedAdapter.notifyDataSetChanged();
			jyb_lv_couldid.invalidate();

			String action = intent.getAction();
			String cloudId = intent.getStringExtra("JYB_CLOUD_ID");
			int progress = intent.getIntExtra("JYB_PROGRESS", 0);
			// downloading sets the row to 1 with a progress description, downloaded to 2, pause to
			// 3 and resume back to 1; the row is found by the JYB_CLOUD_ID extra.
			if (action.equals("demo.service.jyb_downloading")) {
				String progressDesc = intent.getStringExtra("JYB_PROGRESS_DESC");
				jyb_finishedAdapter.updateDataState(cloudId, 1, progress, progressDesc);

			} else if (action.equals("demo.service.jyb_downloaded")) {
				// A finished video goes to state 2, which the tap handler treats as playable.
				jyb_finishedAdapter.updateDataState(cloudId, 2, progress, null);

			} else if (action.equals("demo.service.jyb_downloaded.pause")) {
				// Paused state 3, which a later tap resumes.
				jyb_finishedAdapter.updateDataState(cloudId,
						3, progress, null);

			} else if (action.equals("demo.service.jyb_downloaded.resume")) {
				// Resume returns the row to downloading (1) without a progress description.
				jyb_finishedAdapter.updateDataState(cloudId,
						1, progress, null);
			}
		}
	}

}
