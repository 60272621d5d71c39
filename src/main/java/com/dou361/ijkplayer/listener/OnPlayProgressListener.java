/*
 * One callback reports the current playback progress as a long value.
 */
package com.dou361.ijkplayer.listener;

/**
* 播放进度监听
*/ 

public interface OnPlayProgressListener {

    void PlayProgressChange(long progress);
}
