/*
 * Builds Glide RequestOptions for three image slots: circular avatars, center-cropped grid covers
 * and fit-center banners. Each uses the same default drawable while loading and on error.
 */
package com.zendatia.hxsdlibrary.Common;

import com.bumptech.glide.request.RequestOptions;
import com.zendatia.hxsdlibrary.R;

/**
 * Glide 加载图片的公共配置
 */
public class GildeOptions {

    private GildeOptions() {
    }

    /** 头像：圆形 */
    public static RequestOptions getIconOptions() {
        // Each call creates a new RequestOptions, so a caller that adds to the result does not
        // change the other loads.
        return new RequestOptions().circleCrop()
                .placeholder(R.drawable.default_diagram).error(R.drawable.default_diagram);
    }

    /** 列表封面：居中裁剪 */
    public static RequestOptions getGrid_WX_Option() {
        return new RequestOptions().centerCrop()
                .placeholder(R.drawable.default_diagram).error(R.drawable.default_diagram);
    }

    /** 轮播图 */
    public static RequestOptions getBannerOptions() {
        return new RequestOptions().fitCenter()
                .placeholder(R.drawable.default_diagram).error(R.drawable.default_diagram);
    }
}
