/*
 * Turns the shared list of ScoreInfo into rows that show a course title and a grade. The adapter
 * keeps a reference to the caller's list, so items added there appear after notifyDataSetChanged,
 * and getItemCount reads the list's size directly. Each row's look is chosen from the grade text:
 * empty, "A+", or any other value.
 */
package com.zendatia.hxsdhx.ui.grade;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.ScoreInfo;

import java.util.List;

public class GradeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * This is the activity's list, filled and cleared there.
     */
    private List<ScoreInfo> scoreInfos;

    public GradeAdapter(Context context, List<ScoreInfo> scoreInfos) {
        this.context = context;
        this.scoreInfos = scoreInfos;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FriendHolder(LayoutInflater.from(context).inflate(R.layout.activity_grade_item, parent,
                false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder that reaches this method is a FriendHolder.
        bindFriendHolder((FriendHolder) holder, position);
    }

    public void bindFriendHolder(FriendHolder holder, int position) {

        ScoreInfo scoreInfo = scoreInfos.get(position);
        holder.txtName.setText(scoreInfo.getCourseTitle());
        holder.txtGrade.setText(scoreInfo.getGarde());

        // An empty grade hides the label with INVISIBLE, which keeps its space, and uses the gray
        // background. "A+" gets the A badge and the white title colour. Any other grade gets the
        // other badge on the gray background. Each branch sets visibility, background and text
        // colour because a recycled holder keeps the settings of the row it showed before.
        if (TextUtils.isEmpty(scoreInfo.getGarde())) {
            holder.txtGrade.setVisibility(View.INVISIBLE);
            holder.llroot.setBackgroundResource(R.drawable.grade_item_gray_bg);
            holder.txtName.setTextColor(Color.parseColor("#FF8700"));
        } else {
            if ("A+".equals(scoreInfo.getGarde())) {
                holder.txtGrade.setVisibility(View.VISIBLE);
                holder.llroot.setBackgroundResource(R.drawable.grade_item_bg);
                holder.txtGrade.setBackgroundResource(R.mipmap.img_mars_my_grades_a);
                holder.txtName.setTextColor(Color.parseColor("#ffffff"));

            } else {
                holder.txtGrade.setVisibility(View.VISIBLE);
                holder.llroot.setBackgroundResource(R.drawable.grade_item_gray_bg);
                holder.txtGrade.setBackgroundResource(R.mipmap.img_mars_my_grades_other);
                holder.txtName.setTextColor(Color.parseColor("#FF8700"));


            }
        }


    }

    @Override
    public int getItemCount() {
        return scoreInfos.size();
    }


    /**
     * Looks up the row's three child views once, when the row is inflated.
     */
    public class FriendHolder extends RecyclerView.ViewHolder {
        public TextView txtName;
        public TextView txtGrade;
        public View llroot;

        public FriendHolder(View itemView) {
            super(itemView);

            llroot = itemView.findViewById(R.id.ll_root);
            txtName = (TextView) itemView.findViewById(R.id.txt_name);
            txtGrade = (TextView) itemView.findViewById(R.id.txt_grade);
        }
    }


}
