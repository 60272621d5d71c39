package com.zendatia.hxsdonline.Data.entity;

public class BoradMsgEntity {
    private AccidInfo accidInfo;
    private ImageMsg imageMsg;
    private TextMsg textMsg;

    public AccidInfo getAccidInfo() {
        return accidInfo;
    }

    public void setAccidInfo(AccidInfo accidInfo) {
        this.accidInfo = accidInfo;
    }

    public ImageMsg getImageMsg() {
        return imageMsg;
    }

    public void setImageMsg(ImageMsg imageMsg) {
        this.imageMsg = imageMsg;
    }

    public TextMsg getTextMsg() {
        return textMsg;
    }

    public void setTextMsg(TextMsg textMsg) {
        this.textMsg = textMsg;
    }

    public BoradMsgEntity(AccidInfo accidInfo, ImageMsg imageMsg, TextMsg textMsg) {

        this.accidInfo = accidInfo;
        this.imageMsg = imageMsg;
        this.textMsg = textMsg;
    }

    public BoradMsgEntity() {
    }
}
