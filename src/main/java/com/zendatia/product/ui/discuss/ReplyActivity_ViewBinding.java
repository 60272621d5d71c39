/*
 * Connects ReplyActivity to its layout. It looks up the send button and the text field, stores
 * them in the activity's fields, and routes clicks on the send and cancel views to onIssue and
 * onCancel. The one-argument constructor searches the window's decor view. unbind clears the
 * activity fields and click listeners and may be called only once.
 */
package com.zendatia.product.ui.discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.product.R;

public class ReplyActivity_ViewBinding implements Unbinder {
  private ReplyActivity target;

  private View txtIssueView;

  private View txtCancelView;

  @UiThread
  public ReplyActivity_ViewBinding(ReplyActivity target) {
    // Searching from the decor view covers the whole content of the activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyActivity_ViewBinding(final ReplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the affected field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_issue, "field 'txtIssue' and method 'onIssue'");
    target.txtIssue = Utils.castView(view, R.id.txt_issue, "field 'txtIssue'", TextView.class);
    txtIssueView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a quick double tap calls onIssue
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIssue();
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onCancel'");
    txtCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtIssue = null;
    target.editContent = null;

    txtIssueView.setOnClickListener(null);
    txtIssueView = null;
    txtCancelView.setOnClickListener(null);
    txtCancelView = null;
  }
}
