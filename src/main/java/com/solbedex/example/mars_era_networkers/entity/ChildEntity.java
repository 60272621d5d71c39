/*
 * Carries one lesson's id, title, duration, cloud id, identity and state as a plain bean. It is
 * Serializable because the player receives it as an Intent extra (current_paly_video) and reads
 * the lesson title from it.
 */
package com.solbedex.example.mars_era_networkers.entity;

import java.io.Serializable;

/** A lesson of a chapter. */
public class ChildEntity implements Serializable {
    private int cid;
    private String cTilt;
    private String duration;
    private String cloud_id;
    private String identity;
    private int state;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    /**
     * getcTilt is the title getter; the chapter adapter and the player both call it under this
     * name.
     */
    public String getcTilt() {
        return cTilt;
    }

    public void setcTilt(String cTilt) {
        this.cTilt = cTilt;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCloud_id() {
        return cloud_id;
    }

    public void setCloud_id(String cloud_id) {
        this.cloud_id = cloud_id;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
