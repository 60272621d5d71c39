/*
 * Binds MineCourseListActivity's title text, pager and tab bar to their layout views, and sends
 * back-image clicks to onBack along with the clicked view. unbind sets those fields and the
 * listener back to null, and throws when called a second time.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.hxsdhx.R;

public class MineCourseListActivity_ViewBinding implements Unbinder {
  private MineCourseListActivity target;

  private View imgBackView;

  @UiThread
  public MineCourseListActivity_ViewBinding(MineCourseListActivity target) {
    // The decor view is the search root, so setContentView has to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCourseListActivity_ViewBinding(final MineCourseListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws right away, with the quoted field name in the
    // message.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_tab_viewpager, "field 'mViewPager'", ViewPager.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.main_tab_tabBar, "field 'mTabBar'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    // Debounced, so taps that land together call onBack only once.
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
    MineCourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail fast.
    this.target = null;

    target.txtTitle = null;
    target.mViewPager = null;
    target.mTabBar = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
