package com.solbedex.example.mars_era_networkers.Employment_class_video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.solbedex.example.mars_era_networkers.Employment_cclass.before.Down_Activity;
import com.solbedex.example.mars_era_networkers.R;
import com.umeng.analytics.MobclickAgent;

/**
 * An employment-class course's videos (OneFragment, extras jy_course_id and jyb_Entity) under the
 * player, with a button that opens the course's videos to download (Down_Activity). The preview
 * pictures iv_top and iv_top_buttom cover the player until a video is chosen; a video streams from
 * the video server that "bokecc.server" names.
 */
public class OneActivity extends FragmentActivity {
	public ImageView iv_top, iv_top_buttom;
	/** The row playing. */
	public int pgroup = -1;
	private VideoView videoView;
	private TextView title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legacy_one);
		iv_top = (ImageView) findViewById(R.id.iv_top);
		iv_top_buttom = (ImageView) findViewById(R.id.iv_top_buttom);
		iv_top.setImageResource(R.drawable.ic_launcher);
		title = (TextView) findViewById(R.id.legacy_one_title);
		videoView = new VideoView(this);
		((FrameLayout) findViewById(R.id.legacy_one_video)).addView(videoView,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 480));
		findViewById(R.id.legacy_one_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.legacy_one_download).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(OneActivity.this, Down_Activity.class)
						.putExtra("course_id_poup", getIntent().getStringExtra("jy_course_id"))
						.putExtra("jyb_Entity", getIntent().getSerializableExtra("jyb_Entity")));
			}
		});
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.legacy_one_content, new OneFragment()).commit();
		}
	}

	/** Stops the video playing, before another one starts. */
	public void stopPlayback() {
		videoView.stopPlayback();
	}

	/** Plays the video with this cloud id. */
	public void initPlayInfo(String title, String cloudId) {
		this.title.setText(title);
		String server = System.getProperty("bokecc.server", "https://p.bokecc.example");
		videoView.setVideoURI(Uri.parse(server.replaceAll("/$", "") + "/video/" + cloudId));
		videoView.start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
