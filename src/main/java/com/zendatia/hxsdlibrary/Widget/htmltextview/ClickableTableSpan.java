/*
 * Abstract clickable span; subclasses implement the click and a newInstance method returning a
 * ClickableTableSpan.
 */
package com.zendatia.hxsdlibrary.Widget.htmltextview;

import android.text.style.ClickableSpan;

/**
 * HTML 中表格的点击
 */
public abstract class ClickableTableSpan extends ClickableSpan {
    public abstract ClickableTableSpan newInstance();
}
