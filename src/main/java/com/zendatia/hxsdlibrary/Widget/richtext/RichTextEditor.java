package com.zendatia.hxsdlibrary.Widget.richtext;

import android.content.Context;
import android.graphics.BitmapFactory;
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
 * 图文编辑：竖排的一组输入框和图片，按顺序导出为文字段和图片路径
 */
public class RichTextEditor extends ScrollView {
    private LinearLayout allLayout;
    private EditText lastFocusEdit;

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        allLayout = new LinearLayout(context);
        allLayout.setOrientation(LinearLayout.VERTICAL);
        addView(allLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        lastFocusEdit = createEditText();
        allLayout.addView(lastFocusEdit);
    }

    private EditText createEditText() {
        final EditText editText = new EditText(getContext());
        editText.setBackground(null);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) lastFocusEdit = editText;
            }
        });
        return editText;
    }

    /**
     * 在 index 处插入一个输入框
     */
    public void addEditTextAtIndex(int index, CharSequence text) {
        EditText editText = createEditText();
        editText.setText(text);
        allLayout.addView(editText, Math.min(index, allLayout.getChildCount()));
        lastFocusEdit = editText;
    }

    /**
     * 在当前输入框之后插入图片，宽度 width
     */
    public void insertImage(String imagePath, int width) {
        ImageView imageView = new ImageView(getContext());
        imageView.setTag(imagePath);
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
        int index = allLayout.indexOfChild(lastFocusEdit) + 1;
        allLayout.addView(imageView, index, new LinearLayout.LayoutParams(
                width > 0 ? width : LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public int getLastIndex() {
        return allLayout.getChildCount();
    }

    public void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(getWindowToken(), 0);
    }

    /**
     * 按顺序导出内容：每个输入框一段文字，每张图片一个路径
     */
    public List<EditData> buildEditData() {
        List<EditData> dataList = new ArrayList<>();
        for (int i = 0; i < allLayout.getChildCount(); i++) {
            View child = allLayout.getChildAt(i);
            EditData data = new EditData();
            if (child instanceof EditText) {
                data.inputStr = ((EditText) child).getText().toString();
            } else if (child instanceof ImageView) {
                data.imagePath = (String) child.getTag();
            }
            dataList.add(data);
        }
        return dataList;
    }

    public static class EditData {
        public String inputStr;
        public String imagePath;
    }
}
