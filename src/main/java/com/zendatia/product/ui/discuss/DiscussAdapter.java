/*
 * RecyclerView adapter for the photo grid when composing a comment. It shows one tile per picked
 * image followed by an add tile, capped at 9 items. Tapping a tile reports its position to the
 * listener. The delete button removes that image from the held list, which setList may make the
 * caller's own list, then reports the deletion.
 */
package com.zendatia.product.ui.discuss;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zendatia.product.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布评论 图片展示
 */
public class DiscussAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as its own empty list until setList hands in the caller's list. After that, removals
     * here change the caller's list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private Context context;
    private OnItemLister onItemLister;

    public DiscussAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the reference without copying. The caller must call notifyDataSetChanged itself.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        PhotoItemHolder baseViewHolder = new PhotoItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_discuss_item, parent, false));
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindPhotoItemHolder((PhotoItemHolder) holder, position);
    }

    /**
     * With fewer than 9 images there is one extra add tile: 2 images give 3 items. At 9 or more
     * the count is 9 and the add tile is gone. A null list shows just the add tile.
     */
    @Override
    public int getItemCount() {
        if (null == list) {
            return 1;
        } else if (list.size() < 9) {
            return list.size() + 1;
        } else {
            return 9;
        }
    }

    private void bindPhotoItemHolder(final PhotoItemHolder holder, final int position) {
        // The position equal to the list size is the add tile. It shows the add icon and hides the
        // delete button.
        if (list == null || position == list.size()) {
            holder.imgPhoto.setImageResource(R.mipmap.add_photo);
            holder.delBtn.setVisibility(View.GONE);
        } else {
            Glide.with(context).load(list.get(position).getCompressPath()).into(holder.imgPhoto);

            holder.delBtn.setVisibility(View.VISIBLE);
        }

        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Looks up the holder's current position at click time so it matches the list
                // after earlier removals. NO_POSITION means the holder is detached, and nothing is
                // removed.
                int adapterPosition = holder.getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    list.remove(adapterPosition);
                    notifyDataSetChanged();
                    if (onItemLister != null) {
                        onItemLister.onItemDelete(position);
                    }
                }


            }
        });

        // Reports the position captured at bind time. The activity uses it to choose between
        // preview and opening the picker.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemLister != null) {
                    onItemLister.onItemClick(position);
                }
            }
        });

    }

    public class PhotoItemHolder extends RecyclerView.ViewHolder {
        public ImageView imgPhoto;
        public View delBtn;

        public PhotoItemHolder(View itemView) {
            super(itemView);
            imgPhoto = (ImageView) itemView.findViewById(R.id.img_photo);
            delBtn = itemView.findViewById(R.id.ll_del);

        }
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setOnItemClickListener(OnItemLister onItemLister) {
        this.onItemLister = onItemLister;
    }

    public interface OnItemLister {
        void onItemClick(int position);

        void onItemDelete(int position);
    }
}
