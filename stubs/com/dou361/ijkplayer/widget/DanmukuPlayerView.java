/*
 * Stand-in for the ijkplayer library fork's player with danmaku (comments flying over the video):
 * a PlayerView that keeps the danmakus added to it, text and GIF ones apart, in order, and the
 * danmaku settings the screens set. Nothing is drawn, nor its send box and gift button: a test
 * calls the kept OnDanmuPlayListener as their taps would.
 */
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.view.View;

import com.dou361.ijkplayer.listener.OnDanmuPlayListener;

import java.util.ArrayList;
import java.util.List;

public class DanmukuPlayerView extends PlayerView {
    private final List<String> danmakus = new ArrayList<>();
    private final List<String> gifDanmakus = new ArrayList<>();
    private boolean danmakuShow;
    private int danmuTextSize;
    private int coolingTime;
    private OnDanmuPlayListener onDanmuPlayListener;

    public DanmukuPlayerView(Activity activity, View rootView) {
        super(activity, rootView);
    }

    public void addDanmaku(String content, boolean isSend) {
        danmakus.add(content);
    }

    /** time: the video time, in ms, at which a replayed danmaku shows. */
    public void addDanmaku(String content, long time, boolean isSend) {
        danmakus.add(content);
    }

    public void addGifDanmaku(String content, boolean isSend) {
        gifDanmakus.add(content);
    }

    public void addGifDanmaku(String content, long time, boolean isSend) {
        gifDanmakus.add(content);
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
        gifDanmakus.clear();
    }

    public void setmDanmaKuShow(boolean show) {
        this.danmakuShow = show;
    }

    public void setCurDanmuTextSize(int size) {
        this.danmuTextSize = size;
    }

    /** The cool-down of the popularity button, in ms. */
    public void setCoolingTime(int coolingTime) {
        this.coolingTime = coolingTime;
    }

    // The gift button, the send box and the size slider are not drawn.
    public void setGiftCooing() {
    }

    public void setShowPostMessageView(boolean show) {
    }

    public void isShowimgdanmuswitchProgress(boolean show) {
    }

    public void setOnDanmuPlayListener(OnDanmuPlayListener listener) {
        this.onDanmuPlayListener = listener;
    }

    public OnDanmuPlayListener getOnDanmuPlayListener() {
        return onDanmuPlayListener;
    }

    public List<String> getDanmakus() {
        return danmakus;
    }

    public List<String> getGifDanmakus() {
        return gifDanmakus;
    }

    public boolean isDanmakuShow() {
        return danmakuShow;
    }

    public int getDanmuTextSize() {
        return danmuTextSize;
    }

    public int getCoolingTime() {
        return coolingTime;
    }
}
