/*
 * One callback passes the PlayerView instance involved to the implementing listener.
 */
package com.dou361.ijkplayer.listener;

import com.dou361.ijkplayer.widget.PlayerView;

/**
 * 在 2G/3G/4G 环境下是否可以播放视频
 */
public interface OnAllowMNCPlayListener{
    void onMNCPlay(PlayerView player);
}
