/*
 * Fills all_list rows with a category name and an image that Glide loads from the entity's URL,
 * showing ic_launcher as both the placeholder and the error image. listdata comes from the
 * two-argument constructor, and getCount and getItem read it directly, so it must be non-null.
 * allclass is a shared field that getView reassigns for the row being built.
 */
package com.solbedex.example.mars_era_networkers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.AllClassentity;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.List;

public class AllClassAdapter extends BaseAdapter {
    Context context;
    List<AllClassentity> listdata;
    BitmapUtils bitmapUtils;
    AllClassentity allclass;
    public AllClassAdapter(){

    }
    public AllClassAdapter(Context context,List<AllClassentity> listdata) {
        this.context=context;
        this.listdata=listdata;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object getItem(int position) {
        return listdata.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View conView, ViewGroup parent) {
// Discarding conView makes each call inflate a new row and read allclass at this position. This
// keeps the name and image bound below in step with the position.
if(conView!=null){
	conView=null;
}
        ViewHolder viewHolder=null;
        if(conView==null){
            conView=LayoutInflater.from(context).inflate(R.layout.all_list,null);
            viewHolder=new ViewHolder(conView);
            allclass=listdata.get(position);
            bitmapUtils= Md5UtilsMy.getBitmapUtils(context);
            conView.setTag(viewHolder);
        }else{
            viewHolder=(ViewHolder) conView.getTag();
        }
        viewHolder.tv_all_txt.setText(allclass.getAllName());
        // Glide loads the URL into the row image, showing ic_launcher while the load is pending
        // and also when it fails.
        Glide.with(context)
                .load(allclass.getAllUrl())
                .placeholder(R.drawable.ic_launcher) //设置占位图
                .error(R.drawable.ic_launcher).into(viewHolder.iv_all_item);
        return conView;
    }
    /**
     * Holds the image and label views of one all_list row.
     */
    public class ViewHolder{
        public ImageView iv_all_item;
        public TextView tv_all_txt;
        public ViewHolder(View conView){
            iv_all_item=(ImageView)conView.findViewById(R.id.iv_all_item);
            tv_all_txt=(TextView)conView.findViewById(R.id.tv_all_txt);
        }
    }
}
