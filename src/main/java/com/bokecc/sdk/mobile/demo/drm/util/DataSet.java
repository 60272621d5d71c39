/*
 * Keeps the download data in one SQLite database with two sets of course, video and download
 * tables, the plain ones and the jyb_ ones, plus a single downloadinfo table. Each public method
 * runs one statement or query on the shared connection and turns rows into beans through the
 * private helpers at the end. Both table sets are read and written by the same helpers, with only
 * the table prefix changed. init must run before any other call.
 */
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
	/**
	 * The one connection every method shares; it stays null until init, and any call before then
	 * fails with a NullPointerException.
	 */
	private static SQLiteDatabase db;

	public static void init(Context context) {
		// The helper's onCreate runs only when the database file is first made at version 1;
		// getWritableDatabase opens or creates it at once.
		db = new SQLiteOpenHelper(context, "ccdownload.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// Builds each table twice, e.g. course and jyb_course, so the prefixed helpers
				// below can serve either set.
				for (String p : new String[]{"", "jyb_"}) {
					db.execSQL("CREATE TABLE " + p + "course (courseId TEXT PRIMARY KEY, title TEXT, img TEXT)");
					// The key (cloudId, courseId) lets one video sit under several courses;
					// inserting the same pair again replaces that row.
					db.execSQL("CREATE TABLE " + p + "video (cloudId TEXT, courseId TEXT, title TEXT, duration TEXT,"
							+ " identity TEXT, progress TEXT, cid INTEGER, state INTEGER, PRIMARY KEY (cloudId, courseId))");
					// Holds only queued titles; the title key and CONFLICT_IGNORE on insert keep
					// each title once.
					db.execSQL("CREATE TABLE " + p + "download (title TEXT PRIMARY KEY)");
				}
				// Made once, not per prefix: one record per title, with createTime in
				// milliseconds; the definition has no column.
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
		// Reads course rows with no ORDER BY, so the list order is whatever SQLite returns.
		Cursor c = courses("");
		while (c.moveToNext()) list.add(readCourse(c, new CourseBean()));
		c.close();
		return list;
	}

	public static void insertCourse(CourseBean course) {
		insertCourse("", course);
	}

	public static List<VideoBean> queryVideoByCourseId(String courseId) {
		List<VideoBean> list = new ArrayList<VideoBean>();
		Cursor c = videos("", courseId);
		while (c.moveToNext()) list.add(readVideo(c, new VideoBean()));
		c.close();
		return list;
	}

	public static void insertVideo(VideoBean v) {
		insertVideo("", v);
	}

	public static void updateVideo(VideoBean v) {
		// Changes only the row matching both cloudId and courseId; if none matches, nothing is
		// written.
		updateVideo("", v);
	}

	public static void deleteVideo(String cloudId) {
		// Matches cloudId alone, so the video is removed from every course in the plain table at
		// once.
		db.delete("video", "cloudId = ?", new String[]{cloudId});
	}

	public static void deleteClass(String courseId) {
		// Removes the course row only; its video rows stay until deleteVideoByCourse is called
		// with the same id.
		db.delete("course", "courseId = ?", new String[]{courseId});
	}

	public static void deleteVideoByCourse(String courseId) {
		db.delete("video", "courseId = ?", new String[]{courseId});
	}

	// ---- download queue and records ----

	public static void insertDownload(String title) {
		ContentValues values = new ContentValues();
		values.put("title", title);
		// On a repeated title the first row is kept with its rowid, so a requeued title keeps its
		// first place in queue order.
		db.insertWithOnConflict("download", null, values, SQLiteDatabase.CONFLICT_IGNORE);
	}

	/**
	 * The queued titles (video id + "_definition") of a course's videos, in the order queued: the
	 * course site's, then the employment class's (both services ask here).
	 */
	public static List<String> queryDownloadByCourseId(String courseId) {
		List<String> list = new ArrayList<String>();
		// Each queued title is matched to a video of this course by appending _definition to its
		// cloudId, e.g. cloudId abc matches title abc_definition; titles with no such video are
		// left out. part puts plain rows before jyb_ rows, and n keeps queue order within each.
		Cursor c = db.rawQuery("SELECT d.title, 0 AS part, d.rowid AS n FROM download d JOIN video v"
				+ " ON d.title = v.cloudId || '_definition' WHERE v.courseId = ?"
				+ " UNION ALL SELECT d.title, 1, d.rowid FROM jyb_download d JOIN jyb_video v"
				+ " ON d.title = v.cloudId || '_definition' WHERE v.courseId = ? ORDER BY part, n", new String[]{courseId, courseId});
		while (c.moveToNext()) list.add(c.getString(0));
		c.close();
		return list;
	}

	public static void addDownloadInfo(DownloadInfo info) {
		// CONFLICT_REPLACE means adding a record for a title that already has one overwrites it.
		db.insertWithOnConflict("downloadinfo", null, info(info), SQLiteDatabase.CONFLICT_REPLACE);
	}

	public static void updateDownloadInfo(DownloadInfo info) {
		// Matches by title, so a title with no record changes nothing, unlike addDownloadInfo.
		db.update("downloadinfo", info(info), "title = ?", new String[]{info.getTitle()});
	}

	public static boolean hasDownloadInfo(String title) {
		return getDownloadInfo(title) != null;
	}

	/** The record of a title; null for none (or no title). */
	public static DownloadInfo getDownloadInfo(String title) {
		// Returns null before querying, so a null title is never bound as a query argument.
		if (title == null) return null;
		List<DownloadInfo> list = downloadInfos("title = ?", new String[]{title});
		// title is the table's key, so the list holds at most one record.
		return list.isEmpty() ? null : list.get(0);
	}

	public static List<DownloadInfo> getDownloadInfos() {
		return downloadInfos(null, null);
	}

	public static void saveData() {
	}

	// ---- the employment class's copies ----

	public static List<Jyb_CourseBean> jyb_queryCourseList() {
		// Same as queryCourseList but on jyb_course, filling Jyb_CourseBean objects through the
		// shared generic reader.
		List<Jyb_CourseBean> list = new ArrayList<Jyb_CourseBean>();
		Cursor c = courses("jyb_");
		while (c.moveToNext()) list.add(readCourse(c, new Jyb_CourseBean()));
		c.close();
		return list;
	}

	public static void jyb_insertCourse(Jyb_CourseBean course) {
		insertCourse("jyb_", course);
	}

	public static List<Jyb_VideoBean> jyb_queryVideoByCourseId(String courseId) {
		List<Jyb_VideoBean> list = new ArrayList<Jyb_VideoBean>();
		Cursor c = videos("jyb_", courseId);
		while (c.moveToNext()) list.add(readVideo(c, new Jyb_VideoBean()));
		c.close();
		return list;
	}

	public static void insert_jyb_Video(Jyb_VideoBean v) {
		insertVideo("jyb_", v);
	}

	public static void jyb_updateVideo(Jyb_VideoBean v) {
		updateVideo("jyb_", v);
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

	private static Cursor courses(String prefix) {
		// The prefix is pasted into the table name, not bound; the callers here pass only the
		// empty prefix or jyb_.
		return db.rawQuery("SELECT courseId, title, img FROM " + prefix + "course", null);
	}

	/**
	 * Generic so one reader fills both CourseBean and Jyb_CourseBean; indexes 0 to 2 follow the
	 * SELECT order in courses.
	 */
	private static <T extends CourseBean> T readCourse(Cursor c, T course) {
		course.setCourseId(c.getString(0));
		course.setTitle(c.getString(1));
		course.setImg(c.getString(2));
		return course;
	}

	private static void insertCourse(String prefix, CourseBean course) {
		ContentValues values = new ContentValues();
		values.put("courseId", course.getCourseId());
		values.put("title", course.getTitle());
		values.put("img", course.getImg());
		db.insertWithOnConflict(prefix + "course", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	private static Cursor videos(String prefix, String courseId) {
		// rowid order is insertion order; because CONFLICT_REPLACE deletes the old row and inserts
		// a new one, a re-inserted video moves to the end.
		return db.rawQuery("SELECT cloudId, courseId, title, duration, identity, progress, cid, state FROM "
				+ prefix + "video WHERE courseId = ? ORDER BY rowid", new String[]{courseId});
	}

	/**
	 * Indexes 0 to 7 must follow the column order of the SELECT in videos.
	 */
	private static <T extends VideoBean> T readVideo(Cursor c, T v) {
		v.setCloudId(c.getString(0));
		v.setCourseId(c.getString(1));
		v.setTitle(c.getString(2));
		v.setDuration(c.getString(3));
		v.setIdentity(c.getString(4));
		v.setProgress(c.getString(5));
		v.setCid(c.getInt(6));
		v.setState(c.getInt(7));
		return v;
	}

	private static void insertVideo(String prefix, VideoBean v) {
		db.insertWithOnConflict(prefix + "video", null, video(v), SQLiteDatabase.CONFLICT_REPLACE);
	}

	private static void updateVideo(String prefix, VideoBean v) {
		// Writes every column, keys included, with the bean's own key values, so the keys stay the
		// same.
		db.update(prefix + "video", video(v), "cloudId = ? AND courseId = ?", new String[]{v.getCloudId(), v.getCourseId()});
	}

	private static ContentValues video(VideoBean v) {
		ContentValues values = new ContentValues();
		values.put("cloudId", v.getCloudId());
		values.put("courseId", v.getCourseId());
		values.put("title", v.getTitle());
		values.put("duration", v.getDuration());
		values.put("identity", v.getIdentity());
		values.put("progress", v.getProgress());
		values.put("cid", v.getCid());
		values.put("state", v.getState());
		return values;
	}

	private static ContentValues info(DownloadInfo info) {
		ContentValues values = new ContentValues();
		values.put("title", info.getTitle());
		values.put("videoId", info.getVideoId());
		values.put("progress", info.getProgress());
		values.put("progressText", info.getProgressText());
		values.put("status", info.getStatus());
		// A null createTime is stored as 0 and read back as new Date(0), not as null.
		values.put("createTime", info.getCreateTime() == null ? 0 : info.getCreateTime().getTime());
		return values;
	}

	private static List<DownloadInfo> downloadInfos(String where, String[] args) {
		List<DownloadInfo> list = new ArrayList<DownloadInfo>();
		// Columns are listed in the DownloadInfo constructor's parameter order, which the loop
		// below relies on.
		Cursor c = db.query("downloadinfo", new String[]{"videoId", "title", "progress", "progressText", "status", "createTime"},
				where, args, null, null, "rowid");
		while (c.moveToNext()) {
			list.add(new DownloadInfo(c.getString(0), c.getString(1), c.getInt(2), c.getString(3), c.getInt(4), new Date(c.getLong(5))));
		}
		c.close();
		return list;
	}
}
