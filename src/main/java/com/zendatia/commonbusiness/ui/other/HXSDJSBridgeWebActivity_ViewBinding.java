/*
 * Binds the title TextView, the WebView and the empty-layout frame by id into the activity's
 * fields, and routes clicks on the back image to onViewClicked. unbind reverses all of it and may
 * run only once.
 */
package com.zendatia.commonbusiness.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class HXSDJSBridgeWebActivity_ViewBinding implements Unbinder {
  private HXSDJSBridgeWebActivity target;

  private View view2131427717;

  @UiThread
  public HXSDJSBridgeWebActivity_ViewBinding(HXSDJSBridgeWebActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HXSDJSBridgeWebActivity_ViewBinding(final HXSDJSBridgeWebActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type, naming the field in the message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener later.
    view2131427717 = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HXSDJSBridgeWebActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.webview = null;
    target.emptyLayout = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view2131427717.setOnClickListener(null);
    view2131427717 = null;
  }
}
