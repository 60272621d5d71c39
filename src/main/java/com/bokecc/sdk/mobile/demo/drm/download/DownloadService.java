/*
 * Runs course video downloads in the background, one video at a time, from a queue held in two
 * parallel lists: videoList of beans and videoTitleList of titles, both read at
 * currentDownloadIndex. Start intents store the course if it is new, append beans and titles
 * without duplicates, and begin the first item only when no downloader is active. The shared
 * downloadListener saves each status through DataSet, drives one notification and sends progress
 * broadcasts; on status 400 it moves to the next title or clears the queue and stops the service.
 * Downloaders are cached in Expan.downloaderHashMap by title, so the bound DownloadBinder and the
 * pause/resume receiver can act on the same instance.
 */
package com.bokecc.sdk.mobile.demo.drm.download;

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
import com.solbedex.example.mars_era_networkers.download.CourseBean;
import com.solbedex.example.mars_era_networkers.download.Expan;
import com.solbedex.example.mars_era_networkers.download.VideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DownloadService extends Service {

	public static final String DOWNLOAD_DATA_COURSE = "download_data_course";

	public static final String DOWNLOAD_DATA_VIDEO_LIST = "download_data_list";

	public static final String DOWNLOAD_DATA_VIDEO_TITLE_LIST = "download_data_video_title_list";

	private Downloader downloader;

	private DownloadReceiver receiver;

	private String title;

	private String classId;

	private String topNumber;

	private CourseBean course;

	/**
	 * Bean i here and title i in videoTitleList describe the same video; every lookup by
	 * currentDownloadIndex relies on both lists keeping that order.
	 */
	private List<VideoBean> videoList=new ArrayList<VideoBean>();

	/**
	 * Position of the active item in both queue lists; advanced only on status 400 and reset to 0
	 * once the queue runs out.
	 */
	private int currentDownloadIndex=0;

	private DownloadBinder binder;

	private String videoId;

	/**
	 * Whole percent of the current file, written by handleProcess and read every second by the
	 * timer task through notifyProgress.
	 */
	private int progress;

	private String progressText;

	private Timer timer;

	private String y_course_id;	
	private String y_course_id2;

	private File file;

	private TimerTask timerTask;

	private NotificationManager notificationManager;

	private Notification notification;

	/**
	 * One fixed id, so each notify call replaces the single download notification instead of
	 * adding another.
	 */
	private final int NOTIFY_ID = 10;

	private final String TAG = "com.bokecc.sdk.mobile.demo.download.DownloadService";

	private List<String> videoTitleList=new ArrayList<String>();

	/**
	 * True while no download is running; handleProcess ignores callbacks while it is set,
	 * startDownload clears it and resetDownloadService sets it again.
	 */
	private boolean stop = true;

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * The binder and timer exist once per service instance; onDestroy cancels the timer, after
	 * which no further tasks can be scheduled on it.
	 */
	public DownloadService() {
		binder = new DownloadBinder();
		timer = new Timer();
	}

	@Override
	public void onCreate() {
		notificationManager = (NotificationManager) this
				.getSystemService(Context.NOTIFICATION_SERVICE);
		receiver = new DownloadReceiver();

		// Both actions go to the same receiver, which tells them apart by action string; it is
		// unregistered in onDestroy.
		IntentFilter pause_filter = new IntentFilter(
				"demo.service.downloaded.service.pause");
		IntentFilter resume_filter = new IntentFilter(
				"demo.service.downloaded.service.resume");

		this.registerReceiver(receiver, pause_filter);
		this.registerReceiver(receiver, resume_filter);

		super.onCreate();
	}

	// The video id is the part of the title before the first '_' (titles are "<video id>_definition").
	private String getVideoId(String title) {
		String videoId = title;
		if (title != null) {
			// For example "abc_1" gives "abc"; a null title or one without '_' is returned
			// unchanged.
			int index = title.indexOf('_');
			if (-1 != index) {
				videoId = videoId.substring(0, index);
			}
		}
		return videoId;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The system delivers a null intent when it restarts a sticky service, so there is no new
		// work to queue.
		if (intent == null) {
			Log.i(TAG, "intent is null.");
			return START_STICKY;
		}
		course = (CourseBean) intent.getSerializableExtra(DOWNLOAD_DATA_COURSE);
		if (course == null) {
			return START_STICKY;
		}

		List<CourseBean> cblist = DataSet.queryCourseList();
		if (cblist.size() > 0) {
			y_course_id = course.getCourseId();

			for (int i = 0; i < cblist.size(); i++) {
				if (cblist.get(i).getCourseId().equals(y_course_id)) {
					y_course_id2 = y_course_id;
				}

			}

			// When a stored course has the same id, y_course_id2 is given the very same string
			// object, so this reference check skips the insert for it.
			if (y_course_id2 != y_course_id)
				DataSet.insertCourse(course);
		} else {
			DataSet.insertCourse(course);
		}
		// Sent with no extras once the course row is stored, before the video lists are read.
		Intent in = new Intent("MyReceiver_Action");
		sendBroadcast(in);

		List<VideoBean> videoListTemp = (List<VideoBean>) intent
				.getSerializableExtra(DOWNLOAD_DATA_VIDEO_LIST);

		if (videoListTemp == null || videoListTemp.size() == 0) {
			return START_STICKY;
		}
		// Duplicate detection depends on VideoBean equality, so a bean that is already queued is
		// not added again.
		for (VideoBean videoBean : videoListTemp) {
			if(!videoList.contains(videoBean)){
				videoList.add(videoBean);
			}
		}

		List<String> videoTitleListTemp = (List<String>) intent
				.getSerializableExtra(DOWNLOAD_DATA_VIDEO_TITLE_LIST);
		if (videoTitleListTemp == null) {
			return START_STICKY;
		}
		for (String videoTitle : videoTitleListTemp) {

			if(!videoTitleList.contains(videoTitle)){
				videoTitleList.add(videoTitle);
			}
		}
		// While a download runs, newly queued items only wait; the status 400 handler reaches them
		// by advancing the index.
		if (downloader != null) {
			return START_STICKY;
		}
		// Only a fresh queue starts here, and its first title comes from this intent's list at
		// index 0.
		if (currentDownloadIndex==0) {
			title = videoTitleListTemp.get(currentDownloadIndex);
			if (title == null) {
				return START_STICKY;
			}

			if (startDownload() == -1) {
				return START_STICKY;
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Starts the item at currentDownloadIndex using the current title, reusing a cached downloader
	 * when one exists; returns 1 on start and -1 when no file can be created.
	 */
	private int startDownload() {
		VideoBean currentVideoBean = videoList.get(currentDownloadIndex);
		if (currentVideoBean != null) {
			currentVideoBean.setState(1);
			DataSet.updateVideo(currentVideoBean);
		}

		videoId = getVideoId(title);

		// A paused or earlier downloader for the same title is resumed rather than replaced, so
		// progress already made is kept.
		downloader = Expan.downloaderHashMap.get(title);

		if (downloader == null) {

			file = MediaUtil.createFile(this, title, ".pcm");

			if (file == null) {
				Log.i(TAG, "File is null");
				return -1;
			}

			downloader = new Downloader(file, videoId,
					"YOUR_USER_ID", "YOUR_API_KEY");

			// The DownloadInfo row is keyed by title with status 100, which
			// updateDownloadInfoByStatus later finds through the title.
			DataSet.addDownloadInfo(new DownloadInfo(videoId, title, 0, null,
					100, new Date()));

			downloader.getDefinitionMap();
			// Cached so the pause/resume receiver and later starts find this instance; the status
			// 400 handler removes it.
			Expan.downloaderHashMap.put(title, downloader);

		}
		downloader.setDownloadListener(downloadListener);
		downloader.start();
		Intent intent = new Intent("demo.service.downloading");
		intent.putExtra("status", 100);
		intent.putExtra("title", title);
		intent.putExtra("classId", classId);
		intent.putExtra("topNumber", topNumber);
		intent.putExtra("CLOUD_ID", currentVideoBean.getCloudId());
		intent.putExtra("PROGRESS", 0);
		sendBroadcast(intent);
		// Rebuilds the notification and restarts the one-second refresh task for the new title.
		setUpNotification();

		stop = false;
		return 1;
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		if (downloader != null) {
			downloader.cancel();
			resetDownloadService();
		}
		notificationManager.cancel(NOTIFY_ID);
		super.onTaskRemoved(rootIntent);
	}
	private DownloadListener downloadListener = new DownloadListener() {
		@Override
		public void handleProcess(long finished, long length, String fileId) {
			if(stop){return;}
			// Example: 5,242,880 of 10,485,760 bytes gives 0.5 * 100 = 50.
			progress = (int) (((double) finished / (double) length) * 100);
			if (progress > 100) {
				return;
			}
			progressText = ParamsUtil.byteToM(finished).concat(" M / ")
					.concat(ParamsUtil.byteToM(length).concat(" M"));
			// Only every tenth percent pushes the notification and a broadcast at once; the timer
			// task refreshes the notification in between.
			if(progress%10==0){
				RemoteViews contentView = notification.contentView;
				contentView.setTextViewText(R.id.progressRate, progress + "%");
				contentView.setProgressBar(R.id.progress, 100, progress, false);
				notificationManager.notify(NOTIFY_ID, notification);
				Intent intent = new Intent("demo.service.downloading");
				intent.putExtra("CLOUD_ID", videoList.get(currentDownloadIndex).getCloudId());
				intent.putExtra("PROGRESS", progress);
				intent.putExtra("PROGRESS_DESC", progressText);
				sendBroadcast(intent);
				
			}
		}

		@Override
		public void handleStatus(String videoId, int status) {
			Intent intent = new Intent("demo.service.downloading");
			intent.putExtra("status", status);
			intent.putExtra("title", title);
			intent.putExtra("classId", classId);
			intent.putExtra("topNumber", topNumber);
			// Runs before the switch, so the stored status follows every callback, including ones
			// the switch ignores.
			updateDownloadInfoByStatus(status);
			switch (status) {
			// Marks the bean as state 1 again and reports it with its cloud id.
			case 200:
				VideoBean downloadingVideoBean = videoList.get(currentDownloadIndex);
				if (downloadingVideoBean != null) {
					downloadingVideoBean.setState(1);
					DataSet.updateVideo(downloadingVideoBean);
				}
				intent.putExtra("CLOUD_ID", downloadingVideoBean.getCloudId());
				sendBroadcast(intent);
				break;
			// Completion: the notification becomes a plain auto-cancelling message, its refresh
			// task is stopped, the bean gets state 2, and the queue moves on.
			case 400:
				notification.flags = Notification.FLAG_AUTO_CANCEL;
				// With contentView null, notifyProgress returns at once if a refresh tick still
				// runs.
				notification.contentView = null;
				notification
				.setLatestEventInfo(getApplicationContext(), "下载完成", "文件已下载完毕", null);
				if (timerTask != null) {
					timerTask.cancel();
					timerTask = null;
				}
				notificationManager.notify(NOTIFY_ID, notification);

				VideoBean currentVideoBean = videoList.get(currentDownloadIndex);
				if (currentVideoBean != null) {
					currentVideoBean.setState(2);
					DataSet.updateVideo(currentVideoBean);
				}
				
				// Saved before startDownload replaces title, so the cache removal below drops the
				// finished entry and not the next one.
				String finishedTitle = title;
				currentDownloadIndex+=1;
				// Clears downloader and stop before startDownload, which sets both for the next
				// item.
				resetDownloadService();
				
				// Example with three titles: finishing index 1 gives 2, which is at most 2, so
				// title 2 starts; finishing index 2 gives 3, which is past the end.
				if(currentDownloadIndex<=videoTitleList.size()-1){
					title = videoTitleList.get(currentDownloadIndex);
				startDownload();
				}
				
				// Past the last title the queue, course and index are cleared and the service
				// stops itself.
				if(currentDownloadIndex>videoTitleList.size()-1){
					videoList.clear();
					videoTitleList.clear();
					course=null;
					currentDownloadIndex=0;
					stopSelf();
				}
				
				Intent intentDownloaded = new Intent();
				intentDownloaded.setAction("demo.service.downloaded");
				// Uses the bean captured before the index moved, so the broadcast names the
				// finished video.
				intentDownloaded.putExtra("CLOUD_ID", currentVideoBean.getCloudId());
				intentDownloaded.putExtra("PROGRESS", 100);
				sendBroadcast(intentDownloaded);
				Expan.downloaderHashMap.remove(finishedTitle);
				
				break;
			// Pause: the bean gets state 3 and a pause broadcast carries its cloud id; control
			// then falls into default, which only breaks.
			case 300:
				
				VideoBean currentVideoBean2 = videoList.get(currentDownloadIndex);
				Intent intentPause=new Intent("demo.service.downloaded.pause");
				if (currentVideoBean2 != null) {
					currentVideoBean2.setState(3);
					DataSet.updateVideo(currentVideoBean2);
				}
				intentPause.putExtra("CLOUD_ID", currentVideoBean2.getCloudId());
				sendBroadcast(intentPause);
			default:
				break;
			}
		}

		@Override
		public void handleException(DreamwinException e, int status) {
			stopSelf();
			updateDownloadInfoByStatus(status);
			Intent intent = new Intent("demo.service.downloading");
			intent.putExtra("errorCode", e.getErrorCode().Value());
			intent.putExtra("title", title);
			intent.putExtra("classId", classId);
			intent.putExtra("topNumber", topNumber);
			sendBroadcast(intent);
			resetDownloadService();
			notificationManager.cancel(NOTIFY_ID);
		}

		@Override
		public void handleCancel(String fileId) {
			stopSelf();
			resetDownloadService();
			notificationManager.cancel(NOTIFY_ID);
		}

	};

	/**
	 * Runs on the Timer thread once a second; it returns early after completion, when contentView
	 * has been set to null.
	 */
	private void notifyProgress() {
		RemoteViews contentView = notification.contentView;
		if (contentView == null) {
			return;
		}
		contentView.setTextViewText(R.id.progressRate, progress + "%");
		contentView.setProgressBar(R.id.progress, 100, progress, false);
		notificationManager.notify(NOTIFY_ID, notification);
	}

	private void setUpNotification() {
		RemoteViews contentView = new RemoteViews(getPackageName(),
				R.layout.notification_layout);
		contentView.setTextViewText(R.id.fileName, title);
		Notification.Builder builder = new Notification.Builder(
				getApplicationContext()).setContentTitle("开始下载")
				.setContent(contentView).setSmallIcon(R.drawable.ic_launcher)
				.setWhen(System.currentTimeMillis()).setAutoCancel(true);
		notification = builder.getNotification();
		// The ongoing flag replaces the flags set by the builder, so the notification stays while
		// the download runs.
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
		// First run happens at once, then every 1000 ms until the task is cancelled.
		timer.schedule(timerTask, 0, 1000);
		notificationManager.notify(NOTIFY_ID, notification);
	}

	@Override
	public void onDestroy() {

		unregisterReceiver(receiver);
		timer.cancel();
		super.onDestroy();
	}

	public class DownloadBinder extends Binder {

		/**
		 * Replaces the bean list reference without touching videoTitleList, so callers must keep
		 * the two lists aligned by index.
		 */
		public void setVideoList(List<VideoBean> videoTempList) {
			videoList = videoTempList;
		}

		public void setCourse(CourseBean crs) {
			course = crs;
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
		 * Starts a downloader whose status is 100 and resumes one at 300; any other status leaves
		 * it as is.
		 */
		public void download() {
			if (downloader != null) {
				if (downloader.getStatus() == 100) {
					downloader.start();
				}
				if (downloader.getStatus() == 300) {
					downloader.resume();
				}
			}
		}

		public void cancel() {

			if (downloader != null) {
				downloader.cancel();
			}
		}

		/**
		 * Reports 100 when no downloader exists, the same value a fresh downloader starts with.
		 */
		public int getDownloadStatus() {
			return downloader == null ? 100 : downloader.getStatus();
		}

		/**
		 * Does nothing when idle or already at status 400; otherwise marks the current bean paused
		 * (state 3) and cancels its downloader.
		 */
		public void saveCurrentDownload() {
			if (downloader == null || getDownloadStatus() == 400) {
				return;
			}
			VideoBean currentVideoBean = videoList.get(currentDownloadIndex);
			if (currentVideoBean != null) {
				currentVideoBean.setState(3);
				DataSet.updateVideo(currentVideoBean);
				downloader.cancel();
			}
		}
	}

	class DownloadReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals("demo.service.downloaded.service.pause")) {
				// An empty queue means the service lost its lists, so they are reloaded from
				// DataSet for the given course id and the index is set to the title's position.
				if (videoList==null||videoList.size() == 0) {
					String courseId = intent.getStringExtra("course_id");
					String downloadTitle = intent.getStringExtra("title");
					if (downloadTitle == null) {
						downloadTitle = "";
					}
					if (courseId != null && !courseId.equals("")) {
						videoList = DataSet.queryVideoByCourseId(courseId);
						videoTitleList = DataSet.queryDownloadByCourseId(courseId);
						if (videoTitleList!=null&&videoTitleList.contains(downloadTitle)) {
							currentDownloadIndex=videoTitleList.indexOf(downloadTitle);
						}
					}
					videoId = getVideoId(downloadTitle);
					downloader = Expan.downloaderHashMap.get(downloadTitle);
					
					if (downloader == null) {
						file = MediaUtil.createFile(DownloadService.this, downloadTitle, ".pcm");
						if (file == null) {
							Log.i(TAG, "File is null");
							return;
						}
						downloader = new Downloader(file, videoId,
								"YOUR_USER_ID", "YOUR_API_KEY");
						DataSet.addDownloadInfo(new DownloadInfo(videoId, downloadTitle, 0, null,
								100, new Date()));

						downloader.getDefinitionMap();
						Expan.downloaderHashMap.put(downloadTitle, downloader);

					}
					downloader.setDownloadListener(downloadListener);
					// After a reload, the bean at the restored index supplies the cloud id;
					// without a matching title the index keeps its old value.
					VideoBean currentVideoBean = videoList.get(currentDownloadIndex);
					Intent startIntent = new Intent("demo.service.downloading");
					startIntent.putExtra("status", 100);
					startIntent.putExtra("title", downloadTitle);
					startIntent.putExtra("classId", classId);
					startIntent.putExtra("topNumber", topNumber);
					startIntent.putExtra("CLOUD_ID", currentVideoBean.getCloudId());
					startIntent.putExtra("PROGRESS", 0);
					sendBroadcast(startIntent);
					setUpNotification();
				}
				// Runs whether or not the queue was rebuilt, pausing the downloader that is
				// current at this point.
				binder.pause();
			}else if (action.equals("demo.service.downloaded.service.resume")) {
				if (videoList==null||videoList.size() == 0) {
					String courseId = intent.getStringExtra("course_id");
					String downloadTitle = intent.getStringExtra("title");
					if (downloadTitle == null) {
						downloadTitle = "";
					}
					if (courseId != null && !courseId.equals("")) {
						videoList = DataSet.queryVideoByCourseId(courseId);
						videoTitleList = DataSet.queryDownloadByCourseId(courseId);
						if (videoTitleList!=null&&videoTitleList.contains(downloadTitle)) {
							currentDownloadIndex=videoTitleList.indexOf(downloadTitle);
						}
					}
					videoId = getVideoId(downloadTitle);
					downloader = Expan.downloaderHashMap.get(downloadTitle);
					
					if (downloader == null) {
						file = MediaUtil.createFile(DownloadService.this, downloadTitle, ".pcm");
						if (file == null) {
							Log.i(TAG, "File is null");
							return;
						}
						downloader = new Downloader(file, videoId,
								"YOUR_USER_ID", "YOUR_API_KEY");
						downloader.getDefinitionMap();
						Expan.downloaderHashMap.put(downloadTitle, downloader);
						
						DataSet.addDownloadInfo(new DownloadInfo(videoId, downloadTitle, 0, null,
								100, new Date()));
					}
					downloader.setDownloadListener(downloadListener);
					VideoBean currentVideoBean = videoList.get(currentDownloadIndex);
					Intent startIntent = new Intent("demo.service.downloading");
					startIntent.putExtra("status", 100);
					startIntent.putExtra("title", downloadTitle);
					startIntent.putExtra("classId", classId);
					startIntent.putExtra("topNumber", topNumber);
					startIntent.putExtra("CLOUD_ID", currentVideoBean.getCloudId());
					startIntent.putExtra("PROGRESS", 0);
					sendBroadcast(startIntent);
					setUpNotification();
				}
				binder.download();
			}
		}

	}

	/**
	 * Clears per-download state after completion, cancel, error or task removal; the cache entry
	 * and queue lists are left alone.
	 */
	private void resetDownloadService() {
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		progress = 0;
		progressText = null;
		downloader = null;
		stop = true;
	}

	/**
	 * Updates the DownloadInfo row found by the current title; progress is written only when above
	 * zero, so a reset value of 0 never overwrites stored progress.
	 */
	private void updateDownloadInfoByStatus(int status) {
		DownloadInfo downladInfo = DataSet.getDownloadInfo(title);
		if (downladInfo != null) {
			downladInfo.setStatus(status);
			if (progress > 0) {
				downladInfo.setProgress(progress);
			}
			if (progressText != null) {
				downladInfo.setProgressText(progressText);
			}
			DataSet.updateDownloadInfo(downladInfo);
		}
	}
}
