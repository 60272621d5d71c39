/*
 * Connects the conversation message screen to its layout. It stores the empty-state frame and the
 * pull-to-refresh layout on the activity, and sends taps on the back button to the activity's
 * onBack. The lookups search the window, so binding must come after the activity's content view is
 * set. unbind clears the fields and removes the click listener.
 */
package com.zendatia.commonbusiness.ui.SiteMessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class conversationMsgActivity_ViewBinding implements Unbinder {
  private conversationMsgActivity target;

  /**
   * Holds the back button so that unbind can take its click listener off later.
   */
  private View view2131427459;

  @UiThread
  public conversationMsgActivity_ViewBinding(conversationMsgActivity target) {
    // The window's decor view is the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public conversationMsgActivity_ViewBinding(final conversationMsgActivity target, View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131427459 = view;
    // The debouncing listener drops repeat clicks until it re-enables itself, so a quick double
    // tap reaches onBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    conversationMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.refreshView = null;

    view2131427459.setOnClickListener(null);
    view2131427459 = null;
  }
}
