/*
 * Embeds a live player in a fragment. onCreateView builds the PlayerView in live mode.
 * LoadLiveTrainingFragment(roomId) then asks the server for the live's base info, turns each of
 * its HLS URLs into a player source with the default definition marked selected, and starts
 * playback. mPlayer is only created in onCreateView, so a load must come after the view exists.
 * Pause, resume and destroy are forwarded to the player.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.apigateway.ApiRequest;
import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.widget.PlayerView;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.ComNetworkData;
import com.zendatia.commonbusiness.data.entity.LiveInfo;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.data.entity.PlaySetttingModel;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdlibrary.Common.NetworkUtil;
import com.zendatia.hxsdlibrary.Common.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

/**
 * 训练大厅里嵌入的直播播放器：LoadLiveTrainingFragment(roomId) 取直播基本信息并播放其 HLS 流
 */
public class LiveTrainingPlayerFragment extends Fragment {
    private PlayerView mPlayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_training_player, container, false);
        mPlayer = new PlayerView(getActivity(), view.findViewById(R.id.rl_play));
        // Network tie is switched on exactly when the play settings do not allow playback on a
        // mobile network.
        mPlayer.setNetWorkTypeTie(!PlaySetttingModel.getInstance().isMobileNetPlay());
        mPlayer.setIsLive(true);
        mPlayer.hideMenu(true);
        mPlayer.hideChapest(true);
        return view;
    }

    public void LoadLiveTrainingFragment(String roomId) {
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.addQuery("token", UserInfoModel.getInstance().getToken());
        apiRequest.addQuery("live_id", roomId);
        apiRequest.addQuery("play_origin", "bce");
        // Loading is shown before the request. The toast-only branches below do not hide it again.
        mPlayer.showLoading();
        ComNetworkData.getZhiboBaseinfo(getActivity(), apiRequest, new Subscriber<LivePlayEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any request failure, not only a missing live, shows this same message.
                ToastUtil.show(getActivity(), "暂无直播信息！");
            }

            @Override
            public void onNext(LivePlayEntity playEntity) {
                // A null entity and status 1 both count as not started, and nothing is played.
                if (playEntity == null || 1 == playEntity.getStatus()) {
                    ToastUtil.show(getActivity(), "直播未开始！");
                    return;
                }
                LiveInfo liveInfo = playEntity.getLiveInfo();
                // Only isPlay equal to 1 goes on to build sources.
                if (liveInfo == null || 1 != liveInfo.getIsPlay()) {
                    ToastUtil.show(getActivity(), "暂无直播信息！");
                    return;
                }
                // 与直播间相同：当前网络下的默认清晰度为选中源
                List<VideoijkBean> sources = new ArrayList<>();
                // Each map key is a definition key. It picks the stream label from getDefinition
                // and is compared with the default definition for the current network.
                Map<String, String> hlsUrls = liveInfo.getStreamInfo().getHlsUrls();
                boolean isWifi = NetworkUtil.isWifi(getActivity());
                for (String key : hlsUrls.keySet()) {
                    VideoijkBean bean = new VideoijkBean();
                    bean.setStream(liveInfo.getDefinition().get(key));
                    bean.setUrl(hlsUrls.get(key));
                    // Example: on Wi-Fi with a default definition key of "hd", only the bean whose
                    // key equals "hd" is selected. If no key matches, no bean is selected.
                    bean.setSelect(key.equals(PlaySetttingModel.getInstance().getPlayDefaultDefinition(isWifi)));
                    sources.add(bean);
                }
                mPlayer.setTitle(playEntity.getTitle());
                mPlayer.setPlaySource(sources);
                mPlayer.startPlay();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mPlayer.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPlayer.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before onCreateView ever ran.
        if (mPlayer != null) {
            mPlayer.onDestroy();
        }
    }
}
