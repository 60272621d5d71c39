/*
 * Runs the main screen. It shows one of three states: a login prompt, a no-enrollment prompt, or a
 * class panel filled from the list the presenter returns. refushData starts each load, and
 * getClassListSuc makes the first class the current one; the name popup can switch it later. Every
 * class feature handler reads its class id from that current entry once its login, class and state
 * checks pass. A sticky login event reloads the data and finishes a training-hall entry that was
 * waiting on login, and unread-count events switch the message badge.
 */
package com.zendatia.hxsdhx.ui.mainframe;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.EventBus_ConversationMessageCount;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.commonbusiness.ui.entity.EventBus_LoginSuccess;
import com.zendatia.commonbusiness.ui.other.WebDetailActivity;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseFragment;
import com.zendatia.hxsdhx.data.entity.ClassListEntity;
import com.zendatia.hxsdhx.ui.TrainingTattalion.TrainingHallActivity;
import com.zendatia.hxsdhx.ui.attendance.AttendanceActivity;
import com.zendatia.hxsdhx.ui.course.CourseActivity;
import com.zendatia.hxsdhx.ui.feedback.FeedBackActivity;
import com.zendatia.hxsdhx.ui.fiveworks.FiveWorksActivity;
import com.zendatia.hxsdhx.ui.friend.FriendActivity;
import com.zendatia.hxsdhx.ui.grade.GradeActivity;
import com.zendatia.hxsdhx.ui.personalresume_recommend.recommendActivity;
import com.zendatia.hxsdhx.ui.technicalsupport.TechnicalSupportActivity;
import com.zendatia.hxsdhx.view.OnPoPItemMoreFiledClickLinstener;
import com.zendatia.hxsdhx.view.PopupWindowClass;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.BadgeView.BadgeImageView;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.pluginslibrary.PlugInsMnager.aop.annotation.Trace;
import com.zendatia.pluginslibrary.PlugInsMnager.router.AppRouter;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HXMainFragment extends HX_BaseFragment<HXMainPresenter, HXMainModel> implements HXMainContract.View {

    @BindView(R.id.img_msg)
    BadgeImageView btnMessage;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    @BindView(R.id.ll_topclass)
    LinearLayout llTopClass;
    @BindView(R.id.img_icon)
    CircleImageView imgIcon;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.txt_data)
    TextView txtData;
    @BindView(R.id.txt_classno)
    TextView txtClassno;
    @BindView(R.id.txt_kaoqin)
    TextView txtKaoqin;

    //loading窗
    private ProgressDialog mProgressDialog;
    /**
     * Holds the classes offered by the name popup. refushData empties it and getClassListSuc
     * refills it, so between a reload and the response the popup has nothing to offer.
     */
    private List<ClassListEntity> classEntities = new ArrayList<>();
    /**
     * Holds the class the panel shows and the feature buttons act on. It stays null from a reload
     * until a non-empty list arrives, and every class check treats null as "no class".
     */
    private ClassListEntity currentEntity;
    /**
     * Set only by onEnter before it sends the user to login, and read by the login-event handler.
     */
    private boolean isReciveLoginEvent = false;//是否收到登录成功事件
    public static HXMainFragment newInstance() {
        return new HXMainFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hxmain;
    }

    @Override
    public void initView(View view) {

        // refushData runs before EventBus registration, so a sticky login event delivered while
        // registering sees the presenter and views already set up.
        this.txtTitle.setText("云帆");
        refushData();
        // Registered once the views and presenter are ready, since a pending sticky login event
        // is delivered during registration; paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * 刷新数据
     */
    private void refushData() {
        // Emptying the list first means a reload never leaves the popup showing classes from an
        // earlier account.
        classEntities.clear();
        if (UserInfoModel.getInstance().isLogin()) {
            // When logged in, the panel is shown at once with placeholder text, and the
            // presenter's answer then replaces it or switches to the no-class prompt.
            currentEntity=null;
            setClassShow(currentEntity);
            mPresenter.getClassList(String.valueOf(UserInfoModel.getInstance().getToken()));
        } else {
            showNoLogin();
        }
    }

    @Override
    public void getClassListSuc(List<ClassListEntity> classEntities) {
        this.classEntities.clear();
        if (!classEntities.isEmpty()) {
            for (ClassListEntity classEntity : classEntities) {
                this.classEntities.add(classEntity);
            }
            this.currentEntity = this.classEntities.get(0);
            setClassShow(currentEntity);
        }
        // Also covers the case where nothing was added: an empty response swaps the placeholder
        // panel for the no-enrollment prompt.
        if (this.classEntities.isEmpty()) {
            showNoClass();
        }
    }


    //显示未登录提示信息
    private void showNoLogin() {
        // Each call replaces the action button's listener, so the same button means "log in" here
        // and "enquire" in showNoClass.
        rlTop.setVisibility(View.VISIBLE);
        llTopClass.setVisibility(View.GONE);

        this.txtTip.setText("请登录后查看线下课程信息");
        this.txtLogin.setText("去登录");
        this.txtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2LoginLoginActivity();
            }
        });
    }

    //显示无班级提示信息
    private void showNoClass() {
        // Uses the same top area and button as the login prompt, with a different text and a
        // listener that opens a web page.
        rlTop.setVisibility(View.VISIBLE);
        llTopClass.setVisibility(View.GONE);
        this.txtTip.setText("没找到您的报名记录，线下课程了解下？");
        this.txtLogin.setText("咨询报名");
        this.txtLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),  WebDetailActivity.class);
                intent.putExtra("title", "云帆教育");
                intent.putExtra("url", "http://m.yunfan.example");
                startActivity(intent);
            }
        });
    }

    /**
     * 设置班级数据
     *
     * @param classListEntity
     */
    private void setClassShow(ClassListEntity classListEntity) {
        rlTop.setVisibility(View.GONE);
        llTopClass.setVisibility(View.VISIBLE);
        this.currentEntity = classListEntity;
        // A null class gets placeholder text, but the icon is not touched and keeps whatever image
        // it last loaded.
        if(classListEntity == null){
            txtName.setText("");
            txtData.setText("-");
            txtClassno.setText("-");
            txtKaoqin.setText("-");
        }else {
            txtName.setText(classListEntity.getClassTitle());
            // Builds "start-end" from the two times, each passed through DateTimeUtil.replaceTime.
            txtData.setText(DateTimeUtil.replaceTime(classListEntity.getClassBeginTime()) + "-" + DateTimeUtil.replaceTime(classListEntity.getClassEndTime()));
            txtClassno.setText(classListEntity.getClassroom() + "");
            txtKaoqin.setText(classListEntity.getSignOutLabel());
            Glide.with(this).load(classListEntity.getClassImg()).apply(GildeOptions.getIconOptions()).into(imgIcon);
        }
    }

    @Override
    public void getClassListErr(String err) {

    }

    /**
     * 登录成功事件
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_LoginSuccess eventBus_loginSuccess) {
        refushData();
        // The flag is cleared before entering, so a second login event opens the training hall
        // only after another onEnter has set the flag again.
        if(isReciveLoginEvent){
            isReciveLoginEvent = false;
            EnterTrainingHall();
        }
        // Removes the sticky event after handling it, so a later registration, such as a recreated
        // view, does not reload again for the same login.
        EventBus.getDefault().removeStickyEvent(eventBus_loginSuccess);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the pending entry each time the fragment starts, so the login handler enters the
        // training hall only if its event arrives before the next onStart.
        isReciveLoginEvent = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop reaching views that ButterKnife
        // has unbound.
        EventBus.getDefault().unregister(this);
    }

    //刷新消息未读量
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(EventBus_ConversationMessageCount event_conversationMessageCount) {
        // Any count above zero shows the badge; zero or a negative count hides it.
        if (event_conversationMessageCount.getMsgCount() > 0) {
            btnMessage.setBadgeShown(true);
        } else {
            btnMessage.setBadgeShown(false);
        }
    }



    @OnClick(R.id.btn_enter)
    public void onEnter(View view) {
        // Here login is judged by token length rather than isLogin: a token under five characters
        // counts as logged out.
        if (UserInfoModel.getInstance().getToken().length() < 5) {
            isReciveLoginEvent = true;
            // Sets the flag first so the login handler can finish the entry. This route passes no
            // callback name, unlike onMessage.
            AppRouter.RouterGo("Login", "");
            return;
        }
        EnterTrainingHall();
    }

    private void EnterTrainingHall(){
        Intent intent=new Intent(getActivity(), TrainingHallActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.img_search)
    public void onViewSearch() {
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2SearchActivity();
    }
    /**
     * Its name matches the string onMessage gives AppRouter.addRouterCallMethod.
     */
    public void onMessageLoginBack(){
        // Removes its own registration first, so it acts only once for each login request.
        AppRouter.removeRouterClassMethod(getClass().getName());
        // Opens the conversation list only if the login actually succeeded; otherwise it does
        // nothing.
        if (UserInfoModel.getInstance().isLogin()) {
            new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2conversationActivity();
        }
    }
    @OnClick(R.id.img_msg)
    public void onMessage(View view) {
        if (!UserInfoModel.getInstance().isLogin()) {
            // Registers this fragment's class name and the name of onMessageLoginBack before
            // leaving for login.
            AppRouter.addRouterCallMethod(getClass().getName(), "onMessageLoginBack");
            AppRouter.RouterGo("Login", "");
            return;
        }
        new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2conversationActivity();

    }


    /**
     * 显示班级选择窗
     */
    @OnClick(R.id.txt_name)
    public void onViewNameClicked() {
        // With no current class, the toast explains why and no popup opens.
        if(!toastNoClass()){
            return;
        }
        PopupWindowClass pwc = new PopupWindowClass(getActivity(), classEntities);
        pwc.setOnPoPItemClickLinstener(new OnPoPItemMoreFiledClickLinstener() {
            @Override
            public void OnItemClick(Object obj, int pos) {
                // The popup hands back an Object, so it is cast to ClassListEntity and shown as
                // the new current class.
                setClassShow((ClassListEntity) obj);
            }
        });
        pwc.show(getActivity());
    }

    /**
     * 课程表回调
     */
    @OnClick(R.id.txt_kechengbiao)
    public void onViewKeChenBiaoClicked() {
        // The course-schedule, homework, attendance, five-star-works, support, feedback, students
        // and resume handlers all gate the same way: login first, then a current class, then a
        // started class. Each check returns early, so currentEntity is non-null by the time the
        // intent is built.
        if(!UserInfoModel.getInstance().isLogin()){
            new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2LoginLoginActivity();
            return;
        }

        if(!toastNoClass()){
            return;
        }
        if(!toastNoStart()){
            return;
        }

        Intent intent=new Intent(getActivity(), CourseActivity.class);
        // The class id goes across as a string, and this screen also receives the class title.
        intent.putExtra("classId",String.valueOf(currentEntity.getClassId()));
        intent.putExtra("classTitle",currentEntity.getClassTitle());
        startActivity(intent);
    }


    /**
     * 做业回调
     */
    @OnClick(R.id.txt_zuoye)
    public void onViewZuoYeClicked() {
        if(!UserInfoModel.getInstance().isLogin()){
            new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2LoginLoginActivity();
            return;
        }

        if(!toastNoClass()){
            return;
        }
        if(!toastNoStart()){
            return;
        }

        Intent intent=new Intent(getActivity(), GradeActivity.class);
        intent.putExtra("classId",String.valueOf(currentEntity.getClassId()));
        startActivity(intent);
    }

    /**
     * 考勤打卡回调
     */
    @OnClick(R.id.txt_kaoqingdaka)
    public void onViewKaoQinDaKaClicked() {
        if(!UserInfoModel.getInstance().isLogin()){
            new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2LoginLoginActivity();
            return;
        }

        if(!toastNoClass()){
            return;
        }
        if(!toastNoStart()){
            return;
        }

        Intent intent=new Intent(getActivity(), AttendanceActivity.class);
        intent. putExtra("classId",String.valueOf(currentEntity.getClassId()));
        startActivity(intent);
    }

    /**
     * 五星作品回调
     */
    @OnClick(R.id.txt_wuxiangzuopin)
    public void onViewWuXingZuoYeClicked() {
        if(!UserInfoModel.getInstance().isLogin()){
            new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2LoginLoginActivity();
            return;
        }

        if(!toastNoClass()){
            return;
        }
        if(!toastNoStart()){
            return;
        }

        Intent intent=new Intent(getActivity(), FiveWorksActivity.class);
        intent.putExtra("classId",String.valueOf(currentEntity.getClassId()));
        startActivity(intent);
    }

    /**
     * 技术支持
     */
    @OnClick(R.id.txt_jishuzhichi)
    public void onViewJiShuZhiChiClicked() {
        if(!UserInfoModel.getInstance().isLogin()){
            new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2LoginLoginActivity();
            return;
        }

        if(!toastNoClass()){
            return;
        }
        if(!toastNoStart()){
            return;
        }
        // Support and feedback also require the class state not to be 6, which other handlers
        // allow.
        if(!toastEndClass()){
            return;
        }
        Intent intent=new Intent(getActivity(), TechnicalSupportActivity.class);
        intent.putExtra("classId",String.valueOf(currentEntity.getClassId()));
        // The longitude value is passed under the key "location", cast to Serializable for
        // putExtra; the scope goes under its own key.
        intent.putExtra("location", (Serializable) currentEntity.getLongitude());
        intent.putExtra("scope",currentEntity.getScope());
        startActivity(intent);

    }

    /**
     * 意见反馈回调
     */
    @OnClick(R.id.txt_feedback)
    public void onViewFeedBackClicked() {
        if(!UserInfoModel.getInstance().isLogin()){
            new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2LoginLoginActivity();
            return;
        }

        if(!toastNoClass()){
            return;
        }
        if(!toastNoStart()){
            return;
        }
        if(!toastEndClass()){
            return;
        }

        Intent intent=new Intent(getActivity(), FeedBackActivity.class);
        // Feedback sends only the class id, although it passes the same extra checks as support.
        intent.putExtra("classId",String.valueOf(currentEntity.getClassId()));
        startActivity(intent);
    }

    /**
     * 班级组回调
     */
    @OnClick(R.id.txt_students)
    public void onViewStudentsClicked() {
        if(!UserInfoModel.getInstance().isLogin()){
            new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2LoginLoginActivity();
            return;
        }

        if(!toastNoClass()){
            return;
        }
        if(!toastNoStart()){
            return;
        }

        Intent intent=new Intent(getActivity(), FriendActivity.class);
        intent.putExtra("classId",String.valueOf(currentEntity.getClassId()));
        // The title is sent under "className" here, while the course screen receives it under
        // "classTitle".
        intent.putExtra("className",currentEntity.getClassTitle());
        startActivity(intent);
    }


    @OnClick(R.id.txt_resume)
    public void onResume(View v) {
        if(!UserInfoModel.getInstance().isLogin()){
            new LiteRouter.Builder().build().create(IntentServiceWX.class, getActivity()).Intent2LoginLoginActivity();
            return;
        }

        if(!toastNoClass()){
            return;
        }
        if(!toastNoStart()){
            return;
        }

        // Although it needs a started class, this screen receives no class id.
        Intent intent=new Intent(getActivity(), recommendActivity.class);
        startActivity(intent);
    }



    /**
     * 提示未选择班级
     */
    @Trace
    private boolean toastNoClass() {
        if (currentEntity == null) {
            ToastUtil.show(getActivity(), "请先报名线下班级！");

            return false;
        }
        return true;
    }

    /**
     * 提示课程未开始
     * @return
     */
    private boolean toastNoStart(){
        // Returns false without a toast when there is no class, relying on toastNoClass having
        // already told the user.
        if(currentEntity == null){
            return false;
        }
        // A class whose state is 0 is refused with a toast; any other state passes this check.
        if(currentEntity.getClassState() == 0){
            ToastUtil.show(getActivity(), "此信息需开课后查看!");
            return false;
        }
        return true;
    }

    /**
     * 提示课程已毕业
     * @return
     */
    private boolean toastEndClass(){
        if(currentEntity == null){
            return false;
        }
        // A class whose state is 6 is refused with a toast; any other state passes.
        if(currentEntity.getClassState() == 6){
            ToastUtil.show(getActivity(), "班级已结课，无法执行此操作!");
            return false;
        }
        return true;
    }
}
