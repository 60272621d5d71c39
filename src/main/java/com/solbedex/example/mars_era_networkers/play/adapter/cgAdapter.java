/*
 * Adapts two parallel lists for an ExpandableListView: groups gives the chapter rows, and childs
 * holds that chapter's lessons at the same index. Each lesson row shows title, duration and
 * identity and hides its download checkbox. The icon marks the lesson whose group and child
 * positions equal the public groupsize and childsize. Both start at -1, which matches no row;
 * after changing them, callers must call notifyDataSetChanged to redraw the icons.
 */
package com.solbedex.example.mars_era_networkers.play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.ChildEntity;
import com.solbedex.example.mars_era_networkers.entity.GroupEntity;

import java.util.List;

/**
 * The player's chapters and their lessons. The lesson at group groupsize, child childsize is the one
 * playing, marked with dangqian_select; the others show dangqianbofang1.
 */
public class cgAdapter extends BaseExpandableListAdapter {
	private final LayoutInflater inflater;
	private final List<GroupEntity> groups;
	/**
	 * Must hold one inner list per group, in the same order; getChildrenCount and getChild index
	 * it by group position.
	 */
	private final List<List<ChildEntity>> childs;
	public int groupsize = -1;
	public int childsize = -1;

	public cgAdapter(Context context, List<GroupEntity> groups, List<List<ChildEntity>> childs) {
		this.inflater = LayoutInflater.from(context);
		this.groups = groups;
		this.childs = childs;
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childs.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childs.get(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Ids are plain positions and hasStableIds is false, so the list does not keep rows across
	 * data changes.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Reuses convertView and inflates the groups layout only when none is passed in.
		if (convertView == null) convertView = inflater.inflate(R.layout.groups, parent, false);
		((TextView) convertView.findViewById(R.id.tv_gname)).setText(groups.get(groupPosition).getGtitle());
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) convertView = inflater.inflate(R.layout.childdown, parent, false);
		ChildEntity child = childs.get(groupPosition).get(childPosition);
		((TextView) convertView.findViewById(R.id.tv_zhangjie)).setText(child.getcTilt());
		((TextView) convertView.findViewById(R.id.tv_length)).setText(child.getDuration());
		((TextView) convertView.findViewById(R.id.identity)).setText(child.getIdentity());
		convertView.findViewById(R.id.down_checked).setVisibility(View.GONE);
		// Example: groupsize 1 and childsize 2 mark only the third lesson of the second chapter.
		boolean playing = groupPosition == groupsize && childPosition == childsize;
		((ImageView) convertView.findViewById(R.id.iv_button))
				.setImageResource(playing ? R.drawable.dangqian_select : R.drawable.dangqianbofang1);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
