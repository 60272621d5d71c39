/*
 * Holds the teacher list for the recycler view and binds each entry's title, name and avatar into
 * a row. The fragment appends pages with AddItems, empties the list with Clear, and then calls
 * notifyDataSetChanged itself, because these methods do not notify. Tapping a row routes through
 * LiteRouter to a person screen for that teacher.
 */
package com.zendatia.hxsdwx.UI.Teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zendatia.commonbusiness.router.IntentServiceWX;
import com.zendatia.hxsdlibrary.Common.GildeOptions;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdwx.Data.Entity.TeacherModel;
import com.zendatia.hxsdwx.R;
import com.zendatia.hxsdwx.R2;
import com.zendatia.pluginslibrary.PlugInsMnager.router.LiteRouter;

import java.util.ArrayList;
import java.util.List;

public class teacherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Created lazily by the first AddItems; until then it is null and counts as zero items.
     */
    private List<TeacherModel> teacherList;

    public teacherAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Adds the items without notifying the view, so the caller must call notifyDataSetChanged. A
     * null list argument makes addAll throw.
     */
    public void AddItems(List<TeacherModel> list) {
        if (teacherList == null) {
            teacherList = new ArrayList<>();
        }
        teacherList.addAll(list);
    }

    /**
     * Does nothing before the first AddItems, since the list does not exist yet.
     */
    public void Clear() {
        if (teacherList != null)
            teacherList.clear();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_teacher_list_item, parent, false);
        return new TeacherItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // There is only one view type, so every holder from onCreateViewHolder is a
        // TeacherItemHolder and this cast holds.
        bindTeacherItemHolder((TeacherItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero, which the fragment uses to decide between the error overlay
        // and a toast.
        return teacherList == null ? 0 : teacherList.size();
    }

    private void bindTeacherItemHolder(TeacherItemHolder holder, final int position) {
        final TeacherModel model = teacherList.get(position);
        holder.txt_teacher_title.setText(model.getTeacher_title());
        holder.txt_zhibo_teacher_name.setText(model.getTeacher_name());
        // On click, the item is read again from teacherList at the captured position, so it
        // reflects the list at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A router service is built for each tap, using the adapter's context. It receives
                // the teacher's name, the user id as a string, and the literal "1".
                IntentServiceWX intentServiceWX = new LiteRouter.Builder().build().create(IntentServiceWX.class, mContext);
                intentServiceWX.Intent2PersonShowActivity(teacherList.get(position).getTeacher_name(), String.valueOf(teacherList.get(position).getTeacher_user_id()), "1");
            }
        });


        // Loads the avatar into the circular view using the shared icon options; a recycled row's
        // old image is replaced by this request.
        Glide.with(mContext).load(model.getTeacher_avatar()).apply(GildeOptions.getIconOptions()).into(holder.imgIcon);
    }


    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class TeacherItemHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.txt_zhibo_teacher_name)
        TextView txt_zhibo_teacher_name;
        @BindView(R2.id.txt_teacher_title)
        TextView txt_teacher_title;
        @BindView(R2.id.img_user_icon)
        CircleImageView imgIcon;

        public TeacherItemHolder(View itemView) {
            super(itemView);
            // Binding here means the fields are set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
