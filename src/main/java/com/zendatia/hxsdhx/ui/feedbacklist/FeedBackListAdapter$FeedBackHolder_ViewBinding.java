/*
 * Fills FeedBackHolder's four view fields from an inflated entry row and clears them again on
 * unbind.
 */
package com.zendatia.hxsdhx.ui.feedbacklist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class FeedBackListAdapter$FeedBackHolder_ViewBinding implements Unbinder {
  private FeedBackListAdapter.FeedBackHolder target;

  @UiThread
  public FeedBackListAdapter$FeedBackHolder_ViewBinding(FeedBackListAdapter.FeedBackHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so
    // activity_feedbacklist_item must keep all four views.
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // txt_replay is bound as a LinearLayout container; the adapter only toggles its visibility to
    // show or hide the replies section.
    target.txtReplay = Utils.findRequiredViewAsType(source, R.id.txt_replay, "field 'txtReplay'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackListAdapter.FeedBackHolder target = this.target;
    // Clearing twice throws, which guards against using the holder's binding after unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtContent = null;
    target.rvList = null;
    target.txtReplay = null;
  }
}
