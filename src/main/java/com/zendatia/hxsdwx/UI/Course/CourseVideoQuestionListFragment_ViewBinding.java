/*
 * Binds the question list fragment's four views to its fields and connects the floating menu
 * button's clicks to onImgArcMenu, with a debounce. The constructor throws if any of these ids is
 * missing from the layout. unbind() clears the fields and detaches the button's listener, and must
 * be called only once.
 */
package com.zendatia.hxsdwx.UI.Course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;

public class CourseVideoQuestionListFragment_ViewBinding implements Unbinder {
  private CourseVideoQuestionListFragment target;

  /**
   * Only the menu button has a listener, so it is the only view kept here for unbind().
   */
  private View imgArcMenuView;

  @UiThread
  public CourseVideoQuestionListFragment_ViewBinding(final CourseVideoQuestionListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recycleAnswerList = Utils.findRequiredViewAsType(source, R.id.recycle_answer_list, "field 'recycleAnswerList'", PullableRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    view = Utils.findRequiredView(source, R.id.img_arcmenu, "field 'imgArcMenu' and method 'onImgArcMenu'");
    target.imgArcMenu = Utils.castView(view, R.id.img_arcmenu, "field 'imgArcMenu'", ImageView.class);
    imgArcMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgArcMenu(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoQuestionListFragment target = this.target;
    // Calling unbind() twice throws here, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleAnswerList = null;
    target.refreshView = null;
    target.emptyLayout = null;
    target.imgArcMenu = null;

    // Detaching the listener drops the anonymous class's reference to the fragment.
    imgArcMenuView.setOnClickListener(null);
    imgArcMenuView = null;
  }
}
