/*
 * Connects IntegralActivity's annotated view fields and its back-button click to views found in a
 * layout, and clears them on unbind. The one-argument constructor searches the window's decor
 * view. Each lookup is required, so a missing id or wrong view type fails while binding. unbind
 * nulls the fields and detaches the click listener, and a second call throws.
 */
package com.zendatia.hxsdmy.ui.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdmy.R;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View imgBackView;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Searching the decor view lets any id in the window's content resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", TextView.class);
    target.rcvList = Utils.findRequiredViewAsType(source, R.id.rcv_list, "field 'rcvList'", PullableRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // The view is kept so unbind can remove its listener later.
    imgBackView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // The target is nulled on the first call, so a repeat unbind is detected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtIntegral = null;
    target.rcvList = null;
    target.refreshView = null;
    target.emptyLayout = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
