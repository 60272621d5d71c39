/*
 * Connects a collapsed chapter row's title, button and check box to its holder, and clears them in
 * unbind. Unlike the expanded holder's binding it looks up no nested list, which matches the
 * collapsed layout.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseDetailVedioListAdapter$CourseVideoItemChapterHolder_ViewBinding implements Unbinder {
  private CourseDetailVedioListAdapter.CourseVideoItemChapterHolder target;

  @UiThread
  public CourseDetailVedioListAdapter$CourseVideoItemChapterHolder_ViewBinding(
      CourseDetailVedioListAdapter.CourseVideoItemChapterHolder target, View source) {
    this.target = target;

    // These ids are the same as in the expanded layout, so both chapter layouts must keep these
    // three ids with the same view types.
    target.txtVideoChapterTitle = Utils.findRequiredViewAsType(source, R.id.txt_video_chapter_title, "field 'txtVideoChapterTitle'", TextView.class);
    target.btnVideoChapter = Utils.findRequiredViewAsType(source, R.id.btn_video_chapter, "field 'btnVideoChapter'", Button.class);
    target.cbxChapter = Utils.findRequiredViewAsType(source, R.id.cbx_chapter, "field 'cbxChapter'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailVedioListAdapter.CourseVideoItemChapterHolder target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVideoChapterTitle = null;
    target.btnVideoChapter = null;
    target.cbxChapter = null;
  }
}
