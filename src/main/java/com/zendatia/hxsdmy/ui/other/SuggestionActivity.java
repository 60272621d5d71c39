/*
 * Collects feedback text and a contact entry, checks that both are filled, and sends them with
 * device, app and optional login and push-channel details through MYNetworkData.suggestion.
 * getLayoutId supplies the layout and initView only sets the title; the view fields and the back
 * and submit handlers are wired by the view binding. A progress dialog is shown for the duration
 * of the request and dismissed on every outcome, but only a successful response closes the screen.
 */
package com.zendatia.hxsdmy.ui.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.entity.PushInfoModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.AppUtils;
import com.zendatia.hxsdlibrary.Common.SystemUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.data.MYNetworkData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import rx.Subscriber;

/**
 * @Description :意见反馈
 */
public class SuggestionActivity extends MY_BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.edit_contact)
    EditText editContact;
    /**
     * Created anew for each submission; the subscriber callbacks dismiss whichever dialog this
     * field holds when they run.
     */
    private ProgressDialog mProgressDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("意见反馈");
    }

    @OnClick(R.id.img_back)
    public void onBack(View v){
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void onSubmit(View v){
        Suggestion();
    }

    /**
     * Returns early with a toast when either field is empty, so no dialog or request is created;
     * whitespace-only input counts as filled because TextUtils.isEmpty checks only for null or
     * zero length.
     */
    private void Suggestion() {
        String content=editContent.getText().toString();
        if(TextUtils.isEmpty(content)){
            ToastUtil.show(this,"请输入你的意见或建议");
            return;
        }
        String contact=editContact.getText().toString();
        if(TextUtils.isEmpty(contact)){
            ToastUtil.show(this,"请留下您的联系方式");
            return;
        }
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("提交反馈");
        mProgressDialog.show();
        // Push settings are read from the disk cache under pushSettingCacheKey; when nothing is
        // cached, model is null and channel_id is left out of the request.
        PushInfoModel model = (PushInfoModel) ACache.get(this).getAsObject("pushSettingCacheKey");
        ApiRequest request=new ApiRequest();
        // The token parameter is sent only for a logged-in user, so feedback can also be submitted
        // without one.
        if(UserInfoModel.getInstance().isLogin()){
            request.addQuery("token",UserInfoModel.getInstance().getToken());
        }
        try {
            // The feedback text is URL-encoded as UTF-8; every Java runtime supports UTF-8, so the
            // catch branch is not expected to run.
            request.addQuery("content", URLEncoder.encode(content, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        request.addQuery("contact",contact);
        request.addQuery("type","android");
        request.addQuery("app_version",AppUtils.getVersionName(ComBusApplication.getInstance()));
        // The prefix Android is joined directly to the version string with no separator, so a
        // system version of 8.1.0 gives Android8.1.0.
        request.addQuery("sys_version","Android"+SystemUtil.getSystemVersion());
        request.addQuery("phone_type",SystemUtil.getSystemModel());
        if(model!=null){
            request.addQuery("channel_id",model.getChannelId());
        }
        MYNetworkData.suggestion(this, request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
                if(mProgressDialog!=null) {
                    mProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(mProgressDialog!=null) {
                    mProgressDialog.dismiss();
                }
            }

            // The success path dismisses the dialog, shows a confirmation toast and finishes the
            // activity; onError only dismisses, so after a failure the typed text stays for
            // another try.
            @Override
            public void onNext(String s) {
                if(mProgressDialog!=null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(SuggestionActivity.this,"提交成功");
                finish();
            }
        });
    }
}
