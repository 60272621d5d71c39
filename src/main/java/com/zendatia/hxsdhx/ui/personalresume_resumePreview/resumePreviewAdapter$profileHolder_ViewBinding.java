/*
 * Connects the resume header holder to its views. The constructor looks up the avatar and seven
 * TextViews by id in the inflated profile layout and assigns them to the holder's fields, failing
 * on the first view that is missing or has the wrong type. unbind nulls every one of those fields
 * and drops the target, so it may run only once.
 */
package com.zendatia.hxsdhx.ui.personalresume_resumePreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;

public class resumePreviewAdapter$profileHolder_ViewBinding implements Unbinder {
  private resumePreviewAdapter.profileHolder target;

  @UiThread
  public resumePreviewAdapter$profileHolder_ViewBinding(resumePreviewAdapter.profileHolder target,
      View source) {
    this.target = target;

    // The avatar must be a CircleImageView. Each lookup throws if its id is absent or the view has
    // another type, so the profile layout must contain all eight ids.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'circleImageView'", CircleImageView.class);
    target.txtRealName = Utils.findRequiredViewAsType(source, R.id.txt_real_name, "field 'txtRealName'", TextView.class);
    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtEducation = Utils.findRequiredViewAsType(source, R.id.txt_education, "field 'txtEducation'", TextView.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.txtSummary = Utils.findRequiredViewAsType(source, R.id.txt_summary, "field 'txtSummary'", TextView.class);
    target.txtSalary = Utils.findRequiredViewAsType(source, R.id.txt_salary, "field 'txtSalary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    resumePreviewAdapter.profileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at the null check instead of
    // clearing fields a second time.
    this.target = null;

    target.circleImageView = null;
    target.txtRealName = null;
    target.txtPosition = null;
    target.txtEducation = null;
    target.txtPhone = null;
    target.txtEmail = null;
    target.txtSummary = null;
    target.txtSalary = null;
  }
}
