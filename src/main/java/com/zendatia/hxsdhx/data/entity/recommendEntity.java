/*
 * Holds three int values with plain getters and setters. Nothing here converts them to booleans,
 * so an unset field reads 0.
 */
package com.zendatia.hxsdhx.data.entity;

public class recommendEntity {
    private int recommendjob;
    private int isexistresume;
    private int isupload;

    public int getRecommendjob() {
        return recommendjob;
    }

    public void setRecommendjob(int recommendjob) {
        this.recommendjob = recommendjob;
    }

    public int getIsexistresume() {
        return isexistresume;
    }

    public void setIsexistresume(int isexistresume) {
        this.isexistresume = isexistresume;
    }

    public int getIsupload() {
        return isupload;
    }

    public void setIsupload(int isupload) {
        this.isupload = isupload;
    }
}
