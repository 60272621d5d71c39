package com.zendatia.hxsdzyb.data.entity;

import com.zendatia.commonbusiness.data.entity.StreamInfo;

/**
 * 直播流地址：清晰度 → hls 地址
 */
public class zybStreamInfo extends StreamInfo {
}
