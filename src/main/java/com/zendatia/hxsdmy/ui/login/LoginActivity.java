/*
 * Password login screen with a WeChat alternative, driven through LoginPresenter callbacks. Two
 * text watchers enable the login button only for an 11-character phone plus a non-empty password.
 * initView prefills both fields from saved values, which runs those watchers. A successful login
 * stores the credentials and user model, caches the model, sets push info, posts a sticky login
 * event and closes. A WeChat login whose account has no phone opens BindPhoneActivity with the
 * WXInfo. This screen stays registered on EventBus, so the login event posted after binding
 * finishes it too.
 */
package com.zendatia.hxsdmy.ui.login;

import android.content.Intent;
import android.os.Bundle;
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
import com.zendatia.hxsdmy.data.entity.WXInfo;
import com.zendatia.hxsdmy.ui.register.RegisterActivity;
import com.zendatia.hxsdmy.ui.resertpwd.ForgetPwdActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class LoginActivity extends MY_BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.txt_login)
    TextView txtLogin;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("登录");
        // Starts disabled; only the two watchers enable it.
        txtLogin.setEnabled(false);

        //退出网易云信IM
        NIMClient.getService(AuthService.class).logout();


        editPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: an 11-character phone with an empty password stays disabled; typing one
                // password character fires the other watcher, which then enables the button.
                if (TextUtils.isEmpty(s) || s.length() != 11 || editPwd.getText().length() == 0) {
                    txtLogin.setEnabled(false);
                } else {
                    txtLogin.setEnabled(true);
                }
            }
        });

        editPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone check, so whichever field changes last re-evaluates both
                // conditions.
                if (TextUtils.isEmpty(s) || editPhone.getText().length() != 11) {
                    txtLogin.setEnabled(false);
                } else {
                    txtLogin.setEnabled(true);
                }
            }
        });

        // setText fires the watchers. The phone watcher runs while the password is still empty and
        // disables the button. The password watcher then enables it if both saved values qualify.
        editPhone.setText(SpUtil.getUserName());
        editPwd.setText(SpUtil.getPassword());
    }


    @Override
    public void loginSuc(UserInfoModel userInfoModel) {
        dismissDialog();
        // Saves the phone and password as they stand in the fields when the callback arrives.
        SpUtil.saveLoginInfo(this, editPhone.getText().toString(), editPwd.getText().toString());
        UserInfoModel.getInstance();
        UserInfoModel.InitInstance(userInfoModel);
        ACache.get(this).put("userInfoCacheKey", UserInfoModel.getInstance());
        //设置推送信息
        ComBusApplication.SetPushInfo();
        // Sticky post of the new token; onMessageEvent below also receives it while this activity
        // is registered.
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess(userInfoModel.getToken()));
        ToastUtil.show(getApplicationContext(), "登录成功！");
        finish();
    }

    @Override
    public void loginErr(String msg) {
        dismissDialog();
    }

    /**
     * This screen never calls getCode, so both code callbacks are empty.
     */
    @Override
    public void getCodeSuc(String mPhone) {//获取验证码成功

    }

    @Override
    public void getCodeErr(String msg) {//获取验证码失败

    }


    @OnClick(R.id.img_wxlogin)
    public void onWxLogin(View view) {
        // The dialog stays up until wxNOBing, loginSuc or loginErr dismisses it.
        showDialog();
        mPresenter.wxAccess();
    }

    @Override
    public void wxNOBing(WXInfo wxInfo) { //微信登录成功，跳转绑定页面
        dismissDialog();
        // The WXInfo travels as a Serializable extra under "wxInfo", the key BindPhoneActivity
        // reads.
        Intent bindIntent = new Intent(this, BindPhoneActivity.class);
        bindIntent.putExtra("wxInfo", wxInfo);
        startActivity(bindIntent);
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.txt_login)
    public void onLogin(View view) {
        // No validation here; the watchers keep the button disabled unless the phone has 11
        // characters and the password is non-empty.
        showDialog();
        mPresenter.login(editPhone.getText().toString(), editPwd.getText().toString());
    }

    @OnClick(R.id.txt_register)
    public void onRegister(View view) {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @OnClick(R.id.txt_forgetpwd)
    public void onForgetpwd(View view) {
        startActivity(new Intent(this, ForgetPwdActivity.class));
    }

    /**
     * Runs on the main thread for any EventBus_LoginSuccess, including the one BindPhoneActivity
     * posts, so the login screen does not remain after a bound WeChat login.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_LoginSuccess loginSuccess) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate, after super, keeps the subscription for the activity's whole
        // life; onDestroy matches it with unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
