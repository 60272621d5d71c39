/*
 * Builds the player screen: a VideoView added in code, a row of tab labels and a pager of three
 * fragments. A launch with isLocalPlay set plays a downloaded file, hides the download button and
 * returns before the tabs and pager are built. Otherwise the button opens Expan with the course's
 * ids and entity. initPlayInfo streams a lesson by cloud id, and initHttpGet reports a play with a
 * signed request.
 */
package com.solbedex.example.mars_era_networkers.play;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bokecc.sdk.mobile.demo.drm.DemoApplication;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.adapter.ViewPageFragmentAdapter;
import com.solbedex.example.mars_era_networkers.download.Expan;
import com.solbedex.example.mars_era_networkers.entity.ChildEntity;
import com.solbedex.example.mars_era_networkers.login.Setting;
import com.solbedex.example.mars_era_networkers.utils.Keystory;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The course player: the video above three tabs (chapters, details, related courses) and a button
 * that opens the course's lessons to download (Expan). Extras: ids (course id), title, price,
 * soEntity; or, for a downloaded video, current_paly_video (ChildEntity), ftitle (its cloud id) and
 * isLocalPlay, played from the download folder through the DRM server.
 * An online video (cloud id) streams from the video server that "bokecc.server" names.
 */
public class MyPlay extends FragmentActivity {
	/**
	 * Labels are in pager order: tapping label i selects page i, so label i must match fragment i
	 * added below.
	 */
	private static final String[] TABS = {"章节", "详情", "相关"};
	/** The course whose lesson plays. */
	public String messageCode;
	/** Group and child of the lesson playing. */
	public int pgroup, pchild;
	private VideoView videoView;
	private TextView tv_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legacy_play);
		// Made in code and added at full width with a height of 480 pixels.
		videoView = new VideoView(this);
		((FrameLayout) findViewById(R.id.legacy_play_video)).addView(videoView,
				new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 480));
		tv_title = (TextView) findViewById(R.id.legacy_play_title);
		tv_title.setText(getIntent().getStringExtra("title"));
		// For a local play the lesson's own title replaces the title extra, and the return skips
		// the pager, the tabs and the download click handler.
		if (getIntent().getBooleanExtra("isLocalPlay", false)) {
			// The extra must be present when isLocalPlay is true, or the getcTilt call below
			// throws.
			ChildEntity video = (ChildEntity) getIntent().getSerializableExtra("current_paly_video");
			tv_title.setText(video.getcTilt());
			playLocal(getIntent().getStringExtra("ftitle"));
			findViewById(R.id.legacy_play_download).setVisibility(View.GONE);
			return;
		}
		findViewById(R.id.legacy_play_download).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the course ids on as listids and forwards soEntity unchanged.
				startActivity(new Intent(MyPlay.this, Expan.class).putExtra("listids", getIntent().getStringExtra("ids"))
						.putExtra("soEntity", getIntent().getSerializableExtra("soEntity")));
			}
		});
		final ViewPager pager = (ViewPager) findViewById(R.id.legacy_play_pager);
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new ZhangjieFragment());
		fragments.add(new XiangqingFragment());
		fragments.add(new XiangguanFragment());
		pager.setAdapter(new ViewPageFragmentAdapter(getSupportFragmentManager(), fragments));
		LinearLayout tabs = (LinearLayout) findViewById(R.id.legacy_play_tabs);
		for (int i = 0; i < TABS.length; i++) {
			final int index = i;
			TextView tab = new TextView(this);
			tab.setText(TABS[i]);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 24, 0, 24);
			tab.setTextColor(Color.DKGRAY);
			tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(index);
				}
			});
			// Width 0 with weight 1 gives each of the three tabs an equal share of the row.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}

	private void playLocal(String cloudId) {
		// Example: cloud id abc gives <external files dir>/CCDownload/abc_definition.pcm.
		File file = new File(getExternalFilesDir(""), "CCDownload/" + cloudId + "_definition.pcm");
		int port = ((DemoApplication) getApplication()).getDrmServerPort();
		videoView.setVideoURI(port > 0 ? Uri.parse("http://127.0.0.1:" + port + Uri.encode(file.getAbsolutePath(), "/"))
				: Uri.fromFile(file));
		videoView.start();
	}

	/** Stops the video playing, before another one starts. */
	public void stopPlayback() {
		videoView.stopPlayback();
	}

	/** Plays the lesson with this cloud id. */
	public void initPlayInfo(String cloudId, String title) {
		tv_title.setText(title);
		String server = System.getProperty("bokecc.server", "https://p.bokecc.example");
		videoView.setVideoURI(Uri.parse(server.replaceAll("/$", "") + "/video/" + cloudId));
		videoView.start();
	}

	/** Counts a play of the video or course with this id (ws/video/play). */
	public void initHttpGet(String id) {
		// A missing userid or tokens value is sent as an empty string.
		Setting st = new Setting(this);
		String udid = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		Map<String, String> map = new HashMap<String, String>();
		map.put("id", id);
		map.put("userid", st.getString("userid", ""));
		map.put("token", st.getString("tokens", ""));
		// params also leaves the sorted query in Keystory.signString, so the URL must be built
		// right after it, before any other signing call.
		String sign = Keystory.params(this, map);
		String url = Keystory.servers + "ws/video/play?" + Keystory.signString + "&sign=" + sign;
		RequestParams params = new RequestParams();
		// Same header layout as the course list request, with this device's id as udid.
		params.addHeader("V-App-Client-Information", "plat:android|ver:1.7.2|device:" + Keystory.devices + "|os:" + Keystory.canshu_os + "|channel_name:" + Keystory.channel_name + "|app_name:hxwx|udid:" + udid);
		new HttpUtils().send(HttpRequest.HttpMethod.GET, url, params, new RequestCallBack<String>() {
			// Success is ignored; only a failure shows a toast.
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(MyPlay.this, "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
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
