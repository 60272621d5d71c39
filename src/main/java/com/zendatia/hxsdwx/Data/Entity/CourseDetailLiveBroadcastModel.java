/*
 * Holds one live session of a course (course and live ids, names, status, replay links, start and
 * end times, teacher name and avatar, two flags and a list of replay segments) and makes it
 * Parcelable so it can cross Android component boundaries. writeToParcel and the Parcel
 * constructor must handle the fields in the same order and with the same encodings. CREATOR is
 * what the framework calls to rebuild an object. The replay segments travel as a fastjson string
 * rather than as parcelable objects.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import java.util.Date;
import java.util.List;

public class CourseDetailLiveBroadcastModel implements Parcelable {
    private int course_id;
    private String course_name;
    private int live_id;
    private int live_status;
    private String live_title;
    private String live_type;
    /**
     * Each entry is a URL string. A null list and an empty list stay distinct through parcelling,
     * since writeStringList and createStringArrayList keep null as null.
     */
    private List<String> replay_url;
    private Date start_time;
    private Date end_time;
    private String teacher_name;
    private String teacher_avatar;
    /**
     * choosed and downLoad are each parcelled as one byte, so a value set before the object is
     * sent is still set on the receiving side.
     */
    private boolean choosed;
    private boolean downLoad;
    /**
     * Unlike the other fields, this list is parcelled as fastjson text and parsed back into new
     * ReplayDetail objects, so the receiver gets copies rather than the same instances.
     */
    private List<ReplayDetail> replay_detail;

    /**
     * Public empty constructor, so an instance can be built and filled through setters without a
     * Parcel.
     */
    public CourseDetailLiveBroadcastModel() {
    }

    /**
     * 回放的一段
     */
    public static class ReplayDetail {
        /**
         * ReplayDetail is static and has only the implicit no-arg constructor, which lets
         * JSON.parseArray create it and fill id, title and url through the setters; adding a
         * required constructor argument would stop the Parcel constructor from rebuilding
         * replay_detail.
         */
        private int id;
        private String title;
        private String url;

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

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getLive_id() {
        return live_id;
    }

    public void setLive_id(int live_id) {
        this.live_id = live_id;
    }

    public int getLive_status() {
        return live_status;
    }

    public void setLive_status(int live_status) {
        this.live_status = live_status;
    }

    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public String getLive_type() {
        return live_type;
    }

    public void setLive_type(String live_type) {
        this.live_type = live_type;
    }

    public List<String> getReplay_url() {
        return replay_url;
    }

    public void setReplay_url(List<String> replay_url) {
        this.replay_url = replay_url;
    }

    public Date getStart_time() {
        return start_time;
    }

    public void setStart_time(Date start_time) {
        this.start_time = start_time;
    }

    public Date getEnd_time() {
        return end_time;
    }

    public void setEnd_time(Date end_time) {
        this.end_time = end_time;
    }

    public List<ReplayDetail> getReplay_detail() {
        return replay_detail;
    }

    public void setReplay_detail(List<ReplayDetail> replay_detail) {
        this.replay_detail = replay_detail;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_avatar() {
        return teacher_avatar;
    }

    public void setTeacher_avatar(String teacher_avatar) {
        this.teacher_avatar = teacher_avatar;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    public boolean isDownLoad() {
        return downLoad;
    }

    public void setDownLoad(boolean downLoad) {
        this.downLoad = downLoad;
    }

    /**
     * Reads the fields strictly in the order writeToParcel wrote them. Any field added, removed or
     * moved on one side must change on the other as well, or every later value is read from the
     * wrong position.
     */
    protected CourseDetailLiveBroadcastModel(Parcel in) {
        course_id = in.readInt();
        course_name = in.readString();
        live_id = in.readInt();
        live_status = in.readInt();
        live_title = in.readString();
        live_type = in.readString();
        replay_url = in.createStringArrayList();
        // -1 is the marker writeToParcel uses for a null Date. A start_time of 1000 ms is written
        // as 1000 and read back as new Date(1000), while null is written as -1 and read back as
        // null.
        long start = in.readLong();
        start_time = start == -1 ? null : new Date(start);
        long end = in.readLong();
        end_time = end == -1 ? null : new Date(end);
        teacher_name = in.readString();
        teacher_avatar = in.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 that writeToParcel stores.
        choosed = in.readByte() != 0;
        downLoad = in.readByte() != 0;
        // Parses the JSON text produced by JSON.toJSONString in writeToParcel back into
        // ReplayDetail objects.
        replay_detail = JSON.parseArray(in.readString(), ReplayDetail.class);
    }

    @Override
    public int describeContents() {
        // 0 means the parcelled content holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(course_id);
        dest.writeString(course_name);
        dest.writeInt(live_id);
        dest.writeInt(live_status);
        dest.writeString(live_title);
        dest.writeString(live_type);
        dest.writeStringList(replay_url);
        // Dates are flattened to milliseconds through getTime, with -1 written for null so the
        // reader can tell the two apart.
        dest.writeLong(start_time == null ? -1 : start_time.getTime());
        dest.writeLong(end_time == null ? -1 : end_time.getTime());
        dest.writeString(teacher_name);
        dest.writeString(teacher_avatar);
        dest.writeByte((byte) (choosed ? 1 : 0));
        dest.writeByte((byte) (downLoad ? 1 : 0));
        // replay_detail goes through fastjson as a single string because ReplayDetail does not
        // implement Parcelable.
        dest.writeString(JSON.toJSONString(replay_detail));
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the protected constructor, and newArray returns a typed array of the requested size.
     */
    public static final Creator<CourseDetailLiveBroadcastModel> CREATOR = new Creator<CourseDetailLiveBroadcastModel>() {
        @Override
        public CourseDetailLiveBroadcastModel createFromParcel(Parcel in) {
            return new CourseDetailLiveBroadcastModel(in);
        }

        @Override
        public CourseDetailLiveBroadcastModel[] newArray(int size) {
            return new CourseDetailLiveBroadcastModel[size];
        }
    };
}
