/*
 * Sets MessageCenterActivity's annotated view fields from the given layout root and wires its back
 * button to onBack through a debouncing click listener. unbind clears those fields and the
 * listener, and it may run only once.
 */
package com.zendatia.hxsdmy.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdmy.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View viewBtnBack;

  @UiThread
  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    // For an activity the search root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so layout
    // mistakes fail at bind time.
    target.rbInform = Utils.findRequiredViewAsType(source, R.id.rb_inform, "field 'rbInform'", RadioButton.class);
    target.rbRemind = Utils.findRequiredViewAsType(source, R.id.rb_remind, "field 'rbRemind'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.vpMessageList = Utils.findRequiredViewAsType(source, R.id.vp_message_list, "field 'vpMessageList'", CustomViewPager.class);
    target.txtMessageRead = Utils.findRequiredViewAsType(source, R.id.txt_message_read, "field 'txtMessageRead'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    // The back view is kept so that unbind can remove its click listener.
    viewBtnBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls onBack once.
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
    MessageCenterActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbInform = null;
    target.rbRemind = null;
    target.rgTab = null;
    target.vpMessageList = null;
    target.txtMessageRead = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
