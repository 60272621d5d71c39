/*
 * Bottom popup with two wheels for an expected salary range. The minimum wheel holds "面议" at index
 * 0 and then "1" to "200", so each index equals its number; choosing a minimum rebuilds the
 * maximum wheel to start at that value. Both wheel listeners write expectedminsalary and
 * expectedmaxsalary, and OK passes those two numbers to the listener.
 */
package com.zendatia.hxsdhx.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 求职意向工资选择
 */
public class PopupWindowSalary extends BottomPushPopupWindow<Void> {
    private WheelView wvSalaryMin;
    private WheelView wvSalaryMax;
    private OnPoPItemSelectedClickListener<List<Integer>> m_onItemClickLinstener;
    private List<String> salaryMinList;
    private List<String> salaryMaxList;
    /**
     * These initial zeros are overwritten in the constructor after super(context, data).
     */
    private int expectedminsalary = 0;
    private int expectedmaxsalary = 0;

    public PopupWindowSalary(Context context, Void data, int minsalary, int maxsalary) {
        super(context, data);
        expectedminsalary = minsalary;
        expectedmaxsalary = maxsalary;
        // Rebuilds the maximum wheel the same way the minimum listener does and relies on the
        // lists and wheels made in generateCustomView; for example min 5, max 8 gives the list
        // "5".."200" and index 8 - 5 = 3, which is "8".
        if (minsalary > 0) {
            wvSalaryMin.setSeletion(minsalary);
            salaryMaxList.clear();
            // A minimum of 1 leaves "面议" as the only maximum choice.
            if ((minsalary - 1) == 0) {
                salaryMaxList.add("面议");
            } else {
                for (int j = minsalary; j <= 200; j++) {
                    salaryMaxList.add(j + "");
                }
            }
            wvSalaryMax.setItems(salaryMaxList);
            wvSalaryMax.setSeletion(maxsalary - minsalary);
        }

    }

    @Override
    protected View generateCustomView(Void data) {

        salaryMinList = new ArrayList<>();
        salaryMaxList = new ArrayList<>();
        for (int i = 0; i <= 200; i++) {
            if (i == 0)
                salaryMinList.add("面议");
            else
                salaryMinList.add(i + "");
        }
        // Until a minimum is chosen, the maximum wheel offers only "面议".
        salaryMaxList.add("面议");    //点面议下是作为0的
        View customView = View.inflate(context, R.layout.popupwindow_resume_salary, null);

        Button btnCancel = (Button) customView.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> {
            dismiss();
        });

        Button btnOK = (Button) customView.findViewById(R.id.btn_ok);
        btnOK.setOnClickListener(v -> {
            List<Integer> list = new ArrayList<Integer>();
            list.add(expectedminsalary);
            list.add(expectedmaxsalary);
            // setOnPoPItemClickListener must have been called before OK is tapped.
            m_onItemClickLinstener.OnSelectedClick(list);
            dismiss();
        });

        wvSalaryMin = (WheelView) customView.findViewById(R.id.wv_salary_min);
        wvSalaryMin.setItems(salaryMinList);
        wvSalaryMin.setSeletion(0);

        wvSalaryMax = (WheelView) customView.findViewById(R.id.wv_salary_max);
        wvSalaryMax.setItems(salaryMaxList);
        wvSalaryMax.setSeletion(0);


        wvSalaryMin.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                salaryMaxList.clear();
                // Index 1 (item "1") leaves only "面议" in the maximum wheel.
                if ((selectedIndex - 1) == 0) {
                    salaryMaxList.add("面议");
                } else {
                    for (int j = selectedIndex; j <= 200; j++) {
                        salaryMaxList.add(j + "");
                    }
                }
                wvSalaryMax.setItems(salaryMaxList);
                wvSalaryMax.setSeletion(0);
                // Stores the index minus one as the minimum and the index as the maximum; for
                // example picking "5" (index 5) stores 4 and 5 until the maximum wheel is moved.
                expectedminsalary = (selectedIndex - 1);
                expectedmaxsalary = selectedIndex;
            }
        });

        wvSalaryMax.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // "面议" stands for 0; any other item is one of the number strings built above.
                if (item.equals("面议"))
                    expectedmaxsalary = 0;
                else
                    expectedmaxsalary = Integer.parseInt(item);
            }
        });


        return customView;
    }

    public void setOnPoPItemClickListener(OnPoPItemSelectedClickListener<List<Integer>> m_onItemClickLinstener) {
        this.m_onItemClickLinstener = m_onItemClickLinstener;
    }
}
