/*
 * Stores one video record: a nullable Long video_id and int links to the course, chapter and
 * course video. It also keeps the title, a float size, an identify string, category, status and
 * learning flags, and a chat message. Beyond these it holds an isChoosed selection flag that no
 * constructor sets and that starts false. There is no validation; each accessor reads or writes
 * one field directly.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class SQLiteVideo {
    private Long video_id;
    private int course_id;
    private int course_chapter_id;
    private String video_title;
    private float video_size;
    private String identify;
    private int category;
    private int video_status;
    private int course_video_id;
    private String chat_msg;
    private int learn_status;


    public SQLiteVideo(){

    }

    /**
     * Takes every stored field except isChoosed, in declaration order, so a video built here is
     * unselected until a setter changes it.
     */
    public SQLiteVideo(Long video_id, int course_id, int course_chapter_id, String video_title, float video_size, String identify, int category, int video_status, int course_video_id, String chat_msg, int learn_status){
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

    public Long getVideo_id() {
        return video_id;
    }

    /**
     * video_id is the only boxed id, so it alone can be null; the other ids read 0 when unset.
     */
    public void setVideo_id(Long video_id) {
        this.video_id = video_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_chapter_id() {
        return course_chapter_id;
    }

    public void setCourse_chapter_id(int course_chapter_id) {
        this.course_chapter_id = course_chapter_id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public float getVideo_size() {
        return video_size;
    }

    /**
     * The size is stored as the float given, with no rounding or range check.
     */
    public void setVideo_size(float video_size) {
        this.video_size = video_size;
    }

    public String getIdentify() {
        return identify;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * setChoosed and setIsChoosed both write this one field, and isChoosed() and getIsChoosed()
     * both read it. A change through either pair shows through the other.
     */
    private boolean isChoosed = false;

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public int getVideo_status() {
        return video_status;
    }

    public void setVideo_status(int video_status) {
        this.video_status = video_status;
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

    public boolean getIsChoosed() {
        return this.isChoosed;
    }

    public void setIsChoosed(boolean isChoosed) {
        this.isChoosed = isChoosed;
    }
}
