/*
 * Bottom popup with a nickname box, prefilled from the constructor argument. On OK, empty input
 * gets a toast and the popup stays open; otherwise the keyboard is hidden, the popup is dismissed
 * and the text goes to the listener.
 */
package com.zendatia.hxsdmy.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zendatia.hxsdlibrary.Common.ToastUtil;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdmy.R;

/**
 * 用户输入昵称的弹出菜单
 */

public class PopupWindowUserName extends BottomPushPopupWindow<Void> {


    private OnPoPItemClickLinstener m_onItemClickLinstener;
    private EditText editNickName;

    public PopupWindowUserName(Context context, String nickname) {
        super(context, null);
        // editNickName is assigned only in generateCustomView, so this line relies on super()
        // having built the view first.
        editNickName.setText(nickname);
    }

    @Override
    protected View generateCustomView(Void data) {
        View v = View.inflate(context, R.layout.userinfo_name_popwindow, null);
        v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        View btnok = v.findViewById(R.id.btn_ok);
        editNickName = (EditText) v.findViewById(R.id.edit_NickName);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickname = editNickName.getText().toString();

                // Only zero-length text is rejected here; a name made of spaces passes through
                // unchanged.
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtil.show(context, "请输入昵称");
                    return;
                }

                InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the edit box's window token to close the soft keyboard before the popup is
                // dismissed.
                im.hideSoftInputFromWindow(editNickName.getWindowToken(), 0);

                dismiss();
                m_onItemClickLinstener.OnItemClick(nickname);
            }
        });
        return v;
    }

    public void setOnPoPItemClickLinstener(OnPoPItemClickLinstener onItemClickLinstener) {
        this.m_onItemClickLinstener = onItemClickLinstener;
    }
}
