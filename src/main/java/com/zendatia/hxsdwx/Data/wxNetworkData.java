/*
 * Sets up the app's backend calls. Each static method takes an ApiRequest that the caller has
 * already filled with its parameters, sets the request's address, path and HTTP method, and passes
 * it with the caller's Rx Subscriber to the shared helper from RxHXSDHttpUtil.get(). The helper
 * call a method picks decides what its subscriber gets. parseModelSingleSubscriber gives one
 * object of the class passed in, and parseModelListSubscriber gives a list of that class.
 * parseJsonStrSubscriber gives a String, and the keyed single overload gives one value named by a
 * key. The class keeps no state; the only things passed between calls are the caller's request,
 * which every method changes, and the helper object.
 */
package com.zendatia.hxsdwx.Data;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;
import com.zendatia.hxsdwx.Data.Entity.AccessKeyEntity;
import com.zendatia.hxsdwx.Data.Entity.ActivitiesModel;
import com.zendatia.hxsdwx.Data.Entity.AwardLoginListEntity;
import com.zendatia.hxsdwx.Data.Entity.AwardLoginSucEntity;
import com.zendatia.hxsdwx.Data.Entity.CourseClanShare;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailLiveBroadcastModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailModel;
import com.zendatia.hxsdwx.Data.Entity.CourseDetailVedioModel;
import com.zendatia.hxsdwx.Data.Entity.CourseModel;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionAnswerEntity;
import com.zendatia.hxsdwx.Data.Entity.CourseQuestionEntity;
import com.zendatia.hxsdwx.Data.Entity.CourseSearchEntity;
import com.zendatia.hxsdwx.Data.Entity.CourseSearchItemModel;
import com.zendatia.hxsdwx.Data.Entity.DisscussListEntity;
import com.zendatia.hxsdwx.Data.Entity.HomePageModel;
import com.zendatia.hxsdwx.Data.Entity.InvoiceModel;
import com.zendatia.hxsdwx.Data.Entity.ShoppingCartOrderModel;
import com.zendatia.hxsdwx.Data.Entity.ShoppingCartProductModel;
import com.zendatia.hxsdwx.Data.Entity.TeacherModel;
import com.zendatia.hxsdwx.Data.Entity.UCCdkeyModel;
import com.zendatia.hxsdwx.Data.Entity.UCCouponModel;
import com.zendatia.hxsdwx.Data.Entity.UCOrderModel;
import com.zendatia.hxsdwx.Data.Entity.ZhiBoModel;

import java.util.List;

import rx.Subscriber;

/**
 * 网络请求参数配置
 */

public class wxNetworkData {

    /**
     * Only address, path and GET are set here, so any query parameters must already be on the
     * request; the result comes back as one HomePageModel, not a list.
     */
    public static void GetHomeFragmentModel(ApiRequest request, Subscriber<HomePageModel> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v6/app/homepage");
        request.setMethod(HttpMethod.GET);
        // Every method ends with this step, so the request is fully set up before the helper ever
        // sees it; the class object passed here has to match the Subscriber's type argument.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, subscriber, HomePageModel.class);
    }

    /**
     * Uses the same host and GET as most lists below and parses into CourseModel, so the
     * subscriber is typed List<CourseModel>; paging or filter values come only from what the
     * caller put on the request.
     */
    public static void GetCourseList(Context context, ApiRequest request, Subscriber<List<CourseModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/course/list");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseModel.class);
    }

    /**
     * The ucenter paths course/buy/new, course/collect and course/history all parse into the same
     * CourseModel list as the public course list, so a screen can switch between them by changing
     * only which method it calls.
     */
    public static void GetUserCourseBuyList(Context context, ApiRequest request, Subscriber<List<CourseModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/ucenter/course/buy/new");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseModel.class);
    }

    public static void GetUserCourseCollectList(Context context, ApiRequest request, Subscriber<List<CourseModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/ucenter/course/collect");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseModel.class);
    }

    /**
     * This is POST, unlike the GET course lists around it, so the parameters the caller sets go
     * out with a POST request; the elements are ActivitiesModel rather than CourseModel.
     */
    public static void GetUserCourseActivitiesList(ApiRequest request, Subscriber<List<ActivitiesModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/boostlist");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, ActivitiesModel.class);
    }

    public static void GetUserCourseHistoryList(Context context, ApiRequest request, Subscriber<List<CourseModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/ucenter/course/history");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseModel.class);
    }

    /**
     * POST with the raw response handed over as a String, so a caller that needs a field from it
     * has to parse the text itself; the history it acts on is the list that
     * GetUserCourseHistoryList reads.
     */
    public static void DeleteCourseUserHistory(ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/ucenter/course/history/delete");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * Lecturer courses come back as CourseModel too, so the same list handling used for the
     * user-center lists applies here.
     */
    public static void GetTeacherCourseList(Context context, ApiRequest request, Subscriber<List<CourseModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/lecturer/getcourse");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseModel.class);
    }

    /**
     * Another CourseModel list under a user/other path, fetched with GET like the lecturer list.
     */
    public static void GetOtherUserCourseList(Context context, ApiRequest request, Subscriber<List<CourseModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/user/other/userhistorycourse");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseModel.class);
    }

    /**
     * Elements here are ZhiBoModel, a different type from the CourseDetailLiveBroadcastModel that
     * GetCourseZhibolist returns further down.
     */
    public static void GetZhiBoList(Context context, ApiRequest request, Subscriber<List<ZhiBoModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/zhibo/publiclist");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, ZhiBoModel.class);
    }

    /**
     * Parses into a TeacherModel list with GET.
     */
    public static void GetTeacherList(Context context, ApiRequest request, Subscriber<List<TeacherModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/faculty");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, TeacherModel.class);
    }

    /**
     * Course detail comes back as a single CourseDetailModel. The clan share, live and video lists
     * below are separate requests. Each method sets the path on the instance it is given, so if
     * one ApiRequest is shared across these calls it ends up holding the path of the last one.
     */
    public static void GetCourseDetail(Context context, ApiRequest request, Subscriber<CourseDetailModel> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/course/info");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, subscriber, CourseDetailModel.class);
    }

    /**
     * A list of CourseClanShare under the course path, fetched with GET.
     */
    public static void GetClansharecourse(Context context, ApiRequest request, Subscriber<List<CourseClanShare>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/course/getclansharecourse");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseClanShare.class);
    }

    /**
     * Parses into CourseDetailLiveBroadcastModel, not ZhiBoModel.
     */
    public static void GetCourseZhibolist(Context context, ApiRequest request, Subscriber<List<CourseDetailLiveBroadcastModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/course/zhibolist");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseDetailLiveBroadcastModel.class);
    }

    /**
     * The video list elements are CourseDetailVedioModel; the name is used as it stands.
     */
    public static void GetVideoList(Context context, ApiRequest request, Subscriber<List<CourseDetailVedioModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/course/videolist");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseDetailVedioModel.class);
    }

    /**
     * Both play-record calls, addrecord here and updaterecord next, are POSTs whose result is
     * passed on as a String.
     */
    public static void AddVideoPlayRecord(Context context, ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/coursevideo/addrecord");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * Same host, method and String result as addrecord; only the path differs.
     */
    public static void UpdateVideoPlayRecord(Context context, ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/coursevideo/updaterecord");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * Collect and cancel-collect form a POST pair with String results; GetUserCourseCollectList is
     * the read side of the same data.
     */
    public static void CollectCourse(Context context, ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/course/collect");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * Goes to cancelcollect with POST, so its parameters travel the same way as in CollectCourse.
     */
    public static void UnCollectCourse(Context context, ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/course/cancelcollect");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * This takes no Context, unlike most methods here; finish and cancelfinish form a POST pair.
     */
    public static void LearnCourse(ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/course/finish");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * Undoes through the cancelfinish path; the result is a String.
     */
    public static void UnLearnCourse(ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/course/cancelfinish");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * The read side of finish and cancelfinish, returned as a CourseModel list.
     */
    public static void GetCourseLearnedList(ApiRequest request, Subscriber<List<CourseModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/ucenter/course/finished");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseModel.class);
    }

    /**
     * GetSearchResultList below uses this same path, GET and element type, so the two calls differ
     * only in the parameters the caller puts on the request.
     */
    public static void GetHotSearchCourse(Context context, ApiRequest request, Subscriber<List<CourseSearchItemModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/search/course");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseSearchItemModel.class);
    }

    /**
     * The keyed overload takes "hot_word" with String.class, so the subscriber gets a String
     * instead of a model even though the path is a search endpoint.
     */
    public static void GetHotTagList(Context context, ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/search/hotcourse");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, "hot_word", subscriber, String.class);
    }

    /**
     * Same path as GetHotSearchCourse; whatever makes the results differ must be set on the
     * request before the call.
     */
    public static void GetSearchResultList(Context context, ApiRequest request, Subscriber<List<CourseSearchItemModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/search/course");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseSearchItemModel.class);
    }

    /**
     * Adding to the cart is sent as GET. The keyed overload with "num" and Integer.class means the
     * subscriber gets one Integer.
     */
    public static void AddProductToShoppingCart(Context context, ApiRequest request, Subscriber<Integer> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/order/cart/add");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, "num", subscriber, Integer.class);
    }

    /**
     * The cart contents come back as a ShoppingCartProductModel list.
     */
    public static void GetShopingCartList(Context context, ApiRequest request, Subscriber<List<ShoppingCartProductModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/order/cart/list");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, ShoppingCartProductModel.class);
    }

    /**
     * Deleting from the cart is also a GET, and its response is passed on unparsed as a String.
     */
    public static void DeleteProdutFromShopingCart(Context context, ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/order/cart/del");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * The result is taken with key "order_id" as an Integer. GenerateCartOrderForPay uses the same
     * key and type on a path ending in /pay, so both calls give their subscriber the same kind of
     * value.
     */
    public static void GenerateCartOrder(Context context, ApiRequest request, Subscriber<Integer> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/order/cart/order");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, "order_id", subscriber, Integer.class);
    }

    /**
     * Differs from GenerateCartOrder only by the /pay path suffix; the key "order_id" and the
     * Integer result are the same.
     */
    public static void GenerateCartOrderForPay(Context context, ApiRequest request, Subscriber<Integer> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/order/cart/order/pay");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, "order_id", subscriber, Integer.class);
    }

    /**
     * Returns one ShoppingCartOrderModel, parsed without a key.
     */
    public static void GetShoppingCartOrderDetail(Context context, ApiRequest request, Subscriber<ShoppingCartOrderModel> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/order/cart/order/get");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, subscriber, ShoppingCartOrderModel.class);
    }

    /**
     * The user-center order list parses into UCOrderModel, a separate type from the cart order
     * model above.
     */
    public static void GetOrderList(Context context, ApiRequest request, Subscriber<List<UCOrderModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/ucenter/order");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, UCOrderModel.class);
    }

    /**
     * Takes no Context; the cancel is sent with GET and its result is passed on as a String.
     */
    public static void CancelOrder(ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/ucenter/order/cancel");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * Invoice info is parsed into one InvoiceModel, while GetOrderInvoice right after returns a
     * String from the neighbouring path.
     */
    public static void GetOrderInvoiceInfo(Context context, ApiRequest request, Subscriber<InvoiceModel> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/ucenter/order/invoice/info");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, subscriber, InvoiceModel.class);
    }

    /**
     * Same ucenter invoice area as GetOrderInvoiceInfo, but the response is handed over unparsed
     * as a String.
     */
    public static void GetOrderInvoice(Context context, ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/ucenter/order/invoice");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * Sent with GET to refund/save, and the result is passed on as a String.
     */
    public static void GetOrderRefund(Context context, ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/ucenter/order/refund/save");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * The dopay response reaches the subscriber unparsed as a String, so the caller handles its
     * content itself.
     */
    public static void GetPaymentString(Context context, ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/order/cart/order/dopay");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * The coupon list parses into UCCouponModel.
     */
    public static void GetUserCouponList(Context context, ApiRequest request, Subscriber<List<UCCouponModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/ucenter/coupon/list");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, UCCouponModel.class);
    }

    /**
     * The cdkey list parses into UCCdkeyModel; CdkeyExchange below acts on the same ucenter cdkey
     * path.
     */
    public static void GetCdkeyList(Context context, ApiRequest request, Subscriber<List<UCCdkeyModel>> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/ucenter/cdkey/list");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, UCCdkeyModel.class);
    }

    /**
     * Sent with GET to cdkey/use; the result is a String.
     */
    public static void CdkeyExchange(Context context, ApiRequest request, Subscriber<String> subscriber) {
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/ucenter/cdkey/use");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }

    /**
     * Takes no Context; GET with a String result, under the ucenter order path.
     */
    public static void courseLevelUp(ApiRequest request,Subscriber<String> subscriber){
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/ucenter/order/course/levelup");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request, subscriber);
    }
    // 课程评论列表
    public static void courseDisscussList(ApiRequest request, Subscriber<List<DisscussListEntity>> subscriber){
        // Course comments use POST, so the list parameters go out with a POST request; the
        // elements are DisscussListEntity, the same type postCourseDiscuss returns.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/comment/course_comment_list");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, DisscussListEntity.class);
    }

    // 提问区列表
    public static void courseQuestionrList(ApiRequest request, Subscriber<List<CourseQuestionEntity>> subscriber){
        // Question-area lists come from the video comment path and parse into
        // CourseQuestionEntity, the same type the detail and postCourseQuestion calls use.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/comment/video_comment_list");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseQuestionEntity.class);
    }
    // 提问区详情
    public static void courseQuestionrDetail(ApiRequest request, Subscriber<CourseQuestionEntity> subscriber){
        // Returns a single CourseQuestionEntity, so the list item and the detail view share one
        // type; the path spelling video_comment_deltail is used exactly as written.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/comment/video_comment_deltail");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, subscriber, CourseQuestionEntity.class);
    }
    // 提问区回答列表
    public static void courseQuestionrAnswerList(ApiRequest request, Subscriber<List<CourseQuestionAnswerEntity>> subscriber){
        // Replies under a question parse into CourseQuestionAnswerEntity, the same type that
        // postCourseQuestionAnswer returns.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/comment/reply_video_comment_list");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request, subscriber, CourseQuestionAnswerEntity.class);
    }

    // 提问区回答点赞
    public static void postCourseQuestionrAnswer(ApiRequest request, Subscriber<Integer> subscriber){
        // Uses the single overload with Integer.class but no key, unlike AddProductToShoppingCart
        // and the order calls, which name the value they take.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/comment/like_video_comment");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, subscriber, Integer.class);
    }
    // 课程评论
    public static void postCourseDiscuss(ApiRequest request, Subscriber<DisscussListEntity> subscriber){
        // A new course comment comes back as one DisscussListEntity, the same element type as
        // courseDisscussList, so the result has the type of a list item.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/comment/add_course_comment");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, subscriber, DisscussListEntity.class);
    }
    // 课程提问
    public static void postCourseQuestion(ApiRequest request, Subscriber<CourseQuestionEntity> subscriber){
        // Posting a question returns one CourseQuestionEntity, matching the element type of
        // courseQuestionrList.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/comment/add_video_comment");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, subscriber, CourseQuestionEntity.class);
    }

    // 课程提问回答
    public static void postCourseQuestionAnswer(ApiRequest request, Subscriber<CourseQuestionAnswerEntity> subscriber){
        // Posting an answer returns one CourseQuestionAnswerEntity, matching the element type of
        // courseQuestionrAnswerList.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/app/comment/reply_video_comment");
        request.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request, subscriber, CourseQuestionAnswerEntity.class);
    }
    // ACCESSKEY
    public static void getRoleToke(ApiRequest request, Subscriber<AccessKeyEntity> subscriber){
        // This path starts with /v3 rather than /online/v4 like the rest, on the same host; the
        // result is one AccessKeyEntity.
        request.setAddress("https://api.public.example");
        request.setPath("/v3/get_role_toke");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,  subscriber, AccessKeyEntity.class);
    }

    // 课程搜索
    public static void getSearchCourse(ApiRequest request,  Subscriber<List<CourseSearchEntity>> subscriber){
        // The /recommend path parses into CourseSearchEntity, a different element type from the
        // CourseSearchItemModel used by the other search calls.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/search/course/recommend");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,subscriber, CourseSearchEntity.class);
    }
    //登录奖励数据
    public static void getLoginAwardList(ApiRequest request, Subscriber<List<AwardLoginListEntity>> subscriber){
        // The login prize list parses into AwardLoginListEntity with GET.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/login_prize/list");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(request,subscriber, AwardLoginListEntity.class);
    }
    //登录签到
    public static void getLoginAward(ApiRequest request, Subscriber<AwardLoginSucEntity> subscriber){
        // The sign call returns one AwardLoginSucEntity, a separate type from the list entries
        // above.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/login_prize/sign");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(request,subscriber, AwardLoginSucEntity.class);
    }

    //分享
    public static void getShareLoginAward(ApiRequest request, Subscriber<String> subscriber){
        // The share call under the same login_prize path returns its response as a String with
        // GET.
        request.setAddress("https://api.public.example");
        request.setPath("/online/v4/login_prize/share");
        request.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseJsonStrSubscriber(request,subscriber);
    }
}
