/*
 * Wires the edit-mode row holder to its views. The constructor looks up four required ids in the
 * given source view, casts each one to its widget type and stores it in the holder's fields.
 * unbind later clears those same fields, so the holder must be bound before it is unbound.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class DownloadCourseVideoAdapter$DownloadCourseVideoChooseItemHolder_ViewBinding implements Unbinder {
  private DownloadCourseVideoAdapter.DownloadCourseVideoChooseItemHolder target;

  @UiThread
  public DownloadCourseVideoAdapter$DownloadCourseVideoChooseItemHolder_ViewBinding(DownloadCourseVideoAdapter.DownloadCourseVideoChooseItemHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing or the view has another type; the
    // quoted field name is only used in that error message.
    target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txtTitle'", TextView.class);
    target.cboxChoseItem = Utils.findRequiredViewAsType(source, R.id.rbtn_chose_item, "field 'cboxChoseItem'", CheckBox.class);
    target.progressVideoDownload = Utils.findRequiredViewAsType(source, R.id.progress_video_download, "field 'progressVideoDownload'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCourseVideoAdapter.DownloadCourseVideoChooseItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.txtProgress = null;
    target.txtTitle = null;
    target.cboxChoseItem = null;
    target.progressVideoDownload = null;
  }
}
