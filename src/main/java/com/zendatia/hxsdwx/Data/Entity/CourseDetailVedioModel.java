/*
 * Describes one video entry in a course detail, with a nested list of M3u8UrlBean stream entries,
 * each holding a title, an identify value and a URL. Besides the fields filled through the
 * setters, it holds two local booleans, isChoosed and isDownLoad, which are parceled as single
 * bytes. Both classes write and read their fields in matching order, and their CREATOR objects
 * rebuild instances. CourseDetailModel reads lists of this type through CREATOR.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseDetailVedioModel implements Parcelable{

    /**
     * course_video_id is the first value in the Parcel layout, ahead of video_id and course_id.
     */
    private int course_video_id;

    private int video_id;
    private int course_id;
    private String video_title;
    private String video_intro;
    /**
     * Unlike the long duration in CourseDetailModel, this duration is a String and travels with
     * writeString.
     */
    private String duration;
    private int is_try_see;
    private int is_play_auth;
    private int record_type;
    private String cover_url;
    private int view_user;
    private int progress;
    private int learn_status;
    private List<M3u8UrlBean> m3u8_url;

    /**
     * This boolean is read through isChoosed() and written through setChoosed(); it is parceled as
     * one byte.
     */
    private boolean isChoosed;

    /**
     * Parceled as one byte right after isChoosed.
     */
    private boolean isDownLoad;



    public int getVideo_id() {
        return video_id;
    }

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_intro() {
        return video_intro;
    }

    public void setVideo_intro(String video_intro) {
        this.video_intro = video_intro;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getIs_try_see() {
        return is_try_see;
    }

    public void setIs_try_see(int is_try_see) {
        this.is_try_see = is_try_see;
    }

    public int getRecord_type() {
        return record_type;
    }

    public void setRecord_type(int record_type) {
        this.record_type = record_type;
    }

    public List<M3u8UrlBean> getM3u8_url() {
        return m3u8_url;
    }

    public void setM3u8_url(List<M3u8UrlBean> m3u8_url) {
        this.m3u8_url = m3u8_url;
    }

    public int getIs_play_auth() {
        return is_play_auth;
    }

    public void setIs_play_auth(int is_play_auth) {
        this.is_play_auth = is_play_auth;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getView_user() {
        return view_user;
    }

    public void setView_user(int view_user) {
        this.view_user = view_user;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getLearn_status() {
        return learn_status;
    }

    public void setLearn_status(int learn_status) {
        this.learn_status = learn_status;
    }

    public boolean isChoosed() {
        return isChoosed;
    }

    /**
     * The parameter name differs from the field name, so the assignment reaches the field without
     * needing this.
     */
    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public boolean isDownLoad() {
        return isDownLoad;
    }

    public void setDownLoad(boolean downLoad) {
        isDownLoad = downLoad;
    }

    public int getCourse_video_id() {
        return course_video_id;
    }

    public void setCourse_video_id(int course_video_id) {
        this.course_video_id = course_video_id;
    }

    /**
     * Leaves strings and m3u8_url null, numbers 0 and both booleans false.
     */
    public CourseDetailVedioModel() {
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.course_video_id);
        dest.writeInt(this.video_id);
        dest.writeInt(this.course_id);
        dest.writeString(this.video_title);
        dest.writeString(this.video_intro);
        dest.writeString(this.duration);
        dest.writeInt(this.is_try_see);
        dest.writeInt(this.is_play_auth);
        dest.writeInt(this.record_type);
        dest.writeString(this.cover_url);
        dest.writeInt(this.view_user);
        dest.writeInt(this.progress);
        dest.writeInt(this.learn_status);
        // The stream list is written before the two flag bytes, so it must be read back before
        // them; a null list round-trips as null.
        dest.writeTypedList(this.m3u8_url);
        // A boolean is written as byte 1 for true and 0 for false.
        dest.writeByte(this.isChoosed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDownLoad ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; the stream list is rebuilt through
     * M3u8UrlBean.CREATOR.
     */
    protected CourseDetailVedioModel(Parcel in) {
        this.course_video_id = in.readInt();
        this.video_id = in.readInt();
        this.course_id = in.readInt();
        this.video_title = in.readString();
        this.video_intro = in.readString();
        this.duration = in.readString();
        this.is_try_see = in.readInt();
        this.is_play_auth = in.readInt();
        this.record_type = in.readInt();
        this.cover_url = in.readString();
        this.view_user = in.readInt();
        this.progress = in.readInt();
        this.learn_status = in.readInt();
        this.m3u8_url = in.createTypedArrayList(M3u8UrlBean.CREATOR);
        // Any nonzero byte reads as true, so a value of 1 gives true and 0 gives false.
        this.isChoosed = in.readByte() != 0;
        this.isDownLoad = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field when a Parcel holds this type, including when
     * CourseDetailModel reads its video_list.
     */
    public static final Parcelable.Creator<CourseDetailVedioModel> CREATOR = new Parcelable.Creator<CourseDetailVedioModel>() {
        @Override
        public CourseDetailVedioModel createFromParcel(Parcel source) {
            return new CourseDetailVedioModel(source);
        }

        @Override
        public CourseDetailVedioModel[] newArray(int size) {
            return new CourseDetailVedioModel[size];
        }
    };

    /**
     * Returns 0 because no written content needs special handling such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Carries one stream entry as three Strings, written and read in the order title, identify,
     * url; a null string comes back as null.
     */
    public static class M3u8UrlBean implements Parcelable{

        private String title;
        private String identify;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIdentify() {
            return identify;
        }

        public void setIdentify(String identify) {
            this.identify = identify;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.identify);
            dest.writeString(this.url);
        }

        public M3u8UrlBean() {
        }

        protected M3u8UrlBean(Parcel in) {
            this.title = in.readString();
            this.identify = in.readString();
            this.url = in.readString();
        }

        /**
         * Creator here resolves to Parcelable.Creator, which is inherited as a member type because
         * this class implements Parcelable.
         */
        public static final Creator<M3u8UrlBean> CREATOR = new Creator<M3u8UrlBean>() {
            @Override
            public M3u8UrlBean createFromParcel(Parcel source) {
                return new M3u8UrlBean(source);
            }

            @Override
            public M3u8UrlBean[] newArray(int size) {
                return new M3u8UrlBean[size];
            }
        };
    }



}
