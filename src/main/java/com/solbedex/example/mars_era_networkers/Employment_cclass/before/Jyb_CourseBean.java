package com.solbedex.example.mars_era_networkers.Employment_cclass.before;

import com.solbedex.example.mars_era_networkers.download.CourseBean;

/** An employment-class course whose videos are downloaded. */
public class Jyb_CourseBean extends CourseBean {
}
