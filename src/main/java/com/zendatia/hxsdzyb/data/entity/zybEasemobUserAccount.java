package com.zendatia.hxsdzyb.data.entity;

import com.zendatia.commonbusiness.data.entity.EasemobUserAccount;

/**
 * 环信账号
 */
public class zybEasemobUserAccount extends EasemobUserAccount {
}
