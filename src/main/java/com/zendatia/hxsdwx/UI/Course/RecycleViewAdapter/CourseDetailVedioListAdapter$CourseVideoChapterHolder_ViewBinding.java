/*
 * Connects an expanded chapter holder to its row: the chapter title, the nested RecyclerView that
 * lists the chapter's videos, the toggle button and the check box. The holder's ButterKnife.bind
 * call reaches this constructor, and unbind later releases all four fields.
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

public class CourseDetailVedioListAdapter$CourseVideoChapterHolder_ViewBinding implements Unbinder {
  private CourseDetailVedioListAdapter.CourseVideoChapterHolder target;

  @UiThread
  public CourseDetailVedioListAdapter$CourseVideoChapterHolder_ViewBinding(
      CourseDetailVedioListAdapter.CourseVideoChapterHolder target, View source) {
    this.target = target;

    target.txtVideoChapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_chapter_title, "field 'txtVideoChapterTitle'", TextView.class);
    // The nested list is found by recycle_course_video_list, so the expanded chapter layout must
    // contain a RecyclerView with that id, or binding throws.
    target.rcVideoListView = Utils.findRequiredViewAsType(source, R.id.recycle_course_video_list, "field 'rcVideoListView'", RecyclerView.class);
    target.btnVideoChapter = Utils.findRequiredViewAsType(source, R.id.btn_video_chapter, "field 'btnVideoChapter'", Button.class);
    target.cbxChapter = Utils.findRequiredViewAsType(source, R.id.cbx_chapter, "field 'cbxChapter'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailVedioListAdapter.CourseVideoChapterHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVideoChapterTitle = null;
    target.rcVideoListView = null;
    target.btnVideoChapter = null;
    target.cbxChapter = null;
  }
}
