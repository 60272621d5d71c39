/*
 * Binds a list of JYB_FinishedShiTi items to rows of the jyb_down_all_item layout. Each row shows
 * section, title and size, a selection icon chosen from the item's jyb_state code, and a progress
 * bar with status texts chosen from its download state code. The list passed to the constructor is
 * kept by reference, so the caller and this adapter share it. Download events come in through
 * updateDataState, which finds the item by cloud id, changes it in place and asks the list view to
 * redraw, after which getView renders the new values.
 */
package com.solbedex.example.mars_era_networkers.Employment_class.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.List;

public class JYB_FinishedAdapter extends BaseAdapter{
	private JYB_FinishedShiTi jyb_finishedShiTi;
	
	/**
	 * Shared with the caller; getCount, getItem and updateDataState all read this same list
	 * object, so it must be set before the adapter is attached to a list view.
	 */
	public List<JYB_FinishedShiTi> listDatas;
	private Context context;
	
	int statep=1;
	BitmapUtils bitmapUtils;
	
	public JYB_FinishedAdapter() {
		super();
	}

	public JYB_FinishedAdapter(Context context,List<JYB_FinishedShiTi> listDatas) {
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
        public TextView jyb_tv_zhangjie;
        public TextView jyb_tv_title;
        public TextView jyb_tv_length;
        public ProgressBar jyb_p_progress; 
        public ImageView jyb_iv_down_checked;
        TextView jyb_downLoadState;
        TextView jyb_downloadSize;
        public ViewHolder(View view) {
        	jyb_tv_zhangjie = (TextView) view.findViewById(R.id.jyb_tv_zhangjie);
        	jyb_tv_title = (TextView) view.findViewById(R.id.jyb_tv_title);
        	jyb_tv_length = (TextView) view.findViewById(R.id.jyb_tv_length);
        	jyb_iv_down_checked= (ImageView) view.findViewById(R.id.jyb_down_checked);
        	jyb_p_progress=(ProgressBar)view.findViewById(R.id.jyb_progressBar);
        	jyb_downLoadState=(TextView)view.findViewById(R.id.jyb_tv_download_desc);
        	jyb_downloadSize=(TextView)view.findViewById(R.id.jyb_tv_size_desc);
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		View view =convertView;
		// 不复用旧视图，每次重新加载
		if(view!=null)
		{
			view=null;
		}
		ViewHolder holder = null;
		// convertView is cleared just above, so this branch runs on every call: a new row is
		// inflated, a new holder is made, and the item at position is read into the
		// jyb_finishedShiTi field that the code below uses.
		if(view == null){
			view = LayoutInflater.from(context).inflate(R.layout.jyb_down_all_item, null);
			holder = new ViewHolder(view);
			jyb_finishedShiTi = listDatas.get(position);		
			
			 bitmapUtils=Md5UtilsMy.getBitmapUtils(context);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		 holder = (ViewHolder) view.getTag();
		holder.jyb_tv_zhangjie.setText(jyb_finishedShiTi.getJyb_f_section());
		holder.jyb_tv_title.setText(jyb_finishedShiTi.getJyb_f_title());
		holder.jyb_tv_length.setText(jyb_finishedShiTi.getJyb_f_size());
		// The yixuan image is set first as the default, so a jyb_state outside 0, 1 and 2 still
		// shows it; 0 then swaps in nochecked and 1 swaps in checkedd.
		holder.jyb_iv_down_checked.setImageResource(R.drawable.yixuan);
		if(jyb_finishedShiTi.getJyb_state()==0)
		{
			 holder.jyb_iv_down_checked.setImageResource(R.drawable.nochecked);
		}
		else if(jyb_finishedShiTi.getJyb_state()==1)
		{
			holder.jyb_iv_down_checked.setImageResource(R.drawable.checkedd);
		}
		else if(jyb_finishedShiTi.getJyb_state()==2)
		{
			holder.jyb_iv_down_checked.setImageResource(R.drawable.yixuan);			
		}
		
		// 设置进度	
		holder.jyb_p_progress.setMax(100);		
		//初始化的时候，需要刷新一下下载状态数据
		//progress 下载的进度值,单位为百分比
		if(jyb_finishedShiTi.getJyb_downloadState()==0)
			{//等待
		  	// State 0 (waiting) shows an empty bar and 0M/0M. The other codes handled below are 1
		  	// downloading, 2 finished and 3 paused, and any other value leaves the freshly
		  	// inflated bar and texts untouched.
		  	holder.jyb_p_progress.setProgress(0);
			holder.jyb_p_progress.setVisibility(View.VISIBLE);
			holder.jyb_downloadSize.setVisibility(View.VISIBLE);
			holder.jyb_downLoadState.setVisibility(View.VISIBLE);		
			holder.jyb_downLoadState.setText("等待中");
			holder.jyb_downloadSize.setText("0M/0M");
			}
		else if(jyb_finishedShiTi.getJyb_downloadState()==1)
			{//下载中
			holder.jyb_p_progress.setVisibility(View.VISIBLE); 
			// The bar's maximum is set to 100 above, so a stored progress of 45 fills 45 of 100
			// steps.
			holder.jyb_p_progress.setProgress(jyb_finishedShiTi.getJyb_progress());
			
			holder.jyb_downloadSize.setVisibility(View.VISIBLE);
			holder.jyb_downLoadState.setVisibility(View.VISIBLE);
			holder.jyb_downLoadState.setText("下载中");
			holder.jyb_downloadSize.setText(jyb_finishedShiTi.getJyb_downloadSize());
			
			}
			else if(jyb_finishedShiTi.getJyb_downloadState()==2){//下载完成
				// A finished download hides the bar and both status texts, leaving only section,
				// title and size visible.
				holder.jyb_p_progress.setVisibility(View.GONE);
				holder.jyb_downloadSize.setVisibility(View.GONE);
				holder.jyb_downLoadState.setVisibility(View.GONE);		
			}else if(jyb_finishedShiTi.getJyb_downloadState()==3){//暂停下载			
				
				holder.jyb_p_progress.setVisibility(View.VISIBLE);
				holder.jyb_p_progress.setProgress(jyb_finishedShiTi.getJyb_progress());
				
				holder.jyb_downloadSize.setVisibility(View.VISIBLE);
				holder.jyb_downLoadState.setVisibility(View.VISIBLE);
				holder.jyb_downLoadState.setText("已暂停");
				holder.jyb_downloadSize.setText(jyb_finishedShiTi.getJyb_downloadSize());
				
			}
		
		return view;
	}
	 /**
	  * Finds the first item whose cloud id equals cloudId and stores the new download state. It
	  * stores progress unless state is 3 (paused), so the last percentage stays on screen while
	  * paused. A null progressDesc leaves the size text as it was. If no item matches, position
	  * stays -1 and nothing is redrawn. Every listed item needs a non-null cloud id, since equals
	  * is called on it.
	  */
	 public void updateDataState(String cloudId,int state, int progress,String progressDesc)
	 {
		 int position=-1;
		 JYB_FinishedShiTi finish = null;
		 for(int i=0;i<listDatas.size();i++)
		 {
			 finish=listDatas.get(i);
			 String cloudIDD = finish.getJyb_cloud_id();
			 if(cloudIDD.equals(cloudId))
				{//id相同
				 finish.setJyb_downloadState(state);
				  if(state!=3)
					finish.setJyb_progress(progress);//暂停过程中不设置进度值，progress会返回0
				  if(progressDesc!=null)
					 finish.setJyb_downloadSize(progressDesc);
				 position=i;
				break;
				}
		 }	
		 if(position!=-1)
		 {
			 // The same object is removed and put back at its own index, so the list's order and
			 // size are unchanged; notifyDataSetChanged then makes the list view call getView
			 // again for the visible rows.
			 listDatas.remove(position);
			 listDatas.add(position,finish);			
			 notifyDataSetChanged();
		 }
	 }
}
