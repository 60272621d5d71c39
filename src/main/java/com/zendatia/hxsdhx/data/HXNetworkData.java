/*
 * Static request builders for the backend. Each method takes an ApiRequest and sets only the
 * shared DOMAIN address, a fixed path and an HTTP method on that same object, so any parameters
 * must already be on it. It then hands the request and the caller's Subscriber to RxHXSDHttpUtil.
 * Three parse calls are used: a list form whose class argument is the element type, a
 * single-object form, and a single form that also passes a key name. Because the request is
 * changed in place, reusing one ApiRequest for a second call overwrites the first call's address,
 * path and method.
 */
package com.zendatia.hxsdhx.data;

import android.content.Context;

import com.alibaba.apigateway.ApiRequest;
import com.alibaba.apigateway.enums.HttpMethod;
import com.alibaba.fastjson.JSONArray;
import com.zendatia.hxsdhx.data.entity.AccessKeyEntity;
import com.zendatia.hxsdhx.data.entity.AttendanceListEntity;
import com.zendatia.hxsdhx.data.entity.CallListEntity;
import com.zendatia.hxsdhx.data.entity.ClassDetailEntity;
import com.zendatia.hxsdhx.data.entity.ClassListEntity;
import com.zendatia.hxsdhx.data.entity.CourseListEntity;
import com.zendatia.hxsdhx.data.entity.FeedBackEntity;
import com.zendatia.hxsdhx.data.entity.FiveWorkEntity;
import com.zendatia.hxsdhx.data.entity.ScoreDetailModel;
import com.zendatia.hxsdhx.data.entity.ScoreListEntity;
import com.zendatia.hxsdhx.data.entity.StudentListEntity;
import com.zendatia.hxsdhx.data.entity.TrainingCourseModel;
import com.zendatia.hxsdhx.data.entity.TrainingHallModel;
import com.zendatia.hxsdhx.data.entity.TrainingStudentHallModel;
import com.zendatia.hxsdhx.data.entity.TrainingUserInfoModel;
import com.zendatia.hxsdhx.data.entity.recommendEntity;
import com.zendatia.hxsdhx.data.entity.regionEntity;
import com.zendatia.hxsdhx.data.entity.resumeEntity;
import com.zendatia.hxsdhx.data.entity.resumeJob;
import com.zendatia.hxsdlibrary.http.RxHXSDHttpUtil;

import java.util.List;

import rx.Subscriber;

public class HXNetworkData {
    /**
     * Base address written onto every request built here, so changing it moves all endpoints
     * together.
     */
    private static final String DOMAIN = "https://api.example";
    /**
     * Joined to the front of each named path constant below when the class loads; the literal
     * paths used further down do not include it.
     */
    private static final String VERSION_STR = "";
    /**
     * Public so other code can reuse these paths; only the methods up to getFiveWorkList read
     * them, and later ones pass literals.
     */
    public static final String STUDENTCLASSLIST = VERSION_STR + "/me/studentClassListNew";
    public static final String STUDENTCLASSINFO = VERSION_STR + "/me/studentClassInfo";
    public static final String CLASSSTUDENTLIST = VERSION_STR + "/me/classStudentList";
    public static final String CLASSCOURSELIST = VERSION_STR + "/me/classCourseList";
    public static final String STUDENTCLASSSCORELIST = VERSION_STR + "/me/studentClassScoreList";
    public static final String STUDENTCLASSATTENDANCELIST = VERSION_STR + "/me/studentClassAttendanceList";
    public static final String TECHNICALSUPPORT = VERSION_STR + "/me/tstask";
    public static final String TECHNICALSUPPORTList = VERSION_STR + "/me/getTstask";
    public static final String SAVECALLCOMMENT = VERSION_STR + "/me/evaluate";
    public static final String SAVEFEEDBACK = VERSION_STR + "/me/feedback";
    public static final String FEEDBACKLIST = VERSION_STR + "/me/getFeedback";
    public static final String SAVEFEEDBACKCOMMENT = VERSION_STR + "/me/feedbackreply";
    public static final String FIVEWORKLIST = VERSION_STR + "/me/goodworks";


    /**
     * 获取学员所有课程
     *
     * @param context
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void studentClassList(Context context, ApiRequest mApiRequest, Subscriber<List<ClassListEntity>> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(STUDENTCLASSLIST);
        mApiRequest.setMethod(HttpMethod.GET);
        // The list parser takes the element class, ClassListEntity.class, while the subscriber is
        // typed List<ClassListEntity>; when adding a list call, pass the element class, not List.
        RxHXSDHttpUtil.get().parseModelListSubscriber(mApiRequest, mSubscriber, ClassListEntity.class);
    }

    /**
     * 获取学员单个课程
     *
     * @param context
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void studentClassInfo(Context context, ApiRequest mApiRequest, Subscriber<ClassDetailEntity> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(STUDENTCLASSINFO);
        mApiRequest.setMethod(HttpMethod.GET);
        // Single-object parser: the response is mapped to one ClassDetailEntity for the
        // subscriber, unlike the list call above with the same GET shape.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, ClassDetailEntity.class);
    }

    /**
     * 获取该班级学员
     *
     * @param context
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void classStudentList(Context context, ApiRequest mApiRequest, Subscriber<StudentListEntity> mSubscriber) {
        // This call and the course, score and attendance calls below share one shape: GET, a named
        // path constant, and one wrapper entity with no key name.
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(CLASSSTUDENTLIST);
        mApiRequest.setMethod(HttpMethod.GET);
        // Maps to a single StudentListEntity even though the path names a list, so the subscriber
        // receives one object, not a List.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, StudentListEntity.class);
    }

    /**
     * 获取该班级课程列表
     *
     * @param context
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void classCourseList(Context context, ApiRequest mApiRequest, Subscriber<CourseListEntity> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(CLASSCOURSELIST);
        mApiRequest.setMethod(HttpMethod.GET);
        // Parsed the same way as the student call above; only the path constant and the target
        // class change.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, CourseListEntity.class);
    }

    /**
     * 获取该班级成绩
     *
     * @param context
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void studentClassScoreList(Context context, ApiRequest mApiRequest, Subscriber<ScoreListEntity> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(STUDENTCLASSSCORELIST);
        mApiRequest.setMethod(HttpMethod.GET);
        // In every single-object call, the class argument matches the Subscriber's type parameter,
        // here ScoreListEntity.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, ScoreListEntity.class);
    }

    /**
     * 获取该班级考勤
     *
     * @param context
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void studentClassAttendanceList(Context context, ApiRequest mApiRequest, Subscriber<AttendanceListEntity> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(STUDENTCLASSATTENDANCELIST);
        mApiRequest.setMethod(HttpMethod.GET);
        // Last of the six methods that take a Context; every later method takes only the request
        // and the subscriber.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, AttendanceListEntity.class);
    }

    /**
     * 提交报修
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void saveTechnicalSupport(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(TECHNICALSUPPORT);
        // POST whose result is parsed with String.class and no key name, so the subscriber gets a
        // String rather than a mapped entity.
        mApiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, String.class);
    }

    /**
     * 获取报修列表
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getTechnicalSupportList(ApiRequest mApiRequest, Subscriber<List<CallListEntity>> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        // Uses its own path constant, separate from the POST above, with CallListEntity as the
        // list element class.
        mApiRequest.setPath(TECHNICALSUPPORTList);
        mApiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(mApiRequest, mSubscriber, CallListEntity.class);
    }

    /**
     * 提交报修评价
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void saveCallComment(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(SAVECALLCOMMENT);
        mApiRequest.setMethod(HttpMethod.POST);
        // Same POST, String.class, no-key shape as saveTechnicalSupport; only the path constant
        // differs.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, String.class);
    }

    /**
     * 提交一条反馈主题
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void saveFeedBack(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(SAVEFEEDBACK);
        mApiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, String.class);
    }

    /**
     * 获取反馈列表
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getFeedBacklist(ApiRequest mApiRequest, Subscriber<List<FeedBackEntity>> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(FEEDBACKLIST);
        // GET list call with FeedBackEntity elements, on a path constant separate from the one
        // used for saving.
        mApiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelListSubscriber(mApiRequest, mSubscriber, FeedBackEntity.class);
    }

    /**
     * 提交反馈主题评论
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void saveFeedBackComment(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(SAVEFEEDBACKCOMMENT);
        mApiRequest.setMethod(HttpMethod.POST);
        // Fourth POST in the constant-path group; like the other three, its result reaches the
        // subscriber as a String.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, String.class);
    }

    /**
     * 获取优秀作品列表
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getFiveWorkList(ApiRequest mApiRequest, Subscriber<List<FiveWorkEntity>> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath(FIVEWORKLIST);
        mApiRequest.setMethod(HttpMethod.GET);
        // Last call that reads a path constant; every method after it passes its path as a string
        // literal.
        RxHXSDHttpUtil.get().parseModelListSubscriber(mApiRequest, mSubscriber, FiveWorkEntity.class);
    }


    /**
     * 获取上传权限
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getOssRoleToke(ApiRequest mApiRequest, Subscriber<AccessKeyEntity> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        // A literal path that, unlike the constants above, is not built from VERSION_STR; the
        // response maps to one AccessKeyEntity.
        mApiRequest.setPath("/v3/get_role_toke");
        mApiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, AccessKeyEntity.class);
    }


    //简历module

    /**
     * 获取个人简历概要
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getSimpleStudentInfo(ApiRequest mApiRequest, Subscriber<recommendEntity> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/getSimpleStudentInfo");
        mApiRequest.setMethod(HttpMethod.GET);
        // GET into a single recommendEntity through the three-argument parser, with no key name.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, recommendEntity.class);
    }

    /**
     * 获取简历完整数据
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getResumeInfo(ApiRequest mApiRequest, Subscriber<resumeEntity> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/resumeInfo");
        mApiRequest.setMethod(HttpMethod.GET);
        // Uses the three-argument single parser, while the save and delete calls in this section
        // use the keyed overload.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, resumeEntity.class);
    }


    /**
     * 修订岗位信息
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void reviseRecommendjob(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/reviseRecommendjob");
        mApiRequest.setMethod(HttpMethod.GET);
        // First use of the four-argument overload, which passes the key name "tip" between the
        // request and the subscriber; the result type is String.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"tip", mSubscriber, String.class);
    }

    /**
     * 获取作品评分
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getProductScore(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/reviseRecommendjob");
        mApiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"tip", mSubscriber, String.class);
    }


    /**
     * 更新基本职业信息
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void UpdateProfileInfo(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/saveResume");
        mApiRequest.setMethod(HttpMethod.POST);
        // POST with the "tip" key; the subscriber gets a String, not an updated entity.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"tip", mSubscriber, String.class);
    }


    /**
     * 获取职业
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getJobPosition(ApiRequest mApiRequest, Subscriber<List<resumeJob>> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/jobPosition");
        mApiRequest.setMethod(HttpMethod.GET);
        // List parser with resumeJob as the element class; no list call in this class passes a key
        // name.
        RxHXSDHttpUtil.get().parseModelListSubscriber(mApiRequest, mSubscriber, resumeJob.class);
    }


    /**
     * 获取地区
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getRegion(ApiRequest mApiRequest, Subscriber<List<regionEntity>> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/region");
        mApiRequest.setMethod(HttpMethod.GET);
        // Same list shape as getJobPosition, with regionEntity as the element class.
        RxHXSDHttpUtil.get().parseModelListSubscriber(mApiRequest, mSubscriber, regionEntity.class);
    }


    /**
     * 修改编辑工作经历
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void updateWorkExperience(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        // In the work, project, education and training pairs, saves go as POST and deletes as GET;
        // all eight pass the key "tip" and return a String.
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/saveWorkExperience");
        mApiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"tip", mSubscriber, String.class);
    }

    /**
     * 删除工作经历
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void delWorkExperience(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        // Delete counterpart of the save above, with a GET, the same "tip" key and String result,
        // and its own path.
        mApiRequest.setPath("/me/delWorkExperience");
        mApiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"tip", mSubscriber, String.class);
    }


    /**
     * 修改编辑项目经历
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void updateProjectExperience(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/saveProjectExperience");
        mApiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"tip", mSubscriber, String.class);
    }


    /**
     * 删除项目经历
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void delProjectExperience(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/delProjectExperience");
        mApiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"tip", mSubscriber, String.class);
    }

    /**
     * 修改编辑教育背景
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void updateEducationBackground(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/saveEducationBackground");
        mApiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"tip", mSubscriber, String.class);
    }

    /**
     * 删除 教育背景
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void delEducationBackground(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/delEducationBackground");
        mApiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"tip", mSubscriber, String.class);
    }


    /**
     * 修改编辑培训背景
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void updateTrainingExperience(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/saveTrainingExperience");
        mApiRequest.setMethod(HttpMethod.POST);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"tip", mSubscriber, String.class);
    }


    /**
     * 删除 培训背景
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void delTrainingExperience(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/me/delTrainingExperience");
        mApiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"tip", mSubscriber, String.class);
    }


    //培训营

    /**
     * 获取直播列表
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getTrainingLiveRadioList(ApiRequest mApiRequest, Subscriber<List<JSONArray>> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/special_train_camp/live_list");
        mApiRequest.setMethod(HttpMethod.GET);
        // The element class is fastjson JSONArray, so the subscriber gets a List of raw arrays
        // with no entity mapping and must read fields itself.
        RxHXSDHttpUtil.get().parseModelListSubscriber(mApiRequest, mSubscriber, JSONArray.class);
    }


    /**
     * 获取用户直播课程列表
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getUserTrainingLiveRadio(ApiRequest mApiRequest, Subscriber<List<JSONArray>> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/special_train_camp/my_courses");
        mApiRequest.setMethod(HttpMethod.GET);
        // Same raw JSONArray list shape as getTrainingLiveRadioList, on a different path.
        RxHXSDHttpUtil.get().parseModelListSubscriber(mApiRequest, mSubscriber, JSONArray.class);
    }

    /**
     * 获取积分规则
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getScoreRule(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/special_train_camp/integral_rules");
        mApiRequest.setMethod(HttpMethod.GET);
        // Keyed single parse with the key name "rules" and String.class, so the subscriber
        // receives a String.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"rules", mSubscriber, String.class);
    }

    /**
     * 获取用户邀请地址
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getUserInviteUrl(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/special_train_camp/my_invite");
        mApiRequest.setMethod(HttpMethod.GET);
        // Same keyed String shape, with the key name "url".
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"url", mSubscriber, String.class);
    }


    /**
     * 获取用户积分明细 列表
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getUserScoreDetailList(ApiRequest mApiRequest, Subscriber<List<ScoreDetailModel>> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/ucenter/integral/list");
        mApiRequest.setMethod(HttpMethod.GET);
        // List of ScoreDetailModel elements, under a different path prefix from the camp calls
        // around it.
        RxHXSDHttpUtil.get().parseModelListSubscriber(mApiRequest, mSubscriber, ScoreDetailModel.class);
    }


    /**
     * 获取微信公众号地址
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void subscribeLive(ApiRequest mApiRequest, Subscriber<String> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/special_train_camp/subscribe_live");
        mApiRequest.setMethod(HttpMethod.POST);
        // POST with the key name "weChat_account_url"; the subscriber receives a String.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"weChat_account_url", mSubscriber, String.class);
    }

    //培训营大厅

    /**
     * 获取培训营大厅数据
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getTrainingHall(ApiRequest mApiRequest, Subscriber<TrainingHallModel> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/special_train_camp/entrance");
        mApiRequest.setMethod(HttpMethod.POST);
        // POST without a key, mapped to one TrainingHallModel; the two camp lookups that follow
        // use GET.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, TrainingHallModel.class);
    }

    /**
     * 培训营用户信息
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getTrainingUserInfoModel(ApiRequest mApiRequest, Subscriber<TrainingUserInfoModel> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/special_train_camp/personal_info");
        mApiRequest.setMethod(HttpMethod.GET);
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, TrainingUserInfoModel.class);
    }


    /**
     * 得到直播大厅数据 热榜
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getTrainingStudentHallModel(ApiRequest mApiRequest, Subscriber<TrainingStudentHallModel> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/special_train_camp/live_hall");
        mApiRequest.setMethod(HttpMethod.GET);
        // One TrainingStudentHallModel from a GET with no key name.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, mSubscriber, TrainingStudentHallModel.class);
    }

    /**
     * 送花并获取送花总数
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void TrainingGiveGift(ApiRequest mApiRequest, Subscriber<Integer> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/special_train_camp/give_gift");
        mApiRequest.setMethod(HttpMethod.POST);
        // Keyed parse with "num" and Integer.class, so the subscriber receives an Integer rather
        // than a String.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest,"num", mSubscriber, Integer.class);
    }

    /**
     * 获取培训营课程列表
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void getTrainingCourseList(ApiRequest mApiRequest, Subscriber<List<TrainingCourseModel>> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/special_train_camp/class_list");
        mApiRequest.setMethod(HttpMethod.GET);
        // List with TrainingCourseModel as the element class.
        RxHXSDHttpUtil.get().parseModelListSubscriber(mApiRequest, mSubscriber, TrainingCourseModel.class);
    }


    /**
     * 生成购物车订单
     *
     * @param mApiRequest
     * @param mSubscriber
     */
    public static void GenerateCartOrder(ApiRequest mApiRequest, Subscriber<Integer> mSubscriber) {
        mApiRequest.setAddress(DOMAIN);
        mApiRequest.setPath("/online/v4/app/order/cart/order");
        mApiRequest.setMethod(HttpMethod.GET);
        // GET with the key name "order_id" and Integer.class; as with TrainingGiveGift, the
        // subscriber's type is Integer.
        RxHXSDHttpUtil.get().parseModelSingleSubscriber(mApiRequest, "order_id", mSubscriber, Integer.class);
    }
}
