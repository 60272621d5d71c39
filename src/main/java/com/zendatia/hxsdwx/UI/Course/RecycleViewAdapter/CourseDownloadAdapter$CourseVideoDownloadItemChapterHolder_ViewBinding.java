/*
 * Connects the title and button of a collapsed download chapter row to a
 * CourseVideoDownloadItemChapterHolder through ButterKnife. The constructor resolves both ids
 * inside the row view. unbind nulls the holder reference before its fields, so a second unbind
 * throws IllegalStateException.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseDownloadAdapter$CourseVideoDownloadItemChapterHolder_ViewBinding implements Unbinder {
  private CourseDownloadAdapter.CourseVideoDownloadItemChapterHolder target;

  /**
   * Only the title and button are looked up here; unlike the expanded row, no nested list is
   * bound.
   */
  @UiThread
  public CourseDownloadAdapter$CourseVideoDownloadItemChapterHolder_ViewBinding(CourseDownloadAdapter.CourseVideoDownloadItemChapterHolder target,
      View source) {
    this.target = target;

    target.txtChapter = Utils.findRequiredViewAsType(source, R.id.txt_vedio_item_chapter, "field 'txtChapter'", TextView.class);
    target.btnVideoChapter = Utils.findRequiredViewAsType(source, R.id.btn_video_chapter, "field 'btnVideoChapter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDownloadAdapter.CourseVideoDownloadItemChapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChapter = null;
    target.btnVideoChapter = null;
  }
}
