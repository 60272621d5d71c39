/*
 * Shows a list of course rows. Each getView call inflates a new ex_list_item row and binds its
 * four views through the inner ViewHolder. It fills them from the CompulsoryEntity at that
 * position and loads the image through the BitmapUtils that Md5UtilsMy supplies. The list given to
 * the two-argument constructor is kept by reference, so getCount and getItem follow its current
 * contents.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.task;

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

public class CompulsoryAdapter extends BaseAdapter{
	
	private Context context;
	private List<CompulsoryEntity> listdatas;
	/**
	 * Shared by all getView calls: holds the entity for the row being built, and is set inside
	 * getView just before its fields are bound.
	 */
	CompulsoryEntity listEntity;
	BitmapUtils bitmapUtils;
	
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
		// The id is the position itself, so a row's id changes if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		// 不重用旧的视图，每次都重新创建
		if (convertView != null) {
			// Clearing the passed view means the inflate branch below runs on every call, so
			// listEntity and bitmapUtils are set for this position before the binding lines read
			// them.
			convertView = null;
		}
		ViewHolder holder = null;
		// 判断重用是否为空
		if (convertView == null) {
			// 获得inflater对象
			// 绑定布局文件
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ex_list_item, null);
			// 创建holder对象
			holder = new ViewHolder(convertView);
			// 获得实体类
			listEntity = listdatas.get(position);
			// 获得bitmapUtils
			bitmapUtils = Md5UtilsMy.getBitmapUtils(context);
			// holder对象添加标记
			convertView.setTag(holder);
			
		} else {
			// 取出缓存的holder
			holder = (ViewHolder) convertView.getTag();
		}
		// Binding reads the listEntity field that the branch above set for this position; FIT_XY
		// stretches the loaded image to fill the view whatever its aspect ratio.
		bitmapUtils.display(holder.iv_class_img, listEntity.getImage_url());
		holder.iv_class_img.setScaleType(ImageView.ScaleType.FIT_XY);
		holder.tv_class_name.setText(listEntity.getTitle());
		holder.tv_class_detail.setText(listEntity.getIntro());
		holder.tv_class_time.setText(listEntity.getDuration());
		return convertView;
	}
	/**
	 * Leaves context and listdatas null, so the adapter needs the two-argument constructor before
	 * a list uses it.
	 */
	public CompulsoryAdapter(){
		
	}
	public CompulsoryAdapter(Context context,

	List<CompulsoryEntity> listdatas){
		this.context = context;
		this.listdatas = listdatas;
	}
	/**
	 * Looks up the four row views once per inflated row and is stored as that row's tag.
	 */
	public class ViewHolder {
		public ImageView iv_class_img;
		public TextView tv_class_name;
		public TextView tv_class_detail;
		public TextView tv_class_time;
		
		public ViewHolder(View view) {
			iv_class_img = (ImageView) view.findViewById(R.id.iv_class_img);
			tv_class_name = (TextView) view.findViewById(R.id.tv_class_name);
			tv_class_detail = (TextView) view.findViewById(R.id.tv_class_detail);
			tv_class_time = (TextView) view.findViewById(R.id.tv_class_time);
		}
	}
}
