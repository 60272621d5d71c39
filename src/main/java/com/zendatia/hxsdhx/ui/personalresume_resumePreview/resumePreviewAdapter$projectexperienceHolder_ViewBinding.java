/*
 * Connects a project-section holder to the shared item layout. The constructor finds the nested
 * RecyclerView and the title TextView by id and writes them into the holder, failing if either is
 * missing or of the wrong type. unbind nulls both fields and the stored target, so calling it
 * again throws IllegalStateException.
 */
package com.zendatia.hxsdhx.ui.personalresume_resumePreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class resumePreviewAdapter$projectexperienceHolder_ViewBinding implements Unbinder {
  private resumePreviewAdapter.projectexperienceHolder target;

  @UiThread
  public resumePreviewAdapter$projectexperienceHolder_ViewBinding(
      resumePreviewAdapter.projectexperienceHolder target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.txtItemName = Utils.findRequiredViewAsType(source, R.id.txt_item_name, "field 'txtItemName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    resumePreviewAdapter.projectexperienceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.txtItemName = null;
  }
}
