/*
 * Takes a live id from the launching intent, asks the server for that session's play information,
 * and opens a player screen that matches the answer. onCreate sets up the window transitions and
 * the views. initData reads the id, and getStartActivity then sends two requests, GetBaseInfo and
 * enterlive, one after the other without waiting for either. Only the GetBaseInfo callback decides
 * where to go. It can post the replay chapters as a sticky EventBus event and start
 * zybVedioPlayer, start the live player with the play info as an extra, or show a toast. The
 * loading, error and retry states all live in emptyLayout.
 */
package com.zendatia.hxsdzyb.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.apigateway.ApiRequest;
import com.dou361.ijkplayer.bean.VideoijkChapter;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdzyb.R;
import com.zendatia.hxsdzyb.data.Constants;
import com.zendatia.hxsdzyb.data.ZYBNetworkData;
import com.zendatia.hxsdzyb.data.entity.zybLivePlayEntity;
import com.zendatia.hxsdzyb.data.entity.zybReplayEntity;
import com.zendatia.hxsdzyb.data.entity.zybSignReturnEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**执行启动类的Activity，方便自定义参数及精准跳转
 *
 */
public class zybSkipAvtivity extends ZYBBaseActivity {
    @BindView(R.id.launch_icon)
    ImageView launchIcon;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    private Uri uri;
    /**
     * data holds the live id as text; initData sets it, and both requests send it as live_id.
     */
    private String data,type,token;


    //微信好课
    public  static  final String WXCOURSE_FLAG="30001";
    //直播详情页面
    public  static  final String ZYBDETAIL_FLAG="30002";
    //个人中心
    public  static  final String USERCENTER_FLAG="30003";
    //网校首页
    public  static  final String MAIN_FLAG="30004";
    //直播播放
    public  static  final String LIVEPLAY_FLAG="30005";
    //播放列表界面
    public  static  final String LIVEPLAYLIST_FLAG="30006";
    //微信好课申请
    public  static  final String WXCOURSE_REQ_FLAG="30007";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before super.onCreate and setContentView add content,
        // so this block has to come first; the Explode transitions are only set on Lollipop and
        // newer.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zybskip);
        // Binding has to follow setContentView so that launchIcon and emptyLayout are found in the
        // inflated layout; initData uses both immediately.
        ButterKnife.bind(this);
        initData();
    }

    private  void initData(){
        // A missing liveId extra falls back to 0, so data becomes "0" and the requests go out with
        // live id 0; an extra of 1234 gives "1234".
        data=String.valueOf(getIntent().getIntExtra("liveId",0));
        getStartActivity();


    }



    private void showErr() {
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zybSkipAvtivity.this.finish();
            }
        });
    }


    /**
     * Hides the launch icon and fires both requests. enterlive is not awaited, and the flag of
     * true makes each GetBaseInfo path that checks it close this screen.
     */
    void getStartActivity() {
        launchIcon.setVisibility(View.GONE);
        GetBaseInfo(data,true);
        enterlive(data);
    }



    /**
     * Fetches the base play info for liveId and navigates from it. flag decides whether the
     * no-info, no-permission, no-replay and no-playable-chapter cases close the activity; the only
     * caller passes true. A request error keeps the activity open and shows a retry view instead.
     */
    private void GetBaseInfo(final String liveId, final boolean flag) {
        // The loading view stays up until onNext hides it or onError replaces it with the error
        // view.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);

        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", "" + liveId);
        request.addQuery("play_origin","bce");
        ZYBNetworkData.GetZhiboBaseinfo(zybSkipAvtivity.this, request, new Subscriber<zybLivePlayEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                LogUtils.e("------------",e.toString());
                // Tapping retry shows loading again and repeats the same request with the same
                // liveId and flag, so each failure offers another retry with no limit.
                emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                        GetBaseInfo(liveId, flag);
                    }
                });
            }

            @Override
            public void onNext(zybLivePlayEntity playInfo) {
                // The loading view is hidden for every result, including a null one, before any
                // branch runs.
                emptyLayout.setGone();
                if (playInfo == null) {
                    ToastUtil.show(zybSkipAvtivity.this, "暂无播放信息!");
                    if (flag == true) {
                        zybSkipAvtivity.this.finish();
                    }
                } else {
                    //判断是否授权
                    if (!playInfo.IsAuth()) {
                        ToastUtil.show(zybSkipAvtivity.this, "该用户暂无播放权限!");
                        if (flag == true) {
                            zybSkipAvtivity.this.finish();
                        }
                    } else {

                        // Status LIVESTATE_PLAYED takes the replay-list path, LIVESTATE_PLAYING opens
                        // the live player, and any other status shows a toast and always finishes.
                        if (Constants.LIVESTATE_PLAYED == playInfo.getStatus()) {
                            //加载回放列表
                            if (playInfo.getReplayInfo().getIsHaveRelay() == 0) {
                                ToastUtil.show(zybSkipAvtivity.this, "暂无回放视频!");
                                if (flag == true) {
                                    zybSkipAvtivity.this.finish();
                                }
                            } else {
                                // A replay entry becomes a chapter only if it has at least one
                                // source; the first source's file is the URL and the entry's index
                                // in the server list is the chapter id, so ids can skip numbers:
                                // entries 0 and 2 with sources and entry 1 without give chapter
                                // ids 0 and 2.
                                List<zybReplayEntity> list = playInfo.getReplayInfo().getList();
                                List<VideoijkChapter> chapters = new ArrayList<VideoijkChapter>();
                                if (list != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        zybReplayEntity replayEntity = list.get(i);
                                        VideoijkChapter chapter = new VideoijkChapter();

                                        if (replayEntity.getSources() != null && replayEntity.getSources().size() > 0) {
                                            chapter.setUrl(replayEntity.getSources().get(0).getFile());
                                            chapter.setChapterId(i);
                                            chapter.setTitle(replayEntity.getTitle());
                                            chapter.setChoose(false);
                                            chapter.setType(0);
                                            chapters.add(chapter);
                                        }
                                    }
                                }
                                // The first chapter is marked as chosen; zybVedioPlayer starts
                                // playback from element 0 of this list, so the list must not be
                                // empty when posted.
                                if (chapters.size() > 0) {
                                    chapters.get(0).setChoose(true);
                                    //发送回放列表
                                    EventBus.getDefault().postSticky(chapters);
                                    //启动历史回放界面
                                    Intent gotoIntent = new Intent();
                                    // The chapter list was posted sticky because the player does
                                    // not exist yet; zybVedioPlayer receives it when it registers
                                    // in onStart and then removes it.
                                    gotoIntent.setClass(zybSkipAvtivity.this, zybVedioPlayer.class);
                                    startActivity(gotoIntent);
                                    zybSkipAvtivity.this.finish();
                                } else {
                                    if (flag == true) {
                                        zybSkipAvtivity.this.finish();
                                    }
                                    ToastUtil.show(zybSkipAvtivity.this, "暂无播放信息!");
                                }
                            }
                        } else if (Constants.LIVESTATE_PLAYING == playInfo.getStatus()) {
                            //启动播放界面
                            Intent livePlayIntent = new Intent(zybSkipAvtivity.this, zybLiveRadioPlayerActivity.class);
                            // putExtra accepts the entity only because zybLivePlayEntity is
                            // Serializable or Parcelable; the live player gets the full play info
                            // this way rather than fetching it again.
                            livePlayIntent.putExtra("playInfo", playInfo);
                            // The scene transition bundle pairs with the window transitions set in
                            // onCreate, and this screen finishes right after the start so it
                            // leaves as the player enters.
                            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(zybSkipAvtivity.this);
                            ActivityCompat.startActivity(zybSkipAvtivity.this, livePlayIntent, options.toBundle());
                            zybSkipAvtivity.this.finish();
                        } else {
                            ToastUtil.show(zybSkipAvtivity.this, "直播未开始!");
                            zybSkipAvtivity.this.finish();
                        }


                    }
                }

            }
        });
    }



    /**
     * Sends the enter request for the same live id with source "app"; its callbacks do nothing, so
     * its result and errors never affect navigation.
     */
    private void enterlive(String liveId) {
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", "" + liveId);
        request.addQuery("source", "app");

        ZYBNetworkData.Enterlive(zybSkipAvtivity.this, request, new Subscriber<zybSignReturnEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(zybSignReturnEntity info) {
            }
        });
    }
}
