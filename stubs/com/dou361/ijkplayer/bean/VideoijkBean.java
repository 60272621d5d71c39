/*
 * Stand-in for the ijkplayer library fork's play source bean: one stream (definition name and
 * URL) of a video, with the flag that marks the one to play.
 */
package com.dou361.ijkplayer.bean;

public class VideoijkBean {
    private String stream;
    private String url;
    private boolean select;

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
