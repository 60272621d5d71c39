/*
 * Shows a bottom popup with a wheel of job descriptions and reports the chosen description and
 * type code to a listener when OK is tapped. The constructor fills the wheel from the given list
 * and records a starting pick. The wheel's selection listener keeps currentSelectItem and
 * CurrentSelectItemid in step as the user scrolls, and the OK handler passes those two fields on.
 * The listener must be set before OK is tapped.
 */
package com.zendatia.hxsdmy.view;

import android.content.Context;
import android.view.View;

import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.WheelView;
import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.data.entity.JobPosition;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowJob extends BottomPushPopupWindow<Void> {

    private String currentSelectItem = "";

    private int CurrentSelectItemid = 0;

    /**
     * Subtracted from the index the wheel reports to get the list position; with 2, wheel index 5
     * maps to list position 3.
     */
    private int offset = 2;

    private OnPoPItemMoreFiledClickLinstener m_onItemClickLinstener;

    /**
     * Assigned only in generateCustomView, which the constructor expects super() to have run. It
     * must keep no initializer, because field initializers run after super() and would wipe that
     * value.
     */
    private WheelView wheelView;

    private List<JobPosition> JobPositionList;


    public PopupWindowJob(Context context, List<JobPosition> jobpositionlist) {
        super(context, null);

        JobPositionList = jobpositionlist;
        wheelView.setOffset(offset);


        List<String> descList = new ArrayList<>();
        for (JobPosition itembean : jobpositionlist) {
            descList.add(itembean.getDesc());
        }
        wheelView.setItems(descList);
        // Starts on the fourth entry, or on the last one for shorter lists: 10 jobs select index
        // 3, and 2 jobs select index 1.
        wheelView.setSeletion(Math.min(3, jobpositionlist.size() - 1));

        currentSelectItem = jobpositionlist.get(wheelView.getSeletedIndex()).getDesc();
        CurrentSelectItemid = jobpositionlist.get(wheelView.getSeletedIndex()).getType();

    }

    @Override
    protected View generateCustomView(Void data) {
        View v = View.inflate(context, R.layout.userinfo_job_popwindow, null);
        v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        View btnok = v.findViewById(R.id.btn_ok);

        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                m_onItemClickLinstener.OnItemClick(currentSelectItem, CurrentSelectItemid);
            }
        });

        wheelView = (WheelView) v.findViewById(R.id.wv_job);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                currentSelectItem = JobPositionList.get(selectedIndex - offset).getDesc();
                CurrentSelectItemid = JobPositionList.get(selectedIndex - offset).getType();
            }
        });
        return v;
    }

    public void setOnPoPItemClickLinstener(OnPoPItemMoreFiledClickLinstener onItemClickLinstener) {
        this.m_onItemClickLinstener = onItemClickLinstener;
    }
}
