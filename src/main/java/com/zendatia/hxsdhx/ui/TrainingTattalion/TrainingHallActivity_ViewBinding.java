/*
 * Binds TrainingHallActivity's txtTitle, mViewPager, ibtnScoreEnter and mTabBar fields to their
 * layout views. It routes debounced clicks on ibtn_gift_score_enter and img_back to onScoreEnter
 * and onBack. onCreate uses these fields right after ButterKnife.bind, so every id looked up here
 * must exist in the layout. unbind clears the four fields and both listeners, and throws if it is
 * repeated.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.hxsdhx.R;

public class TrainingHallActivity_ViewBinding implements Unbinder {
  private TrainingHallActivity target;

  private View viewIbtnScoreEnter;

  private View viewImgBack;

  @UiThread
  public TrainingHallActivity_ViewBinding(TrainingHallActivity target) {
    // The decor view is the lookup root when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingHallActivity_ViewBinding(final TrainingHallActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_tab_viewpager, "field 'mViewPager'", ViewPager.class);
    // This view is both a field and a click target, so one lookup is cast to ImageButton and also
    // kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ibtn_gift_score_enter, "field 'ibtnScoreEnter' and method 'onScoreEnter'");
    target.ibtnScoreEnter = Utils.castView(view, R.id.ibtn_gift_score_enter, "field 'ibtnScoreEnter'", ImageButton.class);
    viewIbtnScoreEnter = view;
    // Debouncing drops a tap that follows right after another, so a double tap on the button
    // starts only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScoreEnter(v);
      }
    });
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.main_tab_tabBar, "field 'mTabBar'", CommonTabLayout.class);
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
    TrainingHallActivity target = this.target;
    // A null target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.mViewPager = null;
    target.ibtnScoreEnter = null;
    target.mTabBar = null;

    viewIbtnScoreEnter.setOnClickListener(null);
    viewIbtnScoreEnter = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
