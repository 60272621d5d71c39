/*
 * Binds the education row's title and value text views by id from the row layout, and clears them
 * on unbind. The views are found once per holder, so a recycled row reuses them. A second unbind
 * throws because the target is already cleared.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class educationbackgroundAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private educationbackgroundAdapter.itemViewHolder target;

  @UiThread
  public educationbackgroundAdapter$itemViewHolder_ViewBinding(educationbackgroundAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    // Fails with the given description if the row layout lacks this id.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    educationbackgroundAdapter.itemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtValue = null;
  }
}
