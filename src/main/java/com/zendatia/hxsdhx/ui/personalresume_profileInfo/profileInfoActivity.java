/*
 * Edits the basic information of a personal resume. It fills the form from a resume passed in the
 * launching intent, lets the user change values through popup pickers, validates the annotated
 * fields and sends the update through the presenter. The picker callbacks write each choice both
 * into a form field and into rEntity, so a picker reopens on the last value, while the request
 * itself is built only from the form text. List data for jobs and regions loads through the
 * presenter and comes back in the matching *Success callback, each of which closes
 * mProgressDialog. A changed avatar goes through cropping, a token request, upload and
 * UploadImageSuccess, which stores the new file name for the submit.
 */
package com.zendatia.hxsdhx.ui.personalresume_profileInfo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.AccessKeyEntity;
import com.zendatia.hxsdhx.data.entity.regionEntity;
import com.zendatia.hxsdhx.data.entity.resumeEntity;
import com.zendatia.hxsdhx.data.entity.resumeJob;
import com.zendatia.hxsdhx.data.entity.resumeProfileInfo;
import com.zendatia.hxsdhx.ui.personalresume_resume.EventBus_resume_update;
import com.zendatia.hxsdhx.view.OnPoPItemMoreFiledClickLinstener;
import com.zendatia.hxsdhx.view.OnPoPItemSelectedClickListener;
import com.zendatia.hxsdhx.view.PopupWindowDatePicker;
import com.zendatia.hxsdhx.view.PopupWindowEducation;
import com.zendatia.hxsdhx.view.PopupWindowGender;
import com.zendatia.hxsdhx.view.PopupWindowResumeJosPosition;
import com.zendatia.hxsdhx.view.PopupWindowResumeJosPositionItemAdapter;
import com.zendatia.hxsdhx.view.PopupWindowResumeRegion;
import com.zendatia.hxsdhx.view.PopupWindowSalary;
import com.zendatia.hxsdhx.view.PopupWindowUserIcon;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.FileUtils;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.ValidatorForm.Validator;
import com.zendatia.hxsdlibrary.ValidatorForm.Validform;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.imgCrop.CropHandler;
import com.zendatia.hxsdlibrary.Widget.imgCrop.CropHelper;
import com.zendatia.hxsdlibrary.Widget.imgCrop.CropParams;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 个人简历-基本信息
 */
public class profileInfoActivity extends HX_BaseActivity<profileInfoPresenter, profileInfoModel> implements profileInfoContract.View, CropHandler {
    /**
     * Made visible in initView; clicking it validates and submits the form through
     * onUpdateProfileInfo.
     */
    @BindView(R.id.btn_top_right)
    Button btnTopRight;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_user_icon)
    ImageView imgUserIcon;
    /**
     * Holds the picture file name that UpdateProfileInf sends; it is set from the resume and
     * replaced once a new avatar upload finishes.
     */
    @BindView(R.id.et_user_icon)
    EditText etUserIcon;
    /**
     * The Validator in onUpdateProfileInfo reads these annotations; this pattern accepts 1 to 20
     * characters of any kind, whitespace included.
     */
    @Validform(nullmsg = "姓名必填",datatype = "^[\\s\\S]{1,20}$",errormsg = "姓名最多20个字符")
    @BindView(R.id.et_real_name)
    EditText etRealName;
    @Validform(nullmsg = "性别必填")
    @BindView(R.id.et_gender)
    EditText etGender;
    @Validform(nullmsg = "生日必填")
    @BindView(R.id.et_birth_day)
    EditText etBirthDay;
    /**
     * Keeps the numeric education id picked in onEducation and is sent as edulevel, while
     * etEducation only shows the level's name.
     */
    @BindView(R.id.et_education_id)
    EditText etEducationId;
    @Validform(nullmsg = "手机必填")
    @BindView(R.id.et_education)
    EditText etEducation;
    @Validform(nullmsg = "开始工作日期必填")
    @BindView(R.id.et_start_work_time)
    EditText etStartWorkTime;
    @BindView(R.id.et_location_city)
    EditText etLocationCity;
    @Validform(nullmsg = "期望工作地必填")
    @BindView(R.id.et_work_city)
    EditText etWorkCity;
    @Validform(nullmsg = "期望工资必填")
    @BindView(R.id.et_expectedminsalary)
    EditText etSalary;
    @Validform(nullmsg = "意向岗位必填")
    @BindView(R.id.et_job)
    EditText etJob;
    /**
     * Accepts exactly 11 digits starting with 1, so 13800000000 passes while 23800000000 or a
     * 10-digit number fails.
     */
    @Validform(datatype = "^(1\\d{10})$",errormsg = "手机号码错误",nullmsg = "手机必填")
    @BindView(R.id.et_phone)
    EditText etPhone;
    @Validform(datatype = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+[\\.][a-zA-Z0-9_-]+$",errormsg = "Email错误",nullmsg = "Email必填")
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_summary)
    EditText etSummary;
    /**
     * Both date pickers are created on first click and reused afterwards, so their range and
     * callback are set up only once.
     */
    private PopupWindowDatePicker StartWorkTimeDatePicker;
    private PopupWindowDatePicker birthdayDatePicker;
    /**
     * Assigned in getJobPositionSuccess; onIntentJobEvent updates its chosen-count label.
     */
    PopupWindowResumeJosPosition popupWindowResumeJosPosition;
    /*简历信息*/
    private resumeEntity rEntity;
    /**
     * Stays 0 when no resume was passed in, and is sent with every update.
     */
    private int resumeid = 0;
    /*加载提示*/
    private ProgressDialog mProgressDialog;
    /**
     * Shared with CropHelper through getCropParams; its uri is the crop output location and is
     * cleared before each new capture or pick.
     */
    private CropParams mCropParams = new CropParams();//裁剪参数
    /**
     * Set in onPhotoCropped and read in getOssRoleTokeSuccess when the upload starts.
     */
    private String avatarFilePath;//头像图片路径


    @Override
    public int getLayoutId() {
        return R.layout.activity_profile_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("基本信息");
        btnTopRight.setVisibility(View.VISIBLE);
        //获取个人简历信息
        if (getIntent().hasExtra("resumeEntity")) {
            rEntity = getIntent().getParcelableExtra("resumeEntity");
            resumeid = rEntity.getResumeid();
            etUserIcon.setText(rEntity.getPicture());
            // The image address is the domain joined to the picture name with a slash, so domain D
            // and picture a.png load D/a.png.
            Glide.with(this).load(rEntity.getDomain() + "/" +rEntity.getPicture()).apply(GildeOptions.getIconOptions()).into(imgUserIcon);
            etRealName.setText(rEntity.getUsername());
            // Code 1 is shown as "男", 2 as "女", and any other code, including 0, leaves the field empty.
            String gender = (rEntity.getGender() == 1 ? "男" : (rEntity.getGender() == 2 ? "女" : ""));
            etGender.setText(gender);
            // The resume stores seconds; the long literal 1000L turns them into milliseconds as a
            // long, e.g. 631152000 becomes 631152000000 and formats as 1990-01-01 in UTC+8.
            String birthday = DateTimeUtil.getDateToString(rEntity.getBirthday() * 1000L, "yyyy-MM-dd");
            etBirthDay.setText(birthday);
            etEducation.setText(rEntity.getEdulevelname());
            etEducationId.setText(rEntity.getEducation() + "");
            String startWorkTime = DateTimeUtil.getDateToString(rEntity.getStartworktime() * 1000L, "yyyy-MM-dd");
            etStartWorkTime.setText(startWorkTime);
            etLocationCity.setText(rEntity.getNativeplace());
            etWorkCity.setText(rEntity.getExpecttowork());
            // A positive minimum shows as min-max, e.g. 5000 and 8000 give 5000-8000; a minimum of
            // 0 or less shows 面议, which UpdateProfileInf turns back into 0 and 0.
            if (rEntity.getExpectedminsalary()>0){
                etSalary.setText(rEntity.getExpectedminsalary() + "-" + rEntity.getExpectedmaxsalary());
            }else{
                etSalary.setText("面议");
            }

            etJob.setText(rEntity.getIntentionjob());
            etPhone.setText(rEntity.getPhone());
            etEmail.setText(rEntity.getEmail());
            etSummary.setText(rEntity.getSelfevaluation());

        } else {
            rEntity = new resumeEntity();
        }
    }

    @OnClick(R.id.icon_back)
    public void onBack(View v) {
        finish();
    }

    @OnClick(R.id.btn_top_right)
    public void onUpdateProfileInfo(View v) {
        // Failed checks are shown as a toast; only when every check passes is the progress dialog
        // shown and the request built.
        new Validator.Builder().TipsStrategy(info -> ToastUtil.show(profileInfoActivity.this, info)).ValidatorPass(() -> {
            mProgressDialog = new ProgressDialog(this)
                    .createDialog(profileInfoActivity.this);
            mProgressDialog.setMessage("正在提交数据");
            mProgressDialog.show();
            UpdateProfileInf();
        }).build().Valid(this);
    }

    /**
     * Built from the visible field text, not from rEntity, so exactly what the form shows is sent;
     * the dialog closes in updateProfileInfoSuccess or showHttpMessage.
     */
    private void UpdateProfileInf() {
        resumeProfileInfo resumeProfileInfo = new resumeProfileInfo();
        resumeProfileInfo.setResumeid(resumeid);
        resumeProfileInfo.setUsername(etRealName.getText().toString());
        resumeProfileInfo.setPicture(etUserIcon.getText().toString());
        // Reverses the mapping in initView: 男 gives 1, 女 gives 2 and any other text gives 0.
        if (etGender.getText().toString().equals("男")) {
            resumeProfileInfo.setGender(1);
        } else if (etGender.getText().toString().equals("女")) {
            resumeProfileInfo.setGender(2);
        } else {
            resumeProfileInfo.setGender(0);
        }
        // Date text is parsed back and divided by 1000, so the server again gets seconds.
        resumeProfileInfo.setBirthday(DateTimeUtil.stringToDate(etBirthDay.getText().toString()).getTime() / 1000);
        resumeProfileInfo.setEdulevel(etEducationId.getText().toString());
        resumeProfileInfo.setStartworktime(DateTimeUtil.stringToDate(etStartWorkTime.getText().toString()).getTime() / 1000);
        resumeProfileInfo.setNativeplace(etLocationCity.getText().toString());
        resumeProfileInfo.setExpecttowork(etWorkCity.getText().toString());
        resumeProfileInfo.setPhone(etPhone.getText().toString());
        resumeProfileInfo.setEmail(etEmail.getText().toString());
        resumeProfileInfo.setSelfevaluation(etSummary.getText().toString());
        resumeProfileInfo.setIntentionjob(etJob.getText().toString());
        // 面议 is sent as "0" and "0"; otherwise 5000-8000 splits into 5000 as minimum and 8000 as
        // maximum, both sent as strings.
        if (etSalary.getText().toString().equals("面议")) {
            resumeProfileInfo.setExpectedmaxsalary("0");
            resumeProfileInfo.setExpectedminsalary("0");
        } else {
            String[] str = etSalary.getText().toString().split("-");
            resumeProfileInfo.setExpectedmaxsalary(str[1]);
            resumeProfileInfo.setExpectedminsalary(str[0]);
        }
        mPresenter.UpdateProfileInfo(resumeProfileInfo);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so the events below reach this screen
        // only while it is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky, so text posted by the self-introduction screen while this one was stopped is still
     * delivered on return; removing it stops it from being delivered again at the next
     * registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_self_introduction Event) {
        etSummary.setText(Event.getDataInfo());
        EventBus.getDefault().removeStickyEvent(Event);
    }
    @Subscribe( threadMode = ThreadMode.MainThread)
    public void onIntentJobEvent(String info) {
        // Any String posted on the default bus triggers this; it refreshes the count from the
        // adapter's shared static choosedJob list.
        popupWindowResumeJosPosition.setTxtChooseNum( PopupWindowResumeJosPositionItemAdapter.choosedJob.size());
    }
    /*修改头像*/
    @OnClick(R.id.img_user_icon)
    public void onUserIcon(View view) {
        PopupWindowUserIcon popupWindowUserIcon = new PopupWindowUserIcon(this);
        popupWindowUserIcon.setOnPoPItemClickLinstener(new OnPoPItemSelectedClickListener<String>() {
            @Override
            public void OnSelectedClick(String ClickType) {
                // The camera choice starts capture with request code 128 and any other choice
                // starts a gallery pick with 127; the cached crop file is cleared first so an old
                // crop is not reused.
                if (ClickType.equals("camera")) {
                    CropHelper.clearCachedCropFile(mCropParams.uri);
                    Intent intent = CropHelper.buildCaptureIntent(mCropParams.uri, true);
                    startActivityForResult(intent, 128);
                } else {
                    CropHelper.clearCachedCropFile(mCropParams.uri);
                    Intent intent = CropHelper.buildCropFromGalleryIntent(profileInfoActivity.this, mCropParams);
                    startActivityForResult(intent, 127);
                }
            }
        });
        popupWindowUserIcon.show(this);
    }

    @OnClick(R.id.et_birth_day)
    public void onBirthday(View view) {
        // The picker allows dates from 1950-01-01 00:00 up to the current minute.
        if (birthdayDatePicker == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String now = sdf.format(new Date());
            //时间选择后回调
            birthdayDatePicker = new PopupWindowDatePicker(this, value -> {
                // The picker returns date and time split by a space; only the date part is kept,
                // e.g. 1995-06-01 00:00 becomes 1995-06-01, then saved in seconds to rEntity.
                etBirthDay.setText(value.split(" ")[0]);
                long timeStamp=DateTimeUtil.stringToDate(etBirthDay.getText().toString()).getTime()/1000;
                rEntity.setBirthday(timeStamp);
            }, "1950-01-01 00:00", now, false,null);

            birthdayDatePicker.showSpecificTime(false); // 不显示时和分
            birthdayDatePicker.setIsLoop(false); // 不允许循环滚动

        }
        String birthday;
        // Reopens on the stored birthday when it is positive, otherwise on 1990-01-01.
        if (rEntity!=null && rEntity.getBirthday()>0){
            birthday= DateTimeUtil.getDateToString(rEntity.getBirthday() * 1000L, "yyyy-MM-dd");
        }else{
            birthday="1990-01-01";
        }
        birthdayDatePicker.show(this,birthday);
    }

    @OnClick(R.id.et_start_work_time)
    public void onStatrWorkTime(View view) {
        // Built the same way as the birthday picker, but the chosen date is written to the
        // start-work fields.
        if (StartWorkTimeDatePicker == null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String now = sdf.format(new Date());
            //时间选择后回调
            StartWorkTimeDatePicker = new PopupWindowDatePicker(this, value -> {
                etStartWorkTime.setText(value.split(" ")[0]);
                long timeStamp=DateTimeUtil.stringToDate(etStartWorkTime.getText().toString()).getTime()/1000;
                rEntity.setStartworktime(timeStamp);
            }, "1950-01-01 00:00", now, false,null);
            StartWorkTimeDatePicker.showSpecificTime(false); // 不显示时和分
            StartWorkTimeDatePicker.setIsLoop(false); // 不允许循环滚动
        }
        String startTime;
        // Uses the stored start date when it is positive, else 1990-01-01.
        if (rEntity!=null && rEntity.getStartworktime()>0){
            startTime= DateTimeUtil.getDateToString(rEntity.getStartworktime() * 1000L, "yyyy-MM-dd");
        }else{
            startTime="1990-01-01";
        }
        StartWorkTimeDatePicker.show(this,startTime);
    }

    @OnClick(R.id.et_gender)
    public void onGender(View view) {
        String defaultData;
        if (rEntity != null) {
            // The popup gets the gender code as text, e.g. 2 becomes "2"; the other branch never
            // runs, because initView always sets rEntity.
            defaultData = rEntity.getGender() + "";
        } else {
            defaultData = "0";
        }
        PopupWindowGender popupWindowGender = new PopupWindowGender(this, defaultData);
        popupWindowGender.setOnPoPItemClickListener(new OnPoPItemMoreFiledClickLinstener() {
            @Override
            public void OnItemClick(Object data, int posion) {
                etGender.setText(data.toString());
                // The picked label is mapped back to the code kept in rEntity, using the same rule
                // as UpdateProfileInf.
                if (etGender.getText().toString().equals("男")) {
                    rEntity.setGender(1);
                } else if (etGender.getText().toString().equals("女")) {
                    rEntity.setGender(2);
                } else {
                    rEntity.setGender(0);
                }
            }
        });
        popupWindowGender.show(this);
    }

    @OnClick(R.id.et_education)
    public void onEducation(View view) {
        String defaultData = "";
        // An empty default is passed when the resume has no education name.
        if (rEntity != null && !TextUtils.isEmpty(rEntity.getEdulevelname())) {
            defaultData = rEntity.getEdulevelname();
        }
        PopupWindowEducation popupWindowEducation = new PopupWindowEducation(this, defaultData);
        popupWindowEducation.setOnPoPItemClickListener(new OnPoPItemSelectedClickListener<List<String>>() {
            @Override
            public void OnSelectedClick(List<String> data) {
                // The picker returns the name first and its id second; the id is parsed with
                // Integer.parseInt before it is stored.
                etEducation.setText(data.get(0));
                etEducationId.setText(data.get(1));
                rEntity.setEducation(Integer.parseInt(etEducationId.getText().toString()));
                rEntity.setEdulevelname(etEducation.getText().toString());
            }
        });
        popupWindowEducation.show(this);
    }

    @OnClick(R.id.et_job)
    public void onJob(View view) {
        /*创建加载弹窗*/
        mProgressDialog = new ProgressDialog(this)
                .createDialog(profileInfoActivity.this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();
        // The popup opens only in getJobPositionSuccess, after the presenter has returned the job
        // list.
        mPresenter.getJobPosition();
    }

    @OnClick(R.id.et_work_city)
    public void onWorkCity(View view) {
        /*创建加载弹窗*/
        mProgressDialog = new ProgressDialog(this)
                .createDialog(profileInfoActivity.this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();
        // The answer arrives in getRegionSuccess, which fills the expected work place.
        mPresenter.getRegion();
    }

    @OnClick(R.id.et_location_city)
    public void onLocationCity(View view) {
        /*创建加载弹窗*/
        mProgressDialog = new ProgressDialog(this)
                .createDialog(profileInfoActivity.this);
        mProgressDialog.setMessage("正在提交数据");
        mProgressDialog.show();
        // The answer arrives in getLocationCitySuccess, which fills the native place field with
        // the same region popup.
        mPresenter.getLocationCity();
    }

    @OnClick(R.id.et_expectedminsalary)
    public void onExpectedminsalary(View view) {
        int expectedminsalary = 0;
        int expectedmaxsalary = 0;
        // The popup opens on the stored range, or on 0 and 0 when there is none.
        if (rEntity != null) {
            expectedminsalary = rEntity.getExpectedminsalary();
            expectedmaxsalary = rEntity.getExpectedmaxsalary();
        }
        PopupWindowSalary popupWindowSalary = new PopupWindowSalary(this, null, expectedminsalary, expectedmaxsalary);
        popupWindowSalary.setOnPoPItemClickListener(new OnPoPItemSelectedClickListener<List<Integer>>() {
            @Override
            public void OnSelectedClick(List<Integer> data) {
                // The picker returns minimum then maximum; a minimum of 0 means 面议, otherwise e.g.
                // 3000 and 5000 show as 3000-5000 and are stored as ints.
                if (data.get(0) == 0) {
                    etSalary.setText("面议");
                } else {
                    etSalary.setText(String.valueOf(data.get(0)) + "-" + String.valueOf(data.get(1) + ""));
                }
                if (etSalary.getText().toString().equals("面议")) {
                    rEntity.setExpectedmaxsalary(0);
                    rEntity.setExpectedminsalary(0);
                } else {
                    String[] str = etSalary.getText().toString().split("-");
                    rEntity.setExpectedmaxsalary(Integer.parseInt(str[1]));
                    rEntity.setExpectedminsalary(Integer.parseInt(str[0]));
                }
            }
        });
        popupWindowSalary.show(this);
    }

    /**
     * 获取意向岗位成功
     */
    @Override
    public void getJobPositionSuccess(List<resumeJob> resumeJobs) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // choosedJob is a static list shared with the popup's adapter; it is refilled from the
        // field text, e.g. 12-15 gives 12 and 15, so the popup opens with those jobs already
        // selected.
        PopupWindowResumeJosPositionItemAdapter.choosedJob.clear();
        if (!TextUtils.isEmpty(etJob.getText().toString())){
            List<String> JobIds= Arrays.asList(etJob.getText().toString().split("-"));
            PopupWindowResumeJosPositionItemAdapter.choosedJob.clear();
            PopupWindowResumeJosPositionItemAdapter.choosedJob.addAll(JobIds);
        }
        popupWindowResumeJosPosition = new PopupWindowResumeJosPosition(this, resumeJobs);
        popupWindowResumeJosPosition.setTxtChooseNum(PopupWindowResumeJosPositionItemAdapter.choosedJob.size());
        popupWindowResumeJosPosition.setOnPoPItemClickListener(new OnPoPItemSelectedClickListener<String>() {
            @Override
            public void OnSelectedClick(String data) {
                // Joins the selected ids with dashes and drops the final dash, e.g. 12 and 15 give
                // 12-15-, then 12-15; an empty selection gives an empty string.
                StringBuilder tmpStr = new StringBuilder();
                for (int i = 0; i < PopupWindowResumeJosPositionItemAdapter.choosedJob.size(); i++)
                {
                    tmpStr.append(PopupWindowResumeJosPositionItemAdapter.choosedJob.get(i)).append("-");
                }
                String jobIds = tmpStr.length() > 0 ? tmpStr.toString().substring(0, tmpStr.toString().length() - 1) : "";
                etJob.setText(jobIds);
            }
        });
        popupWindowResumeJosPosition.show(this);
    }

    /**
     * 获取期望工作地成功
     */
    @Override
    public void getRegionSuccess(List<regionEntity> regionEntities) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        String defaultData = "";
        // Preselects the stored expected work place, if there is one.
        if (rEntity != null) {
            defaultData = rEntity.getExpecttowork();
        }
        PopupWindowResumeRegion popupWindowResumeRegion = new PopupWindowResumeRegion(this, regionEntities, defaultData);
        popupWindowResumeRegion.setOnPoPItemClickListener(new OnPoPItemSelectedClickListener<List<String>>() {
            @Override
            public void OnSelectedClick(List<String> data) {
                // The two selected parts are joined with a dash, e.g. A and B give A-B, and the
                // same text is stored in rEntity.
                etWorkCity.setText(data.get(0) + "-" + data.get(1));
                rEntity.setExpecttowork(etWorkCity.getText().toString());
            }
        });
        popupWindowResumeRegion.show(this);

    }

    @OnClick(R.id.et_summary)
    public void onSummary(View view) {
        // Opens the editor with the current text; the edited text comes back through the sticky
        // event handled in onMessageEvent.
        Intent intent = new Intent(mContext, selfIntroductionActivity.class);
        intent.putExtra("selfIntroduction", etSummary.getText().toString());
        mContext.startActivity(intent);
    }

    /**
     * 获取籍贯-目前地址成功回调
     */
    @Override
    public void getLocationCitySuccess(List<regionEntity> regionEntities) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        String defaultData = "";
        if (rEntity != null) {
            defaultData = rEntity.getNativeplace();

        }
        PopupWindowResumeRegion popupWindowResumeRegion = new PopupWindowResumeRegion(this, regionEntities, defaultData);
        popupWindowResumeRegion.setOnPoPItemClickListener(new OnPoPItemSelectedClickListener<List<String>>() {
            @Override
            public void OnSelectedClick(List<String> data) {
                etLocationCity.setText(data.get(0) + "-" + data.get(1));
                rEntity.setNativeplace(etLocationCity.getText().toString());
            }
        });
        popupWindowResumeRegion.show(this);
    }

    /**
     * 头像上传成功
     */
    @Override
    public void UploadImageSuccess(String fileName) {
        // The returned name replaces the picture field, so the next submit sends the new avatar.
        etUserIcon.setText(fileName);
    }

    /**
     * 获取OssToken成功
     */
    @Override
    public void getOssRoleTokeSuccess(AccessKeyEntity accessKeyEntity) {
        // Starts the upload of the cropped file with the temporary key id, secret and security
        // token from the response, plus a fixed name string.
        mPresenter.UploadImage(this, accessKeyEntity.getAccessKeyId(), accessKeyEntity.getAccessKeySecret(), accessKeyEntity.getSecurityToken(), "newstudent-public", avatarFilePath);
    }

    @Override
    public void updateProfileInfoSuccess(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // The update event is posted sticky, so a subscriber that registers later still receives
        // it; then a toast is shown and the screen closes.
        EventBus.getDefault().postSticky(new EventBus_resume_update(""));
        ToastUtil.show(getApplicationContext(),message);
        finish();
    }

    @Override
    public void showHttpMessage(String message) {
        // Closes any open loading dialog so the form can be used again before the message is
        // toasted.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        ToastUtil.show(getApplicationContext(),message);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to CropHelper together with this activity as the CropHandler, whose
        // callbacks below take the outcome.
        CropHelper.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // Shows the cropped image locally at once, then starts the chain of token, upload and file
        // name.
        avatarFilePath = FileUtils.getRealFilePath(profileInfoActivity.this, uri);
        Bitmap bitmap = BitmapFactory.decodeFile(avatarFilePath);
        imgUserIcon.setImageBitmap(bitmap);
        mPresenter.getOssRoleToke();
    }

    @Override
    public void onCropCancel() {

    }

    @Override
    public void onCropFailed(String message) {
        // A failed crop is only logged and leaves the current avatar and picture name unchanged,
        // just as cancelling does.
        Log.i("==============","========message===="+message);

    }

    @Override
    public CropParams getCropParams() {
        // Returns the same instance used to build the capture and gallery intents, so the crop
        // output location matches.
        return mCropParams;
    }

    @Override
    public Activity getContext() {
        // Gives the presenter this activity as its context.
        return profileInfoActivity.this;
    }

}
