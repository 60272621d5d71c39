package com.bokecc.sdk.mobile.demo.drm.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bokecc.sdk.mobile.demo.drm.model.DownloadInfo;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.Jyb_CourseBean;
import com.solbedex.example.mars_era_networkers.Employment_cclass.before.Jyb_VideoBean;
import com.solbedex.example.mars_era_networkers.download.CourseBean;
import com.solbedex.example.mars_era_networkers.download.VideoBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The download store (SQLite, opened by DemoApplication): downloaded courses and their videos, the
 * titles queued for download and each download's record; the employment class has its own copies
 * (jyb_ tables). Every change is written at once, so saveData and jyb_saveData have nothing left to
 * write.
 */
public class DataSet {
	private static SQLiteDatabase db;

	public static void init(Context context) {
		db = new SQLiteOpenHelper(context, "ccdownload.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				for (String p : new String[]{"", "jyb_"}) {
					db.execSQL("CREATE TABLE " + p + "course (courseId TEXT PRIMARY KEY, title TEXT, img TEXT)");
					db.execSQL("CREATE TABLE " + p + "video (cloudId TEXT, courseId TEXT, title TEXT, duration TEXT,"
							+ " identity TEXT, progress TEXT, cid INTEGER, state INTEGER, PRIMARY KEY (cloudId, courseId))");
					db.execSQL("CREATE TABLE " + p + "download (title TEXT PRIMARY KEY)");
				}
				db.execSQL("CREATE TABLE downloadinfo (title TEXT PRIMARY KEY, videoId TEXT, progress INTEGER,"
						+ " progressText TEXT, status INTEGER, createTime INTEGER)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	// ---- courses and videos ----

	public static List<CourseBean> queryCourseList() {
		List<CourseBean> list = new ArrayList<CourseBean>();
		Cursor c = db.rawQuery("SELECT courseId, title, img FROM course", null);
		while (c.moveToNext()) {
			CourseBean course = new CourseBean();
			course.setCourseId(c.getString(0));
			course.setTitle(c.getString(1));
			course.setImg(c.getString(2));
			list.add(course);
		}
		c.close();
		return list;
	}

	public static void insertCourse(CourseBean course) {
		insertCourse("", course.getCourseId(), course.getTitle(), course.getImg());
	}

	public static List<VideoBean> queryVideoByCourseId(String courseId) {
		List<VideoBean> list = new ArrayList<VideoBean>();
		Cursor c = videos("", courseId);
		while (c.moveToNext()) {
			VideoBean v = new VideoBean();
			v.setCloudId(c.getString(0));
			v.setCourseId(c.getString(1));
			v.setTitle(c.getString(2));
			v.setDuration(c.getString(3));
			v.setIdentity(c.getString(4));
			v.setProgress(c.getString(5));
			v.setCid(c.getInt(6));
			v.setState(c.getInt(7));
			list.add(v);
		}
		c.close();
		return list;
	}

	public static void insertVideo(VideoBean v) {
		db.insertWithOnConflict("video", null, video(v.getCloudId(), v.getCourseId(), v.getTitle(), v.getDuration(),
				v.getIdentity(), v.getProgress(), v.getCid(), v.getState()), SQLiteDatabase.CONFLICT_REPLACE);
	}

	public static void updateVideo(VideoBean v) {
		db.update("video", video(v.getCloudId(), v.getCourseId(), v.getTitle(), v.getDuration(), v.getIdentity(),
				v.getProgress(), v.getCid(), v.getState()), "cloudId = ? AND courseId = ?", new String[]{v.getCloudId(), v.getCourseId()});
	}

	public static void deleteVideo(String cloudId) {
		db.delete("video", "cloudId = ?", new String[]{cloudId});
	}

	public static void deleteClass(String courseId) {
		db.delete("course", "courseId = ?", new String[]{courseId});
	}

	public static void deleteVideoByCourse(String courseId) {
		db.delete("video", "courseId = ?", new String[]{courseId});
	}

	// ---- download queue and records ----

	public static void insertDownload(String title) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		db.insertWithOnConflict("download", null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	/**
	 * The queued titles (video id + "_definition") of a course's videos, in the order queued: the
	 * course site's, then the employment class's (both services ask here).
	 */
	public static List<String> queryDownloadByCourseId(String courseId) {
		List<String> list = new ArrayList<String>();
		Cursor c = db.rawQuery("SELECT d.title, 0 AS part, d.rowid AS n FROM download d JOIN video v"
				+ " ON d.title = v.cloudId || '_definition' WHERE v.courseId = ?"
				+ " UNION ALL SELECT d.title, 1, d.rowid FROM jyb_download d JOIN jyb_video v"
				+ " ON d.title = v.cloudId || '_definition' WHERE v.courseId = ? ORDER BY part, n", new String[]{courseId, courseId});
		while (c.moveToNext()) list.add(c.getString(0));
		c.close();
		return list;
	}

	public static void addDownloadInfo(DownloadInfo info) {
		db.insertWithOnConflict("downloadinfo", null, info(info), SQLiteDatabase.CONFLICT_REPLACE);
	}

	public static void updateDownloadInfo(DownloadInfo info) {
		db.update("downloadinfo", info(info), "title = ?", new String[]{info.getTitle()});
	}

	public static boolean hasDownloadInfo(String title) {
		return getDownloadInfo(title) != null;
	}

	/** The record of a title; null for none (or no title). */
	public static DownloadInfo getDownloadInfo(String title) {
		if (title == null) return null;
		List<DownloadInfo> list = downloadInfos("title = ?", new String[]{title});
		return list.isEmpty() ? null : list.get(0);
	}

	public static List<DownloadInfo> getDownloadInfos() {
		return downloadInfos(null, null);
	}

	public static void saveData() {
	}

	// ---- the employment class's copies ----

	public static List<Jyb_CourseBean> jyb_queryCourseList() {
		List<Jyb_CourseBean> list = new ArrayList<Jyb_CourseBean>();
		Cursor c = db.rawQuery("SELECT courseId, title, img FROM jyb_course", null);
		while (c.moveToNext()) {
			Jyb_CourseBean course = new Jyb_CourseBean();
			course.setCourseId(c.getString(0));
			course.setTitle(c.getString(1));
			course.setImg(c.getString(2));
			list.add(course);
		}
		c.close();
		return list;
	}

	public static void jyb_insertCourse(Jyb_CourseBean course) {
		insertCourse("jyb_", course.getCourseId(), course.getTitle(), course.getImg());
	}

	public static List<Jyb_VideoBean> jyb_queryVideoByCourseId(String courseId) {
		List<Jyb_VideoBean> list = new ArrayList<Jyb_VideoBean>();
		Cursor c = videos("jyb_", courseId);
		while (c.moveToNext()) {
			Jyb_VideoBean v = new Jyb_VideoBean();
			v.setCloudId(c.getString(0));
			v.setCourseId(c.getString(1));
			v.setTitle(c.getString(2));
			v.setDuration(c.getString(3));
			v.setIdentity(c.getString(4));
			v.setProgress(c.getString(5));
			v.setCid(c.getInt(6));
			v.setState(c.getInt(7));
			list.add(v);
		}
		c.close();
		return list;
	}

	public static void insert_jyb_Video(Jyb_VideoBean v) {
		db.insertWithOnConflict("jyb_video", null, video(v.getCloudId(), v.getCourseId(), v.getTitle(), v.getDuration(),
				v.getIdentity(), v.getProgress(), v.getCid(), v.getState()), SQLiteDatabase.CONFLICT_REPLACE);
	}

	public static void jyb_updateVideo(Jyb_VideoBean v) {
		db.update("jyb_video", video(v.getCloudId(), v.getCourseId(), v.getTitle(), v.getDuration(), v.getIdentity(),
				v.getProgress(), v.getCid(), v.getState()), "cloudId = ? AND courseId = ?", new String[]{v.getCloudId(), v.getCourseId()});
	}

	public static void jyb_deleteVideo(String cloudId) {
		db.delete("jyb_video", "cloudId = ?", new String[]{cloudId});
	}

	public static void jyb_deleteClass(String courseId) {
		db.delete("jyb_course", "courseId = ?", new String[]{courseId});
	}

	public static void jyb_insertDownload(String title) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		db.insertWithOnConflict("jyb_download", null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	public static void jyb_saveData() {
	}

	// ---- helpers ----

	private static void insertCourse(String prefix, String courseId, String title, String img) {
		ContentValues values = new ContentValues();
		values.put("courseId", courseId);
		values.put("title", title);
		values.put("img", img);
		db.insertWithOnConflict(prefix + "course", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	private static Cursor videos(String prefix, String courseId) {
		return db.rawQuery("SELECT cloudId, courseId, title, duration, identity, progress, cid, state FROM "
				+ prefix + "video WHERE courseId = ? ORDER BY rowid", new String[]{courseId});
	}

	private static ContentValues video(String cloudId, String courseId, String title, String duration,
									   String identity, String progress, int cid, int state) {
		ContentValues values = new ContentValues();
		values.put("cloudId", cloudId);
		values.put("courseId", courseId);
		values.put("title", title);
		values.put("duration", duration);
		values.put("identity", identity);
		values.put("progress", progress);
		values.put("cid", cid);
		values.put("state", state);
		return values;
	}

	private static ContentValues info(DownloadInfo info) {
		ContentValues values = new ContentValues();
		values.put("title", info.getTitle());
		values.put("videoId", info.getVideoId());
		values.put("progress", info.getProgress());
		values.put("progressText", info.getProgressText());
		values.put("status", info.getStatus());
		values.put("createTime", info.getCreateTime() == null ? 0 : info.getCreateTime().getTime());
		return values;
	}

	private static List<DownloadInfo> downloadInfos(String where, String[] args) {
		List<DownloadInfo> list = new ArrayList<DownloadInfo>();
		Cursor c = db.query("downloadinfo", new String[]{"videoId", "title", "progress", "progressText", "status", "createTime"},
				where, args, null, null, "rowid");
		while (c.moveToNext()) {
			list.add(new DownloadInfo(c.getString(0), c.getString(1), c.getInt(2), c.getString(3), c.getInt(4), new Date(c.getLong(5))));
		}
		c.close();
		return list;
	}
}
