package com.solbedex.example.mars_era_networkers.xiangqing_all;

/** A course with its teacher. */
public class xg_Courses {
    private int id;
    private String title;
    private String intro;
    private String name;
    private String teachintro;
    private String avatar;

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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeachintro() {
        return teachintro;
    }

    public void setTeachintro(String teachintro) {
        this.teachintro = teachintro;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
