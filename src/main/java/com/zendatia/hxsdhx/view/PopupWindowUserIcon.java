/*
 * Bottom popup offering camera, gallery or cancel for changing the avatar. Both choice buttons go
 * through pick, which closes the popup and then reports "camera" or "gallery" to the listener if
 * one is set. Cancel only closes the popup.
 */
package com.zendatia.hxsdhx.view;

import android.app.Activity;
import android.view.View;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;

/**
 * 修改头像：拍照（回调 "camera"）或从相册选择（回调 "gallery"）
 */
public class PopupWindowUserIcon extends BottomPushPopupWindow<Activity> {
    private OnPoPItemSelectedClickListener<String> listener;

    public PopupWindowUserIcon(Activity activity) {
        super(activity, activity);
    }

    @Override
    protected View generateCustomView(Activity activity) {
        View view = View.inflate(context, R.layout.popup_window_user_icon, null);
        view.findViewById(R.id.btn_camera).setOnClickListener(v -> pick("camera"));
        view.findViewById(R.id.btn_gallery).setOnClickListener(v -> pick("gallery"));
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    private void pick(String type) {
        dismiss();
        // With no listener set, a choice just closes the popup.
        if (listener != null) {
            listener.OnSelectedClick(type);
        }
    }

    public void setOnPoPItemClickLinstener(OnPoPItemSelectedClickListener<String> listener) {
        this.listener = listener;
    }
}
