/*
 * Lists the stored videos of one course, opened from intent extras, and lets the user play
 * downloaded ones, pause or resume the others through a bound DownloadService, and delete one or
 * several videos along with their local .pcm files. onCreate starts a one-second timer and a local
 * DRMServer, registers a receiver for download broadcasts, binds the service, then builds the
 * views and the list, in that order. Each FinishedShiTi row carries a selection state (2 outside
 * edit mode, 0 unselected, 1 selected) as well as a download state. The receiver updates the
 * download state by cloud id through the adapter. When a delete leaves the course with no videos,
 * the course is removed and the screen finishes with result code 1.
 */
package com.solbedex.example.mars_era_networkers.download;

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
import com.bokecc.sdk.mobile.demo.drm.download.DownloadService;
import com.bokecc.sdk.mobile.demo.drm.util.DataSet;
import com.bokecc.sdk.mobile.demo.drm.util.LogcatHelper;
import com.bokecc.sdk.mobile.drm.DRMServer;
import com.umeng.analytics.MobclickAgent;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.ChildEntity;
import com.solbedex.example.mars_era_networkers.play.MyPlay;
import com.solbedex.example.mars_era_networkers.utils.DeleteFileUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Downed_Finished extends Activity implements View.OnClickListener{
	TextView tv_setting;
	Button b_selected,b_delete;
	View view;
	LinearLayout ll_bottom;
	ListView lv_couldid;
	/**
	 * True while in edit mode; it switches a row tap from play, pause or resume to toggling that
	 * row's selection.
	 */
	boolean is_setting=false;
	boolean is_selected=false;
	/**
	 * Cloud ids chosen in edit mode, which the batch delete acts on; an id is added on select and
	 * removed on unselect.
	 */
	List<String> couldNum = new ArrayList<String>();
	ImageView gy_left;
	String couldString;
	FinishedAdapter finishedAdapter;
	FinishedShiTi finishedShiTi;
	FinishedShiTi finishShiTi;
	String class_ids,file,file2,ccdown,titles,videoId,imgs;
	public List<FinishedShiTi> listDatas;
	/**
	 * size is the video count loaded by setDB and bounds the long-press loops; positions is the
	 * long-pressed row; positioni is the row last tapped in edit mode.
	 */
	int size,positions,positioni;
	List<Integer> posi;
	/**
	 * Waiting or paused videos that add() hands to the service; add() refills it from DataSet on
	 * every call.
	 */
	List<VideoBean> numList = new ArrayList<VideoBean>();
	HashMap<Integer,String> hm;
	/**
	 * Title shared by the receiver and the timer task: initView sets a placeholder, a broadcast
	 * "title" extra replaces it, and status 200 clears it so the timer falls back to
	 * binder.getTitle().
	 */
	private String currentDownloadTitle;
	private CourseBean course;
	private List<String> downloadVideoTitleList = new ArrayList<String>();
	private DownloadService.DownloadBinder binder;
	/**
	 * The progress handler and the timer task both return early while this list is empty.
	 */
	public List<VideoBean> listBean;
	private Intent service;
	private ServiceConnection serviceConnection;
	private boolean isBind;
	private DemoApplication app;
	private DRMServer drmServer;
	private DownloadedReceiver receive;
	final String POPUP_DIALOG_MESSAGE = "dialogMessage";
	final String GET_DEFINITION_ERROR = "getDefinitionError";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.downed_all);
		// The task runs at once and then every 1000 ms on the Timer's own thread, so it only posts
		// messages and leaves all view updates to the main-thread handler.
		timter.schedule(timerTask, 0, 1000);
		receive = new DownloadedReceiver();
		drmServer = new DRMServer();
		// The server's port is stored in the application so local playback can reach it; onDestroy
		// stops the server.
		drmServer.start();
		app = (DemoApplication) getApplication();
		app.setDrmServerPort(drmServer.getPort());
		// All actions go to the one DownloadedReceiver, which branches on the intent action.
		registerReceiver(receive, new IntentFilter("demo.service.downloading"));
		registerReceiver(receive, new IntentFilter("demo.service.downloading"));
		registerReceiver(receive, new IntentFilter("demo.service.downloaded"));
		registerReceiver(receive, new IntentFilter("demo.service.downloaded.pause"));
		registerReceiver(receive, new IntentFilter("demo.service.downloaded.resume"));
		// Binding is asynchronous, so binder stays null until onServiceConnected runs; the timer
		// task checks for that before using it.
		bindServer();
		initView();
		initData();
	}

	/**
	 * Queues the course's unfinished videos with the service, then marks the tapped row as
	 * downloading. It relies on finishShiTi having been set by the item click handler and on
	 * binder being bound.
	 */
	public void add(){
		downloadVideoTitleList.clear();
		numList.clear();
		course = new CourseBean();
		course.setCourseId(class_ids);
		course.setTitle(titles);
		course.setImg(imgs);
		List<VideoBean> videoBeans = DataSet.queryVideoByCourseId(class_ids);
		// Only states 3 and 0 are queued; for stored states [2, 3, 0], the second and third videos
		// are sent and the first is skipped.
		for(int i=0;i<videoBeans.size();i++){
			if(videoBeans.get(i).getState()==3){
				numList.add(videoBeans.get(i));
				downloadVideoTitleList.add(videoBeans.get(i).getCloudId());
			}else if (videoBeans.get(i).getState()==0) {
				numList.add(videoBeans.get(i));
				downloadVideoTitleList.add(videoBeans.get(i).getCloudId());
			}
		}
		Intent service = new Intent(this,DownloadService.class);
		service.putExtra(DownloadService.DOWNLOAD_DATA_VIDEO_LIST, (Serializable) numList);
		service.putExtra(DownloadService.DOWNLOAD_DATA_COURSE, course);
		service.putExtra(DownloadService.DOWNLOAD_DATA_VIDEO_TITLE_LIST, (Serializable) downloadVideoTitleList);
		startService(service);
		finishShiTi.setDownloadState(1);
		binder.download();
	}
	
	/**
	 * Must run before setDB, because it creates listDatas and reads class_ids, which the query
	 * needs.
	 */
	public void initView(){
		lv_couldid = (ListView) findViewById(R.id.lv_couldid);
		tv_setting = (TextView) findViewById(R.id.tv_setting);
		b_selected = (Button) findViewById(R.id.b_selected);
		b_delete = (Button) findViewById(R.id.b_delete);
		view = findViewById(R.id.v_view);
		ll_bottom = (LinearLayout) findViewById(R.id.ll_bottom);
		gy_left = (ImageView) findViewById(R.id.gy_left);
		// The overlay and bottom bar stay hidden and inert until edit mode is entered.
		view.setVisibility(View.GONE);
		ll_bottom.setVisibility(View.GONE);
		view.setEnabled(false);
		ll_bottom.setEnabled(false);
		view.setClickable(false);
		ll_bottom.setClickable(false);
		listDatas = new ArrayList<FinishedShiTi>();
		class_ids = getIntent().getStringExtra("class_id1");
		titles = getIntent().getStringExtra("title1");
		imgs = getIntent().getStringExtra("img1");
		currentDownloadTitle = "新建项目设置";
		listBean = new ArrayList<VideoBean>();
		// Directory in which both delete paths look for the video files.
		ccdown = this.getExternalFilesDir("") + "/CCDownload";
	}
	public void initCick(){
		gy_left.setOnClickListener(this);
		tv_setting.setOnClickListener(this);
		b_selected.setOnClickListener(this);
		b_delete.setOnClickListener(this);
		lv_couldid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// In edit mode a tap only flips the tapped row between 0 and 1 and keeps couldNum
				// in step.
				if(is_setting){
					positioni = position;
					Toast.makeText(Downed_Finished.this, position+"===list单击事件"+positioni, Toast.LENGTH_SHORT).show();
					for (int i = 0; i < listDatas.size(); i++) {
						if (i == position && listDatas.get(i).getState() == 0){
							listDatas.get(i).setState(1);
							couldString = listDatas.get(i).getCloud_id();
							couldNum.add(couldString);
							// Once no row is unselected, the button switches to its deselect-all
							// label.
							if (allChecked()) {
								b_selected.setText("取消全选");
							}
						}
						else if(i == position && listDatas.get(i).getState() == 1){
							listDatas.get(i).setState(0);
							if (!allChecked()) {
								b_selected.setText("全选");
							}
							couldString = listDatas.get(i).getCloud_id();
							couldNum.remove(couldString);
						}
						finishedAdapter.notifyDataSetChanged();
					}
				}else{
					// Outside edit mode the tap acts on the row's download state, and the row is
					// kept in finishShiTi for add().
					finishShiTi = listDatas.get(position);
					ChildEntity childShiTi = new ChildEntity();
					childShiTi.setCid(finishShiTi.getF_id());
					childShiTi.setCloud_id(finishShiTi.getCloud_id());
					childShiTi.setcTilt(finishShiTi.getF_title());
					// download states: 0 waiting, 1 downloading, 2 downloaded, 3 paused
					if(finishShiTi.getDownloadState() == 2){
						Intent intent = new Intent(Downed_Finished.this,MyPlay.class);
						intent.putExtra("current_paly_video", childShiTi);
						intent.putExtra("ftitle", finishShiTi.getCloud_id());
						intent.putExtra("isLocalPlay", true);
						startActivity(intent);
					}else if(finishShiTi.getDownloadState() == 1){
						// The local state is set to paused first; the broadcast then names the
						// video as "<cloudId>_definition" with its course id.
						finishShiTi.setDownloadState(3);
						binder.pause();
						Intent intents = new Intent("demo.service.downloaded.service.pause");
						intents.putExtra("title", finishShiTi.getCloud_id()+"_definition");
						intents.putExtra("course_id", finishShiTi.getCourse_id());
						sendBroadcast(intents);
						Toast.makeText(Downed_Finished.this,"已暂停请稍后", Toast.LENGTH_SHORT).show();
					}else if(finishShiTi.getDownloadState() == 3){
						finishShiTi.setDownloadState(1);
						binder.download();
						// If the service reports it has stopped, resuming means queuing the course
						// again through add(); otherwise a resume broadcast is enough.
						if (binder.isStop()) {
							add();
						} else {
							Intent intents = new Intent("demo.service.downloaded.service.resume");
							intents.putExtra("title", finishShiTi.getCloud_id()+"_definition");
							intents.putExtra("course_id", finishShiTi.getCourse_id());
							sendBroadcast(intents);
							Toast.makeText(Downed_Finished.this,"正在下载中请稍后",
									Toast.LENGTH_SHORT).show();
						}
					}else if(finishShiTi.getDownloadState() == 0){
						Toast.makeText(Downed_Finished.this,"等待中请稍后",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

	/**
	 * Counts rows in state 2 as checked, and returns true for an empty list.
	 */
	public boolean allChecked() {
		boolean isAllChecked = true;
		for (int i = 0; i < listDatas.size(); i++) {
			if (listDatas.get(i).getState() == 0) {
				isAllChecked = false;
				break;
			}
		}
		return isAllChecked;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gy_left:
			finish();
			break;
		case R.id.tv_setting:
			// Leaving edit mode puts every row back to 2 and drops all selections, so the next
			// edit session starts empty.
			if(is_setting){
				is_setting=false;
				view.setVisibility(View.GONE);
				ll_bottom.setVisibility(View.GONE);
				view.setEnabled(false);
				ll_bottom.setEnabled(false);
				view.setClickable(false);
				ll_bottom.setClickable(false);
				tv_setting.setText("编辑");
				for (int i = 0; i < listDatas.size(); i++) {
					listDatas.get(i).setState(2);
				}
				couldNum.clear();
				is_selected=false;
				b_selected.setText("全选");
				finishedAdapter.notifyDataSetChanged();
			}else if(!is_setting){
				is_setting=true;
				view.setVisibility(View.VISIBLE);
				ll_bottom.setVisibility(View.VISIBLE);
				view.setEnabled(true);
				ll_bottom.setEnabled(true);
				view.setClickable(true);
				ll_bottom.setClickable(true);
				tv_setting.setText("取消");
				for (int i = 0; i < listDatas.size(); i++) {
					listDatas.get(i).setState(0);
				}
				finishedAdapter.notifyDataSetChanged();
			}
			break;
		case R.id.b_delete:
			if (couldNum.size() > 0) {
				new AlertDialog.Builder(this).setMessage("确定要删除当前选中的视频么？")
						.setNeutralButton("取消", null)
						.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										// For each selected id the record is deleted, then at most
										// one file: ccdown/abc_definition.pcm for id "abc" if it
										// exists, else ccdown/abc.pcm.
										for (int i = 0; i < couldNum.size(); i++) {
											String cnString = couldNum.get(i);
											DataSet.deleteVideo(cnString);
											Toast.makeText(Downed_Finished.this,i+"測試2"+positioni, Toast.LENGTH_SHORT).show();
											file = ccdown + "/" + cnString + "_definition"
													+ ".pcm";
											file2 = ccdown + "/" + cnString
													+ ".pcm";
											if (new File(file).exists()) {
												File files = new File(file);
												DeleteFileUtil.DeleteFile(
														Downed_Finished.this,
														files);
											} else if (new File(file2).exists()) {
												File files = new File(file2);
												DeleteFileUtil.DeleteFile(
														Downed_Finished.this,
														files);
											}

											// After deleting, the list is rebuilt from DataSet and
											// every remaining item keeps its stored download state
											// and is unselected. When the course has no videos left, the
											// course is removed and the screen finishes with
											// result code 1.
											List<VideoBean> videoBeans = DataSet.queryVideoByCourseId(class_ids);
											if (videoBeans.size()>0){
												// removeAll with the list itself empties it before
												// the rebuild.
												listDatas.removeAll(listDatas);
												size=videoBeans.size();
												Toast.makeText(Downed_Finished.this,size+"剩余数量", Toast.LENGTH_SHORT).show();
												for(int j=0;j<size;j++){
													VideoBean videoBean = videoBeans.get(j);
													finishedShiTi = new FinishedShiTi();
													finishedShiTi.setF_section(videoBean.getIdentity());
													finishedShiTi.setF_title(videoBean.getTitle());
													finishedShiTi.setCloud_id(videoBean.getCloudId());
													finishedShiTi.setF_id(videoBean.getCid());
													finishedShiTi.setF_f_size(videoBean.getDuration());
													finishedShiTi.setCourse_id(videoBean.getCourseId());
													listDatas.add(finishedShiTi);
												}

												finishedAdapter = new FinishedAdapter(Downed_Finished.this,
														listDatas);
												lv_couldid.setAdapter(finishedAdapter);
												// The download state is copied by index, which holds
												// because listDatas was just built in the same order
												// as videoBeans.
												for (int k = 0; k < listDatas.size(); k++) {
													listDatas.get(k).setDownloadState(videoBeans.get(k).getState());
													listDatas.get(k).setState(0);
												}
												finishedAdapter.notifyDataSetChanged();
											}else{
												DataSet.deleteClass(class_ids);
												Intent intent = new Intent();
												setResult(1, intent);
												finish();
											}
										}
										// Cleared only after every selected id has been processed.
										couldNum.clear();
									}
								}).show();
			} else {
				Toast.makeText(Downed_Finished.this, "请选择要删除的视频", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case R.id.b_selected:
			// Only rows still at 0 are selected and added, so ids already in couldNum are not
			// added twice.
			if(!is_selected){
				is_selected=true;
				for (int i = 0; i < listDatas.size(); i++) {
					if(listDatas.get(i).getState() == 0 && b_selected.getText().equals("全选")){
						listDatas.get(i).setState(1);
						couldString = listDatas.get(i).getCloud_id();
						couldNum.add(couldString);
					}
				}
				b_selected.setText("取消全选");
			}
			else{
				is_selected=false;
				// Mirror of select-all: only selected rows are cleared and their ids removed.
				for (int i = 0; i < listDatas.size(); i++) {
					if(listDatas.get(i).getState() == 1 && b_selected.getText().equals("取消全选")){
						listDatas.get(i).setState(0);
						couldString = listDatas.get(i).getCloud_id();
						couldNum.remove(couldString);
					}
				}
				b_selected.setText("全选");
			}
			finishedAdapter.notifyDataSetChanged();
			break;
		}
	}
	/**
	 * Appends one row per stored video in DataSet order, so listDatas is expected to be empty on
	 * entry. It then attaches a new adapter and puts every row in non-edit state 2.
	 */
	public void setDB() {
		List<VideoBean> videoBeans = DataSet.queryVideoByCourseId(class_ids);
		size=videoBeans.size();
		for (int i = 0; i < size; i++) {
			VideoBean videoBean = videoBeans.get(i);
			finishedShiTi = new FinishedShiTi();
			finishedShiTi.setF_section(videoBean.getIdentity());
			finishedShiTi.setF_title(videoBean.getTitle());
			finishedShiTi.setCloud_id(videoBean.getCloudId());
			finishedShiTi.setF_id(videoBean.getCid());
			finishedShiTi.setF_f_size(videoBean.getDuration());
			finishedShiTi.setDownloadState(videoBean.getState());
			finishedShiTi.setCourse_id(videoBean.getCourseId());
			listDatas.add(finishedShiTi);
		}
		finishedAdapter = new FinishedAdapter(this, listDatas);
		lv_couldid.setAdapter(finishedAdapter);
		for (int i = 0; i < listDatas.size(); i++) {
			listDatas.get(i).setState(2);
		}
	}
	/**
	 * setDB must come before initCick, since the listeners call into finishedAdapter.
	 */
	public void initData() {
		setDB();
		initCick();
		lv_couldid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Sets positions to the pressed row only when that row is below size; otherwise
				// positions keeps its earlier value.
				for(int i=0;i<size;i++){
					if(i==position){
						positions = position;
					}
				}
				new AlertDialog.Builder(Downed_Finished.this).setMessage("删除当前选中的视频")
				.setNeutralButton("取消", null).setPositiveButton("确定", 
						new DialogInterface.OnClickListener(){
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The body runs only once, for the row saved in positions, if that row is
						// still below size.
						for(int i=0;i<size;i++){
							if(i==positions){
								 DataSet.deleteVideo(listDatas.get(positions).getCloud_id());
								 file = ccdown + "/" + listDatas.get(positions).getCloud_id() + "_definition"
										+ ".pcm";
								 file2 = ccdown + "/" + listDatas.get(positions).getCloud_id()
										+ ".pcm";
								if( new File(file).exists()){
									File files = new File(file);
									DeleteFileUtil.DeleteFile(
											Downed_Finished.this,
											files);
								}else if (new File(file2).exists()){
									File files = new File(file2);
									DeleteFileUtil.DeleteFile(
											Downed_Finished.this,
											files);
								}
								// Here the row is removed from the local list rather than
								// reloading the whole list from DataSet.
								listDatas.remove(positions);
								finishedAdapter.notifyDataSetChanged();

								// Checks the stored course after the delete; an empty result ends
								// the screen with result code 1.
								List<VideoBean> videoBeans = DataSet.queryVideoByCourseId(class_ids);
								if (videoBeans.size()<=0){
									DataSet.deleteClass(class_ids);
									Intent intent = new Intent();
									setResult(1, intent);
									finish();
								}
							}
						}
					}
				}
				).show();
				// Returning true consumes the long press, so the item click listener does not also
				// fire.
				return true;
			}
		});
	}
	/**
	 * BIND_AUTO_CREATE creates the service if it is not running; binder is filled in only inside
	 * onServiceConnected.
	 */
	private void bindServer(){
		service = new Intent(this, DownloadService.class);
		serviceConnection = new ServiceConnection() {

			@Override
			public void onServiceDisconnected(ComponentName name) {
				Log.i("service disconnected", "" + name);
			}
			
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				// The cast holds only when the service returns its DownloadBinder, which requires
				// it to run in the same process.
				binder = (DownloadService.DownloadBinder) service;
			}
		};
		bindService(service, serviceConnection, Context.BIND_AUTO_CREATE);
	}
	@Override
	protected void onDestroy() {
		// Teardown releases everything onCreate set up (binding, receiver, timer, DRM server) and
		// saves DataSet before the activity goes away.
		unbindService(serviceConnection);
		unregisterReceiver(receive);
		timerTask.cancel();
		timter.cancel();
		isBind = false;
		Log.i("data", "save data... ...");
		DataSet.saveData();
		if (drmServer != null) {
			drmServer.stop();
		}
		LogcatHelper.getInstance(this).stop();
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}	
	/**
	 * Runs on the main thread, so it can update the adapter directly.
	 */
	private class DownloadedReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(isBind){
				bindServer();
			}
			if(intent.getStringExtra("title") != null){
				currentDownloadTitle = intent.getStringExtra("title");
			}
			// Status 200 clears the tracked title; on its next tick the timer task then takes the
			// title from the binder.
			if(intent.getIntExtra("status", -1) == 200){
				currentDownloadTitle = null;
			}
			finishedAdapter.notifyDataSetChanged();
			lv_couldid.invalidate();
			String action = intent.getAction();
			String cloudId = intent.getStringExtra("CLOUD_ID");
			int progress = intent.getIntExtra("PROGRESS", 0);
			// Maps each action to a download state: downloading gives 1 with a progress text,
			// downloaded 2, pause 3 and resume 1.
			if(action.equals("demo.service.downloading")){
				String progressDesc = intent.getStringExtra("PROGRESS_DESC");
				finishedAdapter.updateDataState(cloudId, 1, progress, progressDesc);
			}else if(action.equals("demo.service.downloaded")){
				finishedAdapter.updateDataState(cloudId, 2, progress, null);
			}else if(action.equals("demo.service.downloaded.pause")){
				finishedAdapter.updateDataState(cloudId, 3, progress, null);
			}else if(action.equals("demo.service.downloaded.resume")){
				finishedAdapter.updateDataState(cloudId, 1, progress, null);
			}
		}
	}
	/**
	 * Its thread drives timerTask; onDestroy cancels both.
	 */
	private Timer timter = new Timer();
	/**
	 * Created with the activity on the main thread, so its updates to the list run there. It
	 * remembers which row matches the current title, and the last progress value it showed.
	 */
	private Handler handler = new Handler(){
		private String handlingTitle = null;
		private int currentPosition = -1;
		private int currentProgress = 0;
		@Override
		public void handleMessage(Message msg) {
			String title = (String) msg.obj;
			if(title == null){
				return;
			}
			if(listBean.isEmpty()){
				return;
			}
			// The row lookup is done again when the first title arrives or when the title changes.
			if(handlingTitle == null){
				resetHandlingTitle(title);
			}
			if(handlingTitle != null && !handlingTitle.equals(title)){
				resetHandlingTitle(title);
			}
			int progress = binder.getProgress();
			// Nothing happens unless progress is positive, a row was found and the value changed;
			// for example, 40 followed by 40 again returns early.
			if(progress > 0 && currentPosition != -1){
				if(currentProgress == progress){
					return;
				}
				currentProgress = progress;
				// Taking the bean out and putting it back at the same index keeps the list order
				// while its progress text is set.
				VideoBean downloadInfo = listBean.remove(currentPosition);
				downloadInfo.setProgress(binder.getProgress()+"");
				listBean.add(currentPosition, downloadInfo);
				finishedAdapter.notifyDataSetChanged();
				lv_couldid.invalidate();
			}
			super.handleMessage(msg);
		}

		// Matches rows by f_title and takes the first hit; with no match, the previous title and
		// position stay as they were.
		private void resetHandlingTitle(String title) {
			for (FinishedShiTi d : listDatas) {
				if(d.getF_title().equals(title)){
					handlingTitle = title;
					currentPosition = listDatas.indexOf(d);
					break;
				}
			}
		}
	};
	private TimerTask timerTask = new TimerTask() {	
		@Override
		public void run() {
			// Messages are sent only while the service is bound and still downloading, and only
			// once there is a title to report.
			if(binder != null && binder.isStop() == false){
				if(currentDownloadTitle == null){
					currentDownloadTitle = binder.getTitle();
				}
				if(currentDownloadTitle == null  || listBean.isEmpty()){
					return;
				}
				Message msg = new Message();
				msg.obj = currentDownloadTitle;
				handler.sendMessage(msg);
			}
		}
	};
}
