/*
 * Binds FeedBackSucActivity's txtTitle field and its back and list click handlers to views under a
 * given root. The clickable views are kept in fields so unbind can detach their listeners and drop
 * every reference. Calling unbind a second time throws IllegalStateException.
 */
package com.zendatia.hxsdhx.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class FeedBackSucActivity_ViewBinding implements Unbinder {
  private FeedBackSucActivity target;

  private View view7f0b0198;

  private View view7f0b04d5;

  @UiThread
  public FeedBackSucActivity_ViewBinding(FeedBackSucActivity target) {
    // Uses the window's decor view as root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackSucActivity_ViewBinding(final FeedBackSucActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks txt_title or the view is not a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewback'");
    view7f0b0198 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewback(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_feedbacklist, "method 'onViewCalllist'");
    view7f0b04d5 = view;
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
    FeedBackSucActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails here instead of touching
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    // Listeners are detached before the references are dropped, so the views no longer hold
    // closures over target.
    view7f0b0198.setOnClickListener(null);
    view7f0b0198 = null;
    view7f0b04d5.setOnClickListener(null);
    view7f0b04d5 = null;
  }
}
