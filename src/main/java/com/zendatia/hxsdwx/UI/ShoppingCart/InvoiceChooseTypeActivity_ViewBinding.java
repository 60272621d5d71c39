/*
 * Binds the invoice type screen's content layout and wires its back, normal-invoice and
 * value-added buttons to the activity's handlers. This sits on top of the base activity bindings
 * that super sets up. Click listeners are debounced. Each clickable view is kept in a field so
 * unbind can remove its listener. unbind clears this class's bindings, then calls super.unbind,
 * and a second call throws.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class InvoiceChooseTypeActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private InvoiceChooseTypeActivity target;

  /**
   * Kept only so unbind can detach the listener. The same holds for the two fields below.
   */
  private View viewBack;

  private View viewInvoiceNormal;

  private View viewInvoiceValueAdd;

  @UiThread
  public InvoiceChooseTypeActivity_ViewBinding(InvoiceChooseTypeActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceChooseTypeActivity_ViewBinding(final InvoiceChooseTypeActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invoice_normal, "method 'onInvoiceNormal'");
    viewInvoiceNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInvoiceNormal(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invoice_value_add, "method 'onInvoiceValueAdd'");
    viewInvoiceValueAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInvoiceValueAdd(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceChooseTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewInvoiceNormal.setOnClickListener(null);
    viewInvoiceNormal = null;
    viewInvoiceValueAdd.setOnClickListener(null);
    viewInvoiceValueAdd = null;

    // Runs last, so the base class clears its own bindings after this class has released its own.
    super.unbind();
  }
}
