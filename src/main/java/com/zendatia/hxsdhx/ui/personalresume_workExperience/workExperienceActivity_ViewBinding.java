/*
 * Attaches workExperienceActivity's layout views to its fields and routes their clicks to its
 * handler methods. The constructor resolves each id under the given root and assigns the activity
 * fields. It installs debounced listeners on the save button, the two date fields, the delete
 * button and the back image. Each of those views is kept so unbind can detach its listener. unbind
 * clears the fields and listeners and may run once; calling it again throws IllegalStateException.
 */
package com.zendatia.hxsdhx.ui.personalresume_workExperience;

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

public class workExperienceActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a repeated unbind is detected.
     */
    private workExperienceActivity target;

    /**
     * Only views that got click listeners are retained here. img_back is kept solely for listener
     * removal, since it has no field in the activity.
     */
    private View btnTopRightView;
    private View etStartWorkTimeView;
    private View etEndWorkTimeView;
    private View btnDelView;
    private View imgBackView;

    @UiThread
    public workExperienceActivity_ViewBinding(workExperienceActivity target) {
        // Searches from the decor view so ids anywhere in the activity's window resolve.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public workExperienceActivity_ViewBinding(final workExperienceActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, with the quoted description, if the id is absent or the
        // view has another type, so layout mismatches surface at bind time.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        // The save button calls onTopRight, which runs the form validation before any request is
        // sent.
        view = Utils.findRequiredView(source, R.id.btn_top_right, "field 'btnTopRight' and method 'onTopRight'");
        target.btnTopRight = Utils.castView(view, R.id.btn_top_right, "field 'btnTopRight'", Button.class);
        btnTopRightView = view;
        // Debounced: a second tap arriving before the first has been handled is ignored, which
        // guards against duplicate saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTopRight(v);
            }
        });
        target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.txt_company_name, "field 'etCompanyName'", EditText.class);
        // The date fields are clickable EditTexts whose taps open the start and end date pickers.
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
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'etPosition'", EditText.class);
        target.etIntroduction = Utils.findRequiredViewAsType(source, R.id.et_introduction, "field 'etIntroduction'", EditText.class);
        target.txtLeaveNum = Utils.findRequiredViewAsType(source, R.id.txt_leave_num, "field 'txtLeaveNum'", TextView.class);
        // The delete button is bound and wired even when the activity hides it for a new entry.
        view = Utils.findRequiredView(source, R.id.btn_del, "field 'btnDel' and method 'onDel'");
        target.btnDel = Utils.castView(view, R.id.btn_del, "field 'btnDel'", Button.class);
        btnDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDel(v);
            }
        });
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
        workExperienceActivity target = this.target;
        // Refuses a second unbind, since the view references below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity.
        target.txtTitle = null;
        target.btnTopRight = null;
        target.etCompanyName = null;
        target.etStartWorkTime = null;
        target.etEndWorkTime = null;
        target.etPosition = null;
        target.etIntroduction = null;
        target.txtLeaveNum = null;
        target.btnDel = null;

        // Removing the listeners breaks the link from each view back to the activity that the
        // anonymous listeners hold.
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
