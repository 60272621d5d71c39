/*
 * Binds ShowEntity items to cells of the show_griderview layout. getView inflates a cell, looks up
 * its image and three text views through ViewHolder, and fills in the name, class and number text.
 * It then has Glide load getRs_img into the image view. sEntity holds the item most recently
 * bound.
 */
package com.solbedex.example.mars_era_networkers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.List;

public class ShowGriderAdapter extends BaseAdapter {
	
	private ShowEntity sEntity;
	private Context context;
	public List<ShowEntity> listDatas;
	BitmapUtils bitmapUtils;
	
	/**
	 * Leaves context and listDatas unset, so the two-argument constructor, or an assignment to
	 * listDatas, is needed before getCount or getView are called.
	 */
	public ShowGriderAdapter() {
		super();
	}

	public ShowGriderAdapter(Context context,List<ShowEntity> listDatas) {
		super();
		this.context = context;
		this.listDatas = listDatas;
	}

	@Override
	public int getCount() {
		return listDatas.size();
	}

	@Override
	public Object getItem(int position) {
		return listDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		// Dropping any recycled view makes every call take the inflate branch, which is the only
		// place sEntity is updated to the current position.
		if(convertView!=null) convertView=null;
		
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.show_griderview, null);
			viewHolder = new ViewHolder(convertView);
			sEntity = listDatas.get(position);
			bitmapUtils = Md5UtilsMy.getBitmapUtils(context);
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.rs_show_name.setText(sEntity.getRs_name());//设置名称
		viewHolder.rs_show_class.setText(sEntity.getRs_class());//设置课时
		viewHolder.rs_show_number.setText(sEntity.getRs_number());//人数
		
		// FIT_XY stretches the loaded image to fill the view regardless of its aspect ratio.
		viewHolder.rs_show_img.setScaleType(ImageView.ScaleType.FIT_XY);
		RequestBuilder<Drawable> load = Glide.with(context).load(sEntity.getRs_img());
		// The launcher icon is requested as the image shown while loading and after a failed load.
		load.placeholder(R.drawable.ic_launcher);
		load.error(R.drawable.ic_launcher);
		load.into(viewHolder.rs_show_img);
		
		return convertView;
	}

	public class ViewHolder {
		
		public ImageView rs_show_img;
		public TextView rs_show_name;
		public TextView rs_show_number;
		public TextView rs_show_class;
		
		public ViewHolder(View view) {
			rs_show_img = (ImageView) view.findViewById(R.id.rs_show_img);
			rs_show_name = (TextView) view.findViewById(R.id.rs_show_name);
			rs_show_number = (TextView) view.findViewById(R.id.rs_show_number);
			rs_show_class = (TextView) view.findViewById(R.id.rs_show_class);
		}
	}
}
