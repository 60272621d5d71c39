/*
 * Lets the banner widget fetch each slide with Glide, passing the banner's path object unchanged
 * to Glide's load into the given image view.
 */
package com.zendatia.hxsdwx.UI.RecycleViewAdapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class BannerGlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context)
                .load(path)
                .into(imageView);
    }
}
