/*
 * Data holder for one child entry, an int id plus three strings. The empty constructor lets the
 * fields be filled one by one through the setters, while the four-argument one sets them all at
 * once in declared order.
 */
package com.solbedex.example.mars_era_networkers.play.adapter;

public class ChildShiTi {
    private int cid;            //子集ID
    private String cTilt;    //标题
    private String duration; //时长
    private String cloud_id; //视频ID(可播放的id)

    public ChildShiTi() {

    }

    public ChildShiTi(int cid, String cTilt, String duration, String cloud_id) {
        this.cid = cid;
        this.cTilt = cTilt;
        this.duration = duration;
        this.cloud_id = cloud_id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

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
}
