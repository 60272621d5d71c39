/*
 * Shows a read-only resume preview for the resumeEntity passed in the starting Intent. initView
 * sets a fixed title, hides the empty layout and reads the parcelable extra. It then gives the
 * entity to a resumePreviewAdapter in a vertical list. The back image finishes the activity.
 */
package com.zendatia.hxsdhx.ui.personalresume_resumePreview;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.data.entity.resumeEntity;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;

public class resumePreviewActivity extends HX_BaseActivity<resumePreviewPresenter, resumePreviewModel> implements resumePreviewContract.View {


    @BindView(R.id.emptyLayout)
    EmptyLayoutFrame emptyLayout;
    @BindView(R.id.rv_resume)
    RecyclerView rvResume;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    private resumeEntity entity;


    @Override
    public int getLayoutId() {
        return R.layout.activity_resume_preview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("个人简历");

        emptyLayout.setGone();
        // If the extra is absent this is null and is still handed to the adapter unchanged.
        entity = getIntent().getParcelableExtra("resumeEntity");

        // The layout manager is set before the adapter so the list can lay out its rows.
        rvResume.setLayoutManager(new LinearLayoutManager(this));
        resumePreviewAdapter previewAdapter = new resumePreviewAdapter(this, entity);
        rvResume.setAdapter(previewAdapter);
        previewAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        this.finish();
    }

}
