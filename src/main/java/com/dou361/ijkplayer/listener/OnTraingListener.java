/*
 * Four no-argument callbacks, one for each classroom action named by its methods.
 */
package com.dou361.ijkplayer.listener;

/**
* 授课教室的player上的相关操作
*/ 

public interface OnTraingListener {
    void onShowStudentList();

    void onAskQuestion();

    void onShowTeacherInfo();

    void onOpenGiftControl();
}
