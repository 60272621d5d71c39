/*
 * Attaches the title and value text views of a work experience row to its view holder, and
 * detaches them again on unbind.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class workexperienceAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private workexperienceAdapter.itemViewHolder target;

  @UiThread
  public workexperienceAdapter$itemViewHolder_ViewBinding(workexperienceAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    // Both views are required, so a row layout without txt_title or txt_value fails binding with
    // an error that names the field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    workexperienceAdapter.itemViewHolder target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtValue = null;
  }
}
