/*
 * Holds one category's id, code, display name and URL as a plain bean with a getter and setter per
 * field; it does no checks, so each value is whatever a caller last set.
 */
package com.solbedex.example.mars_era_networkers.entity;

/** A course category. */
public class AllClassentity {
    private int id;
    private String code;
    private String allName;
    private String allUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getAllName() {
        return allName;
    }

    public void setAllName(String allName) {
        this.allName = allName;
    }

    public String getAllUrl() {
        return allUrl;
    }

    public void setAllUrl(String allUrl) {
        this.allUrl = allUrl;
    }
}
