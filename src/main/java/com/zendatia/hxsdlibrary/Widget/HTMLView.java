/*
 * Renders a string as HTML in a text view and makes the contents of custom vl tags clickable.
 * setText parses the HTML with an image getter that shows one bundled drawable for every image and
 * a tag handler that turns each non-empty vl element into an underlined, coloured TagClickSpan
 * carrying that tag's msgAction and msgActionParam attributes, read through getAttributeValue. On
 * a touch release, onTouchEvent finds the character under the finger and runs the first clickable
 * span there, which passes the two attribute values to the listener set with setOnTagClickLister.
 */
package com.zendatia.hxsdlibrary.Widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zendatia.hxsdlibrary.R;

import java.lang.reflect.Field;

import org.xml.sax.XMLReader;

/**
 * 自定义内容视图(处理HTML内容)
 */
public class HTMLView extends AppCompatTextView {
    private Dialog mDialog;
    private Context mContext;
    /**
     * Last text passed to setText, with null stored as an empty string.
     */
    private CharSequence mText;

    public interface OnTagClickLister{
        void onClick(String msgAction, String msgActionParam);
    }

    private OnTagClickLister onTagClickLister;

    public HTMLView(Context context) {
        super(context);
        init(context);
    }

    public HTMLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HTMLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event returns true, so the view consumes the whole gesture; only ACTION_UP does
        // any work.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Turns view coordinates into layout coordinates by removing padding and adding
                // scroll, so the offset below points at the character actually drawn under the
                // finger.
                x -= getTotalPaddingLeft();
                y -= getTotalPaddingTop();
                x += getScrollX();
                y += getScrollY();
                Layout layout = getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                if (getEditableText() == null) {
                    performClick();
                    return true;
                }
                // A zero-width range at the touched offset returns every clickable span covering
                // that character; only the first one is run.
                ClickableSpan[] links = getEditableText().getSpans(off, off, ClickableSpan.class);
                if (links.length != 0) {
                    links[0].onClick(this);
                } else {
                    Selection.removeSelection(getEditableText());
                    performClick();
                }
                break;
        }
        return true;
    }

    @Override
    protected boolean getDefaultEditable() {
        // Returning true makes TextView keep its text as an Editable, which onTouchEvent needs
        // from getEditableText to look up spans.
        return true;
    }

    @Override
    public boolean isClickable() {
        return true;
    }

    @Override
    protected MovementMethod getDefaultMovementMethod() {
        return LinkMovementMethod.getInstance();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text == null) {
            mText = "";
        }else{
            mText = text;
        }
        // The text is flattened to a plain string first, so any spans already on it are dropped
        // and only its HTML markup produces styling.
        super.setText(Html.fromHtml(mText.toString(), new MyImageGetter(), new MyTagHandler()), type);
    }

    /**
     * Reads the value of the named attribute of the element currently being parsed,
     * by reflecting into the parser's internal element and attribute storage.
     */
    public String getAttributeValue(String name, XMLReader reader) {
        String attributeValue = null;
        try {
            Field elementUtil = reader.getClass().getDeclaredField("theNewElement");
            elementUtil.setAccessible(true);
            Object element = elementUtil.get(reader);
            Field attsUtil = element.getClass().getDeclaredField("theAtts");
            attsUtil.setAccessible(true);
            Object attsElement = attsUtil.get(element);
            Field dataUtil = attsElement.getClass().getDeclaredField("data");
            dataUtil.setAccessible(true);
            String data[] = (String[]) dataUtil.get(attsElement);
            Field lengthUtil = attsElement.getClass().getDeclaredField("length");
            lengthUtil.setAccessible(true);
            int lengthValue = (Integer) lengthUtil.get(attsElement);
            // Each attribute occupies 5 slots: the local name is at +1, the value at +4
            for (int i = 0; i < lengthValue; i++) {
                String names = data[i * 5 + 1];
                String valuer = data[i * 5 + 4];
                if (name.toLowerCase().equals(names.toLowerCase())) {
                    attributeValue = valuer;
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return attributeValue;
    }

    public void setOnTagClickLister(OnTagClickLister onTagClickLister) {
        this.onTagClickLister = onTagClickLister;
    }

    /**
     * Holds the attribute values of one vl element; clicking forwards them to the current
     * listener, and does nothing if no listener is set.
     */
    class TagClickSpan extends ClickableSpan {
        private Context context;
        private String msgAction;
        private String msgActionParam;
        public TagClickSpan(Context context, String msgAction,String msgActionParam) {
            this.context = context;
            this.msgAction = msgAction;
            this.msgActionParam = msgActionParam;
        }

        @Override
        public void onClick(View widget) {
            if(onTagClickLister != null){
                onTagClickLister.onClick(msgAction,msgActionParam);
            }
        }
    }

    /**
     * Keeps the attributes of the latest opening vl tag in fields, so a closing tag styles its
     * range with whichever vl tag opened most recently.
     */
    class MyTagHandler implements Html.TagHandler {
        String msgAction = "";
        String msgActionParam = "";

        @Override
        public void handleTag(boolean opening, String tag, Editable output,XMLReader xmlReader) {
            if (tag.equalsIgnoreCase("vl")) {
                // Current length of the output, used as the marker position when opening and as
                // the end of the range when closing.
                int len = output.length();
                if (opening) {
                    // Mark the start of the tag with a zero-length span
                    output.setSpan(new UnderlineSpan(), len, len, Spanned.SPAN_MARK_MARK);
                    msgAction = getAttributeValue("msgAction",xmlReader);
                    msgActionParam = getAttributeValue("msgActionParam",xmlReader);
                } else {
                    // Looks for a start marker among all underline spans so far; without one, the
                    // closing tag is ignored.
                    UnderlineSpan[] spans = output.getSpans(0, len, UnderlineSpan.class);
                    if (spans.length <= 0)
                        return;
                    // Find the most recent start marker and replace it with the styled, clickable range
                    for (int i = spans.length - 1; i >= 0; i--) {
                        if (output.getSpanFlags(spans[i]) == Spanned.SPAN_MARK_MARK) {
                            int where = output.getSpanStart(spans[i]);
                            output.removeSpan(spans[i]);
                            // An empty element has its marker at the current length and gets no
                            // spans. For example, if a vl tag opens at length 2 and closes at
                            // length 4, the two characters in [2, 4) get the underline, click and
                            // colour spans.
                            if (where != len) {
                                output.setSpan(new UnderlineSpan(), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                output.setSpan(new TagClickSpan(mContext,msgAction,msgActionParam), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The fixed colour marks the text as a link, alongside the
                                // underline.
                                output.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")), where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    class MyImageGetter implements Html.ImageGetter {
        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable;
            // The overload that takes a theme exists only from Lollipop on, so older versions use
            // the single-argument form.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                drawable = getResources().getDrawable(R.drawable.default_diagram);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            } else {
                drawable = getResources().getDrawable(R.drawable.default_diagram, null);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        }
    }

}
