/*
 * Connects CallCommentDialog to its layout. The two-argument constructor, reached through
 * ButterKnife.bind(dialog, view), finds the rating bar and label by id and stores them in the
 * dialog's fields. It also routes clicks on txt_commit to onViewClicked. unbind reverses this
 * once, and a second call throws IllegalStateException.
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

public class CallCommentDialog_ViewBinding implements Unbinder {
  private CallCommentDialog target;

  private View viewTxtCommit;

  @UiThread
  public CallCommentDialog_ViewBinding(CallCommentDialog target) {
    // Uses the window's decor view as the search root, so the layout must already be set as the
    // dialog's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallCommentDialog_ViewBinding(final CallCommentDialog target, View source) {
    this.target = target;

    View view;
    target.rbRate = Utils.findRequiredViewAsType(source, R.id.rb_rate, "field 'rbRate'", ScaleRatingBar.class);
    target.txtCommenttext = Utils.findRequiredViewAsType(source, R.id.txt_commenttext, "field 'txtCommenttext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_commit, "method 'onViewClicked'");
    viewTxtCommit = view;
    // The debouncing listener drops further taps that arrive in quick succession, so a rapid burst
    // submits only once.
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
    CallCommentDialog target = this.target;
    // The null check makes unbind a one-shot operation, because target is cleared right after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbRate = null;
    target.txtCommenttext = null;

    viewTxtCommit.setOnClickListener(null);
    viewTxtCommit = null;
  }
}
