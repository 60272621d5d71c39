/*
 * A RecyclerView adapter that shows one card per product, with avatar, author, title, trade
 * category, like count and a play icon for video posts. It reads straight from the list handed to
 * the constructor and does not copy it, so the owner changes that list and then calls
 * notifyDataSetChanged. Clicks on a whole card and on its like label are reported by position
 * through the optional OnItemClickLister. No listener means no reaction.
 */
package com.zendatia.product.ui.mainframe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.product.R;
import com.zendatia.product.data.entity.ProductEntity;

import java.util.List;

public class PROMainRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This is the caller's own list; PersonProFragment passes its productEntities, so adding items
     * there shows up here after a notify.
     */
    private List<ProductEntity> listEntities;
    /**
     * Null until setItemClickListener is called; both click handlers check for null before use.
     */
    private PROMainRecycleAdapter.OnItemClickLister itemClickListener;

    public PROMainRecycleAdapter(Context context, List<ProductEntity> listEntities) {
        this.context = context;
        this.listEntities = listEntities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PROMainHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .fragment_promain_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        bindPROMainHolder((PROMainHolder) holder, position);
        // The position captured here is the index at bind time; it is current because the owner
        // notifies after every change, which rebinds the cards.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so a size change without a notify leaves
        // RecyclerView out of step.
        return listEntities.size();
    }

    public class PROMainHolder extends RecyclerView.ViewHolder {
        public ImageView imgPic;
        public ImageView imgPlay;
        public TextView txtTitle;
        public TextView txtAuthor;
        public TextView txtLike;
        public TextView txtModel;

        public PROMainHolder(View itemView) {
            super(itemView);

            this.imgPic = (ImageView) itemView.findViewById(R.id.img_pic);
            this.imgPlay = (ImageView) itemView.findViewById(R.id.img_play);
            this.txtTitle = (TextView) itemView.findViewById(R.id.txt_title);
            this.txtAuthor = (TextView) itemView.findViewById(R.id.txt_author);
            this.txtLike = (TextView) itemView.findViewById(R.id.txt_like);
            this.txtModel = (TextView) itemView.findViewById(R.id.txt_model);
        }
    }

    /**
     * Fills every view on each bind because holders are recycled, so no field may keep a value
     * left over from an earlier product.
     */
    private void bindPROMainHolder(final PROMainHolder holder, final int position) {
        ProductEntity productEntity = listEntities.get(position);
        //头像
        Glide.with(context).load(productEntity.getHead_img_small()).apply(GildeOptions.getGrid_WX_Option())
                .into(holder.imgPic);
        //用户名
        holder.txtAuthor.setText(productEntity.getUser_nickname());
        //作品名
        holder.txtTitle.setText(productEntity.getTitle());
        //行业分类
        holder.txtModel.setText(productEntity.getProfession_title());
        // 点赞
        if (productEntity.getIs_support() == 0) {
            // An is_support of zero means not liked and gets grey text with the plain icon; any
            // other value gets the orange "checked" style.
            holder.txtLike.setTextColor(Color.parseColor("#9C9C9C"));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.like_normal);
            // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
            // icon would have zero size and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // Converts a 3 dp gap between icon and count into pixels for the current screen
            // density.
            holder.txtLike.setCompoundDrawablePadding(DensityUtil.dp2px(context,3));
            holder.txtLike.setCompoundDrawables(drawable,null,null,null);
        } else {
            holder.txtLike.setTextColor(Color.parseColor("#EE8954"));
            Drawable drawable = context.getResources().getDrawable(R.mipmap.like_checked);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.txtLike.setCompoundDrawablePadding(DensityUtil.dp2px(context,3));
            holder.txtLike.setCompoundDrawables(drawable,null,null,null);
        }
        // Appending "" turns the number into text, so setText does not treat a numeric count as a
        // string resource id.
        holder.txtLike.setText(productEntity.getSupport_num() + "");

        // Both branches set visibility so that a recycled card does not keep the play icon from a
        // video product bound before it.
        if (productEntity.getHas_video() == 0) {
            holder.imgPlay.setVisibility(View.GONE);
        } else {
            holder.imgPlay.setVisibility(View.VISIBLE);
        }
        // The like label has its own listener, so a tap on it reports onLikeClick and not the
        // card's onItemClick.
        holder.txtLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onLikeClick(position);
                }
            }
        });
    }

    public interface OnItemClickLister {
        void onItemClick(int pos);

        void onLikeClick(int pos);
    }

    /**
     * Can be replaced at any time; passing null turns both callbacks off.
     */
    public void setItemClickListener(OnItemClickLister itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
