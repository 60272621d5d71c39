/*
 * Connects PersonShowActivity to its layout. Each annotated field is looked up by id under a root
 * view and cast, and a missing or wrongly typed view fails with an error that names the field.
 * Taps on the avatar and back views go through debouncing listeners to onIconClck and
 * onViewClicked. unbind clears the fields and listeners, and a second call is rejected.
 */
package com.zendatia.hxsdonline.UI.personshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.CustomViewPager;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.imgwatcher.ImageWatcher;
import com.zendatia.hxsdonline.R;

public class PersonShowActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and doubles as the marker that shows whether unbinding
   * has already happened.
   */
  private PersonShowActivity target;

  /**
   * Kept only so unbind can detach the two click listeners; the back view has no field on the
   * activity.
   */
  private View imgUserIconView;
  private View imgBackView;

  @UiThread
  public PersonShowActivity_ViewBinding(PersonShowActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonShowActivity_ViewBinding(final PersonShowActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // One lookup serves both the field and the click binding; the description names both so that a
    // lookup error points to each use.
    view = Utils.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon' and method 'onIconClck'");
    target.imgUserIcon = Utils.castView(view, R.id.img_user_icon, "field 'imgUserIcon'", CircleImageView.class);
    imgUserIconView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap opens the viewer once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconClck();
      }
    });
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'txtLevel'", TextView.class);
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.txtJob = Utils.findRequiredViewAsType(source, R.id.txt_job, "field 'txtJob'", TextView.class);
    target.txtSignature = Utils.findRequiredViewAsType(source, R.id.txt_signature, "field 'txtSignature'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    target.tabOrder = Utils.findRequiredViewAsType(source, R.id.tab_order, "field 'tabOrder'", CommonTabLayout.class);
    target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_list, "field 'vpList'", CustomViewPager.class);
    target.vImageWatcher = Utils.findRequiredViewAsType(source, R.id.img_watcher, "field 'vImageWatcher'", ImageWatcher.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonShowActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgUserIcon = null;
    target.txtLevel = null;
    target.imgVip = null;
    target.txtJob = null;
    target.txtSignature = null;
    target.emptyLayout = null;
    target.appbarLayout = null;
    target.tabOrder = null;
    target.vpList = null;
    target.vImageWatcher = null;

    // Detaching the listeners drops the anonymous listeners that hold the activity, so the views
    // no longer reach it after unbind.
    imgUserIconView.setOnClickListener(null);
    imgUserIconView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
