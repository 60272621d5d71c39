/*
 * Feeds ListEntity rows to an Android list. Count and items come straight from listDatas. getView
 * inflates list_item, finds its views through ViewHolder, writes title, play number, duration and
 * price, then passes the cover id to a BitmapUtils from Md5UtilsMy to load the thumbnail.
 * listEntity, bitmapUtils and type hold the state of the row bound last.
 */
package com.solbedex.example.mars_era_networkers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.ListEntity;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.List;

public class ListAdapter extends BaseAdapter {
	
	private ListEntity listEntity;
	private Context context;
	private List<ListEntity> listDatas;
	BitmapUtils bitmapUtils;
	int type;
	
	public ListAdapter(Context context,List<ListEntity> listDatas) {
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
		
		// Dropping any recycled view sends every call through the inflate branch. That branch is
		// the only place listEntity and bitmapUtils are set for the current position.
		if(convertView!=null) convertView=null;
		
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_item, null);
			viewHolder = new ViewHolder(convertView);
			listEntity = listDatas.get(position);
			bitmapUtils = Md5UtilsMy.getBitmapUtils(context);
			convertView.setTag(viewHolder);
			
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		viewHolder.tv_videoname.setText(listEntity.getTitle());
		viewHolder.tv_seenumber.setText(listEntity.getPlay_number());
		viewHolder.tv_classhour.setText(listEntity.getDuration()	);
		viewHolder.tv_money.setText(listEntity.getPrice());
		
		type = listEntity.getType();
		// The price views show only for a non-zero type whose shown price is not "0": type 2 with
		// "15" shows them, while type 2 with "0", or type 0, hides them.
		if(type != 0 && !viewHolder.tv_money.getText().equals("0")){
			viewHolder.iv_money.setVisibility(View.VISIBLE);
			viewHolder.tv_money.setVisibility(View.VISIBLE);
			viewHolder.tv_yuan.setVisibility(View.VISIBLE);
		}else{
			// INVISIBLE, unlike GONE, keeps the views' space, so rows line up either way.
			viewHolder.iv_money.setVisibility(View.INVISIBLE);
			viewHolder.tv_money.setVisibility(View.INVISIBLE);
			viewHolder.tv_yuan.setVisibility(View.INVISIBLE);
		}
		
		bitmapUtils.display(viewHolder.iv_videoimg,listEntity.getCover_id());
		
		// A row titled exactly "as1" returns a fresh list_hot layout instead, so none of the data
		// bound above appears in it.
		if(viewHolder.tv_videoname.getText().equals("as1")){
			convertView = View.inflate(context, R.layout.list_hot, null);
		}
		
		return convertView;
	}
	
	public class ViewHolder {
		
		public ImageView iv_videoimg;
		public TextView tv_videoname;
		public TextView tv_seenumber;
		public TextView tv_classhour;
		public TextView tv_money;
		public ImageView iv_money;
		public TextView tv_yuan;
		
		/**
		 * findViewById yields null for any id missing from the inflated list_item layout.
		 */
		public ViewHolder(View view) {
			iv_videoimg = (ImageView) view.findViewById(R.id.iv_videoimg);
			tv_videoname = (TextView) view.findViewById(R.id.tv_videoname);
			tv_seenumber = (TextView) view.findViewById(R.id.tv_seenumber);
			tv_classhour = (TextView) view.findViewById(R.id.tv_classhour);
			tv_money = (TextView) view.findViewById(R.id.tv_money);
			iv_money = (ImageView) view.findViewById(R.id.iv_money);
			tv_yuan = (TextView) view.findViewById(R.id.tv_yuan);
		}
	}
}
