/*
 * Plain data holder for one downloaded entry: an int id plus image source, title, c_video and size
 * strings, read by DownedAdapter when it fills a row.
 */
package com.solbedex.example.mars_era_networkers.download;

public class DownedShiTi {

	private int c_id;
	private String c_img;
	private String c_title;
	private String c_video;
	private String c_size;

	/**
	 * The no-arg constructor leaves c_id at 0 and the four strings null until they are set.
	 */
	public DownedShiTi(){};
	
	public DownedShiTi(int c_id, String c_img, String c_title, String c_video, String c_size) {
		super();
		this.c_id = c_id;
		this.c_img = c_img;
		this.c_title = c_title;
		this.c_video = c_video;
		this.c_size = c_size;
	}

	public int getC_id() {
		return c_id;
	}

	public void setC_id(int c_id) {
		this.c_id = c_id;
	}

	public String getC_img() {
		return c_img;
	}

	public void setC_img(String c_img) {
		this.c_img = c_img;
	}

	public String getC_title() {
		return c_title;
	}

	public void setC_title(String c_title) {
		this.c_title = c_title;
	}

	public String getC_video() {
		return c_video;
	}

	public void setC_video(String c_video) {
		this.c_video = c_video;
	}

	public String getC_size() {
		return c_size;
	}

	public void setC_size(String c_size) {
		this.c_size = c_size;
	}

	
}
