/*
 * Province entry holding a name and a list of child City items, each with one string value. Lists
 * are returned as stored.
 */
package com.zendatia.hxsdhx.data.entity;

import java.util.List;

/**
 * 省份及其城市（/me/region）
 */
public class regionEntity {
    private String name;
    /**
     * Null until set, so callers should check it before iterating.
     */
    private List<City> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<City> getChild() {
        return child;
    }

    public void setChild(List<City> child) {
        this.child = child;
    }

    /**
     * 城市
     */
    public static class City {
        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
