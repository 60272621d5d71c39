/*
 * Draws one group's child boards as text cells, using one text color for the checked child and
 * another for the rest. Each cell's click reports its position to the registered listener, which
 * PopupWindowBoardAdapter uses to pass the choice on; the checked flags are set elsewhere and only
 * read here.
 */
package com.zendatia.product.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.product.R;
import com.zendatia.product.data.entity.DetailBoardEntity;

import java.util.List;

public class PopupWindowBoardItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    private List<DetailBoardEntity> listEntities;

    public PopupWindowBoardItemAdapter(Context context, List<DetailBoardEntity> listEntities)
    {
        this.context = context;
        this.listEntities = listEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new BoardItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.popwindow_boraditem_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        bindBoardItemHolder((BoardItemHolder) holder, position);
        // Set on every bind, so a recycled item view gets a listener carrying the position it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // The child list must be non-null, since its size is read directly.
        return listEntities.size();
    }

    private void bindBoardItemHolder(BoardItemHolder holder, int position)
    {
        DetailBoardEntity itemEntity = listEntities.get(position);
        holder.txtName.setText(itemEntity.getName());
        // Both branches set a color because a recycled holder would otherwise keep the previous
        // child's color.
        if (itemEntity.isChecked()){
            holder.txtName.setTextColor(Color.parseColor("#F5A623"));
        }else{
            holder.txtName.setTextColor(Color.parseColor("#222222"));
        }
    }



    public class BoardItemHolder  extends RecyclerView.ViewHolder {

        public TextView txtName;

        public BoardItemHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_boardname);
        }
    }

    /**
     * Optional; while it is null, clicks do nothing.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
