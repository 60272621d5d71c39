/*
 * Describes one academy entry for navigation: its id, name and icon URL, an integer jump type, a
 * target string, a params string and an is_login flag. The class only stores these values. Nothing
 * here interprets academy_jump_type, target or params, and each getter returns its value exactly
 * as set, with null strings, 0 and false on a fresh object.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class NavigationModel {
    private String academy_id;
    private String academy_name;
    private int academy_jump_type;
    private String target;
    private String params;
    private String academy_icon_url;
    private boolean is_login;

    public String getAcademy_id() {
        return academy_id;
    }

    public void setAcademy_id(String academy_id) {
        this.academy_id = academy_id;
    }

    public String getAcademy_name() {
        return academy_name;
    }

    public void setAcademy_name(String academy_name) {
        this.academy_name = academy_name;
    }

    public int getAcademy_jump_type() {
        return academy_jump_type;
    }

    public void setAcademy_jump_type(int academy_jump_type) {
        this.academy_jump_type = academy_jump_type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getAcademy_icon_url() {
        return academy_icon_url;
    }

    public void setAcademy_icon_url(String academy_icon_url) {
        this.academy_icon_url = academy_icon_url;
    }

    public boolean isIs_login() {
        return is_login;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }
}
