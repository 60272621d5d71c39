/*
 * Sends the user to the app's main screen and closes the skip activity.
 */
package com.zendatia.hxsdonline.UI.other.skip;

import android.content.Intent;

import com.zendatia.hxsdonline.UI.MainActivity;
import com.zendatia.hxsdonline.UI.other.SkipActivity;

public class MainSkip extends Skip {

    public MainSkip(SkipActivity skipActivity) {
        super(skipActivity);
    }

    /**
     * 跳转首页
     */
    @Override
    public void getStartActivity(Intent intent) {
        Intent mainIntent = new Intent(skipActivity, MainActivity.class);
        skipActivity.startActivity(mainIntent);
        skipActivity.finish();
    }
}
