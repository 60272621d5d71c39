/*
 * Receives WeChat SDK callbacks for login only. The intent is handled through WXLogin's IWXAPI,
 * and an authorisation response goes to WXLogin.onResp before the activity finishes. If WXLogin
 * has not been initialised, the activity closes at once. Activity results are forwarded to
 * UMShareAPI.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.wxpay;

import android.content.Intent;
import android.os.Bundle;

import com.zendatia.pluginslibrary.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 描述:如果是微信登录，须在项目底层包下建立wxapi包，并建立一个名为WXEntryActivity的Activity：
 */
public class WXLoginCallbackActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //避免按返回键出现白屏
        this.setContentView(R.layout.activity_wxpay_call_back);
        //处理消息
        if (WXLogin.getInstance() != null) {
            // handleIntent parses the launch intent and calls onReq or onResp on this activity.
            WXLogin.getInstance().getWXApi().handleIntent(getIntent(), this);
        } else {
            finish();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one.
        setIntent(intent);
        //处理消息
        if (WXLogin.getInstance() != null) {
            WXLogin.getInstance().getWXApi().handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types are ignored and leave the activity open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            //登录请求
            if (WXLogin.getInstance() != null) {
                // The response type guarantees the cast; code is the authorisation code passed to
                // WXLogin.
                WXLogin.getInstance().onResp(baseResp.errCode, ((SendAuth.Resp) baseResp).code);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the Umeng share library receive results of activities started from here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
