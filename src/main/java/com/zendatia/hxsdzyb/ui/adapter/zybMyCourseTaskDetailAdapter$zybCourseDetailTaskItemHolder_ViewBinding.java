/*
 * Wires a chapter row holder to its chapter title label and its nested video RecyclerView by id.
 * Unbind nulls both fields and releases the holder, throwing if called again.
 */
package com.zendatia.hxsdzyb.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdzyb.R;

public class zybMyCourseTaskDetailAdapter$zybCourseDetailTaskItemHolder_ViewBinding implements Unbinder {
  private zybMyCourseTaskDetailAdapter.zybCourseDetailTaskItemHolder target;

  @UiThread
  public zybMyCourseTaskDetailAdapter$zybCourseDetailTaskItemHolder_ViewBinding(zybMyCourseTaskDetailAdapter.zybCourseDetailTaskItemHolder target,
      View source) {
    this.target = target;

    // Each lookup finds a view in source by id and casts it to the named class. The quoted text
    // only describes the field in the error for a missing view.
    target.txtChapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_chapter_title, "field 'txtChapterTitle'", TextView.class);
    target.ryvCourseVideo = Utils.findRequiredViewAsType(source, R.id.rcv_video, "field 'ryvCourseVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zybMyCourseTaskDetailAdapter.zybCourseDetailTaskItemHolder target = this.target;
    // A null target means unbind already ran, so the repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChapterTitle = null;
    target.ryvCourseVideo = null;
  }
}
