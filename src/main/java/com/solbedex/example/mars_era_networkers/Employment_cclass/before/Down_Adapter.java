/*
 * Renders each Down_Bean as a row with its title, intro and a check image chosen by the row's
 * state: 1 checked, 0 unchecked, 2 already selected. It keeps the caller's list itself, so when
 * the activity changes states and calls notifyDataSetChanged, the rows redraw from the same
 * objects.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.before;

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

public class Down_Adapter extends BaseAdapter {
	private Context context;
	private List<Down_Bean> listdatas;
	BitmapUtils bitmapUtils;
	Down_Bean poupEntity;
	public int positionsize;
	String cur_pos;

	public String getCur_pos() {
		return cur_pos;
	}

	public void setCur_pos(String cur_pos) {
		this.cur_pos = cur_pos;
	}
	
	public Down_Adapter() {
		super();
	}

	public Down_Adapter(Context context, List<Down_Bean> listdatas) {
		this.context = context;
		this.listdatas = listdatas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listdatas.size();
	}

	@Override
	public Object getItem(int position) {
		return listdatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Any recycled view is dropped, so every call inflates a new row and builds a new holder,
		// and the else branch is not reached. poupEntity is reset on each call, which keeps the
		// title and intro matched to the position.
		if (convertView != null) {
			convertView = null;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.ex_viewo_download_item, null);
			viewHolder = new ViewHolder(convertView);
			poupEntity = listdatas.get(position);
			bitmapUtils = Md5UtilsMy.getBitmapUtils(context);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// A state other than 0, 1 or 2 leaves the image as inflated.
		if (listdatas.get(position).getState() == 1) {
			viewHolder.iv_jy_img.setImageResource(R.drawable.checkedd);
		} else if (listdatas.get(position).getState() == 0) {
			viewHolder.iv_jy_img.setImageResource(R.drawable.nochecked);
		} else if (listdatas.get(position).getState() == 2) {
			viewHolder.iv_jy_img.setImageResource(R.drawable.yixuan);
		}
		viewHolder.jy_video_title.setText(poupEntity.getTitle());
		viewHolder.jy_video_detail.setText(poupEntity.getIntro());
		return convertView;
	}
	
	public class ViewHolder {
		public TextView jy_video_title, jy_video_detail;
		public ImageView iv_jy_img;
		
		/**
		 * Looks up the three row views once for each inflated row.
		 */
		public ViewHolder(View view) {
			jy_video_title = (TextView) view.findViewById(R.id.jy_video_title);
			jy_video_detail = (TextView) view.findViewById(R.id.jy_video_detail);
			iv_jy_img = (ImageView) view.findViewById(R.id.iv_jy_img);
		}
	}
	
}
