/*
 * Binds the course row holder's title, description, delete text and content layout fields to views
 * under the row, and nulls them on unbind. The target reference is cleared first, so after one
 * unbind the binding cannot be reused and a second unbind throws IllegalStateException.
 */
package com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class DownloadCourseAdapter$DownloadCourseItemHolder_ViewBinding implements Unbinder {
  private DownloadCourseAdapter.DownloadCourseItemHolder target;

  @UiThread
  public DownloadCourseAdapter$DownloadCourseItemHolder_ViewBinding(DownloadCourseAdapter.DownloadCourseItemHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'btnDelete'", TextView.class);
    // Here layout_content is requested as a RelativeLayout, while the chapter row binds the same
    // id as a LinearLayout; each binding has to agree with its own row layout.
    target.layout_content = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layout_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadCourseAdapter.DownloadCourseItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDesc = null;
    target.btnDelete = null;
    target.layout_content = null;
  }
}
