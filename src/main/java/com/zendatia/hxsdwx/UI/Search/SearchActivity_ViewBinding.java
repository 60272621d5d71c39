/*
 * Connects SearchActivity's annotated view fields and its cancel button to views in the layout,
 * and undoes that in unbind. The one-argument constructor searches the window's decor view. Each
 * lookup is required, so a missing id or a view of the wrong type fails at bind time instead of
 * leaving a null field. unbind clears the fields and the click listener and may run only once.
 */
package com.zendatia.hxsdwx.UI.Search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.FlowLayout;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View btnCancel;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.rcvSearch = Utils.findRequiredViewAsType(source, R.id.rcv_Search, "field 'rcvSearch'", RecyclerView.class);
    target.rcvTip = Utils.findRequiredViewAsType(source, R.id.rcv_tip, "field 'rcvTip'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mSearchView'", SearchView.class);
    target.flhotWord = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flhotWord'", FlowLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onCancel'");
    btnCancel = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap does not call
    // onCancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSearch = null;
    target.rcvTip = null;
    target.mSearchView = null;
    target.flhotWord = null;
    target.emptyLayout = null;

    btnCancel.setOnClickListener(null);
    btnCancel = null;
  }
}
