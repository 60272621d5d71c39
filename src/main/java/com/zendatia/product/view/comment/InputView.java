/*
 * Builds a compact input bar from proview_inputview, with a send button and a content view.
 * Callers set its hint and text and read back the trimmed text. It can also store a send callback.
 */
package com.zendatia.product.view.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendatia.product.R;

/**
 * 输入Layout
 */

public class InputView extends RelativeLayout {

    TextView btnSend;

    TextView editContent;

    public InputView(Context context) {
        super(context);
        initView(context);
    }

    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.proview_inputview, this);
        btnSend = (TextView) findViewById(R.id.btn_send);
        editContent = (TextView) findViewById(R.id.edit_content);
        // Both views start disabled and the content view is not clickable, so the bar only shows
        // what setHint and setText put in it.
        btnSend.setEnabled(false);
        editContent.setEnabled(false);
        editContent.setClickable(false);
    }

    public void setHint(String sHint) {
        editContent.setHint(sHint);
    }

    public void setText(String sText) {
        editContent.setText(sText);
    }

    public void setSendClickLister(OnSendClickLister clickLister) {
        this.sendClickLister = clickLister;
    }

    /**
     * Returns the content with leading and trailing whitespace removed, so whitespace-only content
     * yields an empty string.
     */
    public String getText(){
        return editContent.getText().toString().trim();
    }

    public interface OnSendClickLister {
        void sendMsg(String sMsg);
    }

    private OnSendClickLister sendClickLister;

}
