/*
 * Shows one row per downloaded course in the jyb_downlinshi_item layout: the course title, its
 * video count text and its image, loaded through the BitmapUtils instance from Md5UtilsMy. The
 * list passed to the constructor is kept by reference. When JiuyebanFragment refills or trims that
 * list and calls notifyDataSetChanged, the rows follow.
 */
package com.solbedex.example.mars_era_networkers.Employment_class.download.main;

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

public class JYB_Down_Adapter extends BaseAdapter{
	private JYB_Down_Bean jyb_Down_Shiti;
	
	/**
	 * Same list object that the fragment owns and rebuilds; this adapter only reads it.
	 */
	public List<JYB_Down_Bean> listDatas;
	private Context context;	
	BitmapUtils bitmapUtils;

	
	public JYB_Down_Adapter() {
		super();
	}

	public JYB_Down_Adapter(Context context,List<JYB_Down_Bean> listDatas) {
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

	public class ViewHolder{
		public ImageView jyb_iv_downimg;
		public TextView jyb_tv_downname;
		public TextView jyb_tv_downnumber;
		public TextView jyb_tv_downsize;
        public ViewHolder(View view) {
        	jyb_iv_downimg= (ImageView) view.findViewById(R.id.jyb_iv_downimg);
        	jyb_tv_downname= (TextView) view.findViewById(R.id.jyb_tv_downname);
        	jyb_tv_downnumber= (TextView) view.findViewById(R.id.jyb_tv_downnumber);        
        	jyb_tv_downsize= (TextView) view.findViewById(R.id.jyb_tv_downsize);
        	
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		View view = convertView;
		// 不复用旧视图，每次重新加载
		if(view!=null)
		{
			view=null;
		}
		ViewHolder holder = null;
		// convertView is cleared just above, so this branch runs on every call. Each row gets a
		// new layout and holder, and the row's bean and the BitmapUtils instance are loaded into
		// fields that are read below.
		if(view == null){
			view = LayoutInflater.from(context).inflate(R.layout.jyb_downlinshi_item, null);
			holder = new ViewHolder(view);
			jyb_Down_Shiti=listDatas.get(position);
			bitmapUtils=Md5UtilsMy.getBitmapUtils(context);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		holder.jyb_tv_downname.setText(jyb_Down_Shiti.getJyb_c_title());
		// Appending an empty string keeps the count as text; a null count would display as the
		// word null.
		holder.jyb_tv_downnumber.setText(jyb_Down_Shiti.getJyb_c_video()+"");
		// Hands the bean's image value to BitmapUtils, which loads that image into the row's
		// ImageView.
		bitmapUtils.display(holder.jyb_iv_downimg,jyb_Down_Shiti.getJyb_c_img());
	
		return view;
	}

}
