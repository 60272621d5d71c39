package com.zendatia.hxsdzyb.data.entity;

import com.zendatia.commonbusiness.data.entity.SignFlagEntity;

/**
 * 是否已签到、签退
 */
public class zybSignFlagEntity extends SignFlagEntity {
}
