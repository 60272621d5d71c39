/*
 * Connects the title, nested video list and button of an expanded download chapter row to a
 * CourseVideoDownloadChapterHolder through ButterKnife, and releases them again. The constructor
 * resolves each id inside the row view. unbind clears the holder reference first, so only the
 * first call succeeds and any later call throws IllegalStateException.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseDownloadAdapter$CourseVideoDownloadChapterHolder_ViewBinding implements Unbinder {
  private CourseDownloadAdapter.CourseVideoDownloadChapterHolder target;

  /**
   * All three ids must exist in the row layout with these view types, or the lookup throws.
   */
  @UiThread
  public CourseDownloadAdapter$CourseVideoDownloadChapterHolder_ViewBinding(CourseDownloadAdapter.CourseVideoDownloadChapterHolder target,
      View source) {
    this.target = target;

    target.txtChapter = Utils.findRequiredViewAsType(source, R.id.txt_vedio_item_chapter, "field 'txtChapter'", TextView.class);
    target.rcVideoListView = Utils.findRequiredViewAsType(source, R.id.recycle_course_video_list, "field 'rcVideoListView'", RecyclerView.class);
    target.btnVideoChapter = Utils.findRequiredViewAsType(source, R.id.btn_video_chapter, "field 'btnVideoChapter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDownloadAdapter.CourseVideoDownloadChapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChapter = null;
    target.rcVideoListView = null;
    target.btnVideoChapter = null;
  }
}
