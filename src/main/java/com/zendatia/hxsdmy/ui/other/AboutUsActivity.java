/*
 * Shows a fixed title and the version name from AppUtils on the about layout, and closes when the
 * back image is tapped.
 */
package com.zendatia.hxsdmy.ui.other;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Common.AppUtils;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends MY_BaseActivity {

    /**
     * Names the layout whose views initView looks up by id; each id used there must exist in it,
     * or findViewById returns null and the following call fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.txt_title)).setText("关于我们");
        ((TextView) findViewById(R.id.txt_version)).setText("版本 " + AppUtils.getVersionName(this));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
