/*
 * Binds projectExperienceActivity to its layout. The constructor finds each required view by id
 * and fills the activity's nine view fields. It attaches debouncing click listeners that call
 * onUpdateProjectExperience, onStartWorkTime, onEndWorkTime, onDel and onBack. The five clicked
 * views are also kept here so unbind can clear the activity's fields and then detach their
 * listeners; it must be built after the content view is set.
 */
package com.zendatia.hxsdhx.ui.personalresume_projectExperience;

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

public class projectExperienceActivity_ViewBinding implements Unbinder {
    private projectExperienceActivity target;

    @UiThread
    public projectExperienceActivity_ViewBinding(projectExperienceActivity target) {
        // Looks views up from the decor view, which holds the whole window's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public projectExperienceActivity_ViewBinding(final projectExperienceActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onUpdateProjectExperience'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", Button.class);
        topRightView = view;
        // A second tap before the main thread re-enables clicks is dropped, so one quick double
        // press sends a single save request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUpdateProjectExperience(v);
            }
        });
        target.etProjectName = Utils.findRequiredViewAsType(source, R.id.txt_project_name, "field 'etProjectName'", EditText.class);
        // The start and end date fields are bound both as EditText fields and as click targets, so
        // tapping them calls the picker handlers.
        view = Utils.findRequiredView(source, R.id.txt_start_work_time, "field 'etStartWorkTime' and method 'onStartWorkTime'");
        target.etStartWorkTime = Utils.castView(view, R.id.txt_start_work_time, "field 'etStartWorkTime'", EditText.class);
        startWorkTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStartWorkTime(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_end_work_time, "field 'etEndWorkTime' and method 'onEndWorkTime'");
        target.etEndWorkTime = Utils.castView(view, R.id.txt_end_work_time, "field 'etEndWorkTime'", EditText.class);
        endWorkTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEndWorkTime(v);
            }
        });
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'etPosition'", EditText.class);
        target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
        target.txtLeaveNum = Utils.findRequiredViewAsType(source, R.id.txt_leave_num, "field 'txtLeaveNum'", TextView.class);
        // btnDel gets a listener even though the activity hides it in add mode; a view set to GONE
        // receives no clicks.
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onDel'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
        delView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDel(v);
            }
        });

        // The back image has no field, only a handler, so only the raw view is stored.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onBack'");
        backView = view;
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
        projectExperienceActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.btnTopRight = null;
        target.etProjectName = null;
        target.etStartWorkTime = null;
        target.etEndWorkTime = null;
        target.etPosition = null;
        target.etIntroduction = null;
        target.txtLeaveNum = null;
        target.btnDel = null;

        // Clearing the listeners drops the anonymous classes that hold the activity, so the views
        // no longer keep it reachable.
        topRightView.setOnClickListener(null);
        topRightView = null;
        startWorkTimeView.setOnClickListener(null);
        startWorkTimeView = null;
        endWorkTimeView.setOnClickListener(null);
        endWorkTimeView = null;
        delView.setOnClickListener(null);
        delView = null;

        backView.setOnClickListener(null);
        backView = null;
    }

    private View topRightView;
    private View startWorkTimeView;
    private View endWorkTimeView;
    private View delView;
    private View backView;
}
