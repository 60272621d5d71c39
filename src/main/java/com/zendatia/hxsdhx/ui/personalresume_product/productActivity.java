/*
 * Shows the user's employment-work score screen. The intent extra isupload chooses the starting
 * state: 0 shows the not-uploaded placeholder at once, and any other value shows a loading view
 * and asks the presenter for the score using the current token. The presenter answers through
 * getProductScoreSuccess, which fills in the score or falls back to the placeholder when the
 * result is empty. It can also answer through showHttpMessage, which offers a retry that repeats
 * the same request.
 */
package com.zendatia.hxsdhx.ui.personalresume_product;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class productActivity extends HX_BaseActivity<productPresenter, productModel> implements productContract.View {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.txt_type)
    TextView txtType;
    @BindView(R.id.img_score)
    ImageView imgScore;
    @BindView(R.id.txt_score)
    TextView txtScore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_product;
    }

    @OnClick(R.id.img_back)
    public void onBack(View v) {
        finish();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("就业作品");
        // getIntExtra returns its default of 0 when the extra is absent, so an intent without
        // isupload takes the placeholder branch and makes no network call.
        if (getIntent().getIntExtra("isupload", 0) == 0) {
            llContent.setVisibility(View.VISIBLE);
            txtType.setText("未上传");
            // Here the score text stays empty, whereas an empty server result in
            // getProductScoreSuccess shows "+".
            txtScore.setText("");
            imgScore.setImageResource(R.mipmap.product_add);
            emptyLayout.setGone();
        } else {
            llContent.setVisibility(View.GONE);
            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
            mPresenter.getProductScore(UserInfoModel.getInstance().getToken());
        }
    }

    @Override
    public void getProductScoreSuccess(String result) {
        emptyLayout.setGone();
        llContent.setVisibility(View.VISIBLE);
        // TextUtils.isEmpty treats null and "" the same way, so both are shown as nothing
        // uploaded.
        if (TextUtils.isEmpty(result)) {
            txtType.setText("未上传");
            imgScore.setImageResource(R.mipmap.product_add);
            txtScore.setText("+");
        } else {
            txtType.setText("作业成绩");
            imgScore.setImageResource(R.mipmap.product_score_bg);
            txtScore.setText(result);
        }
    }

    @Override
    public void showHttpMessage(String message) {
        // On failure the loading view gives way to an error view that retries, and this toast appears.
        emptyLayout.showDealView(DealViewFactory.DealViewType.Error, "点击重试", v -> {
            // The retry puts the loading view back before it re-requests, the same as the initView
            // path.
            emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, null);
            mPresenter.getProductScore(UserInfoModel.getInstance().getToken());
        });
        ToastUtil.show(this, message);
    }
}
