/*
 * Wires zybSkipAvtivity's two view fields to views found by id and clears them again. The
 * one-argument constructor searches the activity's decor view. A missing id or a view of the wrong
 * type makes the lookup throw with a message naming the field. unbind nulls both fields, and a
 * second unbind throws IllegalStateException.
 */
package com.zendatia.hxsdzyb.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdzyb.R;

public class zybSkipAvtivity_ViewBinding implements Unbinder {
  private zybSkipAvtivity target;

  @UiThread
  public zybSkipAvtivity_ViewBinding(zybSkipAvtivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public zybSkipAvtivity_ViewBinding(zybSkipAvtivity target, View source) {
    this.target = target;

    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.launchIcon = Utils.findRequiredViewAsType(source, R.id.launch_icon, "field 'launchIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    zybSkipAvtivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the null check above.
    this.target = null;

    target.emptyLayout = null;
    target.launchIcon = null;
  }
}
