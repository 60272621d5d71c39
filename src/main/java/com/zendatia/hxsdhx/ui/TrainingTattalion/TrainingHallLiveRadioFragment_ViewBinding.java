/*
 * Connects TrainingHallLiveRadioFragment's mViewPager and mTabBar fields to views in an inflated
 * layout. unbind clears them again and can run only once.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.hxsdhx.R;

public class TrainingHallLiveRadioFragment_ViewBinding implements Unbinder {
  private TrainingHallLiveRadioFragment target;

  @UiThread
  public TrainingHallLiveRadioFragment_ViewBinding(TrainingHallLiveRadioFragment target,
      View source) {
    this.target = target;

    // A view that is missing from the layout, or has the wrong type, throws here, naming the field
    // in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_tab_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.main_tab_tabBar, "field 'mTabBar'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainingHallLiveRadioFragment target = this.target;
    // A second unbind call throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call fails at the check above.
    this.target = null;

    target.mViewPager = null;
    target.mTabBar = null;
  }
}
