/*
 * Bottom popup with two linked wheels: the first lists group names and the second lists the
 * children of the group chosen in the first. Turning the first wheel refills the second and resets
 * its selection to the first child. Confirming dismisses the popup and reports both positions to
 * the OnPoPItemMoreFiledClickLinstener. The constructor uses the wheels right after super returns,
 * so it depends on generateCustomView having assigned them by then. Wheel indices become list
 * positions by subtracting offset.
 */
package com.zendatia.product.view;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.WheelView;
import com.zendatia.product.R;
import com.zendatia.product.data.entity.BoardEntity;
import com.zendatia.product.data.entity.DetailBoardEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：专业类别
 */
public class PopupWindowCategory extends BottomPushPopupWindow<Void>
{
    private WheelView wvAcademy, wvProfession;
    /**
     * Index into boardEntities of the chosen group.
     */
    private int currentAcademySelectPosition = 0;
    /**
     * Index into the chosen group's children; reset to 0 whenever the group changes.
     */
    private int currentSelectPosition = 0;
    /**
     * Extra rows the wheels show above and below the selection. The index conversion in the
     * listeners subtracts it too.
     */
    private int offset = 2;
    List<BoardEntity> boardEntities = new ArrayList<>();

    public PopupWindowCategory(Context context, List<BoardEntity> list)
    {
        // Passes null as the popup data; generateCustomView does not use its argument.
        super(context, null);
        boardEntities = list;
        // Both wheels get the same offset that their listeners subtract.
        wvAcademy.setOffset(offset);
        wvProfession.setOffset(offset);
        List<String> board = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
        {
            board.add(list.get(i).getName());
        }
        wvAcademy.setItems(board);
        currentAcademySelectPosition = 0;
        // Starts at the first group and fills the second wheel with its children; with an empty
        // list, reProfessionWV returns early and the second wheel is never filled.
        wvAcademy.setSeletion(currentAcademySelectPosition);
        reProfessionWV(currentAcademySelectPosition);
    }

    /**
     * Refills the second wheel with the names of the given group's children and selects the first;
     * an out-of-range position is ignored, leaving the previous children and currentSelectPosition
     * as they were.
     */
    private void reProfessionWV(int academyPosition)
    {

        // Guards against positions outside the list after offset is subtracted, such as -1.
        if (academyPosition < 0 || academyPosition > boardEntities.size() - 1)
        { return;}
        List<DetailBoardEntity> detaillist = boardEntities.get(academyPosition).getChild();
        List<String> professions = new ArrayList<>();
        for (DetailBoardEntity detailBoardEntity : detaillist)
        {
            professions.add(detailBoardEntity.getName());
        }
        wvProfession.setItems(professions);
        Log.e("==================", JSON.toJSONString(professions));
        // Matches the wheel's reset, so confirming without touching the second wheel reports child
        // 0.
        currentSelectPosition = 0;
        wvProfession.setSeletion(currentSelectPosition);
    }


    @Override
    protected View generateCustomView(Void data)
    {
        View view = View.inflate(context, R.layout.category_popwindow, null);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The listener must have been set with setOnPoPItemClickLinstener before confirm
                // is pressed.
                dismiss();
                m_onItemClickLinstener.OnItemClick(currentAcademySelectPosition,currentSelectPosition);
            }
        });
        wvAcademy = view.findViewById(R.id.wv_year);
        wvProfession = view.findViewById(R.id.wv_terim);

        wvAcademy.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
            @Override
            public void onSelected(int selectedIndex, String item)
            {
                Log.e("==================", "" + selectedIndex);
                // Subtracts offset to turn the wheel index into a list position.
                currentAcademySelectPosition = selectedIndex - offset;
                // With offset 2, a selectedIndex of 3 gives group 1, whose children then fill the
                // second wheel.
                reProfessionWV(currentAcademySelectPosition);
            }
        });
        wvProfession.setOnWheelViewListener(new WheelView.OnWheelViewListener()
        {
            @Override
            public void onSelected(int selectedIndex, String item)
            {
                // Same conversion as the first wheel: with offset 2, a selectedIndex of 2 gives
                // child 0.
                currentSelectPosition = selectedIndex - offset;
            }
        });
        return view;
    }

    private OnPoPItemMoreFiledClickLinstener m_onItemClickLinstener;

    public void setOnPoPItemClickLinstener(OnPoPItemMoreFiledClickLinstener m_onItemClickLinstener)
    {
        this.m_onItemClickLinstener = m_onItemClickLinstener;
    }
}
