/*
 * Connects an AwardSmallViewHolder to its item layout. The constructor finds six child views by
 * resource id and assigns them to the holder's fields, and unbind nulls them again. A missing or
 * wrongly typed view fails at construction, and unbind may run only once, because a repeat call
 * finds target already null and throws.
 */
package com.zendatia.hxsdwx.UI.Award.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class LoginAwardListAdapter$AwardSmallViewHolder_ViewBinding implements Unbinder {
  private LoginAwardListAdapter.AwardSmallViewHolder target;

  @UiThread
  public LoginAwardListAdapter$AwardSmallViewHolder_ViewBinding(
      LoginAwardListAdapter.AwardSmallViewHolder target, View source) {
    this.target = target;

    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.rlView = Utils.findRequiredView(source, R.id.rl_view, "field 'rlView'");
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
    // txt_tick is fetched as an ImageView to match the holder field, so the layout must put an
    // image view at that id or the typed lookup fails.
    target.txtTick = Utils.findRequiredViewAsType(source, R.id.txt_tick, "field 'txtTick'", ImageView.class);
    target.txtStatue = Utils.findRequiredViewAsType(source, R.id.txt_statue, "field 'txtStatue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAwardListAdapter.AwardSmallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.rlView = null;
    target.txtType = null;
    target.txtValue = null;
    target.txtTick = null;
    target.txtStatue = null;
  }
}
