/*
 * Text view that renders an HTML string through the given image getter, showing a null string as
 * empty text. It sets LinkMovementMethod so links in the text respond to taps.
 */
package com.zendatia.hxsdlibrary.Widget.htmltextview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

/**
 * 显示 HTML 文本（图片由 ImageGetter 取）
 */
public class HtmlTextView extends AppCompatTextView {
    private ClickableTableSpan clickableTableSpan;

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHtml(String html, Html.ImageGetter imageGetter) {
        // The null third argument means no custom tag handler.
        setText(Html.fromHtml(html == null ? "" : html, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
        this.clickableTableSpan = clickableTableSpan;
    }
}
