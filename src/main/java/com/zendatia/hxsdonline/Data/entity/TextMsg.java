/*
 * Mirrors a message body with an int type code and a nested Data holding the text and an extra
 * insertInfo string; this class itself never branches on type.
 */
package com.zendatia.hxsdonline.Data.entity;

/**
 * 云信广播的文字部分: type 9 is a course card with its insert info, any other type plain text.
 */
public class TextMsg {
    private int type;
    private Data data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String text;
        /**
         * Stored as raw text and not parsed here.
         */
        private String insertInfo;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getInsertInfo() {
            return insertInfo;
        }

        public void setInsertInfo(String insertInfo) {
            this.insertInfo = insertInfo;
        }
    }
}
