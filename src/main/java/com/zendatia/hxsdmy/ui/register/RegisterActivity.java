/*
 * Drives the registration screen: the user enters a phone number, requests a verification code,
 * then submits the code and a password through the presenter. Three text watchers, the shared
 * sendPhone and isRun fields, and a 60-second countdown decide when the send and submit buttons
 * are enabled. The presenter reports back through the RegisterContract.View callbacks. On success
 * the screen stores the credentials, fills and caches the user singleton, posts a sticky login
 * event and closes.
 */
package com.zendatia.hxsdmy.ui.register;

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

import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.SpUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;

import de.greenrobot.event.EventBus;

public class RegisterActivity extends MY_BaseActivity<RegisterPresenter, RegisterModel>
        implements RegisterContract.View {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.txt_getcode)
    TextView txtGetcode;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.txt_register)
    TextView txtSub;


    /**
     * Holds the phone number a code was successfully sent to. It is set in getCodeSuc and cleared
     * by any edit of the phone field, and the submit button needs it to be non-empty.
     */
    private String sendPhone = "";
    /**
     * True while the countdown is ticking. onTick sets it, and onFinish and getCodeErr clear it.
     * The phone watcher reads it so that typing a number cannot re-enable sending mid-countdown.
     */
    private boolean isRun = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        txtTitle.setText("注册");
        // Both buttons start disabled: the phone watcher enables sending, and the code and
        // password watchers enable submitting.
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
                // A changed number makes any earlier code stale, so the code and password are
                // wiped. Those setText calls also fire the code and password watchers, which again
                // disable submit.
                sendPhone = "";
                editCode.setText("");
                txtSub.setEnabled(false);
                editPwd.setText("");
                // Sending is enabled only for exactly 11 characters with no running countdown. For
                // example, 10 digits stays disabled, while 11 digits with isRun false is enabled.
                if (isRun || TextUtils.isEmpty(s) || s.length() != 11) {
                    txtGetcode.setEnabled(false);
                } else {
                    txtGetcode.setEnabled(true);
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
                // Submitting needs a successful code send plus a non-empty code and password. The
                // password watcher checks the same three things with the roles swapped, so
                // whichever field changed last decides.
                if (!TextUtils.isEmpty(sendPhone) &&
                        !TextUtils.isEmpty(s) &&
                        !TextUtils.isEmpty(editPwd.getText())) {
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
                if (!TextUtils.isEmpty(sendPhone) &&
                        !TextUtils.isEmpty(s) &&
                        !TextUtils.isEmpty(editCode.getText())) {
                    txtSub.setEnabled(true);
                } else {
                    txtSub.setEnabled(false);
                }
            }
        });
    }


    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.txt_getcode)
    public void onGetcode(View view) {
        // Only emptiness is checked here, since the button is enabled only for 11 characters. The
        // countdown starts before the request so the button stays locked while it is in flight,
        // and getCodeErr undoes this.
        final String getPhone = editPhone.getText().toString();
        if (TextUtils.isEmpty(getPhone)) {
            ToastUtil.show(this, "请输入电话号码");
            return;
        }
        timer.start();
        txtGetcode.setEnabled(false);
        mPresenter.getCode(getPhone, "0");
    }

    @OnClick(R.id.txt_register)
    public void onSub(View view) {
        final String getPhone = editPhone.getText().toString();
        if (TextUtils.isEmpty(getPhone)) {
            ToastUtil.show(this, "请输入电话号码");
            return;
        }
        final String code = editCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "请填写验证码");
            return;
        }
        final String pwd = editPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil.show(this, "请填写新密码");
            return;
        }
        // The watchers do not check length, so submit can be enabled with a short password. For
        // example, a 5-character password stops at this toast and no request is sent.
        if (pwd.length() < 6) {
            ToastUtil.show(this, "新密码不能少于6位");
            return;
        }
        // The dialog is closed again by either registerSuc or registerErr.
        showDialog();
        mPresenter.register(getPhone, code, pwd);
    }

    @Override
    public void registerSuc(UserInfoModel infoModel) {
        dismissDialog();
        // The credentials saved are the ones the user typed, not values from infoModel.
        SpUtil.saveLoginInfo(this, editPhone.getText().toString(), editPwd.getText().toString());
        UserInfoModel.getInstance().InitInstance(infoModel);
        // The singleton is filled before it is cached, so the cache holds the populated instance.
        ACache.get(this).put("userInfoCacheKey",UserInfoModel.getInstance());
        ComBusApplication.SetPushInfo();

        // Posted sticky so subscribers that register after this screen finishes still receive the
        // token.
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess(infoModel.getToken()));
        ToastUtil.show(getApplicationContext(), "注册成功！");
        finish();
    }

    @Override
    public void registerErr(String error) {
        dismissDialog();
        // "[]" is what the presenter sends when the register response is empty, and only that
        // closes the screen. Other errors just drop the dialog and leave the form open.
        if (error.equals("[]")) {
            finish();
        }
    }

    @Override
    public void getCodeSuc(String response) {
        // The submit button is not re-evaluated here; that happens on the next edit of the code or
        // password.
        sendPhone = editPhone.getText().toString().trim();
        ToastUtil.show(this, "发送成功");

    }

    @Override
    public void getCodeErr(String msg) {
        // Stops the countdown and clears isRun so the user can request a code again at once.
        timer.cancel();
        isRun = false;
        txtGetcode.setEnabled(true);
        txtGetcode.setText("重新发送");
    }

    /**
     * The countdown runs 1*60*1000 = 60000 ms, ticking every 1000 ms. The label shows whole
     * seconds left, so 42500 ms remaining shows 42. Disabling the button on every tick keeps it
     * locked for the whole run.
     */
    private CountDownTimer timer = new CountDownTimer(1 * 60 * 1000, 1000) {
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

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from writing to the views of a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }
}
