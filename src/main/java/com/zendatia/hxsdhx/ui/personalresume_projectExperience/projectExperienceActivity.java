/*
 * Shows a form for adding, editing or deleting one project-experience entry of a resume. In edit
 * mode, initView fills the form from a resumeProjectEntity passed in the intent and shows the
 * delete button. In add mode it creates an empty entity with id 0, and in both modes it reads the
 * resume id, closing the screen if that is missing. The date pickers and the save path write Unix
 * seconds into that shared entity. Saving validates the annotated fields, shows a progress dialog
 * and hands the entity to the presenter, whose callbacks dismiss the dialog and, on success, post
 * a sticky resume-update event and finish.
 */
package com.zendatia.hxsdhx.ui.personalresume_projectExperience;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.ui.personalresume_resume.EventBus_resume_update;
import com.zendatia.hxsdhx.view.PopupWindowDatePicker;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.ValidatorForm.Validator;
import com.zendatia.hxsdlibrary.ValidatorForm.Validform;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class projectExperienceActivity extends HX_BaseActivity<projectExperiencePresenter, projectExperienceModel> implements projectExperienceContract.View {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_top_right)
    Button btnTopRight;

    /**
     * The pattern accepts 1 to 20 characters of any kind, line breaks included; the messages are
     * what Validator passes to the toast strategy when saving.
     */
    @Validform(datatype = "^[\\s\\S]{1,20}$", errormsg = "项目名称最多20个字符", nullmsg = "项目名称必填")
    @BindView(R.id.txt_project_name)
    EditText etProjectName;


    @Validform(nullmsg = "开始时间必填")
    @BindView(R.id.txt_start_work_time)
    EditText etStartWorkTime;

    @Validform(nullmsg = "结束时间必填")
    @BindView(R.id.txt_end_work_time)
    EditText etEndWorkTime;

    @Validform(datatype = "^[\\s\\S]{1,20}$", errormsg = "职位最多20个字符", nullmsg = "职位名称必填")
    @BindView(R.id.txt_position)
    EditText etPosition;

    @BindView(R.id.et_introduction)
    EditText etIntroduction;

    @BindView(R.id.txt_leave_num)
    TextView txtLeaveNum;

    @BindView(R.id.btn_del)
    Button btnDel;

    private ProgressDialog mProgressDialog;
    /**
     * Character limit for the introduction; the counter shows MaxNum minus the current length,
     * e.g. 1600 - 25 = 1575.
     */
    private int MaxNum = 1600;


    /**
     * Shared entity that the form edits: the pickers write dates into it as soon as they are
     * chosen, and updateProjectExperience copies the other fields in just before sending.
     */
    private com.zendatia.hxsdhx.data.entity.resumeProjectEntity resumeProjectEntity;
    /**
     * Stays 0 when the intent has no resumeid, but in that case the screen is finishing.
     */
    private int resumeid = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_experience;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("项目经历");
        btnTopRight.setVisibility(View.VISIBLE);
        if (getIntent().hasExtra("resumeProjectEntity")) {
            resumeProjectEntity = getIntent().getParcelableExtra("resumeProjectEntity");

            // Entity dates are Unix seconds, so they are multiplied by 1000 for the millisecond
            // formatter; the 1000L literal forces long arithmetic.
            String startdate = DateTimeUtil.getDateToString(resumeProjectEntity.getStartdate() * 1000L, "yyyy-MM-dd");
            String enddate;
            // An end date of 0 means the project is ongoing and is shown as 至今 instead of being
            // formatted as the epoch.
            if (resumeProjectEntity.getEnddate() == 0) {
                enddate = "至今";
            } else {
                enddate = DateTimeUtil.getDateToString(resumeProjectEntity.getEnddate() * 1000L, "yyyy-MM-dd");
            }
            etEndWorkTime.setText(enddate);
            etIntroduction.setText(resumeProjectEntity.getContent());
            etPosition.setText(resumeProjectEntity.getPosition());
            etProjectName.setText(resumeProjectEntity.getProjectname());
            etStartWorkTime.setText(startdate);
            btnDel.setVisibility(View.VISIBLE);
        } else {
            btnDel.setVisibility(View.GONE);
            // Add mode: an empty entity with projectexperienceid 0 is created so the date pickers
            // have an object to write into before saving.
            if (resumeProjectEntity == null) {
                resumeProjectEntity = new com.zendatia.hxsdhx.data.entity.resumeProjectEntity();
                resumeProjectEntity.setProjectexperienceid(0);
            }
        }

        // Without a resume id the entry can't be attached, so an error toast is shown and the
        // screen closes; finish does not return early, so the rest of initView still runs.
        if (getIntent().hasExtra("resumeid")) {
            resumeid = getIntent().getIntExtra("resumeid", 0);
        } else {
            ToastUtil.show(projectExperienceActivity.this, "简历ID错误");
            finish();
        }
        // Keeps the remaining-character counter in step with the introduction text and trims input
        // that goes past MaxNum.
        etIntroduction.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the new text so afterTextChanged can compare its length with MaxNum.
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Can briefly go negative, e.g. 1601 characters shows -1 before the extra
                // character is trimmed.
                int leavenum = MaxNum - s.length();
                txtLeaveNum.setText("" + leavenum);
                selectionStart = etIntroduction.getSelectionStart();
                selectionEnd = etIntroduction.getSelectionEnd();
                // drop the character just typed once the limit is exceeded
                if (temp.length() > MaxNum) {
                    // Removes the single character before the cursor; setting the text again fires
                    // this watcher once more, but the length is now back at the limit, so nothing
                    // is trimmed twice.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etIntroduction.setText(s);
                    etIntroduction.setSelection(tempSelection);
                }
            }
        });
        // Sets the counter for text prefilled in edit mode, which was set before the watcher was
        // attached and so never triggered it.
        txtLeaveNum.setText((MaxNum - etIntroduction.getText().length()) + "");
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }


    @OnClick(R.id.txt_start_work_time)
    public void onStartWorkTime(View view) {

        // Formats now in the same "yyyy-MM-dd HH:mm" shape as the fixed earliest time passed
        // beside it to the picker.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowTime = format.format(new Date());

        PopupWindowDatePicker popupWindowDatePicker = new PopupWindowDatePicker(this, selectTime -> {
            // The picker result is date and time separated by a space; only the date part is kept,
            // then parsed to milliseconds and divided by 1000 to store Unix seconds.
            String time = selectTime.split(" ")[0];
            etStartWorkTime.setText(time);
            String timeString = etStartWorkTime.getText().toString();
            long startTime = DateTimeUtil.dataOne(timeString, "yyyy-MM-dd") / 1000;
            resumeProjectEntity.setStartdate(startTime);
        }, "1950-01-01 00:00", nowTime, false, null);
        popupWindowDatePicker.showSpecificTime(false);
        popupWindowDatePicker.setIsLoop(false);
        String dateString;
        // The picker opens on the stored start date when one is set, otherwise on today's date.
        if (resumeProjectEntity!=null&&resumeProjectEntity.getStartdate()>0) {
            dateString = DateTimeUtil.getDateToString(resumeProjectEntity.getStartdate() * 1000L, "yyyy-MM-dd");
        } else {
            dateString = DateTimeUtil.getNowTime("yyyy-MM-dd");
        }
        popupWindowDatePicker.show(this, dateString);
    }

    @OnClick(R.id.txt_end_work_time)
    public void onEndWorkTime(View view) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowTime = format.format(new Date());
        // Unlike the start picker, this one is created with true as its fifth argument, and its
        // callback also handles a 至今 result.
        PopupWindowDatePicker popupWindowDatePicker = new PopupWindowDatePicker(this, selectTime -> {
            String time = selectTime.split(" ")[0];
            etEndWorkTime.setText(time);
            String timeString = etEndWorkTime.getText().toString();
            // 至今 contains no space, so split leaves it whole; it is stored as end date 0, which
            // matches how initView reads it back.
            if (timeString.equals("至今")) {
                resumeProjectEntity.setEnddate(0);
            } else {
                long startTime = DateTimeUtil.dataOne(timeString, "yyyy-MM-dd") / 1000;
                resumeProjectEntity.setEnddate(startTime);
            }
        }, "1950-01-01 00:00", nowTime, true, null);
        popupWindowDatePicker.showSpecificTime(false);
        popupWindowDatePicker.setIsLoop(false);
        String dateString;
        if (resumeProjectEntity!=null&& resumeProjectEntity.getEnddate()>0) {
            dateString = DateTimeUtil.getDateToString(resumeProjectEntity.getEnddate() * 1000L, "yyyy-MM-dd");
        } else {
            dateString = DateTimeUtil.getNowTime("yyyy-MM-dd");
        }
        popupWindowDatePicker.show(this, dateString);
    }

    @OnClick(R.id.btn_top_right)
    public void onUpdateProjectExperience(View view) {
        // Validator checks this activity's Validform fields and sends any failure message to a
        // toast; the ValidatorPass callback shows the dialog and sends the request.
        new Validator.Builder().TipsStrategy(message -> {
            ToastUtil.show(projectExperienceActivity.this, message);
        }).ValidatorPass(() -> {
            mProgressDialog = new ProgressDialog(projectExperienceActivity.this).createDialog(projectExperienceActivity.this);
            mProgressDialog.setMessage("正在提交数据");
            mProgressDialog.show();
            updateProjectExperience();
        }).build().Valid(projectExperienceActivity.this);
    }

    /**
     * Copies every form field into the entity right before sending. Both date texts are parsed
     * again even though the pickers already stored them, which also covers dates prefilled in edit
     * mode and never touched.
     */
    private void updateProjectExperience() {
        if (resumeProjectEntity == null) {
            resumeProjectEntity = new com.zendatia.hxsdhx.data.entity.resumeProjectEntity();
            resumeProjectEntity.setProjectexperienceid(0);
        }
        resumeProjectEntity.setResumeid(resumeid);
        resumeProjectEntity.setContent(etIntroduction.getText().toString());
        String timeString = etEndWorkTime.getText().toString();
        // Same 至今 rule as the end-date picker: it is stored as end date 0.
        if (timeString.equals("至今")) {
            resumeProjectEntity.setEnddate(0);
        } else {
            long endTime = DateTimeUtil.dataOne(timeString, "yyyy-MM-dd") / 1000;
            resumeProjectEntity.setEnddate(endTime);
        }
        long startTime;
        startTime = DateTimeUtil.dataOne(etStartWorkTime.getText().toString(), "yyyy-MM-dd") / 1000;
        resumeProjectEntity.setStartdate(startTime);
        resumeProjectEntity.setProjectname(etProjectName.getText().toString());
        resumeProjectEntity.setPosition(etPosition.getText().toString());
        mPresenter.updateProjectExperience(resumeProjectEntity);
    }

    @OnClick(R.id.btn_del)
    public void onDel(View view) {
        mProgressDialog = new ProgressDialog(projectExperienceActivity.this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();
        // The delete button is visible only in edit mode, where the entity came from the intent
        // and carries its stored id.
        mPresenter.delProjectExperience(resumeProjectEntity.getProjectexperienceid());

    }

    @Override
    public void updateProjectExperienceSuccess(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Posted sticky so that a resume screen which subscribes later still receives the update
        // notice.
        EventBus.getDefault().postSticky(new EventBus_resume_update(""));
        ToastUtil.show(getApplicationContext(), message);
        finish();
    }

    @Override
    public void delProjectExperienceSuccess(String s) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        EventBus.getDefault().postSticky(new EventBus_resume_update(""));
        ToastUtil.show(getApplicationContext(), s);
        finish();
    }

    @Override
    public void showHttpMessage(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        ToastUtil.show(projectExperienceActivity.this, message);
    }
}
