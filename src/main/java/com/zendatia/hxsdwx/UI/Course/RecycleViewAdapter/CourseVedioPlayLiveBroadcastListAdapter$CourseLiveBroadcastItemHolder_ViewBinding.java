/*
 * Connects the name text, status image and status text of a normal live-broadcast row holder to
 * its layout, and clears them on unbind. A missing id or a wrong view type makes the constructor
 * fail. A repeated unbind throws because the holder reference was already set to null.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseVedioPlayLiveBroadcastListAdapter$CourseLiveBroadcastItemHolder_ViewBinding implements Unbinder {
  private CourseVedioPlayLiveBroadcastListAdapter.CourseLiveBroadcastItemHolder target;

  @UiThread
  public CourseVedioPlayLiveBroadcastListAdapter$CourseLiveBroadcastItemHolder_ViewBinding(
      CourseVedioPlayLiveBroadcastListAdapter.CourseLiveBroadcastItemHolder target, View source) {
    this.target = target;

    // txtVideoName is looked up under txt_vedio_item_chapter, so the row layout must hold a
    // TextView with that id.
    target.txtVideoName = Utils.findRequiredViewAsType(source, R.id.txt_vedio_item_chapter, "field 'txtVideoName'", TextView.class);
    target.imgPlayStatusBg = Utils.findRequiredViewAsType(source, R.id.img_course_play_bg, "field 'imgPlayStatusBg'", ImageView.class);
    target.txtVideoStatus = Utils.findRequiredViewAsType(source, R.id.txt_video_status, "field 'txtVideoStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVedioPlayLiveBroadcastListAdapter.CourseLiveBroadcastItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVideoName = null;
    target.imgPlayStatusBg = null;
    target.txtVideoStatus = null;
  }
}
