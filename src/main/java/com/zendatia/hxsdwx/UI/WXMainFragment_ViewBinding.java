/*
 * Finds the message badge button, view pager, search button and scan button in the source view. It
 * assigns the two field views to the WXMainFragment and routes their clicks to onMessage,
 * onMainSearch and onMainScan through debouncing listeners. unbind nulls the fields and detaches
 * those listeners.
 */
package com.zendatia.hxsdwx.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdwx.R;

public class WXMainFragment_ViewBinding implements Unbinder {
  private WXMainFragment target;

  private View btnMessageView;

  private View btnMainSearchView;

  private View ibtnMainScanView;

  @UiThread
  public WXMainFragment_ViewBinding(final WXMainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names what needed it.
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'onMessage'");
    // castView checks that the found view is a BadgeImageView before it is stored in the field.
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", BadgeImageView.class);
    // The view is kept so unbind can remove its click listener later.
    btnMessageView = view;
    // A debouncing listener ignores further clicks until the current one has been dispatched, so a
    // double tap does not route twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMessage(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_wx_tab_viewpager, "field 'mViewPager'", CustomViewPager.class);
    // The search button gets only a click handler; no fragment field is set for it.
    view = Utils.findRequiredView(source, R.id.btn_main_search, "method 'onMainSearch'");
    btnMainSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMainSearch(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_main_scan, "method 'onMainScan'");
    ibtnMainScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMainScan(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXMainFragment target = this.target;
    // A second unbind throws, because the target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnMessage = null;
    target.mViewPager = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    btnMainSearchView.setOnClickListener(null);
    btnMainSearchView = null;
    ibtnMainScanView.setOnClickListener(null);
    ibtnMainScanView = null;
  }
}
