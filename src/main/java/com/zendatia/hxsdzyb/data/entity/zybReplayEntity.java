package com.zendatia.hxsdzyb.data.entity;

import com.zendatia.commonbusiness.data.entity.ReplayEntity;

/**
 * 直播回放
 */
public class zybReplayEntity extends ReplayEntity {
}
