/*
 * Shows the user's resume as a list and reloads it whenever a resume-update event arrives. The
 * first load starts in initView behind a loading view, and later reloads come from EventBus behind
 * a progress dialog. Success and failure both hide the loading view. The loaded resume is kept for
 * the preview button, which opens a preview only once data is present.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.resumeEntity;
import com.zendatia.hxsdhx.ui.personalresume_resumePreview.resumePreviewActivity;
import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class resumeActivity extends HX_BaseActivity<resumePresenter, resumeModel> implements resumeContract.View {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_top_right)
    Button btnTopRight;

    @BindView(R.id.rv_resume)
    RecyclerView rvResume;
    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;


    private resumeEntity rEntity;

    private resumeAdapter adapter;

    private ProgressDialog mProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resume;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("个人简历");
        btnTopRight.setVisibility(View.VISIBLE);
        btnTopRight.setText("预览");

        emptyLayout.showDealView(DealViewFactory.DealViewType.Loading, "正在加载数据");
        mPresenter.getResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only while started, so an update posted while another screen is on top is
        // held as a sticky event and delivered on return.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sticky delivery hands the last posted update to the activity on the main thread as soon as
     * it registers.
     */
    @Subscribe(threadMode = ThreadMode.MainThread, sticky = true)
    public void onMessageEvent(EventBus_resume_update bus_resume_update) {
        mProgressDialog = new ProgressDialog(this).createDialog(this);
        mProgressDialog.setMessage("正在获取数据");
        mProgressDialog.show();
        mPresenter.getResume();

        // Removing the sticky event stops it from triggering another reload on the next onStart.
        EventBus.getDefault().removeStickyEvent(bus_resume_update);
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    public void showHttpMessage(String errorMessage) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Hides the loading view on failure as well, so a failed first load does not leave the
        // spinner showing.
        emptyLayout.setGone();
        ToastUtil.show(this, errorMessage);

    }

    @Override
    public void getResumeSuccess(resumeEntity rEntity) {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        emptyLayout.setGone();

        this.rEntity = rEntity;

        // A new layout manager and adapter are built for each result, so a reload replaces the
        // whole list.
        rvResume.setLayoutManager(new LinearLayoutManager(this));
        adapter = new resumeAdapter(this, rEntity);
        rvResume.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.btn_top_right)
    public void onTopRight(View view) {
        // rEntity is null until the first load succeeds.
        if (rEntity != null) {
            Intent intent = new Intent(mContext, resumePreviewActivity.class);
            intent.putExtra("resumeEntity", rEntity);
            mContext.startActivity(intent);
        } else {
            ToastUtil.show(this, "正在加载数据,请稍后再点");
        }
    }
}
