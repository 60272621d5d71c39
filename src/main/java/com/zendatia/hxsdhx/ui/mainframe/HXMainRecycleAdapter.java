/*
 * Shows one row per ClassListEntity in a RecyclerView. onCreateViewHolder inflates
 * fragment_hxmain_item and caches its views in an HXMainHolder. onBindViewHolder fills the row
 * from the list entry at that position and attaches a click handler that reports the position to
 * an optional OnRecyclerViewItemClickListener. The list is used as given, so changes the caller
 * makes to it appear only after the adapter is notified.
 */
package com.zendatia.hxsdhx.ui.mainframe;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.ClassListEntity;
import com.zendatia.hxsdhx.view.OnRecyclerViewItemClickListener;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;

import java.util.List;

public class HXMainRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ClassListEntity> listEntities;
    private OnRecyclerViewItemClickListener itemClickListener;

    public HXMainRecycleAdapter(Context context, List<ClassListEntity> listEntities) {
        this.context = context;
        this.listEntities = listEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HXMainHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_hxmain_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHXMainHolder((HXMainHolder) holder, position);
        // A new listener is attached on every bind, so a recycled row always reports its latest
        // position. itemClickListener is read at click time, so it can be set after rows are
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the list handed to the constructor; a null list would throw here.
        return listEntities.size();
    }

    private void bindHXMainHolder(HXMainHolder holder, int position) {

        ClassListEntity data = listEntities.get(position);

        // classState 0 is shown as not started in grey, 1 as started in white, and every other
        // value falls to the graduated style. Each branch sets the background and colours all
        // three text views, so a recycled row keeps nothing from its previous binding.
        if (data.getClassState() == 0) {
            holder.llItembg.setBackgroundResource(R.mipmap.img_mars_ke_weikai);
            holder.txtState.setText("未开课");
            holder.txtState.setTextColor(Color.parseColor("#9B9B9B"));
            holder.txtClassname.setTextColor(Color.parseColor("#9B9B9B"));
            holder.txtDate.setTextColor(Color.parseColor("#9B9B9B"));
        } else if (data.getClassState() == 1) {
            holder.llItembg.setBackgroundResource(R.mipmap.img_mars_ke_kaike);
            holder.txtState.setText("已开课");
            holder.txtState.setTextColor(Color.parseColor("#ffffff"));
            holder.txtClassname.setTextColor(Color.parseColor("#ffffff"));
            holder.txtDate.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.llItembg.setBackgroundResource(R.mipmap.img_mars_ke_over);
            holder.txtState.setText("已毕业");
            holder.txtState.setTextColor(Color.parseColor("#663C3A"));
            holder.txtClassname.setTextColor(Color.parseColor("#663C3A"));
            holder.txtDate.setTextColor(Color.parseColor("#663C3A"));
        }

        holder.txtClassname.setText(data.getClassTitle());

        // Both ends are passed through DateTimeUtil.replaceTime and joined with a hyphen into a
        // single date-range label.
        String startStr = DateTimeUtil.replaceTime(data.getClassBeginTime());
        String overStr = DateTimeUtil.replaceTime(data.getClassEndTime());

        holder.txtDate.setText(startStr + "-" + overStr);
    }

    /**
     * Looks up the row's four views once per inflated item, so binding does not repeat
     * findViewById.
     */
    public class HXMainHolder extends RecyclerView.ViewHolder {

        public View llItembg;
        public TextView txtClassname;
        public TextView txtDate;
        public TextView txtState;

        public HXMainHolder(View view) {
            super(view);
            llItembg = view.findViewById(R.id.ll_itembg);
            txtClassname = (TextView) view.findViewById(R.id.txt_classname);
            txtDate = (TextView) view.findViewById(R.id.txt_date);
            txtState = (TextView) view.findViewById(R.id.txt_state);
        }
    }

    /**
     * Passing null turns off click reporting; rows already bound pick up the new listener on their
     * next click.
     */
    public void setItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
