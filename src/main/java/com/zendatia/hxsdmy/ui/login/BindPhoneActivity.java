/*
 * Binds a phone number to a WeChat account after a WeChat login found none: the WXInfo passed in
 * the "wxInfo" extra is filled with the phone and an SMS code and sent through the presenter's
 * bingPhone. Two text watchers control the buttons. The code button needs an 11-character phone
 * and no running countdown; the submit button needs a code plus a phone for which a code was
 * confirmed sent (sendPhone). A 60-second CountDownTimer started on each code request blocks
 * resending, and getCodeErr cancels it. On success the user model is stored and cached, and a
 * sticky login event is posted before the screen closes.
 */
package com.zendatia.hxsdmy.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.SpUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.data.entity.WXInfo;

import de.greenrobot.event.EventBus;

public class BindPhoneActivity extends MY_BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.txt_getcode)
    TextView txtGetcode;
    @BindView(R.id.txt_bind)
    TextView txtSub;

    /**
     * Phone number for which the last code request succeeded. It stays empty until getCodeSuc sets
     * it and is reset on every phone edit, so submit stays disabled until a new code is sent for
     * the current number.
     */
    private String sendPhone = "";
    /**
     * True while the countdown is ticking; the phone watcher checks it so typing cannot re-enable
     * the code button mid-countdown.
     */
    private boolean isRun = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bingpphone;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("绑定手机号");
        // Both buttons start disabled; only the watchers enable submit, while the code button is
        // also re-enabled by the timer's finish and by getCodeErr.
        txtGetcode.setEnabled(false);
        txtGetcode.setText("发送验证码");
        txtSub.setEnabled(false);

        wxInfo = (WXInfo) getIntent().getSerializableExtra("wxInfo");

        editPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any phone edit invalidates a code already sent; clearing the code field on the
                // next line also fires the code watcher, which disables submit because sendPhone
                // is now empty.
                sendPhone = "";
                editCode.setText(""); //电话号码改变，重新输入验证码
                txtSub.setEnabled(false);
                // Example: 10 characters, or 11 while isRun is true, leave the button disabled;
                // exactly 11 characters with isRun false enable it. Only the length is checked,
                // not that the characters are digits.
                if (TextUtils.isEmpty(s) || s.length() != 11||isRun) {
                    txtGetcode.setEnabled(false);
                } else {
                    txtGetcode.setEnabled(true);
                }
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit needs both a non-empty code and a successful send; because phone edits
                // clear sendPhone, a non-empty sendPhone always belongs to the number currently
                // typed.
                if (TextUtils.isEmpty(sendPhone)||TextUtils.isEmpty(s)) {
                    txtSub.setEnabled(false);
                } else {
                    txtSub.setEnabled(true);
                }
            }
        });
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.txt_getcode)
    public void getCode(View view) { //获取验证码
        String mPhone = editPhone.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.show(this, "请输入电话号码");
            return;
        }
        // The countdown and the disabling start before the request returns, so a failed request
        // has to undo them, which getCodeErr does.
        timer.start();
        txtGetcode.setEnabled(false);
        mPresenter.getCode(mPhone, "0");
    }

    @OnClick(R.id.txt_bind)
    public void onBind(View view) {
        String mPhone = editPhone.getText().toString();
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.show(this, "请输入电话号码");
            return;
        }
        String mCode = editCode.getText().toString();
        if (TextUtils.isEmpty(mCode)) {
            ToastUtil.show(this, "请填写验证码");
            return;
        }
        showDialog();
        // Uses sendPhone, the trimmed number the code was sent to, rather than the raw field text.
        wxInfo.setMobile(sendPhone);
        wxInfo.setPhone_code(mCode);
        mPresenter.bingPhone(wxInfo);
    }

    //绑定手机号
    @Override
    public void loginSuc(UserInfoModel userInfoModel) {
        dismissDialog();
        SpUtil.saveLoginInfo(this, editPhone.getText().toString(),"");
        UserInfoModel.getInstance();
        // Replaces the shared user model with the server result, then caches that same instance
        // under "userInfoCacheKey" before push info is set.
        UserInfoModel.InitInstance(userInfoModel);
        ACache.get(this).put("userInfoCacheKey", UserInfoModel.getInstance());
        //设置推送信息
        ComBusApplication.SetPushInfo();
        // Sticky post, so subscribers that register later still receive the token; LoginActivity
        // finishes on this event, which closes the login screen behind this one.
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess(UserInfoModel.getInstance().getToken()));
        finish();
    }

    @Override
    public void loginErr(String msg) {
        dismissDialog();
    }

    @Override
    public void getCodeSuc(String mPhone) {//获取验证码成功
        // Reads the number from the field again instead of using the mPhone argument; the phone
        // watcher clears it on any later edit.
        sendPhone = editPhone.getText().toString().trim();
        ToastUtil.show(this, "发送成功");
    }

    @Override
    public void getCodeErr(String msg) { //获取验证码失败
        Log.e("=============", "执行失败、=======、" + msg);
        // Undoes what getCode started: the countdown stops and the user can retry at once.
        timer.cancel();
        isRun = false;
        txtGetcode.setEnabled(true);
        txtGetcode.setText("重新发送");
    }


    /**
     * 60 s in total with a tick every second; each tick shows the remaining whole seconds (45,500
     * ms left shows 45), and onFinish re-enables the button with the resend label.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            txtGetcode.setText(millisUntilFinished / 1000 + "s后重发");
            txtGetcode.setEnabled(false);
            isRun=true;
        }

        @Override
        public void onFinish() {
            Log.e("=============", "执行失败、onFinish=======、");
            txtGetcode.setEnabled(true);
            txtGetcode.setText("重新发送");
            isRun=false;
        }
    };

    private WXInfo wxInfo;

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching this screen's views after it is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void wxNOBing(WXInfo wxInfo) {

    }

}
