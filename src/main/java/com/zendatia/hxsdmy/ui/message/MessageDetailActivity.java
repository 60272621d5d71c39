/*
 * Shows one message's title and content, taken from the launching intent's "msgTitle" and
 * "msgContent" extras; the back image closes the screen.
 */
package com.zendatia.hxsdmy.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.base.MY_BaseActivity;

public class MessageDetailActivity extends MY_BaseActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_tip)
    TextView txtTip;
    @BindView(R.id.txt_content)
    TextView txtContent;


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // This placeholder is overwritten a few lines below; if the extra is absent,
        // getStringExtra returns null and that null is set.
        txtTitle.setText("通知");
        String msgTitle = getIntent().getStringExtra("msgTitle");
        String msgContent = getIntent().getStringExtra("msgContent");

        txtTitle.setText(msgTitle);
        txtContent.setText(msgContent);

    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }


}
