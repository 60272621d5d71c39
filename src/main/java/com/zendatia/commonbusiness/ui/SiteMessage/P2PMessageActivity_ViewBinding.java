/*
 * Connects the chat screen to its layout: it assigns the title, message list and input views to
 * the activity's fields, and wires the send and back buttons to onSend and onBack.
 * ButterKnife.bind in the base activity builds it with the window's decor view. unbind reverses
 * every step and may run only once.
 */
package com.zendatia.commonbusiness.ui.SiteMessage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

public class P2PMessageActivity_ViewBinding implements Unbinder {
  private P2PMessageActivity target;

  private View viewSend;

  private View viewBack;

  @UiThread
  public P2PMessageActivity_ViewBinding(P2PMessageActivity target) {
    // This passes the window's decor view as the root to search, so every id in the activity's
    // layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public P2PMessageActivity_ViewBinding(final P2PMessageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks the id or the view
    // has a different type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.editMessage = Utils.findRequiredViewAsType(source, R.id.edit_message, "field 'editMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'onSend'");
    viewSend = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a
    // double tap sends the message only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSend(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    viewBack = view;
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
    P2PMessageActivity target = this.target;
    // A second call to unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners lets the views and the activity be garbage-collected
    // independently of this object.
    target.txtTitle = null;
    target.rvMessage = null;
    target.editMessage = null;

    // Removing the listeners breaks the view-to-activity reference held by each click listener.
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
