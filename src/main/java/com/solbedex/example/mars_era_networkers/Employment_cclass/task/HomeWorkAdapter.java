/*
 * Feeds a list view from a list of HomeWorkEntity: each row is the platform's two-line item, with
 * the title on top and the intro below.
 */
package com.solbedex.example.mars_era_networkers.Employment_cclass.task;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** Rows of a task's homework: title and intro. */
public class HomeWorkAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Kept by reference, not copied, so changes to the caller's list show once the view is told
	 * the data changed.
	 */
	private final List<HomeWorkEntity> list;

	public HomeWorkAdapter(Context context, List<HomeWorkEntity> list) {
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
		// No stable ids: the row id is just its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates a new row only when no recycled one is given; attachToRoot is false because
			// the list view adds the row itself.
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
		}
		((TextView) convertView.findViewById(android.R.id.text1)).setText(list.get(position).getTitle());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(list.get(position).getIntro());
		return convertView;
	}
}
