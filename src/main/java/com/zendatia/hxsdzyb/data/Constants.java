/*
 * Integer codes for live-broadcast states, kept in one place so callers compare a broadcast's
 * state against named values.
 */
package com.zendatia.hxsdzyb.data;

public class Constants {
    /**
     * 未开播
     */
    public static final int LIVESTATE_NOSTART = 1;
    /**
     * 正在直播
     */
    public static final int LIVESTATE_PLAYING = 2;
    /**
     * 准备直播
     */
    public static final int LIVESTATE_PERPARE = 3;
    /**
     * 已完毕
     */
    public static final int LIVESTATE_PLAYED = 5;

    /**
     * Private constructor keeps the class from being instantiated.
     */
    private Constants() {

    }
}
