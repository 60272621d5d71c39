/*
 * Binds the six row views of a student ranking row to the fields of a StudentModelHolder, and
 * unbind later clears them. The constructor looks up each view by id in the row and casts it to
 * the field's type. It fails if a view is missing or has the wrong type. unbind sets every field
 * back to null and may run only once per binding.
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
import com.zendatia.hxsdlibrary.Widget.CircleImageView;

public class StudentDialogAdapter$StudentModelHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the holder. It becomes null after the first unbind, which is how a
   * repeated call is detected.
   */
  private StudentDialogAdapter.StudentModelHolder target;

  @UiThread
  public StudentDialogAdapter$StudentModelHolder_ViewBinding(StudentDialogAdapter.StudentModelHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.txtSerialNumber = Utils.findRequiredViewAsType(source, R.id.txt_SerialNumber, "field 'txtSerialNumber'", TextView.class);
    target.imgStudentAvatar = Utils.findRequiredViewAsType(source, R.id.img_student_avatar, "field 'imgStudentAvatar'", CircleImageView.class);
    target.txtStudentName = Utils.findRequiredViewAsType(source, R.id.txt_student_name, "field 'txtStudentName'", TextView.class);
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    target.txtContribution = Utils.findRequiredViewAsType(source, R.id.txt_contribution, "field 'txtContribution'", TextView.class);
    target.imgTrend = Utils.findRequiredViewAsType(source, R.id.img_trend, "field 'imgTrend'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDialogAdapter.StudentModelHolder target = this.target;
    // A second unbind throws instead of quietly doing nothing. This is because target was already
    // set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSerialNumber = null;
    target.imgStudentAvatar = null;
    target.txtStudentName = null;
    target.txtGrade = null;
    target.txtContribution = null;
    target.imgTrend = null;
  }
}
