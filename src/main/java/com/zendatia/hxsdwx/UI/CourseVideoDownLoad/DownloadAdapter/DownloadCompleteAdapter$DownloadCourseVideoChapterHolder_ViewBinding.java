/*
 * Butter Knife binding for the expanded chapter row holder. The constructor finds the chapter
 * title text, the nested video RecyclerView and the chapter button in the row view and stores them
 * in the holder's fields. It fails at bind time if an id is absent or has the wrong view type, and
 * unbind clears the fields again.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class DownloadCompleteAdapter$DownloadCourseVideoChapterHolder_ViewBinding implements Unbinder {
  private DownloadCompleteAdapter.DownloadCourseVideoChapterHolder target;

  @UiThread
  public DownloadCompleteAdapter$DownloadCourseVideoChapterHolder_ViewBinding(DownloadCompleteAdapter.DownloadCourseVideoChapterHolder target,
      View source) {
    this.target = target;

    target.txtChapter = Utils.findRequiredViewAsType(source, R.id.txt_vedio_item_chapter, "field 'txtChapter'", TextView.class);
    target.rcVideoListView = Utils.findRequiredViewAsType(source, R.id.recycle_course_video_list, "field 'rcVideoListView'", RecyclerView.class);
    target.btnVideoChapter = Utils.findRequiredViewAsType(source, R.id.btn_video_chapter, "field 'btnVideoChapter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCompleteAdapter.DownloadCourseVideoChapterHolder target = this.target;
    // Holding the target in a local and nulling the field first means a second unbind throws here
    // rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChapter = null;
    target.rcVideoListView = null;
    target.btnVideoChapter = null;
  }
}
