/*
 * Outer adapter for the board popup: each row is one BoardEntity group with an optional heading
 * and a nested four-column grid of its children drawn by PopupWindowBoardItemAdapter. A tap in a
 * nested grid arrives as a child position, which this adapter pairs with the row's group position
 * and forwards through OnItemSelectLister.
 */
package com.zendatia.product.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;
import com.zendatia.product.R;
import com.zendatia.product.data.entity.BoardEntity;

import java.util.List;

public class PopupWindowBoardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private Context context;
    private List<BoardEntity> listEntities;

    public PopupWindowBoardAdapter(Context context, List<BoardEntity> listEntities)
    {
        this.context = context;
        this.listEntities = listEntities;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new BoardHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popwindow_board_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindBoardHolder((BoardHolder) holder, position);
    }

    @Override
    public int getItemCount()
    {
        // One row per group; an empty list shows no rows.
        return listEntities.size();
    }


    private void bindBoardHolder(BoardHolder holder, final int position)
    {
        BoardEntity boardEntity = listEntities.get(position);
        // A new child adapter and layout manager on every bind, so notifyDataSetChanged on this
        // adapter also redraws each grid's checked colors.
        PopupWindowBoardItemAdapter adapter = new PopupWindowBoardItemAdapter(context, boardEntity.getChild());
        holder.rcvBoard.setLayoutManager(new FullyGridLayoutManager(context, 4));
        holder.rcvBoard.setAdapter(adapter);
        // A null or empty name hides the heading; both branches set visibility because row views
        // are recycled.
        if (TextUtils.isEmpty(boardEntity.getName())){
            holder.txtName.setVisibility(View.GONE);
        }else{
            holder.txtName.setVisibility(View.VISIBLE);
            holder.txtName.setText(boardEntity.getName());
        }


        // Pairs the row position captured at bind time with the tapped child: the third child of
        // the second group is reported as (1, 2).
        adapter.setItemClickListener(new OnRecyclerViewItemClickListener()
        {
            @Override
            public void onItemClick(int childPoi)
            {
                // Without a registered listener, taps are ignored.
                if (onItemSelectLister != null)
                {
                    onItemSelectLister.onSelectChange(position, childPoi);
                }
            }

            @Override
            public void onItemLongClick(int position)
            {

            }
        });
    }

    public class BoardHolder extends RecyclerView.ViewHolder
    {
        public RecyclerView rcvBoard;
        public TextView txtName;

        public BoardHolder(View itemView)
        {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_boardname);
            rcvBoard = itemView.findViewById(R.id.rcv_board);
        }


    }

    private OnItemSelectLister onItemSelectLister;

    public void setOnItemSelectLister(OnItemSelectLister onItemSelectLister)
    {
        this.onItemSelectLister = onItemSelectLister;
    }

    public interface OnItemSelectLister
    {
        void onSelectChange(int groupPoi, int childPoi);
    }
}
