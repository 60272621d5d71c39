/*
 * Builds the resume overview list from one resumeEntity. Position 0 is the profile header, and
 * positions 1 to 4 are sections, each hosting a nested RecyclerView with its own section adapter.
 * The item count and view types are fixed, so the list always has five rows whatever the entity
 * holds. SECTION_NAMES and SECTION_EDITORS are both indexed by position - 1, and the switch in
 * onBindViewHolder follows the same order, so adding a section means extending all three.
 */
package com.zendatia.hxsdhx.ui.personalresume_resume;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.resumeEntity;
import com.zendatia.hxsdhx.ui.personalresume_educationBackground.educationBackgroundActivity;
import com.zendatia.hxsdhx.ui.personalresume_profileInfo.profileInfoActivity;
import com.zendatia.hxsdhx.ui.personalresume_projectExperience.projectExperienceActivity;
import com.zendatia.hxsdhx.ui.personalresume_trainingExperience.trainingExperienceActivity;
import com.zendatia.hxsdhx.ui.personalresume_workExperience.workExperienceActivity;
import com.zendatia.hxsdlibrary.Common.GildeOptions;

/**
 * 简历概览：第 0 行基本信息（点开 profileInfoActivity 编辑，带 "resumeEntity"），
 * 第 1–4 行工作、项目、教育、培训经历，各自用本包的分区适配器列出条目（点条目编辑），"添加" 带 "resumeid" 打开编辑页
 */
public class resumeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_PROFILE = 0;
    private static final int TYPE_SECTION = 1;
    /**
     * Order matters: index i here matches SECTION_EDITORS[i] and case i of the switch in
     * onBindViewHolder.
     */
    private static final String[] SECTION_NAMES = {"工作经历", "项目经历", "教育经历", "培训经历"};
    private static final Class<?>[] SECTION_EDITORS = {workExperienceActivity.class, projectExperienceActivity.class,
            educationBackgroundActivity.class, trainingExperienceActivity.class};
    private final Context mContext;
    /**
     * Read on every bind, so changes made to this entity object show once the adapter is notified.
     */
    private final resumeEntity rEntity;

    public resumeAdapter(Context mContext, resumeEntity rEntity) {
        this.mContext = mContext;
        this.rEntity = rEntity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // There are only two view types, so anything other than TYPE_PROFILE gets a section row.
        if (viewType == TYPE_PROFILE) {
            return new profileHolder(inflater.inflate(R.layout.activity_resume_profile_item, parent, false));
        }
        return new sectionHolder(inflater.inflate(R.layout.activity_resume_section_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder class, and the profile branch returns early, so the
        // section code below never runs for position 0.
        if (holder instanceof profileHolder) {
            profileHolder profile = (profileHolder) holder;
            profile.txtRealName.setText(rEntity.getUsername());
            profile.txtPhone.setText(rEntity.getPhone());
            Glide.with(mContext).load(rEntity.getPicture()).apply(GildeOptions.getIconOptions()).into(profile.imgUserIcon);
            profile.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(mContext, profileInfoActivity.class);
                // The whole entity is passed as an extra, which requires resumeEntity to be
                // Parcelable or Serializable for putExtra to accept it.
                intent.putExtra("resumeEntity", rEntity);
                mContext.startActivity(intent);
            });
            return;
        }
        sectionHolder section = (sectionHolder) holder;
        // Shifts past the header: position 1 becomes index 0 (work) and position 4 becomes index 3
        // (training).
        int index = position - 1;
        section.txtItemName.setText(SECTION_NAMES[index]);
        // A new layout manager and adapter are set on every bind, replacing whatever a recycled
        // holder showed before.
        section.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Turns off nested scrolling for the inner list, so scrolling is left to the outer list.
        section.rvList.setNestedScrollingEnabled(false);
        switch (index) {
            case 0:
                section.rvList.setAdapter(new workexperienceAdapter(mContext, rEntity.getWorkexperience(), rEntity.getResumeid()));
                break;
            case 1:
                section.rvList.setAdapter(new projectexperienceAdapter(mContext, rEntity.getProjectexperience(), rEntity.getResumeid()));
                break;
            case 2:
                section.rvList.setAdapter(new educationbackgroundAdapter(mContext, rEntity.getEducationbackground(), rEntity.getResumeid()));
                break;
            // default handles index 3, the training section.
            default:
                section.rvList.setAdapter(new trainingexperienceAdapter(mContext, rEntity.getTrainingexperience(), rEntity.getResumeid()));
                break;
        }
        // The lambda captures index, so each row's add button opens the editor for its own
        // section, passing only the resumeid.
        section.txtAdd.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SECTION_EDITORS[index]);
            intent.putExtra("resumeid", rEntity.getResumeid());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // The header plus one row per section name: 1 + 4 = 5.
        return 1 + SECTION_NAMES.length;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_PROFILE : TYPE_SECTION;
    }

    static class profileHolder extends RecyclerView.ViewHolder {
        final ImageView imgUserIcon;
        final TextView txtRealName, txtPhone;

        profileHolder(View view) {
            super(view);
            imgUserIcon = view.findViewById(R.id.img_user_icon);
            txtRealName = view.findViewById(R.id.txt_real_name);
            txtPhone = view.findViewById(R.id.txt_phone);
        }
    }

    static class sectionHolder extends RecyclerView.ViewHolder {
        final TextView txtItemName, txtAdd;
        final RecyclerView rvList;

        sectionHolder(View view) {
            super(view);
            txtItemName = view.findViewById(R.id.txt_item_name);
            txtAdd = view.findViewById(R.id.txt_add);
            rvList = view.findViewById(R.id.rv_list);
        }
    }
}
