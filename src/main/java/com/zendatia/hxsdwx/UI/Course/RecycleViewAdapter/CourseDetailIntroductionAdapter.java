/*
 * Shows a course introduction as a single RecyclerView row: one TextView, built in code, whose
 * text is the introduction string rendered from HTML.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Common.DensityUtil;

/**
 * 课程介绍：一行，显示介绍的 HTML
 */
public class CourseDetailIntroductionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private String introduction;

    public CourseDetailIntroductionAdapter(Context context, String introduction) {
        this.mContext = context;
        this.introduction = introduction;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is created in code rather than inflated: full width, height wrapping the text,
        // and padding of DensityUtil.dp2px(mContext, 15) on all four sides.
        TextView textView = new TextView(mContext);
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = DensityUtil.dp2px(mContext, 15);
        textView.setPadding(padding, padding, padding, padding);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. It adds no
        // fields, and binding reaches the TextView through itemView.
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    /**
     * A null introduction becomes an empty string before Html.fromHtml, so the row shows blank
     * instead of failing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(Html.fromHtml(introduction == null ? "" : introduction));
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, even when the introduction is null or empty.
        return 1;
    }
}
