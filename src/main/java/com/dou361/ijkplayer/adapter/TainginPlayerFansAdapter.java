/*
 * Displays a list of avatar image URLs as circular images in a RecyclerView, loading each one
 * through Glide. Callers append URLs with addItems and empty the list with Clear. Neither method
 * calls a notify method, so the RecyclerView redraws only when the caller asks it to.
 */
package com.dou361.ijkplayer.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dou361.ijkplayer.R;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
* 粉丝头像列表适配器
*/ 

public class TainginPlayerFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    /**
     * Null until the first addItems call, and getItemCount reports 0 while it is null.
     */
    private List<String> fansAvatarList;

    public TainginPlayerFansAdapter(Context context){
        this.mContext = context;
    }

    public void addItems(List<String> fansAvatarList){
        if (this.fansAvatarList == null){
            this.fansAvatarList = new ArrayList<>();
        }
        // Appends rather than replaces, so duplicate URLs are kept, and a null argument throws
        // NullPointerException.
        this.fansAvatarList.addAll(fansAvatarList);
    }

    public void Clear(){
        // This guard lets Clear be called before any items were added.
        if (fansAvatarList != null){
        this.fansAvatarList.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.simple_training_fans_avatar_item, parent, false);
        return new FansAvatarItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only FansAvatarItemHolder instances.
        bindFansAvatarItemHolder((FansAvatarItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (fansAvatarList == null){
            return 0;
        }

        return fansAvatarList.size();
    }

    private void bindFansAvatarItemHolder(FansAvatarItemHolder holder,final int position){
        String avatarUrl = fansAvatarList.get(position);

        // Loads with the Context given to the constructor, applying the shared options from
        // GildeOptions.
        Glide.with(mContext).load(avatarUrl).apply(GildeOptions.getGrid_WX_Option()).into(holder.fansAvatar);
    }

    public static class FansAvatarItemHolder extends RecyclerView.ViewHolder{

        public CircleImageView fansAvatar;

        public FansAvatarItemHolder(View itemView) {
            super(itemView);
            if (fansAvatar == null){
                fansAvatar = (CircleImageView) itemView.findViewById(R.id.img_fans_avatar);
            }
        }
    }
}
