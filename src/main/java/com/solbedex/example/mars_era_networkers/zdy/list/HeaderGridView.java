/*
 * Puts header rows above a grid by wrapping the caller's adapter: the first headers.size() ×
 * columns positions are header rows, each showing one header in its first cell and empty cells in
 * the rest. Every adapter method and the click wrapper subtract that same offset to reach the
 * inner adapter's position.
 */
package com.solbedex.example.mars_era_networkers.zdy.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A GridView with header rows above its items: each header fills the first cell of a row of its own.
 * Item clicks report the position in the given adapter; a header's clicks are its own.
 */
public class HeaderGridView extends GridView {
	private final java.util.List<View> headers = new java.util.ArrayList<View>();

	public HeaderGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View v) {
		HeaderCell cell = new HeaderCell(getContext());
		cell.addView(v);
		headers.add(cell);
	}

	private int columns() {
		// getNumColumns can return AUTO_FIT (-1) before layout; a floor of 1 keeps the offset and
		// the division and modulo below meaningful.
		return Math.max(1, getNumColumns());
	}

	@Override
	public void setAdapter(final ListAdapter adapter) {
		super.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return headers.size() * columns() + adapter.getCount();
			}

			@Override
			public Object getItem(int position) {
				int item = position - headers.size() * columns();
				return item < 0 ? null : adapter.getItem(item);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public boolean isEnabled(int position) {
				return position >= headers.size() * columns();
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				int item = position - headers.size() * columns();
				// With 3 columns and 2 headers, position 6 is inner item 0; a recycled HeaderCell
				// is passed on as null.
				if (item >= 0) return adapter.getView(item, convertView instanceof HeaderCell ? null : convertView, parent);
				// Position 3 with 3 columns starts row 1 and returns headers.get(1); positions 4
				// and 5 get new empty cells.
				if (position % columns() == 0) return headers.get(position / columns());
				return new HeaderCell(getContext());
			}

			@Override
			public int getViewTypeCount() {
				return adapter.getViewTypeCount() + 1;
			}

			@Override
			public int getItemViewType(int position) {
				int item = position - headers.size() * columns();
				// Header cells take the extra type numbered after all inner types, so their views
				// are never recycled into items.
				return item < 0 ? adapter.getViewTypeCount() : adapter.getItemViewType(item);
			}
		});
	}

	@Override
	public void setOnItemClickListener(final OnItemClickListener listener) {
		super.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				int item = position - headers.size() * columns();
				if (item >= 0) listener.onItemClick(parent, view, item, id);
			}
		});
	}

	private static class HeaderCell extends android.widget.FrameLayout {
		HeaderCell(Context context) {
			super(context);
		}
	}
}
