/*
 * RecyclerView adapter that shows each VipRule's name as a selectable item. A tap marks the tapped
 * rule selected and clears the flag on every other rule in the shared list. It then redraws all
 * rows and reports the position to the listener. Each bind sets the name view's selected state
 * from the rule's flag, so the layout can style the chosen plan.
 */
package com.zendatia.hxsdmy.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.data.entity.VipRule;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowBuyVIPAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<VipRule> list = new ArrayList<>();
    private Context context;


    public PopupWindowBuyVIPAdapter(Context context, List<VipRule> list) {
        this.context = context;
        // The caller's list is kept by reference and replaces the initial empty ArrayList, so
        // select flags set here are the same objects PopupWindowBuyVIP reads and marks.
        this.list = list;
    }


    private OnRecyclerViewItemClickListener itemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VipItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vip_buy_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVipItemHolder((VipItemHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class VipItemHolder extends RecyclerView.ViewHolder {
        public TextView txtname;

        public VipItemHolder(View itemView) {
            super(itemView);
            txtname = itemView.findViewById(R.id.txt_name);
        }
    }

    private void bindVipItemHolder(VipItemHolder holder, final int position) {
        holder.txtname.setText(list.get(position).getName());

        // The handler captures the position at bind time. Because notifyDataSetChanged rebinds
        // every row, each handler is replaced with a current one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < list.size(); i++) {
                    if (position == i) {
                        list.get(i).setSelect(true);
                    } else {
                        list.get(i).setSelect(false);
                    }
                }
                // A full refresh is needed because the previously selected row, wherever it sits
                // in the list, must lose its selected look.
                notifyDataSetChanged();
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        // This runs on every bind, because a recycled holder still carries the selected state of
        // the row it showed before.
        holder.txtname.setSelected(list.get(position).isSelect());
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
