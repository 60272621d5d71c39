/*
 * Runs a queue of video downloads in the background, one title at a time, and reports progress
 * through a status-bar notification, broadcasts and database records. onStartCommand takes a
 * course, a video list and a title list from the intent, stores the course if needed, merges the
 * lists and starts the first title. The shared DownloadListener then advances currentDownloadIndex
 * on status 400 and starts the next title until the list runs out. Bound clients drive the current
 * Downloader through JYB_DownloadBinder. JYB_DownloadReceiver rebuilds the queue from DataSet when
 * a pause or resume broadcast arrives and no queue is in memory. Downloaders are stored in
 * Down_Activity.downloaderHashMap by title, so a downloader for a title is reused when that title
 * starts again.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.before;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.bokecc.sdk.mobile.demo.drm.model.DownloadInfo;
import com.bokecc.sdk.mobile.demo.drm.util.DataSet;
import com.bokecc.sdk.mobile.demo.drm.util.MediaUtil;
import com.bokecc.sdk.mobile.demo.drm.util.ParamsUtil;
import com.bokecc.sdk.mobile.download.DownloadListener;
import com.bokecc.sdk.mobile.download.Downloader;
import com.bokecc.sdk.mobile.exception.DreamwinException;
import com.solbedex.example.mars_era_networkers.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class JYB_DownloadService extends Service {
	/**
	 * Extra keys read by onStartCommand for the serialized course, the video list and the title
	 * list, checked in that order.
	 */
	public static final String JYB_DOWNLOAD_DATA_COURSE = "jyb_download_data_course";
	public static final String JYB_DOWNLOAD_DATA_VIDEO_LIST = "jyb_download_data_list";
	public static final String JYB_DOWNLOAD_DATA_VIDEO_TITLE_LIST = "jyb_download_data_video_title_list";

	/**
	 * Percentage of the current title, set back to 0 by resetDownloadService; read by the timer
	 * task and stored into DownloadInfo.
	 */
	private int progress;
	private String progressText;
	// 获取系统Notification服务
	private NotificationManager notificationManager;
	/**
	 * A single id, so each notify call replaces the same notification rather than adding another.
	 */
	private final int JYB_NOTIFY_ID = 11;
	// 创建notification对象
	private Notification notification;
	private File file;
	private Downloader downloader;
	private String videoId;
	private DownloadListener downloadListener;
	private Jyb_CourseBean course;
	private String classId;
	/**
	 * videoList and videoTitleList are both read at currentDownloadIndex, so entry i of each must
	 * describe the same video.
	 */
	private List<Jyb_VideoBean> videoList = new ArrayList<Jyb_VideoBean>();
	private String y_course_id;
	private String y_course_id2;
	/**
	 * Position of the active title in both lists; it moves forward only on status 400 and returns
	 * to 0 when the queue is drained.
	 */
	private int currentDownloadIndex = 0;
	private List<String> videoTitleList = new ArrayList<String>();

	// 用于下载的数据
	private String title;
	private String topNumber;
	// 用于记录下载状态
	private boolean stop = true;
	private final String JYB_TAG = "com.bokecc.sdk.mobile.demo.download.JYB_DownloadService";
	// 用于实现自定义广播接收
	private JYB_DownloadReceiver receiver;
	// 自定义Binder
	private JYB_DownloadBinder binder = new JYB_DownloadBinder();
	/**
	 * One Timer lasts for the service's lifetime; only timerTask is replaced for each download,
	 * and onDestroy cancels the Timer itself.
	 */
	private Timer timer = new Timer();
	private TimerTask timerTask;

	/**
	 * Binder handed to bound clients; its getters expose the fields of the current download, and
	 * its control methods act on whatever downloader holds, doing nothing when it is null.
	 */
	public class JYB_DownloadBinder extends Binder {
		public void setVideoList(List<Jyb_VideoBean> videoTempList) {
			JYB_DownloadService.this.videoList = videoTempList;
		}

		public void setCourse(Jyb_CourseBean bean) {
			JYB_DownloadService.this.course = bean;
		}

		public String getTitle() {
			return title;
		}

		public String getClassId() {
			return classId;
		}

		public String getTopNumber() {
			return topNumber;
		}

		public int getProgress() {
			return progress;
		}

		public String getProgressText() {
			return progressText;
		}

		public boolean isStop() {
			return stop;
		}

		public void pause() {
			if (downloader != null) {
				downloader.pause();
			}
		}

		/**
		 * Calls start only at status 100 and resume only at status 300; any other status is left
		 * alone.
		 */
		public void download() {
			if (downloader != null) {
				if (downloader.getStatus() == 100)
					downloader.start();
				if (downloader.getStatus() == 300)
					downloader.resume();
			}
		}

		public void cancel() {
			if (downloader != null) {
				downloader.cancel();
			}
		}

		/**
		 * Reports 100 when no downloader exists, the same value startDownload broadcasts for a new
		 * download.
		 */
		public int getDownloadStatus() {
			if (downloader == null) {
				return 100;
			}
			return downloader.getStatus();
		}

		/**
		 * Unless the downloader reports 400, marks the current video state 3 in the database
		 * before cancelling, so the saved record reflects the stop.
		 */
		public void saveCurrentDownload() {
			if (downloader != null) {
				if (getDownloadStatus() != 400) {
					Jyb_VideoBean videoBean = videoList.get(currentDownloadIndex);
					if (videoBean != null) {
						videoBean.setState(3);
						DataSet.jyb_updateVideo(videoBean);
						downloader.cancel();
					}
				}
			}
		}
	}

	/**
	 * Every downloader the service uses gets this one listener, in startDownload and in both
	 * receiver branches, so its callbacks act on the entry at currentDownloadIndex and the current
	 * title.
	 */
	public JYB_DownloadService() {
		// 定义DownloadListener对象
		downloadListener = new DownloadListener() {
			@Override
			public void handleStatus(String videoId, int status) {
				Intent intent = new Intent("demo.service.jyb_downloading");
				intent.putExtra("jyb_status", status);
				intent.putExtra("jyb_title", title);
				intent.putExtra("jyb_classId", classId);
				intent.putExtra("jyb_topNumber", topNumber);
				// Runs before the switch, so the DownloadInfo for the current title gets the
				// status and last progress before case 400 moves title to the next entry.
				updateDownloadInfoByStatus(status);
				switch (status) {
				// Status 200 marks the video state 1; status 300 below marks it state 3 and
				// broadcasts a separate pause action.
				case 200:
					Jyb_VideoBean videoDownload = videoList.get(currentDownloadIndex);
					if (videoDownload != null) {
						videoDownload.setState(1);
						DataSet.jyb_updateVideo(videoDownload);
					}
					intent.putExtra("JYB_CLOUD_ID", videoDownload.getCloudId());
					sendBroadcast(intent);
					break;
				case 300:
					Jyb_VideoBean videoPause = videoList.get(currentDownloadIndex);
					Intent pauseIntent = new Intent("demo.service.jyb_downloaded.pause");
					if (videoPause != null) {
						videoPause.setState(3);
						DataSet.jyb_updateVideo(videoPause);
					}
					pauseIntent.putExtra("JYB_CLOUD_ID", videoPause.getCloudId());
					sendBroadcast(pauseIntent);
					break;
				case 400:
					// Drops the custom progress view so the notification shows the fixed text, and
					// stops the timer so it no longer writes progress into that view.
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notification.contentView = null;
					notification.setLatestEventInfo(getApplicationContext(), "下载完成", "文件已下载完毕", null);
					if (timerTask != null) {
						timerTask.cancel();
						timerTask = null;
					}
					notificationManager.notify(JYB_NOTIFY_ID, notification);
					Jyb_VideoBean video = videoList.get(currentDownloadIndex);
					if (video != null) {
						video.setState(2);
						DataSet.jyb_updateVideo(video);
					}
					// Keeps the finished title because title is overwritten with the next entry
					// below, and the map entry to remove is the finished one.
					String finishedTitle = title;
					currentDownloadIndex = currentDownloadIndex + 1;
					// Clears downloader, progress and stop before startDownload, so the next title
					// gets a fresh lookup instead of reusing the finished downloader.
					resetDownloadService();
					// With three titles, finishing index 2 makes the index 3, which exceeds size
					// minus one, so the queue is cleared and the service stops; a lower index
					// starts the next title instead.
					if (currentDownloadIndex <= videoTitleList.size() - 1) {
						title = videoTitleList.get(currentDownloadIndex);
						startDownload();
					}
					if (currentDownloadIndex > videoTitleList.size() - 1) {
						videoList.clear();
						videoTitleList.clear();
						course = null;
						currentDownloadIndex = 0;
						stopSelf();
					}
					Intent changeState = new Intent();
					changeState.setAction("demo.service.jyb_downloaded");
					changeState.putExtra("JYB_CLOUD_ID", video.getCloudId());
					changeState.putExtra("JYB_PROGRESS", 100);
					sendBroadcast(changeState);
					Down_Activity.downloaderHashMap.remove(finishedTitle);
					break;
				default:
					break;
				}
			}

			@Override
			public void handleProcess(long finished, long length, String videoId) {
				if (!stop) {
					// Example: 5,242,880 of 10,485,760 bytes gives 50; a result above 100 returns
					// before anything is updated.
					JYB_DownloadService.this.progress = (int) (((double) finished / length) * 100);
					if (progress > 100)
						return;
					progressText = ParamsUtil.byteToM(finished).concat(" M / ")
							.concat(ParamsUtil.byteToM(length).concat(" M"));
					// Only multiples of ten refresh the notification and broadcast, so 50 passes
					// while 51 through 59 do not; the timer task still repaints every second.
					if (progress % 10 == 0) {
						// 给notification赋值
						RemoteViews contentView = notification.contentView;
						contentView.setTextViewText(R.id.progressRate, new StringBuilder(String.valueOf(progress))
								.append("%").toString());
						contentView.setProgressBar(R.id.progress, 100, progress, false);
						// 将Notification显示到notification上
						notificationManager.notify(JYB_NOTIFY_ID, notification);
						Intent intent = new Intent("demo.service.jyb_downloading");
						intent.putExtra("JYB_CLOUD_ID", videoList.get(currentDownloadIndex).getCloudId());
						intent.putExtra("JYB_PROGRESS", progress);
						intent.putExtra("JYB_PROGRESS_DESC", progressText);
						sendBroadcast(intent);
					}
				}
			}

			@Override
			public void handleException(DreamwinException e, int status) {
				// Stops the service, records the failing status, broadcasts the error code with
				// the title data, then stops the timer and removes the notification.
				stopSelf();
				updateDownloadInfoByStatus(status);
				Intent intent = new Intent("demo.service.jyb_downloading");
				intent.putExtra("jyb_errorCode", e.getErrorCode().Value());
				intent.putExtra("jyb_title", title);
				intent.putExtra("jyb_classId", classId);
				intent.putExtra("jyb_topNumber", topNumber);
				sendBroadcast(intent);
				if (timerTask != null) {
					timerTask.cancel();
					timerTask = null;
				}
				notificationManager.cancel(JYB_NOTIFY_ID);
			}

			@Override
			public void handleCancel(String videoId) {
				// Resets per-download state so a later start builds a new download, and removes
				// the notification.
				stopSelf();
				resetDownloadService();
				notificationManager.cancel(JYB_NOTIFY_ID);
			}
		};
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		// 获取系统的通知管理器
		notificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
		// 生成自定义receiver并注册
		receiver = new JYB_DownloadReceiver();
		// One receiver is registered under two filters; the single unregisterReceiver in onDestroy
		// removes both registrations.
		IntentFilter filter_pause = new IntentFilter("demo.service.downloaded.service.jyb_pause");
		IntentFilter filter_continue = new IntentFilter("demo.service.downloaded.service.jyb_resume");
		registerReceiver(receiver, filter_pause);
		registerReceiver(receiver, filter_continue);
		super.onCreate();
	}

	// 用于获取vid
	private String getVideoId(String title) {
		if (title == null) {
			return null;
		}
		// Keeps the text before the first underscore, so "abc_2" gives "abc"; a title without an
		// underscore is returned whole.
		int index = title.indexOf('_');
		return -1 == index ? title : title.substring(0, index);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Each early exit returns START_STICKY; a null intent is what the system passes when it
		// restarts a sticky service.
		if (intent == null) {
			Log.i(JYB_TAG, "intent is null.");
			return Service.START_STICKY;
		}
		course = (Jyb_CourseBean) intent.getSerializableExtra(JYB_DOWNLOAD_DATA_COURSE);
		if (course == null) {
			return Service.START_STICKY;
		}
		List<Jyb_CourseBean> cblist = DataSet.jyb_queryCourseList();
		// 课程不在数据库中时才插入
		if (cblist.size() > 0) {
			y_course_id = course.getCourseId();
			for (int i = 0; i < cblist.size(); i++) {
				if (cblist.get(i).getCourseId().equals(y_course_id)) {
					y_course_id2 = y_course_id;
				}
			}
			// y_course_id2 holds the same reference as y_course_id only when a stored course
			// matched above, and in that case the insert is skipped.
			if (y_course_id2 != y_course_id) {
				DataSet.jyb_insertCourse(course);
			}
		} else {
			if (course != null) {
				DataSet.jyb_insertCourse(course);
			}
		}
		this.sendBroadcast(new Intent("JYB_MyReceiver_Action"));
		List<Jyb_VideoBean> videoListTemp = (List<Jyb_VideoBean>) intent
				.getSerializableExtra(JYB_DOWNLOAD_DATA_VIDEO_LIST);
		if (videoListTemp == null || videoListTemp.size() == 0) {
			return Service.START_STICKY;
		}
		// Entries already queued are skipped, so repeating a start request adds only new videos
		// and titles.
		for (Jyb_VideoBean videoBean : videoListTemp) {
			if (!videoList.contains(videoBean)) {
				videoList.add(videoBean);
			}
		}

		List<String> videoTitleListTemp = (List<String>) intent
				.getSerializableExtra(JYB_DOWNLOAD_DATA_VIDEO_TITLE_LIST);
		if (videoTitleListTemp == null) {
			return Service.START_STICKY;
		}
		for (String tmpTitle : videoTitleListTemp) {
			if (!videoTitleList.contains(tmpTitle)) {
				videoTitleList.add(tmpTitle);
			}
		}
		// While a download runs, the merged entries wait in the queue and are started later by the
		// status 400 path.
		if (downloader != null) {
			return Service.START_STICKY;
		}
		// Only an idle queue at index 0 starts here, and the first title comes from this intent's
		// list rather than the merged one.
		if (currentDownloadIndex == 0) {
			title = videoTitleListTemp.get(currentDownloadIndex);
			if (title == null)
				return Service.START_STICKY;
			// -1 means no file could be created; the service then stays up with no downloader.
			if (startDownload() == -1)
				return Service.START_STICKY;
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Marks the entry state 1, finds or creates the downloader for title, starts it, announces
	 * status 100 with progress 0, builds the notification and clears stop; it returns -1 only when
	 * the file cannot be created.
	 */
	private int startDownload() {
		Jyb_VideoBean video = videoList.get(currentDownloadIndex);
		if (video != null) {
			video.setState(1);
			DataSet.jyb_updateVideo(video);
		}
		videoId = getVideoId(title);
		// A downloader already in the shared map for this title is reused, which skips file
		// creation and the new DownloadInfo row.
		downloader = Down_Activity.downloaderHashMap.get(title);
		if (downloader == null) {
			// 生成下载文件
			file = MediaUtil.createFile(this, title, ".pcm");
			if (file == null) {
				Log.i(JYB_TAG, "File is null");
				return -1;
			}
			// 生成Downloader对象
			downloader = new Downloader(file, videoId, "YOUR_USER_ID", "YOUR_API_KEY");

			// 向数据库中插入下载数据
			DataSet.addDownloadInfo(new DownloadInfo(videoId, title, 0, null, 100, new Date()));

			downloader.getDefinitionMap();
			Down_Activity.downloaderHashMap.put(title, downloader);
		}
		downloader.setDownloadListener(downloadListener);
		downloader.start();
		Intent intent = new Intent("demo.service.jyb_downloading");
		intent.putExtra("jyb_status", 100);
		intent.putExtra("jyb_title", this.title);
		intent.putExtra("jyb_classId", this.classId);
		intent.putExtra("jyb_topNumber", this.topNumber);
		intent.putExtra("JYB_CLOUD_ID", video.getCloudId());
		intent.putExtra("JYB_PROGRESS", 0);
		sendBroadcast(intent);
		setUpNotification();
		// Cleared last; until then stop is true and handleProcess ignores progress callbacks for
		// this download.
		stop = false;
		return 1;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		// Cancels and resets only when a download exists; the notification is removed in either
		// case.
		if (downloader != null) {
			downloader.cancel();
			resetDownloadService();
		}
		notificationManager.cancel(JYB_NOTIFY_ID);
		super.onTaskRemoved(rootIntent);
	}

	/**
	 * Repaints the notification from the current progress field; the timer task calls it once a
	 * second.
	 */
	private void notifyProgress() {
		RemoteViews contentView = notification.contentView;
		contentView.setTextViewText(R.id.progressRate, new StringBuilder(String.valueOf(progress)).append("%")
				.toString());
		contentView.setProgressBar(R.id.progress, 100, progress, false);
		notificationManager.notify(JYB_NOTIFY_ID, notification);
	}

	// 为Notification赋值
	private void setUpNotification() {
		// Builds a fresh notification for the current title and marks it ongoing. It replaces any
		// earlier timer task with one that repaints every 1000 ms starting now, then shows the
		// notification.
		RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_layout);
		contentView.setTextViewText(R.id.fileName, title);
		Notification.Builder builder = new Notification.Builder(getApplicationContext()).setContentTitle("开始下载")
				.setContent(contentView).setSmallIcon(R.drawable.ic_launcher).setWhen(System.currentTimeMillis())
				.setAutoCancel(true);
		notification = builder.getNotification();
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		if (timerTask != null) {
			timerTask.cancel();
		}
		timerTask = new TimerTask() {
			@Override
			public void run() {
				notifyProgress();
			}
		};
		timer.schedule(timerTask, 0, 1000);
		notificationManager.notify(JYB_NOTIFY_ID, notification);
	}

	// 重置下载服务，以进行下一次下载
	private void resetDownloadService() {
		// Leaves currentDownloadIndex and both lists untouched; only per-download state is
		// cleared.
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		progress = 0;
		progressText = null;
		downloader = null;
		stop = true;
	}

	// 根据下载状态，更新数据库中的数据
	private void updateDownloadInfoByStatus(int status) {
		// Looks up the record by the current title; a progress of 0 or a null text leaves the
		// stored value unchanged.
		DownloadInfo info = DataSet.getDownloadInfo(title);
		if (info != null) {
			info.setStatus(status);
			if (progress > 0) {
				info.setProgress(progress);
			}
			if (progressText != null) {
				info.setProgressText(progressText);
			}
			DataSet.updateDownloadInfo(info);
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(receiver);
		timer.cancel();
		super.onDestroy();
	}

	/**
	 * Handles the pause and resume actions. When the in-memory queue is empty, it restores the
	 * lists and index for the given course and title from DataSet, attaches the listener to a
	 * found or new downloader and builds the notification. It then pauses or resumes through the
	 * binder.
	 */
	class JYB_DownloadReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("demo.service.downloaded.service.jyb_pause")) {
				if (videoList == null || videoList.size() == 0) {
					// This branch reads the extras "course_id" and "title", while the resume
					// branch reads "jyb_course_id" and "jyb_title".
					String cid = intent.getStringExtra("course_id");
					String title = intent.getStringExtra("title");
					if (title == null) {
						title = "";
					}
					if (cid != null && !cid.equals("")) {
						videoList = DataSet.jyb_queryVideoByCourseId(cid);
						videoTitleList = DataSet.queryDownloadByCourseId(cid);
						if (videoTitleList != null && videoTitleList.contains(title)) {
							// If the title is not in the stored list, currentDownloadIndex keeps
							// its previous value.
							currentDownloadIndex = videoTitleList.indexOf(title);
						}
					}
					videoId = getVideoId(title);
					downloader = Down_Activity.downloaderHashMap.get(title);
					if (downloader == null) {
						// 生成下载文件
						file = MediaUtil.createFile(JYB_DownloadService.this, title, ".pcm");
						if (file == null) {
							Log.i(JYB_TAG, "File is null");
							return;
						}
						// 生成Downloader对象

						downloader = new Downloader(file, videoId, "YOUR_OTHER_USER_ID", "YOUR_OTHER_API_KEY");

						// 向数据库中插入下载数据
						DataSet.addDownloadInfo(new DownloadInfo(videoId, title, 0, null, 100, new Date()));

						downloader.getDefinitionMap();
						Down_Activity.downloaderHashMap.put(title, downloader);
					}
					downloader.setDownloadListener(downloadListener);
					Jyb_VideoBean video = videoList.get(currentDownloadIndex);
					Intent intent_start = new Intent("demo.service.jyb_downloading");
					intent_start.putExtra("jyb_status", 100);
					intent_start.putExtra("jyb_title", title);
					intent_start.putExtra("jyb_classId", classId);
					intent_start.putExtra("jyb_topNumber", topNumber);
					intent_start.putExtra("JYB_CLOUD_ID", video.getCloudId());
					intent_start.putExtra("JYB_PROGRESS", 0);
					sendBroadcast(intent_start);
					setUpNotification();
				}
				// Runs whether or not the queue was rebuilt, acting on whichever downloader is
				// current.
				binder.pause();
			} else if (action.equals("demo.service.downloaded.service.jyb_resume")) {
				if (videoList == null || videoList.size() == 0) {
					String cid = intent.getStringExtra("jyb_course_id");
					String title = intent.getStringExtra("jyb_title");
					if (title == null) {
						title = "";
					}
					if (cid != null && !cid.equals("")) {
						videoList = DataSet.jyb_queryVideoByCourseId(cid);
						videoTitleList = DataSet.queryDownloadByCourseId(cid);
						if (videoTitleList != null && videoTitleList.contains(title)) {
							currentDownloadIndex = videoTitleList.indexOf(title);
						}
					}
					videoId = getVideoId(title);
					downloader = Down_Activity.downloaderHashMap.get(title);
					if (downloader == null) {
						// 生成下载文件
						file = MediaUtil.createFile(JYB_DownloadService.this, title, ".pcm");
						if (file == null) {
							Log.i(JYB_TAG, "File is null");
							return;
						}
						// 生成Downloader对象

						downloader = new Downloader(file, videoId, "YOUR_USER_ID", "YOUR_API_KEY");

						downloader.getDefinitionMap();
						Down_Activity.downloaderHashMap.put(title, downloader);
						DataSet.addDownloadInfo(new DownloadInfo(videoId, title, 0, null, 100, new Date()));
					}
					downloader.setDownloadListener(downloadListener);
					Jyb_VideoBean video = videoList.get(currentDownloadIndex);
					Intent intent_start = new Intent("demo.service.jyb_downloading");
					intent_start.putExtra("jyb_status", 100);
					intent_start.putExtra("jyb_title", title);
					intent_start.putExtra("jyb_classId", classId);
					intent_start.putExtra("jyb_topNumber", topNumber);
					intent_start.putExtra("JYB_CLOUD_ID", video.getCloudId());
					intent_start.putExtra("JYB_PROGRESS", 0);
					sendBroadcast(intent_start);
					setUpNotification();
				}
				// Starts or resumes according to the status check in the binder's download method.
				binder.download();
			}
		}
	}
}
