/*
 * Connects PersonProFragment's three view fields to views in the inflated layout, looked up by id.
 * findRequiredViewAsType throws when an id is missing or its view has the wrong type, so a layout
 * mismatch fails at bind time. unbind sets the fields to null, and a second call throws.
 */
package com.zendatia.product.ui.mainframe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.product.R;

public class PersonProFragment_ViewBinding implements Unbinder {
  private PersonProFragment target;

  @UiThread
  public PersonProFragment_ViewBinding(PersonProFragment target, View source) {
    this.target = target;

    target.prvList = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'prvList'", PullableRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonProFragment target = this.target;
    // The target is cleared first, so calling unbind twice fails loudly instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.prvList = null;
    target.refreshView = null;
    target.emptyLayout = null;
  }
}
