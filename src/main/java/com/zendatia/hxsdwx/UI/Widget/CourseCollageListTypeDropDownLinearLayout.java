/*
 * A course-type filter panel that maps a string code from "0" to "3" onto four radio buttons and
 * reports the chosen code through OnTypeSelectLister. onFinishInflate finds the radio group, so
 * setRgTypeValue works only after inflation; it checks the matching button and attaches the change
 * listener. Touches on the panel's own area post an EventBus_Layout_Container event.
 */
package com.zendatia.hxsdwx.UI.Widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.UI.Entity.EventBus_Layout_Container;

import de.greenrobot.event.EventBus;

public class CourseCollageListTypeDropDownLinearLayout extends LinearLayout {
    public CourseCollageListTypeDropDownLinearLayout(Context context) {
        super(context);
    }

    public CourseCollageListTypeDropDownLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseCollageListTypeDropDownLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private Context mContext;

    private String RgTypeValue = "0";


    private RadioGroup rgType;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rgType = findViewById(R.id.rg_type_tab);


    }

    /**
     * The button is checked before the listener is attached, so the preset choice is not echoed to
     * the listener on the first call. An unknown code such as "5" leaves the current check
     * unchanged.
     */
    public void setRgTypeValue(String rgTypeValue) {
        RgTypeValue = rgTypeValue;

        if (RgTypeValue.equals("0")) {

            rgType.check(R.id.radio_all);
        } else if (RgTypeValue.equals("1")) {

            rgType.check(R.id.radio_free);
        } else if (RgTypeValue.equals("2")) {
            rgType.check(R.id.radio_vip);
        } else if (RgTypeValue.equals("3")) {

            rgType.check(R.id.radio_zhiye);
        }
        // Converts the checked id back to its code; for example, radio_vip gives "2", and any id
        // not matched earlier gives "3". setTypeSelectLister must have been called before the user
        // picks an option.
        rgType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_all) {
                //全部
                onTypeSelectLister.onSelected("0");
            } else if (checkedId == R.id.radio_free) {
                //0元
                onTypeSelectLister.onSelected("1");
            } else if (checkedId == R.id.radio_vip) {
                //vip
                onTypeSelectLister.onSelected("2");
            } else {
                //职业
                onTypeSelectLister.onSelected("3");
            }

        });
    }

    private boolean isLayout = true;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.i("==========", "=============" + "dddddd");

        // Every touch on the panel is consumed after the event is posted, so it does not reach the
        // views behind it.
        EventBus.getDefault().post(new EventBus_Layout_Container());
        return true;
    }

    private OnTypeSelectLister onTypeSelectLister;

    public void setTypeSelectLister(OnTypeSelectLister onTypeSelectLister) {
        this.onTypeSelectLister = onTypeSelectLister;
    }

    public interface OnTypeSelectLister {
        void onSelected(String value);
    }
}
