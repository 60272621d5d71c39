/*
 * Feeds a list view from a list of JobEntity, one platform single-line row per job showing its
 * name. The list is held by reference, so the caller's later changes show once the view is told
 * the data changed.
 */
package com.solbedex.example.mars_era_networkers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbedex.example.mars_era_networkers.entity.JobEntity;

import java.util.List;

/** Rows of job names to pick from. */
public class JobAdapter extends BaseAdapter {
	private final Context context;
	private final List<JobEntity> list;

	public JobAdapter(Context context, List<JobEntity> list) {
		this.context = context;
		this.list = list;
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
		// Row ids are positions, not job ids.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as it is; only a missing one is inflated.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getName());
		return convertView;
	}
}
