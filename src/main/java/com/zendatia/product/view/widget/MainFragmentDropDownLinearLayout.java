/*
 * Shows a two-level list of boards in a RecyclerView and keeps exactly one child checked across
 * all groups. onFinishInflate finds the list and gives it a layout manager, and setData stores the
 * groups. The first onLayout then builds the adapter from those groups and installs its selection
 * listener. On a selection, the listener unchecks every other child in every group, checks the
 * chosen one, refreshes the list and passes the group and child indices on.
 */
package com.zendatia.product.view.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.product.R;
import com.zendatia.product.data.entity.BoardEntity;
import com.zendatia.product.view.PopupWindowBoardAdapter;

import java.util.List;

public class MainFragmentDropDownLinearLayout extends LinearLayout {


    private RecyclerView rcvBoard;

    private List<BoardEntity> boardEntities;

    private PopupWindowBoardAdapter boardAdapter;

    private Context mContext;

    private OnPopupBoardSelectLister onPopupBoardSelectLister;

    /**
     * Cleared at the first layout, so the adapter and its listener are built only once, however
     * often layout runs.
     */
    private boolean isNeedInit=true;

    public MainFragmentDropDownLinearLayout(Context context) {
        super(context);
        this.mContext = context;
    }

    public MainFragmentDropDownLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MainFragmentDropDownLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (isNeedInit) {
            isNeedInit=false;
            // Uses the list last given to setData. That list must be set before the first layout,
            // because this block never runs again.
            boardAdapter = new PopupWindowBoardAdapter(mContext, boardEntities);
            rcvBoard.setAdapter(boardAdapter);
            boardAdapter.setOnItemSelectLister(new PopupWindowBoardAdapter.OnItemSelectLister() {
                @Override
                public void onSelectChange(int groupPosition, int positions) {
                    // Check only the selected child, uncheck all others
                    for (int i = 0; i < boardEntities.size(); i++) {
                        for (int j = 0; j < boardEntities.get(i).getChild().size(); j++) {
                            if (i == groupPosition && j == positions) {
                                boardEntities.get(i).getChild().get(j).setChecked(true);
                            } else {
                                boardEntities.get(i).getChild().get(j).setChecked(false);
                            }
                        }
                    }
                    // Redraws all rows so the cleared checks show. It then reports the group and
                    // child indices to the outside listener, if one is set.
                    boardAdapter.notifyDataSetChanged();
                    if (onPopupBoardSelectLister != null)
                        onPopupBoardSelectLister.onSelected(groupPosition,positions);
                }
            });
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This is the only place rcvBoard is assigned, so the layout must be inflated from XML
        // containing rcv_board before its first onLayout.
        rcvBoard = (RecyclerView) findViewById(R.id.rcv_board);
        rcvBoard.setLayoutManager(new FullyLinearLayoutManager(mContext));
    }

    public void setData(List<BoardEntity> boardEntities) {
        this.boardEntities = boardEntities;
    }

    public void setOnPopupBoardSelectLister(OnPopupBoardSelectLister onPopupBoardSelectLister) {
        this.onPopupBoardSelectLister = onPopupBoardSelectLister;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch event that reaches this layout, so taps on its empty areas do not
        // pass to views behind it.
        return true;
    }

    /**
     * Receives the group index and the child index, within that group, of the newly checked entry.
     */
    public interface OnPopupBoardSelectLister {
        void onSelected(int parentPosition, int position);
    }
}
