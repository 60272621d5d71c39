/*
 * Four callbacks report the danmu toggle, text size progress, sent text and gift sending.
 */
package com.dou361.ijkplayer.listener;

/**
* 弹幕监听回调
*/ 

public interface OnDanmuPlayListener {

    void onDanmuSwitch(boolean isShow);

    void onSetDanmuTextSize(int progress);

    void onSendDanmu(String danmuContent);

    void onSendGift();
}
