/*
 * Plain value holder with getters and setters and no derived logic; every field keeps the value it
 * was last given, with no checks.
 */
package com.zendatia.hxsdhx.data.entity;

public class TrainingHallModel {

    private int user_id;//用户ID
    /**
     * vip_num and spe_qua use different flag schemes. Per their comments, vip_num is 0 or 1 and
     * spe_qua is 1 or 2, so a 0 in spe_qua matches neither documented value.
     */
    private int vip_num;//vip:0无，1有
    private int integral_num;//积分值
    private int course_id;//课程id
    private int spe_qua;    //是否有专属就业资格证 1有，2无
    private boolean is_first;       //签到活动，是否第一天
    /**
     * remain_second is a long, so it can hold counts beyond the int range.
     */
    private long  remain_second;

    public int getSpe_qua() {
        return spe_qua;
    }

    public void setSpe_qua(int spe_qua) {
        this.spe_qua = spe_qua;
    }

    public boolean isIs_first() {
        return is_first;
    }

    public void setIs_first(boolean is_first) {
        this.is_first = is_first;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getVip_num() {
        return vip_num;
    }

    public void setVip_num(int vip_num) {
        this.vip_num = vip_num;
    }

    public int getIntegral_num() {
        return integral_num;
    }

    public void setIntegral_num(int integral_num) {
        this.integral_num = integral_num;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public long getRemain_second() {
        return remain_second;
    }

    public void setRemain_second(long remain_second) {
        this.remain_second = remain_second;
    }
}
