/*
 * Runs the password reset for a signed-in user: the stored mobile number is shown masked and
 * locked, a code is requested for it, and the code plus a new password go to the presenter. The
 * gating matches the forgot-password screen: text watchers, the sendPhone field set by getCodeSuc,
 * and a 60-second countdown tracked in isRun. On success it clears the stored password and the
 * token, posts an update event, opens the login screen and closes itself.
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

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.SpUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.R2;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.ui.Entity.EventBus_UpdatePassword;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import de.greenrobot.event.EventBus;

public class ResertPwdActivity extends MY_BaseActivity<ResertPwdPresenter, ResertPwdModel> implements ResertPwdContract.View {


    @BindView(R2.id.txt_title)
    TextView txtTitle;
    @BindView(R2.id.txt_tip)
    TextView txtTip;
    @BindView(R2.id.edit_phone)
    EditText editPhone;
    @BindView(R2.id.edit_code)
    EditText editCode;
    @BindView(R2.id.txt_getcode)
    TextView txtGetcode;
    @BindView(R2.id.edit_pwd)
    EditText editPwd;
    @BindView(R2.id.txt_sub)
    TextView txtSub;

    private String sendPhone = "";
    private boolean isRun = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resertpwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("密码重置");

        // The phone field is read-only here; its value comes from the user profile.
        editPhone.setEnabled(false);
        txtGetcode.setEnabled(false);
        String phone= UserInfoModel.getInstance().getMobile().trim();
        // The number is set before any watcher is attached, so the phone watcher doesn't fire now
        // and doesn't overwrite the masked tip set below.
        editPhone.setText(phone);
        txtGetcode.setText("发送验证码");

        // Only an 11-character number is masked and enables the code button; 12345678901 shows as
        // 123****8901, keeping the first three and last four digits. Any other length leaves the
        // tip unchanged and the button disabled.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            txtTip.setText("您的手机号码为：" + phone.substring(0, 3) + "****" + phone.substring(7));
            txtGetcode.setEnabled(true);
        }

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
                // Resets the same state as on the forgot-password screen, and the tip is replaced
                // with a fixed text that no longer shows the number.
                sendPhone = "";
                editCode.setText("");
                txtSub.setEnabled(false);
                editPwd.setText("");
                txtTip.setText("为了安全，我们会向你的手机发送短信验证码");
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
                // Submit is enabled only with a confirmed code send and with both code and
                // password non-empty.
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
                if (!TextUtils.isEmpty(sendPhone) && !TextUtils.isEmpty(s) && !TextUtils.isEmpty(editCode.getText())) {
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
     * Runs 60 seconds in one-second ticks; onTick keeps isRun true so the phone watcher won't
     * re-enable the button, and onFinish restores it.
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
            ToastUtil.show(ResertPwdActivity.this, "请输入电话号码");
            return;
        }

        // The timer runs from the click, not from the server reply.
        timer.start();
        txtGetcode.setEnabled(false);
        mPresenter.getCode(phone, "0");
    }

    @OnClick(R2.id.txt_sub)
    public void onSub(View view) {
        // Checks phone, code, password and then length in that order; the first failure shows a
        // toast and no request is sent.
        String phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(ResertPwdActivity.this, "请输入电话号码");
            return;
        }

        String code = editCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(ResertPwdActivity.this, "请填写验证码");
            return;
        }

        String pwd = editPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(ResertPwdActivity.this, "请填写新密码");
            return;
        }

        // A five-character password stops here.
        if (pwd.length() < 6) {
            ToastUtil.show(ResertPwdActivity.this, "新密码不能少于6位");
            return;
        }

        showDialog();
        mPresenter.resetPassword(phone, code, pwd);
    }

    @Override
    public void resetPasswordSuc(String data) {
        dismissDialog();

        // Keeps the number but stores an empty password rather than the new one.
        SpUtil.saveLoginInfo(ResertPwdActivity.this, sendPhone, "");
        ToastUtil.show(ResertPwdActivity.this, "密码修改成功");
        // Clears the in-memory token, then notifies subscribers with EventBus_UpdatePassword and
        // opens the login screen through the IntentServiceWX route before finishing.
        UserInfoModel.getInstance().setToken("");
        EventBus.getDefault().post(new EventBus_UpdatePassword());
        new LiteRouter.Builder().build().create(IntentServiceWX.class, ResertPwdActivity.this).Intent2LoginLoginActivity();
        finish();
    }

    @Override
    public void resetPasswordErr(String error) {
        // Errors only close the dialog; the fields are kept for another try.
        dismissDialog();
    }

    @Override
    public void getCodeSuc(String data) {
        // The trimmed phone becomes sendPhone, which unlocks submit once the code and password are
        // typed.
        sendPhone = editPhone.getText().toString().trim();
        ToastUtil.show(ResertPwdActivity.this, "发送成功");
    }

    @Override
    public void getCodeErr(String error) {
        // cancel() skips onFinish, so the resend state is restored here.
        timer.cancel();
        isRun = false;
        txtGetcode.setEnabled(true);
        txtGetcode.setText("重新发送");
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so the timer no longer touches the button after destruction.
        timer.cancel();
        super.onDestroy();
    }
}
