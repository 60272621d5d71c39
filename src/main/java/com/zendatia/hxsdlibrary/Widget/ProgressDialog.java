/*
 * Dialog with a spinner above a message line, built in code by createDialog. setMessage only has
 * an effect after createDialog has made the message view; before that it does nothing. Both return
 * the dialog so calls can be chained.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.R;

/**
 * 加载中对话框：转圈加文字
 */
public class ProgressDialog extends Dialog {
    private TextView txtMessage;

    public ProgressDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public ProgressDialog createDialog(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The padding is in pixels, not dp.
        layout.setPadding(40, 40, 40, 40);
        layout.addView(new ProgressBar(context));
        txtMessage = new TextView(context);
        layout.addView(txtMessage);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        return this;
    }

    public ProgressDialog setMessage(String message) {
        if (txtMessage != null) {
            txtMessage.setText(message);
        }
        return this;
    }
}
