/*
 * Connects an AwardBigViewHolder to its item layout. The constructor looks up five child views by
 * resource id and stores them in the holder's fields, and unbind clears those fields again. If a
 * required view is missing from source, the lookup fails while the binding is being built.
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

public class LoginAwardListAdapter$AwardBigViewHolder_ViewBinding implements Unbinder {
  private LoginAwardListAdapter.AwardBigViewHolder target;

  @UiThread
  public LoginAwardListAdapter$AwardBigViewHolder_ViewBinding(
      LoginAwardListAdapter.AwardBigViewHolder target, View source) {
    this.target = target;

    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.rlView = Utils.findRequiredView(source, R.id.rl_view, "field 'rlView'");
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.txtValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'txtValue'", TextView.class);
    target.txtStatue = Utils.findRequiredViewAsType(source, R.id.txt_statue, "field 'txtStatue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAwardListAdapter.AwardBigViewHolder target = this.target;
    // Reading target into a local and nulling the field before clearing the views makes a second
    // unbind call throw instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTime = null;
    target.rlView = null;
    target.imgBig = null;
    target.txtValue = null;
    target.txtStatue = null;
  }
}
