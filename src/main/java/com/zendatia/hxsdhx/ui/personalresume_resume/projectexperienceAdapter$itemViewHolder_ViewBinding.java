/*
 * Binds the project row's title and value text views by id from the row layout, and clears them on
 * unbind. The lookup happens once per holder, so a recycled row keeps its views. Calling unbind
 * twice throws, because the first call cleared the target.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class projectexperienceAdapter$itemViewHolder_ViewBinding implements Unbinder {
  private projectexperienceAdapter.itemViewHolder target;

  @UiThread
  public projectexperienceAdapter$itemViewHolder_ViewBinding(projectexperienceAdapter.itemViewHolder target,
      View source) {
    this.target = target;

    // Fails with the given description if the row layout lacks this id.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    projectexperienceAdapter.itemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtValue = null;
  }
}
