/*
 * Connects ScoreInviteActivity's annotated fields and click handlers to views in its layout, and
 * detaches them again. The two-argument constructor looks up each view by id, casts it into the
 * activity's field, and routes clicks on btn_copy and img_back to onCopy and onBack. unbind clears
 * those fields and listeners and may run only once.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class ScoreInviteActivity_ViewBinding implements Unbinder {
  private ScoreInviteActivity target;

  private View viewBtnCopy;

  private View viewImgBack;

  @UiThread
  public ScoreInviteActivity_ViewBinding(ScoreInviteActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreInviteActivity_ViewBinding(final ScoreInviteActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtShareUrl = Utils.findRequiredViewAsType(source, R.id.txt_share_url, "field 'txtShareUrl'", TextView.class);
    target.imgCode = Utils.findRequiredViewAsType(source, R.id.img_code, "field 'imgCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "method 'onCopy'");
    // Views with listeners are kept in fields so unbind can remove the listeners later.
    viewBtnCopy = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // runs onCopy only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCopy(v);
      }
    });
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
    ScoreInviteActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtShareUrl = null;
    target.imgCode = null;

    viewBtnCopy.setOnClickListener(null);
    viewBtnCopy = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
