/*
 * A screen whose only action opens GiftPackageCourseActivity when btn_go_on is clicked. It does
 * not finish itself, so Back returns here.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion.GiftPackage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.ProgressDialog;

public class GiftPackageVipActivity extends AppCompatActivity {

    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_package_vip);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_go_on)
    public void onGoOn(View view){
        // The intent is built with the application context but started from the activity, so the
        // new screen joins this activity's task.
        startActivity(new Intent(getApplicationContext(), GiftPackageCourseActivity.class));
    }


}
