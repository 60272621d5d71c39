/*
 * Data holder for one course row in the downloaded-course list: id, image, title, video count and
 * file size, each set through the constructor or setters with no checks.
 */
package com.solbedex.example.mars_era_networkers.Employment_class.download.main;

public class JYB_Down_Bean {
	private int jyb_c_id;		//课程id
	private String jyb_c_img;    //图片
	private String jyb_c_title;  //标题
	/**
	 * Kept as a String; JiuyebanFragment stores the size of a course's video list here as text, so
	 * three videos become "3".
	 */
	private String jyb_c_video;   //视频数量
	private String jyb_c_size;    //文件大小
	public JYB_Down_Bean() {
		super();
	}
	public JYB_Down_Bean(int jyb_c_id, String jyb_c_img, String jyb_c_title,
			String jyb_c_video, String jyb_c_size) {
		super();
		this.jyb_c_id = jyb_c_id;
		this.jyb_c_img = jyb_c_img;
		this.jyb_c_title = jyb_c_title;
		this.jyb_c_video = jyb_c_video;
		this.jyb_c_size = jyb_c_size;
	}
	public int getJyb_c_id() {
		return jyb_c_id;
	}
	public void setJyb_c_id(int jyb_c_id) {
		this.jyb_c_id = jyb_c_id;
	}
	public String getJyb_c_img() {
		return jyb_c_img;
	}
	public void setJyb_c_img(String jyb_c_img) {
		this.jyb_c_img = jyb_c_img;
	}
	public String getJyb_c_title() {
		return jyb_c_title;
	}
	public void setJyb_c_title(String jyb_c_title) {
		this.jyb_c_title = jyb_c_title;
	}
	public String getJyb_c_video() {
		return jyb_c_video;
	}
	public void setJyb_c_video(String jyb_c_video) {
		this.jyb_c_video = jyb_c_video;
	}
	public String getJyb_c_size() {
		return jyb_c_size;
	}
	public void setJyb_c_size(String jyb_c_size) {
		this.jyb_c_size = jyb_c_size;
	}
	   

}
