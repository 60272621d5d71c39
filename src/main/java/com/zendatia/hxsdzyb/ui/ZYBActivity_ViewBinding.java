/*
 * Links ZYBActivity's annotated fields and click methods to views found in a layout. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * activity. Two views get click listeners that call onlastPlay and onBack, and the binding keeps
 * references to those views. unbind clears the fields and removes the listeners; it can run only
 * once.
 */
package com.zendatia.hxsdzyb.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdzyb.R;

public class ZYBActivity_ViewBinding implements Unbinder {
  private ZYBActivity target;

  private View linLastplayView;
  private View imgBackView;

  @UiThread
  public ZYBActivity_ViewBinding(ZYBActivity target) {
    // Searches the window's decor view, so the content view must already be set; onCreate calls
    // setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZYBActivity_ViewBinding(final ZYBActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.rcvMainZyb = Utils.findRequiredViewAsType(source, R.id.rcv_mainZybView, "field 'rcvMainZyb'", RecyclerView.class);
    target.txtLastpaly = Utils.findRequiredViewAsType(source, R.id.txt_lastpaly, "field 'txtLastpaly'", TextView.class);
    // findRequiredView fails if the id is absent; the description text names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.lin_lastplay, "field 'linLastplay' and method 'onlastPlay'");
    target.linLastplay = Utils.castView(view, R.id.lin_lastplay, "field 'linLastplay'", LinearLayout.class);
    linLastplayView = view;
    // A debouncing listener drops a second tap that arrives before the first has been handled, so
    // a quick double tap does not start the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onlastPlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZYBActivity target = this.target;
    // Clearing target makes a second unbind throw instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.refreshView = null;
    target.emptyLayout = null;
    target.rcvMainZyb = null;
    target.txtLastpaly = null;
    target.linLastplay = null;

    // Removing the listeners stops the views from holding anonymous classes that still point at
    // the activity.
    linLastplayView.setOnClickListener(null);
    linLastplayView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
