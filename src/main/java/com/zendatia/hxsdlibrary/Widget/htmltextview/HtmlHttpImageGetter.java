/*
 * Image getter for Html.fromHtml that at once returns a level-list placeholder, a light grey fill
 * sized width by height, and starts a Glide load of the source. When the image arrives, it becomes
 * level 1 with bounds scaled to keep its aspect ratio. The text view's text is then set again so
 * the layout picks up the new size.
 */
package com.zendatia.hxsdlibrary.Widget.htmltextview;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 用 Glide 取 HTML 中的网络图片，取到后按给定宽高（matchParentWidth 时铺满宽度）重绘文本
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {
    private final TextView container;
    private final String baseUrl;
    private final boolean matchParentWidth;
    private final int width;
    private final int height;

    public HtmlHttpImageGetter(TextView textView, String baseUrl, boolean matchParentWidth, int width, int height) {
        this.container = textView;
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        this.matchParentWidth = matchParentWidth;
        this.width = width;
        this.height = height;
    }

    @Override
    public Drawable getDrawable(String source) {
        final LevelListDrawable holder = new LevelListDrawable();
        Drawable empty = new ColorDrawable(0xffeeeeee);
        holder.addLevel(0, 0, empty);
        holder.setBounds(0, 0, width, height);
        // Sources not starting with http are treated as relative and prefixed with baseUrl.
        String url = source.startsWith("http") ? source : baseUrl + source;
        Glide.with(container.getContext()).load(url).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                int w = matchParentWidth ? width : resource.getIntrinsicWidth();
                // The height follows the image's aspect ratio: a 200×100 image with
                // matchParentWidth and width 600 gets 600×300. An image without an intrinsic width
                // gets the fixed height.
                int h = resource.getIntrinsicWidth() > 0 ? w * resource.getIntrinsicHeight() / resource.getIntrinsicWidth() : height;
                holder.addLevel(1, 1, resource);
                holder.setBounds(0, 0, w, h);
                holder.setLevel(1);
                container.setText(container.getText());
            }
        });
        return holder;
    }
}
