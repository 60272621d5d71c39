/*
 * A Serializable description of one live-room gift: its name, icon and gif addresses, value,
 * background colour, two type codes and a pair of limits. Because it is Serializable, a gift can
 * be put into an Intent or Bundle and read back whole.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;

/**
 * 直播礼物
 */
public class GiftModelNW implements Serializable {
    /**
     * The version number is fixed, so copies serialized earlier still deserialize as long as the
     * field set stays compatible.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private String icon_40;
    /**
     * The value is kept as text, so any arithmetic on it needs parsing first, and that parsing
     * fails for null or non-numeric content.
     */
    private String value;
    private int show_type;
    private int msg_type;
    private String gif;
    private String bgcolor;
    /**
     * Both limits are ints that default to 0 when never set, so a gift built without them reads 0
     * for its minimum and its maximum.
     */
    private int limit_max;
    private int limit_min;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon_40() {
        return icon_40;
    }

    public void setIcon_40(String icon_40) {
        this.icon_40 = icon_40;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public int getLimit_max() {
        return limit_max;
    }

    public void setLimit_max(int limit_max) {
        this.limit_max = limit_max;
    }

    public int getLimit_min() {
        return limit_min;
    }

    public void setLimit_min(int limit_min) {
        this.limit_min = limit_min;
    }
}
