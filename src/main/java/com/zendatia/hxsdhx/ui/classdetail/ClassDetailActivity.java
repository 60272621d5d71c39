/*
 * Shows one class's details for the current user and a swipeable cover flow of classmates.
 * initView reads the class id from the launching intent, wires the cover flow to an adapter that
 * shares studentEntities, shows a loading view and asks the presenter for the detail. The
 * presenter answers through getClassDetailSuc or getClassDetailErr, and the retry on the error
 * view repeats the same request. On success initData fills the header and progress, appends the
 * classmates and selects the middle one; that selection drives the name and label overlay through
 * the selection listener. The click handlers open the attendance, course, grade and friend
 * screens, each given the class id as a string.
 */
package com.zendatia.hxsdhx.ui.classdetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.ClassDetailEntity;
import com.zendatia.hxsdhx.data.entity.StudentEntity;
import com.zendatia.hxsdhx.ui.attendance.AttendanceActivity;
import com.zendatia.hxsdhx.ui.course.CourseActivity;
import com.zendatia.hxsdhx.ui.friend.FriendActivity;
import com.zendatia.hxsdhx.ui.grade.GradeActivity;
import com.zendatia.hxsdhx.view.galley.FancyCoverFlow;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：课程详情类
 */

public class ClassDetailActivity extends HX_BaseActivity<ClassDetailPresenter,ClassDetailModel> implements ClassDetailContract.View {
    @BindView(R.id.img_icon)
    CircleImageView imgIcon;
    @BindView(R.id.txt_classname)
    TextView txtClassname;
    @BindView(R.id.txt_classdate)
    TextView txtClassdate;
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.pb_progressbar)
    ProgressBar pbProgressbar;
    @BindView(R.id.txt_attenlist)
    TextView txtAttenlist;
    @BindView(R.id.txt_studystate)
    TextView txtStudystate;
    @BindView(R.id.txt_stuname)
    TextView txtStuname;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.txt_flabel)
    TextView txtFlabel;
    @BindView(R.id.img_flabel)
    ImageView imgFlabel;
    @BindView(R.id.txt_studypercent)
    TextView txtStudypercent;
    @BindView(R.id.fcf_friend)
    FancyCoverFlow fcfFriend;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;

    /**
     * Parsed once from the intent extra, then turned back into a string for the presenter and for
     * every screen this one opens.
     */
    private int classId;
    /**
     * Set only in getClassDetailSuc; onCourselist and onFriendlist read the class title from it.
     */
    private ClassDetailEntity detailEntity;
    /**
     * This same list instance is handed to galleyAdapter, so items appended in initData reach the
     * cover flow after notifyDataSetChanged.
     */
    private List<StudentEntity> studentEntities=new ArrayList<StudentEntity>();
    ClassDetailGalleyAdapter galleyAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.activity_class_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The "classId" extra must be a decimal integer string; if it is missing or not numeric,
        // parseInt throws and the screen fails to start.
        classId=Integer.parseInt(getIntent().getStringExtra("classId"));
        // The adapter is built while the list is still empty, so the cover flow shows nothing
        // until initData appends students.
        galleyAdapter=new ClassDetailGalleyAdapter(this,studentEntities);
        fcfFriend.setAdapter(galleyAdapter);
        //Adjust the style here
        fcfFriend.setUnselectedAlpha(20);
        fcfFriend.setUnselectedSaturation(0.0f);
        fcfFriend.setUnselectedScale(0.67f);
        fcfFriend.setSpacing(0);
        fcfFriend.setMaxRotation(0);
        fcfFriend.setScaleDownGravity(0.2f);
        fcfFriend.setActionDistance(Integer.MAX_VALUE);

        // A tap on an avatar opens that classmate's profile through the router, passing the name,
        // the passport id as a string and "0".
        fcfFriend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IntentServiceWX intentServiceWX = new LiteRouter.Builder().build().create(IntentServiceWX.class, ClassDetailActivity.this);
                intentServiceWX.Intent2PersonShowActivity(studentEntities.get(position).getStudentName()
                        , String.valueOf(studentEntities.get(position).getPassportId()),
                        "0");
            }
        });

        fcfFriend.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into studentEntities, which matches the adapter
                // because both use the same list.
                StudentEntity entity=studentEntities.get(position);
                txtStuname.setVisibility(View.VISIBLE);
                txtStuname.setText(entity.getStudentName());
                imgBg.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(entity.getStudentLabel())){
                    txtFlabel.setVisibility(View.GONE);
                    imgFlabel.setVisibility(View.GONE);
                }else {
                    txtFlabel.setVisibility(View.VISIBLE);
                    imgFlabel.setVisibility(View.VISIBLE);
                    // Only the first comma-separated label is shown. For example, "最勤奋,最学霸" splits
                    // into two parts, so "最勤奋" is used; a label without a comma is used whole.
                    String[] Labels=entity.getStudentLabel().split(",");
                    String label;
                    if (Labels.length>1){
                        label=Labels[0];
                    }else {
                        label=entity.getStudentLabel();
                    }
                    txtFlabel.setText(label);
                    // Labels must match these strings exactly, including the space in "最 帅". A
                    // label with no case here hides imgFlabel.
                    switch (label){
                        case "最 帅":
                            imgFlabel.setImageResource(R.mipmap.img_mars_me);
                            break;
                        case "最勤奋":
                            imgFlabel.setImageResource(R.mipmap.img_mars_industrious);
                            break;
                        case "最学霸":
                            imgFlabel.setImageResource(R.mipmap.img_mars_xueba);
                            break;
                        default:
                            imgFlabel.setVisibility(View.GONE);
                            break;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                txtStuname.setVisibility(View.GONE);
                imgBg.setVisibility(View.GONE);
                txtFlabel.setVisibility(View.GONE);
                imgFlabel.setVisibility(View.GONE);
            }
        });

        // The loading view stays up until one of the two presenter callbacks hides it.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading,null);
        // The token is read from the UserInfoModel singleton at call time, so the retry in
        // getClassDetailErr also picks up the current value.
        mPresenter.getClassDetail(String.valueOf(UserInfoModel.getInstance().getToken()),String.valueOf(classId));
    }

    @Override
    public void getClassDetailSuc(ClassDetailEntity detailEntity) {
        // The loading view is hidden before initData fills the views.
        emptyLayout.setGone();
        this.detailEntity=detailEntity;
        initData();
    }

    @Override
    public void getClassDetailErr(String errorMessage) {
        // The loading view is hidden first, then replaced by an error view whose click shows
        // loading again and reissues the request.
        emptyLayout.setGone();
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading,null);
                mPresenter.getClassDetail(String.valueOf(UserInfoModel.getInstance().getToken()),String.valueOf(classId));
            }
        };
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error,"点击重试",onClickListener);
    }

    @OnClick(R.id.img_back)
    public void onBack(View view){
        finish();
    }

    @OnClick(R.id.txt_attenlist)
    public void onAttenlist(View view){
        Intent intent=new Intent(ClassDetailActivity.this,AttendanceActivity.class);
        intent.putExtra("classId",String.valueOf(classId));
        startActivity(intent);
    }

    /**
     * Passes the title under "classTitle", while onFriendlist passes the same title under
     * "className"; each key must match what its target screen reads.
     */
    @OnClick(R.id.ll_courselist)
    public void onCourselist(View view){
        Intent intent=new Intent(ClassDetailActivity.this,CourseActivity.class);
        intent.putExtra("classId",String.valueOf(classId));
        intent.putExtra("classTitle",detailEntity.getClassInfo().getClassTitle());
        startActivity(intent);
    }

    @OnClick(R.id.ll_gradelist)
    public void onGradelist(View view){
        Intent intent=new Intent(ClassDetailActivity.this,GradeActivity.class);
        intent.putExtra("classId",String.valueOf(classId));
        startActivity(intent);
    }

    @OnClick(R.id.ll_friendlist)
    public void onFriendlist(View view){
        Intent intent=new Intent(ClassDetailActivity.this,FriendActivity.class);
        intent.putExtra("classId",String.valueOf(classId));
        intent.putExtra("className",detailEntity.getClassInfo().getClassTitle());
        startActivity(intent);
    }
    /**
     * Moves the selection one step left unless the first item is already selected, then asks the
     * adapter to redraw its items.
     */
    @OnClick(R.id.img_left)
    public void onLeft(View view){
        if (fcfFriend.getSelectedItemPosition()>0){
            fcfFriend.setSelection(fcfFriend.getSelectedItemPosition()-1);
            galleyAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.img_right)
    public void onRight(View view){
        // The upper bound is size minus one. With an empty list the bound is -1 and the selected
        // position is AdapterView.INVALID_POSITION (-1), so -1 < -1 is false and nothing moves.
        if (fcfFriend.getSelectedItemPosition()<studentEntities.size()-1){
            fcfFriend.setSelection(fcfFriend.getSelectedItemPosition()+1);
            galleyAdapter.notifyDataSetChanged();
        }
    }

    private void initData(){
        // The header icon shows the current user's avatar from UserInfoModel, not an avatar from
        // the class detail.
        Glide.with(this).load(UserInfoModel.getInstance().getAvatar_url()).apply(GildeOptions.getIconOptions()).into(imgIcon);
        txtClassname.setText(detailEntity.getClassInfo().getClassTitle());
        // Produces "begin-end", with each end converted by DateTimeUtil.replaceTime.
        txtClassdate.setText(DateTimeUtil.replaceTime(detailEntity.getClassInfo().getClassBeginTime())+"-"+DateTimeUtil.replaceTime(detailEntity.getClassInfo().getClassEndTime()));
        txtState.setText(detailEntity.getStudentInfo().getSignOutLabel());
        pbProgressbar.setProgress(detailEntity.getStudentInfo().getStudyProgress());
        // The same integer drives the bar and the text; for example, 45 sets the bar to 45 and
        // shows "45%".
        txtStudypercent.setText(detailEntity.getStudentInfo().getStudyProgress()+"%");
        // With a null student list the cover flow stays empty and no overlay is shown.
        if (detailEntity.getStudentList()!=null){
            for (StudentEntity entity:detailEntity.getStudentList()){
                studentEntities.add(entity);
            }
            galleyAdapter.notifyDataSetChanged();
            if (studentEntities.size()!=0){
                // Selects the middle student by integer division: 5 students select index 2, 4
                // students also select index 2, and 1 student selects index 0. The selection fires
                // onItemSelected, which shows that student's overlay.
                fcfFriend.setSelection(studentEntities.size()/2);
            }

        }
    }
}
