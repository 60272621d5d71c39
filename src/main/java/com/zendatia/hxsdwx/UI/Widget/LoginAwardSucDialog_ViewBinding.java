/*
 * The ButterKnife binding for LoginAwardSucDialog. The constructor looks up each annotated id in
 * the source view, assigns the dialog's fields and wires the three click ids to their handler
 * methods. unbind reverses this by clearing the fields and listeners, and it may run only once per
 * binding.
 */
package com.zendatia.hxsdwx.UI.Widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class LoginAwardSucDialog_ViewBinding implements Unbinder {
  private LoginAwardSucDialog target;

  private View txtGocourseView;

  private View llGoshareView;

  private View imgBackView;

  @UiThread
  public LoginAwardSucDialog_ViewBinding(LoginAwardSucDialog target) {
    // Uses the dialog's decor view as the search root, since that view holds the content added in
    // initView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAwardSucDialog_ViewBinding(final LoginAwardSucDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given description if the id is missing or has the wrong
    // type, instead of leaving the field null.
    target.txtSmallvalue = Utils.findRequiredViewAsType(source, R.id.txt_smallvalue, "field 'txtSmallvalue'", TextView.class);
    target.txtBigvalue = Utils.findRequiredViewAsType(source, R.id.txt_bigvalue, "field 'txtBigvalue'", TextView.class);
    target.rlCourse = Utils.findRequiredViewAsType(source, R.id.rl_course, "field 'rlCourse'", LinearLayout.class);
    // This id is both a field and a click target, so it is found once, cast, and kept in
    // txtGocourseView for unbind.
    view = Utils.findRequiredView(source, R.id.txt_gocourse, "field 'txtGocourse' and method 'onCourseClicked'");
    target.txtGocourse = Utils.castView(view, R.id.txt_gocourse, "field 'txtGocourse'", TextView.class);
    txtGocourseView = view;
    // DebouncingOnClickListener ignores repeat clicks until its posted reset runs, so a quick
    // double tap calls onCourseClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCourseClicked();
      }
    });
    target.txtGoshare = Utils.findRequiredViewAsType(source, R.id.txt_goshare, "field 'txtGoshare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goshare, "field 'llGoshare' and method 'onShareClicked'");
    target.llGoshare = Utils.castView(view, R.id.ll_goshare, "field 'llGoshare'", LinearLayout.class);
    llGoshareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    // img_back has no field, only a handler method, so the view is kept just so its listener can
    // be cleared later.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    LoginAwardSucDialog target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSmallvalue = null;
    target.txtBigvalue = null;
    target.rlCourse = null;
    target.txtGocourse = null;
    target.txtGoshare = null;
    target.llGoshare = null;

    txtGocourseView.setOnClickListener(null);
    txtGocourseView = null;
    llGoshareView.setOnClickListener(null);
    llGoshareView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
