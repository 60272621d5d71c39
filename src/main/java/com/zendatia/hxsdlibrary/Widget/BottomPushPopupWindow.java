/*
 * Shows a view built by a subclass as a full-width popup that slides up from the bottom, and can
 * dim the screen behind it with a separate mask window. The constructor gets the content from
 * generateCustomView, then sizes and styles the popup. Each show call first adds the mask window
 * using the anchor's window token, then shows the popup above it. dismiss removes the mask before
 * closing. removeMaskView runs before every add, so at most one mask is attached at a time.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zendatia.hxsdlibrary.R;

public abstract class BottomPushPopupWindow<T> extends PopupWindow {
    /**
     * Read only when the popup is shown, so setShowMark must be called before showing to have any
     * effect.
     */
    boolean IsShowMark = true;
    /**
     * Field initializers run before the constructor body, so this is always true inside the
     * constructor; setAnimations changes the behaviour only afterwards.
     */
    boolean IsAnimations = true;
    protected Context context;
    private WindowManager wm;
    private View maskView;

    public BottomPushPopupWindow(Context context, T data) {
        super(context);
        this.context = context;
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        initType();
        // Called from the constructor, before any subclass field initializers have run, so
        // generateCustomView may rely only on its argument and on context.
        View contentView = generateCustomView(data);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
        if (IsAnimations) {
            setOutsideTouchable(true);//允许弹框外部触摸
            this.setFocusable(true);
            setAnimationStyle(R.style.Animations_BottomPush);
        }
    }

    /**
     * 添加弹框类型
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void initType() {
        setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
    }

    /**
     * 生成子类自定义的布局view
     */
    protected abstract View generateCustomView(T data);

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The mask is added before the popup, so the popup's sub-panel window is layered above the
        // panel-type mask window.
        if (IsShowMark)
            addMaskView(parent.getWindowToken());
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (IsShowMark)
            addMaskView(anchor.getWindowToken());
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        removeMaskView();
        super.dismiss();
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void showCenter(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 显示mask view
     */
    private void addMaskView(IBinder token) {
        // Drops any mask left from an earlier show, so repeated show calls don't stack dim layers.
        removeMaskView();
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.format = PixelFormat.TRANSLUCENT;
        wlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        wlp.token = token;
        wlp.windowAnimations = android.R.style.Animation_Toast;
        maskView = new View(context);
        // A dark colour with partial alpha, so the screen behind the popup still shows through,
        // dimmed.
        maskView.setBackgroundColor(0x7F000000);
        maskView.setFitsSystemWindows(false);
        maskView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int kcode, KeyEvent e) {
                // Back pressed while the mask has focus removes only the dim layer; the popup
                // itself stays open.
                if (kcode == KeyEvent.KEYCODE_BACK) {
                    removeMaskView();
                    return true;
                }
                return false;
            }
        });
        wm.addView(maskView, wlp);
    }

    /**
     * 移除mask
     */
    private void removeMaskView() {
        if (maskView != null) {
            // Removes the view synchronously and clears the reference, so a second call does
            // nothing.
            wm.removeViewImmediate(maskView);
            maskView = null;
        }
    }

    public void setShowMark(boolean IsShowMark) {
        this.IsShowMark = IsShowMark;
    }

    public void setAnimations(boolean IsAnimations) {
        this.IsAnimations = IsAnimations;
        setOutsideTouchable(IsAnimations);
        setFocusable(IsAnimations);
        setAnimationStyle(IsAnimations ? R.style.Animations_BottomPush : -1);
    }
}
