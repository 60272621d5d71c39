/*
 * Activity that only runs the base onCreate; it sets no layout or views.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.Telecast;

import android.app.Activity;
import android.os.Bundle;

/**
 * 直播
 */
public class ZhiBoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
