/*
 * Drives the settings screen. It shows the avatar and account rows only when the stored token has
 * at least five characters, and saves the message and reminder toggles into a cache. It opens
 * screens for profile, password, playback, download, about and suggestion, and clears caches or
 * logs out on request. Login state is followed through a sticky EventBus_LoginSuccess event, which
 * logout here posts; the activity registers in initView and unregisters in onDestroy. Measuring
 * and clearing the cache run on an RxJava io thread and report back on the main thread, and logout
 * goes through MYNetworkData.userLogOut.
 */
package com.zendatia.hxsdmy.ui.other;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.baidu.cloud.media.download.VideoDownloadManager;
import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.CommonSetttingModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.service.utils.PushMesManager;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.hxsdlibrary.Common.ACache;
import com.zendatia.hxsdlibrary.Common.DataCleanManager;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;
import com.zendatia.hxsdmy.data.MYNetworkData;
import com.zendatia.hxsdmy.ui.Entity.EventBus_UpdatePassword;
import com.zendatia.hxsdmy.ui.login.LoginActivity;
import com.zendatia.hxsdmy.ui.personinfo.PersonInfoActivity;
import com.zendatia.hxsdmy.ui.resertpwd.ResertPwdActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * desc   :  个人设置
 */
public class SettingActivity extends MY_BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.tb_message)
    ToggleButton tbMessage;
    @BindView(R.id.tb_remind)
    ToggleButton tbRemind;
    @BindView(R.id.txt_cache_size)
    TextView txtCacheSize;
    /**
     * Opened in initView and used by the toggle handlers to save the settings model, so those
     * handlers rely on initView having run.
     */
    ACache mCache = null;
    /**
     * Shared by logout and cache clearing: each flow creates a new dialog before showing it, and
     * the callbacks dismiss whichever one is current.
     */
    private ProgressDialog mProgressDialog;
    @BindView(R.id.img_usericon)
    CircleImageView imgUserIcon;
    @BindView(R.id.ll_personinfo)
    View llPersoninfo;
    @BindView(R.id.txt_logout)
    TextView txtLogout;
    @BindView(R.id.txt_update_password)
    TextView txtUpdatePassword;

    private VideoDownloadManager downloadManagerInstance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("设置");
        mCache = ACache.get(this);
        tbMessage.setChecked(CommonSetttingModel.getInstance().isAcceptInform());
        tbRemind.setChecked(CommonSetttingModel.getInstance().isAcceptRemind());
        // A token shorter than five characters counts as logged out. For example, the empty token
        // set by logout has length 0, so the account-only rows are hidden and no avatar is loaded.
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            llPersoninfo.setVisibility(View.GONE);
            txtLogout.setVisibility(View.GONE);
            txtUpdatePassword.setVisibility(View.GONE);
        } else {
            Glide.with(SettingActivity.this).load(UserInfoModel.getInstance().getAvatar_url()).apply(GildeOptions.getIconOptions()).into(imgUserIcon);
        }
        BindCacheSize();
        downloadManagerInstance = VideoDownloadManager.getInstance(this, "hxsd_down_load");
        // The subscriber is sticky, so registering delivers the most recently posted
        // EventBus_LoginSuccess at once and onMessageEvent can run during initView.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_LoginSuccess event) {
        // The event's contents are ignored; the current token is read again, so the same
        // five-character check decides visibility, and after a login the rows are made visible
        // again.
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            llPersoninfo.setVisibility(View.GONE);
            txtLogout.setVisibility(View.GONE);
            txtUpdatePassword.setVisibility(View.GONE);
        } else {
            llPersoninfo.setVisibility(View.VISIBLE);
            txtLogout.setVisibility(View.VISIBLE);
            txtUpdatePassword.setVisibility(View.VISIBLE);
            Glide.with(SettingActivity.this).load(UserInfoModel.getInstance().getAvatar_url()).apply(GildeOptions.getIconOptions()).into(imgUserIcon);
        }
    }


    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.ll_personinfo)
    public void onPersonInfo(View view) {
        startActivity(new Intent(this, PersonInfoActivity.class));
    }

    @OnClick(R.id.txt_update_password)
    public void onUpdatePassword(View view) {
        startActivity(new Intent(this, ResertPwdActivity.class));
    }

    @OnClick(R.id.rl_clear_cache)
    public void onClearCache(View view) {
        cleanCache();
    }

    @OnCheckedChanged(R.id.tb_message)
    public void onAcceptMessage(boolean checked) {
        // The settings model is a single shared instance, so the change takes effect at once and
        // is then saved to the cache under commonSettingCacheKey.
        CommonSetttingModel.getInstance().setAcceptInform(checked);
        mCache.put("commonSettingCacheKey", CommonSetttingModel.getInstance());
        // Push work follows the saved flag: turning the toggle on resumes PushMesManager and
        // turning it off stops it.
        if (CommonSetttingModel.getInstance().isAcceptInform()) {
            PushMesManager.resumeWork(this);
        } else {
            PushMesManager.stopWork(this);
        }
    }

    @OnCheckedChanged(R.id.tb_remind)
    public void onAcceptRemind(boolean checked) {
        // Reminders only change the stored flag; nothing is started or stopped here.
        CommonSetttingModel.getInstance().setAcceptRemind(checked);
        mCache.put("commonSettingCacheKey", CommonSetttingModel.getInstance());
    }

    @OnClick(R.id.rl_boffo_play)
    public void onPlaySetting(View v) {
        Intent i = new Intent();
        i.setClass(this, PlaySettingActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.rl_boffo_download)
    public void onDownloadSetting(View v) {
        Intent i = new Intent();
        i.setClass(this, DownloadSettingActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.rl_About_us)
    public void onAboutUs(View v) {
        Intent i = new Intent();
        i.setClass(this, AboutUsActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.rl_suggestion)
    public void onSuggestion(View v) {
        Intent i = new Intent();
        i.setClass(this, SuggestionActivity.class);
        startActivity(i);
    }

    @OnClick(R.id.txt_logout)
    public void onLogout(View v) {
        UserLogOut();
    }


    /**
     * Sends the current token to the logout request. Local state is cleared only in onCompleted,
     * so a failed request leaves the user logged in and shows a toast.
     */
    public void UserLogOut() {
        mProgressDialog = new ProgressDialog(SettingActivity.this).createDialog(SettingActivity.this);
        mProgressDialog.setMessage("退出登录");
        mProgressDialog.show();
        ApiRequest mApiRequest = new ApiRequest();
        mApiRequest.addBody("token", UserInfoModel.getInstance().getToken());
        MYNetworkData.userLogOut(SettingActivity.this,
                mApiRequest,
                new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        // Local sign-out runs in this order: end the NIM session, replace the user
                        // model with a fresh instance and an empty token, drop the cached user
                        // info, then post a sticky login event. Subscribers, including ones that
                        // register later, then see the logged-out state before LoginActivity
                        // opens.
                        NIMClient.getService(AuthService.class).logout();
                        UserInfoModel userInfoModel = new UserInfoModel();
                        UserInfoModel.getInstance();
                        UserInfoModel.InitInstance(userInfoModel);
                        UserInfoModel.getInstance().setToken("");
                        ACache.get(SettingActivity.this).remove("userInfoCacheKey");
                        EventBus.getDefault().postSticky(new EventBus_LoginSuccess(""));
                        Intent i = new Intent();
                        i.setClass(SettingActivity.this, LoginActivity.class);
                        startActivity(i);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        ToastUtil.show(SettingActivity.this, "退出登录失败");
                    }

                    @Override
                    public void onNext(String mEntity) {
                        // onNext only closes the dialog; the reply text is not inspected.
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Measures the cache size on an io thread and shows the text on the main thread. If measuring
     * throws, the error is only printed and the label keeps its current text.
     */
    private void BindCacheSize() {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    subscriber.onNext(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        txtCacheSize.setText(s);
                    }
                });
    }

    /**
     * Asks for confirmation first; only the positive button starts clearing.
     */
    private void cleanCache() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("清除后，图片等信息需要重新下载，已下载的学习视频不会被删除，确认删除吗？");
        builder.setTitle("清除缓存");
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mProgressDialog = new ProgressDialog(SettingActivity.this).createDialog(SettingActivity.this);
                        mProgressDialog.setMessage("正在清除缓存");
                        mProgressDialog.show();
                        Observable.create(new Observable.OnSubscribe<String>() {
                            @Override
                            public void call(Subscriber<? super String> subscriber) {
                                // Clears the ACache store, then the other caches, then measures
                                // again, so the label shows the size left after clearing.
                                try {
                                    ACache.get(SettingActivity.this).clear();
                                    DataCleanManager.clearAllCache(SettingActivity.this);
                                    subscriber.onNext(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    // The error is passed on so the error action below can close
                                    // the progress dialog; without it the dialog would stay up.
                                    subscriber.onError(ex);
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Action1<String>() {
                                    @Override
                                    public void call(String s) {
                                        if (mProgressDialog != null) {
                                            mProgressDialog.dismiss();
                                        }
                                        ToastUtil.show(SettingActivity.this, "操作完成");
                                        txtCacheSize.setText(s);
                                    }
                                }, new Action1<Throwable>() {
                                    @Override
                                    public void call(Throwable e) {
                                        // On failure only the dialog closes: no toast is shown and
                                        // the size label is unchanged.
                                        if (mProgressDialog != null) {
                                            mProgressDialog.dismiss();
                                        }
                                    }
                                });
                    }
                });

        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create().show();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView and ends delivery of login and password events
        // once the screen is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateUserPassword(EventBus_UpdatePassword event) {
        finish();
    }
}
