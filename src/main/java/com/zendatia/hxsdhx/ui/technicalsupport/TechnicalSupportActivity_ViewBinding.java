/*
 * Connects TechnicalSupportActivity's layout to its fields and click handlers by id, and detaches
 * them on unbind. The constructor finds each required view in the given root and writes txtCall,
 * editContent and txtNum into the activity. It gives the call, cancel and call-list views
 * debounced listeners that invoke onViewCall, onViewCancel and onViewCalllist. unbind clears the
 * activity fields, removes the three listeners and nulls target, so calling it twice throws.
 */
package com.zendatia.hxsdhx.ui.technicalsupport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class TechnicalSupportActivity_ViewBinding implements Unbinder {
  private TechnicalSupportActivity target;

  private View txtCallView;
  private View txtCancelView;
  private View txtCalllistView;

  @UiThread
  public TechnicalSupportActivity_ViewBinding(TechnicalSupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechnicalSupportActivity_ViewBinding(final TechnicalSupportActivity target, View source) {
    this.target = target;

    View view;
    // txt_call is both a field and a click target. It is found once, cast to TextView for the
    // field, and kept in txtCallView so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.txt_call, "field 'txtCall' and method 'onViewCall'");
    target.txtCall = Utils.castView(view, R.id.txt_call, "field 'txtCall'", TextView.class);
    txtCallView = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one,
    // which limits repeated onViewCall submissions from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCall(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewCancel'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCancel(p0);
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
    TechnicalSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated unbind sees the cleared
    // state and throws.
    this.target = null;

    target.txtCall = null;
    target.editContent = null;
    target.txtNum = null;

    txtCallView.setOnClickListener(null);
    txtCallView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
    txtCalllistView.setOnClickListener(null);
    txtCalllistView = null;
  }
}
