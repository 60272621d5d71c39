/*
 * Binds the resume screen's views to fields of resumeActivity and wires two click handlers, then
 * undoes all of it on unbind. The constructor finds each required view in the source tree and
 * fails if one is missing. It keeps the two clicked views so that unbind can detach their
 * listeners. Unbind may run only once, because a second call throws.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class resumeActivity_ViewBinding implements Unbinder {
  private resumeActivity target;

  private View viewBtnTopRight;

  private View viewImgBack;

  @UiThread
  public resumeActivity_ViewBinding(resumeActivity target) {
    // With no explicit root, the window's decor view is searched, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public resumeActivity_ViewBinding(final resumeActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The view is fetched as a plain View first so that the same reference can be cast into the
    // field and also stored for clearing its listener later.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onTopRight'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", Button.class);
    viewBtnTopRight = view;
    // The debouncing listener ignores rapid repeat taps, so onTopRight runs once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopRight(v);
      }
    });
    target.rvResume = Utils.findRequiredViewAsType(source, R.id.rv_resume, "field 'rvResume'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    // The back image has no field in the activity; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    viewImgBack = view;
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
    resumeActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.btnTopRight = null;
    target.rvResume = null;
    target.emptyLayout = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous handlers.
    viewBtnTopRight.setOnClickListener(null);
    viewBtnTopRight = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
