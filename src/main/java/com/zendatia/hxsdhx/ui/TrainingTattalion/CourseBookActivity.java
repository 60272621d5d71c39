/*
 * Shows the details of one training course passed in the Intent and lets the user book it.
 * onCreate reads the TrainingListModel extra into currentModel and fills the labels. The join
 * handler shows a progress dialog and sends the user id, live-session id and start time through
 * HXNetworkData.subscribeLive. A non-empty response counts as success: the handler posts a
 * CourseBookModel event on the default EventBus. It then opens CourseBookResultActivity with the
 * same model and with the response string as its shareUrl extra.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;
import com.zendatia.hxsdhx.data.entity.TrainingListModel;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;

import de.greenrobot.event.EventBus;

import rx.Subscriber;

/**
 * Description: 课程预约界面
 */

public class CourseBookActivity extends AppCompatActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_action_name)
    TextView txtActionName;
    @BindView(R.id.txt_course_name)
    TextView txtCourseName;
    @BindView(R.id.txt_start_time)
    TextView txtStartTime;
    @BindView(R.id.txt_score_reduce)
    TextView txtScore;
    private TrainingListModel currentModel;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_book);
        // Binding must come after setContentView, because the bound views are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        txtTitle.setText("课程预约");
        // Without the extra, currentModel stays null and the labels keep their layout text; onJoin
        // checks for that null before it makes any request.
        if (getIntent().hasExtra("TrainingListModel")) {
            currentModel = getIntent().getParcelableExtra("TrainingListModel");
            txtActionName.setText(currentModel.getCourse_title());
            txtCourseName.setText("《" + currentModel.getZhibo_title() + "》");
            txtStartTime.setText("开课时间:" + currentModel.getStart_time());
            txtScore.setText("消耗积分:" + currentModel.getIntegral_values());
        } else {
            ToastUtil.show(this, "进入错误");
        }
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.btn_join)
    public void onJoin(View view) {
        if (currentModel == null) {
            ToastUtil.show(this, "进入错误");
            return;
        }
        // The dialog is kept in a field so that both onError and onNext can dismiss it when the
        // request ends.
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("请稍后");
        mProgressDialog.show();
        ApiRequest request = new ApiRequest();
        // Concatenating with an empty string turns the id into the String that addQuery takes.
        request.addQuery("user_id", "" + UserInfoModel.getInstance().getSso_user_id());
        request.addQuery("zhibo_id", String.valueOf(currentModel.getZhibo_id()));
        request.addQuery("start_time", currentModel.getStart_time());
        HXNetworkData.subscribeLive(request, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                ToastUtil.show(CourseBookActivity.this, "预约失败");
            }

            @Override
            public void onNext(String s) {
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                // A null or empty body is treated as a failed booking; any other text is passed on
                // as the share link.
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.show(CourseBookActivity.this, "预约失败");
                } else {
                    ToastUtil.show(CourseBookActivity.this, "预约成功");
                    // Posted before the result screen starts, so any subscriber registered for
                    // CourseBookModel learns of the booking; the event carries no data.
                    EventBus.getDefault().post(new CourseBookModel());
                    Intent intent = new Intent(CourseBookActivity.this, CourseBookResultActivity.class);
                    intent.putExtra("TrainingListModel", currentModel);
                    intent.putExtra("shareUrl", s);
                    startActivity(intent);
                }
            }
        });
    }
}
