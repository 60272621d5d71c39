/*
 * Supplies classmate avatars to the FancyCoverFlow. It reads the list it was given by reference,
 * so students the caller appends appear after notifyDataSetChanged. Each getCoverFlowItem call
 * inflates a new gallery_item, sizes it to 222 by 222 and loads the student's avatar with Glide
 * when one is present.
 */
package com.zendatia.hxsdhx.ui.classdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.StudentEntity;
import com.zendatia.hxsdhx.view.galley.FancyCoverFlowAdapter;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;

import java.util.List;

/**
 * 类描述：同学头像画廊适配类
 */

public class ClassDetailGalleyAdapter extends FancyCoverFlowAdapter {

    /**
     * The caller's list itself, not a copy; count, items and views always reflect its current
     * contents.
     */
    private List<StudentEntity> entityList;
    private Context context;

    public ClassDetailGalleyAdapter(Context context,List<StudentEntity> entityList) {
        this.context=context;
        this.entityList=entityList;
    }



    @Override
    public int getCount() {
        return entityList.size();
    }

    @Override
    public Object getItem(int i) {
        return entityList.get(i);
    }

    @Override
    public View getCoverFlowItem(int i, View view, ViewGroup viewGroup) {
        // Inflated without a parent, so the item gets its size only from the Gallery.LayoutParams
        // set below.
        RelativeLayout convertView = (RelativeLayout) LayoutInflater.from(
                viewGroup.getContext()).inflate(R.layout.gallery_item, null);
        FlowHolder holder=new FlowHolder();
        holder.imgIcon= (CircleImageView) convertView
                .findViewById(R.id.img_icon);
        // Gallery.LayoutParams take pixels, so the item is 222 by 222 pixels whatever the screen
        // density.
        convertView.setLayoutParams(new Gallery.LayoutParams(222, 222));
        // If the layout has no img_icon, the bare layout is returned with no avatar loaded.
        if (holder.imgIcon==null){
            return convertView;
        }
        // A null avatar leaves whatever image the layout defines for img_icon.
        if (entityList.get(i).getAvatar()!=null){
            if (holder.imgIcon!=null){
                Glide.with(context).load(entityList.get(i).getAvatar()).apply(GildeOptions.getIconOptions()).into(holder.imgIcon);
            }

        }
        return convertView;
    }

    @Override
    public long getItemId(int i) {
        // Ids are simply positions, so they change if the list order changes.
        return i;
    }

    public static class FlowHolder {
        public CircleImageView imgIcon;
    }
}
