/*
 * Stand-in for the Polyv live SDK's API entry, for the live-status call. There is no Polyv
 * server: every channel answers the status that a test set, "live,alone" by default.
 */
package com.easefun.polyv.cloudclass.net;

import com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO;

import rx.Observable;

public class PolyvApiManager {
    private static volatile String liveStatus = "live,alone";
    private static final PolyvLiveStatusApi liveStatusApi = channelId -> Observable.just(new PolyvLiveStatusVO(liveStatus));

    public static PolyvLiveStatusApi getPolyvLiveStatusApi() {
        return liveStatusApi;
    }

    /** For tests only: the status data that every channel answers. */
    public static void setLiveStatus(String data) {
        liveStatus = data;
    }

    public interface PolyvLiveStatusApi {
        Observable<PolyvLiveStatusVO> geLiveStatusJson(String channelId);
    }
}
