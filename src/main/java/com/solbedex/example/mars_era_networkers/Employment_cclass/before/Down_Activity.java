/*
 * Shows a course's video list as a popup where videos can be picked, then queues the picked videos
 * for download. On creation it reads the user id, token and course from settings and the intent,
 * and fetches the video list with a signed POST. Once the response is parsed, it marks videos
 * already stored for the course as not selectable and attaches the click handlers. A download tap
 * gathers the checked rows into numList and looks up each video's definitions one at a time:
 * startDownload asks a Downloader, the definition listener posts the result to handlerDown, and
 * handlerDown queues that video and starts the next lookup. After the last lookup, the batch, the
 * course and the queued titles go to JYB_DownloadService and the activity finishes.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.before;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.bokecc.sdk.mobile.demo.drm.download.DownloadService;
import com.bokecc.sdk.mobile.demo.drm.model.DownloadInfo;
import com.bokecc.sdk.mobile.demo.drm.util.DataSet;
import com.bokecc.sdk.mobile.demo.drm.util.MediaUtil;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.download.OnProcessDefinitionListener;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.Employment_cclass.task.CompulsoryEntity;
import com.solbedex.example.mars_era_networkers.Employment_class_video.VideoEntity;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Down_Activity extends Activity {
	Jyb_VideoBean jyb_VideoBean;
	Jyb_CourseBean jyb_CourseBean;
	Setting st;
	String userid, token;
	String course_id;
	String title;
	ListView lv_poup_list;
	ImageView gy_poup_left;// 关闭
	Button b_poup_download, b_poup_btnAll;// 下载
	Down_Bean poupEntity;
	private Jyb_CourseBean course;
	CompulsoryEntity class_Entity;
	VideoEntity videoEntity;
	/**
	 * Rows parsed from the server response; a row's state is 0 for unchecked, 1 for checked and 2
	 * for already stored and not selectable.
	 */
	List<Down_Bean> vflist;
	Down_Adapter paAdapter;
	HashMap<Integer, String> hm;
	int cur_position = 0;
	boolean ischeckone = false;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.poupdialogs);
		// initFin must run first, because the request URL needs course_id and token, and
		// getVideoList reads class_Entity.
		initFin(); 
		initHttp();
		initDownLoadService();
	}

	private void initFin() {
		st = new Setting(this);
		// Falls back to the key name itself when nothing is stored under the key.
		userid = st.getString("userid", "userid");
		token = st.getString("tokens", "tokens");
		course_id = getIntent().getStringExtra("course_id_poup");
		class_Entity = (CompulsoryEntity) getIntent().getSerializableExtra(
				"jyb_Entity");
		videoEntity = (VideoEntity) getIntent().getSerializableExtra(
				"jyb_video_entity");
		gy_poup_left = (ImageView) findViewById(R.id.gy_poup_left);
		b_poup_download = (Button) findViewById(R.id.b_poup_download);
		b_poup_btnAll = (Button) findViewById(R.id.b_poup_btnAll);
		lv_poup_list = (ListView) findViewById(R.id.lv_poup_list);
	}

	/**
	 * Sets state 2 on every row whose cloud id matches a video stored for this course, so a
	 * checked row can end up not selectable; it compares every row with every stored video. It
	 * runs from handler message 100, after paAdapter exists.
	 */
	private void queryCouldData() {
		List<Jyb_VideoBean> storedVideos = DataSet.jyb_queryVideoByCourseId(course_id
				+ "");
		for (int i = 0; i < vflist.size(); i++) {
			for (int j = 0; j < storedVideos.size(); j++) {
				String cloud_id = vflist.get(i).getCloud_id();
				String stored_cloud_id = storedVideos.get(j).getCloudId();
				if (cloud_id.equals(stored_cloud_id)) {
					vflist.get(i).setState(2);
					paAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/*
	 * 是否存在已下载（不可选）的条目
	 */
	public boolean allcheck() {
		// Returns true at the first row in state 2; an empty list gives false.
		for (int i = 0; i < vflist.size(); i++) {
			if (vflist.get(i).getState() == 2) {
				return true;
			}
		}
		return false;
	}

	private void initHttp() {
		StringBuffer sbBuffer = new StringBuffer();

		TelephonyManager telephonyManager = (TelephonyManager) this
				.getSystemService(Context.TELEPHONY_SERVICE);
		String udid = telephonyManager.getDeviceId();
		// The same query string is both signed and sent, e.g. "course_id=7&token=t".
		sbBuffer.append("course_id=").append(course_id).append("&token=")
				.append(token);// 签名参数
		// The sign is md5 of the upper-cased md5 of the query string.
		String signsb = Md5UtilsMy.md5(Md5UtilsMy.md5(sbBuffer.toString())
				.toUpperCase());// 签名

		String urls = Keystory.urls + "ws/course?"
				+ sbBuffer.toString() + "&sign=" + signsb;
		RequestParams params = new RequestParams();
		// Describes the client in one pipe-separated header; udid is the device id from
		// TelephonyManager.
		params.addHeader("V-App-Client-Information", "plat:android|ver:"
				+ "1.7.2" + "|device:" + Keystory.devices
				+ "|os:" + Keystory.canshu_os + "|channel_name:"
				+ Keystory.channel_name + "|app_name:" + "hxwx"
				+ "|udid:" + udid);

		HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.POST, urls, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// On failure only a toast is shown, the list has no adapter, and no click
						// handlers are ever attached.
						Toast.makeText(Down_Activity.this, "网络连接失败",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						paAdapter = new Down_Adapter(Down_Activity.this,
								getVideoList(result));
						lv_poup_list.setAdapter(paAdapter);
						Message msg = new Message();
						msg.what = 100;
						handler.sendMessage(msg);
					}

				});
	}

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 100:// 查询数据

				queryCouldData();
				initClick();
				break;
			}

		}

	};

	private void initDownLoadService() {
		initDownloaderHashMap();

	}

	/**
	 * Rebuilds the static title-to-Downloader map from stored download records, skipping records
	 * with status 400 and those whose file cannot be created; a definition of -1 leaves the
	 * downloader's default.
	 */
	private void initDownloaderHashMap() {
		List<DownloadInfo> downloadInfoList = DataSet.getDownloadInfos();

		for (int i = 0; i < downloadInfoList.size(); i++) {
			DownloadInfo down_Info = downloadInfoList.get(i);

			if (down_Info.getStatus() != 400) {
				String videoTitle = down_Info.getTitle();

				File target = MediaUtil.createFile(this, videoTitle,
						".pcm");
				if (target == null) {
					continue;
				}
				String videoId = down_Info.getVideoId();
				Downloader downloader = new Downloader(target, videoId,
						"YOUR_CC_USER_ID", "YOUR_CC_API_KEY");
				int definition = down_Info.getDefinition();
				if (definition != -1) {
					downloader.setDownloadDefinition(definition);
				}

				downloaderHashMap.put(videoTitle, downloader);
			}
		}
	}

	/**
	 * Reads data.video_list; a missing field becomes an empty string through optString. Any parse
	 * error is printed, and the rows added so far are returned, so a malformed response gives a
	 * partial or empty list.
	 */
	private List<Down_Bean> getVideoList(String jsonstr) {
		vflist = new ArrayList<Down_Bean>();
		try {
			JSONObject Jsonitem = new JSONObject(jsonstr);
			JSONObject data = Jsonitem.getJSONObject("data");
			JSONArray jsonArray = data.getJSONArray("video_list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject json_item = jsonArray.getJSONObject(i);
				poupEntity = new Down_Bean();
				poupEntity.setTitle(json_item.optString("title"));
				poupEntity.setDuration(json_item.optString("duration"));
				poupEntity.setIntro(json_item.optString("intro"));
				poupEntity.setCloud_id(json_item.optString("cloud_id"));
				// The course id comes from the intent's entity, not from the response.
				poupEntity.setCourseid(class_Entity.getCourse_id());
				vflist.add(poupEntity);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return vflist;
	}
	

	/**
	 * True while any row is unchecked (state 0); this decides the select-all label.
	 */
	public boolean ischeck() {
		for (int i = 0; i < vflist.size(); i++) {
			if (vflist.get(i).getState() == 0) {
				return true;
			}
		}

		return false;
	}
	private void initClick() {
		lv_poup_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				// Taps switch a row between 0 and 1; a row in state 2 only shows a toast.
				int state = vflist.get(position).getState();
				if (state == 1) {
					vflist.get(position).setState(0);
				} else if (state == 0) {
					vflist.get(position).setState(1);
				} else if (state == 2) {
					Toast.makeText(Down_Activity.this, "当前视频不可点击",
							Toast.LENGTH_SHORT).show();
				}

				// The label offers select-all while any row is still unchecked, and deselect-all
				// otherwise.
				if (ischeck()) {
					b_poup_btnAll.setText("全选");
				} else {
					b_poup_btnAll.setText("全不选");
				}
				paAdapter.notifyDataSetChanged();

			}

		});

		b_poup_btnAll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The label text picks the action, so it must match these exact strings;
				// select-all changes only 0 to 1, deselect-all only 1 to 0, so rows in state 2 are
				// never touched.
				if (b_poup_btnAll.getText().equals("全选")) {
					for (int j = 0; j < vflist.size(); j++) {
						if (vflist.get(j).getState() == 0) {
							vflist.get(j).setState(1);
						}

					}
					b_poup_btnAll.setText("全不选");
				} else if (b_poup_btnAll.getText().equals("全不选")) {
					for (int j = 0; j < vflist.size(); j++) {
						if (vflist.get(j).getState() == 1) {
							vflist.get(j).setState(0);
						}

					}
					b_poup_btnAll.setText("全选");
				}
				paAdapter.notifyDataSetChanged();
			}

		});

		b_poup_download.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A local flag, separate from the field of the same name, records whether this tap
				// found any checked row.
				boolean ischeckone = false;
				// numList is non-empty only while an earlier tap's lookups run (the popup closes when
				// they end), so such a tap is ignored; otherwise the batch is built from scratch.
				if (!numList.isEmpty()) return;
				numList.clear();
				downloadVideoTitleList.clear();
				currentVideoIndex = 0;
				for (int i = 0; i < vflist.size(); i++) {
					if (vflist.get(i).getState() == 1) // 1为勾选的条目，2为不可选状态
					{
						// 第一个勾选的条目时创建课程信息
						if (!ischeckone) {
							// The course is built once, from the first checked row, and sent with
							// the whole batch.
							course = new Jyb_CourseBean();
							course.setCourseId(class_Entity.getCourse_id() + "");
							course.setTitle(class_Entity.getTitle());
							course.setImg(class_Entity.getImage_url());
						}
						ischeckone = true;

						jyb_CourseBean = new Jyb_CourseBean();
						jyb_CourseBean.setCourseId(class_Entity.getCourse_id());
						jyb_CourseBean.setImg(class_Entity.getImage_url());
						jyb_CourseBean.setTitle(class_Entity.getTitle());

						jyb_VideoBean = new Jyb_VideoBean();
						jyb_VideoBean.setCloudId(vflist.get(i).getCloud_id());
						jyb_VideoBean.setCourseId(vflist.get(i).getCourseid());
						jyb_VideoBean.setDuration(vflist.get(i).getDuration());
						jyb_VideoBean.setTitle(vflist.get(i).getTitle());
						// Each queued video starts with state 0.
						jyb_VideoBean.setState(0);
						numList.add(jyb_VideoBean);
					}

				}
				// The lookup chain starts only if at least one row was checked, so numList then
				// has an entry at index 0.
				if (ischeckone) {
					onLoaing();
				} else {

					Toast.makeText(Down_Activity.this, "未选中下载项",
							Toast.LENGTH_SHORT).show();
				}

			}

		});

	}
	private void onLoaing() {
		if (numList != null && numList.size() >= 0) {

			startDownload();
		}
	}
	/**
	 * Loads the item at currentVideoIndex into currentTitle and videoId and requests its
	 * definition map. The reply comes through onProcessDefinitionListener, and the next call is
	 * made only from handlerDown, so one lookup runs at a time. The Downloader gets its file
	 * later, in handlerDown.
	 */
	private void startDownload() {
		currentTitle = numList.get(currentVideoIndex).getTitle();
		videoId = numList.get(currentVideoIndex).getCloudId();
		downloader = new Downloader(videoId, "YOUR_CC_USER_ID", "YOUR_CC_API_KEY");
		downloader.setOnProcessDefinitionListener(onProcessDefinitionListener);
		downloader.getDefinitionMap();
	}

	@SuppressLint("HandlerLeak")
	private Handler handlerDown = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// obj is one of the two message keys posted by the definition listener.
			String msgStr = (String) msg.obj;
			if (msgStr.equals(POPUP_DIALOG_MESSAGE_JYB)) {
				// The key used for the file, the download record, the map entry and the title
				// list, e.g. video "abc" gives "abc_definition".
				title = videoId + "_definition";

				// An existing record only produces a toast; the video is still queued below.
				if (DataSet.hasDownloadInfo(title)) {
					if (currentTitle == null)
						currentTitle = "";
					Toast.makeText(Down_Activity.this,
							currentTitle + "文件已存在", Toast.LENGTH_SHORT).show();
				}
				File target = MediaUtil.createFile(Down_Activity.this, title,
						".pcm");
				if (target == null) {
					Toast.makeText(Down_Activity.this, "创建文件失败",
							Toast.LENGTH_LONG).show();
				} else {

				
					// Starts JYB_DownloadService with the title when there is no binder or it has
					// stopped; otherwise it broadcasts that a download is running.
					if (binder == null || binder.isStop()) {
						Intent JYB_downloadService = new Intent(Down_Activity.this,
								JYB_DownloadService.class);
						JYB_downloadService.putExtra("title",
								title);
						startService(JYB_downloadService);
					} else {
						Intent jyb_DDownloading = new Intent(
								"demo.service.jyb_downloading");
						sendBroadcast(jyb_DDownloading);
					} 
				
					downloader.setFile(target);
					downloaderHashMap.put(title, downloader);

					// Records the video under title with status 100 and the current time.
					DataSet.addDownloadInfo(new DownloadInfo(videoId, title, 0,
							null, 100, new Date()));
				
				
					/*
					 * 把当前需要下载的视频存入库
					 */
				
					if(!downloadVideoTitleList.contains(title))
					{
						downloadVideoTitleList.add(title);
				
						DataSet.jyb_insertDownload(title);
						// Only a queued video is stored, so only it shows as not selectable (2).
						DataSet.insert_jyb_Video(numList.get(currentVideoIndex));
					}
				
					Toast.makeText(Down_Activity.this, "文件已加入下载队列",
							Toast.LENGTH_SHORT).show();
				}

			}
			if (msgStr.equals(GET_DEFINITION_ERROR_JYB)) {
				Toast.makeText(Down_Activity.this, "网络异常，请重试",
						Toast.LENGTH_LONG).show();
				// Left out of the batch, which the service reads in step with the queued titles.
				numList.remove(currentVideoIndex--);
			}
			// Runs after success and failure alike. E.g. with 3 items, a failure at index 1
			// removes it and sets the index to 0; the increment brings it back to 1, which now
			// holds the former third item, and 1 < 2 continues the chain.
			currentVideoIndex++;
			if (currentVideoIndex < numList.size()) {
				startDownload();
			} else {
				
				// After the last lookup, one intent carries the batch, the course and the queued
				// titles, and the popup closes.
				Intent downloadServiceIntent = new Intent(Down_Activity.this,
						JYB_DownloadService.class);
				downloadServiceIntent.putExtra(JYB_DownloadService.JYB_DOWNLOAD_DATA_VIDEO_LIST,
						(Serializable) numList);
				downloadServiceIntent.putExtra(JYB_DownloadService.JYB_DOWNLOAD_DATA_COURSE,
                        course);
				downloadServiceIntent.putExtra(JYB_DownloadService.JYB_DOWNLOAD_DATA_VIDEO_TITLE_LIST, (Serializable)downloadVideoTitleList);
				startService(downloadServiceIntent);
				
				Down_Activity.this.finish();
			}
		}

	};

	/**
	 * handlerDown compares msg.obj to these keys with equals.
	 */
	final String GET_DEFINITION_ERROR_JYB = "getDefinitionError_jyb";
	final String POPUP_DIALOG_MESSAGE_JYB = "dialogMessage_jyb";
	private String videoTitle;
	private String videoId;
	/**
	 * Checked videos of the current tap, in order; currentVideoIndex walks through it.
	 */
	List<Jyb_VideoBean> numList = new ArrayList<Jyb_VideoBean>();
	/**
	 * 当前下载的title
	 */
	private String currentTitle;

	/**
	 * 当前下载视频的序号
	 */
	private int currentVideoIndex;

	private Downloader downloader;
	/**
	 * Titles queued in this batch; the contains check keeps a title from being stored twice.
	 */
	private List<String> downloadVideoTitleList = new ArrayList<String>();

	/**
	 * Turns each lookup result into a message for handlerDown, so queuing runs on the thread that
	 * created handlerDown.
	 */
	private OnProcessDefinitionListener onProcessDefinitionListener = new OnProcessDefinitionListener() {

		@Override
		public void onProcessDefinition(
				HashMap<Integer, String> definitionMap) {
			hm = definitionMap;
			// A null map is reported as a definition error, so the chain goes on.
			if (hm != null) {
				Message msg = new Message();
				msg.obj = POPUP_DIALOG_MESSAGE_JYB;
				handlerDown.sendMessage(msg);
			} else {
				Log.e("get definition error", "视频清晰度获取失败");
				Message msg = new Message();
				msg.obj = GET_DEFINITION_ERROR_JYB;
				handlerDown.sendMessage(msg);
			}
		}

		@Override
		public void onProcessException(DreamwinException exception) {
			// An exception is handled like a null map: it logs the error code with the video id
			// and posts the error key.
			Log.i("get definition exception", exception.getErrorCode()
					.Value() + " : " + videoId);
			Message msg = new Message();
			msg.obj = GET_DEFINITION_ERROR_JYB;

			handlerDown.sendMessage(msg);
		}

	};


	private DownloadService.DownloadBinder binder;
	/**
	 * Static, so the map is shared by all instances and outlives the activity; it is keyed by
	 * download title.
	 */
	public static HashMap<String, Downloader> downloaderHashMap = new HashMap<String, Downloader>();
	
}
