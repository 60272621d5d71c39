/*
 * Butter Knife binding for the collapsed chapter row holder. It fills the holder's title text and
 * button fields from the row view, failing if either id is missing, and unbind nulls both. This
 * row has no nested list.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class DownloadCompleteAdapter$DownloadCourseVideoItemChapterHolder_ViewBinding implements Unbinder {
  private DownloadCompleteAdapter.DownloadCourseVideoItemChapterHolder target;

  @UiThread
  public DownloadCompleteAdapter$DownloadCourseVideoItemChapterHolder_ViewBinding(
      DownloadCompleteAdapter.DownloadCourseVideoItemChapterHolder target, View source) {
    this.target = target;

    target.txtChapter = Utils.findRequiredViewAsType(source, R.id.txt_vedio_item_chapter, "field 'txtChapter'", TextView.class);
    target.btnVideoChapter = Utils.findRequiredViewAsType(source, R.id.btn_video_chapter, "field 'btnVideoChapter'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCompleteAdapter.DownloadCourseVideoItemChapterHolder target = this.target;
    // Unbinding twice throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtChapter = null;
    target.btnVideoChapter = null;
  }
}
