/*
 * Immutable holder for one location fix: a longitude and a latitude, both set once in the
 * constructor and read back through the getters.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.location;

/**
 * 定位结果：经度、纬度
 */
public class LocationEntity {
    private double lng;
    private double lat;

    public LocationEntity(double lng, double lat) {
        this.lng = lng;
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }
}
