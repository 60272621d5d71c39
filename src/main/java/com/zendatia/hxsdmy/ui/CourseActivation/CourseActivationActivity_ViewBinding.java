/*
 * Connects CourseActivationActivity to its layout views. The constructor looks up four required
 * views by id, stores them in the activity's fields and wires the back view to onBack; unbind
 * reverses all of it. Each instance can be unbound at most once.
 */
package com.zendatia.hxsdmy.ui.CourseActivation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullToRefreshLayout;
import com.zendatia.hxsdlibrary.Widget.Pulltorefresh.PullableRecyclerView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdmy.R;

/**
 * Provides unbinding from instances of {@linkplain CourseActivationActivity}
 */
public class CourseActivationActivity_ViewBinding implements Unbinder {
  private CourseActivationActivity target;

  private View imgBack;

  @UiThread
  public CourseActivationActivity_ViewBinding(CourseActivationActivity target) {
    // The one-argument form searches the whole window decor view, so the layout must already be
    // set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseActivationActivity_ViewBinding(final CourseActivationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.prvList = Utils.findRequiredViewAsType(source, R.id.prv_list, "field 'prvList'", PullableRecyclerView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", EmptyLayoutFrame.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBack = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onBack only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseActivationActivity target = this.target;
    // target is cleared first, so a second unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.prvList = null;
    target.refreshView = null;
    target.emptyLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}
