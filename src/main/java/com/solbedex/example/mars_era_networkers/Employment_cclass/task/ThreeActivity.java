/*
 * Puts the task's three fragments in a ViewPager and builds a row of text tabs above it, one per
 * fragment. Clicking a tab moves the pager to that page, and each page change recolours the tabs,
 * so the pager alone decides which tab looks selected.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.task;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.adapter.ViewPageFragmentAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * A task of the employment class: compulsory courses, elective courses and homework, each a tab.
 * The tabs read the extras jy_classid, jy_phase_id and jy_current_task_id.
 */
public class ThreeActivity extends FragmentActivity {
	/**
	 * Tab labels, in the same order as the fragments added below; index i of one must match index
	 * i of the other.
	 */
	private static final String[] TABS = {"必修", "选修", "作业"};
	private final TextView[] tabs = new TextView[TABS.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.legacy_three);
		// final so the tab click listeners below can move it.
		final ViewPager pager = (ViewPager) findViewById(R.id.legacy_three_pager);
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new CompulsoryFragment());
		fragments.add(new ElectiveFragment());
		fragments.add(new HomeWorkFragment());
		pager.setAdapter(new ViewPageFragmentAdapter(getSupportFragmentManager(), fragments));
		findViewById(R.id.legacy_three_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		LinearLayout bar = (LinearLayout) findViewById(R.id.legacy_three_tabs);
		for (int i = 0; i < TABS.length; i++) {
			final int index = i;
			tabs[i] = new TextView(this);
			tabs[i].setText(TABS[i]);
			tabs[i].setGravity(Gravity.CENTER);
			tabs[i].setPadding(0, 24, 0, 24);
			tabs[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(index);
				}
			});
			// Weight 1 with width 0 gives each tab an equal share of the bar.
			bar.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				mark(position);
			}
		});
		// onPageSelected isn't called for the first page shown, so the first tab is marked here.
		mark(0);
	}

	private void mark(int position) {
		for (int i = 0; i < tabs.length; i++) {
			// The selected tab is blue and the others dark grey.
			tabs[i].setTextColor(i == position ? Color.rgb(25, 118, 210) : Color.DKGRAY);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports the screen's session start to Umeng analytics; onPause below ends it.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
