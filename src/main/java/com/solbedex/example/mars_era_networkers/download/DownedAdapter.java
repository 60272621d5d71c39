/*
 * Fills rows of the downlinshi_item layout from DownedShiTi items. getView inflates a row, finds
 * its image and three text views through ViewHolder, writes the title, c_video and size, and
 * passes c_img to the BitmapUtils from Md5UtilsMy. downedShiTi and bitmapUtils keep the item and
 * loader of the latest bound row.
 */
package com.solbedex.example.mars_era_networkers.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.List;

public class DownedAdapter extends BaseAdapter {
	
	private DownedShiTi downedShiTi;
	private Context context;
	public List<DownedShiTi> listDatas;
	BitmapUtils bitmapUtils;
	
	
	/**
	 * Without a list, getCount and getView cannot be used until the public listDatas field is
	 * assigned.
	 */
	public DownedAdapter() {
		super();
	}

	public DownedAdapter(Context context,List<DownedShiTi> listDatas) {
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
		
		// Clearing convertView forces a new inflate for every row, which is what reassigns
		// downedShiTi and bitmapUtils for the current position.
		if(convertView!=null) convertView=null;
		
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.downlinshi_item, null);
			viewHolder = new ViewHolder(convertView);
			downedShiTi = listDatas.get(position);
			bitmapUtils = Md5UtilsMy.getBitmapUtils(context);
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.tv_downname.setText(downedShiTi.getC_title());
		// Appending an empty string turns a null c_video into the text "null" rather than passing
		// null to setText.
		viewHolder.tv_downnumber.setText(downedShiTi.getC_video()+"");
		viewHolder.tv_downsize.setText(downedShiTi.getC_size());
		
		bitmapUtils.display(viewHolder.iv_downimg,downedShiTi.getC_img());
		
		return convertView;
	}
	
	public class ViewHolder {
		
		public ImageView iv_downimg;
		public TextView tv_downname;
		public TextView tv_downnumber;
		public TextView tv_downsize;
		
		public ViewHolder(View view) {
			iv_downimg = (ImageView) view.findViewById(R.id.iv_downimg);
			tv_downname = (TextView) view.findViewById(R.id.tv_downname);
			tv_downnumber = (TextView) view.findViewById(R.id.tv_downnumber);
			tv_downsize = (TextView) view.findViewById(R.id.tv_downsize);
		}
	}
}
