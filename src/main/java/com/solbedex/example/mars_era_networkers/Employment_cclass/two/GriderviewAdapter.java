/*
 * Binds a list of GrideviewEntity task rows to item views. Each getView call inflates a new item
 * view, fills its texts from the entity at that position, and styles the row and its button by the
 * entity's task_status. The status codes handled are "1", "10", "20" and "30": status "1" only
 * shows a toast on click, while the others start ThreeActivity with the row's class, phase and
 * task ids. A "20" row also maps its task_level to a star image.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.two;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.Employment_cclass.task.ThreeActivity;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.List;

public class GriderviewAdapter extends BaseAdapter {
	private Context context;
	private List<GrideviewEntity> listdatas;
	/**
	 * Holds the entity being bound; getView reassigns it before every bind, so it is only valid
	 * inside the current getView call.
	 */
	GrideviewEntity grideviewEntity;
	BitmapUtils bitmapUtils;
	/**
	 * Shared by all rows: each button click overwrites these fields with its own row's ids just
	 * before using them.
	 */
	String task_id,phase_id,class_id;
	
	/**
	 * Leaves context and listdatas null, while getCount and getView dereference both.
	 */
	public GriderviewAdapter(){
		
	}
	
	public GriderviewAdapter(Context context,
			List<GrideviewEntity> listdatas) {
		super();
		this.context = context;
		this.listdatas = listdatas;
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
		ViewHolder holder = null;
		// Views are never recycled; a fresh item view is inflated every time
		if (convertView != null) {
			convertView = null;
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.ex_graadeview_item,  null);
			holder = new ViewHolder(convertView);
			// The branch above always runs, so grideviewEntity is the entity for this position
			// when the texts below are set.
			grideviewEntity = listdatas.get(position);
			bitmapUtils=Md5UtilsMy.getBitmapUtils(context);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.task_order.setText(grideviewEntity.getTask_name());
		holder.task_name.setText(grideviewEntity.getTask_target());
		holder.b_confirm.setText(grideviewEntity.getButton_content());
		holder.task_timer.setText(grideviewEntity.getTask_time());
		// Click handlers look up listdatas.get(position) at click time rather than the
		// grideviewEntity field, since that field is reassigned by every later getView call.
		holder.ll_topcolor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(context, listdatas.get(position).getTask_target(), Toast.LENGTH_SHORT).show();
				
			}
		});
		// A null task_status throws NullPointerException here; any status outside the four handled
		// codes leaves the layout's default styling and gives the button no click listener.
		String status = grideviewEntity.getTask_status();
		if(status.equals("1")){ //锁定
			holder.ll_topcolor.setBackgroundResource(R.drawable.jy_top_huise);	
			holder.righe_iv.setImageResource(R.drawable.sj_huise);
			holder.ll_suoding.setVisibility(View.VISIBLE);
			holder.b_confirm.setBackgroundResource(R.drawable.jy_suoding);
			holder.b_confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					task_id=listdatas.get(position).getTask_id();
					phase_id = listdatas.get(position).getPhase_id();
					class_id = listdatas.get(position).getClass_id();
					Toast.makeText(context, "当前任务处于锁定状态，请先解锁在来查看", Toast.LENGTH_SHORT).show();
				}
			});
		}else if(status.equals("10")){ //未完成
			holder.righe_iv.setImageResource(R.drawable.sj_chengse);
			holder.ll_underway.setVisibility(View.VISIBLE);
			holder.ll_topcolor.setBackgroundResource(R.drawable.jy_top_chengse);	
			holder.b_confirm.setBackgroundResource(R.drawable.jy_underway);
			holder.b_confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					task_id=listdatas.get(position).getTask_id();
					phase_id = listdatas.get(position).getPhase_id();
					class_id = listdatas.get(position).getClass_id();
					Intent i = new Intent(context,ThreeActivity.class);
					i.putExtra("jy_classid", class_id);
					i.putExtra("jy_phase_id", phase_id);
					i.putExtra("jy_current_task_id", task_id);
					context.startActivity(i);
				}
			});
		}else if(status.equals("20")){ //完成
			holder.ll_finish.setVisibility(View.VISIBLE);
			holder.righe_iv.setImageResource(R.drawable.sj_lanse);
			holder.ll_finish.setVisibility(View.VISIBLE);
			holder.task_level.setText(grideviewEntity.getTask_level());
			// Grade to image: "A" → backag_three, "B" → backag_two, "C" → backag_one, "D" →
			// backag_no; any other grade leaves iv_xingxing unchanged, and a null grade throws.
			String star = grideviewEntity.getTask_level();
			if(star.equals("A")){
				holder.iv_xingxing.setBackgroundResource(R.drawable.backag_three);
			}else if(star.equals("B")){
				holder.iv_xingxing.setBackgroundResource(R.drawable.backag_two);
			}else if(star.equals("C")){
				holder.iv_xingxing.setBackgroundResource(R.drawable.backag_one);
			}else if(star.equals("D")){
				holder.iv_xingxing.setBackgroundResource(R.drawable.backag_no);
			}
			holder.b_confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					task_id=listdatas.get(position).getTask_id();
					phase_id = listdatas.get(position).getPhase_id();
					class_id = listdatas.get(position).getClass_id();
					Intent i = new Intent(context,ThreeActivity.class);
					i.putExtra("jy_classid", class_id);
					i.putExtra("jy_phase_id", phase_id);
					i.putExtra("jy_current_task_id", task_id);
					context.startActivity(i);
				}
			});
		}else if(status.equals("30")){ //未完成
			holder.righe_iv.setImageResource(R.drawable.sj_chengse);
			holder.ll_underway.setVisibility(View.VISIBLE);
			holder.ll_topcolor.setBackgroundResource(R.drawable.jy_top_chengse);	
			holder.b_confirm.setBackgroundResource(R.drawable.jy_underway);
			holder.b_confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					task_id=listdatas.get(position).getTask_id();
					phase_id = listdatas.get(position).getPhase_id();
					class_id = listdatas.get(position).getClass_id();
					Intent i = new Intent(context,ThreeActivity.class);
					i.putExtra("jy_classid", class_id);
					i.putExtra("jy_phase_id", phase_id);
					i.putExtra("jy_current_task_id", task_id);
					context.startActivity(i);
				}
			});
		}
		
		
		
		return convertView;
	}

	/**
	 * Looks up every child view once per inflated item; getView creates it together with the view
	 * and stores it as the view's tag.
	 */
	public class ViewHolder {
		public LinearLayout ll_topcolor,ll_finish,ll_suoding,ll_underway;
		public TextView task_order,task_name,task_timer,task_level;
		public Button b_confirm;
		public ImageView iv_suoding,iv_xingxing,righe_iv;
		

		public ViewHolder(View v) {
			ll_topcolor=(LinearLayout) v.findViewById(R.id.ll_topcolor);
			ll_finish=(LinearLayout) v.findViewById(R.id.ll_finish);//完成
			ll_suoding=(LinearLayout) v.findViewById(R.id.ll_suoding);//锁定
			iv_suoding=(ImageView) v.findViewById(R.id.iv_suoding);//锁定图片
			ll_underway=(LinearLayout) v.findViewById(R.id.ll_underway);//未完成
			
			task_order=(TextView) v.findViewById(R.id.task_order);
			task_name=(TextView) v.findViewById(R.id.task_name);
			task_timer=(TextView) v.findViewById(R.id.task_timer);
			task_level=(TextView) v.findViewById(R.id.task_level);
			
			b_confirm=(Button) v.findViewById(R.id.b_confirm);
			righe_iv=(ImageView) v.findViewById(R.id.righe_iv);
			iv_xingxing=(ImageView) v.findViewById(R.id.iv_xingxing);
		}
	}

}
