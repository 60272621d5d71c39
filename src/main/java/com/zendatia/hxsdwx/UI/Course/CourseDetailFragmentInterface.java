/*
 * Declares one callback, OnFragmentScroll, that receives two int scroll values, l and t.
 */
package com.zendatia.hxsdwx.UI.Course;

public interface CourseDetailFragmentInterface {
    void OnFragmentScroll(int l, int t);
}
