/*
 * Binds PersonInfoActivity's six view fields from a root view and wires six clickable views to its
 * handlers. The one-argument constructor uses the activity window's decor view as that root. Each
 * clicked view is kept in a field so unbind can remove its listener later. unbind also nulls the
 * activity's view fields and drops the target, so a second call throws IllegalStateException.
 */
package com.zendatia.hxsdmy.ui.personinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdmy.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View viewImgBack;

  private View viewTxtUserIcon;

  private View viewBtnNickName;

  private View viewBtnSignature;

  private View viewBtnSex;

  private View viewBtnJob;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type. The
    // quoted text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", CircleImageView.class);
    target.txtNickName = Utils.findRequiredViewAsType(source, R.id.txt_nick_name, "field 'txtNickName'", TextView.class);
    target.txtSignature = Utils.findRequiredViewAsType(source, R.id.txt_signature, "field 'txtSignature'", TextView.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
    target.txtJob = Utils.findRequiredViewAsType(source, R.id.txt_job, "field 'txtJob'", TextView.class);
    // The quoted text names the handler method in the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    viewImgBack = view;
    // DebouncingOnClickListener drops a click that follows another handled click too closely, so a
    // fast double tap does not run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBack(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_user_icon, "method 'onUserIcon'");
    viewTxtUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUserIcon(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nick_name, "method 'onNickName'");
    viewBtnNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNickName(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signature, "method 'onSignature'");
    viewBtnSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSignature(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sex, "method 'onSex'");
    viewBtnSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSex(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_job, "method 'onJob'");
    viewBtnJob = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onJob(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A null target marks bindings as already cleared, so this check makes a second unbind fail
    // loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgUserIcon = null;
    target.txtNickName = null;
    target.txtSignature = null;
    target.txtSex = null;
    target.txtJob = null;

    // Clearing the listeners removes their references to the activity before the view fields are
    // dropped.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewTxtUserIcon.setOnClickListener(null);
    viewTxtUserIcon = null;
    viewBtnNickName.setOnClickListener(null);
    viewBtnNickName = null;
    viewBtnSignature.setOnClickListener(null);
    viewBtnSignature = null;
    viewBtnSex.setOnClickListener(null);
    viewBtnSex = null;
    viewBtnJob.setOnClickListener(null);
    viewBtnJob = null;
  }
}
