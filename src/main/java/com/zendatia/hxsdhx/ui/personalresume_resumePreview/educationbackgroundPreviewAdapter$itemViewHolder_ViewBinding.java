/*
 * Connects each of the six row views in an education preview item to the matching field of an
 * itemViewHolder, and clears them again. The constructor finds every view by id under the row root
 * with findRequiredViewAsType, which fails on a missing id or a wrong view type. unbind nulls the
 * stored holder first and then each field.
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

public class educationbackgroundPreviewAdapter$itemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind relies on null here to detect a second call.
   */
  private educationbackgroundPreviewAdapter.itemViewHolder target;

  @UiThread
  public educationbackgroundPreviewAdapter$itemViewHolder_ViewBinding(
      educationbackgroundPreviewAdapter.itemViewHolder target, View source) {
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
    educationbackgroundPreviewAdapter.itemViewHolder target = this.target;
    // A second unbind fails loudly rather than silently nulling an already cleared holder.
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
