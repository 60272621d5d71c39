/*
 * Stand-in for the ijkplayer library fork's chapter bean: one entry of the player's chapter list.
 * Type 0 is a playable video, type 1 a heading; chapterId is the video's id.
 */
package com.dou361.ijkplayer.bean;

public class VideoijkChapter {
    private String url;
    private int chapterId;
    private String title;
    private boolean choose;
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
