/*
 * Supplies rows for a list view from a list of FinishedShiTi items. Each row is an inflated
 * down_all_item layout showing the item's section, title, size text, selection icon and download
 * progress. getView copies the item at the position into the shared finishedShiTi field and binds
 * from that field, so the field holds whichever row was bound last. updateDataState finds an item
 * by cloud id, writes the new download state, progress and text into it, and calls
 * notifyDataSetChanged so the list redraws. The constructor keeps the list reference it is given,
 * so outside changes show on the next redraw.
 */
package com.solbedex.example.mars_era_networkers.download;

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

public class FinishedAdapter extends BaseAdapter {

	/**
	 * Item for the row being bound; getView sets it before reading it, so between calls it just
	 * holds the last row drawn.
	 */
	private FinishedShiTi finishedShiTi; // 一个 bean 对象
	BitmapUtils bitmapUtils;// 设置图片的工具类
	/**
	 * Backing list that getCount, getItem, getView and updateDataState all read directly, so it
	 * must be non-null before the adapter is asked for rows.
	 */
	public List<FinishedShiTi> listDatas;// 所有数据源
	private Context context;
	int statep = 1;

	/**
	 * Leaves context and listDatas null, so getCount throws a NullPointerException until listDatas
	 * is assigned; the two-argument constructor is the one that makes a usable adapter.
	 */
	public FinishedAdapter() {
		super();
	}

	public FinishedAdapter(Context context,
			List<FinishedShiTi> listDatas) {
		super();
		this.context = context;
		this.listDatas = listDatas;
	}

	public void setImage(int statep) {
		this.statep = statep;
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
		// The row id is the position itself, so ids shift when items are removed or inserted ahead
		// of a row.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Any recycled view is dropped here, so the null branch below runs on every call and each
		// row gets a fresh inflation, holder and item lookup.
		if (convertView != null) {
			convertView = null;
		}
		if (convertView == null) {
			// 1、创建view对象
			convertView = LayoutInflater.from(context).inflate(R.layout.down_all_item, null);
			// 2、使用ViewHolder 初始化小部件
			ViewHolder holder = new ViewHolder(convertView);
			// 3、每个条目的实体
			finishedShiTi = listDatas.get(position);
			// 6.设置图片的工具类
			bitmapUtils = Md5UtilsMy.getBitmapUtils(context);
			// 6、 设置标记
			convertView.setTag(holder);
		}

		// 4、再次获取ViewHolder
		ViewHolder holder = (ViewHolder) convertView.getTag();

		// 5、设置数据
		holder.tv_zhangjie.setText(finishedShiTi.getF_section());
		holder.tv_title.setText(finishedShiTi.getF_title());
		holder.tv_length.setText(finishedShiTi.getF_f_size());
		// The default icon is set first, so a state value other than 0, 1 or 2 shows the same icon
		// as state 2.
		holder.iv_down_checked.setImageResource(R.drawable.yixuan);
		if (finishedShiTi.getState() == 0) {
			// 未选中
			holder.iv_down_checked.setImageResource(R.drawable.nochecked);
		} else if (finishedShiTi.getState() == 1) {
			holder.iv_down_checked.setImageResource(R.drawable.checkedd);
		} else if (finishedShiTi.getState() == 2) {
			holder.iv_down_checked.setImageResource(R.drawable.yixuan);
		}
		// 下载进度相关设置
		holder.p_progress.setMax(100);
		// States are 0 waiting, 1 downloading, 2 done and 3 paused; any other value leaves the
		// three progress views as they were inflated.
		if (finishedShiTi.getDownloadState() == 0) {
			// 等待中
			holder.p_progress.setProgress(0);
			holder.p_progress.setVisibility(View.VISIBLE);
			holder.downloadSize.setVisibility(View.VISIBLE);
			holder.downLoadState.setVisibility(View.VISIBLE);
			holder.downLoadState.setText("等待中");
			holder.downloadSize.setText("0M/0M");
		} else if (finishedShiTi.getDownloadState() == 1) {
			// 下载中
			holder.p_progress.setVisibility(View.VISIBLE);
			holder.p_progress.setProgress(finishedShiTi.getProgress());
			holder.downloadSize.setVisibility(View.VISIBLE);
			holder.downLoadState.setVisibility(View.VISIBLE);
			holder.downLoadState.setText("下载中");
			holder.downloadSize.setText(finishedShiTi.getDownloadSize());
		} else if (finishedShiTi.getDownloadState() == 2) {
			// 下载完成
			holder.p_progress.setVisibility(View.GONE);
			holder.downloadSize.setVisibility(View.GONE);
			holder.downLoadState.setVisibility(View.GONE);
		} else if (finishedShiTi.getDownloadState() == 3) {
			// 下载暂停
			holder.p_progress.setVisibility(View.VISIBLE);
			// Paused rows show the stored progress, which updateDataState does not overwrite while
			// the state is 3.
			holder.p_progress.setProgress(finishedShiTi.getProgress());
			holder.downloadSize.setVisibility(View.VISIBLE);
			holder.downLoadState.setVisibility(View.VISIBLE);
			holder.downLoadState.setText("已暂停");
			holder.downloadSize.setText(finishedShiTi.getDownloadSize());
		}
		return convertView;
	}

	/**
	 * Linear search for the first item whose cloud id equals cloudId; each item's cloud id must be
	 * non-null because equals is called on it. Example: cloudId "a", state 3, progress 40 and
	 * progressDesc null on an item at 25 with text "5M/20M" set state 3 and keep 25 and "5M/20M".
	 * If nothing matches, no item changes and no redraw happens.
	 */
	public void updateDataState(String cloudId, int state, int progress,
			String progressDesc) {
		FinishedShiTi finish = null;
		int position = -1;
		for (int i = 0; i < listDatas.size(); i++) {
			finish = listDatas.get(i);
			//cloud_id
			String cloudIDD =finish.getCloud_id();
			if (cloudIDD.equals(cloudId)) {
				finish.setDownloadState(state);
				// 是不是为暂停按钮的状态
				if (state != 3) {
					finish.setProgress(progress);// 刷新进度条
				}
				if (progressDesc != null) {
					finish.setDownloadSize(progressDesc);// 刷新文字进度描述
				}
				position = i;
				break;
			}
		}
		if (position != -1) {
			// The item is removed and put back at the same index, so list order and size stay the
			// same; the redraw then rebinds every visible row.
			listDatas.remove(position);
			listDatas.add(position, finish);
			// 刷新
			notifyDataSetChanged();
		}
	}

	/**
	 * Holds the seven child views looked up once per inflated row; getView stores it as the row's
	 * tag and reads it back from there.
	 */
	public class ViewHolder {
		public TextView tv_zhangjie;
		public TextView tv_title;
		public TextView tv_length;
		public ImageView iv_down_checked;
		public ProgressBar p_progress;
		TextView downLoadState;
		TextView downloadSize;

		public ViewHolder(View view) {
			super();
			tv_zhangjie = (TextView) view.findViewById(R.id.tv_zhangjie);
			tv_title = (TextView) view.findViewById(R.id.tv_title);
			tv_length = (TextView) view.findViewById(R.id.tv_length);
			iv_down_checked = (ImageView) view.findViewById(R.id.down_checked);
			p_progress = (ProgressBar) view.findViewById(R.id.progressBar);
			downLoadState = (TextView) view.findViewById(R.id.tv_download_desc);
			downloadSize = (TextView) view.findViewById(R.id.tv_size_desc);
		}
	}
}
