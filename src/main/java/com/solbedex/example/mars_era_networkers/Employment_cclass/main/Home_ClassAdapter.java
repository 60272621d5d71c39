/*
 * Turns each Home_ClassEntity into a row showing name, end time, remaining time, two progress bars
 * and an image. Each row also carries a button that opens Employment_detail_Activity for that
 * class. getView inflates a new row and ViewHolder on every call and stores the entity for the
 * position in the classArrEntity field. Every binding in that call then reads from that field. The
 * list comes from the two-argument constructor.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.main;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.Employment_cclass.two.Employment_detail_Activity;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;
import com.solbedex.example.mars_era_networkers.zdy.list.CircleProgressBar;

import java.util.List;

public class Home_ClassAdapter extends BaseAdapter {
	
	private List<Home_ClassEntity> listdatas;
	private Context context;
	private CircleProgressBar mAbProgressBar;
	Home_ClassEntity classArrEntity;
	BitmapUtils bitmapUtils;
	String class_id;
	/**
	 * Maximum applied to the circular bar on every row.
	 */
	private int max = 100;
	private int progress = 0;

	private TextView numberText;
	
	public Home_ClassAdapter(){
		
	}
	public Home_ClassAdapter(Context context,List<Home_ClassEntity> listdatas){
		this.context=context;
		this.listdatas=listdatas;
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
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		// Clearing convertView means the tag-reuse branch below is never taken, so each call
		// inflates a fresh row.
		if (convertView != null) {
			convertView = null;
		}
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.ex_graduating_item, null);
			holder = new ViewHolder(convertView);
			// Every binding below reads this shared field, so it must be set to the current
			// position before any text or bar is filled.
			classArrEntity=listdatas.get(position);
			bitmapUtils = Md5UtilsMy.getBitmapUtils(context);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.tv_class.setText(classArrEntity.getClass_name());
		holder.tv_data.setText(classArrEntity.getEnd_time());
		
		holder.ll_linear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) { 
				// The click handlers look the entity up by the captured position at click time
				// instead of reading the shared field.
				Toast.makeText(context, listdatas.get(position).getClass_name(),Toast.LENGTH_SHORT).show();
			}
		});
		
		// Example: week "3", day "0" gives "3周"; week "3", day "2" gives "3周2天"; week "0", day "5"
		// gives "5天"; week "0", day "0" gives "0天".
		if(classArrEntity.getRemain_da().equals("0") && !classArrEntity.getRemain_week().equals("0")){
			holder.numberText.setText(classArrEntity.getRemain_week()+"周");
		}else if (!classArrEntity.getRemain_da().equals("0") && !classArrEntity.getRemain_week().equals("0")){
			holder.numberText.setText(classArrEntity.getRemain_week()+"周"+classArrEntity.getRemain_da()+"天");
		}else if(classArrEntity.getRemain_week().equals("0")){
			holder.numberText.setText(classArrEntity.getRemain_da()+"天");
		}
		holder.mAbProgressBar.setMax(max);
		
		int pro=classArrEntity.getRemain_scal();
		// The remaining scale is tripled against a maximum of 100, so remain_scale 20 shows as 60.
		int num=3*pro;
		holder.mAbProgressBar.setProgress(num);
		holder.progressBar.setProgress(classArrEntity.getProgress());		
		bitmapUtils.display(holder.iv_img, classArrEntity.getImg_url());
		 holder.iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
		holder.b_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent=new Intent(context,Employment_detail_Activity.class);
				// The detail screen receives the class id under the key "ec_class_id".
				intent.putExtra("ec_class_id", listdatas.get(position).getClass_id());
				context.startActivity(intent);
			}
		});
		
		return convertView;
	}
	

	  /**
	   * Finds the row's eight views once, and the holder is stored as the row's tag.
	   */
	  public class ViewHolder {
		  
		public      LinearLayout ll_linear;
		public	TextView  numberText;
		public CircleProgressBar mAbProgressBar;
		public ProgressBar progressBar;
		public TextView tv_class;
		public TextView tv_data;
		public ImageView iv_img;
		public Button b_confirm;
		
			public ViewHolder(View view)
			{
				ll_linear=(LinearLayout) view.findViewById(R.id.ll_linear);
				iv_img=(ImageView) view.findViewById(R.id.iv_img);
				tv_class=(TextView) view.findViewById(R.id.tv_class);
				tv_data=(TextView) view.findViewById(R.id.tv_data);
				numberText=(TextView) view.findViewById(R.id.numberText);
				progressBar=(ProgressBar) view.findViewById(R.id.progressBar);
				mAbProgressBar=(CircleProgressBar) view.findViewById(R.id.circleProgressBar);
				b_confirm=(Button) view.findViewById(R.id.b_confirm);
				
			}
		}
}
