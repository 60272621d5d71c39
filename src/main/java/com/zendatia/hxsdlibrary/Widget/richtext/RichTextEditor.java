/*
 * Holds every block in one vertical LinearLayout, since a ScrollView takes a single child, and
 * tracks the text block that last gained focus. insertImage puts each picture right after that
 * block. addEditTextAtIndex adds text at any position and makes it the current block.
 * buildEditData walks the children in order to export them, and hideKeyBoard takes its window
 * token from the tracked block.
 */
package com.zendatia.hxsdlibrary.Widget.richtext;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图文编辑器：一列文字块（EditText）与图片块（ImageView，tag 为图片路径），起初只有一个文字块。
 */
public class RichTextEditor extends ScrollView {
    private final LinearLayout allLayout;
    /**
     * Set by the constructor, by addEditTextAtIndex and by the focus listener; insertImage uses
     * its position as the insert point.
     */
    private EditText lastFocusEdit;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lastFocusEdit = createEditText("请输入内容");
        allLayout.addView(lastFocusEdit);
    }

    private EditText createEditText(String hint) {
        EditText edit = new EditText(getContext());
        // Dropping the background removes the default EditText underline.
        edit.setBackground(null);
        edit.setHint(hint);
        edit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) lastFocusEdit = (EditText) v;
        });
        return edit;
    }

    /** 在 index 处加一个文字块 */
    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText edit = createEditText("");
        edit.setText(text);
        allLayout.addView(edit, index);
        lastFocusEdit = edit;
    }

    /** 块的个数，即追加新块的位置 */
    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    /** 在最后获得焦点的文字块之后插入图片，按 width 宽等比显示 */
    public void insertImage(String imagePath, int width) {
        ImageView image = new ImageView(getContext());
        image.setTag(imagePath);
        image.setAdjustViewBounds(true);
        image.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        int height = LayoutParams.WRAP_CONTENT;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        // Keeps the file's aspect ratio at the given width: width 600 with a 1200x800 file gives
        // 600 * 800 / 1200 = 400. If width is not positive or the bounds can't be read, the height
        // stays WRAP_CONTENT.
        if (width > 0 && options.outWidth > 0) height = width * options.outHeight / options.outWidth;
        // Inserts directly after the tracked text block, so several inserts without moving focus
        // stack up with the newest image nearest the text.
        allLayout.addView(image, allLayout.indexOfChild(lastFocusEdit) + 1,
                new LinearLayout.LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, height));
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(lastFocusEdit.getWindowToken(), 0);
    }

    /** 按顺序列出各块：有字的文字块给 inputStr，图片块给 imagePath；空白文字块不列出 */
    public List<EditData> buildEditData() {
        List<EditData> list = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                // Whitespace-only blocks are skipped, but kept text is stored untrimmed.
                if (TextUtils.isEmpty(text.trim())) continue;
                data.inputStr = text;
            } else {
                // Any other child is an image from insertImage, whose tag holds its path.
                data.imagePath = (String) child.getTag();
            }
            list.add(data);
        }
        return list;
    }

    public class EditData {
        public String inputStr;
        public String imagePath;
    }
}
