/*
 * Opens the main screen on the personal-center tab, then closes the skip activity.
 */
package com.zendatia.hxsdonline.UI.other.skip;

import android.content.Intent;

import com.zendatia.hxsdonline.UI.MainActivity;
import com.zendatia.hxsdonline.UI.other.SkipActivity;

public class UserCenterSkip extends Skip {

    public UserCenterSkip(SkipActivity skipActivity) {
        super(skipActivity);
    }

    /**
     * 跳转个人中心
     */
    @Override
    public void getStartActivity(Intent intent) {
        Intent intent2 = new Intent(skipActivity, MainActivity.class);
        // The same MainActivity that MainSkip opens, told through "pageIndex" to show page 3.
        intent2.putExtra("pageIndex", 3);
        skipActivity.startActivity(intent2);
        skipActivity.finish();
    }
}
