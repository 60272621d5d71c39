package com.solbedex.example.mars_era_networkers.slidemenu;

import android.content.Context;
import android.widget.FrameLayout;

/** The side menu of the downloads screen; only declared as a field there, never shown. */
public class SlidingMenu extends FrameLayout {
	public SlidingMenu(Context context) {
		super(context);
	}
}
