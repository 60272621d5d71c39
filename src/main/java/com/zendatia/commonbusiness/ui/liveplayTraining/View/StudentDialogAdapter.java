/*
 * Fills a RecyclerView with a ranked list of students, one row per TrainingStudentModel. Each row
 * shows its rank number, avatar, nickname, a grade label, contribution and a trend arrow. Rows are
 * appended with addItems and emptied with Clear. Neither method notifies the view, so the caller
 * must call notifyDataSetChanged afterwards. setWeekList chooses which of two row layouts is
 * inflated. Both layouts are bound through the same holder and must carry the same view ids.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.R;
import com.zendatia.commonbusiness.data.entity.TrainingStudentModel;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StudentDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view types pick the week-list or the other row layout. getItemViewType gives every
     * position the same type, so only one layout is in use at a time.
     */
    public static final int TYPE_1 = 0xFF01;
    public static final int TYPE_2 = 0xFF02;
    
    private Context mContext;
    /**
     * Stays null until the first addItems call. getItemCount reports 0 while it is null, and
     * getResults returns null then.
     */
    private List<TrainingStudentModel> detailModels;

    private boolean isWeekList = true;
    public StudentDialogAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * Appends without removing duplicates, and a null argument makes addAll throw.
     */
    public void addItems(List<TrainingStudentModel> trainingStudentModels){
        if (detailModels == null) detailModels = new ArrayList<>();
        detailModels.addAll(trainingStudentModels);
    }

    /**
     * Empties the existing list object rather than replacing it, so a list obtained earlier from
     * getResults also becomes empty.
     */
    public void Clear(){
        if (detailModels != null) detailModels.clear();
    }

    public List<TrainingStudentModel> getResults(){
        return detailModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder stays null only for a view type other than the two constants, which
        // getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_1:
                // Passing the parent with attachToRoot false gives the row layout params from the
                // RecyclerView while leaving the adding to the RecyclerView.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dialog_student_list_item, parent, false);

                holder = new StudentModelHolder(view);
                break;
            case TYPE_2:
                View views = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_dialog_student_list_item_more, parent, false);
                holder = new StudentModelHolder(views);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only StudentModelHolder instances,
        // whichever layout it inflates.
        bindStudentModelHolder((StudentModelHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if (detailModels == null)
            return 0;
        return detailModels.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isWeekList){
            return TYPE_1;
        }else {
            return TYPE_2;
        }
    }

    /**
     * Only changes the type reported for later binds. The caller must reload or notify so that
     * rows are recreated with the other layout.
     */
    public void setWeekList(boolean weekList){
        isWeekList = weekList;
    }

    private void bindStudentModelHolder(StudentModelHolder holder, int position) {

        TrainingStudentModel model = detailModels.get(position);
        // Rank is 1-based: position 0 shows "1", position 9 shows "10".
        holder.txtSerialNumber.setText(position + 1 + "");
        Glide.with(mContext).load(model.getAvatar()).apply(GildeOptions.getGrid_WX_Option()).into(holder.imgStudentAvatar);
        holder.txtStudentName.setText(model.getNickname());
        // Grades 0 to 3 map to four fixed labels. Any other grade leaves txtGrade untouched, so a
        // recycled row keeps whatever label it showed before.
        if(model.getGrade()==0){
            holder.txtGrade.setText("散仙");
        }else if(model.getGrade()==1){
            holder.txtGrade.setText("小仙");
        }else if(model.getGrade()==2){
            holder.txtGrade.setText("上仙");
        }else if(model.getGrade()==3){
            holder.txtGrade.setText("上神");
        }
        holder.txtContribution.setText(model.getContribution()+"");
        // A negative trend shows the down arrow and a positive one the up arrow. Zero clears the
        // image so a recycled row does not keep an older arrow.
        if(model.getTrend()<0){
            holder.imgTrend.setImageResource(R.mipmap.order_down);
        }else if(model.getTrend()==0){
            holder.imgTrend.setImageDrawable(null);
        }else{
            holder.imgTrend.setImageResource(R.mipmap.order_up);
        }
        // Rows alternate backgrounds by position: 0 uses the "on" drawable, 1 uses "off", 2 uses
        // "on" again.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundResource(R.drawable.training_sutdent_item_bg_off);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.training_sutdent_item_bg_on);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, which matches them against the
     * ids of whichever layout was inflated.
     */
    public static class StudentModelHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_SerialNumber)
        TextView txtSerialNumber;
        @BindView(R.id.img_student_avatar)
        CircleImageView imgStudentAvatar;
        @BindView(R.id.txt_student_name)
        TextView txtStudentName;
        @BindView(R.id.txt_grade)
        TextView txtGrade;
        @BindView(R.id.txt_contribution)
        TextView txtContribution;
        @BindView(R.id.img_trend)
        ImageView imgTrend;

        public StudentModelHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
