/*
 * Plain holder for one uploaded image: its storage key, its pixel size and its local file path.
 * Unlike the entity classes beside it, it does not implement Serializable.
 */
package com.zendatia.product.data.entity;


/**
 * 上传到 OSS 的一张图片：对象 key、宽高与本地路径
 */
public class ImageReturn {
    private String key;
    private int width;
    private int height;
    /**
     * Path of the local file the upload came from, kept next to its key.
     */
    private String filePath;

    public ImageReturn() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
