/*
 * Links the six views of one project preview row to an itemViewHolder and later releases them. The
 * constructor looks up each field's view by id under the given root and requires it to exist with
 * the stated type. unbind clears the holder reference and every field so the holder stops
 * referring to the row's views.
 */
package com.zendatia.hxsdhx.ui.personalresume_resumePreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class projectexperiencePreviewAdapter$itemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null after unbind, which is how a repeated unbind is caught.
   */
  private projectexperiencePreviewAdapter.itemViewHolder target;

  @UiThread
  public projectexperiencePreviewAdapter$itemViewHolder_ViewBinding(
      projectexperiencePreviewAdapter.itemViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
    target.llLineWarp = Utils.findRequiredViewAsType(source, R.id.ll_line_warp, "field 'llLineWarp'", RelativeLayout.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.txtSummary = Utils.findRequiredViewAsType(source, R.id.txt_summary, "field 'txtSummary'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    projectexperiencePreviewAdapter.itemViewHolder target = this.target;
    // Calling unbind twice throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtValue = null;
    target.llLineWarp = null;
    target.llLine = null;
    target.txtSummary = null;
    target.txtDesc = null;
  }
}
