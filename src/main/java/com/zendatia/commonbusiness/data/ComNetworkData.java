/*
 * Static helpers for live-room, messaging, sign-in, gift and playback calls. Each one fills in the
 * address, path and HTTP method on an ApiRequest that the caller has already built with its
 * parameters. It then passes the request and the caller's Subscriber to the RxHXSDHttpUtil
 * singleton. The parser used decides what the subscriber gets: parseJsonStrSubscriber gives the
 * raw JSON string, parseModelSingleSubscriber gives one object of the given class, and
 * parseModelListSubscriber gives a List of that class. These methods overwrite address, path and
 * method on the passed request, so reusing one request object for a second call replaces the first
 * call's target.
 */
package com.zendatia.commonbusiness.data;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.zendatia.commonbusiness.data.SiteMessage.conversation;
import com.zendatia.commonbusiness.data.SiteMessage.conversationMsgDetail;
import com.zendatia.commonbusiness.data.entity.EasemobUserAccount;
import com.zendatia.commonbusiness.data.entity.GiftModelNW;
import com.zendatia.commonbusiness.data.entity.LivePlayEntity;
import com.zendatia.commonbusiness.data.entity.SignFlagEntity;
import com.zendatia.commonbusiness.data.entity.SignReturnEntity;
import com.zendatia.commonbusiness.data.entity.TrainingStudentModel;
import com.zendatia.commonbusiness.data.entity.TrainingTeacherInfoModel;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;
import com.netease.nim.uikit.business.chatroom.module.NimArrtiEntity;

import java.util.List;

import rx.Subscriber;

public class ComNetworkData {

    /**
     * 域名
     */
    private final static String DOMAIN = "https://api.example";
    /**
     * Only SetPushInfo builds its path from this prefix. Every other method writes its full path
     * literally, under /online/v4 or /msg/v1/app.
     */
    private final static String VERSION_STR = "/v3";
    /**
     * The private constructor keeps the class a holder of static methods that is never
     * instantiated.
     */
    private ComNetworkData() {
    }
    /**
     *   设置推送信息
     */
    public static void SetPushInfo( Context mContext, ApiRequest apiRequest, Subscriber<String> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath(VERSION_STR + "/push/info");
        apiRequest.setMethod(HttpMethod.POST);
        // Push-info registration returns no model type here. The subscriber receives the response
        // body as a JSON string and parses it itself.
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     *   直播获取基本数据
     */
    public static void getZhiboBaseinfo( Context mContext, ApiRequest apiRequest, Subscriber<LivePlayEntity> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/zhibo/baseinfo");
        apiRequest.setMethod(HttpMethod.GET);
        // The response is parsed into a single LivePlayEntity, the same type that
        // getNewZhiboBaseinfo produces.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber,LivePlayEntity.class);
    }

    /**
     *   直播获取基本数据
     */
    public static void getNewZhiboBaseinfo(ApiRequest apiRequest, Subscriber<LivePlayEntity> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        // This uses the same response type and GET method as getZhiboBaseinfo but a different
        // endpoint, and it takes no Context.
        apiRequest.setPath("/online/v4/zhibo/new_baseinfo");
        apiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber,LivePlayEntity.class);
    }

    /**
     *   直播发送礼物
     */
    public static void sendGift( ApiRequest apiRequest, Subscriber<Object> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/zhibo/send_gift");
        apiRequest.setMethod(HttpMethod.POST);
        // Passing Object.class means the result is not bound to a project model. Callers typically
        // only care about success or error.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber,Object.class);
    }

    /**
     *   进入听课直播间
     */
    public static void enterlive( Context mContext, ApiRequest apiRequest, Subscriber<SignReturnEntity> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/zhibo/enterlive");
        apiRequest.setMethod(HttpMethod.POST);
        // Entering the room, signing in, signing out and adding popularity all decode into
        // SignReturnEntity. One subscriber type can therefore serve all four POST calls.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber,SignReturnEntity.class);
    }

    /**
     *   判断是否签到
     */
    public static void isSignIn( Context mContext, ApiRequest apiRequest, Subscriber<SignFlagEntity> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/zhibo/issigninorout");
        apiRequest.setMethod(HttpMethod.GET);
        // This is a GET query for the current sign state. It decodes into SignFlagEntity rather
        // than the SignReturnEntity used by the sign-in and sign-out actions.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, SignFlagEntity.class);
    }

    /**
     *   签到
     */
    public static void signIn( Context mContext, ApiRequest apiRequest, Subscriber<SignReturnEntity> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/zhibo/signin");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber,SignReturnEntity.class);
    }

    /**
     *   签退
     */
    public static void signOut( Context mContext, ApiRequest apiRequest, Subscriber<SignReturnEntity> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/zhibo/signout");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber,SignReturnEntity.class);
    }

    /**
     *   增加人气 直播间加热度
     */
    public static void addPopularity( Context mContext, ApiRequest apiRequest, Subscriber<SignReturnEntity> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/zhibo/addpopularity");
        apiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber,SignReturnEntity.class);
    }

    /**
     *  获取环信
     */
    public static void getEasemob( Context mContext, ApiRequest apiRequest, Subscriber<EasemobUserAccount> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/easemob/getuserinfo");
        apiRequest.setMethod(HttpMethod.GET);
        // Account details for the chat service are decoded into EasemobUserAccount.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber,EasemobUserAccount.class);
    }

    /**
     *   网络请求  视频播放记录 更新
     */
    public static void UpdateVideoPlayRecord(Context mContext,ApiRequest apiRequest,Subscriber<String> subscriber){
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/coursevideo/updaterecord");
        apiRequest.setMethod(HttpMethod.POST);
        // Playback progress is posted and the reply is handed over unparsed as a JSON string.
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest,subscriber);
    }

    /**
     *  获取对话列表
     */
    public static void getConversationList(Context mContext,ApiRequest apiRequest, Subscriber<List<conversation>> subscriber){
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/usermsg/conversationlist");
        apiRequest.setMethod(HttpMethod.GET);
        // The response is decoded as a list, with each element mapped to conversation.
        RxHXSDHttpUtil.get().parseModelListSubscriber(apiRequest, subscriber, conversation.class);
    }

    /**
     * 获取对话消息 列表
     */
    public static void getConversationMsgList(Context mContext, ApiRequest apiRequest, Subscriber<List<conversationMsgDetail>> subscriber){
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        // Message endpoints live under the /msg/v1/app prefix, not /online/v4. Changing DOMAIN
        // moves both groups together.
        apiRequest.setPath("/msg/v1/app/usermsg/getmsglist");
        apiRequest.setMethod(HttpMethod.GET);
        // Each list element is decoded into conversationMsgDetail.
        RxHXSDHttpUtil.get().parseModelListSubscriber(apiRequest, subscriber, conversationMsgDetail.class);
    }

    /**
     * 更新消息对话状态
     */
    public static void updateConversationMsgStatus(Context mContext,ApiRequest apiRequest,Subscriber<String> subscriber){
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/msg/v1/app/usermsg/readconversationmsg");
        apiRequest.setMethod(HttpMethod.POST);
        // Marking a conversation's messages as read reports back only the raw JSON string.
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }
    /**
     * 获取对话消息 数量
     */
    public static void getConversationMsgCount(Context mContext, ApiRequest apiRequest, Subscriber<Integer> subscriber){
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/msg/v1/app/usermsg/getunreadusermsgnum");
        apiRequest.setMethod(HttpMethod.GET);
        // Unlike the other single-model calls, this one passes the extra key "num" to the parser
        // together with Integer.class. The subscriber therefore receives an Integer count rather
        // than a model object.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest,"num",subscriber,Integer.class);
    }

    /**
     *  获取网易IM
     */
    public static void getNimInfo(Context mContext, ApiRequest apiRequest, Subscriber<NimArrtiEntity> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/nim/getuserinfo");
        apiRequest.setMethod(HttpMethod.GET);
        // Chat-room user info for the NIM kit is decoded straight into the library's
        // NimArrtiEntity.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest, subscriber, NimArrtiEntity.class);
    }

    /**
     *   直播获取聊天记录
     */
    public static void getYunXinChatMessage( ApiRequest apiRequest, Subscriber<String> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/app/zhibo/getchatmsg");
        apiRequest.setMethod(HttpMethod.POST);
        // Chat history is returned as a raw JSON string, so message parsing is left to the
        // subscriber.
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest, subscriber);
    }

    /**
     *   直播获取礼物列表
     */
    public static void getGiftList( ApiRequest apiRequest, Subscriber<List<GiftModelNW>> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/app/zhibo/giftlist");
        apiRequest.setMethod(HttpMethod.POST);
        // The gift catalogue is decoded as a List of GiftModelNW.
        RxHXSDHttpUtil.get().parseModelListSubscriber(apiRequest, subscriber, GiftModelNW.class);
    }

    /**
     *   直播获取用户积分
     */
    public static void getUserScore( ApiRequest apiRequest, Subscriber<String> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/app/zhibo/userintegral");
        apiRequest.setMethod(HttpMethod.POST);
        // User points come back as a raw JSON string rather than a numeric model.
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(apiRequest,subscriber);
    }

    /**
     *   直播 讲师信息
     */
    public static void getTrainingTeacherInfoModel( ApiRequest apiRequest, Subscriber<TrainingTeacherInfoModel> subscriber) {
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/app/zhibo/lectureinfo");
        apiRequest.setMethod(HttpMethod.POST);
        // Lecturer details are decoded into a single TrainingTeacherInfoModel.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(apiRequest,subscriber,TrainingTeacherInfoModel.class);
    }

    /**
     *   直播学生信息
     */
    public static void getStudentList(  ApiRequest apiRequest, Subscriber<List<TrainingStudentModel>> subscriber) {
        //这里确定url 类型 和 参数
        apiRequest.setAddress(DOMAIN);
        apiRequest.setPath("/online/v4/app/zhibo/ranklist");
        apiRequest.setMethod(HttpMethod.POST);
        // The ranking list is decoded as a List of TrainingStudentModel, one element per entry.
        RxHXSDHttpUtil.get().parseModelListSubscriber(apiRequest,subscriber,TrainingStudentModel.class);
    }
}
