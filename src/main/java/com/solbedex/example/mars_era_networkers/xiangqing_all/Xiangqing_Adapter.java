/*
 * Binds a list of xg_Courses records to xiangqing_item rows for an AdapterView. getCount and
 * getItem read from xq_data, and getItemId returns the position unchanged. getView inflates a row,
 * tags it with a ViewHolder, and writes the course title, intro, teacher name and teacher intro
 * into text views. The avatar is loaded into an image view through the BitmapUtils returned by
 * Md5Utils.
 */
package com.solbedex.example.mars_era_networkers.xiangqing_all;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.utils.Md5Utils;

import java.util.List;

public class Xiangqing_Adapter extends BaseAdapter {
		BitmapUtils bitmapUtils;
		private LayoutInflater inflater = null;
		/**
		 * Course for the row currently being built. getView assigns it just before the binding
		 * lines read it, so it holds only the latest position.
		 */
		private xg_Courses xq_course;
		// 声明上下文对象
		private Context context;
		public List<xg_Courses> xq_data;

		/**
		 * Context and xq_data stay null here, so getCount and getView require the two-argument
		 * constructor.
		 */
		public Xiangqing_Adapter() {

		}

		public Xiangqing_Adapter(Context context, List<xg_Courses> xq_data) {

			this.context = context;
			this.xq_data = xq_data;
		}

		@Override
		public int getCount() {
			return xq_data.size();
		}

		@Override
		public Object getItem(int position) {
			return xq_data.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Returns the index as the id; position 4 yields id 4, whatever the course is.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {

			// A recycled row is discarded, so every call inflates a fresh xiangqing_item and
			// fetches xq_data.get(position) in the branch below.
			if (convertView != null) {
				convertView=null;
			} 
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.xiangqing_item, null);
				holder = new ViewHolder(convertView);
				xq_course = xq_data.get(position);
				bitmapUtils = Md5Utils.getBitmapUtils(context);
				//		setTag(Object):将一个Object类型的对象关联到一个View，当一个View在一个邮件列表中显示多个数据时，这么做比较方便。补充：当Adapter的getView(int,View,ViewGroup)方法中，如果convertView存在的情况下，可以使用此方法存储View相关联的数据。

				convertView.setTag(holder);

			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The four text fields come from the course just fetched; for position 0 they show
			// xq_data.get(0)'s getTitle, getIntro, getName and getTeachintro.
			holder.course_title.setText(xq_course.getTitle());
			holder.course_deail.setText(xq_course.getIntro());
			holder.teach_name.setText(xq_course.getName());
			holder.teach_deail.setText(xq_course.getTeachintro());
			
			// getAvatar() is handed to BitmapUtils as the source for the teach_head image.
			bitmapUtils.display(holder.teach_head, xq_course.getAvatar());
			
			return convertView;
		}

		/**
		 * Keeps references to the five child views found once when the row is inflated, so binding
		 * reads fields instead of searching the view tree.
		 */
		public class ViewHolder {

			public ImageView teach_head;
			public TextView course_title;
			public TextView teach_name;
			public TextView teach_deail;
			public TextView course_deail;

			public ViewHolder(View view) {
				teach_head = (ImageView) view.findViewById(R.id.teach_head);
				course_title = (TextView) view.findViewById(R.id.course_title);
				teach_name = (TextView) view.findViewById(R.id.teach_name);
				teach_deail = (TextView) view.findViewById(R.id.teach_deail);
				course_deail = (TextView) view.findViewById(R.id.course_deail);
			}

		}
}
