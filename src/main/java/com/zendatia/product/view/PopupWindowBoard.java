/*
 * Bottom popup listing boards grouped under headings, each group's children shown as a grid, for
 * picking one child board. When a child is tapped, the popup clears the checked flag on every
 * child in every group, sets it on the tapped one, refreshes the list, reports the group and child
 * positions to the registered listener and dismisses. The checked flags are written into the
 * caller's BoardEntity objects, so the choice is still marked if the same list is shown again.
 */
package com.zendatia.product.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.product.R;
import com.zendatia.product.data.entity.BoardEntity;

import java.util.List;

/**
 * 类描述：板块展示选择弹出框
 */
public class PopupWindowBoard extends BottomPushPopupWindow<List<BoardEntity>>
{
    private RecyclerView rcvBoard;
    private PopupWindowBoardAdapter boardAdapter;
    private int curSelectPoi = 0;
    private List<BoardEntity> boardEntities;
    private OnPopupBoardSelectLister onPopupBoardSelectLister;

    public PopupWindowBoard(Context context, List<BoardEntity> listentties)
    {
        super(context, listentties);
        this.boardEntities = listentties;
    }

    @Override
    protected View generateCustomView(List<BoardEntity> listentties)
    {
        // The selection listener below reads this field, so it is set from the argument before the
        // adapter is built.
        this.boardEntities = listentties;
        View view = View.inflate(context, R.layout.popwindow_board, null);
        rcvBoard = view.findViewById(R.id.rcv_board);
        rcvBoard.setLayoutManager(new FullyLinearLayoutManager(context));
        boardAdapter = new PopupWindowBoardAdapter(context, boardEntities);
        rcvBoard.setAdapter(boardAdapter);


        boardAdapter.setOnItemSelectLister(new PopupWindowBoardAdapter.OnItemSelectLister()
        {
            @Override
            public void onSelectChange(int groupPoi, int childPoi)
            {

                // Unchecks every child and checks only the one at (groupPoi, childPoi), leaving at
                // most one checked; tapping group 1, child 2 unchecks a child checked earlier in
                // group 0.
                for (int i = 0; i < boardEntities.size(); i++)
                {
                    for (int j = 0; j < boardEntities.get(i).getChild().size(); j++)
                    {
                        if (i == groupPoi && j == childPoi)
                        {
                            boardEntities.get(i).getChild().get(j).setChecked(true);
                        } else
                        {
                            boardEntities.get(i).getChild().get(j).setChecked(false);
                        }
                    }
                }
                // A full refresh rebinds each group row, which builds a new child adapter and so
                // redraws the checked color.
                boardAdapter.notifyDataSetChanged();
                // The listener is optional; the popup dismisses whether or not one is set.
                if (onPopupBoardSelectLister != null)
                    onPopupBoardSelectLister.onSelected(groupPoi, childPoi);
                dismiss();
            }

        });
        return view;
    }

    public void setOnPopupBoardSelectLister(OnPopupBoardSelectLister onPopupBoardSelectLister)
    {
        this.onPopupBoardSelectLister = onPopupBoardSelectLister;
    }

    public interface OnPopupBoardSelectLister
    {
        void onSelected(int groupPoi, int childPoi);
    }
}
