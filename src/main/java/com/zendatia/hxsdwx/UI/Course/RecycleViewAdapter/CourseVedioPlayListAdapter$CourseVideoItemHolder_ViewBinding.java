/*
 * Binds the collapsed chapter header of the video play list: the title, the expand button and the
 * check box are looked up by id in the item view and assigned to the holder, and unbind clears
 * them again.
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

public class CourseVedioPlayListAdapter$CourseVideoItemHolder_ViewBinding implements Unbinder {
  private CourseVedioPlayListAdapter.CourseVideoItemHolder target;

  @UiThread
  public CourseVedioPlayListAdapter$CourseVideoItemHolder_ViewBinding(
      CourseVedioPlayListAdapter.CourseVideoItemHolder target, View source) {
    this.target = target;

    // The title id is the same one the expanded holder uses, so both layouts name their title view
    // alike.
    target.txtVedioName = Utils.findRequiredViewAsType(source, R.id.txt_vedio_item_chapter, "field 'txtVedioName'", TextView.class);
    target.btnVideoChapter = Utils.findRequiredViewAsType(source, R.id.btn_video_chapter, "field 'btnVideoChapter'", Button.class);
    target.cbxChapter = Utils.findRequiredViewAsType(source, R.id.cbx_chapter, "field 'cbxChapter'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVedioPlayListAdapter.CourseVideoItemHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target before clearing the three
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVedioName = null;
    target.btnVideoChapter = null;
    target.cbxChapter = null;
  }
}
