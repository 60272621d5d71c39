/*
 * Feeds search-history entries to a ListView, one row per HistoryEntity, each row showing the
 * entry's name in a single TextView. getView inflates a new row for each position, builds a
 * ViewHolder for it and sets the text from the list element at that position; the adapter only
 * reads the list it was given.
 */
package com.solbedex.example.mars_era_networkers.seach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.HistoryEntity;

import java.util.List;

public class HistoryAdapter extends BaseAdapter{
	Context context;
	HistoryEntity historyEntity;
	List<HistoryEntity> list;
	public HistoryAdapter(){
		super();
	}
	public HistoryAdapter(Context context,List<HistoryEntity> list){
		super();
		this.context=context;
		this.list=list;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves, so an entry's id changes if entries before it
		// shift.
		return position;
	}

	@Override
	public View getView(int position, View convertvView, ViewGroup parent) {
		// Any recycled row is cleared here, so every call takes the inflate branch below.
		if(convertvView!=null){
			convertvView = null;
		}
		ViewHolder viewHolder = null;
		if (convertvView == null) {
			convertvView = LayoutInflater.from(context).inflate(R.layout.history_item, null);
			viewHolder = new ViewHolder(convertvView);
			historyEntity=list.get(position);
			convertvView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertvView.getTag();
		}
		viewHolder.tv_history=(TextView) convertvView.findViewById(R.id.tv_history);
		viewHolder.tv_history.setText(historyEntity.getHisname());
		return convertvView;
	}
	public class ViewHolder {
		public TextView tv_history;

		public ViewHolder(View v) {
			tv_history = (TextView)v.findViewById(R.id.tv_history);
		}
	}

}
