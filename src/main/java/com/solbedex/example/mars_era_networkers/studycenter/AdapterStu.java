/*
 * Binds a list of StudyEntity records to list_item rows for an AdapterView. getCount and getItem
 * read directly from listDatas, and getItemId returns the position itself. getView inflates a row,
 * stores a ViewHolder on it as a tag, and fills the holder's views from the entity at that
 * position. The cover image is loaded through a BitmapUtils instance obtained from Md5Utils.
 */
package com.solbedex.example.mars_era_networkers.studycenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.StudyEntity;
import com.solbedex.example.mars_era_networkers.utils.Md5Utils;

import java.util.List;

public class AdapterStu extends BaseAdapter {
			BitmapUtils bitmapUtils;
			private LayoutInflater inflater = null;
			/**
			 * Entity of the row being built. It is set inside getView before the binding lines
			 * read it, so it reflects only the most recent call.
			 */
			private StudyEntity sEntity;
			// 声明上下文对象
			private Context context;
			public List<StudyEntity> listDatas;

			/**
			 * Leaves context and listDatas null, so getCount and getView need the two-argument
			 * constructor to have run.
			 */
			public AdapterStu() {

			}

			public AdapterStu(Context context, List<StudyEntity> listDatas) {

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
				// The position doubles as the id, so ids follow list order and shift if listDatas
				// is reordered.
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup viewGroup) {

				// Any recycled row is set aside, so each call inflates a new list_item and reads
				// its entity in the branch below.
				if (convertView != null) {
					convertView=null;
				} 
				ViewHolder holder;
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.list_item, null);
					holder = new ViewHolder(convertView);
					sEntity = listDatas.get(position);
					bitmapUtils = Md5Utils.getBitmapUtils(context);
					//		setTag(Object):将一个Object类型的对象关联到一个View，当一个View在一个邮件列表中显示多个数据时，这么做比较方便。补充：当Adapter的getView(int,View,ViewGroup)方法中，如果convertView存在的情况下，可以使用此方法存储View相关联的数据。

					convertView.setTag(holder);

				} else {
					holder = (ViewHolder) convertView.getTag();
				}

				// Binds from the sEntity field set above; for position 2 it shows
				// listDatas.get(2)'s title, getLearning and getDuration values.
				holder.tv_videoname.setText(sEntity.getTitle());
				holder.tv_seenumber.setText(sEntity.getLearning());
				holder.tv_classhour.setText(sEntity.getDuration());
				// Passes getCover_id() to BitmapUtils as the image source for iv_videoimg.
				bitmapUtils.display(holder.iv_videoimg, sEntity.getCover_id());
				
				return convertView;
			}

			/**
			 * Looks up the four child views once per inflated row, so binding uses fields instead
			 * of repeated findViewById calls.
			 */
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
