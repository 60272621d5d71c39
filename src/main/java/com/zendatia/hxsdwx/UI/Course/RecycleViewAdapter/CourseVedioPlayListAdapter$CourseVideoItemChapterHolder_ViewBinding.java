/*
 * Binds the expanded chapter holder of the video play list: its title, the nested RecyclerView
 * that lists the chapter's videos, the expand/collapse button and the check box. Each is found by
 * id in the item view and assigned to the holder; unbind nulls them and can run only once.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseVedioPlayListAdapter$CourseVideoItemChapterHolder_ViewBinding implements Unbinder {
  private CourseVedioPlayListAdapter.CourseVideoItemChapterHolder target;

  @UiThread
  public CourseVedioPlayListAdapter$CourseVideoItemChapterHolder_ViewBinding(
      CourseVedioPlayListAdapter.CourseVideoItemChapterHolder target, View source) {
    this.target = target;

    target.txtVedioName = Utils.findRequiredViewAsType(source, R.id.txt_vedio_item_chapter, "field 'txtVedioName'", TextView.class);
    // Apart from recycle_course_video_list, the ids match the collapsed holder's binding; only the
    // expanded child layout must contain this one, or findRequiredViewAsType throws.
    target.rcVideoListView = Utils.findRequiredViewAsType(source, R.id.recycle_course_video_list, "field 'rcVideoListView'", RecyclerView.class);
    target.btnVideoChapter = Utils.findRequiredViewAsType(source, R.id.btn_video_chapter, "field 'btnVideoChapter'", Button.class);
    target.cbxChapter = Utils.findRequiredViewAsType(source, R.id.cbx_chapter, "field 'cbxChapter'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVedioPlayListAdapter.CourseVideoItemChapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVedioName = null;
    target.rcVideoListView = null;
    target.btnVideoChapter = null;
    target.cbxChapter = null;
  }
}
