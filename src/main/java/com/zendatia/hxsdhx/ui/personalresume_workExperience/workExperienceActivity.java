/*
 * Edits or creates one work-experience entry of a resume. initView fills the form from a
 * resumeWorkEntity passed in the intent, or starts with a fresh entity whose id is 0 when none is
 * given. It also reads the resume id from the intent and calls finish if that id is absent. The
 * date pickers write each chosen date both to its text field and to the entity, in Unix seconds.
 * Saving validates the annotated fields, copies the form into the entity and sends it through the
 * presenter; deleting sends the entity's id. On success a sticky resume-update event is posted and
 * the screen closes; on error the message is shown and the form stays open.
 */
package com.zendatia.hxsdhx.ui.personalresume_workExperience;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.resumeWorkEntity;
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

public class workExperienceActivity extends HX_BaseActivity< workExperiencePresenter,  workExperienceModel> implements workExperienceContract.View {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_top_right)
    Button btnTopRight;
    /**
     * Validator reads these Validform annotations: nullmsg is shown when the field is empty, and
     * errormsg when the text fails datatype. The pattern accepts 1 to 20 characters of any kind,
     * line breaks included.
     */
    @Validform(datatype = "^[\\s\\S]{1,20}$" ,nullmsg = "公司名称必填",errormsg = "公司名称最多20个字符")
    @BindView(R.id.txt_company_name)
    EditText etCompanyName;
    @BindView(R.id.txt_start_work_time)
    @Validform(nullmsg = "开始时间必填")
    EditText etStartWorkTime;
    @BindView(R.id.txt_end_work_time)
    @Validform(nullmsg = "结束时间必填")
    EditText etEndWorkTime;
    @Validform(datatype = "^[\\s\\S]{1,20}$" ,nullmsg = "职位必填",errormsg = "职位最多20个字符")
    @BindView(R.id.txt_position)
    EditText etPosition;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    @BindView(R.id.txt_leave_num)
    TextView txtLeaveNum;
    @BindView(R.id.btn_del)
    Button btnDel;

    /**
     * Entity being edited; an id of 0 marks a new entry. Dates are held in seconds, and an end
     * date of 0 means the job is ongoing.
     */
    private resumeWorkEntity entity;
    /**
     * Maximum length of the introduction. txtLeaveNum shows MaxNum minus the current length; for
     * example, 1600 - 250 = 1350.
     */
    private int MaxNum = 1600;
    private int resumeid = 0;
    /**
     * Dialog shown while a save or delete is in flight; each result callback dismisses it.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_work_experience;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("工作经历");
        btnTopRight.setVisibility(View.VISIBLE);
       if (getIntent().hasExtra("resumeWorkEntity")){
            entity = getIntent().getParcelableExtra("resumeWorkEntity");
            etCompanyName.setText(entity.getTitle());

            // Stored dates are in seconds and are multiplied by 1000 for millisecond formatting.
            // An end date of 0 is shown as 至今 rather than as the epoch date.
            String startDate = DateTimeUtil.getDateToString(entity.getStartdate() * 1000L,"yyyy-MM-dd");
            String endDate = entity.getEnddate()==0?"至今":DateTimeUtil.getDateToString(entity.getEnddate() * 1000L,"yyyy-MM-dd");
            etStartWorkTime.setText(startDate);
            etEndWorkTime.setText(endDate);
            etPosition.setText(entity.getPosition());
            etIntroduction.setText(entity.getContent());
           // Delete is offered only for an existing entry passed in; a new entry has nothing to
           // delete.
           btnDel.setVisibility(View.VISIBLE);

        }else {
            btnDel.setVisibility(View.GONE);
           if (entity==null){
               entity = new resumeWorkEntity();
               entity.setWorkexperienceid(0);
           }
        }
        if (getIntent().hasExtra("resumeid")){
            resumeid = getIntent().getIntExtra("resumeid",0);
        }else {
            ToastUtil.show(this,"简历ID错误");
            finish();
        }
        // Keeps the remaining-character count up to date and trims input beyond MaxNum
        etIntroduction.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s="+s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the trimming setText below, so the remaining
                // count stays in step with the text.
                int number = MaxNum - s.length();
                txtLeaveNum.setText(number + "");
                selectionStart = etIntroduction.getSelectionStart();
                selectionEnd = etIntroduction.getSelectionEnd();

                // Once the text is longer than MaxNum, the range from one character before the
                // cursor to the selection end is deleted and the text is set again.
                if (temp.length() > MaxNum) {

                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    etIntroduction.setText(s);
                    etIntroduction.setSelection(tempSelection);

                }

            }
        });
        // Sets the initial count once, because the text was filled before the watcher was attached
        // and the watcher only fires on later edits.
        txtLeaveNum.setText((MaxNum - etIntroduction.getText().length()) + "");
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

   @OnClick(R.id.txt_start_work_time)
    public void onStartWorkTime(View view) {
        // Upper bound for the picker is the current time, in the same pattern as the fixed 1950
        // lower bound.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowData = sdf.format(new Date());
        PopupWindowDatePicker popDatePickerSingle = new PopupWindowDatePicker(this, time -> {
                // The picker returns a date and a time; only the part before the space is kept,
                // then converted to seconds for the entity.
                etStartWorkTime.setText(time.split(" ")[0]);
                long tempTime = DateTimeUtil.dataOne(etStartWorkTime.getText().toString(), "yyyy-MM-dd")/1000;
                entity.setStartdate(tempTime);
        }, "1950-01-01 00:00", nowData, false, null);
        popDatePickerSingle.showSpecificTime(false);
        popDatePickerSingle.setIsLoop(false);
        String dateNow = "";

        // The picker opens on the entry's stored start date, or on today when none is set yet.
        if (entity!=null&&entity.getStartdate()>0){
            dateNow = DateTimeUtil.getDateToString(entity.getStartdate()*1000L,"yyyy-MM-dd");
        }else {
            dateNow = DateTimeUtil.getNowTime("yyyy-MM-dd");
        }
        Log.i("==========","=========dateNow==="+dateNow);

        popDatePickerSingle.show(this, dateNow);

    }
    @OnClick(R.id.txt_end_work_time)
    public void onEndWorkTime(View view) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowData = sdf.format(new Date());
        PopupWindowDatePicker popDatePickerSingle = new PopupWindowDatePicker(this, time -> {
                etEndWorkTime.setText(time.split(" ")[0]);
                // A 至今 result is stored as end date 0 rather than being parsed as a date.
                if (etEndWorkTime.getText().toString().equals("至今")) {
                    entity.setEnddate(0L);
                } else {
                    long tempTime = DateTimeUtil.dataOne(etEndWorkTime.getText().toString(), "yyyy-MM-dd")/1000;
                    entity.setEnddate(tempTime);
                }
        }, "1950-01-01 00:00", nowData, true, null);
        popDatePickerSingle.showSpecificTime(false);
        popDatePickerSingle.setIsLoop(false);
        String dateNow = "";
        if (entity!=null&&entity.getEnddate()>0){
            dateNow = DateTimeUtil.getDateToString(entity.getEnddate()*1000L,"yyyy-MM-dd");
        }else {
            dateNow = DateTimeUtil.getNowTime("yyyy-MM-dd");
        }
        popDatePickerSingle.show(this, dateNow);

    }

    @OnClick(R.id.btn_top_right)
    public void onTopRight(View view) {
        // Validator checks this activity's Validform-annotated fields and shows any failure
        // message as a toast. Only when all fields pass is the dialog shown and the save sent.
        new Validator.Builder()
                .TipsStrategy(message -> {
                    ToastUtil.show(this, message);
                })
                .ValidatorPass(() -> {
                    mProgressDialog = new ProgressDialog(this).createDialog(this);
                    mProgressDialog.setMessage("正在提交数据");
                    mProgressDialog.show();
                    UpdateWorkExperience();
                }).build().Valid(this);
    }

    @OnClick(R.id.btn_del)
    public void onDel(View view) {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();

        // Sends the current entity id; the button is hidden for a new entry, so this is reached
        // with an entry passed in through the intent.
        mPresenter.delWorkExperience(entity.getWorkexperienceid());
    }

    /**
     * Rebuilds the entity's fields from the form just before saving, so the dates come from the
     * text fields rather than from earlier picker callbacks.
     */
    private void UpdateWorkExperience() {
        if (entity==null){
            entity = new resumeWorkEntity();
            entity.setWorkexperienceid(0);
        }
        entity.setResumeid(resumeid);
        entity.setContent(etIntroduction.getText().toString());
        // 至今 maps to end date 0, the same marker that initView turns back into 至今.
        if (etEndWorkTime.getText().toString().equals("至今")) {
            entity.setEnddate(0L);
        } else {
            long tempTime = DateTimeUtil.dataOne(etEndWorkTime.getText().toString(), "yyyy-MM-dd")/1000;
            entity.setEnddate(tempTime);
        }
        long tempTime = DateTimeUtil.dataOne(etStartWorkTime.getText().toString(), "yyyy-MM-dd")/1000;
        entity.setStartdate(tempTime);
        entity.setPosition(etPosition.getText().toString());
        entity.setTitle(etCompanyName.getText().toString());
        mPresenter.updateWorkExperience(entity);
    }

    @Override
    public void updateWorkExperienceSuccess(String message) {
        if (mProgressDialog!=null){
            mProgressDialog.dismiss();
        }
        // A sticky post lets the resume screen receive the update even if it registers with
        // EventBus after this screen has finished.
        EventBus.getDefault().postSticky(new EventBus_resume_update(""));
        ToastUtil.show(getApplicationContext(), message);
        finish();
    }

    @Override
    public void delWorkExperienceSuccess(String message) {
        if (mProgressDialog!=null) {
            mProgressDialog.dismiss();
        }
        EventBus.getDefault().postSticky(new EventBus_resume_update(""));
        ToastUtil.show(this, message);
        finish();
    }

    @Override
    public void showHttpMessage(String message) {
        // The dialog is dismissed but the screen stays open, so the user can retry.
        if (mProgressDialog!=null) {
            mProgressDialog.dismiss();
        }
        ToastUtil.show(this, message);
    }
}
