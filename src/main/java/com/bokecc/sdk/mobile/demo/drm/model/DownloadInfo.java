/*
 * Holds one download's record as DataSet stores it in downloadinfo: the id, title, createTime and
 * definition are fixed once built, while progress, its text and status change through setters as
 * the download runs.
 */
package com.bokecc.sdk.mobile.demo.drm.model;

import java.util.Date;

/** A download's record: video id, title (its key), progress, status (100 wait ... 400 done). */
public class DownloadInfo {
	private String videoId;
	private String title;
	private int progress;
	private String progressText;
	private int status;
	private Date createTime;
	/** The definition chosen for the download; -1 leaves the downloader its own default. */
	private int definition = -1;

	/**
	 * Leaves definition at -1: this constructor doesn't set it, and DataSet neither stores nor
	 * restores it, so every record read back from the store reports -1.
	 */
	public DownloadInfo(String videoId, String title, int progress, String progressText, int status, Date createTime) {
		this.videoId = videoId;
		this.title = title;
		this.progress = progress;
		this.progressText = progressText;
		this.status = status;
		this.createTime = createTime;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getTitle() {
		return title;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public String getProgressText() {
		return progressText;
	}

	public void setProgressText(String progressText) {
		this.progressText = progressText;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public int getDefinition() {
		return definition;
	}
}
