/*
 * Runs the forgot-password screen: the user types a phone number, requests an SMS code, then
 * submits the code and a new password through the presenter. Three text watchers decide when the
 * two buttons are enabled. The shared sendPhone field links the steps: it is set only when the
 * presenter reports that the code was sent, and it is cleared whenever the phone text changes. A
 * 60-second countdown blocks repeat code requests, and the phone watcher reads its running state
 * from isRun. On a successful reset the phone and new password are saved as login info and the
 * screen closes.
 */
package com.zendatia.hxsdmy.ui.resertpwd;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.hxsdlibrary.Common.SpUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.R2;
import com.zendatia.hxsdmy.base.MY_BaseActivity;

public class ForgetPwdActivity extends MY_BaseActivity<ResertPwdPresenter, ResertPwdModel> implements ResertPwdContract.View {


    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.edit_phone)
    EditText editPhone;
    @BindView(R2.id.edit_code)
    EditText editCode;
    @BindView(R2.id.txt_getcode)
    TextView txtGetcode;
    @BindView(R2.id.edit_pwd)
    EditText editPwd;
    @BindView(R2.id.txt_updatepwd)
    TextView txtSub;

    /**
     * Phone number the last code was sent to; while it is empty the submit button cannot be
     * enabled, so a code must be confirmed for the current phone first.
     */
    private String sendPhone = "";
    /**
     * True while the countdown is ticking, so editing the phone cannot re-enable the code button
     * mid-countdown.
     */
    private boolean isRun = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgetpwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("忘记密码");

        // Both buttons start disabled; the watchers below enable them as the input becomes valid.
        txtGetcode.setEnabled(false);
        txtGetcode.setText("发送验证码");

        txtSub.setEnabled(false);

        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any phone edit cancels the earlier code request: it drops sendPhone and empties
                // the code and password, so a code sent to one number can't be submitted with
                // another.
                sendPhone = "";
                editCode.setText("");
                txtSub.setEnabled(false);
                editPwd.setText("");
                // Only exactly 11 characters enable the code button, and only when no countdown
                // runs; 10 characters, or a running timer, keep it disabled.
                if (!TextUtils.isEmpty(s) && s.length() == 11 && !isRun) {
                    txtGetcode.setEnabled(true);
                } else {
                    txtGetcode.setEnabled(false);
                }
            }
        });

        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Submit needs a confirmed code send plus a non-empty code and password; the
                // password watcher applies the same test from its side, so an edit to either field
                // re-evaluates it.
                if (!TextUtils.isEmpty(sendPhone) && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(editPwd.getText())) {
                    txtSub.setEnabled(true);
                } else {
                    txtSub.setEnabled(false);
                }
            }
        });

        editPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(sendPhone) && !TextUtils.isEmpty(editCode.getText()) && !TextUtils.isEmpty(s)) {
                    txtSub.setEnabled(true);
                } else {
                    txtSub.setEnabled(false);
                }
            }
        });
    }

    @OnClick(R2.id.img_back)
    public void onBack(View view) {
        finish();
    }

    /**
     * Counts 60 000 ms in 1 000 ms steps; each tick shows the whole seconds left, so 45 300 ms
     * puts 45 in the label, and finishing re-enables the button with the resend text.
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            txtGetcode.setText(millisUntilFinished / 1000 + "s后重发");
            txtGetcode.setEnabled(false);
            isRun = true;
        }

        @Override
        public void onFinish() {
            txtGetcode.setEnabled(true);
            txtGetcode.setText("重新发送");
            isRun = false;
        }
    };

    @OnClick(R2.id.txt_getcode)
    public void onGetcode(View view) {
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(ForgetPwdActivity.this, "请输入电话号码");
            return;
        }

        // The countdown starts before the request returns; getCodeErr cancels it if the request
        // fails.
        timer.start();
        txtGetcode.setEnabled(false);
        mPresenter.getCode(phone, "0");
    }

    /**
     * Checks phone, code, password and then length in that order, and the first failure shows a
     * toast and sends nothing; the six-character minimum is enforced only here, so a
     * five-character password is rejected before any request.
     */
    @OnClick(R2.id.txt_updatepwd)
    public void onSub(View view) {
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(ForgetPwdActivity.this, "请输入电话号码");
            return;
        }

        String code = editCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(ForgetPwdActivity.this, "请填写验证码");
            return;
        }

        String pwd = editPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(ForgetPwdActivity.this, "请填写新密码");
            return;
        }

        if (pwd.length() < 6) {
            ToastUtil.show(ForgetPwdActivity.this, "新密码不能少于6位");
            return;
        }

        // The progress dialog stays up until resetPasswordSuc or resetPasswordErr dismisses it.
        showDialog();
        mPresenter.resetPassword(phone, code, pwd);
    }

    @Override
    public void resetPasswordSuc(String data) {
        dismissDialog();

        // Saves the number that received the code, not the current field text, together with the
        // new password.
        SpUtil.saveLoginInfo(ForgetPwdActivity.this, sendPhone, editPwd.getText().toString());
        ToastUtil.show(ForgetPwdActivity.this, "密码修改成功");
        finish();
    }

    @Override
    public void resetPasswordErr(String error) {
        // Only the dialog is closed; the inputs stay so the user can retry.
        dismissDialog();
    }

    @Override
    public void getCodeSuc(String data) {
        // Marks this phone as having a sent code, which lets the code and password watchers enable
        // submit.
        sendPhone = editPhone.getText().toString().trim();
        ToastUtil.show(ForgetPwdActivity.this, "发送成功");
    }

    @Override
    public void getCodeErr(String error) {
        // cancel() skips onFinish, so the button reset that onFinish would do is done here.
        timer.cancel();
        isRun = false;
        txtGetcode.setEnabled(true);
        txtGetcode.setText("重新发送");
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from updating the button after the screen is destroyed.
        timer.cancel();
        super.onDestroy();
    }
}
