/*
 * Binds the fragment's views in ButterKnife's generated style. The constructor finds the list, the
 * text and the banner layout in the inflated root, assigns them to the fragment's fields, and
 * routes banner clicks to onLastPlay through a debouncing listener. unbind clears those fields and
 * the listener, and because it nulls target, a second call throws IllegalStateException.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdwx.R;

public class CourseDetailVedioListFragment_ViewBinding implements Unbinder {
  private CourseDetailVedioListFragment target;

  /**
   * Kept separately so that unbind can remove the click listener after the fragment's fields are
   * cleared.
   */
  private View llLastPlayView;

  @UiThread
  public CourseDetailVedioListFragment_ViewBinding(final CourseDetailVedioListFragment target,
      View source) {
    this.target = target;

    View view;
    target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.recycle_course_list, "field 'rvCourseList'", PullableRecyclerView.class);
    target.txtLastPlay = Utils.findRequiredViewAsType(source, R.id.txt_lastplay, "field 'txtLastPlay'", TextView.class);
    // Fetched untyped first because the same view serves both a field and a click method; castView
    // then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_lastplay, "field 'llLastPlay' and method 'onLastPlay'");
    target.llLastPlay = Utils.castView(view, R.id.ll_lastplay, "field 'llLastPlay'", LinearLayout.class);
    llLastPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLastPlay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailVedioListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourseList = null;
    target.txtLastPlay = null;
    target.llLastPlay = null;

    llLastPlayView.setOnClickListener(null);
    llLastPlayView = null;
  }
}
