/*
 * Routes a live-class launch to the right player. getStartActivity works out the live id from the
 * intent. It sends a user who is not logged in to the Login route, and otherwise fires GetBaseInfo
 * and enterlive together. GetBaseInfo's callback picks a screen from the returned status and room
 * type: the replay player, the training or audio players, or, for room type 30, the Polyv chain
 * initToken → requestLiveStatus → PolyvCloudClassHomeActivity. The type passed to the constructor
 * decides where the id comes from and whether failures close the host activity.
 */
package com.zendatia.hxsdonline.UI.other.skip;

import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.alibaba.apigateway.ApiRequest;
import com.dou361.ijkplayer.bean.VideoijkChapter;
import com.easefun.polyv.businesssdk.PolyvChatDomainManager;
import com.easefun.polyv.businesssdk.model.chat.PolyvChatDomain;
import com.easefun.polyv.businesssdk.service.PolyvLoginManager;
import com.easefun.polyv.businesssdk.vodplayer.PolyvVodSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient;
import com.easefun.polyv.cloudclass.config.PolyvVClassGlobalConfig;
import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;
import com.easefun.polyv.cloudclass.net.PolyvApiManager;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
import com.easefun.polyv.foundationsdk.net.PolyvResponseExcutor;
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback;
import com.easefun.polyv.linkmic.PolyvLinkMicClient;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.data.entity.ReplayEntity;
import com.zendatia.commonbusiness.data.entity.SignReturnEntity;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.ui.liveplay.VedioPlayer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerActivity;
import com.zendatia.commonbusiness.ui.liveplayTraining.LiveTrainingPlayerActivity;
import com.zendatia.commonbusiness.ui.polyv.watch.PolyvCloudClassHomeActivity;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdonline.UI.other.SkipActivity;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class LivePlaySkip extends Skip {

    /**
     * Launch mode set by SkipFactory. 1 hides the header and launch icon, 2 reads the id from the
     * URL data string, and any other value reads the int extra "liveId".
     */
    private int type;

    public LivePlaySkip(SkipActivity skipActivity, int type) {
        super(skipActivity);
        this.type = type;
        if (type == 1) {
            hideHeadView(true);
            hideLaunchView(true);
        }
    }

    /**
     * 跳转直播播放
     */
    @Override
    public void getStartActivity(Intent intent) {
        String liveId = "";
        // Carried into GetBaseInfo as flag. When false (type 2), a missing, unauthorized or
        // empty-replay response only shows a toast and leaves the activity open.
        boolean isFinish = true;

        if (type == 1) {
            // A missing extra falls back to 0, so liveId becomes "0" rather than staying empty.
            liveId = String.valueOf(intent.getIntExtra("liveId", 0));
        } else if (type == 2) {
            isFinish = false;
            //url解码
            try {
                // The whole data string is decoded before parse runs, so an encoded "?", "&" or
                // "=" becomes a separator. For example "%3Fzhibo_id%3D12" turns into
                // "?zhibo_id=12".
                String origStr = URLDecoder.decode(intent.getDataString(), "UTF-8");
                UrlEntity entity = parse(origStr);
                // parse leaves params null when the URL has no "?" part, so this check keeps
                // liveId at "" in that case.
                if (entity.params != null) {
                    liveId = entity.params.get("zhibo_id");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                showErrFinish();
            }
        } else {
            liveId = String.valueOf(intent.getIntExtra("liveId", 0));
        }
        // The login check comes after the id is resolved. It registers "loadLoginBack" under the
        // host activity's class name with the router and returns before any network request is
        // made.
        if (!UserInfoModel.getInstance().isLogin()) {
            AppRouter.addRouterCallMethod(skipActivity.getClass().getName(), "loadLoginBack");
            AppRouter.RouterGo("Login", "");
            return;
        }
        // Both requests start at once and do not wait for each other. Only GetBaseInfo's callback
        // decides which screen opens.
        GetBaseInfo(liveId, isFinish);
        enterlive(liveId);

    }

    /**
     * Fetches the live room's base info and opens the matching screen. flag controls whether the
     * early-exit branches finish the host activity. The replay, class-in-progress and not-started
     * branches finish it regardless of flag, except the Polyv path, which leaves that to
     * requestLiveStatus.
     */
    private void GetBaseInfo(final String liveId, final boolean flag) {
        showLoading();
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", liveId + "");
        request.addQuery("play_origin", "bce");
        request.addQuery("is_app", "1");
        ComNetworkData.getNewZhiboBaseinfo(request, new Subscriber<LivePlayEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The retry listener calls GetBaseInfo again with the same liveId and flag, so a
                // user can retry any number of times without leaving the screen.
                showError("点击重试", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        GetBaseInfo(liveId, flag);
                    }
                });
            }

            @Override
            public void onNext(LivePlayEntity livePlayEntity) {
                dissLoading();
                if (livePlayEntity == null) {
                    ToastUtil.show(skipActivity, "暂无播放信息!");
                    if (flag) {
                        skipActivity.finish();
                    }
                    return;
                }
                if (!livePlayEntity.IsAuth()) {
                    ToastUtil.show(skipActivity, "您暂无权限观看此视频!");
                    if (flag) {
                        skipActivity.finish();
                    }
                    return;
                }
                //回放
                if (5 == livePlayEntity.getStatus()) {
                    //没有回放
                    if (livePlayEntity.getReplayInfo().getIsHaveRelay() == 0) {
                        ToastUtil.show(skipActivity, "暂无回放视频!");
                        if (flag) {
                            skipActivity.finish();
                        }
                        return;
                    }

                    List<ReplayEntity> entityList = livePlayEntity.getReplayInfo().getList();
                    List<VideoijkChapter> videoijkChapterList = new ArrayList<>();
                    if (entityList != null) {
                        for (int i = 0; i < entityList.size(); i++) {
                            ReplayEntity replay = entityList.get(i);
                            VideoijkChapter chapter = new VideoijkChapter();
                            // A replay with no sources is skipped, and only the first source's
                            // file becomes the chapter URL. Three replays where the middle one has
                            // no sources give two chapters.
                            if (replay.getSources() != null && replay.getSources().size() > 0) {
                                List<ReplayEntity.ReplayUrlEntity> sources = replay.getSources();
                                chapter.setUrl(sources.get(0).getFile());
                                chapter.setChapterId(replay.getLive_video_id());
                                chapter.setTitle(replay.getTitle());
                                chapter.setChoose(false);
                                chapter.setType(0);
                                videoijkChapterList.add(chapter);
                            }
                        }
                    }
                    if (videoijkChapterList.size() <= 0) {
                        if (flag)
                            skipActivity.finish();
                        ToastUtil.show(skipActivity, "暂无播放信息!");
                        return;
                    }
                    // The first chapter is marked as chosen and all others stay false.
                    videoijkChapterList.get(0).setChoose(true);
                    // A sticky post stays in EventBus after delivery, so a subscriber that
                    // registers later, such as a screen started just after this call, still
                    // receives the list.
                    EventBus.getDefault().postSticky(videoijkChapterList);
                    Intent intent = new Intent();
                    intent.putExtra("liveId", Integer.parseInt(liveId));
                    intent.setClass(skipActivity, VedioPlayer.class);
                    skipActivity.startActivity(intent);
                    skipActivity.finish();
                } else if (2 == livePlayEntity.getStatus()) {
                    // 上课
                    if (livePlayEntity.third_room_type == 30)//保利威直播
                        initToken(livePlayEntity);
                    else if (livePlayEntity.getView_type() == 20) {//展视直播
                        Intent intent1 = new Intent(skipActivity, LiveTrainingPlayerActivity.class);
                        intent1.putExtra("playInfo", livePlayEntity);
                        // A scene transition with no shared elements. The options only carry the
                        // window transition into the started activity.
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(skipActivity);
                        ActivityCompat.startActivity(skipActivity, intent1, options.toBundle());
                        skipActivity.finish();
                    } else if (livePlayEntity.getView_type() == 10) {//音频直播
                        Intent intent1 = new Intent(skipActivity, YXLiveRadioPlayerActivity.class);
                        intent1.putExtra("playInfo", livePlayEntity);
                        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(skipActivity);
                        ActivityCompat.startActivity(skipActivity, intent1, options.toBundle());
                        skipActivity.finish();
                    } else {
                        ToastUtil.show(skipActivity, "直播间类型错误!");
                        skipActivity.finish();
                    }

                } else {
                    ToastUtil.show(skipActivity, "直播未开始!");
                    skipActivity.finish();
                }
            }
        });
    }

    /**
     * Validates the Polyv login token using the user id, appSecret, appId and channel_id from the
     * live info. On success it sets the same appId/appSecret on the link-mic, live and VOD
     * clients, then moves on to requestLiveStatus. On failure or error only the base callback
     * runs, so the host activity is not finished here.
     */
    private void initToken(final LivePlayEntity livePlayEntity) {
        PolyvLoginManager.checkLoginToken(livePlayEntity.getLiveInfo().polyv_user_id, livePlayEntity.getLiveInfo().appSecret, livePlayEntity.getLiveInfo().appId, livePlayEntity.getLiveInfo().channel_id, null, new PolyvrResponseCallback<PolyvChatDomain>() {
            @Override
            public void onSuccess(PolyvChatDomain response) {
                PolyvLinkMicClient.getInstance().setAppIdSecret(livePlayEntity.getLiveInfo().appId, livePlayEntity.getLiveInfo().appSecret);
                PolyvLiveSDKClient.getInstance().setAppIdSecret(livePlayEntity.getLiveInfo().appId, livePlayEntity.getLiveInfo().appSecret);
                PolyvVodSDKClient.getInstance().initConfig(livePlayEntity.getLiveInfo().appId, livePlayEntity.getLiveInfo().appSecret);
                requestLiveStatus(livePlayEntity);
                // The chat domain is set right after requestLiveStatus is called but before its
                // asynchronous callback can run.
                PolyvChatDomainManager.getInstance().setChatDomain(response);
            }

            @Override
            public void onFailure(PolyvResponseBean<PolyvChatDomain> respose) {
                super.onFailure(respose);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * Queries the channel's live status, then sets the global viewer name and id before opening
     * the Polyv class screen. Those globals are written first so they are in place when that
     * screen starts. The host activity is finished only on success.
     */
    private void requestLiveStatus(final LivePlayEntity livePlayEntity) {
        PolyvResponseExcutor.excuteUndefinData(PolyvApiManager.getPolyvLiveStatusApi().geLiveStatusJson(livePlayEntity.getLiveInfo().channel_id),
                new PolyvrResponseCallback<PolyvLiveStatusVO>() {
                    @Override
                    public void onSuccess(PolyvLiveStatusVO liveStatus) {
                        // The status data is read as comma-separated and only its second field is
                        // compared. "live,alone" gives true, and "live,ppt" gives false.
                        boolean isSingleChannel = "alone".equals(liveStatus.getData().split(",")[1]);
                        PolyvVClassGlobalConfig.username = livePlayEntity.getLiveInfo().userName;
                        PolyvVClassGlobalConfig.viewerId = livePlayEntity.getLiveInfo().userId;
                        PolyvCloudClassHomeActivity.startActivityForLiveWithParticipant(skipActivity,
                                livePlayEntity.getLiveInfo().channel_id, livePlayEntity.getLiveInfo().polyv_user_id, isSingleChannel, true,livePlayEntity);
                        skipActivity.finish();
                    }

                    @Override
                    public void onFailure(PolyvResponseBean<PolyvLiveStatusVO> response) {
                        super.onFailure(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    /**
     * Reports the user's entry into the live room with source "app". All three callbacks are
     * empty, so neither the result nor a failure changes what the user sees.
     */
    private void enterlive(String liveId) {
        if (!UserInfoModel.getInstance().isLogin()) {
            return;
        }
        ApiRequest request = new ApiRequest();
        request.addQuery("token", UserInfoModel.getInstance().getToken());
        request.addQuery("live_id", liveId + "");
        request.addQuery("source", "app");
        ComNetworkData.enterlive(skipActivity, request, new Subscriber<SignReturnEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SignReturnEntity signReturnEntity) {

            }
        });
    }

    /**
     * Result of parse. Both fields stay null for a null or blank URL, and params also stays null
     * when there is no query part.
     */
    public static class UrlEntity {
        public String baseUrl;
        public Map<String, String> params;
    }

    public static UrlEntity parse(String url) {
        UrlEntity entity = new UrlEntity();
        if (url == null) {
            return entity;
        }
        url = url.trim();
        if (url.equals("")) {
            return entity;
        }
        String[] array = url.split("\\?");
        entity.baseUrl = array[0];
        if (array.length == 1) {
            return entity;
        }
        String[] params = array[1].split("&");
        entity.params = new HashMap<String, String>();
        for (String param : params) {
            // A pair without "=" or with an empty value gets "". Only text up to a second "=" is
            // kept, and for a repeated key the last value wins.
            String[] p = param.split("=");
            entity.params.put(p[0], p.length > 1 ? p[1] : "");
        }
        return entity;
    }
}
