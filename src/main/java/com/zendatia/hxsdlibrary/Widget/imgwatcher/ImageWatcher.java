/*
 * Black full-size overlay, hidden at first, holding one image view that fits the picture inside
 * it. show finds the clicked view's position in imageGroup and loads the address at that position
 * in urlList with Glide, falling back to the error image. It then makes the overlay visible, and a
 * tap anywhere on it hides it again.
 */
package com.zendatia.hxsdlibrary.Widget.imgwatcher;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * 图片查看层（盖在页面上）：show 把点中的那张图按它的地址铺满显示，点一下收起
 */
public class ImageWatcher extends FrameLayout {
    private final ImageView imageView;
    private int errorImageRes;

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setVisibility(GONE);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
    }

    /** 状态栏高度：图片从它下面开始 */
    public void setTranslucentStatus(int statusBarHeight) {
        // Top padding keeps the image below a translucent status bar.
        setPadding(0, statusBarHeight, 0, 0);
    }

    /** 图片取不到时显示的图 */
    public void setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
    }

    /** 显示 imageGroup 中被点的那张（i 对应 urlList 的第 i 个地址） */
    public void show(ImageView clicked, List<ImageView> imageGroup, List<String> urlList) {
        int index = imageGroup.indexOf(clicked);
        // A view not in the group, or one with no matching address, leaves the overlay as it is.
        if (index < 0 || index >= urlList.size()) return;
        Glide.with(getContext()).load(urlList.get(index))
                .apply(new RequestOptions().error(errorImageRes)).into(imageView);
        setVisibility(VISIBLE);
    }
}
