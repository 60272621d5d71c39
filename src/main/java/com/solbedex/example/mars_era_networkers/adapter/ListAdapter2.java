/*
 * Binds a list of ListEntity records to list_item rows. A recycled row is reused when one is
 * given, with its four child views cached in a ViewHolder stored as the row's tag. Each row gets
 * its three text fields filled, and its image URL goes to a BitmapUtils instance from Md5Utils.
 * When the name text equals "as1", the filled row is dropped and a freshly inflated list_hot
 * layout is returned in its place.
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
import com.solbedex.example.mars_era_networkers.utils.Md5Utils;

import java.util.List;

/*
 * 新闻的datas 列表
 */
public class ListAdapter2 extends BaseAdapter{

	private Context context;

	/**
	 * Kept by reference, so changes made to the caller's list appear after notifyDataSetChanged.
	 */
	private List<ListEntity> listDatas;
	private LayoutInflater inflater = null;

	public ListAdapter2(Context context, List<ListEntity> listDatas) {

		this.context = context;
		this.listDatas = listDatas;
		inflater = LayoutInflater.from(context);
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

	/**
	 * Scratch field overwritten on every getView call; it holds only the last entry bound.
	 */
	private ListEntity listEntity;
	BitmapUtils bitmapUtils;

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item, null);
			holder=new ViewHolder(convertView);
			// bitmapUtils is assigned only on this branch and kept in the field, so calls that
			// reuse a row rely on an earlier inflation having set it.
			bitmapUtils = Md5Utils.getBitmapUtils(context);
			convertView.setTag(holder);
		} else {
			holder=(ViewHolder) convertView.getTag();
		}
		listEntity = listDatas.get(position);
		holder.tv_videoname.setText(listEntity.tv_videoname);
		holder.tv_seenumber.setText(listEntity.tv_seenumber);
		holder.tv_classhour.setText(listEntity.tv_classhour);

		bitmapUtils.display(holder.iv_videoimg, listEntity.iv_videoimg);
		boolean equals = holder.tv_videoname.getText().equals("as1");
		if (equals) {
			convertView = View.inflate(context, R.layout.list_hot, null);
		}

		return convertView;
	}
	public class ViewHolder{
    public ImageView iv_videoimg;
    public TextView tv_videoname;
    public TextView tv_seenumber;
    public TextView tv_classhour;
    public ViewHolder(View view){
    iv_videoimg=(ImageView) view.findViewById(R.id.iv_videoimg);
    tv_videoname=(TextView) view.findViewById(R.id.tv_videoname);
    tv_seenumber=(TextView) view.findViewById(R.id.tv_seenumber);
    tv_classhour=(TextView) view.findViewById(R.id.tv_classhour);
    }
}
}
