/*
 * Static wrappers for the course service's HTTP endpoints. Each method takes an ApiRequest the
 * caller has built, and any queries must already be on it, because no method here adds them. The
 * method then sets the fixed host, a versioned path and the HTTP method, and hands the request to
 * RxHXSDHttpUtil. That helper parses the response into the named entity class and delivers it to
 * the Subscriber. The two list endpoints use parseModelListSubscriber and the others use
 * parseModelSingleSubscriber. The Context argument is never read. Each call overwrites the
 * address, path and method, so a request reused across calls keeps only the last endpoint's
 * settings.
 */
package com.zendatia.hxsdzyb.data;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.zendatia.commonbusiness.data.entity.zybMyCourse;
import com.zendatia.hxsdlibrary.Common.LogUtils;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;
import com.zendatia.hxsdzyb.data.entity.zybCourseZhiBoJian;
import com.zendatia.hxsdzyb.data.entity.zybEasemobUserAccount;
import com.zendatia.hxsdzyb.data.entity.zybLivePlayEntity;
import com.zendatia.hxsdzyb.data.entity.zybMission;
import com.zendatia.hxsdzyb.data.entity.zybMissionTaskDetail;
import com.zendatia.hxsdzyb.data.entity.zybMissionZhiBo;
import com.zendatia.hxsdzyb.data.entity.zybSignFlagEntity;
import com.zendatia.hxsdzyb.data.entity.zybSignReturnEntity;

import java.util.List;

import rx.Subscriber;

/**
 * 尝试对数据进行归一化管理
 */
public class ZYBNetworkData {

    /**
     * Host for every request. VERSION_STR is prefixed to each path, so "/my_class" is sent as
     * "/v3/my_class".
     */
    private static final String DOMAIN = "https://api.courses.example";
    private static final String VERSION_STR = "/v3";


    /**
     * GET of the user's courses, parsed as a list of zybMyCourse.
     */
    public static void GetMyZYBCourseList(Context context, ApiRequest apiRequest, Subscriber<List<zybMyCourse>> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/my_class");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(apiRequest, subscriber, zybMyCourse.class);
    }

    /**
     * GET of one course's detail as a single zybMyCourse. The query map is logged before sending,
     * which shows what the caller put on the request.
     */
    public static void GetMyClassDetail(Context context, ApiRequest apiRequest, Subscriber<zybMyCourse> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/my_class_desc");
        apiRequest.setMethod(HttpMethod.GET);
        LogUtils.i("===========", "================" + apiRequest.getQueries());
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, zybMyCourse.class);
    }


    /**
     * GET of a course's live sessions as a list of zybMissionZhiBo. Address, path and queries are
     * logged first, giving the full request as sent.
     */
    public static void GetMyZYBCourseLiveRadioList(Context context, ApiRequest apiRequest, Subscriber<List<zybMissionZhiBo>> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/class_live");
        apiRequest.setMethod(HttpMethod.GET);
        LogUtils.i("==========", "===============" + apiRequest.getAddress() + apiRequest.getPath() + "===" + apiRequest.getQueries());
        RxHXSDHttpUtil.get().parseModelListSubscriber(apiRequest, subscriber, zybMissionZhiBo.class);
    }

    /**
     * GET of a course's live-room info, parsed as one zybCourseZhiBoJian.
     */
    public static void GetMyZYBPlayerInfoList(Context context, ApiRequest apiRequest, Subscriber<zybCourseZhiBoJian> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/class/live_info");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, zybCourseZhiBoJian.class);
    }


    /**
     * GET of a course's task set as one zybMission, whose task_list holds the individual tasks.
     */
    public static void GetMyZYBCourseTaskList(Context context, ApiRequest apiRequest, Subscriber<zybMission> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/class_task");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, zybMission.class);
    }

    /**
     * GET under class_task/detail for one task, parsed as zybMissionTask Detail via
     * zybMissionTaskDetail.
     */
    public static void GetCourseTaskDetail(Context context, ApiRequest apiRequest, Subscriber<zybMissionTaskDetail> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/class_task/detail");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, zybMissionTaskDetail.class);
    }

    /**
     * GET of live base info, parsed as zybLivePlayEntity.
     */
    public static void GetZhiboBaseinfo(Context context, ApiRequest apiRequest, Subscriber<zybLivePlayEntity> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/zhibo/baseinfo");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, zybLivePlayEntity.class);
    }

    /**
     * POST to enterlive. The reply type zybSignReturnEntity is shared with signin, signout and
     * addpopularity.
     */
    public static void Enterlive(Context context, ApiRequest apiRequest, Subscriber<zybSignReturnEntity> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/zhibo/enterlive");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, zybSignReturnEntity.class);
    }


    /**
     * Reads sign-in state as a zybSignFlagEntity. It is a GET, while the signin and signout calls
     * that change that state are POSTs.
     */
    public static void Issignin(Context context, ApiRequest apiRequest, Subscriber<zybSignFlagEntity> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/zhibo/issignin");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, zybSignFlagEntity.class);
    }

    /**
     * POST that signs the user in; the result arrives as zybSignReturnEntity.
     */
    public static void Signin(Context context, ApiRequest apiRequest, Subscriber<zybSignReturnEntity> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/zhibo/signin");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, zybSignReturnEntity.class);
    }


    /**
     * POST that signs the user out, with the same reply type as Signin.
     */
    public static void Signout(Context context, ApiRequest apiRequest, Subscriber<zybSignReturnEntity> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/zhibo/signout");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, zybSignReturnEntity.class);
    }

    /**
     * POST under zhibo/addpopularity, parsed as zybSignReturnEntity like the other live POSTs.
     */
    public static void Addpopularity(Context context, ApiRequest apiRequest, Subscriber<zybSignReturnEntity> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/zhibo/addpopularity");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, zybSignReturnEntity.class);
    }

    /**
     * GET under /easemob, parsed as one zybEasemobUserAccount.
     */
    public static void GetEasemob(Context context, ApiRequest apiRequest, Subscriber<zybEasemobUserAccount> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/easemob");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, zybEasemobUserAccount.class);

    }

}
