/*
 * Adds all five tab fragments to one container in a single transaction, then shows one and hides
 * the rest whenever a tab is picked, so every fragment stays alive and keeps its state while
 * hidden. The tab row is built in code from TABS, and setTabStatus keeps the shown fragment and
 * the blue tab in step.
 */
package com.solbedex.example.mars_era_networkers;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbedex.example.mars_era_networkers.Employment_cclass.main.GraduatingClassFragment;
import com.solbedex.example.mars_era_networkers.fragment.CorseLibraryFragment;
import com.solbedex.example.mars_era_networkers.fragment.IndexFragment;
import com.solbedex.example.mars_era_networkers.fragment.SearchFragment;
import com.solbedex.example.mars_era_networkers.fragment.StudyCenterFragment;
import com.umeng.analytics.MobclickAgent;

/**
 * The older program's main screen: five tabs (home, course library, employment class, downloads,
 * study centre) under the title bar home_container_top. All five fragments are made at once, so the
 * home page can hand a category to the course library.
 */
public class MainActivity extends FragmentActivity {
	private static final String[] TABS = {"首页", "课程库", "就业班", "下载", "学习中心"};
	/**
	 * Public so other code can reach the course library fragment directly; it is the same object
	 * as fragments[1].
	 */
	public CorseLibraryFragment corseLibraryFragment;
	private final Fragment[] fragments = new Fragment[TABS.length];
	private final TextView[] tabs = new TextView[TABS.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legacy_main);
		corseLibraryFragment = new CorseLibraryFragment();
		fragments[0] = new IndexFragment();
		fragments[1] = corseLibraryFragment;
		fragments[2] = new GraduatingClassFragment();
		fragments[3] = new SearchFragment();
		fragments[4] = new StudyCenterFragment();
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			// After the activity is recreated, the fragment manager restores the old fragments
			// under these tags; removing them first leaves only the new ones, one per tag.
			Fragment old = getSupportFragmentManager().findFragmentByTag(TABS[i]);
			if (old != null) ft.remove(old);
			ft.add(R.id.legacy_main_content, fragments[i], TABS[i]);
		}
		// commitNow adds the fragments before setTabStatus runs below, so its show and hide act on
		// fragments already added.
		ft.commitNow();
		LinearLayout bar = (LinearLayout) findViewById(R.id.legacy_main_tabs);
		for (int i = 0; i < TABS.length; i++) {
			final int index = i;
			tabs[i] = new TextView(this);
			tabs[i].setText(TABS[i]);
			tabs[i].setGravity(Gravity.CENTER);
			tabs[i].setPadding(0, 24, 0, 24);
			tabs[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setTabStatus(index);
				}
			});
			bar.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		// Starts on the home tab, with home shown and the other four hidden.
		setTabStatus(0);
	}

	/** Shows tab i (0 home, 1 course library, 2 employment class, 3 downloads, 4 study centre). */
	public void setTabStatus(int i) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		for (int j = 0; j < fragments.length; j++) {
			if (j == i) ft.show(fragments[j]);
			else ft.hide(fragments[j]);
			tabs[j].setTextColor(j == i ? Color.rgb(25, 118, 210) : Color.DKGRAY);
		}
		// Allows the switch even after the activity's state has been saved, rather than throwing;
		// the change may then be lost if the activity is restored from that state.
		ft.commitNowAllowingStateLoss();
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
