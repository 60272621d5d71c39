/*
 * Binds a CourseModelHolder's CheckBox field to the txt_title view in the item view, and sets that
 * field back to null on unbind. The constructor must run before unbind, and unbind works only
 * once.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class GiftPackageCourseAdapter$CourseModelHolder_ViewBinding implements Unbinder {
  private GiftPackageCourseAdapter.CourseModelHolder target;

  @UiThread
  public GiftPackageCourseAdapter$CourseModelHolder_ViewBinding(
      GiftPackageCourseAdapter.CourseModelHolder target, View source) {
    this.target = target;

    // Binding fails here if the layout has no txt_title view or that view is not a CheckBox.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftPackageCourseAdapter.CourseModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
