/*
 * Shows the app name and a fixed version line, with a back button that finishes the screen;
 * onResume and onPause report the screen to the analytics agent.
 */
package com.solbedex.example.mars_era_networkers.setting.all;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solbedex.example.mars_era_networkers.R;
import com.umeng.analytics.MobclickAgent;

/** About: the app's name and version (the version the requests send, 1.7.2). */
public class GuanyuActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legacy_guanyu);
		((TextView) findViewById(R.id.legacy_guanyu_text)).setText(getString(R.string.app_name) + "\n版本 1.7.2");
		findViewById(R.id.legacy_guanyu_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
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
