/*
 * Adapter over a list of DefaulEntity whose count and items come directly from that list, while
 * getView returns the view it is given without inflating or binding anything.
 */
package com.solbedex.example.mars_era_networkers.defaulte;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class DefaulAdapter extends BaseAdapter {

	List<DefaulEntity> defaudata;
	Context context;
	LayoutInflater inflater;

	/**
	 * Leaves the list null, so getCount needs the two-argument constructor to have been used.
	 */
	public DefaulAdapter() {
		super();
	}

	public DefaulAdapter(Context context, List<DefaulEntity> defaudata) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.defaudata = defaudata;
	}

	@Override
	public int getCount() {
		return defaudata.size();
	}

	@Override
	public Object getItem(int position) {
		return defaudata.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
	
	public class ViewHolder{
		
	}
}
