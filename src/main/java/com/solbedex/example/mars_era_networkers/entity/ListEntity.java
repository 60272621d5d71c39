/*
 * Serializable holder for one listed course: class id, title, cover id, duration, play count and
 * price as strings, a period count, a type and a viewing flag. All fields are private and are
 * filled by the nine-argument constructor or the setters, while the no-argument constructor leaves
 * them null or 0.
 */
package com.solbedex.example.mars_era_networkers.entity;

import java.io.Serializable;

public class ListEntity  implements Serializable {

    public ListEntity() {
    }

	/**
	 * Fixed version id that Java serialization compares on reading, so saved copies load only
	 * while this value matches; changing it makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private int class_id;
	private String  title;
	private String cover_id;
	private String duration;
	/**
	 * Play count and price are kept as strings, so a caller doing arithmetic on them has to parse
	 * them first.
	 */
	private String play_number;
	private String price;
	private int period_num;
	private int type;
	private int vip_free; // 是否可观看
	

	public ListEntity(int class_id, String title, String cover_id,
			String duration, String play_number, String price, int period_num,
			int type, int vip_free) {
		super();
		this.class_id = class_id;
		this.title = title;
		this.cover_id = cover_id;
		this.duration = duration;
		this.play_number = play_number;
		this.price = price;
		this.period_num = period_num;
		this.type = type;
		this.vip_free = vip_free;
	}

	public int getClass_id() {
		return class_id;
	}

	public void setClass_id(int class_id) {
		this.class_id = class_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCover_id() {
		return cover_id;
	}

	public void setCover_id(String cover_id) {
		this.cover_id = cover_id;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getPlay_number() {
		return play_number;
	}

	public void setPlay_number(String play_number) {
		this.play_number = play_number;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getPeriod_num() {
		return period_num;
	}

	public void setPeriod_num(int period_num) {
		this.period_num = period_num;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getVip_free() {
		return vip_free;
	}

	public void setVip_free(int vip_free) {
		this.vip_free = vip_free;
	}

	/**
	 * Static accessor that returns the constant serialization id, the same for every instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}


}
