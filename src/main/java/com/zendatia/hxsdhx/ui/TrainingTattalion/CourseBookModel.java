package com.zendatia.hxsdhx.ui.TrainingTattalion;

/**
 * Event posted after a course has been booked successfully.
 */

public class CourseBookModel {
}
