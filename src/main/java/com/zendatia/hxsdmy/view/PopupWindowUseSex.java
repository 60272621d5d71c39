/*
 * Bottom popup with three gender choices: each choice button dismisses the popup and passes a code
 * string to the listener set through setOnPoPItemClickLinstener, while cancel only dismisses.
 */
package com.zendatia.hxsdmy.view;

import android.content.Context;
import android.view.View;

import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdmy.R;

/**
 * 用户性别更改的弹出菜单
 */

public class PopupWindowUseSex extends BottomPushPopupWindow<Void> {


    private OnPoPItemClickLinstener m_onItemClickLinstener;

    public PopupWindowUseSex(Context context) {
        super(context, null);
    }

    @Override
    protected View generateCustomView(Void data) {
        View v = View.inflate(context, R.layout.userinfo_sex_popwindow, null);
        // Male reports "1", female "0" and the secret option "2"; the listener must be set before
        // any of these is tapped.
        v.findViewById(R.id.btn_male).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                m_onItemClickLinstener.OnItemClick("1");
            }
        });
        v.findViewById(R.id.btn_female).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                m_onItemClickLinstener.OnItemClick("0");
            }
        });

        v.findViewById(R.id.btn_secret).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                m_onItemClickLinstener.OnItemClick("2");
            }
        });

        // Cancel closes the popup without calling the listener, so the caller gets no callback for
        // it.
        v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return v;
    }

    public void setOnPoPItemClickLinstener(OnPoPItemClickLinstener onItemClickLinstener) {
        this.m_onItemClickLinstener = onItemClickLinstener;
    }
}
