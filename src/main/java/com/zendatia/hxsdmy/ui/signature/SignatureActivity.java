/*
 * Edits the user's signature. The text box drives the confirm button and a length counter. Confirm
 * sends the trimmed text through mPresenter with the current token. On success the new text is
 * written into the shared UserInfoModel, cached and announced before the screen closes. A progress
 * dialog is shown before the request and dismissed in both result callbacks.
 */
package com.zendatia.hxsdmy.ui.signature;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.R2;
import com.zendatia.hxsdmy.base.MY_BaseActivity;

import de.greenrobot.event.EventBus;

public class SignatureActivity extends MY_BaseActivity<SignaturePresenter,SignatureModel> implements SignatureContract.View {
    @BindView(R2.id.txt_confirm)
    TextView txtConfirm;
    @BindView(R2.id.edit_content)
    EditText editContent;
    @BindView(R2.id.txt_num)
    TextView txtNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the confirm state and counter follow the current text.
                refushEnable();//刷新按钮提交按钮的状态
            }
        });
    }

    @Override
    public void updateSignatureSuc(String msg) {
        dismissDialog();
        // Reads the box again instead of using msg, so the stored value is the trimmed text as it
        // stands at success time.
        UserInfoModel.getInstance().setSignature(editContent.getText().toString().trim());
        ACache.get(this).put("userInfoCacheKey", UserInfoModel.getInstance());
        // The sticky post lets subscribers that register later still receive this event with the
        // current token.
        EventBus.getDefault().postSticky(new EventBus_LoginSuccess(UserInfoModel.getInstance().getToken()));
        finish();
    }

    @Override
    public void updateSignatureErr(String msg) {
        // Only the dialog is closed; the screen stays open with the text kept, so the user can
        // confirm again.
        dismissDialog();
    }

    @OnClick(R2.id.txt_cancel)
    public void onCancel(View view){
        finish();
    }

    @OnClick(R2.id.txt_confirm)
    public void onConfirm(View view){
        // The check is on the untrimmed text, so whitespace-only input passes here; the text is
        // trimmed only when sent.
        if(TextUtils.isEmpty(editContent.getText())){
            ToastUtil.show(this,"请输入要发布的内容！");
            return;
        }
        showDialog();
        mPresenter.updateSignature(UserInfoModel.getInstance().getToken(),editContent.getText().toString().trim());//修改签名
    }

    /**
     * 刷新提交按钮的状态
     */
    public void refushEnable(){
        String content = editContent.getText().toString();
        // Example: typing " hi " trims to "hi", which enables confirm, yet the counter shows
        // "4/22" because it counts the untrimmed length; whitespace alone gives "0/22" and
        // disables confirm.
        if(TextUtils.isEmpty(content.trim())){
            txtConfirm.setEnabled(false);
            txtNum.setText("0/22");
        }else {
            txtConfirm.setEnabled(true);
            txtNum.setText(content.length()+"/22");
        }
    }
}
