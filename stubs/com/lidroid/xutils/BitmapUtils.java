/*
 * Stand-in for lidroid xUtils 2's BitmapUtils: shows a picture from a URL through Glide 4, with the
 * configured loading and failure images.
 */
package com.lidroid.xutils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class BitmapUtils {
    private final Context context;
    private int loadingImage;
    private int failedImage;

    public BitmapUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        failedImage = resId;
        return this;
    }

    public void display(ImageView view, String uri) {
        Glide.with(context).load(uri)
                .apply(new RequestOptions().placeholder(loadingImage).error(failedImage)).into(view);
    }
}
