/*
 * Shows the job-recommendation settings screen. It loads a summary with the user's token, then
 * lets the user switch recommendation on or off and open the resume, profile or product editors.
 * Requests go through the presenter and model, which call back into getContentSuccess or
 * showHttpMessage. The loaded entity is shared state that the switch and both edit buttons read,
 * so the content stays hidden until the first load succeeds. A progress dialog is created for each
 * toggle, and the shared message callback dismisses it.
 */
package com.zendatia.hxsdhx.ui.personalresume_recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.recommendEntity;
import com.zendatia.hxsdhx.ui.personalresume_product.productActivity;
import com.zendatia.hxsdhx.ui.personalresume_profileInfo.profileInfoActivity;
import com.zendatia.hxsdhx.ui.personalresume_resume.resumeActivity;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class recommendActivity extends HX_BaseActivity<recommendPresenter, recommendModel> implements recommendContract.View {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.cbtn_recommend)
    Switch cbtnRecommend;
    @BindView(R.id.btn_edit_resume)
    Button btnEditResume;

    /**
     * Set only by getContentSuccess and null until the first load succeeds; showHttpMessage uses
     * this to tell a failed load from a failed toggle.
     */
    private recommendEntity entity;
    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("就业推荐");

        // Content stays hidden until data arrives, so no control that reads entity can be clicked
        // before it is set.
        llContent.setVisibility(View.GONE);
        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
        mPresenter.getContent(UserInfoModel.getInstance().getToken());
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.cbtn_recommend)
    public void onCbtnRecommend(View view) {
        // Only a user with an existing resume (flag 1) may change the setting. The switch has
        // already toggled itself when this click arrives, so its new state is the one that gets
        // sent.
        if (entity.getIsexistresume() == 1) {
            mProgressDialog = new ProgressDialog(this).createDialog(this);
            mProgressDialog.setMessage("正在提交数据");
            mProgressDialog.show();
            // Checked maps to 1 and unchecked to 0, so turning the switch on sends recommendjob 1.
            int recommendjob = 0;

            if (cbtnRecommend.isChecked()) {
                recommendjob = 1;
            }

            mPresenter.reviseRecommendjob(UserInfoModel.getInstance().getToken(), recommendjob);
        } else {
            // Undoes the toggle the Switch made before this handler ran, so the control keeps its
            // previous state.
            cbtnRecommend.setChecked(!cbtnRecommend.isChecked());
            ToastUtil.show(this, "请先完善简历");
        }


    }

    @OnClick(R.id.btn_edit_resume)
    public void onEditResume(View view) {
        // Flag 0 means there is no resume yet, so the user starts at profile info; otherwise the
        // existing resume opens.
        if (entity.getIsexistresume() == 0) {
            Intent intent = new Intent(this, profileInfoActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, resumeActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_edit_product)
    public void onEditProduct(View view) {
        Intent intent = new Intent(this, productActivity.class);
        intent.putExtra("isupload", entity.getIsupload());
        startActivity(intent);
    }

    @Override
    public void getContentSuccess(recommendEntity entity) {
        emptyLayout.setGone();
        llContent.setVisibility(View.VISIBLE);

        // Stored before the views update, because the click handlers and showHttpMessage read it.
        this.entity = entity;

        if (entity.getIsexistresume() == 1) {
            btnEditResume.setText("已填写");
        } else {
            btnEditResume.setText("未填写");
        }

        if (entity.getRecommendjob() == 1) {
            cbtnRecommend.setChecked(true);
        } else {
            cbtnRecommend.setChecked(false);
        }
    }

    @Override
    public void showHttpMessage(String errorMessage) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // A failed load leaves no entity, so the loading view gives way to an error view that retries.
        if (entity == null) {
            emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", v -> {
                emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
                mPresenter.getContent(UserInfoModel.getInstance().getToken());
            });
        }
        ToastUtil.show(this, errorMessage);
    }
}
