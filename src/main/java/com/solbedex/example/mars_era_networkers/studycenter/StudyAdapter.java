/*
 * Serves pages from a caller's fragment list by position, with the page count following the list's
 * size.
 */
package com.solbedex.example.mars_era_networkers.studycenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/** Pages of the given fragments, in list order. */
public class StudyAdapter extends FragmentPagerAdapter {
	private final List<Fragment> fragments;

	public StudyAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	/**
	 * FragmentPagerAdapter calls this only when no fragment exists yet for the position, so the
	 * list's instances are the ones first shown.
	 */
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}
}
