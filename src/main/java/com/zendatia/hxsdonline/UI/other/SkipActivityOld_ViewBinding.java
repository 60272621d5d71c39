/*
 * Finds SkipActivityOld's empty layout, header and launch icon by id under a source view, assigns
 * them to its fields, and sends back-button clicks to onBack through a debouncing listener. unbind
 * nulls those fields and detaches the listener, and may run only once.
 */
package com.zendatia.hxsdonline.UI.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdonline.R;

public class SkipActivityOld_ViewBinding implements Unbinder {
  private SkipActivityOld target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View imgBackView;

  @UiThread
  public SkipActivityOld_ViewBinding(SkipActivityOld target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkipActivityOld_ViewBinding(final SkipActivityOld target, View source) {
    this.target = target;

    View view;
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.launchIcon = Utils.findRequiredViewAsType(source, R.id.launch_icon, "field 'launchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    // The debouncing listener ignores further clicks until it resets, so a quick double tap calls
    // onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SkipActivityOld target = this.target;
    // target is cleared on the first call, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.rlHead = null;
    target.launchIcon = null;

    // Removing the listener drops its hold on the activity through the captured target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
