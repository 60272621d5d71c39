/*
 * Assigns the empty-state frame and the RecyclerView of a wxMianAllFragment from its inflated
 * layout, and clears both fields in unbind.
 */
package com.zendatia.hxsdwx.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;

public class wxMianAllFragment_ViewBinding implements Unbinder {
  private wxMianAllFragment target;

  @UiThread
  public wxMianAllFragment_ViewBinding(wxMianAllFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_mainView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    wxMianAllFragment target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.recyclerView = null;
  }
}
