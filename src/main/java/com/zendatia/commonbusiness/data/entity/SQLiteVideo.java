/*
 * Plain mutable record of one video row: course, chapter and status ids, a title, a size, chat
 * text and a selection flag. It is neither Serializable nor Parcelable, so it is handed around as
 * an in-memory object rather than through a Parcel or serialization.
 */
package com.zendatia.commonbusiness.data.entity;

public class SQLiteVideo {

    /**
     * The only boxed id in the record, so it may be null, for example after the no-argument
     * constructor; the other ids default to 0.
     */
    private Long video_id;
    private int course_id;
    private int course_chapter_id;
    private String video_title;
    private float video_size;
    private String identify;
    private int category;
    /**
     * The full constructor never sets this flag, so a freshly built record starts unselected.
     */
    private boolean isChoosed = false;
    private int video_status;
    private int course_video_id;
    private String chat_msg;
    private int learn_status;

    public SQLiteVideo() {
    }

    /**
     * Copies every field except isChoosed, which keeps its false default.
     */
    public SQLiteVideo(Long video_id, int course_id, int course_chapter_id, String video_title, float video_size,
                       String identify, int category, int video_status, int course_video_id, String chat_msg, int learn_status) {
        this.video_id = video_id;
        this.course_id = course_id;
        this.course_chapter_id = course_chapter_id;
        this.video_title = video_title;
        this.video_size = video_size;
        this.identify = identify;
        this.category = category;
        this.video_status = video_status;
        this.course_video_id = course_video_id;
        this.chat_msg = chat_msg;

        this.learn_status = learn_status;
    }

    public int getCourse_video_id() {
        return course_video_id;
    }

    public void setCourse_video_id(int course_video_id) {
        this.course_video_id = course_video_id;
    }

    public String getChat_msg() {
        return chat_msg;
    }

    public void setChat_msg(String chat_msg) {
        this.chat_msg = chat_msg;
    }

    public int getLearn_status() {
        return learn_status;
    }

    public void setLearn_status(int learn_status) {
        this.learn_status = learn_status;
    }

    public Long getVideo_id() {
        return this.video_id;
    }

    public void setVideo_id(Long video_id) {
        this.video_id = video_id;
    }

    public int getCourse_id() {
        return this.course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_chapter_id() {
        return this.course_chapter_id;
    }

    public void setCourse_chapter_id(int course_chapter_id) {
        this.course_chapter_id = course_chapter_id;
    }

    public String getVideo_title() {
        return this.video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    /**
     * Float value stored as given; no unit conversion or rounding is applied here.
     */
    public float getVideo_size() {
        return this.video_size;
    }

    public void setVideo_size(float video_size) {
        this.video_size = video_size;
    }

    public String getIdentify() {
        return this.identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public int getCategory() {
        return this.category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Reads the same field as getIsChoosed; the two accessor pairs stay in step because both use
     * isChoosed.
     */
    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }


    /**
     * Int status copied as is; no range is enforced, so any value the caller passes is kept.
     */
    public int getVideo_status() {
        return video_status;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
    }

    /**
     * Second accessor pair over isChoosed; setting through either pair is seen by both getters, so
     * setChoosed(true) makes getIsChoosed() return true.
     */
    public boolean getIsChoosed() {
        return this.isChoosed;
    }

    public void setIsChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }

}
