/*
 * A level filter panel that maps a string code from "0" to "4" onto five radio buttons and reports
 * the user's choice back through OnLevelSelectLister. onFinishInflate finds the radio group, so
 * setRgTypeValue works only after inflation; it checks the matching button and attaches the change
 * listener. Any touch on the panel's own area posts an EventBus_Layout_Container event.
 */
package com.zendatia.hxsdwx.UI.Widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Layout_Container;

import de.greenrobot.event.EventBus;

public class CourseCollageListLevelDropDownLinearLayout extends LinearLayout {
    public CourseCollageListLevelDropDownLinearLayout(Context context) {
        super(context);
    }

    public CourseCollageListLevelDropDownLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseCollageListLevelDropDownLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private String RgTypeValue = "0";

    private RadioGroup rgType;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rgType = findViewById(R.id.rg_level_tab);


    }

    /**
     * The button is checked before the listener is attached, so the first preset selection is not
     * reported back. A value outside "0" to "4" leaves the current check as it is.
     */
    public void setRgTypeValue(String rgTypeValue) {
        RgTypeValue = rgTypeValue;

        if (RgTypeValue.equals("0")) {

            rgType.check(R.id.radio_level_1);
        } else if (RgTypeValue.equals("1")) {

            rgType.check(R.id.radio_level_2);
        } else if (RgTypeValue.equals("2")) {
            rgType.check(R.id.radio_level_3);
        } else if (RgTypeValue.equals("3")) {

            rgType.check(R.id.radio_level_4);
        } else if (RgTypeValue.equals("4")) {
            rgType.check(R.id.radio_level_5);
        }
        // Maps the checked id back to its code; for example, radio_level_3 gives "2", and any id
        // not matched earlier gives "4". The listener must be set through setLevelSelectLister
        // before the user changes the selection.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_level_1) {
                onLevelSelectLister.onSelected("0");
            } else if (checkedId == R.id.radio_level_2) {
                onLevelSelectLister.onSelected("1");
            } else if (checkedId == R.id.radio_level_3) {
                onLevelSelectLister.onSelected("2");
            } else if (checkedId == R.id.radio_level_4) {
                onLevelSelectLister.onSelected("3");
            } else {
                onLevelSelectLister.onSelected("4");
            }

        });
    }

    private boolean isLayout = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches the panel itself, so it is not passed
        // on to views underneath.
        EventBus.getDefault().post(new EventBus_Layout_Container());
        return true;
    }

    private OnLevelSelectLister onLevelSelectLister;

    public void setLevelSelectLister(OnLevelSelectLister onLevelSelectLister) {
        this.onLevelSelectLister = onLevelSelectLister;
    }

    public interface OnLevelSelectLister {
        void onSelected(String value);
    }
}
