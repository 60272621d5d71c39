/*
 * Connects the live list activity's back button to its onBack handler and removes that connection
 * on unbind, on top of the bindings made by the base activity binding.
 */
package com.zendatia.hxsdwx.UI.LiveBroadcast;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class wxZhoBoListActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private wxZhoBoListActivity target;

  private View btnBack;

  @UiThread
  public wxZhoBoListActivity_ViewBinding(wxZhoBoListActivity target) {
    // The window's decor view is used as the root, so the whole activity layout is searched for
    // the button.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public wxZhoBoListActivity_ViewBinding(final wxZhoBoListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    btnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnBack.setOnClickListener(null);
    btnBack = null;

    super.unbind();
  }
}
