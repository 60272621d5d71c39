/*
 * Wires FeedBackActivity's annotated fields and click handlers to views under a given root, and
 * undoes that wiring in unbind. The constructor looks up each required view by id, casts it to the
 * field's type, and attaches debouncing click listeners that forward to onViewCall, onViewCancel
 * and onViewCalllist. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind works once; a second call throws.
 */
package com.zendatia.hxsdhx.ui.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f0b04bb;

  private View view7f0b04b6;

  private View view7f0b04d4;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Uses the window's decor view as root, so lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // txt_comment is both the txtCall field and the submit click target, so it is looked up once
    // and reused for both.
    view = Utils.findRequiredView(source, R.id.txt_comment, "field 'txtCall' and method 'onViewCall'");
    target.txtCall = Utils.castView(view, R.id.txt_comment, "field 'txtCall'", TextView.class);
    view7f0b04bb = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released on the main thread, which limits double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCall(p0);
      }
    });
    // Each required lookup throws if the layout lacks the id or the view has another type.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.rbStudy = Utils.findRequiredViewAsType(source, R.id.rb_study, "field 'rbStudy'", RadioButton.class);
    target.rbLife = Utils.findRequiredViewAsType(source, R.id.rb_life, "field 'rbLife'", RadioButton.class);
    target.rbIt = Utils.findRequiredViewAsType(source, R.id.rb_it, "field 'rbIt'", RadioButton.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewCancel'");
    view7f0b04b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCancel(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_feedbackist, "method 'onViewCalllist'");
    view7f0b04d4 = view;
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
    FeedBackActivity target = this.target;
    // target is cleared first, so a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCall = null;
    target.editContent = null;
    target.txtNum = null;
    target.rbStudy = null;
    target.rbLife = null;
    target.rbIt = null;
    target.rgType = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view7f0b04bb.setOnClickListener(null);
    view7f0b04bb = null;
    view7f0b04b6.setOnClickListener(null);
    view7f0b04b6 = null;
    view7f0b04d4.setOnClickListener(null);
    view7f0b04d4 = null;
  }
}
