/*
 * Shows each VideoEntity's title, duration and intro, highlighting the row whose index equals
 * positionsize. The constructor takes that index from the hosting OneActivity's pgroup.
 * OneFragment updates it on each click and then calls notifyDataSetChanged.
 */
package com.solbedex.example.mars_era_networkers.Employment_class_video;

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

/**
 * 根据id查询获得的视频列表适配器
 *
 */
public class VideoAdapter extends BaseAdapter {
	private Context context;
	private List<VideoEntity> listdatas;
	VideoEntity videoEntity;
	BitmapUtils bitmapUtils;
	public int positionsize;
	OneActivity oa;	
	
	public VideoAdapter() {

	}

	public VideoAdapter(Context context, List<VideoEntity> listdatas) {
		this.context = context;
		this.listdatas = listdatas;
		// The context must be a OneActivity; its pgroup gives the row highlighted on first
		// display.
		oa = (OneActivity) context;
		this.positionsize = oa.pgroup;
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		// Dropping the recycled view makes every call inflate a new row, so videoEntity is read
		// for the current position each time.
		if(convertView!=null){
			convertView=null;
		}
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ex_viewo_item, null);
			holder = new ViewHolder(convertView);
			videoEntity = listdatas.get(position);
			bitmapUtils = Md5UtilsMy.getBitmapUtils(context);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// The playing row gets one opaque ARGB colour and the selected icon; every other row gets
		// the second colour and the normal icon.
		if (positionsize==position) {
			holder.tv_video_title.setTextColor(0xff3ab4eb);
			holder.tv_video_time.setTextColor(0xff3ab4eb);
			holder.tv_video_detail.setTextColor(0xff3ab4eb);
			holder.tv_video_.setImageResource(R.drawable.dangqian_select);
		}else {
			holder.tv_video_title.setTextColor(0xff787e72);
			holder.tv_video_time.setTextColor(0xff787e72);
			holder.tv_video_detail.setTextColor(0xff787e72);
			holder.tv_video_.setImageResource(R.drawable.dangqianbofang1);
		}
		holder.tv_video_title.setText(videoEntity.getTitle());
		holder.tv_video_time.setText(videoEntity.getDuration());	
		holder.tv_video_detail.setText(videoEntity.getIntro());
		return convertView;
	}

	/**
	 * Holds the row's looked-up views and is stored as the row view's tag.
	 */
	public class ViewHolder {
		public TextView tv_video_title;
		public TextView tv_video_time;
		public TextView tv_video_detail;
		public ImageView tv_video_;

		public ViewHolder(View view) {
			tv_video_title = (TextView) view.findViewById(R.id.tv_video_title);
			tv_video_time = (TextView) view.findViewById(R.id.tv_video_time);
			tv_video_detail = (TextView) view.findViewById(R.id.tv_video_detail);
			tv_video_ = (ImageView) view.findViewById(R.id.tv_video_);
		}
	}
}
