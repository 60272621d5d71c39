/*
 * Binds the choose-row holder's title text and checkbox fields to views inside its row, and clears
 * them again on unbind. The constructor must run first, and unbind works once: a second call finds
 * the target already null and throws.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class DownloadCompleteChapterAdapter$DownloadCourseVideoChooseItemHolder_ViewBinding implements Unbinder {
  private DownloadCompleteChapterAdapter.DownloadCourseVideoChooseItemHolder target;

  @UiThread
  public DownloadCompleteChapterAdapter$DownloadCourseVideoChooseItemHolder_ViewBinding(DownloadCompleteChapterAdapter.DownloadCourseVideoChooseItemHolder target,
      View source) {
    this.target = target;

    // Both lookups search the same source view; each quoted field name is the label used in the
    // error if that id is absent or not the requested type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txtTitle'", TextView.class);
    target.cboxChoseItem = Utils.findRequiredViewAsType(source, R.id.rbtn_chose_item, "field 'cboxChoseItem'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCompleteChapterAdapter.DownloadCourseVideoChooseItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.cboxChoseItem = null;
  }
}
