/*
 * Plain data holder for one task row, with nine string fields set through the constructor or
 * setters and read by GriderviewAdapter to fill and style grid items.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.two;

public class GrideviewEntity  {
	private String task_id;
	private String phase_id;
	private String class_id;
	private String task_name;
	private String task_target;
	private String task_time;
	/**
	 * GriderviewAdapter compares this against "1", "10", "20" and "30", so it must be non-null
	 * before binding.
	 */
	private String task_status;
	/**
	 * Read only for status "20" rows, where "A" to "D" select a star image.
	 */
	private String task_level;
	private String button_content;
	
	/**
	 * Leaves every field null; the status must be set before the adapter binds this entity.
	 */
	public GrideviewEntity(){
		
	}

	/**
	 * Arguments are assigned in field order; since all nine are Strings, swapped arguments still
	 * compile without error.
	 */
	public GrideviewEntity(String task_id, String phase_id, String class_id,
			String task_name, String task_target, String task_time,
			String task_status, String task_level, String button_content) {
		super();
		this.task_id = task_id;
		this.phase_id = phase_id;
		this.class_id = class_id;
		this.task_name = task_name;
		this.task_target = task_target;
		this.task_time = task_time;
		this.task_status = task_status;
		this.task_level = task_level;
		this.button_content = button_content;
	}

	public String getTask_id() {
		return task_id;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

	public String getPhase_id() {
		return phase_id;
	}

	public void setPhase_id(String phase_id) {
		this.phase_id = phase_id;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getTask_name() {
		return task_name;
	}

	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}

	public String getTask_target() {
		return task_target;
	}

	public void setTask_target(String task_target) {
		this.task_target = task_target;
	}

	public String getTask_time() {
		return task_time;
	}

	public void setTask_time(String task_time) {
		this.task_time = task_time;
	}

	

	public String getTask_status() {
		return task_status;
	}

	public void setTask_status(String task_status) {
		this.task_status = task_status;
	}

	public String getTask_level() {
		return task_level;
	}

	public void setTask_level(String task_level) {
		this.task_level = task_level;
	}

	public String getButton_content() {
		return button_content;
	}

	public void setButton_content(String button_content) {
		this.button_content = button_content;
	}
}
