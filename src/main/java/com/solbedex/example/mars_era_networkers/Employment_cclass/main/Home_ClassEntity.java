/*
 * Plain data holder with one field and one getter and setter per class attribute, with no checks
 * on the values.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.main;

/**
 * Holds one employment class as parsed by getClassList. class_real_name, professional_name,
 * start_time, learn_type, pay_status and start_status are not set there, so they stay null for
 * list rows.
 */
public class Home_ClassEntity {
	
	/**
	 * Passed to the detail screen as the "ec_class_id" extra when the row's button is pressed.
	 */
	private String class_id;
	private String class_name;
	private String class_real_name;
	private String class_intro;//	该就业班的简介
	private String professional_name;//	专业名称
	private String professional_id;//	专业ID
	private String start_time;//	本班课程开课日期
	private String end_time;//	就业班的结课日期
	private String learn_type;//	学习方式
	private String pay_status;//	缴费状态
	private String start_status;//	是否开课
	/**
	 * Kept as text because the adapter compares it with "0" to decide the wording of the remaining
	 * time.
	 */
	private String remain_week;//	剩余周数 
	/**
	 * Filled from the JSON key "remain_day"; optString gives "" rather than null, so the adapter's
	 * equals calls on it do not meet null.
	 */
	private String remain_da;//	剩余天数 
	/**
	 * Whole number read with optInt, 0 when absent; the adapter multiplies it by 3 for the
	 * circular bar.
	 */
	private int remain_scal;//	剩余比例
	private String phase_id;//	学习的阶段ID
	/**
	 * Read with optInt and shown directly on the row's linear progress bar; 0 when absent.
	 */
	private int progress;//	学习进度
	/**
	 * Shown in the row image through BitmapUtils.
	 */
	private String img_url;//	就业班首页的小图
	
	
	public String getClass_id() {
		return class_id;
	}
	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}
	public String getClass_name() {
		return class_name;
	}
	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}
	public String getClass_real_name() {
		return class_real_name;
	}
	public void setClass_real_name(String class_real_name) {
		this.class_real_name = class_real_name;
	}
	public String getClass_intro() {
		return class_intro;
	}
	public void setClass_intro(String class_intro) {
		this.class_intro = class_intro;
	}
	
	public String getPhase_id() {
		return phase_id;
	}
	public void setPhase_id(String phase_id) {
		this.phase_id = phase_id;
	}
	public String getProfessional_name() {
		return professional_name;
	}
	public void setProfessional_name(String professional_name) {
		this.professional_name = professional_name;
	}
	public String getProfessional_id() {
		return professional_id;
	}
	public void setProfessional_id(String professional_id) {
		this.professional_id = professional_id;
	}
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public String getLearn_type() {
		return learn_type;
	}
	public void setLearn_type(String learn_type) {
		this.learn_type = learn_type;
	}
	public String getPay_status() {
		return pay_status;
	}
	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}
	public int getProgress() {
		return progress;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public String getStart_status() {
		return start_status;
	}
	public void setStart_status(String start_status) {
		this.start_status = start_status;
	}
	public String getRemain_week() {
		return remain_week;
	}
	public void setRemain_week(String remain_week) {
		this.remain_week = remain_week;
	}
	public String getRemain_da() {
		return remain_da;
	}
	public void setRemain_da(String remain_da) {
		this.remain_da = remain_da;
	}
	public int getRemain_scal() {
		return remain_scal;
	}
	public void setRemain_scal(int remain_scal) {
		this.remain_scal = remain_scal;
	}
	

}
