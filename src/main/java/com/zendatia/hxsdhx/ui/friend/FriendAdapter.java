/*
 * Renders the student list as rows: a striped background, an avatar loaded by Glide, the student's
 * name and badges derived from a comma-separated label string. The list is held by reference, so
 * the code that supplies it adds or removes entries and then notifies the adapter. Tapping a row
 * asks LiteRouter for an IntentServiceWX and opens the person page with that student's name and
 * passport id.
 */
package com.zendatia.hxsdhx.ui.friend;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdhx.R;
import com.zendatia.hxsdhx.data.entity.StudentEntity;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller; getItemCount and every bind read it live.
     */
    private List<StudentEntity> studentEntities;
    private Context context;

    public FriendAdapter(Context context, List<StudentEntity> studentEntities) {
        this.context = context;
        this.studentEntities = studentEntities;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new FriendHolder(LayoutInflater.from(context).inflate(R.layout.activity_friend_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates FriendHolder.
        bindFriendHolder(((FriendHolder) holder), position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LiteRouter liteRouter = new LiteRouter.Builder().build();
                IntentServiceWX intentService = liteRouter.create(IntentServiceWX.class, context);
                // The click reads the list at the position captured when the row was bound, and
                // passes passportId as a string plus a fixed "0" third argument.
                intentService.Intent2PersonShowActivity(studentEntities.get(position).getStudentName(), String.valueOf(studentEntities.get(position).getPassportId()), "0");
            }
        });

    }

    public void bindFriendHolder(FriendHolder holder, int position) {
        // Even positions get a light grey and odd ones white: rows 0, 2 and 4 are #F8F8F8, rows 1
        // and 3 are #ffffff.
        if (position % 2 == 0) {
            holder.llroot.setBackgroundColor(Color.parseColor("#F8F8F8"));
        } else {
            holder.llroot.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        final StudentEntity entity = studentEntities.get(position);
        Glide.with(context).load(entity.getAvatar()).apply(GildeOptions.getIconOptions()).into(holder.imgIcon);
        holder.txtName.setText(entity.getStudentName());
        // Every branch below sets all four label views, because holders are recycled and would
        // otherwise keep a previous row's badges.
        if (TextUtils.isEmpty(entity.getStudentLabel())) {
            holder.imgLabel1.setVisibility(View.GONE);
            holder.imgLabel2.setVisibility(View.GONE);
            holder.imgLabel3.setVisibility(View.GONE);
            holder.txtLabel.setVisibility(View.GONE);
        } else {
            // split drops trailing empty strings, so "A," yields one element while the text view
            // below still shows the whole "A,"; a label made only of commas yields zero elements
            // and falls to the last branch.
            String[] s = entity.getStudentLabel().split(",");
            // With one label the raw text is shown, and at most one of the three images appears,
            // the one whose fixed string equals the label; an unknown label shows text only.
            if (s.length == 1) {
                holder.txtLabel.setVisibility(View.VISIBLE);
                holder.txtLabel.setText(entity.getStudentLabel());
                if (s[0].equals("最学霸")) {
                    holder.imgLabel1.setVisibility(View.VISIBLE);
                } else {
                    holder.imgLabel1.setVisibility(View.GONE);
                }
                if (s[0].equals("最勤奋")) {
                    holder.imgLabel2.setVisibility(View.VISIBLE);
                } else {
                    holder.imgLabel2.setVisibility(View.GONE);
                }
                if (s[0].equals("最 帅")) {
                    holder.imgLabel3.setVisibility(View.VISIBLE);
                } else {
                    holder.imgLabel3.setVisibility(View.GONE);
                }
            } else {
                holder.txtLabel.setVisibility(View.GONE);
                if (s.length == 2) {
                    holder.imgLabel3.setVisibility(View.GONE);
                    // The contains checks below overwrite these settings, so with two labels only
                    // the images whose strings appear in the list stay visible: labels matching
                    // the first and second strings show images 1 and 2 and hide 3.
                    holder.imgLabel1.setVisibility(View.VISIBLE);
                    holder.imgLabel2.setVisibility(View.VISIBLE);
                    holder.txtLabel.setVisibility(View.GONE);
                    List<String>inclue=new ArrayList<>(Arrays.asList(s));
                    if (inclue.contains("最学霸")) {
                        holder.imgLabel1.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgLabel1.setVisibility(View.GONE);
                    }
                    if (inclue.contains("最勤奋")) {
                        holder.imgLabel2.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgLabel2.setVisibility(View.GONE);
                    }
                    if (inclue.contains("最 帅")) {
                        holder.imgLabel3.setVisibility(View.VISIBLE);
                    } else {
                        holder.imgLabel3.setVisibility(View.GONE);
                    }
                } else {
                    // Three or more labels show all three images whatever their text, and hide the
                    // text view.
                    holder.imgLabel3.setVisibility(View.VISIBLE);
                    holder.imgLabel1.setVisibility(View.VISIBLE);
                    holder.imgLabel2.setVisibility(View.VISIBLE);
                    holder.txtLabel.setVisibility(View.GONE);
                }

            }

        }
    }

    @Override
    public int getItemCount() {
        return studentEntities.size();
    }

    public class FriendHolder extends RecyclerView.ViewHolder {
        public View llroot;
        public ImageView imgIcon;
        public TextView txtName;
        public ImageView imgLabel1, imgLabel2, imgLabel3;
        public TextView txtLabel;

        public FriendHolder(View itemView) {
            super(itemView);
            // Views are found once per holder; ll_root is the view that receives the striped
            // background.
            llroot = itemView.findViewById(R.id.ll_root);
            imgIcon = ((ImageView) itemView.findViewById(R.id.img_icon));
            txtName = ((TextView) itemView.findViewById(R.id.txt_name));
            imgLabel1 = ((ImageView) itemView.findViewById(R.id.img_label));
            imgLabel2 = ((ImageView) itemView.findViewById(R.id.img_label2));
            imgLabel3 = ((ImageView) itemView.findViewById(R.id.img_label3));
            txtLabel = (TextView) itemView.findViewById(R.id.txt_label);
        }
    }


}
