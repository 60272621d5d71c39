/*
 * Holds the full detail of one course (scalar fields, three nested objects and four typed lists)
 * and moves it between Android components as a Parcelable. The public no-argument constructor and
 * the setters build an instance; writeToParcel flattens it, and the protected Parcel constructor,
 * reached through CREATOR, rebuilds it. Those two methods must write and read the same types in
 * the same order, because a Parcel holds no field names. Nested objects and list elements use
 * their own Parcelable code: HaiBaoModel, CoursePrepurchaseInfo and activityPlanning go through
 * writeParcelable, and each list goes through its element type's CREATOR.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CourseDetailModel implements Parcelable{

    private int course_id;
    private String course_desc;
    private String course_name;
    /**
     * The price is a float and travels with writeFloat/readFloat, so changing its type means
     * changing both of those calls together.
     */
    private float course_price;
    private int is_allow_learn;
    private long duration;
    private String serial;
    /**
     * play_nums and view_nums are Strings while learning_nums is an int, so they travel with
     * writeString and writeInt respectively; a type change must be made on the write and read
     * sides together.
     */
    private String play_nums;
    private String view_nums;
    private int learning_nums;
    /**
     * 听课记录时要的课程直播形式的id
     * */
    private int curr_course_video_id;
    private String course_cover_url;
    private String app_detail_intro;
    private int is_collect;
    private int is_buy;
    /**
     * 是否已结课：0 未绑定班级 或 未结课，1 已结课
     * */
    private int is_finish = 0;
    /**
     * 是否禁止购买：0 正常，1 禁止购买
     * */
    private int is_freeze = 0;
    /**
     * 是否有直播中/未开始;（ 0 没有，1 有）
     * */
    private int  is_have_zhibo = 0;
    /**
     * 有效期，单位:分钟
     * */
    private long effectice_time = 0;

    /**
     * 进行中的活动
     */
    private activityPlanning activity;

    private String activity_url;

    private HaiBaoModel haibao;

    /**
     * The four lists may be null: writeTypedList writes a -1 count for null and
     * createTypedArrayList turns that back into null, while an empty list comes back as an empty
     * ArrayList.
     */
    private List<CourseDetailVedioModel> video_list;

    private List<LecturerEntity> lecturer_list;

    private List<CourseDetailExercise> task_list;

    /**
     * 课程直播模块：相关直播信息或空
     * */
    private List<CourseDetailLiveBroadcastModel> zhibo_list;

    /**
     * 预购信息
     * */
    private CoursePrepurchaseInfo prepurchase_info;

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public String getCourse_desc() {
        return course_desc;
    }

    public void setCourse_desc(String course_desc) {
        this.course_desc = course_desc;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public float getCourse_price() {
        return course_price;
    }

    public void setCourse_price(float course_price) {
        this.course_price = course_price;
    }

    public int getIs_allow_learn() {
        return is_allow_learn;
    }

    public void setIs_allow_learn(int is_allow_learn) {
        this.is_allow_learn = is_allow_learn;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public String getPlay_nums() {
        return play_nums;
    }

    public void setPlay_nums(String play_nums) {
        this.play_nums = play_nums;
    }

    public String getView_nums() {
        return view_nums;
    }

    public void setView_nums(String view_nums) {
        this.view_nums = view_nums;
    }

    public int getLearning_nums() {
        return learning_nums;
    }

    public void setLearning_nums(int learning_nums) {
        this.learning_nums = learning_nums;
    }

    public String getCourse_cover_url() {
        return course_cover_url;
    }

    public void setCourse_cover_url(String course_cover_url) {
        this.course_cover_url = course_cover_url;
    }

    public String getApp_detail_intro() {
        return app_detail_intro;
    }

    public void setApp_detail_intro(String app_detail_intro) {
        this.app_detail_intro = app_detail_intro;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public List<CourseDetailVedioModel> getVideo_list() {
        return video_list;
    }

    public void setVideo_list(List<CourseDetailVedioModel> video_list) {
        this.video_list = video_list;
    }

    public List<LecturerEntity> getLecturer_list() {
        return lecturer_list;
    }

    public void setLecturer_list(List<LecturerEntity> lecturer_list) {
        this.lecturer_list = lecturer_list;
    }

    public List<CourseDetailLiveBroadcastModel> getZhibo_list() {
        return zhibo_list;
    }

    public void setZhibo_list(List<CourseDetailLiveBroadcastModel> zhibo_list) {
        this.zhibo_list = zhibo_list;
    }

    public int getCurr_course_video_id() {
        return curr_course_video_id;
    }

    public void setCurr_course_video_id(int curr_course_video_id) {
        this.curr_course_video_id = curr_course_video_id;
    }

    public int getIs_have_zhibo() {
        return is_have_zhibo;
    }

    public void setIs_have_zhibo(int is_have_zhibo) {
        this.is_have_zhibo = is_have_zhibo;
    }

    public List<CourseDetailExercise> getTask_list() {
        return task_list;
    }

    public void setTask_list(List<CourseDetailExercise> task_list) {
        this.task_list = task_list;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public void setActivity_url(String activity_url) {
        this.activity_url = activity_url;
    }

    public HaiBaoModel getHaibao() {
        return haibao;
    }

    public void setHaibao(HaiBaoModel haibao) {
        this.haibao = haibao;
    }

    public activityPlanning getActivity() {
        return activity;
    }

    public void setActivity(activityPlanning activity) {
        this.activity = activity;
    }

    public long getEffectice_time() {
        return effectice_time;
    }

    public void setEffectice_time(long effectice_time) {
        this.effectice_time = effectice_time;
    }

    public CoursePrepurchaseInfo getPrepurchase_info() {
        return prepurchase_info;
    }

    public void setPrepurchase_info(CoursePrepurchaseInfo prepurchase_info) {
        this.prepurchase_info = prepurchase_info;
    }

    public int getIs_freeze() {
        return is_freeze;
    }

    public void setIs_freeze(int is_freeze) {
        this.is_freeze = is_freeze;
    }

    public int getIs_finish() {
        return is_finish;
    }

    public void setIs_finish(int is_finish) {
        this.is_finish = is_finish;
    }

    /**
     * Leaves every object field null and every number zero, including the explicitly zeroed
     * is_finish, is_freeze, is_have_zhibo and effectice_time, until setters fill them.
     */
    public CourseDetailModel() {
    }

    /**
     * Returns 0 because nothing written here needs special handling such as a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.course_id);
        dest.writeString(this.course_desc);
        dest.writeString(this.course_name);
        dest.writeFloat(this.course_price);
        dest.writeInt(this.is_allow_learn);
        dest.writeLong(this.duration);
        dest.writeString(this.serial);
        dest.writeString(this.play_nums);
        dest.writeString(this.view_nums);
        dest.writeInt(this.learning_nums);
        dest.writeInt(this.curr_course_video_id);
        dest.writeString(this.course_cover_url);
        dest.writeString(this.app_detail_intro);
        dest.writeInt(this.is_collect);
        dest.writeInt(this.is_buy);
        dest.writeInt(this.is_finish);
        //是否禁止购买 0 正常 1禁止
        dest.writeInt(this.is_freeze);
        dest.writeInt(this.is_have_zhibo);
        dest.writeString(this.activity_url);
        dest.writeLong(this.effectice_time);
        // writeParcelable stores the object's class name before its content and accepts null, so
        // haibao, prepurchase_info and activity may each be absent.
        dest.writeParcelable(this.haibao, flags);
        // Typed lists store a count and then each element's content without a class name, so the
        // reader must name the element type through its CREATOR.
        dest.writeTypedList(this.video_list);
        dest.writeTypedList(this.lecturer_list);
        dest.writeTypedList(this.task_list);
        dest.writeTypedList(this.zhibo_list);
        dest.writeParcelable(this.prepurchase_info, flags);
        // activity is declared near the top but written last; the read in the Parcel constructor
        // is also last, and the two must stay paired.
        dest.writeParcelable(this.activity, flags);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading in exactly the same
     * order. A mismatch in type or position corrupts every field that follows it.
     */
    protected CourseDetailModel(Parcel in) {
        this.course_id = in.readInt();
        this.course_desc = in.readString();
        this.course_name = in.readString();
        this.course_price = in.readFloat();
        this.is_allow_learn = in.readInt();
        this.duration = in.readLong();
        this.serial = in.readString();
        this.play_nums = in.readString();
        this.view_nums = in.readString();
        this.learning_nums = in.readInt();
        this.curr_course_video_id = in.readInt();
        this.course_cover_url = in.readString();
        this.app_detail_intro = in.readString();
        this.is_collect = in.readInt();
        this.is_buy = in.readInt();
        this.is_finish = in.readInt();
        this.is_freeze = in.readInt();
        this.is_have_zhibo = in.readInt();
        this.activity_url = in.readString();
        this.effectice_time = in.readLong();
        // The class loader of the expected type resolves the class name stored by writeParcelable;
        // null was written for a null object and reads back as null.
        this.haibao = in.readParcelable(HaiBaoModel.class.getClassLoader());
        this.video_list = in.createTypedArrayList(CourseDetailVedioModel.CREATOR);
        this.lecturer_list = in.createTypedArrayList(LecturerEntity.CREATOR);
        this.task_list = in.createTypedArrayList(CourseDetailExercise.CREATOR);
        this.zhibo_list = in.createTypedArrayList(CourseDetailLiveBroadcastModel.CREATOR);
        this.prepurchase_info = in.readParcelable(CoursePrepurchaseInfo.class.getClassLoader());
        this.activity = in.readParcelable(activityPlanning.class.getClassLoader());
    }

    /**
     * Android locates this public static field by the name CREATOR; createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<CourseDetailModel> CREATOR = new Parcelable.Creator<CourseDetailModel>() {
        @Override
        public CourseDetailModel createFromParcel(Parcel source) {
            return new CourseDetailModel(source);
        }

        @Override
        public CourseDetailModel[] newArray(int size) {
            return new CourseDetailModel[size];
        }
    };
}
