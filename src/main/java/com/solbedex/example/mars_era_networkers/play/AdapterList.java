/*
 * Binds Courseentity records to list_item rows. Each row shows the title, learning and duration
 * text and loads the cover_id image through a BitmapUtils instance from Md5Utils. The list is held
 * by reference, so NewsFragment's edits to its shared list appear after notifyDataSetChanged.
 * getView never reuses a recycled row: it inflates a new row and a new ViewHolder on every call.
 */
package com.solbedex.example.mars_era_networkers.play;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.Courseentity;
import com.solbedex.example.mars_era_networkers.utils.Md5Utils;

import java.util.List;

/*
 * 新闻的datas 列表
 */
public class AdapterList extends BaseAdapter {

	private Context context;
	public List<Courseentity> listDatas;
	private LayoutInflater inflater = null;
	private Courseentity class_course;
	BitmapUtils bitmapUtils;

	/**
	 * Leaves context and listDatas unset, so rows can only be shown once an adapter is built with
	 * the other constructor.
	 */
	public AdapterList() {

	}

	public AdapterList(Context context, List<Courseentity> listDatas) {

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

	@SuppressWarnings("unused")
	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		// Discarding convertView forces the inflation branch each time, so the else branch below
		// never runs and class_course is always read for the current position.
		if (convertView != null) {
			convertView = null;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item, null);
			holder = new ViewHolder(convertView);
			class_course = listDatas.get(position);
			bitmapUtils = Md5Utils.getBitmapUtils(context);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_videoname.setText(class_course.getTitle());
		holder.tv_seenumber.setText(class_course.getLearning());
		holder.tv_classhour.setText(class_course.getDuration());
		bitmapUtils.display(holder.iv_videoimg, class_course.getCover_id());
		return convertView;
	}

	public class ViewHolder {
		public ImageView iv_videoimg;
		public TextView tv_videoname;
		public TextView tv_seenumber;
		public TextView tv_classhour;

		public ViewHolder(View view) {
			iv_videoimg = (ImageView) view.findViewById(R.id.iv_videoimg);
			tv_videoname = (TextView) view.findViewById(R.id.tv_videoname);
			tv_seenumber = (TextView) view.findViewById(R.id.tv_seenumber);
			tv_classhour = (TextView) view.findViewById(R.id.tv_classhour);
		}
	}
}
