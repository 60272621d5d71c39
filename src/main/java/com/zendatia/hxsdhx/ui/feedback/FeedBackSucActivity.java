/*
 * Confirmation screen shown after a successful save. It sets its title, keeps the classId from the
 * launching intent, and offers either back navigation or a jump to the feedback list with that
 * same classId.
 */
package com.zendatia.hxsdhx.ui.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.ui.feedbacklist.FeedBackListActivity;

/**
 * Extends the base activity without presenter or model types, since this screen makes no request.
 */
public class FeedBackSucActivity extends HX_BaseActivity{

    @BindView(R.id.txt_title)
    TextView txtTitle;
    private String classId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedbacksuc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The title text is set in code here rather than taken from the layout.
        txtTitle.setText("反馈成功");
        classId=getIntent().getStringExtra("classId");
    }
    @OnClick(R.id.img_back)
    public void onViewback(View view) {
        finish();
    }
    @OnClick(R.id.txt_feedbacklist)
    public void onViewCalllist(View view) {
        Intent intent=new Intent(FeedBackSucActivity.this,FeedBackListActivity.class);
        intent.putExtra("classId",classId);
        startActivity(intent);
    }
}
