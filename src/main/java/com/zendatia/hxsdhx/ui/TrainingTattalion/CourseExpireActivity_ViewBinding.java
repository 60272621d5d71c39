/*
 * Binds CourseExpireActivity's title text view and sends clicks on the back image to onBack,
 * passing the clicked view. unbind clears both the field and the listener, and throws if it runs a
 * second time.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class CourseExpireActivity_ViewBinding implements Unbinder {
  private CourseExpireActivity target;

  private View imgBackView;

  @UiThread
  public CourseExpireActivity_ViewBinding(CourseExpireActivity target) {
    // Searches from the window's decor view, which holds the layout installed by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseExpireActivity_ViewBinding(final CourseExpireActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
    // The handler is debounced, so taps that land together call onBack only once.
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
    CourseExpireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;

    // Removing the listener drops the anonymous handler's reference to the activity before the
    // view reference is released.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
