/*
 * Shows a screen with a fixed title text and a back image that closes the activity.
 * ButterKnife.bind has to run after setContentView so that txt_title and img_back can be found.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendatia.hxsdhx.R;

public class CourseExpireActivity extends AppCompatActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_expire);
        ButterKnife.bind(this);
        txtTitle.setText("示例教育特训营");
    }

    //关闭
    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }
}
