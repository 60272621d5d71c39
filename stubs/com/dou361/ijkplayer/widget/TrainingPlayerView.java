/*
 * Stand-in for the ijkplayer library fork's training-room player: a DanmukuPlayerView that also
 * keeps the class bar the screen fills (teacher, popularity, fans' avatars) and the ask-question
 * box, and turns the screen for full screen. The bar's buttons are not drawn: a test calls the
 * kept OnTraingListener as their taps would.
 */
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.dou361.ijkplayer.listener.OnTraingListener;

import java.util.ArrayList;
import java.util.List;

public class TrainingPlayerView extends DanmukuPlayerView {
    private String teacherAvatar;
    private String teacherName;
    private String fansNumber;
    private List<String> fanlist = new ArrayList<>();
    private boolean askQuestion;
    private OnTraingListener onTraingListener;

    public TrainingPlayerView(Activity activity, View rootView) {
        super(activity, rootView);
    }

    public void setOnTraingListener(OnTraingListener listener) {
        this.onTraingListener = listener;
    }

    public boolean isAskQuestion() {
        return askQuestion;
    }

    public void setCbxAskQuestionStatus(boolean checked) {
        this.askQuestion = checked;
    }

    /** Landscape when the screen is upright, upright otherwise. */
    public void toggleFullScreen() {
        boolean land = mActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mActivity.setRequestedOrientation(land ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void setTeacherAvatar(String url) {
        this.teacherAvatar = url;
    }

    public void setTxtTeacherName(String name) {
        this.teacherName = name;
    }

    public void setTxtFansNumber(String text) {
        this.fansNumber = text;
    }

    public void setFanlist(List<String> avatars) {
        this.fanlist = avatars;
    }

    public OnTraingListener getOnTraingListener() {
        return onTraingListener;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getFansNumber() {
        return fansNumber;
    }

    public List<String> getFanlist() {
        return fanlist;
    }
}
