/*
 * Shows course-detail records in xiangqing_item rows: course title and intro, teacher name and
 * teacher intro as text, and the teacher avatar loaded through xUtils BitmapUtils. The list passed
 * to the two-argument constructor backs getCount and getItem; with the no-argument constructor,
 * both read a null list. xq_course and bitmapUtils are instance fields that each getView call sets
 * for the row it builds.
 */
package com.solbedex.example.mars_era_networkers.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.solbedex.example.mars_era_networkers.R;
import com.solbedex.example.mars_era_networkers.entity.xg_CoursesEntity;
import com.solbedex.example.mars_era_networkers.utils.Md5UtilsMy;

import java.util.List;

public class CoursedetilsAdapter extends BaseAdapter {

    private xg_CoursesEntity xq_course;
    private Context context;
    public List<xg_CoursesEntity> xq_data;
    BitmapUtils bitmapUtils;

    public CoursedetilsAdapter() {

    }

    public CoursedetilsAdapter(Context context, List<xg_CoursesEntity> xq_data) {
        this.context=context;
        this.xq_data = xq_data;

    }

    @Override
    public int getCount() {
        return xq_data.size();
    }

    @Override
    public Object getItem(int position) {
        return xq_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Clearing any recycled view forces a fresh inflation on each call, and xq_course is only
        // reloaded in that branch. The four text fields and the avatar therefore always come from
        // the record at this position.
        if (convertView != null) {
            convertView = null;
        }
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.xiangqing_item, null);
            viewHolder = new ViewHolder(convertView);
            xq_course = xq_data.get(position);
            bitmapUtils = Md5UtilsMy.getBitmapUtils(context);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The course text goes into the course views, and the teacher's name and intro go into the
        // teacher views.
        viewHolder.course_title.setText(xq_course.getTitle());
        viewHolder.course_deail.setText(xq_course.getIntro());
        viewHolder.teach_name.setText(xq_course.getName());
        viewHolder.teach_deail.setText(xq_course.getTeachintro());

        // The avatar value is used as the image source that BitmapUtils loads into teach_head.
        bitmapUtils.display(viewHolder.teach_head, xq_course.getAvatar());

        return convertView;
    }

    /**
     * Keeps the five child views of a detail row, found once when the row is inflated.
     */
    public class ViewHolder {
        public ImageView teach_head;
        public TextView course_title;
        public TextView teach_name;
        public TextView teach_deail;
        public TextView course_deail;


        public ViewHolder(View view) {
            teach_head = (ImageView) view.findViewById(R.id.teach_head);
            course_title = (TextView) view.findViewById(R.id.course_title);
            teach_name = (TextView) view.findViewById(R.id.teach_name);
            teach_deail = (TextView) view.findViewById(R.id.teach_deail);
            course_deail = (TextView) view.findViewById(R.id.course_deail);
        }

    }
}
