/*
 * Butter Knife view binding for the training preview item holder. The constructor looks up six
 * child views of the inflated item by id and stores them in the holder's fields, and unbind
 * releases them. ButterKnife.bind in the holder's constructor creates this object, so these fields
 * are set before that constructor reads their layout params.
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

public class trainingexperiencePreviewAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private trainingexperiencePreviewAdapter.itemViewHolder target;

  @UiThread
  public trainingexperiencePreviewAdapter$itemViewHolder_ViewBinding(
      trainingexperiencePreviewAdapter.itemViewHolder target, View source) {
    // The holder is kept so that unbind can later null the same fields it filled here.
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // is only used in that error message.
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
    trainingexperiencePreviewAdapter.itemViewHolder target = this.target;
    // A second unbind fails here because the first one already set target to null.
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
