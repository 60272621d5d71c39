/*
 * Shows the points guide. onCreate sets the title and calls getScoreRule, which asks the server
 * for HTML rule text and renders it in a WebView once it arrives. btn_generate_code opens
 * ScoreInviteActivity, and img_back closes this screen.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.apigateway.ApiRequest;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.HXNetworkData;

import rx.Subscriber;

public class ScoreRuleActivity extends AppCompatActivity {
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.txt_content)
    WebView txtContent;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_rule);
        ButterKnife.bind(this);

        txtTitle.setText("积分攻略");
        getScoreRule();
    }

    @OnClick(R.id.img_back)
    public void onBack(View view) {
        finish();
    }

    @OnClick(R.id.btn_generate_code)
    public void onGenerateCode(View view) {
        startActivity(new Intent(this, ScoreInviteActivity.class));
    }

    private void getScoreRule() {
        ApiRequest getScoreRuleRequest = new ApiRequest();
        HXNetworkData.getScoreRule(getScoreRuleRequest, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            // Errors are dropped with no message, so the WebView keeps whatever it showed before.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String result) {
                // An empty or null response leaves the WebView unchanged.
                if (!TextUtils.isEmpty(result)) {
                    // The HTML is loaded as plain UTF-8 text, not as a data URL.
                    txtContent.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                }
            }
        });
    }
}
