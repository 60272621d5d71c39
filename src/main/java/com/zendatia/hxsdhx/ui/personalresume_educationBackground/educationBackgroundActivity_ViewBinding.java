/*
 * Connects educationBackgroundActivity's fields and click handlers to its layout. The constructor
 * looks up each view by id, assigns it to the matching field, and for clickable views installs a
 * debouncing listener that calls the activity's handler. It keeps each clickable view in a field
 * so that unbind can detach its listener. unbind then nulls the target's fields and views, and may
 * be called only once.
 */
package com.zendatia.hxsdhx.ui.personalresume_educationBackground;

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

public class educationBackgroundActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its being null is how a second unbind is detected.
     */
    private educationBackgroundActivity target;

    /**
     * Views that got click listeners, kept only so unbind can detach those listeners.
     */
    private View view2131427498;
    private View view2131428617;
    private View view2131428560;
    private View view2131428557;
    private View view2131427466;
    private View view2131427736;

    @UiThread
    public educationBackgroundActivity_ViewBinding(educationBackgroundActivity target) {
        // Binds against the window's decor view, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public educationBackgroundActivity_ViewBinding(final educationBackgroundActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at once with the quoted field description when the id is
        // missing or the view has another type, rather than leaving a null field.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onTopRight'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", Button.class);
        view2131427498 = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one already handled,
        // so a double tap on save starts a single submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopRight(p0);
            }
        });
        // Fields without a click handler are only looked up and cast; nothing needs to be kept for
        // unbind.
        target.etSchoolName = Utils.findRequiredViewAsType(source, R.id.txt_school_name, "field 'etSchoolName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_start_work_time, "field 'etStartWorkTime' and method 'onStartWorkTime'");
        target.etStartWorkTime = Utils.castView(view, R.id.txt_start_work_time, "field 'etStartWorkTime'", EditText.class);
        view2131428617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStartWorkTime(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_end_work_time, "field 'etEndWorkTime' and method 'onEndWorkTime'");
        target.etEndWorkTime = Utils.castView(view, R.id.txt_end_work_time, "field 'etEndWorkTime'", EditText.class);
        view2131428560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEndWorkTime(p0);
            }
        });
        target.etSpecialty = Utils.findRequiredViewAsType(source, R.id.txt_specialty, "field 'etSpecialty'", EditText.class);
        view = Utils.findRequiredView(source, R.id.txt_education, "field 'etEducation' and method 'onEducation'");
        target.etEducation = Utils.castView(view, R.id.txt_education, "field 'etEducation'", EditText.class);
        view2131428557 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEducation(p0);
            }
        });
        target.etEducationId = Utils.findRequiredViewAsType(source, R.id.txt_education_id, "field 'etEducationId'", EditText.class);
        target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
        target.txtLeaveNum = Utils.findRequiredViewAsType(source, R.id.txt_leave_num, "field 'txtLeaveNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onDel'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
        view2131427466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDel(p0);
            }
        });
        // The back image has no field in the activity, so the view is kept here only for its
        // listener.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
        view2131427736 = view;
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
        educationBackgroundActivity target = this.target;
        // A second unbind throws instead of silently working on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so the binding no longer keeps the activity reachable
        // once this method returns.
        this.target = null;

        target.txtTitle = null;
        target.btnTopRight = null;
        target.etSchoolName = null;
        target.etStartWorkTime = null;
        target.etEndWorkTime = null;
        target.etSpecialty = null;
        target.etEducation = null;
        target.etEducationId = null;
        target.etIntroduction = null;
        target.txtLeaveNum = null;
        target.btnDel = null;

        // Each anonymous listener holds the final target, so detaching them stops the views from
        // keeping the activity alive after unbind.
        view2131427498.setOnClickListener(null);
        view2131427498 = null;
        view2131428617.setOnClickListener(null);
        view2131428617 = null;
        view2131428560.setOnClickListener(null);
        view2131428560 = null;
        view2131428557.setOnClickListener(null);
        view2131428557 = null;
        view2131427466.setOnClickListener(null);
        view2131427466 = null;
        view2131427736.setOnClickListener(null);
        view2131427736 = null;
    }
}
