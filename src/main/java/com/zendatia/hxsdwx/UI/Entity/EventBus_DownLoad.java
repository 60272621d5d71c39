/*
 * Pairs an int flag with an SQLiteCourse, both set once in the constructor. The class defines no
 * meaning for the flag values.
 */
package com.zendatia.hxsdwx.UI.Entity;

import com.zendatia.hxsdwx.Data.Entity.SQLiteCourse;

public class EventBus_DownLoad {
    private int flag;
    private SQLiteCourse course;

    public EventBus_DownLoad(int flag, SQLiteCourse course) {
        this.flag = flag;
        this.course = course;
    }

    public int getFlag() {
        return flag;
    }

    public SQLiteCourse getCourse() {
        return course;
    }
}
