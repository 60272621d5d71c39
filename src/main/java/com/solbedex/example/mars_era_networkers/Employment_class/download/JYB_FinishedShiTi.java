/*
 * Data holder for one downloaded video row. It carries section, title, size and image texts, the
 * cloud id that JYB_FinishedAdapter.updateDataState uses to find the row, and the course id. It
 * also holds three numbers the adapter turns into display: a selection code, a download state code
 * and a progress percentage. It has only getters, setters and two constructors, and none of them
 * check their values.
 */
package com.solbedex.example.mars_era_networkers.Employment_class.download;

public class JYB_FinishedShiTi {
	private int jyb_f_id;		//课程id
	private String jyb_f_section;//第几节
	private String jyb_f_title;  //课程名称
	private String jyb_f_size;   //大小
	private String jyb_f_img;    //图片
	/**
	 * Stays null when the no-argument constructor is used; updateDataState calls equals on this
	 * value, so it must be set before such an item is placed in an adapter's list.
	 */
	private String jyb_cloud_id=null; //video_id
	private String jyb_course_id; //课程id
	/**
	 * Read by the adapter as an icon code: 0 shows nochecked, 1 shows checkedd, and 2 or any other
	 * value shows yixuan.
	 */
	private int jyb_state=0; //是否已经选中
	
	/**
	 * Mapped by the adapter as 0 waiting, 1 downloading, 2 finished and 3 paused.
	 */
	private int jyb_downloadState; //下载状态
	/**
	 * Percentage measured against the adapter's progress maximum of 100; updateDataState leaves it
	 * unchanged when the new state is 3.
	 */
	private int jyb_progress;      //下载进度
	private String jyb_downloadSize; //已下载的数据
	public JYB_FinishedShiTi() {
		super();
	}
	/**
	 * Assigns all eleven fields in parameter order; nothing is validated or derived.
	 */
	public JYB_FinishedShiTi(int jyb_f_id, String jyb_f_section,
			String jyb_f_title, String jyb_f_size, String jyb_f_img,
			String jyb_cloud_id, String jyb_course_id, int jyb_state,
			int jyb_downloadState, int jyb_progress, String jyb_downloadSize) {
		super();
		this.jyb_f_id = jyb_f_id;
		this.jyb_f_section = jyb_f_section;
		this.jyb_f_title = jyb_f_title;
		this.jyb_f_size = jyb_f_size;
		this.jyb_f_img = jyb_f_img;
		this.jyb_cloud_id = jyb_cloud_id;
		this.jyb_course_id = jyb_course_id;
		this.jyb_state = jyb_state;
		this.jyb_downloadState = jyb_downloadState;
		this.jyb_progress = jyb_progress;
		this.jyb_downloadSize = jyb_downloadSize;
	}
	
	
	public int getJyb_f_id() {
		return jyb_f_id;
	}
	public void setJyb_f_id(int jyb_f_id) {
		this.jyb_f_id = jyb_f_id;
	}
	public String getJyb_f_section() {
		return jyb_f_section;
	}
	public void setJyb_f_section(String jyb_f_section) {
		this.jyb_f_section = jyb_f_section;
	}
	public String getJyb_f_title() {
		return jyb_f_title;
	}
	public void setJyb_f_title(String jyb_f_title) {
		this.jyb_f_title = jyb_f_title;
	}
	public String getJyb_f_size() {
		return jyb_f_size;
	}
	public void setJyb_f_size(String jyb_f_size) {
		this.jyb_f_size = jyb_f_size;
	}
	public String getJyb_f_img() {
		return jyb_f_img;
	}
	public void setJyb_f_img(String jyb_f_img) {
		this.jyb_f_img = jyb_f_img;
	}
	
	public String getJyb_cloud_id() {
		return jyb_cloud_id;
	}
	public void setJyb_cloud_id(String jyb_cloud_id) {
		this.jyb_cloud_id = jyb_cloud_id;
	}
	public String getJyb_course_id() {
		return jyb_course_id;
	}
	public void setJyb_course_id(String jyb_course_id) {
		this.jyb_course_id = jyb_course_id;
	}
	public int getJyb_state() {
		return jyb_state;
	}
	public void setJyb_state(int jyb_state) {
		this.jyb_state = jyb_state;
	}
	public int getJyb_downloadState() {
		return jyb_downloadState;
	}
	public void setJyb_downloadState(int jyb_downloadState) {
		this.jyb_downloadState = jyb_downloadState;
	}
	public int getJyb_progress() {
		return jyb_progress;
	}
	public void setJyb_progress(int jyb_progress) {
		this.jyb_progress = jyb_progress;
	}
	public String getJyb_downloadSize() {
		return jyb_downloadSize;
	}
	public void setJyb_downloadSize(String jyb_downloadSize) {
		this.jyb_downloadSize = jyb_downloadSize;
	}
	
}
