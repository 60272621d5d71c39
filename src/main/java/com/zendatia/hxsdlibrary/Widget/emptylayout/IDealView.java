package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.view.View;

/**
 * EmptyLayoutFrame adds implementations as LinearLayout, so they must extend it.
 * setVisibility(true) maps to VISIBLE, false to GONE.
 */
public interface IDealView {

    /**
     * 设置点击事件
     *
     * @param clickLister
     */
    void setClickLister(View.OnClickListener clickLister);

    /**
     * 设置显示的图片资源
     *
     * @param resId
     */
    void setIconResource(int resId);

    /**
     * 设置说明文字
     *
     * @param text
     */
    void setTipText(String text);

    /**
     * 设置按钮文字
     *
     * @param text
     */
    void setBtnText(String text);

    /**
     * 设置可见性
     */
    void setVisibility(boolean isVisible);
}
