/*
 * Declares navigation routes as an interface with no bodies, state or logic. Each void method
 * names a target screen by its fully qualified class name in @ClassName, and many also give an
 * action string in @msgAction. Each argument is tied to a named extra through @Key. Some @Key
 * entries add a defaultValue, written as a string even for int parameters. Some also add a
 * ReceiveKey that differs from the key, such as postid with worksId or courseId with course_id.
 * All three annotations come from the imported plugin router package, and the interface only
 * declares data for them.
 */
package com.zendatia.commonbusiness.router;

import com.zendatia.commonbusiness.data.entity.zybMyCourse;
import com.zendatia.pluginslibrary.PlugInsMnager.router.annotations.ClassName;
import com.zendatia.pluginslibrary.PlugInsMnager.router.annotations.Key;
import com.zendatia.pluginslibrary.PlugInsMnager.router.annotations.msgAction;

/**
 * Several screens are reached by more than one method. SkipActivity serves the college list,
 * browser, course and live entries, PersonShowActivity serves both user and teacher details, and
 * MainActivity is targeted three times. Intent2IssueActivity is overloaded: the variant with a
 * forumid argument targets the forum IssueActivity and the no-argument one targets the works
 * IssueActivity, so the parameter list alone decides which class a call is declared for.
 */
public interface IntentServiceWX {
    @ClassName("com.zendatia.hxsdwx.UI.ShoppingCart.UCOrderListActivity")
    @msgAction(value = "Mine_OrderList")
    void Intent2UCOrderListActivity();

    /**
     * This has no msgAction.
     */
    @ClassName("com.zendatia.hxsdwx.UI.ShoppingCart.UCCdkeyActivity")
    void Intent2UCCdkeyActivity();

    /**
     *
     *
     * @param question_id
     *            问题id
     */
    @ClassName("com.zendatia.hxsdwx.UI.Course.CourseQuestionDetailActivity")
    @msgAction(value = "courseQADetail")
    void Intent2CourseQuestionDetailActivity(@Key("question_id") String question_id);

    /**
     * Shares the ShoppingCart package with the order list, CD-key, cart and order-detail targets;
     * of these only the order-detail route passes data, an int orderId.
     */
    @ClassName("com.zendatia.hxsdwx.UI.ShoppingCart.UCCouponActivity")
    @msgAction(value = "Mine_CouponList")
    void Intent2UCCouponActivity();

    /**
     * Targets the live list screen only; the Live_Play route for a single item goes instead
     * through SkipActivity in Intent2SkipLiveActivity, whose type defaults to 30006 and whose
     * liveId key pairs with ReceiveKey live_id.
     */
    @ClassName("com.zendatia.hxsdwx.UI.LiveBroadcast.wxZhoBoListActivity")
    @msgAction(value = "Live_List")
    void Intent2wxZhoBoListActivity();

    @ClassName("com.zendatia.hxsdwx.UI.CourseVideoDownLoad.DownloadActivity")
    @msgAction(value = "Mine_DownloadList")
    void Intent2DownloadActivity();

    /**
     * Opens the cart without arguments; a single order's detail is the separate
     * ShoppingCartOrderDetailActivity route further down, which needs an orderId.
     */
    @ClassName("com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartActivity")
    @msgAction(value = "Mine_ShoppingCart")
    void Intent2ShoppingCartActivity();

    @ClassName("com.zendatia.hxsdwx.UI.Search.SearchActivity")
    void Intent2SearchActivity();

    /**
     * The course_type key is an int with no default here, whereas Intent2CourseCollageListActivity
     * sends a key of the same name as a String defaulting to "0". A change to one declaration does
     * not carry over to the other.
     */
    @ClassName("com.zendatia.hxsdwx.UI.Course.CourseListActivity")
    @msgAction(value = "Course_More")
    void Intent2CourseListActivity(@Key("course_type") int course_type);

    /**
     * Its action loginAward begins in lower case, like courseQADetail and orderDetail, while most
     * other actions use a capitalised prefix such as Mine_, Course_ or Works_.
     */
    @ClassName("com.zendatia.hxsdwx.UI.Award.LoginAwardActivity")
    @msgAction(value = "loginAward")
    void Intent2LoginAwardActivity();

    /**
     * Opens a list under UI.Course with no keys. The bought, collection and history lists are all
     * parameterless and named with Mine_ actions, so none of them picks a user or course through
     * this interface.
     */
    @ClassName("com.zendatia.hxsdwx.UI.Course.CourseUserBuyListActivity")
    @msgAction(value = "Mine_BuyCourseList")
    void Intent2CourseUserBuyListActivity();

    /**
     * Same shape as the bought-course route above: only the class and the action
     * Mine_CollectionList are declared.
     */
    @ClassName("com.zendatia.hxsdwx.UI.Course.CourseUserCollectionActivity")
    @msgAction(value = "Mine_CollectionList")
    void Intent2CourseUserCollectionActivity();

    /**
     * Also parameterless; the history list is identified by the Mine_HistoryList action and class
     * name alone.
     */
    @ClassName("com.zendatia.hxsdwx.UI.Course.CourseUserHistoryActivity")
    @msgAction(value = "Mine_HistoryList")
    void Intent2CourseUserHistoryActivity();

    /**
     * Though its class sits beside the Mine_ lists, its action is Course_Finish, the same Course_
     * prefix as the more-courses and activities entries.
     */
    @ClassName("com.zendatia.hxsdwx.UI.Course.CourseUserBuyLearnedListActivity")
    @msgAction(value = "Course_Finish")
    void Intent2CourseUserBuyLearnedListActivity();

    /**
     * Targets the same MainActivity as Intent2ProductMainActivity and Intent2MainActivityValues,
     * but declares no pageIndex key and no action name.
     */
    @ClassName("com.zendatia.hxsdonline.UI.MainActivity")
    void Intent2MainActivity();

    /**
     * Routed under the Course_Activities action with no data; the class and action name are all
     * this entry declares.
     */
    @ClassName("com.zendatia.hxsdwx.UI.Course.CourseUserActivitiesActivity")
    @msgAction(value = "Course_Activities")
    void Intent2CourseUserActivitiesActivity();

    /**
     * orderId is passed as an int under the key orderId, with no default and no ReceiveKey, unlike
     * the SkipActivity routes that pair courseId with course_id.
     */
    @ClassName("com.zendatia.hxsdwx.UI.ShoppingCart.ShoppingCartOrderDetailActivity")
    @msgAction(value = "orderDetail")
    void Intent2ShoppingCartOrderDetailActivity(@Key("orderId") int orderId);

    /**
     * 跳转作品主页
     */
    @ClassName("com.zendatia.hxsdonline.UI.MainActivity")
    @msgAction(value = "Works_HomePage")
    void Intent2ProductMainActivity(@Key(value = "pageIndex", defaultValue = "3") int pageIndex);


    /**
     * Lets the caller pick the MainActivity page: pageIndex has no default and no action is
     * declared. By contrast, Intent2ProductMainActivity sets the default to "3" and names the
     * action Works_HomePage, with that default written as a string even though pageIndex is an
     * int.
     */
    @ClassName("com.zendatia.hxsdonline.UI.MainActivity")
    void Intent2MainActivityValues(@Key("pageIndex") int pageIndex);

    /**
     * 跳转站内消息
     *
     * @param conversation_type_id
     *            会话类型id
     * */
    @ClassName("com.zendatia.commonbusiness.ui.SiteMessage.conversationMsgActivity")
    @msgAction(value = "ConversationMsgDetail")
    void Intent2conversationMsgActivity(@Key("conversation_type_id") int conversation_type_id);


    /**
     * 跳转个人会话
     *
     * @param account
     *            对方账号
     * */
    @ClassName("com.zendatia.commonbusiness.ui.SiteMessage.P2PMessageActivity")
    @msgAction(value = "P2PMessage")
    void Intent2P2PMessageActivity(@Key("account") String account);


    /**
     * 跳转学职保专属课程详情界面
     *
     * @param zybMyCourse
     *            专属课程对象
     */
    @ClassName("com.zendatia.hxsdzyb.ui.zybMyCourseDetailActivity")
    void Intent2zybMyCourseDetailActivity(@Key("zybMyCourse") zybMyCourse zybMyCourse);

    /**
     * 跳转学职保界面
     */
    @ClassName("com.zendatia.hxsdzyb.ui.ZYBActivity")
    void Intent2ZYBActivity();

    /**
     * 跳转登录界面
     */
    @ClassName("com.zendatia.hxsdmy.ui.login.LoginActivity")
    @msgAction(value = "Login")
    void Intent2LoginLoginActivity();

    /**
     * 跳转帖子详情
     *
     * @param postid
     */
    @ClassName("com.zendatia.hxsdnbbs.ui.carddetail.CardDetailActivity")
    @msgAction(value = "Forum_PostDetail")
    void Intent2CardDetailActivity(@Key("postid") String postid);

    /**
     * 跳转发帖
     */
    @ClassName("com.zendatia.hxsdnbbs.ui.issue.IssueActivity")
    @msgAction(value = "Forum_AddPost")
    void Intent2IssueActivity(@Key("forumid") String forumid);

    /**
     * 跳转动态界面
     */
    @ClassName("com.zendatia.hxsd_bbs.ui.dynamic.DynamicActivity")
    void Intent2DynamicActivity();

    /**
     * 跳转个人动态界面
     */
    @ClassName("com.zendatia.hxsd_bbs.ui.mydynamic.MyDynamicActivity")
    void Intent2MyDynamicActivity(@Key("userId") String userId);


    /**
     * 跳转文章界面
     */
    @ClassName("com.zendatia.hxsd_bbs.ui.article.ArticleActivity")
    void Intent2ArticleActivity();

    /**
     * 跳转对方个人中心
     *
     * @param userName
     *            个人用户名
     * @param userId
     *            用户唯一标示
     * @param type
     *            用户类型，学生为0，老师为1
     */
    @ClassName("com.zendatia.hxsdonline.UI.personshow.PersonShowActivity")
    @msgAction(value = "User_Detail")
    void Intent2PersonShowActivity(@Key("userName") String userName, @Key("userId") String userId, @Key(value = "type", defaultValue = "0") String type);

    /**
     * 跳转老师个人中心
     *
     * @param userName
     *            个人用户名
     * @param userId
     *            用户唯一标示
     * @param type
     *            用户类型，学生为0，老师为1
     */
    @ClassName("com.zendatia.hxsdonline.UI.personshow.PersonShowActivity")
    @msgAction(value = "Teacher_Detail")
    void Intent2PersonShowTeacherActivity(@Key(value = "userName", ReceiveKey = "teacher_name") String userName,
                                          @Key(value = "userId", ReceiveKey = "teacher_user_id") String userId, @Key(value = "type", defaultValue = "1") String type);

    /**
     * 跳转发布图片作品界面
     */
    @ClassName("com.zendatia.product.ui.issue.IssueActivity")
    @msgAction(value = "Works_Add_Picture")
    void Intent2IssueActivity();

    /**
     * 跳转发布视频作品界面
     */
    @ClassName("com.zendatia.product.ui.issue.IssueVideoActivity")
    @msgAction(value = "Works_Add_Video")
    void Intent2IssueVideoActivity();

    /**
     * 跳转班级课程列表界面
     * 
     * @param classId
     *            班级id
     * */
    @ClassName("com.zendatia.hxsdhx.ui.course.CourseActivity")
    @msgAction(value = "Mars_ClassCourseList")
    void Intent2CourseActivity(@Key("classId") String classId, @Key("classTitle") String classTitle);

    /**
     * 跳转成绩列表界面
     * 
     * @param classId
     *            班级id
     * */
    @ClassName("com.zendatia.hxsdhx.ui.grade.GradeActivity")
    @msgAction(value = "Mars_ScoreList")
    void Intent2GradeActivity(@Key("classId") String classId);

    /**
     * 跳转考勤列表界面
     * 
     * @param classId
     *            班级id
     * */
    @ClassName("com.zendatia.hxsdhx.ui.attendance.AttendanceActivity")
    @msgAction(value = "Mars_AttendanceList")
    void Intent2AttendanceActivity(@Key("classId") String classId);

    /**
     * 跳转启动页面
     */
    @ClassName("com.zendatia.hxsdonline.UI.LaunchActivity")
    void Intent2LaunchActivity();

    /**
     * 跳转我的作品界面
     */
    @ClassName("com.zendatia.product.ui.myproduct.MyProductActivity")
    @msgAction(value = "Works_MyPublicList")
    void Intent2MyProductActivity();

    /**
     * 跳转作品详情
     *
     *            作品id，key传作品ID (key = postid, receiveKey = worksId)
     */
    @ClassName("com.zendatia.product.ui.productdetail.ProductDetailActivity")
    @msgAction(value = "Works_Detail")
    void Intent2ProductDetailActivity(@Key(value = "postid", ReceiveKey = "worksId") String postId);

    /**
     *
     * 跳转作品评论页面
     *
     *            作品id，key传作品ID (key = postid, receiveKey = worksId)
     */
    @ClassName("com.zendatia.product.ui.discuss.DiscussActivity")
    @msgAction(value = "Works_Reply_Main")
    void Intent2DiscussActivity(@Key(value = "postid", ReceiveKey = "worksId") String postId);

    /**
     * 跳转论坛主界面
     */
    @ClassName("com.zendatia.hxsdnbbs.ui.mainframe.NBBSMainActivity")
    void Intent2NBBSMainActivity();


    /**
     * 跳转通用页面
     *
     * @param type
     *            页面跳转代码
     * @param liveId
     *            直播id
     * @param courseId
     *            课程id
     */
    /**
     * 全部课程（按学院）：经 SkipActivity 的 30010 打开 CourseCollageListActivity
     *
     * @param type
     *            页面跳转代码 type = 30010
     * @param course_type
     *            课程类型，0 为全部
     * @param difficulty
     *            难度，0 为全部
     */
    @ClassName("com.zendatia.hxsdonline.UI.other.SkipActivity")
    @msgAction(value = "Course_AllCollege")
    void Intent2CourseCollageListActivity(@Key(value = "type", defaultValue = "30010") String type, @Key(value = "course_type", defaultValue = "0") String course_type, @Key(value = "difficulty", defaultValue = "0") String difficulty);

    @ClassName("com.zendatia.hxsdonline.UI.other.SkipActivity")
    void Intent2SkipwActivity(@Key("type") String type, @Key("liveId") int liveId, @Key("courseId") int courseId);


    /**
     * 跳转常用浏览器界面
     *
     * @param type
     *            页面跳转代码 type = 30015
     * @param url
     *            跳转链接
     */
    @ClassName("com.zendatia.hxsdonline.UI.other.SkipActivity")
    @msgAction(value = "ToOutsideWebView")
    void Intent2SkipBrowserActivity(@Key(value = "type", defaultValue = "30015") String type, @Key("url") String url);


    /**
     * 跳转常用课程详情界面
     *
     * @param type
     *            页面跳转代码 type = 30007
     * @param Courseid
     *            跳转课程id (key = courseId)
     * @param actionType
     *            课程购买状态 （0->未购买 1->待开课 2->正在学）
     */
    @ClassName("com.zendatia.hxsdonline.UI.other.SkipActivity")
    @msgAction(value = "Course_Detail")
    void Intent2SkipwCourseDetailActivity(@Key(value = "type", defaultValue = "30007") String type,
                                          @Key(value = "courseId", ReceiveKey = "course_id") int Courseid, @Key(value = "actionType", defaultValue = "0") String actionType);


    /**
     * 跳转课程学习界面
     *
     * @param type
     *            页面跳转代码 type = 30009
     * @param Courseid
     *            跳转课程id (key = courseId)
     */
    @ClassName("com.zendatia.hxsdonline.UI.other.SkipActivity")
    @msgAction(value = "Course_Play")
    void Intent2SkipwCourseStudyActivity(@Key(value = "type", defaultValue = "30009") String type,
                                         @Key(value = "courseId", ReceiveKey = "course_id") int Courseid);

    /**
     * 跳转常用直播详情界面
     *
     * @param type
     *            页面跳转代码 type = 30006
     * @param liveid
     *            跳转直播id (key = liveId)
     */
    @ClassName("com.zendatia.hxsdonline.UI.other.SkipActivity")
    @msgAction(value = "Live_Play")
    void Intent2SkipLiveActivity(@Key(value = "type", defaultValue = "30006") String type,
                                 @Key(value = "liveId", ReceiveKey = "live_id") int liveid);


    /**
     * 跳转个人信息界面
     */
    @ClassName("com.zendatia.hxsdmy.ui.personinfo.PersonInfoActivity")
    @msgAction(value = "PersonInfo")
    void Intent2PersonInfoActivity();

    /**
     * 跳转站内信界面
     */
    @ClassName("com.zendatia.hxsdmy.ui.message.MessageCenterActivity")
    @msgAction(value = "Mine_Message")
    void Intent2MessageCenterActivity();

    /**
     * 跳转消息详情
     */
    @ClassName("com.zendatia.hxsdmy.ui.message.MessageDetailActivity")
    @msgAction(value = "Mine_MessageDetail")
    void Intent2MessageDetailActivity(@Key("msgTitle") String msgTitle, @Key("msgContent") String msgContent);

    /**
     * 跳转消息详情界面(webview)
     *
     * @param url 消息页面url
     */
    @ClassName("com.zendatia.hxsdmy.ui.message.MessageWebDetailActivity")
    void Intent2MessageWebDetailActivity(@Key("url")String url);

    /**
     * 跳转签到界面
     */
    @ClassName("com.zendatia.hxsdmy.ui.signin.SignInActivity")
    @msgAction(value = "Mine_SignIn")
    void Intent2SignInActivity();


    /**
     * 跳转我的二维码界面
     */
    @ClassName("com.zendatia.hxsdmy.ui.other.QRcodeActivity")
    @msgAction(value = "Mine_QRCode")
    void Intent2QRcodeActivity();

    /**
     * 跳转版块帖子列表界面
     */
    @ClassName("com.zendatia.hxsdnbbs.ui.modeldetail.ModelDetialActivity")
    @msgAction(value = "Forum_PostList")
    void Intent2ModelDetialActivity(@Key("forumid") String forumid);

    /**
     * 跳转webview界面，H5支持JSBridge
     *
     * @param url
     *            跳转链接
     */
    @ClassName("com.zendatia.commonbusiness.ui.other.HXSDJSBridgeWebActivity")
    @msgAction(value = "ToAppWebView")
    void Intent2HXSDJSBridgeWebActivity(@Key("url") String url);

    /**
     * 跳转VIP界面
     */
    @ClassName("com.zendatia.hxsdmy.ui.vip.VipActivity")
    @msgAction(value = "Mine_VIPDetail")
    void Intent2VipActivity();

    /**
     * 跳转注册界面
     */
    @ClassName("com.zendatia.hxsdmy.ui.register.RegisterActivity")
    @msgAction(value = "Register")
    void Intent2RegisterActivity();

    /**
     * 跳转站内消息主界面
     */
    @ClassName("com.zendatia.commonbusiness.ui.SiteMessage.conversationActivity")
    @msgAction(value = "Conversation")
    void Intent2conversationActivity();

}
