/*
 * Shows each IntegralEntity as a row with its title, a reformatted date and its display integral,
 * with alternating row backgrounds. The adapter reads the list given to its constructor directly,
 * so the owner's additions appear after notifyDataSetChanged. Only one view type is created, which
 * is why onBindViewHolder can cast every holder to IntegralItemHolder.
 */
package com.zendatia.hxsdmy.ui.integral;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdmy.R;
import com.zendatia.hxsdmy.data.entity.IntegralEntity;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<IntegralEntity> integralEntities;


    public IntegralAdapter(Context context , List<IntegralEntity> integralEntities)
    {
        this.context = context;
        // The list is stored as given and not copied, so the adapter and its owner share one list.
        this.integralEntities = integralEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IntegralItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activity_integral_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindIntegralItemHolder((IntegralItemHolder) holder, position);
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows.
        return integralEntities == null ? 0 : integralEntities.size();
    }

    private void bindIntegralItemHolder(IntegralItemHolder holder, int position)
    {
        IntegralEntity integralEntity = integralEntities.get(position);

        // Even positions (0, 2, 4, ...) get light grey and odd positions get white, which stripes
        // the rows.
        if (position % 2 == 0) {
            holder.llroot.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            holder.llroot.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder.txtName.setText(integralEntity.getTitle());
        // Keeps the text before the first space and replaces dashes with slashes, so "yyyy-MM-dd
        // HH:mm:ss" becomes "yyyy/MM/dd".
        holder.txtDate.setText(integralEntity.getDate().split(" ")[0].replaceAll("-" ,"/" ));
        holder.txtIntegral.setText(integralEntity.getShowIntegral());
    }

    /**
     * Looks up the row's views once when the holder is created, so binding does no searching.
     */
    public class IntegralItemHolder extends RecyclerView.ViewHolder {

        public  View llroot;
        public  TextView txtName;
        public  TextView txtDate;
        public  TextView txtIntegral;

        public IntegralItemHolder(View view)
        {
            super(view);
            llroot = view.findViewById(R.id.ll_root);
            txtName = (TextView) view.findViewById(R.id.txt_name);
            txtDate = (TextView)view.findViewById(R.id.txt_date);
            txtIntegral = (TextView)view.findViewById(R.id.txt_integral);
        }
    }
}
