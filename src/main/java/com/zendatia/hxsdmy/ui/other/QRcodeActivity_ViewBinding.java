/*
 * Wires QRcodeActivity's scanner and title views to its fields and forwards debounced back-button
 * clicks to onViewClicked. unbind clears those fields and the click listener, and throws if called
 * a second time.
 */
package com.zendatia.hxsdmy.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.zendatia.hxsdmy.R;

public class QRcodeActivity_ViewBinding implements Unbinder {
  private QRcodeActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View viewImgBack;

  @UiThread
  public QRcodeActivity_ViewBinding(QRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRcodeActivity_ViewBinding(final QRcodeActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if an id is absent or the view has another type, so the layout must hold
    // a ZBarView and a TextView under these ids.
    target.qrcodeBarview = Utils.findRequiredViewAsType(source, R.id.qrcode_barview, "field 'qrcodeBarview'", ZBarView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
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
    QRcodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcodeBarview = null;
    target.txtTitle = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
