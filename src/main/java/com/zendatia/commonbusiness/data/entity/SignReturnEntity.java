/*
 * Wraps a single SignExperienceEntity under the field data; getData returns null until it is set.
 */
package com.zendatia.commonbusiness.data.entity;

/**
 * 签到、签退、人气等返回的积分和经验
 */
public class SignReturnEntity {
    private SignExperienceEntity data;

    public SignExperienceEntity getData() {
        return data;
    }

    public void setData(SignExperienceEntity data) {
        this.data = data;
    }
}
