/*
 * Binds productActivity's annotated view fields and its back-button click to views found in a
 * layout, and clears them again on unbind. The one-argument constructor searches the activity's
 * window decor view. The two-argument constructor fills each field, failing when a view is missing
 * or has the wrong type, and wires img_back to onBack. The target field also marks whether
 * bindings are still live.
 */
package com.zendatia.hxsdhx.ui.personalresume_product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class productActivity_ViewBinding implements Unbinder {
  private productActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View imgBackView;

  @UiThread
  public productActivity_ViewBinding(productActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public productActivity_ViewBinding(final productActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.imgScore = Utils.findRequiredViewAsType(source, R.id.img_score, "field 'imgScore'", ImageView.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it forwards them to onBack.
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
    productActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.emptyLayout = null;
    target.llContent = null;
    target.txtType = null;
    target.imgScore = null;
    target.txtScore = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
