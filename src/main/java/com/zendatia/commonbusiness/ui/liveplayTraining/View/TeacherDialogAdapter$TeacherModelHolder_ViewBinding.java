/*
 * Binds the cover image and title views of one teacher-work tile to a TeacherModelHolder, and
 * unbind clears them. Each lookup fails if the id is missing or the view has another type.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.commonbusiness.R;

public class TeacherDialogAdapter$TeacherModelHolder_ViewBinding implements Unbinder {
  private TeacherDialogAdapter.TeacherModelHolder target;

  @UiThread
  public TeacherDialogAdapter$TeacherModelHolder_ViewBinding(TeacherDialogAdapter.TeacherModelHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the view cannot be found or cast.
    target.imgWorkCover = Utils.findRequiredViewAsType(source, R.id.img_work_cover, "field 'imgWorkCover'", ImageView.class);
    target.txtWorkName = Utils.findRequiredViewAsType(source, R.id.txt_work_name, "field 'txtWorkName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDialogAdapter.TeacherModelHolder target = this.target;
    // Calling unbind twice throws, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWorkCover = null;
    target.txtWorkName = null;
  }
}
