/*
 * Draws each CourseSearchEntity as a single TextView built in code that shows its course name,
 * with no layout file and no custom holder class. A click reports the row position to an optional
 * listener, which can look the entity up in the same list it passed to the constructor.
 */
package com.zendatia.hxsdwx.UI.Search.RecycleViewAdapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdwx.Data.Entity.CourseSearchEntity;

import java.util.List;

/**
 * 搜索框下的联想词，每行一个课程名，点击回调行号
 */
public class SearchKeyWordsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference, not copied, so changes to the caller's list show after a notify call; a
     * null list counts as zero rows.
     */
    private List<CourseSearchEntity> list;
    private OnItemClickLister itemClickLister;

    public SearchKeyWordsAdapter(Context context, List<CourseSearchEntity> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(mContext);
        // Fixed row height of 44dp, converted to pixels for the current screen density.
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 44)));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(DensityUtil.dp2px(mContext, 15), 0, 0, 0);
        textView.setTextColor(Color.parseColor("#333333"));
        // An anonymous subclass is needed because ViewHolder is abstract; the TextView itself is
        // the item view.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getCourse_name());
        // A new listener is set on every bind. The position is read at click time through
        // getAdapterPosition, so it stays correct after moves, but it can be NO_POSITION (-1)
        // while the row is being removed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickLister != null) itemClickLister.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setItemClickLister(OnItemClickLister itemClickLister) {
        this.itemClickLister = itemClickLister;
    }

    /**
     * Receives the adapter position of the tapped row; if no listener is set, nothing is called.
     */
    public interface OnItemClickLister {
        void onClick(int posi);
    }
}
