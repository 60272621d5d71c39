/*
 * Receives the WeChat SDK's callback intents and hands them to the shared WXPay API with this
 * activity as handler. When a pay response arrives, it forwards the error code to WXPay.onResp and
 * finishes. If WXPay was never initialised, it finishes right away on create.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.wxpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zendatia.pluginslibrary.R;

/**
 * 描述:微信支付结果回调（微信调起 <applicationId>.wxapi.WXPayEntryActivity，清单里以别名指向这里）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_wxpay_call_back);
        if (WXPay.getInstance() != null) {
            WXPay.getInstance().getWXApi().handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() in step with the newest intent delivered to this already running
        // activity.
        setIntent(intent);
        if (WXPay.getInstance() != null) {
            WXPay.getInstance().getWXApi().handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are forwarded; any other response type leaves the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (WXPay.getInstance() != null) {
                WXPay.getInstance().onResp(baseResp.errCode);
            }
            finish();
        }
    }
}
