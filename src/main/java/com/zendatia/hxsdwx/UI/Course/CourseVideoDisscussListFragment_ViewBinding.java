/*
 * Connects the four view fields of CourseVideoDisscussListFragment to views in its inflated layout
 * and sends clicks on the menu image to onImgArcMenu. The constructor fills the fields from the
 * source view and stops with an error if a view is missing or has the wrong type. unbind clears
 * the fields and removes the click listener, and a second unbind throws. Unlike the activity
 * binding, this class has no base class, and it keeps only the one view that carries a listener.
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

public class CourseVideoDisscussListFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null to mark the bindings as cleared.
   */
  private CourseVideoDisscussListFragment target;

  private View imgArcMenuView;

  @UiThread
  public CourseVideoDisscussListFragment_ViewBinding(final CourseVideoDisscussListFragment target,
      View source) {
    this.target = target;

    target.recycleDiscussList = Utils.findRequiredViewAsType(source, R.id.recycle_discuss_list, "field 'recycleDiscussList'", PullableRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    View view;
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.img_arcmenu, "field 'imgArcMenu' and method 'onImgArcMenu'");
    target.imgArcMenu = Utils.castView(view, R.id.img_arcmenu, "field 'imgArcMenu'", ImageView.class);
    imgArcMenuView = view;
    // Clicks are debounced before they reach onImgArcMenu.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgArcMenu(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoDisscussListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at once.
    this.target = null;

    target.recycleDiscussList = null;
    target.refreshView = null;
    target.emptyLayout = null;
    target.imgArcMenu = null;

    imgArcMenuView.setOnClickListener(null);
    imgArcMenuView = null;
  }
}
