/*
 * Callback for a popup item click, giving the course name and its id.
 */
package com.zendatia.hxsdwx.UI.Widget;

public interface OnPoPItemMoreFiledClickListener {
    void OnItemClick( String courseName,int courseId);
}
