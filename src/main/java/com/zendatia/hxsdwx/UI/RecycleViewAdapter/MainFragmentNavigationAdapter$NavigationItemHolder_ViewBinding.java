/*
 * Assigns the icon and title views of a navigation item holder by resource id when constructed,
 * and nulls them on unbind. Unbind works only once per binding. A repeat call throws, because the
 * stored target is already cleared.
 */
package com.zendatia.hxsdwx.UI.RecycleViewAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdwx.R;

public class MainFragmentNavigationAdapter$NavigationItemHolder_ViewBinding implements Unbinder {
  private MainFragmentNavigationAdapter.NavigationItemHolder target;

  @UiThread
  public MainFragmentNavigationAdapter$NavigationItemHolder_ViewBinding(
      MainFragmentNavigationAdapter.NavigationItemHolder target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the item layout lacks this id or the view there has
    // another type.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_navigation_img, "field 'ivImg'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_navigation_name, "field 'txtTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragmentNavigationAdapter.NavigationItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.txtTitle = null;
  }
}
