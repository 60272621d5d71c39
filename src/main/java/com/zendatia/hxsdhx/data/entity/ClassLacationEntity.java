/*
 * Serializable pair of longitude and latitude kept as strings. Callers must parse them before
 * doing any distance math.
 */
package com.zendatia.hxsdhx.data.entity;

import java.io.Serializable;

/**
 * 班级上课地点的经纬度（可呼叫技术支持的范围中心）
 */
public class ClassLacationEntity implements Serializable {
    private String longitude;
    private String latitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
