/*
 * Connects a trainingExperienceActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches debounced click listeners that
 * forward taps to the activity's handler methods. The clickable views are kept so that unbind can
 * detach their listeners later. Lookups go through the window's decor view, so the binding only
 * works once the activity's content is in place. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.zendatia.hxsdhx.ui.personalresume_trainingExperience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendatia.hxsdhx.R;

public class trainingExperienceActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets this to null, and that null marks the
   * binding as already cleared.
   */
  private trainingExperienceActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners later.
   */
  private View btnTopRightView;
  private View etStartWorkTimeView;
  private View etEndWorkTimeView;
  private View btnDelView;
  /**
   * The back image has no field in the activity, so this reference is the only handle on it.
   */
  private View imgBackView;

  @UiThread
  public trainingExperienceActivity_ViewBinding(trainingExperienceActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public trainingExperienceActivity_ViewBinding(final trainingExperienceActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field if the id is missing or the widget
    // type is wrong, instead of leaving the field null.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    // The save button is looked up once, cast for the field and reused as the listener target, so
    // the field and the listener refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onUpdateProjectExperience'");
    target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", Button.class);
    btnTopRightView = view;
    // The debouncing listener ignores repeat clicks that arrive before the current click has been
    // handled on the main thread, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateProjectExperience(v);
      }
    });
    target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.txt_school_name, "field 'etSchoolName'", EditText.class);
    // The start and end date fields are EditTexts that are also clickable; a tap forwards to
    // onStartWorkTime or onEndWorkTime.
    view = Utils.findRequiredView(source, R.id.txt_start_work_time, "field 'etStartWorkTime' and method 'onStartWorkTime'");
    target.etStartWorkTime = Utils.castView(view, R.id.txt_start_work_time, "field 'etStartWorkTime'", EditText.class);
    etStartWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartWorkTime(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_end_work_time, "field 'etEndWorkTime' and method 'onEndWorkTime'");
    target.etEndWorkTime = Utils.castView(view, R.id.txt_end_work_time, "field 'etEndWorkTime'", EditText.class);
    etEndWorkTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEndWorkTime(v);
      }
    });
    target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.txt_specialty, "field 'etSpecialty'", EditText.class);
    target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
    target.txtLeaveNum = Utils.findRequiredViewAsType(source, R.id.txt_leave_num, "field 'txtLeaveNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onDel'");
    target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
    btnDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDel(v);
      }
    });
    // The back image is wired only to onBack and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
    imgBackView = view;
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
    trainingExperienceActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a second pass from touching view
    // references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields lets its views be released even if the activity object
    // outlives its layout.
    target.txtTitle = null;
    target.btnTopRight = null;
    target.etSchoolName = null;
    target.etStartWorkTime = null;
    target.etEndWorkTime = null;
    target.etSpecialty = null;
    target.etIntroduction = null;
    target.txtLeaveNum = null;
    target.btnDel = null;

    // Each anonymous listener captures the activity, so removing the listeners keeps the view tree
    // from holding the activity reachable.
    btnTopRightView.setOnClickListener(null);
    btnTopRightView = null;
    etStartWorkTimeView.setOnClickListener(null);
    etStartWorkTimeView = null;
    etEndWorkTimeView.setOnClickListener(null);
    etEndWorkTimeView = null;
    btnDelView.setOnClickListener(null);
    btnDelView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
