/*
 * Two fixed int codes, 1 and 2, named as course database types.
 */
package com.zendatia.hxsdwx.Data.Entity;

public class SQLiteConstants {
    public static final int WX_COURSE_DB_TYPE = 1;
    public static final int ZYB_COURSE_DB_TYPE = 2;
}
