/*
 * Shows the user's login-reward list, lets them claim an entry, and then offers a share that can
 * earn a further reward. initView sets up a three-column grid and starts loading the list. Tapping
 * an item calls getLoginAward, which marks the item claimed and keeps the returned reward in
 * loginSucEntity. That field is later read by the share event handler, the share callback and the
 * course button, so those paths depend on a claim having succeeded first. Share choices arrive as
 * EventBus events, which are received only between onStart and onStop.
 */
package com.zendatia.hxsdwx.UI.Award;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.entity.EventBus_Share_Model;
import com.zendatia.commonbusiness.ui.widget.PopupWindowShareMenu;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.CustomDialog;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdwx.Data.Entity.AwardLoginListEntity;
import com.zendatia.hxsdwx.Data.Entity.AwardLoginSucEntity;
import com.zendatia.hxsdwx.Data.wxNetworkData;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Award.RecycleViewAdapter.LoginAwardListAdapter;
import com.zendatia.hxsdwx.UI.RecycleViewAdapter.FullyGridLayoutManager;
import com.zendatia.hxsdwx.UI.WXBaseActivity;
import com.zendatia.hxsdwx.UI.Widget.LoginAwardSucDialog;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class LoginAwardActivity extends WXBaseActivity {
    @BindView(R.id.rcv_list)
    RecyclerView rcvList;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    /**
     * Backing list shared with the adapter and the span lookup. It is changed in place so the
     * adapter's reference stays valid, and adapter positions index straight into it.
     */
    private List<AwardLoginListEntity> loginListEntities = new ArrayList<>();
    private LoginAwardListAdapter adapter;
    /**
     * Result of the latest successful claim. It is overwritten on each claim and read when sharing
     * or opening the course.
     */
    private AwardLoginSucEntity loginSucEntity;
    private LoginAwardSucDialog awardSucDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_login);
        // Binding must come before initView, because initView uses rcvList and emptyLayout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        txtPageTitle.setText("登录奖励");

        adapter = new LoginAwardListAdapter(this, loginListEntities);
        // Each row has three spans: a "course" item takes all three and any other item takes one.
        // For example, types [course, x, y, z] put course alone on the first row and x, y, z
        // together on the second.
        FullyGridLayoutManager ll = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        ll.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if ("course".equals(loginListEntities.get(position).getType())) {
                    return 3;
                }else {
                    return 1;
                }
            }
        });
        rcvList.setLayoutManager(ll);
        rcvList.setAdapter(adapter);

        adapter.setClickListener(new LoginAwardListAdapter.OnRecyclerViewClickListener() {
            @Override
            public void onClick(int position) {
                // The id is sent as text, and getLoginAward later matches list items by comparing
                // this same string form.
                getLoginAward(String.valueOf(loginListEntities.get(position).getId()));
            }
        });

        getLoginAwardList();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }

    //获取登录奖励
    private void getLoginAwardList() {
        // The loading state covers the list until the request ends in onNext or onError.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        wxNetworkData.getLoginAwardList(request, new Subscriber<List<AwardLoginListEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                View.OnClickListener listener = null;
                // Retry is offered only while the list has no items, so a retry never appends a
                // second copy onto entries already shown. With items present, the error view has
                // no click action.
                if (adapter.getItemCount() == 0) {
                    listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getLoginAwardList();
                        }
                    };
                }
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", listener);

            }

            @Override
            public void onNext(List<AwardLoginListEntity> entity) {
                // Entries are appended, not replaced. The empty view appears only if the list is
                // still empty after adding, which includes a null or empty response.
                emptyLayout.setGone();
                if (entity != null && !entity.isEmpty()) {
                    loginListEntities.addAll(entity);
                    adapter.notifyDataSetChanged();
                }
                if (loginListEntities.isEmpty()) {
                    emptyLayout.showDealView(DealViewFactory.DealViewType.Empty, "暂无登录活动");
                }

            }
        });

    }

    private void getLoginAward(final String loginId) {
        showDialog();
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("id", loginId);
        wxNetworkData.getLoginAward(request, new Subscriber<AwardLoginSucEntity>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                ToastUtil.show(LoginAwardActivity.this, "领取失败，请重试");
            }

            @Override
            public void onNext(final AwardLoginSucEntity entity) {
                dismissDialog();
                if (entity!=null) {
                    // Every item whose id string equals the claimed id is set to signed and no
                    // longer claimable, and the grid is refreshed so its display updates.
                    for (AwardLoginListEntity loginListEntity : loginListEntities) {
                        if (loginId.equals(String.valueOf(loginListEntity.getId()))){
                            loginListEntity.setAllow_sign(false);
                            loginListEntity.setIs_signed(true);
                            adapter.notifyDataSetChanged();
                        }
                    }
                    // Kept for later: the share text, the follow-up share reward and the course
                    // link all read this field, not the local parameter.
                    loginSucEntity = entity;
                    awardSucDialog = new LoginAwardSucDialog(LoginAwardActivity.this, entity);
                    awardSucDialog.show();
                    awardSucDialog.setOnClickLitser(new LoginAwardSucDialog.OnClickLitser() {
                        @Override
                        public void onShareClick() {
                            // This tag must equal the flag checked in onMessageEvent, which is how
                            // this screen picks out its own share events.
                            PopupWindowShareMenu pwShareMenu = new PopupWindowShareMenu(LoginAwardActivity.this, "LoginAwardActivity1");
                            pwShareMenu.show(LoginAwardActivity.this);
                        }

                        @Override
                        public void onCourseClick() {
                            // The course id is concatenated unquoted into the route's JSON
                            // argument, so an id of 12 yields {"course_id":12}.
                            AppRouter.RouterGo("Course_Detail", "{\"course_id\":" + loginSucEntity.getCourse_id() + "}");
                        }
                    });

                }

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_Share_Model bus_Share_model) {
        // Events whose flag differs from the tag given to the share menu are ignored.
        if (bus_Share_model.getShareFlag().equals("LoginAwardActivity1")) {
            UMImage image = new UMImage(this, R.mipmap.wx_img_share);
            UMWeb web = new UMWeb(loginSucEntity.getShare_url());
            web.setTitle(loginSucEntity.getShare_title());//标题
            web.setThumb(image);  //缩略图
            web.setDescription(loginSucEntity.getShare_content());//描述
            // Share type WEIXIN goes to a WeChat chat and WEIXIN_CIRCLE to WeChat Moments. Any
            // other value shares nothing.
            if (bus_Share_model.getShareType() == PopupWindowShareMenu.WEIXIN) {

                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            } else if (bus_Share_model.getShareType() == PopupWindowShareMenu.WEIXIN_CIRCLE) {
                new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(web)
                        .setCallback(shareListener)
                        .share();
            }
        }
    }

    /**
     * Receives the outcome of whichever WeChat share onMessageEvent started.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A finished share closes the reward dialog; the field stays null if no claim has
            // succeeded on this screen.
            if (awardSucDialog!=null){
                awardSucDialog.dismiss();
            }
            // A course id that is empty or "0" gets only a success toast. Any other id triggers
            // the follow-up share-reward request, which sends the course id as the request's id.
            if (TextUtils.isEmpty(loginSucEntity.getCourse_id()) || "0".equals(loginSucEntity.getCourse_id())) {
                Toast.makeText(LoginAwardActivity.this, "成功了", Toast.LENGTH_LONG).show();
            }
            else {
                getShareLoginAward(loginSucEntity.getCourse_id());
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only an error whose message contains "2008" gets a dialog, and that dialog asks the
            // user to install WeChat. Other share errors are not shown.
            if (t.getMessage().contains("2008")) {
                CustomDialog.Builder builder = new CustomDialog.Builder(LoginAwardActivity.this);
                builder.setMessage("请先安装微信");
                builder.setTitle("错误");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.create().show();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(LoginAwardActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };


    /**
     * Requests the reward for sharing and shows the server's title as a toast. A failure only
     * closes the progress dialog.
     */
    private void getShareLoginAward(String id) {
        showDialog();
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("id", id);
        wxNetworkData.getShareLoginAward(request, new Subscriber<String>() {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(String entity) {
                dismissDialog();
                if (!TextUtils.isEmpty(entity)) {
                    // The response is a raw JSON string. A non-empty title field is shown;
                    // otherwise nothing is shown.
                    JSONObject jo = JSON.parseObject(entity);
                    String title = jo.getString("title");
                    if (!TextUtils.isEmpty(title)) {
                        ToastUtil.show(LoginAwardActivity.this,title);
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means share events are handled only while
        // the screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
