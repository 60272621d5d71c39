/*
 * Builds a bottom popup with camera, gallery and cancel buttons and reports the first two choices
 * to the listener as string codes. The superclass is given null, and since the data type is Void,
 * generateCustomView only ever gets null and always inflates the same layout.
 */
package com.zendatia.hxsdmy.view;

import android.content.Context;
import android.view.View;

import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdmy.R;

/**
 * 用户头像来源的弹出菜单: 拍照报 "camera", 相册报 "gallery"
 */
public class PopupWindowUserIcon extends BottomPushPopupWindow<Void> {

    private OnPoPItemClickLinstener m_onItemClickLinstener;

    public PopupWindowUserIcon(Context context) {
        super(context, null);
    }

    @Override
    protected View generateCustomView(Void data) {
        View v = View.inflate(context, R.layout.userinfo_icon_popwindow, null);
        v.findViewById(R.id.btn_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the listener runs; setOnPoPItemClickLinstener must
                // have been called before any tap, because the field is used directly here.
                dismiss();
                m_onItemClickLinstener.OnItemClick("camera");
            }
        });
        v.findViewById(R.id.btn_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                m_onItemClickLinstener.OnItemClick("gallery");
            }
        });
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
