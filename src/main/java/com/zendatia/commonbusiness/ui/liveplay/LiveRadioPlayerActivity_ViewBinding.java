/*
 * Connects a LiveRadioPlayerActivity's layout views to its fields and detaches them again. The
 * constructor looks up five views by resource ID and writes them into the activity's fields, and
 * unbind sets those same fields back to null.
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

public class LiveRadioPlayerActivity_ViewBinding implements Unbinder {
  private LiveRadioPlayerActivity target;

  @UiThread
  public LiveRadioPlayerActivity_ViewBinding(LiveRadioPlayerActivity target) {
    // With no explicit root, lookups search the window's decor view, so each bound ID must exist
    // somewhere in the activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveRadioPlayerActivity_ViewBinding(LiveRadioPlayerActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another type throws an exception naming
    // the field, so a field is never silently left null.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_zyb_course_player, "field 'mViewPager'", ViewPager.class);
    // rootView is bound as a plain View, so no type check is made for it.
    target.rootView = Utils.findRequiredView(source, R.id.tab_zyb_rootview, "field 'rootView'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_player, "field 'mTabBar'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveRadioPlayerActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyLayout = null;
    target.mViewPager = null;
    target.rootView = null;
    target.llContent = null;
    target.mTabBar = null;
  }
}
