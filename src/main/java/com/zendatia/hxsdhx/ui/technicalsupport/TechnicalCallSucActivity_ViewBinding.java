/*
 * Wires TechnicalCallSucActivity's views to its fields and click handlers by id, and undoes that
 * wiring on unbind. The constructor resolves each required view from the given root, stores the
 * title text view into the activity, and attaches debounced click listeners that call onViewback
 * and onViewCalllist. The clicked views are kept in fields so that unbind can detach those
 * listeners later.
 */
package com.zendatia.hxsdhx.ui.technicalsupport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class TechnicalCallSucActivity_ViewBinding implements Unbinder {
  private TechnicalCallSucActivity target;

  private View imgBackView;
  private View txtCalllistView;

  @UiThread
  public TechnicalCallSucActivity_ViewBinding(TechnicalCallSucActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechnicalCallSucActivity_ViewBinding(final TechnicalCallSucActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to be present in the layout, and the description string names
    // the field or method bound to it.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewback'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_calllist, "method 'onViewCalllist'");
    txtCalllistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCalllist(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicalCallSucActivity target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtCalllistView.setOnClickListener(null);
    txtCalllistView = null;
  }
}
