/*
 * Shows download choices as an expandable list, with a title row for each group and a row per
 * child entry. The adapter reads `childs` in step with `groups`, so `childs.get(g)` holds the
 * children of group g. Rows are inflated once and then reused through view holders kept in each
 * view's tag. A child's state of 0, 1 or 2 picks one of three images for its check mark. Row IDs
 * are plain positions.
 */
package com.solbedex.example.mars_era_networkers.play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.ChildEntity;
import com.solbedex.example.mars_era_networkers.entity.GroupEntity;

import java.util.List;

public class DownLoadAdapter extends BaseExpandableListAdapter {
	private Context context;
	public List<GroupEntity> groups;
	public List<List<ChildEntity>> childs;
	private LayoutInflater inflater = null;
	/**
	 * Shared by all getChildView calls and set again at the start of each one, so its value only
	 * means something within a single call.
	 */
	ChildViewHodle childViewHodle = null;
	
	ChildEntity childShiTi;
	GroupEntity groupShiTi;
	/**
	 * Leaves `inflater`, `groups` and `childs` unset, so rows can only be built by an adapter made
	 * with the three-argument constructor.
	 */
	public DownLoadAdapter() {
	}
	public DownLoadAdapter(Context context, List<GroupEntity> groups,
			List<List<ChildEntity>> childs) {
		this.context = context;
		// Only the list references are kept. Callers that change these lists later must call
		// notifyDataSetChanged themselves.
		this.groups = groups;
		this.childs = childs;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Indexes the outer list by group and the inner list by child; for example getChild(1, 0)
		// is the first child of the second group.
		return childs.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The ID is only unique inside one group: child 0 of every group gets ID 0. This matches
		// hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		
		// A null convertView means no recycled row is available. A new row is inflated and its
		// holder is stored in the tag, so later reuse skips the findViewById lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.childdown, null);
			childViewHodle = new ChildViewHodle(convertView);
			convertView.setTag(childViewHodle);
		} else {
			childViewHodle = (ChildViewHodle) convertView.getTag();
		}
		childs.get(groupPosition).get(childPosition).getcTilt();
		
		childViewHodle.tv_ztitle.setText(childs.get(groupPosition).get(childPosition).getcTilt());
		childViewHodle.tv_duration.setText(childs.get(groupPosition).get(childPosition).getDuration());
	childViewHodle.identity.setText(childs.get(groupPosition).get(childPosition).getIdentity());

		
		
		List<ChildEntity> list = childs.get(groupPosition);
		
		// State 1, 0 and 2 each map to their own drawable for the check image.
		if (childs.get(groupPosition).get(childPosition).getState() == 1) {
			
			childViewHodle.down_checked.setImageResource(R.drawable.checkedd);
		}else if (childs.get(groupPosition).get(childPosition).getState() == 0) {
			
			childViewHodle.down_checked.setImageResource(R.drawable.nochecked);
			
		}else if (childs.get(groupPosition).get(childPosition).getState() == 2) {
			
			childViewHodle.down_checked.setImageResource(R.drawable.yixuan);
			
		}
		
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Needs `childs` to have an entry for every group position; an empty inner list gives a
		// group with no children.
		return childs.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHodle groupViewHodle = null;
		if (convertView == null) {
			// Group rows use their own layout and holder type, so they stay apart from child rows
			// when views are recycled.
			convertView = inflater.inflate(R.layout.groups2, null);
			groupViewHodle = new GroupViewHodle(convertView);
			convertView.setTag(groupViewHodle);
		} else {
			groupViewHodle = (GroupViewHodle) convertView.getTag();
		}
		groupViewHodle.tv_title.setText(groups.get(groupPosition).getGtitle());
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Looks up the child row's widgets once per inflated view so rebinding only sets text and
	 * images.
	 */
	public class ChildViewHodle {
		ImageView down_checked, iv_button;
		TextView tv_ztitle, tv_duration,identity;
		LinearLayout child;

		public ChildViewHodle(View view) {
			down_checked = (ImageView) view.findViewById(R.id.down_checked);
			tv_ztitle = (TextView) view.findViewById(R.id.tv_zhangjie);
			tv_duration = (TextView) view.findViewById(R.id.tv_length);
			identity = (TextView) view.findViewById(R.id.identity);
			iv_button = (ImageView) view.findViewById(R.id.iv_button);
			child = (LinearLayout) view.findViewById(R.id.child);

		}
	}

	public class GroupViewHodle {
		TextView tv_title;

		public GroupViewHodle(View view) {
			tv_title = (TextView) view.findViewById(R.id.tv_gname);
		}
	}

	public interface ChildCheckBoxChangedListener {
		public void childAllChanged(int groupPosition, int childPosition);
	}
	
	
}
