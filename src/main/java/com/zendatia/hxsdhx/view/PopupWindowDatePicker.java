/*
 * Bottom popup with year, month, day, hour and minute wheels. The constructor uses the wheels and
 * the title view right after super(...), so generateCustomView must already have set them by then.
 * It fills the year wheel from start's year to end's year, adds "至今" when allowed, and fills fixed
 * ranges for month, day, hour and minute. show(activity, date) preselects the wheels from a date
 * string. The OK button dismisses the popup and passes getValue() to the handler, and getValue
 * clamps the day to the month's length.
 */
package com.zendatia.hxsdhx.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * 底部日期选择：年、月、日（showSpecificTime(true) 时还有时、分）滚轮，范围 start 到 end（"yyyy-MM-dd HH:mm"）。
 * 确定时回调 "yyyy-MM-dd HH:mm"；allowUntilNow 时年份最后一项为 "至今"，选中它回调 "至今"
 */
public class PopupWindowDatePicker extends BottomPushPopupWindow<String> {
    public static final String UNTIL_NOW = "至今";

    public interface ResultHandler {
        void handle(String time);
    }

    private WheelView wvYear, wvMonth, wvDay, wvHour, wvMinute;
    private TextView txtTitle;
    private final ResultHandler handler;
    private final int startYear, endYear;
    private final boolean allowUntilNow;
    private boolean showSpecificTime = true;
    private boolean loop;

    public PopupWindowDatePicker(Context context, ResultHandler handler, String start, String end, boolean allowUntilNow, String title) {
        super(context, title);
        this.handler = handler;
        // Only the first four characters of start and end are parsed, so only their years bound
        // the wheel; years 10 apart give 11 items.
        this.startYear = Integer.parseInt(start.substring(0, 4));
        this.endYear = Integer.parseInt(end.substring(0, 4));
        this.allowUntilNow = allowUntilNow;
        if (title != null) {
            txtTitle.setText(title);
        }
        List<String> years = new ArrayList<>();
        for (int y = startYear; y <= endYear; y++) {
            years.add(String.valueOf(y));
        }
        if (allowUntilNow) {
            // Appended after the last year, so its index is endYear - startYear + 1, which
            // show(activity, date) relies on.
            years.add(UNTIL_NOW);
        }
        wvYear.setItems(years);
        wvMonth.setItems(numbers(1, 12));
        // The day wheel always lists 01 to 31; days that don't exist in a given month are
        // corrected in getValue.
        wvDay.setItems(numbers(1, 31));
        wvHour.setItems(numbers(0, 23));
        wvMinute.setItems(numbers(0, 59));
    }

    private static List<String> numbers(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            // Two-digit padding keeps the output in the fixed yyyy-MM-dd HH:mm shape; for example,
            // 7 becomes "07".
            list.add(String.format(Locale.CHINA, "%02d", i));
        }
        return list;
    }

    @Override
    protected View generateCustomView(String title) {
        View view = View.inflate(context, R.layout.popup_window_date_picker, null);
        txtTitle = view.findViewById(R.id.txt_title);
        wvYear = view.findViewById(R.id.wv_year);
        wvMonth = view.findViewById(R.id.wv_month);
        wvDay = view.findViewById(R.id.wv_day);
        wvHour = view.findViewById(R.id.wv_hour);
        wvMinute = view.findViewById(R.id.wv_minute);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> dismiss());
        Button btnOk = view.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(v -> {
            // The popup closes first, and then the handler receives the value currently selected
            // on the wheels.
            dismiss();
            handler.handle(getValue());
        });
        return view;
    }

    /**
     * 当前滚轮上的值
     */
    public String getValue() {
        String year = wvYear.getSeletedItem();
        // "至今" returns at once, so month, day and time are ignored and the caller gets the marker
        // string itself.
        if (UNTIL_NOW.equals(year)) {
            return UNTIL_NOW;
        }
        // With the time wheels hidden, the time part is fixed, so the result ends in " 00:00".
        String time = showSpecificTime ? wvHour.getSeletedItem() + ":" + wvMinute.getSeletedItem() : "00:00";
        String month = wvMonth.getSeletedItem();
        String day = wvDay.getSeletedItem();
        // Calendar months are 0-based, hence month - 1. The check uses the selected year, so leap
        // years count: day 31 in month 02 becomes 29 in a leap year and 28 otherwise.
        int maxDay = new GregorianCalendar(Integer.parseInt(year), Integer.parseInt(month) - 1, 1)
                .getActualMaximum(Calendar.DAY_OF_MONTH);
        if (Integer.parseInt(day) > maxDay) {
            day = String.format(Locale.CHINA, "%02d", maxDay);
        }
        return year + "-" + month + "-" + day + " " + time;
    }

    public void showSpecificTime(boolean show) {
        showSpecificTime = show;
        wvHour.setVisibility(show ? View.VISIBLE : View.GONE);
        wvMinute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 滚轮是否循环（这里的滚轮不循环滚动）
     */
    public void setIsLoop(boolean loop) {
        this.loop = loop;
    }

    /**
     * 以 date（"yyyy-MM-dd"，或 "至今"）为当前值弹出
     */
    public void show(Activity activity, String date) {
        // A "至今" date selects the marker only when allowUntilNow added it to the wheel. Otherwise
        // the two-character string fails the length check, and the wheels keep their current
        // positions.
        if (UNTIL_NOW.equals(date) && allowUntilNow) {
            wvYear.setSeletion(endYear - startYear + 1);
        } else if (date != null && date.length() >= 10) {
            // Fixed offsets read yyyy-MM-dd: year at 0–4, month at 5–7 and day at 8–10, each
            // turned into a 0-based wheel index, so the date's year must lie between startYear and
            // endYear.
            wvYear.setSeletion(Integer.parseInt(date.substring(0, 4)) - startYear);
            wvMonth.setSeletion(Integer.parseInt(date.substring(5, 7)) - 1);
            wvDay.setSeletion(Integer.parseInt(date.substring(8, 10)) - 1);
        }
        show(activity);
    }
}
