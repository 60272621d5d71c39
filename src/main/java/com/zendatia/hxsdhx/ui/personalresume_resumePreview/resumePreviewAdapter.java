/*
 * Shows one resume as a fixed list of five rows: a profile header, then work, project, education
 * and training sections, each with its own nested RecyclerView. getItemViewType maps positions 0
 * to 4 to the five type constants, onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder chooses a bind method by the holder's class. Every row reads from the single
 * resumeEntity given to the constructor. When the host list uses a GridLayoutManager,
 * onAttachedToRecyclerView makes these rows span the full width.
 */
package com.zendatia.hxsdhx.ui.personalresume_resumePreview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.resumeEntity;
import com.zendatia.hxsdlibrary.Common.DateTimeUtil;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;

import java.util.Date;

public class resumePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The one resume that every row reads from. It is read at bind time, so changes to it show
     * only after the rows are rebound.
     */
    private resumeEntity rEntity;
    /**
     * Used for Glide loading, drawable lookup, and building the nested adapters and layout
     * managers.
     */
    private Context mContext;
    /**
     * Five distinct view type values. They must stay in step across getItemViewType,
     * onCreateViewHolder and the span lookup.
     */
    private static final int TYPE_1 = 0XFF01;
    private static final int TYPE_2 = 0XFF02;
    private static final int TYPE_3 = 0XFF03;
    private static final int TYPE_4 = 0XFF04;
    private static final int TYPE_5 = 0XFF05;

    public resumePreviewAdapter(Context mContext, resumeEntity rEntity) {
        this.rEntity = rEntity;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The profile row has its own layout. The four section types inflate the same item layout
        // and differ only in holder class. Inflating with attachToRoot false lets RecyclerView
        // attach the view itself while still applying the parent's layout params.
        switch (viewType) {
            case TYPE_1:
                return new profileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_resume_preview_profile_info, parent, false));
            case TYPE_2:
                return new workexperienceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_resume_preview_item, parent, false));
            case TYPE_3:
                return new projectexperienceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_resume_preview_item, parent, false));
            case TYPE_4:
                return new educationbackground(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_resume_preview_item, parent, false));
            case TYPE_5:
                return new trainingexperience(LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_resume_preview_item, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type, so the four section holders must stay
        // separate classes even though their fields match.
        if (holder instanceof profileHolder) {
            bindprofileHolder((profileHolder) holder, position);
        } else if (holder instanceof workexperienceHolder) {
            bindworkexperienceHolder((workexperienceHolder) holder, position);
        } else if (holder instanceof projectexperienceHolder) {
            bindprojectexperienceHolder((projectexperienceHolder) holder, position);
        } else if (holder instanceof educationbackground) {
            bindeducationbackground((educationbackground) holder, position);
        } else if (holder instanceof trainingexperience) {
            bindtrainingexperience((trainingexperience) holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only grid layouts need a span lookup; with a LinearLayoutManager every row already fills
        // the width.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    switch (getItemViewType(position)) {
                        case TYPE_1:
                        case TYPE_2:
                        case TYPE_3:
                        case TYPE_4:
                        case TYPE_5:
                            // Every known type spans all columns, so a grid with 3 columns still
                            // shows one resume section per row.
                            return gridManager.getSpanCount();
                        default:
                            return 1;
                    }
                }
            });
        }
    }

    private void bindprofileHolder(@NonNull profileHolder holder, int position) {
        // The avatar address is the domain, a slash and the picture path joined as strings: domain
        // D and picture P give D/P.
        Glide.with(mContext).load(rEntity.getDomain() + "/" + rEntity.getPicture()).apply(GildeOptions.getIconOptions()).into(holder.circleImageView);
        // stringBuilder mirrors the plain text so each " |" separator can be greyed out at its offset
        StringBuilder stringBuilder = new StringBuilder();
        // msb carries the styled text. Each later segment begins with " | ", and the two
        // characters starting at the current length of stringBuilder are greyed. For a
        // two-character education level, the first separator span covers offsets 2 to 4.
        SpannableStringBuilder msb = new SpannableStringBuilder(rEntity.getEdulevelname());
        stringBuilder.append(rEntity.getEdulevelname());
        if (rEntity.getStartworktime() > 0) {
            // The stored time is in seconds and is multiplied by 1000 for Date's millisecond
            // constructor. A value of 0 or less skips the work-experience segment entirely.
            int age = DateTimeUtil.getAgeFromBirthTime(new Date(rEntity.getStartworktime() * 1000));
            // A result under 1 shows a fixed phrase instead of a number of years.
            if (age < 1) {
                msb.append(" | 不足一年");
                msb.setSpan(new ForegroundColorSpan(Color.parseColor("#DADADA")), stringBuilder.toString().length(), stringBuilder.toString().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(" | 不足一年");
            } else {
                msb.append(" | 工作经验" + age + "年");
                msb.setSpan(new ForegroundColorSpan(Color.parseColor("#DADADA")), stringBuilder.toString().length(), stringBuilder.toString().length() + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                stringBuilder.append(" | 工作经验" + age + "年");
            }
        }
        if (rEntity.getBirthday() > 0) {
            // The birthday is also in seconds, and the age segment is added only when it is
            // positive.
            int age = DateTimeUtil.getAgeFromBirthTime(new Date(rEntity.getBirthday() * 1000));
            msb.append(" | " + age + "岁");
            msb.setSpan(new ForegroundColorSpan(Color.parseColor("#DADADA")), stringBuilder.toString().length(), stringBuilder.toString().length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            stringBuilder.append(" | " + age + "岁");
        }
        // The native place segment is appended without any check, so the text always ends with
        // this separator and value.
        msb.append(" | " + rEntity.getNativeplace());
        msb.setSpan(new ForegroundColorSpan(Color.parseColor("#DADADA")), stringBuilder.toString().length(), stringBuilder.toString().length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.append(" | " + rEntity.getNativeplace());
        holder.txtEducation.setText(msb);
        SpannableStringBuilder msb1 = new SpannableStringBuilder("Email  " + rEntity.getEmail());
        // Greys only the five-letter "Email" label at offsets 0 to 5, leaving the two spaces and
        // the address in the default colour.
        msb1.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.txtEmail.setText(msb1);
        SpannableStringBuilder msb2 = new SpannableStringBuilder("TEL  " + rEntity.getPhone());
        // Offsets 0 to 3 grey the "TEL" label only.
        msb2.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.txtPhone.setText(msb2);
        holder.txtPosition.setText(rEntity.getIntentionjob());
        holder.txtSummary.setText(rEntity.getSelfevaluation());
        holder.txtRealName.setText(rEntity.getUsername());
        // Gender 1 and gender 2 each put an icon after the name. Any other value leaves the
        // compound drawables as they were.
        if (rEntity.getGender() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.gender_boy);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are first set
            // to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.txtRealName.setCompoundDrawables(null, null, drawable, null);
        } else if (rEntity.getGender() == 2) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.gender_gril);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.txtRealName.setCompoundDrawables(null, null, drawable, null);
        }
        String salaryText = "";
        // A minimum above 0 shows a range in k: a minimum of 8 and a maximum of 12 give 8k-12k
        // after the label. Otherwise the label is followed by the negotiable wording.
        if (rEntity.getExpectedminsalary() > 0) {
            salaryText = "期望薪资  " + rEntity.getExpectedminsalary() + "k-" + rEntity.getExpectedmaxsalary() + "k";
        } else {
            salaryText = "期望薪资  面议";
        }
        SpannableStringBuilder msb3 = new SpannableStringBuilder(salaryText);
        // Offsets 0 to 4 grey the four-character label that both salary branches begin with.
        msb3.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.txtSalary.setText(msb3);
    }

    private void bindworkexperienceHolder(@NonNull workexperienceHolder holder, int position) {
        // Each bind creates a fresh layout manager and nested adapter, so rebinding replaces the
        // inner list's state.
        holder.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // The nested adapter receives the work experience list together with the resume id.
        holder.rvList.setAdapter(new workexperiencePreviewAdapter(mContext, rEntity.getWorkexperience(), rEntity.getResumeid()));
        // With nested scrolling off, the inner list does not scroll by itself, and scrolling is
        // left to the outer list.
        holder.rvList.setNestedScrollingEnabled(false);
        holder.txtItemName.setText("工作经历");
    }

    private void bindprojectexperienceHolder(@NonNull projectexperienceHolder holder, int position) {
        holder.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Same pattern as the work section, fed the project list.
        holder.rvList.setAdapter(new projectexperiencePreviewAdapter(mContext, rEntity.getProjectexperience(), rEntity.getResumeid()));
        holder.rvList.setNestedScrollingEnabled(false);
        holder.txtItemName.setText("项目经历");
    }

    private void bindeducationbackground(@NonNull educationbackground holder, int position) {
        holder.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Same pattern, fed the education list.
        holder.rvList.setAdapter(new educationbackgroundPreviewAdapter(mContext, rEntity.getEducationbackground(), rEntity.getResumeid()));
        holder.rvList.setNestedScrollingEnabled(false);
        holder.txtItemName.setText("教育经历");
    }

    private void bindtrainingexperience(@NonNull trainingexperience holder, int position) {
        holder.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Same pattern, fed the training list.
        holder.rvList.setAdapter(new trainingexperiencePreviewAdapter(mContext, rEntity.getTrainingexperience(), rEntity.getResumeid()));
        holder.rvList.setNestedScrollingEnabled(false);
        holder.txtItemName.setText("培训经历");
    }

    @Override
    public int getItemCount() {
        // The count is fixed at five, one row per type, whatever the resume's lists hold. An empty
        // section still gets a row with its title.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions map one to one to types: 0 profile, 1 work, 2 project, 3 education, 4
        // training.
        if (position == 0) {
            return TYPE_1;
        } else if (position == 1) {
            return TYPE_2;
        } else if (position == 2) {
            return TYPE_3;
        } else if (position == 3) {
            return TYPE_4;
        } else if (position == 4) {
            return TYPE_5;
        }
        return 12;
    }

    /**
     * Holds the header views. ButterKnife.bind fills the annotated fields through the matching
     * _ViewBinding class, which throws if any id is missing from the layout.
     */
    public static class profileHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_icon)
        CircleImageView circleImageView;
        @BindView(R.id.txt_real_name)
        TextView txtRealName;
        @BindView(R.id.txt_position)
        TextView txtPosition;
        @BindView(R.id.txt_education)
        TextView txtEducation;
        @BindView(R.id.txt_phone)
        TextView txtPhone;
        @BindView(R.id.txt_email)
        TextView txtEmail;
        @BindView(R.id.txt_summary)
        TextView txtSummary;
        @BindView(R.id.txt_salary)
        TextView txtSalary;

        public profileHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * All four section holders bind the same two views from the shared item layout: a title and a
     * nested list.
     */
    public static class workexperienceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.txt_item_name)
        TextView txtItemName;

        public workexperienceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class projectexperienceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.txt_item_name)
        TextView txtItemName;

        public projectexperienceHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class educationbackground extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.txt_item_name)
        TextView txtItemName;

        public educationbackground(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class trainingexperience extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        RecyclerView rvList;
        @BindView(R.id.txt_item_name)
        TextView txtItemName;

        public trainingexperience(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
