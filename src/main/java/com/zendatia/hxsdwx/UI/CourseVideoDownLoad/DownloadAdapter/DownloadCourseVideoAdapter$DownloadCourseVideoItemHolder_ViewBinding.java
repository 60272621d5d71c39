/*
 * Wires the normal download row holder to its six views: title, delete label, progress text,
 * content layout, progress bar and status button. The constructor finds each required id in the
 * source view and casts it into the matching holder field. unbind clears the same fields once and
 * throws if it is called again.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class DownloadCourseVideoAdapter$DownloadCourseVideoItemHolder_ViewBinding implements Unbinder {
  private DownloadCourseVideoAdapter.DownloadCourseVideoItemHolder target;

  @UiThread
  public DownloadCourseVideoAdapter$DownloadCourseVideoItemHolder_ViewBinding(DownloadCourseVideoAdapter.DownloadCourseVideoItemHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txtTitle'", TextView.class);
    // btnDelete is bound as a TextView, which matches its declared type in the holder even though
    // the name says button.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'btnDelete'", TextView.class);
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    // layout_content is the part whose width bindVideoItemHolder resets to the screen width on
    // each bind.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", LinearLayout.class);
    target.progressVideoDownload = Utils.findRequiredViewAsType(source, R.id.progress_video_download, "field 'progressVideoDownload'", ProgressBar.class);
    target.btnDownloadStatus = Utils.findRequiredViewAsType(source, R.id.btn_download_status, "field 'btnDownloadStatus'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCourseVideoAdapter.DownloadCourseVideoItemHolder target = this.target;
    // Guards against double unbind: target is set to null on the first call, so a second call
    // throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a failure later in this method leaves the
    // binding marked as cleared.
    this.target = null;

    target.txtTitle = null;
    target.btnDelete = null;
    target.txtProgress = null;
    target.layout_content = null;
    target.progressVideoDownload = null;
    target.btnDownloadStatus = null;
  }
}
