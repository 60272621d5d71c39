/*
 * Opens the "url" extra in an external viewer with ACTION_VIEW and then finishes the SkipActivity;
 * an empty URL just finishes it.
 */
package com.zendatia.hxsdonline.UI.other.skip;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zendatia.commonbusiness.data.entity.UserInfoModel;
import com.zendatia.hxsdonline.UI.other.SkipActivity;

/**
 * 打开浏览器
 */

public class BrowserSkip extends Skip {

    public BrowserSkip(SkipActivity skipActivity) {
        super(skipActivity);
    }

    @Override
    public void getStartActivity(Intent intent) {
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            skipActivity.finish();
            return;
        }
        Intent intent1 = new Intent();
        intent1.setAction(Intent.ACTION_VIEW);
        // The login token is added as an HXToken query parameter only when the incoming intent is
        // not itself ACTION_VIEW and the token is longer than five characters: page?x=1 becomes
        // page?x=1&HXToken=..., and page becomes page?HXToken=...
        if (!Intent.ACTION_VIEW.equals(intent.getAction())
                && UserInfoModel.getInstance().getToken().length() > 5 && !TextUtils.isEmpty(url)) {
            if (url.contains("?")) {
                url = url + "&HXToken=" + UserInfoModel.getInstance().getToken();
            } else {
                url = url + "?HXToken=" + UserInfoModel.getInstance().getToken();
            }
        }
        intent1.setData(Uri.parse(url));
        skipActivity.startActivity(intent1);
        skipActivity.finish();
    }
}
