/*
 * Binds the three views of a hot-search row holder by id from the given item view and later clears
 * them again. The constructor looks up each view with findRequiredViewAsType, which fails at bind
 * time if an id is missing or has another view type. unbind may run only once: it nulls target
 * first, so a second call throws.
 */
package com.zendatia.hxsdwx.UI.Search.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

/**
 * 课程分类热门
 */
public class SearchAdapter$HotSearchItemHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. Null afterwards marks the bindings as cleared.
   */
  private SearchAdapter.HotSearchItemHolder target;

  @UiThread
  public SearchAdapter$HotSearchItemHolder_ViewBinding(SearchAdapter.HotSearchItemHolder target,
      View source) {
    this.target = target;

    target.imgCourseCover = Utils.findRequiredViewAsType(source, R.id.img_course_cover, "field 'imgCourseCover'", ImageView.class);
    target.txtCourseTitle = Utils.findRequiredViewAsType(source, R.id.txt_course_title, "field 'txtCourseTitle'", TextView.class);
    target.txtCourseDes = Utils.findRequiredViewAsType(source, R.id.txt_course_desc, "field 'txtCourseDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.HotSearchItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCourseCover = null;
    target.txtCourseTitle = null;
    target.txtCourseDes = null;
  }
}
