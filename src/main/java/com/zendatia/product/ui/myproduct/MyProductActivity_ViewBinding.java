/*
 * Connects MyProductActivity's views to its fields. The two-argument constructor looks up the
 * title text and the frame container in a source view and hooks the back button to onViewClicked.
 * unbind later clears those references and the listener. The one-argument form uses the activity
 * window's decor view as the source.
 */
package com.zendatia.product.ui.myproduct;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.product.R;

public class MyProductActivity_ViewBinding implements Unbinder {
  private MyProductActivity target;

  private View imgBackView;

  @UiThread
  public MyProductActivity_ViewBinding(MyProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProductActivity_ViewBinding(final MyProductActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the source view or is of another
    // type, so a layout without these ids fails here at bind time.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rlFrame = Utils.findRequiredViewAsType(source, R.id.rl_frame, "field 'rlFrame'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProductActivity target = this.target;
    // target is read, checked and then nulled, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rlFrame = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
