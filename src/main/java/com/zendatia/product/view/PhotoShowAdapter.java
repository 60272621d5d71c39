/*
 * Binds up to nine images into square cells of a RecyclerView grid. Each image is loaded through
 * Glide from its thumbnail or, when that is empty, from its full url. The caller supplies the cell
 * side in pixels, which every bind writes into the image's layout params, and may register a
 * listener that receives the tapped position. A tag view is shown only for images whose
 * height-to-width ratio is extreme.
 */
package com.zendatia.product.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zendatia.product.R;
import com.zendatia.product.data.entity.ImageEntity;

import java.util.List;

/**
 * 类描述：图片展示 adapter
 */
public class PhotoShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private Context context;
    private List<ImageEntity> list;
    /**
     * Side length in pixels used for both the width and the height of each image cell.
     */
    private int width;

    public PhotoShowAdapter(Context context, List<ImageEntity> list, int width)
    {
        this.context = context;
        this.list = list;
        this.width = width;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new PhotoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.proview_photoshow_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindPhotoItemHolder((PhotoItemHolder) holder, position);
    }

    @Override
    public int getItemCount()
    {
        // Caps the grid at nine cells, so entries past index eight are never bound; a list of
        // twelve shows nine.
        return list.size()>9?9:list.size();
    }

    private void bindPhotoItemHolder(final PhotoItemHolder holder, final int position)
    {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_diagram)
                .error(R.drawable.default_diagram);
        // A null or empty thumbnail falls back to the full url.
        if (TextUtils.isEmpty(list.get(position).getThumbnail())){
            Glide.with(context).load(list.get(position).getUrl()).apply(options).into(holder.imgPhoto);
        }else{
            Glide.with(context).load(list.get(position).getThumbnail()).apply(options).into(holder.imgPhoto);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Passes the position captured at bind time; the listener field is read at click
               // time, so it may be set after binding.
               if (itemClickListener!=null) itemClickListener.onItemClick(position);
            }
        });

        // Forces a square cell of width by width pixels, overriding the size from the inflated
        // layout.
        ViewGroup.LayoutParams lpPhoto = holder.imgPhoto.getLayoutParams();
        lpPhoto.height=width;
        lpPhoto.width=width;
        holder.imgPhoto.setLayoutParams(lpPhoto);

        int listW=list.get(position).getWidth();
        int listH=list.get(position).getHeight();
        // Zero in either dimension means the size is unknown, so the tag stays hidden and the
        // division is skipped; every branch sets visibility because recycled holders keep the
        // previous item's state.
        if (listW != 0 && listH!= 0){
            double rate = (double)listH/listW;
            // Tags very tall or very wide images: 100x500 gives rate 5.0 (shown), 400x100 gives
            // 0.25 (shown), 300x400 gives about 1.33 (hidden); rate>0 rules out a negative
            // dimension.
            if (rate>0 &&(rate<=0.25 || rate >=4.0)){
                holder.txtTag.setVisibility(View.VISIBLE);
            }else{
                holder.txtTag.setVisibility(View.GONE);
            }
        }else{
            holder.txtTag.setVisibility(View.GONE);
        }
    }

    public class PhotoItemHolder extends RecyclerView.ViewHolder
    {
        public ImageView imgPhoto;
        public TextView txtTag;

        public PhotoItemHolder(View itemView)
        {
            super(itemView);
            imgPhoto = itemView.findViewById(R.id.img_photo);
            txtTag = itemView.findViewById(R.id.txt_tag);
        }
    }

    /**
     * Optional; while it is null, taps on cells do nothing.
     */
    private OnRecyclerViewItemClickListener itemClickListener;

    public void setOnPhototItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener)
    {
        this.itemClickListener = onRecyclerViewItemClickListener;
    }

}
