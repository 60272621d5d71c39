/*
 * Receives WeChat SDK callbacks and passes them to the first helper singleton that is initialised,
 * checked in the order WXLogin, WXSubscribeMsg, WXLaunchMini. onResp dispatches by response type.
 * Login and mini-program results go straight to their helper's onResp. A confirmed subscribe
 * message starts a two-request chain, getAccessToken then pushMessage, whose outcome goes to
 * WXSubscribeMsg. The activity finishes once a result is delivered and forwards activity results
 * to UMShareAPI.
 */
package com.zendatia.pluginslibrary.PlugInsMnager.wxpay;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.hxsdlibrary.http.RxHXSDHttp;
import com.zendatia.pluginslibrary.PlugInsMnager.aop.annotation.LogMethod;
import com.zendatia.pluginslibrary.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import rx.Subscriber;

/**
 * 描述:如果是微信登录，须在项目底层包下建立wxapi包，并建立一个名为WXEntryActivity的Activity：
 */
public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //避免按返回键出现白屏
        this.setContentView(R.layout.activity_wxpay_call_back);
        //处理消息
        if (WXLogin.getInstance() != null) {
            // handleIntent parses the intent and calls onReq or onResp on this activity. Only the
            // first non-null helper's API is used, but onResp still routes by response type.
            WXLogin.getInstance().getWXApi().handleIntent(getIntent(), this);
        }else if(WXSubscribeMsg.getInstance()!=null){
            WXSubscribeMsg.getInstance().getWXApi().handleIntent(getIntent(),this);
        }else if(WXLaunchMini.getInstance()!=null){
            WXLaunchMini.getInstance().getWXApi().handleIntent(getIntent(),this);
        }else {
            // With no helper initialised nothing can handle the callback, so the activity closes.
            finish();
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // After setIntent, getIntent returns the new intent, so the getIntent calls below see the
        // same intent as the parameter.
        setIntent(intent);
        //处理消息
        if (WXLogin.getInstance() != null) {
            WXLogin.getInstance().getWXApi().handleIntent(intent, this);
        }else if(WXSubscribeMsg.getInstance()!=null){
            WXSubscribeMsg.getInstance().getWXApi().handleIntent(getIntent(),this);
        }else if(WXLaunchMini.getInstance()!=null){
            WXLaunchMini.getInstance().getWXApi().handleIntent(getIntent(),this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @LogMethod
    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            //登录请求
            if (WXLogin.getInstance() != null) {
                // The response type guarantees the cast; WXLogin receives the error code and the
                // authorisation code.
                WXLogin.getInstance().onResp(baseResp.errCode, ((SendAuth.Resp) baseResp).code);
                finish();
            }
        }else if (baseResp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            //订阅消息
            if (WXSubscribeMsg.getInstance()!=null){
                // fastjson serialises the response and reads it back, so openId and action come
                // from its exposed properties without casting to a specific response class.
                JSONObject jsonObject=JSONObject.parseObject(JSON.toJSONString(baseResp));
                String openId=jsonObject.getString("openId");
                String action=jsonObject.getString("action");
                // Any one of the three conditions counts as not subscribed. For example, errCode
                // ERR_OK with action "cancel" reports ERR_USER_CANCEL, while a non-OK errCode is
                // passed through unchanged.
                if (baseResp.errCode != BaseResp.ErrCode.ERR_OK || !"confirm".equals(action) || openId == null) {
                    WXSubscribeMsg.getInstance().onResp(baseResp.errCode != BaseResp.ErrCode.ERR_OK ? baseResp.errCode : BaseResp.ErrCode.ERR_USER_CANCEL, "订阅取消~");
                    finish();
                    return;
                }
                // The activity stays open until the request chain reports a result and calls
                // finish.
                getAccessToken(openId,WXSubscribeMsg.getInstance().getAppId(),WXSubscribeMsg.getInstance().getAppSecret());
            }
        }else if(baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM){
            if (WXLaunchMini.getInstance()!=null) {
                // extMsg carries the data the mini program returned; WXLaunchMini turns it into
                // onSuccess, onCancel or onError.
                WXLaunchMini.getInstance().onResp(baseResp.errCode, ((WXLaunchMiniProgram.Resp) baseResp).extMsg);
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


    //发送订阅消息
    /**
     * @param appid     微信公众号appid
     * @param secret    微信公众号secret
     */
    private void getAccessToken(String openId,String appid, String secret) {
        // Requests an access token with the client_credential grant, taking appid and secret as
        // query parameters.
        final String url = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=" + appid + "&secret=" + secret;

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();


        // The body arrives as a String in onNext; a network failure arrives in onError.
        RxHXSDHttp.requestHttpNoMap(WXEntryActivity.this,request).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // onError and the catch in onNext report the same ERR_COMM message, so the caller
                // cannot tell the two apart.
                WXSubscribeMsg.getInstance().onResp(BaseResp.ErrCode.ERR_COMM, "获取认证失败~");
                finish();
            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject obj = JSONObject.parseObject(s);
                    String accesstoken = obj.getString("access_token");
                    // pushMessage runs inside this try, so an exception while it builds its
                    // request is also reported as an authentication failure.
                    pushMessage(accesstoken,openId);
                } catch (Exception e) {
                    WXSubscribeMsg.getInstance().onResp(BaseResp.ErrCode.ERR_COMM, "获取认证失败~");
                    finish();
                }
            }
        });
    }

    /**
     * Builds a JSON body with touser, template_id, scene as a string, url, title and data.content
     * holding value and color, all read from WXSubscribeMsg.
     */
    private void pushMessage(String accesstoken,String openId) {
        final String url = "https://api.weixin.qq.com/cgi-bin/message/template/subscribe?access_token=" + accesstoken;

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("touser", openId);
        map.put("template_id", WXSubscribeMsg.getInstance().getTemplateID());
        // Appending "" sends scene as a string.
        map.put("scene", WXSubscribeMsg.getInstance().getScene()+"");
        map.put("url",WXSubscribeMsg.getInstance().getUrl());
        map.put("title",WXSubscribeMsg.getInstance().getTitle());
        JSONObject json = new JSONObject();
        json.put("value", WXSubscribeMsg.getInstance().getValue());
        json.put("color", WXSubscribeMsg.getInstance().getColor());
        JSONObject data = new JSONObject();
        data.put("content", json);
        map.put("data", data);

        // toJSONString serialises the map, including the nested JSONObject values, as the POST
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSONObject.toJSONString(map));

        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();

        RxHXSDHttp.requestHttpNoMap(WXEntryActivity.this,request).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                WXSubscribeMsg.getInstance().onResp(BaseResp.ErrCode.ERR_COMM, "发送失败~");
                finish();
            }

            @Override
            public void onNext(String s) {
                try {
                    JSONObject obj = JSONObject.parseObject(s);
                    // getIntValue gives 0 when errcode is absent, so such a reply counts as
                    // success; a non-zero code passes the raw reply on as the message.
                    int resultCode = obj.getIntValue("errcode");
                    if (resultCode == 0) {
                        WXSubscribeMsg.getInstance().onResp(BaseResp.ErrCode.ERR_OK, "发送成功");
                    } else {
                        WXSubscribeMsg.getInstance().onResp(BaseResp.ErrCode.ERR_COMM, s);
                    }
                } catch (Exception e) {
                    WXSubscribeMsg.getInstance().onResp(BaseResp.ErrCode.ERR_COMM, "发送失败~");
                }
                // Finishes after both success and failure; onError above finishes on its own path.
                finish();
            }
        });
    }
}
