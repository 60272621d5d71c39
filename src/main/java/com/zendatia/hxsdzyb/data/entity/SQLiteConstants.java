/*
 * Type codes that separate WeChat course records (1) from zyb course records (2) in the local
 * database.
 */
package com.zendatia.hxsdzyb.data.entity;

public class SQLiteConstants {
    //微信课程
    public static final int WX_COURSE_DB_TYPE = 1;
    //zyb课程
    public static final int ZYB_COURSE_DB_TYPE = 2;
}
