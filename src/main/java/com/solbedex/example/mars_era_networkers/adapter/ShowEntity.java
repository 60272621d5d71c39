/*
 * Serializable value object for one grid entry: a class id, image source, name, count and class
 * label, all held as strings and read by ShowGriderAdapter.
 */
package com.solbedex.example.mars_era_networkers.adapter;

import java.io.Serializable;

public class ShowEntity implements Serializable{
	
	/**
	 * A fixed serialVersionUID keeps previously serialized instances readable after the class is
	 * recompiled, as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = -4211476066123213937L;
	private String class_id;
	private String rs_img;
	private String rs_name;
	private String rs_number;
	private String rs_class;

	/**
	 * The no-arg constructor leaves every field null until the setters are called.
	 */
	public ShowEntity(){};
	
	public ShowEntity(String class_id, String rs_img, String rs_name,String rs_number, String rs_class) {
		super();
		this.class_id = class_id;
		this.rs_img = rs_img;
		this.rs_name = rs_name;
		this.rs_number = rs_number;
		this.rs_class = rs_class;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public String getRs_img() {
		return rs_img;
	}

	public void setRs_img(String rs_img) {
		this.rs_img = rs_img;
	}

	public String getRs_name() {
		return rs_name;
	}

	public void setRs_name(String rs_name) {
		this.rs_name = rs_name;
	}

	public String getRs_number() {
		return rs_number;
	}

	public void setRs_number(String rs_number) {
		this.rs_number = rs_number;
	}

	public String getRs_class() {
		return rs_class;
	}

	public void setRs_class(String rs_class) {
		this.rs_class = rs_class;
	}
	
}
