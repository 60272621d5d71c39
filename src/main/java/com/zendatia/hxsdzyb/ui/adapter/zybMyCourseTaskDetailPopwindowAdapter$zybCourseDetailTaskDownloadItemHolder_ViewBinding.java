/*
 * Wires a chapter row holder to its views. The constructor looks up the chapter title text and the
 * nested video list by id inside the row view and stores them in the holder's fields, and unbind
 * clears them again. A missing id, or a view of another type, makes the lookup throw with the
 * field's name.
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

public class zybMyCourseTaskDetailPopwindowAdapter$zybCourseDetailTaskDownloadItemHolder_ViewBinding implements Unbinder {
  private zybMyCourseTaskDetailPopwindowAdapter.zybCourseDetailTaskDownloadItemHolder target;

  @UiThread
  public zybMyCourseTaskDetailPopwindowAdapter$zybCourseDetailTaskDownloadItemHolder_ViewBinding(zybMyCourseTaskDetailPopwindowAdapter.zybCourseDetailTaskDownloadItemHolder target,
      View view) {
    this.target = target;

    target.txtChapterTitle = Utils.findRequiredViewAsType(view, R.id.txt_chapter_title, "field 'txtChapterTitle'", TextView.class);
    target.ryvCourseVideo = Utils.findRequiredViewAsType(view, R.id.rcv_video, "field 'ryvCourseVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zybMyCourseTaskDetailPopwindowAdapter.zybCourseDetailTaskDownloadItemHolder target = this.target;
    // Unbinding a second time throws, because the first call set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChapterTitle = null;
    target.ryvCourseVideo = null;
  }
}
