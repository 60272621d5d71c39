/*
 * Connects the three text views of a chapter video row holder to the views in its row layout, and
 * clears them again. The constructor looks up each id in the source view and stores the typed view
 * on the holder. unbind drops the holder reference first, so a second call finds it null and
 * throws.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class CourseVedioPlayListChapterAdapter$CourseVideoItemHolder_ViewBinding implements Unbinder {
  private CourseVedioPlayListChapterAdapter.CourseVideoItemHolder target;

  @UiThread
  public CourseVedioPlayListChapterAdapter$CourseVideoItemHolder_ViewBinding(
      CourseVedioPlayListChapterAdapter.CourseVideoItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not a TextView,
    // and its error message uses the quoted field name.
    target.txtVedioName = Utils.findRequiredViewAsType(source, R.id.txt_vedio_item_name, "field 'txtVedioName'", TextView.class);
    target.txtLearnStatus = Utils.findRequiredViewAsType(source, R.id.txt_learn_status, "field 'txtLearnStatus'", TextView.class);
    target.txtIsFree = Utils.findRequiredViewAsType(source, R.id.txt_is_free, "field 'txtIsFree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVedioPlayListChapterAdapter.CourseVideoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVedioName = null;
    target.txtLearnStatus = null;
    target.txtIsFree = null;
  }
}
