/*
 * Edits or creates one education entry of a resume. initView fills the form from a parcelled
 * resumeEducationEntity when one is passed, otherwise starts a new entity with id 0, and reads the
 * required resumeid. Date and degree pickers write into both the text fields and the shared
 * entity. Save runs Validator over the @Validform fields, and on success copies the form into the
 * entity and sends it through the presenter. Success callbacks post a sticky
 * EventBus_resume_update and close the screen; showHttpMessage only dismisses the progress dialog
 * and shows the message.
 */
package com.zendatia.hxsdhx.ui.personalresume_educationBackground;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.resumeEducationEntity;
import com.zendatia.hxsdhx.ui.personalresume_resume.EventBus_resume_update;
import com.zendatia.hxsdhx.view.OnPoPItemSelectedClickListener;
import com.zendatia.hxsdhx.view.PopupWindowDatePicker;
import com.zendatia.hxsdhx.view.PopupWindowEducationBg;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.ValidatorForm.Validator;
import com.zendatia.hxsdlibrary.ValidatorForm.Validform;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : 教育背景页面
 * </pre>
 */

public class educationBackgroundActivity extends HX_BaseActivity<educationBackgroundPresenter, educationBackgroundModel> implements educationBackgroundContract.View {

    /**
     * 标题
     */
    @BindView(R.id.txt_title)
    TextView txtTitle;
    /**
     * 保存
     */
    @BindView(R.id.btn_top_right)
    Button btnTopRight;
    /**
     * 学校名称
     */
    @Validform(nullmsg = "学校名称必填", datatype = "^[\\s\\S]{1,20}$", errormsg = "学校名称最多20个字符")
    @BindView(R.id.txt_school_name)
    EditText etSchoolName;
    /**
     * 开始时间
     */
    @Validform(nullmsg = "开始时间必填")
    @BindView(R.id.txt_start_work_time)
    EditText etStartWorkTime;
    /**
     * 结束时间
     */
    @Validform(nullmsg = "结束时间必填")
    @BindView(R.id.txt_end_work_time)
    EditText etEndWorkTime;
    /**
     * 在校专业
     */
    @Validform(nullmsg = "专业必填", datatype = "^[\\s\\S]{1,20}$", errormsg = "专业名称最多20个字符")
    @BindView(R.id.txt_specialty)
    EditText etSpecialty;
    /**
     * 学历
     */
    @Validform(nullmsg = "学历必填", datatype = "^[\\s\\S]{1,20}$", errormsg = "学历最多20个字符")
    @BindView(R.id.txt_education)
    EditText etEducation;
    /**
     * 学历Id，非输入控件
     */
    @BindView(R.id.txt_education_id)
    EditText etEducationId;
    /**
     * 介绍
     */
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    /**
     * 描述字符
     */
    @BindView(R.id.txt_leave_num)
    TextView txtLeaveNum;
    /**
     * 删除
     */
    @BindView(R.id.btn_del)
    Button btnDel;
    /**
     * Upper limit on the introduction's length, used both for the remaining-count label and for
     * trimming overlong input.
     */
    int MaxNum = 1600;
    private ProgressDialog mProgressDialog;
    /**
     * The entry being edited, shared by the pickers and the save and delete handlers; an id of 0
     * marks a new entry.
     */
    private resumeEducationEntity entity;
    private int resumeid = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_education_background;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("教育背景");
        btnTopRight.setVisibility(View.VISIBLE);
        if (getIntent().hasExtra("resumeEducationEntity")) {
            entity = getIntent().getParcelableExtra("resumeEducationEntity");
            etEducation.setText(entity.getEducationname() + "");
            etEducationId.setText(entity.getEducation() + "");
            // Dates are stored in seconds and converted to milliseconds for formatting; for
            // example, 1500000000 becomes 1500000000000 ms before it is rendered as yyyy-MM-dd.
            String startTime = DateTimeUtil.getDateToString(entity.getStartdate() * 1000, "yyyy-MM-dd");
            String endTime = "";
            // An end date of 0 means the entry is still ongoing, shown with the same "至今" text the
            // end picker and save path check for.
            if (entity.getEnddate() == 0) {
                endTime = "至今";
            } else {
                endTime = DateTimeUtil.getDateToString(entity.getEnddate() * 1000, "yyyy-MM-dd");
            }
            etEndWorkTime.setText(endTime);
            etIntroduction.setText(entity.getContent());
            etSchoolName.setText(entity.getSchooltitle());
            etSpecialty.setText(entity.getSpecialty());
            etStartWorkTime.setText(startTime);
            btnDel.setVisibility(View.VISIBLE);
        } else {
            btnDel.setVisibility(View.GONE);
            // Without an extra, entity is still null here, so a new entity with id 0 is created;
            // the delete button is hidden because there is nothing on the server to remove.
            if (entity == null) {
                entity = new resumeEducationEntity();
                entity.setEducationbackgroundid(0);
            }
        }
        // resumeid ties the entry to its resume; without it the screen shows an error and
        // finishes, since saving would have no resume to attach to.
        if (getIntent().hasExtra("resumeid")) {
            resumeid = getIntent().getIntExtra("resumeid", 0);
        } else {
            ToastUtil.show(educationBackgroundActivity.this, "简历ID错误");
            finish();
        }
        // Keeps the remaining-character label current and cuts back input that goes past MaxNum.
        etIntroduction.addTextChangedListener(new TextWatcher() {
            private CharSequence lastText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                lastText = s;
                System.out.println("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                int aLeaveNum = MaxNum - s.length();
                txtLeaveNum.setText(aLeaveNum + "");
                selectionStart = etIntroduction.getSelectionStart();
                selectionEnd = etIntroduction.getSelectionEnd();
                // Example with MaxNum 1600: typing a 1601st character at the end leaves the cursor
                // at 1601, so the range 1600..1601 is deleted, the text is set back and the cursor
                // is put back at 1601.
                if (lastText.length() > MaxNum) {//文本长度最大值在此修改
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etIntroduction.setText(s);
                    etIntroduction.setSelection(tempSelection);
                }
            }
        });
        // Sets the counter once for text loaded from the entity, since setText ran before the
        // watcher was attached.
        txtLeaveNum.setText((MaxNum - etIntroduction.getText().length()) + "");
    }

    /**
     * 关闭
     *
     * @param view
     */
    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.txt_start_work_time)

    public void onStartWorkTime(View view) {

        // The current time in the picker's "yyyy-MM-dd HH:mm" form caps the selectable range, so
        // no start date later than now can be chosen.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowTime = format.format(new Date());

        PopupWindowDatePicker picker = new PopupWindowDatePicker(educationBackgroundActivity.this, result -> {
            // Only the date before the first space is kept, so "2018-09-01 00:00" is shown as
            // "2018-09-01".
            etStartWorkTime.setText(result.split(" ")[0]);

            // Parsing the shown date and dividing by 1000 stores seconds, the same unit that
            // initView multiplies by 1000 for display.
            long startwork = DateTimeUtil.dataOne(etStartWorkTime.getText().toString(), "yyyy-MM-dd") / 1000;
            entity.setStartdate(startwork);
        }, "1950-01-01 00:00", nowTime, false, null);
        picker.showSpecificTime(false);
        picker.setIsLoop(false);

        // 默认显示上一次选择的时间
        if (entity != null && entity.getStartdate() > 0) {
            String date = DateTimeUtil.getDateToString(entity.getStartdate() * 1000, "yyyy-MM-dd");
            picker.show(educationBackgroundActivity.this, date);
        } else {
            picker.show(this, DateTimeUtil.getNowTime("yyyy-MM-dd"));
        }
    }

    @OnClick({R.id.txt_end_work_time})
    public void onEndWorkTime(View view) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowTime = format.format(new Date());

        PopupWindowDatePicker picker = new PopupWindowDatePicker(educationBackgroundActivity.this, result -> {
            etEndWorkTime.setText(result.split(" ")[0]);
            // The end picker's result may be the "至今" text, which is stored as 0 instead of being
            // parsed as a date.
            if (etEndWorkTime.getText().toString().equals("至今")) {
                entity.setEnddate(0);
            } else {
                long endwork = DateTimeUtil.dataOne(etEndWorkTime.getText().toString(), "yyyy-MM-dd") / 1000;
                entity.setEnddate(endwork);
            }
        }, "1950-01-01 00:00", nowTime, true, null);
        picker.showSpecificTime(false);
        picker.setIsLoop(false);

        // 默认显示上一次选择的时间
        if (entity != null && entity.getEnddate() > 0) {
            String date = DateTimeUtil.getDateToString(entity.getEnddate() * 1000, "yyyy-MM-dd");
            picker.show(educationBackgroundActivity.this, date);
        } else {
            picker.show(this, DateTimeUtil.getNowTime("yyyy-MM-dd"));
        }
    }

    @OnClick({R.id.txt_education})
    public void onEducation(View view) {
        String edu = "";
        // The current degree name is passed so the popup can start on it; an empty string is used
        // when none is set.
        if (entity != null && !TextUtils.isEmpty(entity.getEducationname())) {
            edu = entity.getEducationname();
        } else {
            edu = "";
        }
        PopupWindowEducationBg bg = new PopupWindowEducationBg(educationBackgroundActivity.this, edu);
        bg.setOnPoPItemClickListener(new OnPoPItemSelectedClickListener<List<String>>() {
            @Override
            public void OnSelectedClick(List<String> data) {
                // The popup returns the display name first and the numeric id second; the id must
                // parse as an int for the entity.
                etEducation.setText(data.get(0));
                etEducationId.setText(data.get(1));
                entity.setEducation(Integer.parseInt(etEducationId.getText().toString()));
                entity.setEducationname(etEducation.getText().toString());
            }
        });

        bg.show(educationBackgroundActivity.this);
    }

    /**
     * 保存
     *
     * @param view
     */
    @OnClick(R.id.btn_top_right)
    public void onTopRight(View view) {
        // Validator checks the @Validform fields of this activity, shows each failure as a toast,
        // and calls the pass callback only when every check succeeds.
        Validator builder = new Validator.Builder()
                .TipsStrategy((tips) -> {
                    ToastUtil.show(educationBackgroundActivity.this, tips);
                })
                .ValidatorPass(() -> {
                    // The dialog is stored in the field so whichever view callback answers the
                    // request can dismiss it.
                    mProgressDialog = new ProgressDialog(educationBackgroundActivity.this).createDialog(educationBackgroundActivity.this);
                    mProgressDialog.setMessage("正在提交数据");
                    mProgressDialog.show();
                    updateEducationBackground();
                })
                .build();
        builder.Valid(educationBackgroundActivity.this);
    }

    private void updateEducationBackground() {
        // Every field is read back from the form before sending, so typed edits take effect and
        // the dates end up in seconds even if no picker was used.
        entity.setResumeid(resumeid);
        entity.setEducation(Integer.parseInt(etEducationId.getText().toString()));
        entity.setContent(etIntroduction.getText().toString());
        entity.setEducationname(etEducation.getText().toString());
        entity.setSpecialty(etSpecialty.getText().toString());

        // Same "至今" rule as the end-date picker: an ongoing entry is stored with end date 0.
        if (etEndWorkTime.getText().toString().equals("至今")) {
            entity.setEnddate(0);
        } else {
            long endwork = DateTimeUtil.dataOne(etEndWorkTime.getText().toString(), "yyyy-MM-dd") / 1000;
            entity.setEnddate(endwork);
        }
        long startwork = DateTimeUtil.dataOne(etStartWorkTime.getText().toString(), "yyyy-MM-dd") / 1000;
        entity.setStartdate(startwork);

        entity.setSchooltitle(etSchoolName.getText().toString());
        entity.setSpecialty(etSpecialty.getText().toString());

        mPresenter.updateEducationBackground(entity);
    }

    /**
     * 删除
     *
     * @param view
     */
    @OnClick(R.id.btn_del)
    public void onDel(View view) {
        // Uses the id from the entity passed in; the button is visible only when such an entity
        // was given.
        mProgressDialog = new ProgressDialog(educationBackgroundActivity.this).createDialog(educationBackgroundActivity.this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();
        mPresenter.delEducationBackground(entity.getEducationbackgroundid());
    }

    @Override
    public void updateEducationBackgroundSuccess(String data) {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        // Posted as sticky so a resume screen that subscribes after this activity closes still
        // receives the update.
        EventBus.getDefault().postSticky(new EventBus_resume_update(""));
        ToastUtil.show(getApplicationContext(), data);
        finish();
    }

    @Override
    public void delEducationBackgroundSuccess(String data) {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        EventBus.getDefault().postSticky(new EventBus_resume_update(""));
        ToastUtil.show(getApplicationContext(), data);
        finish();
    }

    @Override
    public void showHttpMessage(String data) {
        // Failure path: the dialog is dismissed and the screen stays open, so the user can retry.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        ToastUtil.show(educationBackgroundActivity.this, data);
    }
}
