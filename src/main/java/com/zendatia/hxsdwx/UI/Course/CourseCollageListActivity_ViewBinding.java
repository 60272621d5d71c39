/*
 * Connects CourseCollageListActivity's fields and click handlers to views in the layout. The
 * constructor finds each required view by id and casts it to the field's type. It also attaches
 * debouncing click listeners that call onCourseLevel, onCourseType and onBack. unbind nulls those
 * fields, detaches the listeners and throws if it is called a second time.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.WXBaseActivity_ViewBinding;

public class CourseCollageListActivity_ViewBinding extends WXBaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CourseCollageListActivity target;

  /**
   * These views are kept only so that unbind can detach their click listeners.
   */
  private View courseLevelView;
  private View courseTypeView;
  private View backView;


  @UiThread
  public CourseCollageListActivity_ViewBinding(CourseCollageListActivity target) {
    // Binds against the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseCollageListActivity_ViewBinding(final CourseCollageListActivity target, View view) {
    super(target, view);

    this.target = target;

    target.mViewPager= Utils.findRequiredViewAsType(view, R.id.main_wx_tab_viewpager, "field 'mViewPager'", CustomViewPager.class);
    target.mTabBar= Utils.findRequiredViewAsType(view, R.id.main_tab_tabBar, "field 'mTabBar'", SlidingTabLayout.class);

    target.LayoutContainer= Utils.findRequiredViewAsType(view, R.id.main_dropdown_content, "field 'LayoutContainer'", FrameLayout.class);
    // The description string is used in the error raised if the view is missing from the layout.
    View levelView =Utils.findRequiredView(view, R.id.cbtn_course_level, "field 'cbtnCourseLevel' and method 'onCourseLevel'");
    target.cbtnCourseLevel= Utils.castView(levelView, R.id.cbtn_course_level, "field 'cbtnCourseLevel'", CheckBox.class);
    courseLevelView= levelView;
    levelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to CheckBox because onCourseLevel takes a CheckBox parameter.
        target.onCourseLevel(Utils.castParam(p0, "doClick", 0, "onCourseLevel", 0, CheckBox.class));
      }
    });
    View typeView =Utils.findRequiredView(view, R.id.cbtn_course_type, "field 'cbtnCourseType' and method 'onCourseType'");
    target.cbtnCourseType= Utils.castView(typeView, R.id.cbtn_course_type, "field 'cbtnCourseType'", CheckBox.class);
    courseTypeView= typeView;
    typeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCourseType(Utils.castParam(p0, "doClick", 0, "onCourseType", 0, CheckBox.class));
      }
    });
    target.rgOrderby= Utils.findRequiredViewAsType(view, R.id.rg_tab_orderby, "field 'rgOrderby'", RadioGroup.class);
    // The back button has only a click handler and no field on the activity.
    backView =Utils.findRequiredView(view, R.id.btn_back, "method 'onBack'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseCollageListActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabBar = null;

    target.LayoutContainer = null;
    target.cbtnCourseLevel = null;
    target.cbtnCourseType = null;
    target.rgOrderby = null;


    // Detaching the listeners stops clicks from reaching the activity after unbind.
    courseLevelView.setOnClickListener(null);
    courseLevelView = null;
    courseTypeView.setOnClickListener(null);
    courseTypeView = null;

    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
