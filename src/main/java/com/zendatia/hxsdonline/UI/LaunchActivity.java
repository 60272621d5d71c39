package com.zendatia.hxsdonline.UI;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import com.baidu.mobstat.StatService;
import com.zendatia.commonbusiness.data.entity.CommonSetttingModel;
import com.zendatia.commonbusiness.service.utils.PushMesManager;
import com.zendatia.commonbusiness.ui.SiteMessage.P2PMessageActivity;
import com.zendatia.hxsdonline.R;
import com.netease.nim.uikit.impl.customization.DefaultP2PSessionCustomization;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LaunchActivity extends APPBaseActivity {

    private Subscription mSkipSubscription;

    public LaunchActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launch;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        PushMesManager.startWork(getApplicationContext());
        if (!CommonSetttingModel.getInstance().isAcceptInform()) {
            PushMesManager.stopWork(getApplicationContext());
        }
        StatService.start(this);
        //判断推送
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            ArrayList<IMMessage> imMessages = (ArrayList<IMMessage>) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
            if (imMessages != null && imMessages.size() > 0 && imMessages.get(0).getSessionType().equals(SessionTypeEnum.P2P)) {
                DefaultP2PSessionCustomization customization = new DefaultP2PSessionCustomization();
                P2PMessageActivity.start(this, imMessages.get(0).getSessionId(), customization, null);
                NIMClient.getService(MsgService.class).clearUnreadCount(imMessages.get(0).getSessionId(), SessionTypeEnum.P2P);
                finish();
            } else {
                mSkipSubscription = Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<Long>() {
                            @Override
                            public void call(Long aLong) {
                                skip();
                            }
                        });
            }
        } else {
            mSkipSubscription = Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            skip();
                        }
                    });
        }
    }

    public void skip() {
        Intent intent1 = new Intent(LaunchActivity.this, MainActivity.class);
        startActivity(intent1);
        finish();
    }


    @Override
    protected void onDestroy() {
        if (mSkipSubscription != null) {
            mSkipSubscription.unsubscribe();
        }
        super.onDestroy();
        fixInputMethodManagerLeak(this);
    }


    /**
     * 修复InputMethodManger内存泄漏问题
     */
    public void fixInputMethodManagerLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        try {
            InputMethodManager imm = (InputMethodManager) destContext.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }

            Field curRootView = imm.getClass().getDeclaredField("mCurRootView");
            Field servedView = imm.getClass().getDeclaredField("mServedView");
            Field nextServedView = imm.getClass().getDeclaredField("mNextServedView");
            if (!curRootView.isAccessible()) {
                curRootView.setAccessible(true);
            }
            if (curRootView.get(imm) != null) {
                curRootView.set(imm, null);
            }
            if (!servedView.isAccessible()) {
                servedView.setAccessible(true);
            }
            if (servedView.get(imm) != null) {
                servedView.set(imm, null);
            }
            if (!nextServedView.isAccessible()) {
                nextServedView.setAccessible(true);
            }
            if (nextServedView.get(imm) != null) {
                nextServedView.set(imm, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
