/*
 * Butter Knife view binding for YXLiveRadioPlayerActivity: the constructors look up the five bound
 * views in the given root and assign them to the activity's fields, and unbind nulls them again.
 */
package com.zendatia.commonbusiness.ui.liveplay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.commonbusiness.R;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class YXLiveRadioPlayerActivity_ViewBinding implements Unbinder {
  private YXLiveRadioPlayerActivity target;

  @UiThread
  public YXLiveRadioPlayerActivity_ViewBinding(YXLiveRadioPlayerActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YXLiveRadioPlayerActivity_ViewBinding(YXLiveRadioPlayerActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_zyb_course_player, "field 'mViewPager'", ViewPager.class);
    // rootView is bound as a plain View, so no cast is done.
    target.rootView = Utils.findRequiredView(source, R.id.tab_zyb_rootview, "field 'rootView'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_player, "field 'mTabBar'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YXLiveRadioPlayerActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.mViewPager = null;
    target.rootView = null;
    target.llContent = null;
    target.mTabBar = null;
  }
}
