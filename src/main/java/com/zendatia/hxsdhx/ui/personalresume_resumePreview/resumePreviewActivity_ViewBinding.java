/*
 * Binds the preview screen's title, list and empty layout to resumePreviewActivity fields and
 * routes back-image clicks to onBack. unbind nulls the fields and detaches the click listener so
 * the views no longer point at the activity.
 */
package com.zendatia.hxsdhx.ui.personalresume_resumePreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class resumePreviewActivity_ViewBinding implements Unbinder {
  private resumePreviewActivity target;

  /**
   * Kept only so unbind can remove the listener it installed.
   */
  private View imgBackView;

  @UiThread
  public resumePreviewActivity_ViewBinding(resumePreviewActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public resumePreviewActivity_ViewBinding(final resumePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rvResume = Utils.findRequiredViewAsType(source, R.id.rv_resume, "field 'rvResume'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not call
    // onBack twice.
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
    resumePreviewActivity target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rvResume = null;
    target.emptyLayout = null;

    // Removing the listener drops its reference to the activity held through the final target
    // parameter.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
