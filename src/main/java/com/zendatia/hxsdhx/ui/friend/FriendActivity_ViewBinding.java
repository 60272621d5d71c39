/*
 * Connects FriendActivity's view fields and its back-button handler to views in its layout, and
 * releases them on unbind. Each required lookup throws an exception carrying the given field
 * description if the id is absent or has the wrong type. The back click goes through a debouncing
 * listener that calls onBack.
 */
package com.zendatia.hxsdhx.ui.friend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class FriendActivity_ViewBinding implements Unbinder {
  private FriendActivity target;

  private View imgBackView;

  @UiThread
  public FriendActivity_ViewBinding(FriendActivity target) {
    // With no explicit root, lookups run against the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FriendActivity_ViewBinding(final FriendActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.prvList = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'prvList'", PullableRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    // Kept in imgBackView so that unbind can detach this listener.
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
    FriendActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtName = null;
    target.prvList = null;
    target.refreshView = null;
    target.emptyLayout = null;

    // Removing the listener drops the click callback's hold on the activity along with the field
    // references above.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
