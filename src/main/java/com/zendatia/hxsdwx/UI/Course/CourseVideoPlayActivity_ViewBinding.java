/*
 * Binds the four views the activity declares, on top of the base class's bindings, and clears them
 * again in unbind. Each lookup is required, so a missing id fails at bind time with the field name
 * in the message.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class CourseVideoPlayActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  private CourseVideoPlayActivity target;

  @UiThread
  public CourseVideoPlayActivity_ViewBinding(CourseVideoPlayActivity target) {
    // With only the activity given, the window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseVideoPlayActivity_ViewBinding(CourseVideoPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.rl_play, "field 'rootView'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.main_wx_tab_viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.mTabBar = Utils.findRequiredViewAsType(source, R.id.main_tab_tabBar, "field 'mTabBar'", CommonTabLayout.class);
    target.llChapterPager = Utils.findRequiredViewAsType(source, R.id.ll_chapterPager, "field 'llChapterPager'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseVideoPlayActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.mViewPager = null;
    target.mTabBar = null;
    target.llChapterPager = null;

    super.unbind();
  }
}
