/*
 * A dialog assembled in code by its Builder. The setters record the title, message, button texts
 * and listeners. create then lays out a vertical column of title, message and a row of buttons,
 * and sets it as the dialog's content. Each call to create builds a new dialog and new views from
 * the current builder values.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.R;

/**
 * 标题、内容、确定/取消按钮的提示对话框
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        // Every instance uses the library's Dialog style resource.
        super(context, R.style.Dialog);
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        /**
         * Only the two-argument setTitle sets this; the one-argument form leaves an earlier value
         * in place.
         */
        private boolean titleCenter;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 标题，isCenter 为 true 时居中
         */
        public Builder setTitle(String title, boolean isCenter) {
            this.title = title;
            this.titleCenter = isCenter;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // The padding is in raw pixels, not dp, so 40 takes up less physical space on denser
            // screens.
            layout.setPadding(40, 40, 40, 40);
            TextView txtTitle = new TextView(context);
            txtTitle.setText(title);
            if (titleCenter) txtTitle.setGravity(android.view.Gravity.CENTER);
            layout.addView(txtTitle);
            TextView txtMessage = new TextView(context);
            txtMessage.setText(message);
            layout.addView(txtMessage);
            LinearLayout buttons = new LinearLayout(context);
            // The negative button is added before the positive one, so it comes first in the row.
            addButton(buttons, dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(buttons, dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            layout.addView(buttons);
            dialog.setContentView(layout);
            return dialog;
        }

        private void addButton(LinearLayout buttons, final CustomDialog dialog, String text,
                               final DialogInterface.OnClickListener listener, final int which) {
            // A button with no text is left out, so a builder with neither button set gives an
            // empty button row.
            if (text == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A supplied listener replaces the default dismiss. It receives the dialog and
                    // BUTTON_POSITIVE or BUTTON_NEGATIVE, and must close the dialog itself if that
                    // is wanted.
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    } else {
                        dialog.dismiss();
                    }
                }
            });
            buttons.addView(button);
        }
    }
}
