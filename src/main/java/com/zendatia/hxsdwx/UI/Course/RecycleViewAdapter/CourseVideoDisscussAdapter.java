/*
 * Shows a list of discussion entries in a RecyclerView. Each row inflates one layout, and the
 * holder fills its four view fields through ButterKnife. bind then sets the avatar, nickname,
 * content and creation time from the entity at that position. The caller's list is stored, not
 * copied, so getItemCount and bind read whatever it holds when they are called.
 */
package com.zendatia.hxsdwx.UI.Course.RecycleViewAdapter;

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
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdwx.Data.Entity.DisscussListEntity;
import com.zendatia.hxsdwx.R;

import java.util.List;

public class CourseVideoDisscussAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DisscussListEntity> entities;
    private Context mContext;

    public CourseVideoDisscussAdapter(Context context, List<DisscussListEntity> entities) {
        this.mContext = context;
        this.entities = entities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_course_discuss_list_item, parent, false);
        return new DisscussItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever creates DisscussItemHolder, so this check passes for every
        // holder this adapter makes.
        if (holder instanceof DisscussItemHolder) {
            bind((DisscussItemHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    private void bind(DisscussItemHolder holder, int position) {
        DisscussListEntity entity = entities.get(position);

        // Glide loads the avatar asynchronously, tied to mContext and using the shared icon
        // options. getUser_info() must return non-null here, or the row throws before any text is
        // set.
        Glide.with(mContext)
                .load(entity.getUser_info().getAvatar_url())
                .apply(GildeOptions.getIconOptions())
                .into(holder.ivUserIcon);

        holder.txtUserName.setText(entity.getUser_info().getNickname());
        holder.txtContent.setText(entity.getContent());
        holder.txtCreateTime.setText(entity.getCreated_at());

    }

    public class DisscussItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_user_icon)
        public ImageView ivUserIcon;
        @BindView(R.id.txt_user_name)
        public TextView txtUserName;
        @BindView(R.id.txt_createtime)
        public TextView txtCreateTime;
        @BindView(R.id.txt_content)
        public TextView txtContent;

        public DisscussItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
