/*
 * Confirmation screen shown after a technical-support call is saved. It sets its title, keeps the
 * class id handed over in the intent, and offers back navigation and a link to the call list for
 * that class.
 */
package com.zendatia.hxsdhx.ui.technicalsupport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.base.HX_BaseActivity;
import com.zendatia.hxsdhx.ui.calllist.CallListActivity;

/**
 * 呼叫成功
 *
 */
public class TechnicalCallSucActivity extends HX_BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;


    //班级id
    private String classId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_technicalcallsuc;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        txtTitle.setText("呼叫成功");
        // Stored so the call-list button can pass the same class id on. It stays null if the
        // starting intent had no classId extra.
        classId=getIntent().getStringExtra("classId");
    }

    @OnClick(R.id.img_back)
    public void onViewback(View view) {
        finish();
    }
    @OnClick(R.id.txt_calllist)
    public void onViewCalllist(View view) {
        Intent intent=new Intent(this, CallListActivity.class);
        intent.putExtra("classId",classId);
        startActivity(intent);
    }
}
