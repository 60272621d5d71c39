/*
 * Connects the five views of one downloadable video row to a CourseVideoDownloadItemHolder through
 * ButterKnife, and releases them on unbind. The constructor looks up each id inside the row view.
 * unbind nulls the holder reference before the fields, so it works once and throws
 * IllegalStateException after that.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseDownloadChapterAdapter$CourseVideoDownloadItemHolder_ViewBinding implements Unbinder {
  private CourseDownloadChapterAdapter.CourseVideoDownloadItemHolder target;

  /**
   * The chosen checkbox must be a CheckBox and the item container a RelativeLayout, or a subclass
   * of either; otherwise the lookup throws.
   */
  @UiThread
  public CourseDownloadChapterAdapter$CourseVideoDownloadItemHolder_ViewBinding(CourseDownloadChapterAdapter.CourseVideoDownloadItemHolder target,
      View source) {
    this.target = target;

    target.imgCourseDownloading = Utils.findRequiredViewAsType(source, R.id.img_course_downloading, "field 'imgCourseDownloading'", ImageView.class);
    target.txtChapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_chapter_title, "field 'txtChapterTitle'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", RelativeLayout.class);
    target.txtVideoTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txtVideoTitle'", TextView.class);
    target.ckbChoseItem = Utils.findRequiredViewAsType(source, R.id.rbtn_chose_item, "field 'ckbChoseItem'", CheckBox.class);
  }

  /**
   * After this returns, the holder's view fields are null until a new binding object is made for
   * it.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDownloadChapterAdapter.CourseVideoDownloadItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCourseDownloading = null;
    target.txtChapterTitle = null;
    target.llItem = null;
    target.txtVideoTitle = null;
    target.ckbChoseItem = null;
  }
}
