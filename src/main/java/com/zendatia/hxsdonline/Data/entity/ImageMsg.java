/*
 * Nests the image field in a Data object, so reading it takes getData().getImage(); getData()
 * stays null until it is set.
 */
package com.zendatia.hxsdonline.Data.entity;

/**
 * 云信广播的图片部分.
 */
public class ImageMsg {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
