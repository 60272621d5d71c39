/*
 * Serializable data holder for a work's detail. It holds the id, title, author, creation time,
 * HTML body, support state and count, share link, and a nested VideoInfo. VideoInfo keeps the
 * cover URLs in a map and the play addresses as a list of VideoUrlEntity. Both classes only store
 * and return values, with no checks on what they are given.
 */
package com.zendatia.product.data.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 作品详情
 */
public class ProductDetailEntity implements Serializable {
    private int id;
    private String title;
    private String user_avatar;
    private String user_nickname;
    private int user_id;
    private String created_at;
    /**
     * Markup kept as a raw string.
     */
    private String content_html;
    /**
     * Kept as an int rather than a boolean; the class enforces no range.
     */
    private int is_support;
    /**
     * A plain count, set on its own; nothing here ties it to is_support.
     */
    private int support_num;
    private String share_url;
    /**
     * Null until set, so readers must check it before using its fields.
     */
    private VideoInfo video_info;

    public ProductDetailEntity() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getContent_html() {
        return content_html;
    }

    public void setContent_html(String content_html) {
        this.content_html = content_html;
    }

    public int getIs_support() {
        return is_support;
    }

    public void setIs_support(int is_support) {
        this.is_support = is_support;
    }

    public int getSupport_num() {
        return support_num;
    }

    public void setSupport_num(int support_num) {
        this.support_num = support_num;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public VideoInfo getVideo_info() {
        return video_info;
    }

    public void setVideo_info(VideoInfo video_info) {
        this.video_info = video_info;
    }

    /**
     * 作品视频：type 1 点播，2 外部嵌入代码；status 1 可播放；cover_url 按序号给封面
     */
    public static class VideoInfo implements Serializable {
        /**
         * Any int is accepted; nothing here checks it against the codes in the class comment.
         */
        private int type;
        private int status;
        /**
         * Embed code text, stored as given.
         */
        private String import_code;
        /**
         * Keys are strings, so a cover is looked up by its number as text, for example "1".
         */
        private Map<String, String> cover_url;
        /**
         * One entry per quality, each pairing a title with a play address.
         */
        private List<VideoUrlEntity> m3u8_url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getImport_code() {
            return import_code;
        }

        public void setImport_code(String import_code) {
            this.import_code = import_code;
        }

        public Map<String, String> getCover_url() {
            return cover_url;
        }

        public void setCover_url(Map<String, String> cover_url) {
            this.cover_url = cover_url;
        }

        public List<VideoUrlEntity> getM3u8_url() {
            return m3u8_url;
        }

        public void setM3u8_url(List<VideoUrlEntity> m3u8_url) {
            this.m3u8_url = m3u8_url;
        }
    }
}
