/*
 * Shows a toast at the default position, centered, or as a centered icon above text. Text toasts
 * do nothing for a null context or an empty message. Every toast is built on the application
 * context.
 */
package com.zendatia.hxsdlibrary.Common;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class ToastUtil {

    private ToastUtil() {
    }

    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void show(View view, String msg) {
        // Takes the context from the view, so the view itself must not be null.
        show(view.getContext(), msg);
    }

    public static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context keeps the toast from holding on to an activity that may finish
        // before the toast hides.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }

    /**
     * 屏幕中间显示
     */
    public static void showCenter(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 屏幕中间显示图标和文字
     */
    public static void showCenter(Context context, int icon, String msg) {
        // Only the context is checked here. An empty or null message still shows the icon, with
        // blank text.
        if (context == null) {
            return;
        }
        // The child views use the context passed in, so its theme styles the text; only the Toast
        // itself uses the application context.
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(icon);
        layout.addView(imageView);
        TextView textView = new TextView(context);
        textView.setText(msg);
        layout.addView(textView);
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
