/*
 * Binds the plain completed-video row holder's four view fields (title, content layout, delete
 * text and learn-status text) to views under its row, and clears them on unbind. The target
 * reference is nulled before the fields are cleared, so a repeated unbind throws instead of
 * touching the holder again.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class DownloadCompleteChapterAdapter$DownloadCourseVideoItemHolder_ViewBinding implements Unbinder {
  private DownloadCompleteChapterAdapter.DownloadCourseVideoItemHolder target;

  @UiThread
  public DownloadCompleteChapterAdapter$DownloadCourseVideoItemHolder_ViewBinding(DownloadCompleteChapterAdapter.DownloadCourseVideoItemHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txtTitle'", TextView.class);
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    // The delete control is requested as a TextView, so the tv_delete view in this row's layout
    // has to be a TextView for the lookup to succeed.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'btnDelete'", TextView.class);
    target.txtLearnStatus = Utils.findRequiredViewAsType(source, R.id.txt_learn_status, "field 'txtLearnStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCompleteChapterAdapter.DownloadCourseVideoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.layout_content = null;
    target.btnDelete = null;
    target.txtLearnStatus = null;
  }
}
