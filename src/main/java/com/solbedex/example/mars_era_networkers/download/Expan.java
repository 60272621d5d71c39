/*
 * Shows a course's chapters and videos in an expandable list, lets the user tick videos, and
 * queues the ticked ones for download. onCreate finds the views, sends a POST request for the
 * course outline and rebuilds the shared downloader map from stored download records. When the
 * request succeeds, getPlayData fills head_groups and head_childs, and message 100 on myhandler
 * builds the adapter and locks videos already stored for the course. Each child's state works as a
 * flag: 0 unticked, 1 ticked, 2 stored and locked. Pressing download collects the ticked videos
 * into numList; startDownload and handler then walk that list one video at a time and finally hand
 * it to DownloadService.
 */
package com.solbedex.example.mars_era_networkers.download;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.demo.drm.download.DownloadService;
import com.bokecc.sdk.mobile.demo.drm.model.DownloadInfo;
import com.bokecc.sdk.mobile.demo.drm.util.DataSet;
import com.bokecc.sdk.mobile.demo.drm.util.MediaUtil;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.download.OnProcessDefinitionListener;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.bokecc.sdk.mobile.exception.ErrorCode;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.adapter.ShowEntity;
import com.solbedex.example.mars_era_networkers.entity.ChildEntity;
import com.solbedex.example.mars_era_networkers.entity.GroupEntity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.play.adapter.DownLoadAdapter;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Expan extends Activity implements View.OnClickListener {

	ExpandableListView exListView;
	Button btnAll, btn_download;
	ImageView checked;
	FinishedShiTi finishedShiTi;
	public boolean isCheck = false;
	Boolean allc_ischeck = true, all_ischeck = true;
	int video_bumber = 0;
	List<GroupEntity> head_groups = new ArrayList<GroupEntity>();
	public List<List<ChildEntity>> head_childs = new ArrayList<List<ChildEntity>>();
	String listids;
	DownLoadAdapter viewAdapter;
	ImageView gy_left;
	ShowEntity soentity;
	Setting st;
	BitmapUtils bitmap;
	/**
	 * Created during field setup on the main thread. Message 100 is sent only after getPlayData
	 * has filled the lists, and the select-all and download listeners are attached only here, so
	 * both buttons do nothing until the outline has arrived.
	 */
	Handler myhandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 100:
				Expand();
				// Must run after Expand, because queryCouldData calls notifyDataSetChanged on the
				// adapter that Expand creates.
				queryCouldData();
				btnAll.setOnClickListener(Expan.this);
				btn_download.setOnClickListener(Expan.this);
				break;

			default:
				break;
			}
		}
	};

	// 当前下载的视频标题
	private String currentTitle;
	// 当前下载的视频ID
	private String videoId;
	// 选中的视频标题
	private String videoTitle;
	// 下载的视频标题
	String title;
	// 当前下载视频类
	private Downloader downloader;
	// 每次加入下载视频的序列号
	private int currentVideoIndex;
	VideoBean videoBean;
	// 键为标题，值为downloader对象
	public static HashMap<String, Downloader> downloaderHashMap = new HashMap<String, Downloader>();

	private Intent service;

	private CourseBean course;
	int intgeo;
	int intgeo2;

	private DownloadService.DownloadBinder binder;

	// 获取清晰度成功的Key
	final String POPUP_DIALOG_MESSAGE = "dialogMessage";
	// 获取清晰度异常的Key
	final String GET_DEFINITION_ERROR = "getDefinitionError";

	// 清晰度取值
	int[] definitionMapKeys;
	/**
	 * Videos chosen on the last download press, in list order. currentVideoIndex walks this list
	 * while definitions are fetched.
	 */
	List<VideoBean> numList = new ArrayList<VideoBean>();
	/**
	 * Definition map from the latest callback. It is only checked for null.
	 */
	HashMap<Integer, String> hm;
	/**
	 * Titles queued in the current round, kept free of duplicates by the contains check in
	 * handler.
	 */
	private List<String> downloadVideoTitleList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.downexpandablistview);

		initFind();
		btn_download.setEnabled(true);
		btn_download.setClickable(true);
		exListView.setEnabled(true);
		btnAll.setEnabled(true);

		gy_left.setOnClickListener(this);
		initUi();

		initDownLoadService();
	}
    /**
     * Flattens every child into a VideoBean and compares each cloud id with the videos DataSet has
     * stored for this class id. On a match, every child carrying that cloud id is set to state 2.
     * Example: if cloud id X is stored and child (1,3) has X, then child (1,3) becomes 2, clicking
     * it shows the "not clickable" toast, and select-all skips it.
     */
    public void queryCouldData(){
    	List<VideoBean>videoBeanList=DataSet.queryVideoByCourseId(soentity.getClass_id()+"");
    	
    	List<VideoBean>expanData=new ArrayList<VideoBean>();
    	int groupsize=head_groups.size();
          for(int i=0;i<groupsize;i++){
        	  int childsize=head_childs.get(i).size();
        	  for(int j=0;j<childsize;j++){
        		  VideoBean videoBean=new VideoBean();
        		  ChildEntity cshiti=head_childs.get(i).get(j);
        		  videoBean.setDuration(cshiti.getDuration());
        		  videoBean.setTitle(cshiti.getcTilt());
        		  videoBean.setCloudId(cshiti.getCloud_id());
        		  expanData.add(videoBean);
        	  }
          }
          for(int i=0;i<expanData.size();i++){
        	  for(int j=0;j<videoBeanList.size();j++){
        		  String expancloud=expanData.get(i).getCloudId();
        		  if(expancloud.equals(videoBeanList.get(j).getCloudId())){
        			   for(int k=0;k<head_groups.size();k++){
        				   for(int k2=0;k2<head_childs.get(k).size();k2++){
        					   String expan2Data =head_childs.get(k).get(k2).getCloud_id();
        					   if(expancloud.equals(expan2Data)){
        						      head_childs.get(k).get(k2).setState(2);
        						      isEnabled(head_childs.get(k).get(k2).getCid());
        						      viewAdapter.notifyDataSetChanged();
        					   }
        				   }
        			   }
        		  }
        	  }
          }
    }
    public boolean isEnabled(int position ){
    	return false;
    }
	// 初始化下载服务
	private void initDownLoadService() {
		initDownloaderHashMap();
	}

	public void initFind() {
		st = new Setting(this);
		exListView = (ExpandableListView) findViewById(R.id.myexample);
		btnAll = (Button) findViewById(R.id.btnAll);
		btn_download = (Button) findViewById(R.id.btn_download);
		gy_left = (ImageView) findViewById(R.id.gy_left);
		listids = getIntent().getStringExtra("listids");
		soentity = (ShowEntity) getIntent().getSerializableExtra("soEntity");
		bitmap = Md5UtilsMy.getBitmapUtils(Expan.this);
	}

	/**
	 * The adapter holds the same list objects as this activity, so state changes show once
	 * notifyDataSetChanged is called. video_bumber adds child counts on each call and is never
	 * reset here.
	 */
	public void Expand() {
		viewAdapter = new DownLoadAdapter(Expan.this, head_groups, head_childs);
		exListView.setAdapter(viewAdapter);

		int groupsize = head_groups.size();
		for (int j = 0; j < groupsize; j++) {
			List<ChildEntity> childs = head_childs.get(j);
			video_bumber += childs.size();
		}

		// count is read before any group is expanded, so with every group collapsed it equals the
		// number of groups.
		int count = exListView.getCount();
		for (int i = 0; i < count; i++) {
			exListView.expandGroup(i);
		}

	}

	/**
	 * Clearing first stops a second load from appending the chapters twice. Returning true from
	 * the group listener consumes group clicks, so the groups stay expanded.
	 */
	public void initUi() {
		head_groups.clear();
		head_childs.clear();

		initHttp();

		exListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int arg2, long arg3) {
				return true;
			}

		});

		exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() { // 点击子条目响应事件
					@Override
					public boolean onChildClick(ExpandableListView parent,
							View v, int groupPosition, int childPosition,
							long id) {
						ImageView check_child = (ImageView) v
								.findViewById(R.id.down_checked);

										// Toggles a child: 1 becomes 0, and 0 becomes 1 while
										// recording its cloud id and title. State 2 falls through
										// to the toast and is never changed by a click.
										if (head_childs.get(groupPosition)
												.get(childPosition).getState() == 1
												&& head_childs
														.get(groupPosition)
														.get(childPosition)
														.getState() != 2) {
											head_childs.get(groupPosition)
													.get(childPosition)
													.setState(0);
											check_child
													.setImageResource(R.drawable.nochecked);
										} else if (head_childs.get(groupPosition)
												.get(childPosition).getState() == 0
												&& head_childs
														.get(groupPosition)
														.get(childPosition)
														.getState() != 2) {
											head_childs.get(groupPosition)
													.get(childPosition)
													.setState(1);
											check_child
													.setImageResource(R.drawable.checkedd);
											videoId = head_childs
													.get(groupPosition)
													.get(childPosition)
													.getCloud_id();
											videoTitle = head_childs
													.get(groupPosition)
													.get(childPosition)
													.getcTilt();
										} else {
											Toast.makeText(Expan.this, "该视频不可点击", Toast.LENGTH_SHORT).show();
										}
						// groupAllSame stays true only when no child is in state 0, meaning every
						// child is ticked or locked. The break leaves only the inner loop, but
						// once the flag is false it stays false. Example: states 1,2,1 give true,
						// so the button reads "cancel select all".
						boolean groupAllSame = true;
						for (int i = 0; i < head_groups.size(); i++) {
							for (int j = 0; j < head_childs.get(i).size(); j++) {
								if (!(head_childs.get(i).get(j).getState() != 0)) {
									groupAllSame = false;
									break;
								}
							}
						}
						if (groupAllSame) {
							isCheckAll = true;
						} else
							isCheckAll = false;
						// Kept as the inverse of isCheckAll so the next btnAll press does the
						// opposite of what the label offers.
						isAllChecked = !isCheckAll;
						if (isCheckAll) {
							btnAll.setText("取消全选");
							viewAdapter.notifyDataSetChanged();
						} else {
							btnAll.setText("全选");
							viewAdapter.notifyDataSetChanged();
						}

						viewAdapter.groups = head_groups;
						viewAdapter.childs = head_childs;
						viewAdapter.notifyDataSetChanged();

						return true;
					}

				});
	}
	
	private ServiceConnection serviceConnection = new ServiceConnection() {

		@Override
		public void onServiceDisconnected(ComponentName name) {
			Log.i("service disconnected", name + "");
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
		}

	};
	private boolean isCheckAll;
	boolean isAllChecked  = true;

	/**
	 * getDeviceId needs the phone-state permission. courseid, userid and token are signed by
	 * Keystory.params, and the signature is appended to the URL. The header carries client details
	 * and the device id.
	 */
	public void initHttp() {
		String udid = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		// 生成请求参数组
		String userid = "";
		String token = "";
		Map<String, String> map = new HashMap<String, String>();
		map.put("courseid", listids);
		map.put("userid", userid);
		map.put("token", token);

		String signs2 = Keystory.params(Expan.this, map);

		String r_url2 = Keystory.servers + "ws/course/show?" + Keystory.signString
				+ "&sign=" + signs2;
		RequestParams rparams = new RequestParams();

		rparams.addHeader("V-App-Client-Information", "plat:" + "android"
				+ "|ver:" + "1.7.2" + "|device:" + Keystory.devices + "|os:"
				+ Keystory.canshu_os + "|channel_name:"
				+ Keystory.channel_name + "|app_name:hxwx|udid:" + udid);

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, r_url2, rparams,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On failure the lists stay empty and the buttons never get listeners.
						Toast.makeText(Expan.this, "网络连接失败",
								Toast.LENGTH_SHORT).show();

					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// Parsing happens before message 100 is posted, so the handler always sees
						// the filled lists.
						getPlayData(responseInfo.result);
						Message msg = new Message();
						msg.what = 100;
						myhandler.sendMessage(msg);
					}
				});
	}

	/**
	 * Each chapterlist entry becomes a group, and its "chapter" array becomes that group's
	 * children. A group and its child list are appended together, which keeps the two lists
	 * aligned by index. Missing fields default through optInt and optString, while a missing array
	 * or object throws. Any exception is printed, and the groups already added are kept.
	 */
	public void getPlayData(String result) {
		try {
			JSONObject jobj = new JSONObject(result);

			JSONObject pdata = jobj.getJSONObject("data");
			JSONArray chapterlist = pdata.getJSONArray("chapterlist");
			for (int i = 0; i < chapterlist.length(); i++) {
				GroupEntity groupShiTi = new GroupEntity();
				JSONObject each_group = chapterlist.getJSONObject(i);

				groupShiTi.setGid(each_group.optInt("id"));
				groupShiTi.setGtitle(each_group.optString("title"));

				JSONArray twoArray = each_group.getJSONArray("chapter");

				List<ChildEntity> each_clist = new ArrayList<ChildEntity>();
				for (int j = 0; j < twoArray.length(); j++) {
					ChildEntity childShiTi = new ChildEntity();
					JSONObject two_each = twoArray.getJSONObject(j);

					childShiTi.setCid(two_each.optInt("id"));

					childShiTi.setIdentity(two_each.optString("identify"));
					childShiTi.setcTilt(two_each.optString("title"));
					childShiTi.setCloud_id(two_each.optString("cloud_id"));
					childShiTi.setDuration(two_each.optString("duration"));
					each_clist.add(childShiTi);

				}
				head_childs.add(each_clist);
				head_groups.add(groupShiTi);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gy_left:
			finish();
			break;
		// Resets the round state before collecting. A CourseBean is rebuilt for every group with
		// the same values, and the last one is what reaches the service. Each ticked child is
		// stored through DataSet.insertVideo, with state 0, before any definition lookup starts.
		case R.id.btn_download:
			boolean ischeckone = false;
			numList.clear();
			downloadVideoTitleList.clear();
			currentVideoIndex = 0;
			for (int i = 0; i < head_groups.size(); i++) {
				course = new CourseBean();
				course.setCourseId(soentity.getClass_id() + "");
				course.setTitle(soentity.getRs_name());
				course.setImg(soentity.getRs_img());
				for (int j = 0; j < head_childs.get(i).size(); j++) {
					List<ChildEntity> childs = head_childs.get(i);
					ChildEntity childShiTi = childs.get(j);
							if (childShiTi.getState() == 1) {
								ischeckone = true;
								videoBean = new VideoBean();
								videoBean.setCloudId(childShiTi.getCloud_id());
								videoBean.setCourseId(soentity.getClass_id()
										+ "");
								videoBean.setDuration(childShiTi.getDuration());
								videoBean.setIdentity(childShiTi.getIdentity());
								videoBean.setTitle(childShiTi.getcTilt());
								videoBean.setState(0);
								numList.add(videoBean);
								DataSet.insertVideo(videoBean);
						}
				}
			}
			
			if(ischeckone){
				onLoaing();
			}else{
				Toast.makeText(Expan.this, "未选中下载项", Toast.LENGTH_SHORT).show() ;
			}

			break;
		case R.id.btnAll:
			// Ticking happens only while the label reads "全选" and clearing only while it reads
			// "取消全选". Locked children in state 2 are never touched, so the label and isAllChecked
			// move in step.
			if (isAllChecked) {
				isAllChecked = false;
				for (int i = 0; i < head_groups.size(); i++) {
					for (int j = 0; j < head_childs.get(i).size(); j++) {
						if (!(head_childs.get(i).get(j).getState() ==2) && btnAll.getText().equals("全选")) {
							head_childs.get(i).get(j).setState(1);
						}
					}
				}
				btnAll.setText("取消全选");
			}
			else {
				if(!isAllChecked){
					isAllChecked = true;
					for (int i = 0; i < head_groups.size(); i++) {
						for (int j = 0; j < head_childs.get(i).size(); j++) {
							if (!(head_childs.get(i).get(j).getState() ==2) && btnAll.getText().equals("取消全选")) {
								head_childs.get(i).get(j).setState(0);
							}
						}
					}
					btnAll.setText("全选");
				}
			}
			viewAdapter.notifyDataSetChanged();

			break;
		default:
			break;
		}
	}

	private void onLoaing() {

		// Reached only when at least one child was ticked, so numList has at least one entry here.
		if (null != numList && numList.size() >= 0) {
			startDownload();
		}

	}

	// 下载开始入口
	private void startDownload() {
		
		
		// Each call builds a new Downloader for the entry at currentVideoIndex. The next call
		// comes only from handler after this lookup reports back, so lookups run one at a time.
		currentTitle = numList.get(currentVideoIndex).getTitle();
		videoId = numList.get(currentVideoIndex).getCloudId();
		downloader = new Downloader(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY");
		// 增加清晰度获取监听
		downloader.setOnProcessDefinitionListener(onProcessDefinitionListener);
		// 获取清晰度
		// 下载分为两步，第一步获取清晰度，第二步开始下载
		downloader.getDefinitionMap();
	}

	/**
	 * Both outcomes are posted to handler as string keys in msg.obj, so the UI work and the index
	 * advance happen in handleMessage.
	 */
	private OnProcessDefinitionListener onProcessDefinitionListener = new OnProcessDefinitionListener() {

		@Override
		public void onProcessDefinition(HashMap<Integer, String> definitionMap) {
			hm = definitionMap;
			if (hm != null) {
				Message msg = new Message();
				msg.obj = POPUP_DIALOG_MESSAGE;
				handler.sendMessage(msg);
			} else {
				Log.e("get definition error", "视频清晰度获取失败");
				Message msg = new Message();
				msg.obj = GET_DEFINITION_ERROR;
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onProcessException(DreamwinException exception) {
			Log.i("get definition exception", exception.getErrorCode().Value()
					+ " : " + videoId);
			Message msg = new Message();
			msg.obj = GET_DEFINITION_ERROR;
			handler.sendMessage(msg);
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The success and error paths both fall through to the index advance at the end, so a
			// failed lookup skips that video instead of stopping the chain.
			String message = (String) msg.obj;
			// 清晰度获取成功
			if (message.equals(Expan.this.POPUP_DIALOG_MESSAGE)) {
				// The key is also the file name and the record title. Example: video id "abc"
				// gives "abc_definition".
				title = videoId + "_definition";
				// 视频已存在时提示
				if (DataSet.hasDownloadInfo(title)) {
					if (currentTitle == null) {
						currentTitle = "";
					}
					Toast.makeText(Expan.this, currentTitle + "文件已存在",
							Toast.LENGTH_SHORT).show();
				}
				// 创建下载文件，重定向到本地
				File file = MediaUtil.createFile(Expan.this, title, ".pcm");
				if (file != null) {
					// Starts DownloadService when no binder is held or the held one reports
					// stopped. Otherwise it broadcasts "demo.service.downloading".
					if (Expan.this.binder == null || binder.isStop()) {

						Intent service = new Intent(Expan.this, DownloadService.class);
						service.putExtra("title", title);
						startService(service);
					} else {
						Intent intent = new Intent(
								"demo.service.downloading");
						sendBroadcast(intent);
					}
					// The file is attached before the downloader goes into the shared map under
					// the same title.
					downloader.setFile(file);
					downloaderHashMap.put(title, downloader);
					// 记录下载信息
					Date date = new Date();
					DataSet.addDownloadInfo(new DownloadInfo(videoId, title, 0,
							null, 100, date));
					if (!downloadVideoTitleList.contains(title)) {
						downloadVideoTitleList.add(title);
						DataSet.insertDownload(title);
					}

					Toast.makeText(Expan.this, "文件已加入下载队列",
							Toast.LENGTH_SHORT).show();
					// Controls are locked while the chain runs so the selection cannot change
					// under numList.
					btn_download.setEnabled(false);
					btn_download.setClickable(false);
					exListView.setEnabled(false);
					btn_download.setEnabled(false);
					btn_download.setClickable(false);
					btnAll.setEnabled(false);
				} else {
					Toast.makeText(Expan.this, "创建文件失败", Toast.LENGTH_LONG)
							.show();
				}

			}
			if (message.equals(Expan.this.GET_DEFINITION_ERROR)) {
				Toast.makeText(Expan.this, "网络异常，请重试", Toast.LENGTH_LONG)
						.show();
			}
		
			// 检查当前下载的索引+1是否已经超出当前列表的大小
			currentVideoIndex += 1;
			// Example: with three ticked videos, indices 0, 1 and 2 each start a lookup. After the
			// third message the index is 3, which equals the size, so the service receives
			// numList, the course and the title list, and the screen closes.
			if (currentVideoIndex < numList.size()) {
				startDownload();
			} else {
				
				Intent service = new Intent(Expan.this, DownloadService.class);
				service.putExtra(DownloadService.DOWNLOAD_DATA_VIDEO_LIST,
						(Serializable) (numList));
				service.putExtra(DownloadService.DOWNLOAD_DATA_COURSE, course);
				service.putExtra(DownloadService.DOWNLOAD_DATA_VIDEO_TITLE_LIST,
						(Serializable) downloadVideoTitleList);
				startService(service);// 后台运行服务
				finish();
			}
		}
	};

	/**
	 * 初始化下载器hashmap <title, downloader>
	 */
	private void initDownloaderHashMap() {
		// Records with status 400 are skipped. For each other record the file is recreated, and a
		// Downloader bound to it is mapped by title. The stored definition is applied unless it is
		// -1.
		List<DownloadInfo> downloadInfoList = DataSet.getDownloadInfos();
		for (int i = 0; i < downloadInfoList.size(); i++) {
			DownloadInfo downloadInfo = downloadInfoList.get(i);

			if (downloadInfo.getStatus() == 400) {
				continue;
			}
			String title = downloadInfo.getTitle();
			File file = MediaUtil.createFile(this, title, ".pcm");
			if (file != null) {
				String dataVideoId = downloadInfo.getVideoId();
				Downloader downloader = new Downloader(file, dataVideoId,
						"YOUR_CC_USER_ID", "YOUR_CC_API_KEY");
				int definition = downloadInfo.getDefinition();
				if (definition != -1) {
					downloader.setDownloadDefinition(definition);
				}
				downloaderHashMap.put(title, downloader);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private class DownloadedReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// -1 is used when the extra is absent. Codes other than the three compared below show
			// no toast.
			int errorCode = intent.getIntExtra("errorCode", -1);
			if (errorCode == ErrorCode.NETWORK_ERROR.Value()) {
				Toast.makeText(context, "网络异常，请检查", Toast.LENGTH_SHORT).show();

			} else if (errorCode == ErrorCode.PROCESS_FAIL.Value()) {
				Toast.makeText(context, "下载失败，请重试", Toast.LENGTH_SHORT).show();
			} else if (errorCode == ErrorCode.INVALID_REQUEST.Value()) {
				Toast.makeText(context, "下载失败，请检查帐户信息", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
	
	 //友盟相关统计  
	@Override
	protected void onResume() {
	    super.onResume();
	    // Pairs with the onPause call so the analytics agent sees each visible period of this
	    // screen.
	    MobclickAgent.onResume(this);
	}
	//友盟相关统计
	@Override
	protected void onPause() {
		   super.onPause();
		   MobclickAgent.onPause(this);
		}

}
