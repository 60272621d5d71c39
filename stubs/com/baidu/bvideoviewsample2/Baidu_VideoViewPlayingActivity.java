/*
 * Stand-in for the Baidu media player sample's playing screen (a video player that can't be had):
 * no video is decoded; the screen shows the stream it was given (the data Uri, or the "hls_url"
 * extra) and a button that closes it.
 */
package com.baidu.bvideoviewsample2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Baidu_VideoViewPlayingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView source = new TextView(this);
        source.setText(getIntent().getData() != null ? getIntent().getData().toString()
                : String.valueOf(getIntent().getStringExtra("hls_url")));
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(source);
        root.addView(close);
        setContentView(root);
    }
}
