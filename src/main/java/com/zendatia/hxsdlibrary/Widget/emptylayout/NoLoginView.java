/*
 * No-login state view built around one login button: the tip text from the frame is shown as the
 * button's label and the click listener is set on it, while the icon and button text calls do
 * nothing.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zendatia.hxsdlibrary.R;

public class NoLoginView extends LinearLayout implements IDealView {

    private Button btnLogin;

    public NoLoginView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        btnLogin = findViewById(R.id.btn_to_login);

    }

    @Override
    public void setTipText(String text) {
        // Empty or null text keeps the label from the layout.
        if (!TextUtils.isEmpty(text)) {
            btnLogin.setText(text);
        }
    }

    @Override
    public void setClickLister(OnClickListener clickLister) {
        // A null listener is ignored, so any earlier listener stays.
        if (clickLister != null) {
            btnLogin.setOnClickListener(clickLister);
        }
    }


    @Override
    public void setIconResource(int resId) {
    }

    @Override
    public void setBtnText(String text) {
    }

    @Override
    public void setVisibility(boolean visibility) {
        setVisibility(visibility == true ? VISIBLE : GONE);
    }
}
