/*
 * Binds the content frame, the title TextView and the empty-layout frame by id into the activity's
 * fields, and routes back-image clicks to onBack. unbind clears all of them and may run only once.
 */
package com.zendatia.commonbusiness.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class WebDetailActivity_ViewBinding implements Unbinder {
  private WebDetailActivity target;

  private View view2131427717;

  @UiThread
  public WebDetailActivity_ViewBinding(WebDetailActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebDetailActivity_ViewBinding(final WebDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.llWebContent = Utils.findRequiredViewAsType(source, R.id.ll_webContent, "field 'llWebContent'", FrameLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    // Kept so unbind can detach the click listener.
    view2131427717 = view;
    // Debounced, so rapid repeat taps call onBack only once, with the clicked view as its
    // argument.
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
    WebDetailActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWebContent = null;
    target.txtTitle = null;
    target.emptyLayout = null;

    // Removing the listener stops the back view from keeping a reference to the activity.
    view2131427717.setOnClickListener(null);
    view2131427717 = null;
  }
}
