/*
 * Butter Knife binding for PROMainFragment. The constructor looks up each required view by id in
 * the inflated layout and assigns it to the fragment's field, type-checked where the field is
 * narrower than View. It attaches debouncing click listeners that call onMessage, onMenu,
 * onViewSearch and onPull. The four clicked views are kept in fields so unbind can detach their
 * listeners. unbind nulls every bound field and listener and may run only once; a second call
 * throws IllegalStateException.
 */
package com.zendatia.product.ui.mainframe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.product.R;

public class PROMainFragment_ViewBinding implements Unbinder {
  private PROMainFragment target;
  private View messageView;
  private View menuView;
  private View searchView;
  private View pullView;

  /**
   * Every lookup is required, so an id missing from source throws here instead of leaving a null
   * field.
   */
  @UiThread
  public PROMainFragment_ViewBinding(PROMainFragment target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredView(source, R.id.main_title, "field 'viewTitle'");
    // img_msg is both a bound field and a click target, so it is looked up once and that view is
    // reused for both.
    View view = Utils.findRequiredView(source, R.id.img_msg, "field 'btnMessage' and method 'onMessage'");
    target.btnMessage = Utils.castView(view, R.id.img_msg, "field 'btnMessage'", BadgeImageView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMessage(clickedView);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgPull = Utils.findRequiredViewAsType(source, R.id.img_pull, "field 'imgPull'", ImageView.class);
    target.prvList = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'prvList'", PullableRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.LayoutContainer = Utils.findRequiredViewAsType(source, R.id.main_dropdown_content, "field 'LayoutContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fbtn_menu, "method 'onMenu'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenu(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "method 'onViewSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pull, "method 'onPull'");
    pullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPull();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets target be cleared first, which marks the bindings as released before the
    // fields are nulled.
    PROMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.btnMessage = null;
    target.txtTitle = null;
    target.imgPull = null;
    target.prvList = null;
    target.refreshView = null;
    target.emptyLayout = null;
    target.LayoutContainer = null;

    // Listeners are detached so the views no longer hold references to the fragment.
    messageView.setOnClickListener(null);
    messageView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    pullView.setOnClickListener(null);
    pullView = null;
  }
}
