package com.solbedex.example.mars_era_networkers.adapter;

import android.support.v4.view.PagerAdapter;

/** The carousel's pager adapter; each screen gives its pages by subclassing it. */
public abstract class LunBoAdapter extends PagerAdapter {
}
