/*
 * Connects DiscussActivity's annotated fields and click handlers to views found by id. The
 * constructor fills txtIssue, editContent, txtNum and rvPhoto and sets debounced click listeners
 * that call onIssue and onCancel. unbind nulls those fields and listeners so the views no longer
 * point back to the activity. It may run only once.
 */
package com.zendatia.product.ui.discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.product.R;

public class DiscussActivity_ViewBinding implements Unbinder {
  private DiscussActivity target;

  private View txtIssueView;
  private View txtCancelView;

  /**
   * Uses the window's decor view as the root to search for ids.
   */
  @UiThread
  public DiscussActivity_ViewBinding(DiscussActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call fails if the id is absent, and its description names the field or
   * method that needed it.
   */
  @UiThread
  public DiscussActivity_ViewBinding(final DiscussActivity target, View source) {
    this.target = target;

    View view;
    // One view serves as both the txtIssue field and the onIssue click target.
    view = Utils.findRequiredView(source, R.id.txt_issue, "field 'txtIssue' and method 'onIssue'");
    target.txtIssue = Utils.castView(view, R.id.txt_issue, "field 'txtIssue'", TextView.class);
    txtIssueView = view;
    // A debouncing listener, so rapid repeated taps call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIssue();
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.txtNum = Utils.findRequiredViewAsType(source, R.id.txt_num, "field 'txtNum'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancel();
      }
    });
  }

  /**
   * Clears the target reference first so a second call hits the null check.
   */
  @Override
  @CallSuper
  public void unbind() {
    DiscussActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtIssue = null;
    target.editContent = null;
    target.txtNum = null;
    target.rvPhoto = null;

    txtIssueView.setOnClickListener(null);
    txtIssueView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
