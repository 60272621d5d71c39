/*
 * Screen for adding or editing one training entry of a resume. An entry passed in the intent
 * selects edit mode and fills the form; without one a blank entity with id 0 is used, and a resume
 * id in the intent is required. The date pickers write seconds straight into the entity.
 * Submitting runs the Validform checks on the annotated fields, then copies every form field into
 * the entity and hands it to the presenter. Update and delete success dismiss the progress dialog,
 * post a sticky resume-update event and close the screen, while an HTTP message only dismisses the
 * dialog and shows a toast.
 */
package com.zendatia.hxsdhx.ui.personalresume_trainingExperience;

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
import com.zendatia.hxsdhx.data.entity.resumeTrainingEntity;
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

public class trainingExperienceActivity extends HX_BaseActivity<trainingExperiencePresenter, trainingExperienceModel> implements trainingExperienceContract.View {


    /**
     * Created anew on each submit or delete; every callback checks it for null because a message
     * may arrive before any dialog was created.
     */
    private ProgressDialog mProgressDialog;

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_topRight)
    Button btnTopRight;
    @BindView(R.id.btn_del)
    Button btnDel;
    /**
     * Empty start or end dates stop submission with the nullmsg toast, which also keeps the date
     * parsing in updateTrainingExperience from seeing empty text.
     */
    @BindView(R.id.et_IntroductionStartWorkTime)
    @Validform(
            nullmsg = "开始时间必填"
    )
    EditText etStartWorkTime;
    @BindView(R.id.et_endWorkTime)
    @Validform(
            nullmsg = "结束时间必填"
    )
    EditText etEndWorkTime;
    @BindView(R.id.et_introduction)
    EditText etIntroduction;
    /**
     * [\s\S] matches any character including line breaks, so the pattern allows 1 to 20 characters
     * of any kind; 21 characters gives the errormsg toast.
     */
    @BindView(R.id.et_schoolName)
    @Validform(
            datatype = "^[\\s\\S]{1,20}$",
            nullmsg = "学校必填",
            errormsg = "学校最多20个字符"
    )
    EditText etSchoolName;
    @BindView(R.id.et_specialty)
    @Validform(
            datatype = "^[\\s\\S]{1,20}$",
            nullmsg = "专业必填",
            errormsg = "专业最多20个字符"
    )
    EditText etSpecialty;
    /**
     * Shows how many characters are left for the introduction.
     */
    @BindView(R.id.txt_leaveNum)
    TextView txtLeaveNum;
    /**
     * Upper bound on introduction length, kept by the TextWatcher and shown as a remaining count.
     */
    private int MaxNum = 1600;
    private int resumeid = 0;

    /**
     * The entity being edited; pickers set its dates right away, and updateTrainingExperience
     * overwrites every form-backed field before sending it.
     */
    private resumeTrainingEntity entity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_training_experience;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("培训经历");
        btnTopRight.setVisibility(View.VISIBLE);
        if (getIntent().hasExtra("resumeTrainingEntity")) {//判断有无传值
            entity = getIntent().getParcelableExtra("resumeTrainingEntity");
            // Stored dates are seconds, so they are multiplied by 1000 before formatting as
            // yyyy-MM-dd.
            String startDate = DateTimeUtil.getDateToString(entity.getStartdate()*1000,"yyyy-MM-dd");
            String endDate = "";
            // A zero end date is shown as 至今, the same text the end-date handling later maps back
            // to 0.
            if (entity.getEnddate() == 0){
                endDate = "至今";
            }else {
                endDate = DateTimeUtil.getDateToString(entity.getEnddate()*1000,"yyyy-MM-dd");
            }
            etEndWorkTime.setText(endDate);
            etIntroduction.setText(entity.getContent());
            etSchoolName.setText(entity.getSchooltitle());
            etSpecialty.setText(entity.getSpecialty());
            etStartWorkTime.setText(startDate);
            // Delete is offered only in edit mode, where the entity carries an existing id.
            btnDel.setVisibility(View.VISIBLE);
        } else {
            btnDel.setVisibility(View.GONE);
            // Id 0 is what the presenter receives for an entry that has not been saved yet.
            if (entity == null) {
                entity = new resumeTrainingEntity();
                entity.setTrainingexperienceid(0);
            }
        }
        // Without a resume id the screen toasts and finishes; finish does not return from
        // initView, so the listener setup below still runs.
        if (getIntent().hasExtra("resumeid")) {//判断有无传值
            resumeid = getIntent().getIntExtra("resumeid",0);
        } else {
            ToastUtil.show(this,"简历ID错误");
            finish();
        }
        etIntroduction.addTextChangedListener(new TextWatcher() {

            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
                System.out.println("s=" + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count is MaxNum minus current length, e.g. 1590 characters show 10.
                int number = MaxNum - s.length();
                txtLeaveNum.setText(number + "");
                selectionStart = etIntroduction.getSelectionStart();
                selectionEnd = etIntroduction.getSelectionEnd();
                // When the text passes 1600, the character just before the cursor (plus any
                // selected range) is deleted, e.g. typing one character at 1600 removes that
                // character again.
                if (temp.length() > MaxNum) {
                    s.delete(selectionStart - 1, selectionEnd);
                    // setText resets the cursor, so the position read before the change is put
                    // back afterwards.
                    int tempSelection = selectionStart;
                    etIntroduction.setText(s);
                    etIntroduction.setSelection(tempSelection);
                }
            }
        });
        // Sets the counter once for text loaded in edit mode, since the watcher only fires on
        // later changes.
        txtLeaveNum.setText((MaxNum - etIntroduction.getText().length()) + "");

    }

    @OnClick(R.id.ivBtn_myBack)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.et_IntroductionStartWorkTime)
    public void onStartWorkTime(View view) {
        // The current time is the picker's upper bound, so dates range from 1950 up to now.
        String totime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        PopupWindowDatePicker ppdPicker = new PopupWindowDatePicker(this, (data) -> {
            // The picker returns date and time text; only the part before the first space is kept
            // as the date.
            etStartWorkTime.setText(data.split(" ")[0]);
            // dataOne's result is divided by 1000 to store seconds, matching the *1000 used when
            // formatting.
            long time = DateTimeUtil.dataOne(etStartWorkTime.getText().toString(), "yyyy-MM-dd") / 1000;
            entity.setStartdate(time);
        }, "1950-01-01 00:00", totime, false, null);
        ppdPicker.showSpecificTime(false); //不显示时和分
        ppdPicker.setIsLoop(false);//不允许循环滚动
        String defaultValue = "";
        // Opens on the saved start date when one is set, otherwise on today.
        if (entity != null && entity.getStartdate() > 0) {
            defaultValue = DateTimeUtil.getDateToString(entity.getStartdate() * 1000, "yyyy-MM-dd");
        } else {
            defaultValue = DateTimeUtil.getNowTime("yyyy-MM-dd");
        }
        ppdPicker.show(this, defaultValue);
    }

    @OnClick(R.id.et_endWorkTime)
    public void onEndWorkTime(View view) {
        String totime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        PopupWindowDatePicker ppdPicker = new PopupWindowDatePicker(this, (data) -> {
            etEndWorkTime.setText(data.split(" ")[0]);
            // The callback may deliver 至今, which is stored as end date 0 instead of being parsed.
            if (etEndWorkTime.getText().toString().equals("至今")){
                entity.setEnddate(0);
            }else {
                long time = DateTimeUtil.dataOne(etEndWorkTime.getText().toString(), "yyyy-MM-dd") / 1000;
                entity.setEnddate(time);
            }
        }, "1950-01-01 00:00", totime, true, null);
        ppdPicker.showSpecificTime(false); //不显示时和分
        ppdPicker.setIsLoop(false);//不允许循环滚动
        String defaultValue = "";
        // Opens on the saved end date; an open end (0) or an unset one opens on today.
        if (entity != null && entity.getEnddate() > 0) {
            defaultValue = DateTimeUtil.getDateToString(entity.getEnddate() * 1000, "yyyy-MM-dd");
        } else {
            defaultValue = DateTimeUtil.getNowTime("yyyy-MM-dd");
        }
        ppdPicker.show(this, defaultValue);
    }
    @OnClick(R.id.btn_topRight)
    public void onUpdateProjectExperience(View view){
        // Failed checks show their message as a toast; only a full pass shows the dialog and sends
        // the update.
        new Validator.Builder()
                .TipsStrategy((msg) -> {
                    ToastUtil.show(this, msg);
                })
                .ValidatorPass(() -> {
                    mProgressDialog = new ProgressDialog(this).createDialog(this);
                    mProgressDialog.setMessage("正在提交数据");
                    mProgressDialog.show();
                    updateTrainingExperience();
                })
                .build()
                .Valid(this);

    }
    @OnClick(R.id.btn_del)
    public void onDel(View view) {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();
        // btnDel is shown only for an entry passed in the intent, so this id is an existing one.
        mPresenter.delTrainingExperience(entity.getTrainingexperienceid());
    }
    /**
     * Form text is the source for every field, so a date typed or picked is parsed again here
     * rather than taken only from the picker callbacks.
     */
    public void updateTrainingExperience() {
        // Guards calls made before initView has set the entity, starting a new entry with id 0.
        if (entity == null) {
            entity = new resumeTrainingEntity();
            entity.setTrainingexperienceid(0);
        }
        entity.setResumeid(resumeid);
        entity.setContent(etIntroduction.getText().toString());
        entity.setSchooltitle(etSchoolName.getText().toString());
        entity.setSpecialty(etSpecialty.getText().toString());
        // 至今 in the end field becomes 0, the value the list and form read as no end date.
        if (etEndWorkTime.getText().toString().equals("至今")){
            entity.setEnddate(0);
        }else {
            long endworkTime = DateTimeUtil.dataOne(etEndWorkTime.getText().toString(), "yyyy-MM-dd") / 1000;
            entity.setEnddate(endworkTime);
        }
        long startworkTime = DateTimeUtil.dataOne(etStartWorkTime.getText().toString(), "yyyy-MM-dd") / 1000;
        entity.setStartdate(startworkTime);
        mPresenter.updateTrainingExperience(entity);
    }

    @Override
    public void updateTrainingExperienceSuccess(String msg) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        EventBus.getDefault().postSticky(new EventBus_resume_update(""));
        ToastUtil.show(getApplicationContext(), msg);
        finish();
    }

    @Override
    public void delTrainingExperience(String msg) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        EventBus.getDefault().postSticky(new EventBus_resume_update(""));
        ToastUtil.show(getApplicationContext(), msg);
        finish();
    }

    @Override
    public void showHttpMessage(String msg) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        ToastUtil.show(getApplicationContext(),msg);
    }
}
