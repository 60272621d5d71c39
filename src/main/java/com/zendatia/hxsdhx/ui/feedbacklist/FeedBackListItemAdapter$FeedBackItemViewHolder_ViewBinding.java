/*
 * Looks up the reply row's content and comment text views for FeedBackItemViewHolder, and clears
 * them on unbind.
 */
package com.zendatia.hxsdhx.ui.feedbacklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class FeedBackListItemAdapter$FeedBackItemViewHolder_ViewBinding implements Unbinder {
  private FeedBackListItemAdapter.FeedBackItemViewHolder target;

  @UiThread
  public FeedBackListItemAdapter$FeedBackItemViewHolder_ViewBinding(
      FeedBackListItemAdapter.FeedBackItemViewHolder target, View source) {
    this.target = target;

    // Both ids must exist as TextViews in the reply row layout or the lookup throws; this
    // txt_content is in a different layout from the entry row's txt_content.
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.txtComment = Utils.findRequiredViewAsType(source, R.id.txt_comment, "field 'txtComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackListItemAdapter.FeedBackItemViewHolder target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.txtComment = null;
  }
}
