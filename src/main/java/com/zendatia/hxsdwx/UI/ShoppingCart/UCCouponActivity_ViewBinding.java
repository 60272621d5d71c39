/*
 * Wires UCCouponActivity's pager, tab strip and back button to views found in the layout, and
 * removes that wiring again in unbind.
 */
package com.zendatia.hxsdwx.UI.ShoppingCart;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class UCCouponActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private UCCouponActivity target;

  private View view2131427473;

  @UiThread
  public UCCouponActivity_ViewBinding(UCCouponActivity target) {
    // With no explicit source, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UCCouponActivity_ViewBinding(final UCCouponActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // change fails here at bind time.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mViewPager'", ViewPager.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'mTabBar'", CommonTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    view2131427473 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so rapid
    // taps on back do not stack up onBack calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UCCouponActivity target = this.target;
    // A second unbind throws instead of clearing twice. This class clears its own fields before
    // super.unbind clears the base ones.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabBar = null;

    view2131427473.setOnClickListener(null);
    view2131427473 = null;

    super.unbind();
  }
}
