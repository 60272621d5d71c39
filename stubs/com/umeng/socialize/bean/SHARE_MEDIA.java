/*
 * Stand-in for the umeng share SDK's platforms (no registry serves that SDK).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE
}
