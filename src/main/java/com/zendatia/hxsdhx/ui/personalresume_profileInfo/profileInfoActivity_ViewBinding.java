/*
 * Connects the views of the profile-info layout to profileInfoActivity. The constructor looks up
 * each view by id, stores it in the activity's fields, and attaches click listeners that forward
 * to the activity's handler methods. Twelve of the views are also kept in private fields here,
 * only so that unbind can later remove their listeners. unbind can run once; after it, the
 * activity's view fields are null.
 */
package com.zendatia.hxsdhx.ui.personalresume_profileInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class profileInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private profileInfoActivity target;

  /**
   * Clickable views kept so that unbind can clear their listeners; backView has no matching field
   * on the activity.
   */
  private View btnTopRightView;
  private View userIconView;
  private View genderView;
  private View birthdayView;
  private View educationView;
  private View startWorkTimeView;
  private View locationCityView;
  private View workCityView;
  private View jobView;
  private View summaryView;
  private View salaryView;
  private View backView;

  @UiThread
  public profileInfoActivity_ViewBinding(profileInfoActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist in the
    // activity's content and setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public profileInfoActivity_ViewBinding(final profileInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // A view that is both a field and a click target is found once, then cast, stored and given a
    // listener, so the field and the listener share one view object.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onUpdateProfileInfo'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", Button.class);
    btnTopRightView = view;
    // DebouncingOnClickListener ignores further clicks until a reset it posts to the main thread
    // has run, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateProfileInfo(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon' and method 'onUserIcon'");
    target.imgUserIcon = Utils.castView(view, R.id.img_user_icon, "field 'imgUserIcon'", ImageView.class);
    userIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserIcon(p0);
      }
    });
    // etUserIcon, etRealName, etEducationId, etPhone and etEmail are bound as fields only and get
    // no click handler.
    target.etUserIcon = Utils.findRequiredViewAsType(source, R.id.txt_user_icon, "field 'etUserIcon'", EditText.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.txt_real_name, "field 'etRealName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_gender, "field 'etGender' and method 'onGender'");
    target.etGender = Utils.castView(view, R.id.txt_gender, "field 'etGender'", EditText.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGender(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_birthday, "field 'etBirthDay' and method 'onBirthday'");
    target.etBirthDay = Utils.castView(view, R.id.txt_birthday, "field 'etBirthDay'", EditText.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthday(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_education, "field 'etEducation' and method 'onEducation'");
    target.etEducation = Utils.castView(view, R.id.txt_education, "field 'etEducation'", EditText.class);
    educationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEducation(p0);
      }
    });
    target.etEducationId = Utils.findRequiredViewAsType(source, R.id.txt_education_id, "field 'etEducationId'", EditText.class);
    // onStatrWorkTime is spelled exactly as the activity's method; renaming one without the other
    // breaks the build.
    view = Utils.findRequiredView(source, R.id.txt_start_work_time, "field 'etStartWorkTime' and method 'onStatrWorkTime'");
    target.etStartWorkTime = Utils.castView(view, R.id.txt_start_work_time, "field 'etStartWorkTime'", EditText.class);
    startWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStatrWorkTime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_location_city, "field 'etLocationCity' and method 'onLocationCity'");
    target.etLocationCity = Utils.castView(view, R.id.txt_location_city, "field 'etLocationCity'", EditText.class);
    locationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_work_city, "field 'etWorkCity' and method 'onWorkCity'");
    target.etWorkCity = Utils.castView(view, R.id.txt_work_city, "field 'etWorkCity'", EditText.class);
    workCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWorkCity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_job, "field 'etJob' and method 'onJob'");
    target.etJob = Utils.castView(view, R.id.txt_job, "field 'etJob'", EditText.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onJob(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_summary, "field 'etSummary' and method 'onSummary'");
    target.etSummary = Utils.castView(view, R.id.txt_summary, "field 'etSummary'", EditText.class);
    summaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSummary(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_expectedminsalary, "field 'etSalary' and method 'onExpectedminsalary'");
    target.etSalary = Utils.castView(view, R.id.txt_expectedminsalary, "field 'etSalary'", EditText.class);
    salaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExpectedminsalary(p0);
      }
    });
    // The back image is looked up only to attach onBack and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target before anything else, so a second call hits the null check and
    // throws rather than clearing fields again.
    profileInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field this binding set.
    target.txtTitle = null;
    target.btnTopRight = null;
    target.imgUserIcon = null;
    target.etUserIcon = null;
    target.etRealName = null;
    target.etGender = null;
    target.etBirthDay = null;
    target.etEducation = null;
    target.etEducationId = null;
    target.etStartWorkTime = null;
    target.etLocationCity = null;
    target.etWorkCity = null;
    target.etJob = null;
    target.etPhone = null;
    target.etEmail = null;
    target.etSummary = null;
    target.etSalary = null;

    // Removing each listener detaches the anonymous listeners, which hold the activity through
    // target, from views that may outlive this binding.
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    userIconView.setOnClickListener(null);
    userIconView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    educationView.setOnClickListener(null);
    educationView = null;
    startWorkTimeView.setOnClickListener(null);
    startWorkTimeView = null;
    locationCityView.setOnClickListener(null);
    locationCityView = null;
    workCityView.setOnClickListener(null);
    workCityView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    summaryView.setOnClickListener(null);
    summaryView = null;
    salaryView.setOnClickListener(null);
    salaryView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
