/*
 * Shows the gift package layout and nothing more: it binds no views and handles no events.
 */
package com.zendatia.hxsdhx.ui.TrainingTattalion;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zendatia.hxsdhx.R;

public class GiftPackageActivity extends AppCompatActivity {





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_package);
    }
}
