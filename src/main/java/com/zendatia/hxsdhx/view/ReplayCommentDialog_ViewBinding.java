/*
 * Binds ReplayCommentDialog's rating bar and text view by id and routes clicks on txt_commit to
 * onViewClicked; unbind removes the listener and clears the fields.
 */
package com.zendatia.hxsdhx.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.ratingbar.ScaleRatingBar;

public class ReplayCommentDialog_ViewBinding implements Unbinder {
  private ReplayCommentDialog target;

  private View txtCommitView;

  @UiThread
  public ReplayCommentDialog_ViewBinding(ReplayCommentDialog dialog) {
    // Uses the dialog's decor view as the root to search, so the content view must already be set.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ReplayCommentDialog_ViewBinding(final ReplayCommentDialog target, View source) {
    this.target = target;

    View view;
    target.rbRate = Utils.findRequiredViewAsType(source, R.id.rb_rate, "field 'rbRate'", ScaleRatingBar.class);
    target.txtCommenttext = Utils.findRequiredViewAsType(source, R.id.txt_commenttext, "field 'txtCommenttext'", TextView.class);
    // Kept so unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onViewClicked'");
    txtCommitView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before calling the dialog's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayCommentDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRate = null;
    target.txtCommenttext = null;

    txtCommitView.setOnClickListener(null);
    txtCommitView = null;
  }
}
