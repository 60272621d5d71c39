package com.zendatia.hxsdzyb.data.entity;

/**
 * 进入直播间、签到、签退、人气的返回：这一部分不读取其内容
 */
public class zybSignReturnEntity {
}
