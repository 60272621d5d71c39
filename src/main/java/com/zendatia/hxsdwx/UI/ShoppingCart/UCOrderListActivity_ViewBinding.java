/*
 * Wires the order list screen's pager and tab bar into UCOrderListActivity fields and sends back
 * button clicks to onBack. The one-argument constructor uses the window's decor view as root.
 * unbind may run once: it clears the target, nulls both fields, removes the listener and then
 * calls the base unbind.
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

public class UCOrderListActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private UCOrderListActivity target;

  /**
   * The back button has no activity field, so this reference is the only way unbind can detach its
   * listener.
   */
  private View backView;

  @UiThread
  public UCOrderListActivity_ViewBinding(UCOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UCOrderListActivity_ViewBinding(final UCOrderListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'mViewPager'", ViewPager.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'mTabBar'", CommonTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UCOrderListActivity target = this.target;
    // A null target means unbind already ran; a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabBar = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
