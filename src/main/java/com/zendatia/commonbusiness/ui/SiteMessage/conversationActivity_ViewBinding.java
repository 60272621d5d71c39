/*
 * Binds the conversation screen: it assigns the RecyclerView field and wires the back button to
 * onBack through a debounced click listener. ButterKnife.bind in the base activity creates it with
 * the decor view as root. unbind clears the field and the listener, and may be called only once.
 */
package com.zendatia.commonbusiness.ui.SiteMessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

public class conversationActivity_ViewBinding implements Unbinder {
  private conversationActivity target;

  private View viewBack;

  @UiThread
  public conversationActivity_ViewBinding(conversationActivity target) {
    // The decor view is the root searched for rv_conversation and btn_back.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public conversationActivity_ViewBinding(final conversationActivity target, View source) {
    this.target = target;

    View view;
    target.rvConversation = Utils.findRequiredViewAsType(source, R.id.rv_conversation, "field 'rvConversation'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    viewBack = view;
    // The debounced listener ignores a click that closely follows another one, so a double tap
    // calls finish only once.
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
    conversationActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvConversation = null;

    // Detaching the listener breaks its reference to the activity, which lets the activity be
    // collected.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
