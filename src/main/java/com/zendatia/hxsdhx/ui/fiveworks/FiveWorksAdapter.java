/*
 * Turns each FiveWorkEntity into a grid cell. Each cell loads the picture with Glide, shows the
 * student and class names, and opens WebDetailActivity on tap, with a detail URL built from the
 * work's goodworksid. The adapter reads the list reference it was given, so it sees later
 * additions and removals once notifyDataSetChanged is called.
 */
package com.zendatia.hxsdhx.ui.fiveworks;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.ui.other.WebDetailActivity;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.FiveWorkEntity;
import com.zendatia.hxsdlibrary.Common.GildeOptions;

import java.util.List;

public class FiveWorksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Shared with the activity and not copied; its size is the item count.
     */
    private List<FiveWorkEntity> fiveWorkEntities;
    public FiveWorksAdapter(Context context, List<FiveWorkEntity> fiveWorkEntities) {
        this.context = context;
        this.fiveWorkEntities = fiveWorkEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FiveWorkViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_fiveworks_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FiveWorkViewHolder.
        bindFiveWorkViewHolder((FiveWorkViewHolder) holder, position);
    }
    public void bindFiveWorkViewHolder(FiveWorkViewHolder holder, int position) {
        // Final so the click listener can capture it; the listener is set again on every bind, so
        // a recycled view opens the item it currently shows.
        final FiveWorkEntity entity = fiveWorkEntities.get(position);
        Glide.with(context).load(entity.getPicture()).apply(GildeOptions.getBannerOptions()).into(holder.imgPic);
        holder.txtName.setText(entity.getStudentname());
        holder.txtClassname.setText(entity.getClazzname());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebDetailActivity.class);
                // The detail page URL ends with this item's goodworksid, and a fixed title goes
                // with it as a second extra.
                intent.putExtra("url", "http://me.app.example/home/appgoodwork/detail?goodworksid=" + entity.getGoodworksid());
                intent.putExtra("title", "作品详情");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fiveWorkEntities.size();
    }

    static class FiveWorkViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.img_pic)
            ImageView imgPic;
            @BindView(R.id.txt_name)
            TextView txtName;
            @BindView(R.id.txt_classname)
            TextView txtClassname;

        FiveWorkViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the item view through the holder's binding
            // class.
            ButterKnife.bind(this,itemView);
        }
    }
}
