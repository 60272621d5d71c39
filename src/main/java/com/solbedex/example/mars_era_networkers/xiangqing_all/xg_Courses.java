package com.solbedex.example.mars_era_networkers.xiangqing_all;

import com.solbedex.example.mars_era_networkers.entity.xg_CoursesEntity;

/** A course with its teacher (the course detail's entity, under the name its adapter uses). */
public class xg_Courses extends xg_CoursesEntity {
}
