/*
 * Connects the image, two text views and the check box of a live-broadcast download row holder to
 * its layout, and clears them on unbind. Each lookup needs its id to be present in source with the
 * listed view type. unbind nulls the holder reference before the fields, so a second call throws
 * instead of clearing twice.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseVedioPlayLiveBroadcastListAdapter$CourseLiveBroadcastDownloadItemHolder_ViewBinding implements Unbinder {
  private CourseVedioPlayLiveBroadcastListAdapter.CourseLiveBroadcastDownloadItemHolder target;

  @UiThread
  public CourseVedioPlayLiveBroadcastListAdapter$CourseLiveBroadcastDownloadItemHolder_ViewBinding(
      CourseVedioPlayLiveBroadcastListAdapter.CourseLiveBroadcastDownloadItemHolder target,
      View source) {
    this.target = target;

    target.imgCourseDownloading = Utils.findRequiredViewAsType(source, R.id.img_course_downloading, "field 'imgCourseDownloading'", ImageView.class);
    target.txtVideoStatus = Utils.findRequiredViewAsType(source, R.id.txt_video_status, "field 'txtVideoStatus'", TextView.class);
    target.txtVideoTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_title, "field 'txtVideoTitle'", TextView.class);
    // The check box field is found under the id rbtn_chose_item and must be a CheckBox, not a
    // radio button.
    target.ckbChoseItem = Utils.findRequiredViewAsType(source, R.id.rbtn_chose_item, "field 'ckbChoseItem'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVedioPlayLiveBroadcastListAdapter.CourseLiveBroadcastDownloadItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCourseDownloading = null;
    target.txtVideoStatus = null;
    target.txtVideoTitle = null;
    target.ckbChoseItem = null;
  }
}
