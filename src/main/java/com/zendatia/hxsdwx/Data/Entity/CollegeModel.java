/*
 * Describes one academy with an id, a name and its course list as a raw JSON array string, and
 * turns that string into typed objects on demand. generateCourselist must run before
 * getCourse_array_list, which otherwise returns null. Only the three strings go through the
 * Parcel; the transient list is skipped, so a copy rebuilt from a Parcel needs generateCourselist
 * again.
 */
package com.zendatia.hxsdwx.Data.Entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.ArrayList;
import java.util.List;

public class CollegeModel implements Parcelable {
    private String academy_id;
    private String academy_name;
    private String course_list;
    private transient List<Object> course_array_list;

    public CollegeModel() {
    }

    /**
     * 把 course_list 里的每一项转成 CourseModel，带 banner 字段的活动项转成 BannerModel。
     */
    public void generateCourselist() {
        // A new list is made first, so after this call the getter returns an empty list, not null,
        // even when course_list is empty.
        course_array_list = new ArrayList<>();
        if (TextUtils.isEmpty(course_list)) return;
        JSONArray array = JSON.parseArray(course_list);
        // Items keep the array order, so banners and courses stay mixed in the order the source
        // lists them.
        for (int i = 0; i < array.size(); i++) {
            JSONObject item = array.getJSONObject(i);
            // Either banner key marks a banner: {"banner_name":"x"} becomes a BannerModel, while
            // an item with neither key, such as {"id":1}, becomes a CourseModel.
            if (item.containsKey("banner_name") || item.containsKey("banner_img_url")) {
                course_array_list.add(item.toJavaObject(BannerModel.class));
            } else {
                course_array_list.add(item.toJavaObject(CourseModel.class));
            }
        }
    }

    public List<Object> getCourse_array_list() {
        return course_array_list;
    }

    public String getAcademy_id() {
        return academy_id;
    }

    public void setAcademy_id(String academy_id) {
        this.academy_id = academy_id;
    }

    public String getAcademy_name() {
        return academy_name;
    }

    public void setAcademy_name(String academy_name) {
        this.academy_name = academy_name;
    }

    public String getCourse_list() {
        return course_list;
    }

    public void setCourse_list(String course_list) {
        this.course_list = course_list;
    }

    /**
     * Reads the strings in the same order writeToParcel writes them; changing one order without
     * the other swaps the fields.
     */
    protected CollegeModel(Parcel in) {
        academy_id = in.readString();
        academy_name = in.readString();
        course_list = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(academy_id);
        dest.writeString(academy_name);
        dest.writeString(course_list);
    }

    public static final Creator<CollegeModel> CREATOR = new Creator<CollegeModel>() {
        @Override
        public CollegeModel createFromParcel(Parcel in) {
            return new CollegeModel(in);
        }

        @Override
        public CollegeModel[] newArray(int size) {
            return new CollegeModel[size];
        }
    };
}
